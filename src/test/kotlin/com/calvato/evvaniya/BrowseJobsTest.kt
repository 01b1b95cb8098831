/*
 * Checks home, browsing, search, paging and the product page on a guest DashBoardActivity at
 * branch 45 under Robolectric. openDashboard stores the activity and its controller in fields that
 * top, openProduct and the lifecycle steps then use. top reads the last page from the Dashboard's
 * fragArray and falls back to HomeFragment. wait advances the main looper 50 ms before each check,
 * and row scrolls a position into view before returning its item view. Location is driven by
 * putting a Proxy into HomeFragment's private fusedLocationClient, so the test decides when a fix
 * or an update arrives.
 */
package com.calvato.evvaniya

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.RequestQueue
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.adapter.ProductListAdapter
import com.calvato.evvaniya.fragment.CategoryListFragment
import com.calvato.evvaniya.fragment.HomeFragment
import com.calvato.evvaniya.fragment.ProductListFragment
import com.calvato.evvaniya.fragment.ProductViewFragment
import com.calvato.evvaniya.fragment.SearchFragment
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.others.AppController
import com.calvato.evvaniya.session.SharedHelper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Home, browsing, search and the product page, from the Dashboard of branch 45. */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var helper: SharedHelper
    /**
     * Kept so a test can pause, resume or destroy the Dashboard after opening it.
     */
    private lateinit var controller: ActivityController<DashBoardActivity>
    private lateinit var dash: DashBoardActivity

    @Before
    fun setUp() {
        helper = Backend.point(app, shopId = 45)
    }

    @Test
    fun homeShowsEverySectionThePopupOnceAndTheLocationsAddress() {
        // Location permissions are granted and GPS is enabled, so home goes on to ask for the
        // location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val home = openDashboard()
        val b = home.binding
        // Waits until the slider and every list section are filled, with exactly two small
        // banners.
        wait { b.slider.visibility == View.VISIBLE && count(b.banners2) == 2 && count(b.newarrivals) > 0 &&
            count(b.bestseller) > 0 && count(b.hotsale) > 0 && count(b.products) > 0 && count(b.brandRecycler) > 0 && count(b.popular) > 0 }
        assertEquals(listOf("Rice & Grains", "Fruits & Vegetables", "Dairy"), texts(b.popular))
        val card = row(b.newarrivals, 0)
        // A nonzero width shows the card was laid out, not only bound.
        assertTrue(card.findViewById<View>(R.id.lin).width > 0)
        assertEquals((b.newarrivals.adapter as ProductListAdapter).list[0].name, card.findViewById<TextView>(R.id.text).text.toString())
        // The shop counts as open for hours 6 through 22 inclusive. At 22:59 the closed notice
        // must be hidden, and at 23:00 it must show.
        val open = LocalTime.now().hour in 6..22
        wait { b.header.ishhopopen.visibility == (if (open) View.GONE else View.VISIBLE) }
        // The popup titled Weekend sale is shown exactly once on opening.
        assertEquals(1, popups("Weekend sale"))

        // The fused provider is played by the test: no fix at first, then one update in T Nagar.
        var callback: LocationCallback? = null
        var fix: Location? = null
        // getLastLocation returns whatever fix holds when it is called, so the same proxy reports
        // no fix at first and the test's fix later. hashCode, equals and toString answer like an
        // ordinary object, so the proxy works where those are used.
        val client = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { proxy, m, args ->
            when (m.name) {
                "getLastLocation" -> Tasks.forResult(fix)
                "requestLocationUpdates" -> { callback = args.filterIsInstance<LocationCallback>().first(); Tasks.forResult<Void>(null) }
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "fused"
                else -> Tasks.forResult<Void>(null)
            }
        }
        HomeFragment::class.java.getDeclaredField("fusedLocationClient").apply { isAccessible = true }.set(home, client)
        // Pausing and resuming makes home, now holding the proxy, request updates again, which is
        // when the callback is captured.
        controller.pause().resume()
        wait { callback != null }
        val tNagar = Location("fused").apply { latitude = 13.0418; longitude = 80.2341 }
        // The fix is set before the update is sent, so a getLastLocation call after it also sees
        // the fix.
        fix = tNagar
        callback!!.onLocationResult(LocationResult.create(listOf(tNagar)))
        wait { b.addr1.text == "T Nagar,Chennai - 600017" }
        assertEquals("North Usman Road", b.addr2.text.toString())
        // Neither the resume nor the location update shows the popup a second time.
        assertEquals(1, popups("Weekend sale"))

        // Each "View all" opens its list.
        for ((view, page) in listOf(b.viewProduct to "product", b.viewNewarrivals to "new_arrivals", b.viewBestseller to "bestseller")) {
            view.performClick()
            val list = top<ProductListFragment>()
            // Each View all button passes its list type as the page argument.
            assertEquals(page, list.requireArguments().getString("page"))
            wait { count(list.binding!!.recylerProduct) > 0 }
            list.binding!!.back.performClick()
        }
        b.viewPopularcategory.performClick()
        wait { texts(top<CategoryListFragment>().binding!!.recylerPopular) == listOf("Rice & Grains", "Fruits & Vegetables", "Dairy") }
        top<CategoryListFragment>().binding!!.back.performClick()
        b.viewBrand.performClick()
        wait { texts(top<CategoryListFragment>().binding!!.recylerPopular).contains("Golden Harvest") }
    }

    @Test
    fun browseCategoriesSubCategoriesAndBrands() {
        val home = openDashboard()
        wait { count(home.binding.popular) == 3 }
        row(home.binding.popular, "Rice & Grains").performClick()
        var list = top<ProductListFragment>()
        // The category shows three sub-categories and five products, all with Rice in the name.
        wait { texts(list.binding!!.recylerCategory) == listOf("Rice", "Millets", "Flours") && names(list).size == 5 }
        assertTrue(names(list).all { it.contains("Rice") })
        row(list.binding!!.recylerCategory, "Millets").performClick()
        wait { names(list).toSet() == setOf("Foxtail Millet", "Little Millet", "Pearl Millet") }
        // The count text follows the filtered list: 3 items after choosing a sub-category.
        assertEquals("3 " + app.getString(R.string.items), list.binding!!.txtCount.text.toString())
        list.binding!!.back.performClick()

        row(home.binding.popular, "Fruits & Vegetables").performClick()
        list = top<ProductListFragment>()
        wait { names(list).toSet() == setOf("Bananas", "Tomatoes", "Onions", "Alphonso Mangoes") }
        // A category without sub-categories leaves that row list empty.
        assertEquals(0, count(list.binding!!.recylerCategory))
        // Sold from 16:30 to 20:00, on its row and on its page.
        val mango = row(list.binding!!.recylerProduct, "Alphonso Mangoes")
        // The 16:30 to 20:00 window is shown in 12-hour form, both on the row and on the product
        // page.
        assertEquals("04:30 PM - 08:00 PM", mango.findViewById<TextView>(R.id.time).text.toString())
        mango.findViewById<View>(R.id.text).performClick()
        val page = top<ProductViewFragment>().binding!!
        wait { count(page.packRecycler) == 1 }
        assertEquals("04:30 PM - 08:00 PM", row(page.packRecycler, 0).findViewById<TextView>(R.id.time).text.toString())
        page.back.performClick()
        // Back returns to the same list instance, not a rebuilt one.
        wait { top<Fragment>() === list }
        list.binding!!.back.performClick()

        wait { count(home.binding.brandRecycler) > 0 }
        row(home.binding.brandRecycler, "Daily Dairy").performClick()
        list = top<ProductListFragment>()
        wait { names(list).toSet() == setOf("Toned Milk", "Curd", "Salted Butter") }
    }

    @Test
    fun pagingLoadsTheNextPageUntilTheLastAndStops() {
        openDashboard()
        // Adds a product list straight away with arguments for category 1 and no sub-category,
        // without going through home.
        dash.addFragment(ProductListFragment(), Bundle().apply {
            putString("cname", "Rice & Grains"); putBoolean("is_come", false)
            putString("page", "load_category_p"); putInt("cid", 1); putInt("s_c_id", 0)
        }, -1, -1)
        val list = top<ProductListFragment>()
        val rv = list.binding!!.recylerProduct
        // The first page brings 10 products.
        wait { count(rv) == 10 }
        // The category's header banner tops the list.
        assertEquals(View.VISIBLE, row(rv, 0).findViewById<View>(R.id.card).visibility)
        // Reaching row 9 of 10 fetches the next page: 10 + 2 = 12 rows.
        rv.scrollToPosition(9)
        wait { count(rv) == 12 }
        rv.scrollToPosition(11)
        // The adapter flags the end once the last page has arrived, and the last row then shows
        // the thats_all footer.
        wait { (rv.adapter as ProductListAdapter).isscroolcomplete }
        wait { rv.findViewHolderForAdapterPosition(11)?.itemView?.findViewById<View>(R.id.thats_all)?.visibility == View.VISIBLE }
        // Scrolling away and back to the end must not fetch again.
        rv.scrollToPosition(0); pump(); rv.scrollToPosition(11); pump(300)
        assertEquals(12, count(rv))
        // Ids 101 to 112 each appear once, so no page was added twice.
        assertEquals((101..112).toSet(), (0 until 12).map { (rv.adapter as ProductListAdapter).list[it].id }.toSet())
    }

    @Test
    fun searchAcrossTheShopAndWithinACategoryOrBrand() {
        val home = openDashboard()
        // The search box opens on a lone ACTION_UP touch, so a touch event is sent instead of a
        // click.
        home.binding.header.searchHome.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val search = top<SearchFragment>()
        search.binding!!.search.setText("basmati")
        wait { count(search.binding!!.recylerSearchProduct) > 0 }
        assertEquals(listOf("Basmati Rice"), texts(search.binding!!.recylerSearchProduct))
        search.binding!!.search.setText("zzzz")
        wait { search.binding!!.notfound.visibility == View.VISIBLE }
        // A search with no match shows the notfound view and hides the result list.
        assertEquals(View.GONE, search.binding!!.recylerSearchProduct.visibility)
        search.binding!!.back.performClick()

        wait { count(home.binding.popular) == 3 }
        row(home.binding.popular, "Fruits & Vegetables").performClick()
        var list = top<ProductListFragment>()
        wait { names(list).size == 4 }
        list.binding!!.search.setText("tom")
        wait { names(list) == listOf("Tomatoes") }
        list.binding!!.search.setText("rice")
        wait { list.binding!!.notfound.visibility == View.VISIBLE }
        // A search cleared before its answer comes keeps the browse list.
        val queue = AppController::class.java.getDeclaredField("requestQueue").apply { isAccessible = true }.get(AppController.getInstance()) as RequestQueue
        var answered = false
        queue.addRequestFinishedListener<Any> { if ("productSearch" in it.url) answered = true }
        list.binding!!.search.setText("tom")
        // Clears the field before that answer arrives.
        list.binding!!.search.setText("")
        wait { answered }
        // One more pump lets the late answer's handling run before the count is checked, and the
        // browse list of 4 must remain.
        pump()
        assertEquals(4, names(list).size)
        list.binding!!.back.performClick()

        row(home.binding.brandRecycler, "Golden Harvest").performClick()
        list = top<ProductListFragment>()
        wait { names(list).isNotEmpty() }
        list.binding!!.search.setText("rice")
        // Search inside a brand list filters that brand's products.
        wait { names(list).toSet() == setOf("Basmati Rice", "Sona Masoori Rice", "Red Rice", "Whole Wheat Atta") }
    }

    @Test
    fun productPageShowsUnitsAddOnsAddsToCartAndBackRefreshesTheList() {
        val home = openDashboard()
        wait { count(home.binding.popular) == 3 }
        row(home.binding.popular, "Rice & Grains").performClick()
        val list = top<ProductListFragment>()
        wait { names(list).contains("Basmati Rice") }
        val rowView = row(list.binding!!.recylerProduct, "Basmati Rice")
        rowView.findViewById<TextView>(R.id.text).performClick()
        val page = top<ProductViewFragment>()
        val p = page.binding!!
        assertEquals("Basmati Rice", p.productName.text.toString())
        wait { count(p.packRecycler) == 2 && count(p.faqRecycler) == 2 }
        // 108 against 120 is 12 off, and 12 / 120 gives the 10% shown.
        assertEquals("₹108.00", p.price1.text.toString())
        assertEquals("₹120.00", p.price2.text.toString())
        assertEquals("10% " + app.getString(R.string.off), p.offerTxt.text.toString())
        assertEquals(listOf("1 kg", "5 kg"), (0..1).map { row(p.packRecycler, it).findViewById<TextView>(R.id.kg).text.toString() })
        assertEquals("11% " + app.getString(R.string.off), row(p.packRecycler, 1).findViewById<TextView>(R.id.offer).text.toString())
        assertEquals(View.VISIBLE, p.faq.visibility)
        assertEquals(View.VISIBLE, p.ingredient.visibility)
        assertEquals(View.VISIBLE, p.whybuyTxt.visibility)
        assertEquals(View.VISIBLE, p.howtouse.visibility)
        // The wishlist button is hidden for a guest.
        assertEquals(View.GONE, p.wishlist.visibility)

        row(p.packRecycler, 0).findViewById<View>(R.id.btn_add).performClick()
        // Waits for both the row's quantity and the stored cart, since the two update separately.
        wait { row(p.packRecycler, 0).findViewById<TextView>(R.id.qty).text == "1" && helper.cartList.size == 1 }
        row(p.packRecycler, 0).findViewById<View>(R.id.plus).performClick()
        wait { row(p.packRecycler, 0).findViewById<TextView>(R.id.qty).text == "2" && helper.cartList[0].quantity == "2" }

        p.back.performClick()
        wait { top<Fragment>() === list }
        // The row at list.lpos must now show the add/remove controls with the cart quantity of 2.
        val refreshed = list.binding!!.recylerProduct.findViewHolderForAdapterPosition(list.lpos)!!.itemView
        assertEquals(View.VISIBLE, refreshed.findViewById<View>(R.id.add_remove_linear).visibility)
        assertEquals("2", refreshed.findViewById<TextView>(R.id.qty_pm).text.toString())
    }

    @Test
    fun wishlistAndEnquiryOnTheProductPage() {
        // Logs in through the API and writes token, id and loggedIn straight into the session
        // instead of using the login screen.
        val login = ViewModel(app).login(app, "9876543210", "secret123").await()
        helper.loggedIn = true
        helper.token = login.token
        helper.id = login.login_data!!.id!!
        openDashboard()
        val page = openProduct(101)
        page.binding!!.wishlist.performClick()
        wait { helper.wishlist.any { it.product_id == 101 } }

        page.binding!!.back.performClick()
        val enquiry = openProduct(112)
        wait { count(enquiry.binding!!.packRecycler) == 1 }
        // Product 112's button offers an enquiry where other products offer add.
        val add = row(enquiry.binding!!.packRecycler, 0).findViewById<TextView>(R.id.btn_add)
        assertEquals(app.getString(R.string.enquiry), add.text.toString())
        add.performClick()
        // Takes the last shown dialog that holds enquiry_submit.
        val dialog = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.enquiry_submit) != null }
        val desc = dialog.findViewById<EditText>(R.id.enquiry_desc)
        dialog.findViewById<View>(R.id.enquiry_submit).performClick()
        // An empty enquiry sets an error and leaves the dialog open.
        assertEquals(app.getString(R.string.dlg_please_enter_enquiry), desc.error.toString())
        assertTrue(dialog.isShowing)
        desc.setText("Is it gluten free?")
        dialog.findViewById<View>(R.id.enquiry_submit).performClick()
        wait { !dialog.isShowing }
    }

    @Test
    fun aUnitChangeUpdatesPriceAndSaving() {
        val home = openDashboard()
        wait { count(home.binding.popular) == 3 }
        row(home.binding.popular, "Fruits & Vegetables").performClick()
        val list = top<ProductListFragment>()
        wait { names(list).contains("Bananas") }
        var card = row(list.binding!!.recylerProduct, "Bananas")
        // Bananas start at 6 pc for ₹40 with no offer shown.
        assertEquals("6 pc", card.findViewById<TextView>(R.id.qty).text.toString())
        assertEquals("₹40.00", card.findViewById<TextView>(R.id.price1).text.toString())
        assertEquals(View.GONE, card.findViewById<View>(R.id.offer).visibility)
        card.findViewById<View>(R.id.qty).performClick()
        val units = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.quantity_list)
        pump()
        // Picks the second unit from the picker dialog.
        row(units, 1).performClick()
        pump()
        card = row(list.binding!!.recylerProduct, "Bananas")
        assertEquals("12 pc", card.findViewById<TextView>(R.id.qty).text.toString())
        assertEquals("₹70.00", card.findViewById<TextView>(R.id.price1).text.toString())
        assertEquals("₹75.00", card.findViewById<TextView>(R.id.price2).text.toString())
        // 12 pc at ₹70 against ₹75 is 5 off, about 6.7%, shown as 7%.
        assertEquals("7% " + app.getString(R.string.off), card.findViewById<TextView>(R.id.offer).text.toString())
    }

    @Test
    fun aProductWithoutFilesShowsTheDefaultImageOnly() {
        openDashboard()
        // files is cleared on the fetched product before the page is opened with it.
        val product = ViewModel(app).getProduct(app, 103).await().product_data!![0].apply { files = null }
        dash.addFragment(ProductViewFragment(), Bundle().apply { putSerializable("key", product) }, -1, -1)
        wait { top<ProductViewFragment>().binding != null }
        assertEquals(View.GONE, top<ProductViewFragment>().binding!!.imageRecycler.visibility)
    }

    @Test
    fun homeStopsItsLocationUpdatesWhenTheDashboardCloses() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val home = openDashboard()
        var callback: LocationCallback? = null
        // Records the callback passed to requestLocationUpdates, and clears it when
        // removeLocationUpdates receives that same callback.
        val client = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, m, args ->
            if (m.name == "requestLocationUpdates") callback = args.filterIsInstance<LocationCallback>().first()
            if (m.name == "removeLocationUpdates" && args[0] === callback) callback = null
            Tasks.forResult<Location?>(null)
        }
        HomeFragment::class.java.getDeclaredField("fusedLocationClient").apply { isAccessible = true }.set(home, client)
        controller.pause().resume()
        wait { callback != null }
        controller.pause().stop().destroy()
        // If the updates were removed, callback is null and nothing is delivered. Otherwise a late
        // update reaches the destroyed fragment, and the test fails if that throws.
        callback?.onLocationResult(LocationResult.create(listOf(Location("fused"))))
    }

    @Test
    fun anOutOfStockProductCannotBeAdded() {
        openDashboard()
        val page = openProduct(105)
        wait { count(page.binding!!.packRecycler) == 1 }
        row(page.binding!!.packRecycler, 0).findViewById<View>(R.id.btn_add).performClick()
        // Gives the add click 500 ms of looper time to have any effect.
        pump(500)
        // The add button stays in place, and neither the cart id nor the cart list is touched.
        assertEquals(View.VISIBLE, row(page.binding!!.packRecycler, 0).findViewById<View>(R.id.btn_add).visibility)
        assertEquals("", helper.cartIdTemp)
        assertTrue(helper.cartList.isEmpty())
    }

    private fun openDashboard(): HomeFragment {
        controller = Robolectric.buildActivity(DashBoardActivity::class.java).setup()
        dash = controller.get()
        // Waits until HomeFragment, found by its class-name tag, is added.
        wait { dash.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name)?.isAdded == true }
        return dash.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment
    }

    /** Opens a product's page as a small banner's link does. */
    private fun openProduct(id: Int): ProductViewFragment {
        val product = ViewModel(app).getProduct(app, id).await().product_data!![0]
        dash.addFragment(ProductViewFragment(), Bundle().apply { putSerializable("key", product) }, -1, -1)
        return top<ProductViewFragment>().also { page -> wait { page.binding != null } }
    }

    private inline fun <reified T : Fragment> top(): T {
        pump()
        // Falls back to HomeFragment when fragArray is empty or its last page is not a T. The cast
        // to T then throws if HomeFragment is not a T either.
        return dash.fragArray.lastOrNull()?.fragment as? T ?: dash.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as T
    }

    /**
     * Advances the main looper clock by ms, running every task that falls due.
     */
    private fun pump(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun wait(done: () -> Boolean) = settle { pump(); done() }

    /**
     * Returns 0 when no adapter is set yet.
     */
    private fun count(rv: RecyclerView) = rv.adapter?.itemCount ?: 0

    /** The view of row [i], scrolled into place. */
    private fun row(rv: RecyclerView, i: Int): View {
        rv.scrollToPosition(i)
        // Waits until the scroll has produced a holder for position i.
        wait { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Scrolls through the rows in order and returns the first whose text view shows exactly text.
     * It throws if no row does.
     */
    private fun row(rv: RecyclerView, text: String): View =
        (0 until count(rv)).map { row(rv, it) }.first { it.findViewById<TextView>(R.id.text).text == text }

    /** The name shown on each row. */
    private fun texts(rv: RecyclerView) = (0 until count(rv)).map { row(rv, it).findViewById<TextView>(R.id.text).text.toString() }

    private fun names(list: ProductListFragment): List<String> {
        val rv = list.binding!!.recylerProduct
        // Names come from the adapter's list, not from views, so rows off screen count too. The
        // result is empty while the list is hidden, as it is when notfound shows.
        return if (rv.visibility != View.VISIBLE || rv.adapter == null) emptyList() else (rv.adapter as ProductListAdapter).list.map { it.name!! }
    }

    /**
     * Counts the dialogs ShadowDialog reports as shown whose notify_title reads title.
     */
    private fun popups(title: String) = ShadowDialog.getShownDialogs().count {
        it.findViewById<TextView>(R.id.notify_title)?.text == title
    }
}
