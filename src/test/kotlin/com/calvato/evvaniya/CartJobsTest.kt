/*
 * Robolectric tests that drive the cart through the app's screens (product list, product page
 * packs, basket, quick order and wishlist) and check each step against the cart that ViewModel
 * calls return after await. Every test first calls Backend.point or customerDashboard, then opens
 * DashBoardActivity through dashboard, which records it in screen. The test then reaches rows
 * through holder, which lays out a RecyclerView that has not yet bound them. until polls a
 * condition while advancing the main looper, and on failure adds the visible snackbars and the
 * stored cart to the message. Cart state is read back through shared, which wraps the
 * application's SharedHelper, and through serverCart.
 */
package com.calvato.evvaniya

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.calvato.evvaniya.activity.CheckoutActivity
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.activity.LoginActivity
import com.calvato.evvaniya.adapter.CartlistAdapter
import com.calvato.evvaniya.adapter.ProductListAdapter
import com.calvato.evvaniya.adapter.ProductQuantityAdapter
import com.calvato.evvaniya.fragment.BasketFragment
import com.calvato.evvaniya.fragment.HomeFragment
import com.calvato.evvaniya.fragment.ProductViewFragment
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.others.SwipeHelper
import com.calvato.evvaniya.responses.GetCartData
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.UiUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CartJobsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so a new SharedHelper is built on every access of shared rather than one being
     * held for the test.
     */
    private val shared get() = SharedHelper(app)

    @Before
    fun setUp() {
    }

    /**
     * With a null intent the activity is built plain; otherwise it gets the intent LoginActivity
     * started. setup() runs it to resumed before the wait for HomeFragment.
     */
    private fun dashboard(intent: Intent? = null): DashBoardActivity {
        val act = (if (intent == null) Robolectric.buildActivity(DashBoardActivity::class.java)
        else Robolectric.buildActivity(DashBoardActivity::class.java, intent)).setup().get()
        settle { act.supportFragmentManager.fragments.any { it is HomeFragment && it.isAdded } }
        // Stored only for until's failure message.
        screen = act
        return act
    }

    /** Logs the customer in through LoginActivity, empties the carts left by earlier tests, opens the Dashboard it starts. */
    private fun customerDashboard(): DashBoardActivity {
        Backend.point(app, 45)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.mobile.setText("9876543210")
        login.binding.password.setText("secret123")
        login.binding.login.performClick()
        var next: Intent? = null
        // Polls until LoginActivity has started its next activity; that intent is what dashboard
        // opens, so the Dashboard starts the way the login screen launched it.
        settle { next = shadowOf(login).nextStartedActivity; next != null }
        // The session must be stored before the cart is cleared below.
        assertTrue(shared.loggedIn)
        ViewModel(app).deleteCart(app, -1).await()
        return dashboard(next)
    }

    /** Waits as [settle] does, letting the main looper's clock run so that layout frames pass. */
    private fun until(done: () -> Boolean) = try { settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); done() } }
        catch (e: AssertionError) { throw AssertionError("${e.message}: snacks ${screen?.let { snacks(it) }}, cart ${shared.cartList.map { it.quantity_id.toString() + "x" + it.quantity }} '${shared.cartIdTemp}'") }
    /**
     * Null until dashboard first runs, in which case until's failure message reads "snacks null".
     */
    private var screen: Activity? = null

    /**
     * Each call issues a new getCart and blocks on it. Tests compare this answer with what the
     * screens and shared.cartList show, and a missing getcart_data gives null.
     */
    private fun serverCart(): GetCartData? = ViewModel(app).getCart(app).await().getcart_data

    /**
     * Gives 0 while no adapter is attached, so until loops can poll before the list is set up.
     */
    private fun rows(rv: RecyclerView) = rv.adapter?.itemCount ?: 0

    private fun holder(rv: RecyclerView, pos: Int): RecyclerView.ViewHolder {
        // Runs 100 ms of main-looper tasks so pending adapter updates are applied before a holder
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Under Robolectric a RecyclerView may never have been laid out, so no holders are bound.
        // It is measured 1080 wide and at most 4000 high and laid out, which binds the rows that
        // fit.
        if (rv.findViewHolderForAdapterPosition(pos) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            rv.layout(0, 0, 1080, rv.measuredHeight)
        }
        // Throws if pos is out of range or still unbound after layout.
        return rv.findViewHolderForAdapterPosition(pos)!!
    }

    /**
     * Used for both the basket list and the quick order's cart list. The cast fails on any other
     * adapter.
     */
    private fun cartRow(rv: RecyclerView, pos: Int) = (holder(rv, pos) as CartlistAdapter.ViewHolder).binding

    private fun productPage(act: DashBoardActivity, productId: Int): RecyclerView {
        // Takes the first entry of product_data; it is passed to the fragment serialized under
        // "key", and the two -1 arguments are passed as they stand.
        val product = ViewModel(app).getProduct(app, productId).await().product_data!![0]
        act.addFragment(ProductViewFragment(), Bundle().apply { putSerializable("key", product) }, -1, -1)
        // Waits first for the binding, then for the pack rows, because the pack list fills after
        // the fragment's view exists.
        until { act.productViewFragment.binding != null }
        val packs = act.productViewFragment.binding!!.packRecycler
        until { rows(packs) > 0 }
        return packs
    }

    private fun pack(packs: RecyclerView, pos: Int) = (holder(packs, pos) as ProductQuantityAdapter.HomeHeaderViewHolder).binding

    /** Swipes a row and taps the button it uncovers, through the SwipeHelper the screen attached. */
    private fun swipeDelete(rv: RecyclerView, pos: Int) {
        // An attached ItemTouchHelper registers itself as an item decoration, so this finds it.
        // single() fails when none or more than one is attached.
        val touch = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // Reads ItemTouchHelper's private mCallback by reflection, which must be the screen's
        // SwipeHelper.
        val helper = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(touch) as SwipeHelper
        // Calls onSwiped directly instead of simulating a drag gesture.
        helper.onSwiped(holder(rv, pos), ItemTouchHelper.LEFT)
        val buttons = ArrayList<SwipeHelper.UnderlayButton>()
        // Asks the helper to build the buttons for that row, then taps the first one with the row
        // position.
        helper.instantiateUnderlayButton(holder(rv, pos), buttons)
        buttons[0].clickListener.onClick(pos)
    }

    /**
     * Reads 0 both when there is no badge and when it is hidden, so an emptied basket reads 0
     * either way.
     */
    private fun badge(act: DashBoardActivity) = act.binding.bottomNavigationMain1.getBadge(R.id.basket)?.takeIf { it.isVisible }?.number ?: 0

    /**
     * Walks the whole decor view depth first and collects the text of every TextView carrying
     * Material's snackbar_text id. It returns an empty list when no snackbar is shown.
     */
    private fun snacks(act: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.id == com.google.android.material.R.id.snackbar_text) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(act.window.decorView)
        return out
    }

    private fun openBasket(act: DashBoardActivity): BasketFragment {
        // Selecting the bottom navigation item runs the Dashboard's own listener, which adds
        // basketFragment.
        act.binding.bottomNavigationMain1.selectedItemId = R.id.basket
        settle { act.basketFragment.isAdded && act.basketFragment.binding != null }
        return act.basketFragment
    }

    /**
     * Builds text as the basket shows money, the currency prefix plus formattedValues, so totals
     * compare as strings.
     */
    private fun money(value: String?) = Constants.Common.CURRENCY + UiUtils.formattedValues(value)

    @Test
    fun guestCartKeepsItsIdFromListAndProductPageThroughBasketToLoginAndEmptiesOnTheLastRow() {
        // No login, so the carts below belong to a guest.
        Backend.point(app, 45)
        val act = dashboard()
        act.findViewById<View>(R.id.view_product).performClick()
        val list = act.productListFragment.let { until { it.binding != null && rows(it.binding!!.recylerProduct) > 0 }; it.binding!!.recylerProduct }
        val first = (holder(list, 0) as ProductListAdapter.ViewHolder).listBinding!!
        first.add.performClick()
        // The first add must bring back a temporary cart id; it is kept to check that later adds
        // reuse it.
        until { shared.cartIdTemp.isNotEmpty() && shared.cartList.size == 1 }
        val cartId = shared.cartIdTemp

        val packs = productPage(act, 121)
        pack(packs, 0).btnAdd.performClick()
        until { shared.cartList.size == 2 }
        // The same id after adding a pack on the product page shows both adds went into one guest
        // cart.
        assertEquals(cartId, shared.cartIdTemp)

        // The cart answer passes CartCallback's product scan and parses with its totals.
        val cart = serverCart()!!
        assertEquals(2, cart.order!!.size)
        assertTrue(cart.order!!.all { it.product!!.files != null && it.product!!.savedpercentage != null })
        val sum = cart.order!!.sumOf { it.total!!.toDouble() }
        assertEquals(sum, cart.order_amount!!.toDouble(), 0.005)
        // GST is checked at 5% of the row sum and the grand total as sum plus GST. With rows
        // summing to 100.00 that gives 5.00 and 105.00, within 0.01.
        assertEquals(sum * 0.05, cart.gst_amount!!.toDouble(), 0.01)
        assertEquals(sum + cart.gst_amount!!.toDouble(), cart.grand_total!!.toDouble(), 0.01)

        val basket = openBasket(act)
        val rv = basket.binding!!.cartlist
        until { rows(rv) == 2 }
        assertEquals(money(cart.grand_total), basket.binding!!.total1.text.toString())
        assertEquals(2, badge(act))
        // The saved line is visible exactly when the formatted saving is not "0.00".
        assertEquals(UiUtils.formattedValues(cart.total_save_value) != "0.00", basket.binding!!.saved.visibility == View.VISIBLE)

        cartRow(rv, 0).plus.performClick()
        // Waits for both the server quantity and the row text, since either can change first.
        until { serverCart()!!.order!!.any { it.quantity == "2" } && cartRow(rv, 0).qty.text.toString() == "2" }
        val after = serverCart()!!
        until { basket.binding!!.total1.text.toString() == money(after.grand_total) }
        cartRow(rv, 0).minus.performClick()
        until { serverCart()!!.order!!.all { it.quantity == "1" } && cartRow(rv, 0).qty.text.toString() == "1" }

        basket.binding!!.checkout.performClick()
        // A guest's checkout goes to LoginActivity instead of checkout.
        assertEquals(LoginActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)

        swipeDelete(rv, 0)
        // Swipe removal must shrink the list, the server cart and the badge together.
        until { rows(rv) == 1 && serverCart()!!.order!!.size == 1 && badge(act) == 1 }
        // Minus on a row holding 1 removes the last item, which turns the basket to its empty
        // state.
        cartRow(rv, 0).minus.performClick()
        until { basket.binding!!.emptycart.visibility == View.VISIBLE }
        assertEquals(View.GONE, basket.binding!!.cartlist.visibility)
        assertEquals(0, badge(act))
        assertTrue(serverCart()?.order.isNullOrEmpty())
    }

    @Test
    fun plusStopsAtTheShopsMaximumInTheListOnTheProductPageAndInTheBasket() {
        Backend.point(app, 45)
        val act = dashboard()
        // A shop without stock control that lets at most 2 of a pack into a cart.
        shared.shopWebData = shared.shopWebData.apply { profile.stock_option = 0; profile.max_quantity = 2 }
        fun refused(plus: View) {
            // Lets 5 seconds of main-looper tasks run before the tap, so the check below follows
            // work queued by earlier taps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            plus.performClick()
            until { app.getString(R.string.sorry_you_cannot_add_more_quantity) in snacks(act) }
            // With max_quantity 2 the refused tap leaves the single server row at 2.
            assertEquals("2", serverCart()!!.order!!.single().quantity)
        }
        act.findViewById<View>(R.id.view_product).performClick()
        val list = act.productListFragment.let { until { it.binding != null && rows(it.binding!!.recylerProduct) > 0 }; it.binding!!.recylerProduct }
        fun first() = (holder(list, 0) as ProductListAdapter.ViewHolder).listBinding!!
        first().add.performClick()
        until { first().qtyPm.text.toString() == "1" }
        first().plus.performClick()
        until { first().qtyPm.text.toString() == "2" }
        refused(first().plus)

        // Tapping the row's text opens the product page for that product.
        first().text.performClick()
        until { act.fragArray.last().fragment is ProductViewFragment && act.productViewFragment.binding != null }
        val packs = act.productViewFragment.binding!!.packRecycler
        until { rows(packs) > 0 }
        // sqtyindex picks the pack the list row has selected, the one already holding 2.
        refused(pack(packs, (list.adapter as ProductListAdapter).list[0].sqtyindex!!).plus)

        val rv = openBasket(act).binding!!.cartlist
        until { rows(rv) == 1 }
        refused(cartRow(rv, 0).plus)
    }

    @Test
    fun customerCartStopsAtStockChecksOutAndEmpties() {
        val act = customerDashboard()
        val packs = productPage(act, 101)
        // The second pack is added; its quantity id must be 502.
        pack(packs, 1).btnAdd.performClick()
        until { shared.cartList.size == 1 }
        val row = shared.cartList[0]
        assertEquals(502, row.quantity_id)
        val stock = row.quantities!!.stock

        val basket = openBasket(act)
        val rv = basket.binding!!.cartlist
        until { rows(rv) == 1 }
        // Taps plus one at a time, waiting for the shown quantity to change each time so taps
        // don't overlap. When stock is already at or below the shown quantity the loop doesn't
        // run.
        while (cartRow(rv, 0).qty.text.toString().toInt() < stock) {
            val before = cartRow(rv, 0).qty.text.toString()
            cartRow(rv, 0).plus.performClick()
            until { cartRow(rv, 0).qty.text.toString() != before }
        }
        until { serverCart()!!.order!![0].quantity == "$stock" }
        // One tap past stock must raise the out_of_stock snackbar and leave the quantity at stock.
        cartRow(rv, 0).plus.performClick()
        until { app.getString(R.string.out_of_stock) in snacks(act) }
        assertEquals("$stock", serverCart()!!.order!![0].quantity)
        until { basket.binding!!.total1.text.toString() == money(serverCart()!!.grand_total) }
        assertEquals(1, badge(act))

        basket.binding!!.checkout.performClick()
        // Logged in, checkout starts CheckoutActivity rather than the login screen.
        assertEquals(CheckoutActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)

        // Opens the more menu, whose empty-cart button clears the whole cart at once.
        basket.binding!!.more.performClick()
        basket.binding!!.emptycartBtn.performClick()
        until { basket.binding!!.emptycart.visibility == View.VISIBLE }
        assertEquals(0, badge(act))
        assertTrue(serverCart()?.order.isNullOrEmpty())
    }

    @Test
    fun basketBelowTheMinimumOrderShowsTheShortfallAsMoney() {
        val act = customerDashboard()
        pack(productPage(act, 106), 0).btnAdd.performClick()
        until { shared.cartList.size == 1 }
        val notice = openBasket(act).binding!!.minimumRequired
        until { notice.visibility == View.VISIBLE }
        // The shortfall is the minimum less the basket: 66.15 + 33.85 = 100.00.
        assertEquals("Your basket comes to 66.15: add 33.85 more to place an order at this branch.", notice.text.toString())
    }

    @Test
    fun quickOrderListsTheShopsProductsAndItsCartFollowsEveryChange() {
        val act = customerDashboard()
        act.binding.bottomNavigationMain1.selectedItemId = R.id.more
        // The item id privacy is what opens the quick order fragment here.
        act.binding.bottomNavigationMain2.selectedItemId = R.id.privacy
        until { act.quickOrderFragment.isAdded && act.quickOrderFragment.binding != null }
        val quick = act.quickOrderFragment.binding!!
        until { (quick.spinnerProduct.adapter?.count ?: 0) > 0 }
        val names = (0 until quick.spinnerProduct.adapter.count).map { quick.spinnerProduct.adapter.getItem(it).toString() }
        assertTrue(names.containsAll(listOf("Basmati Rice", "Bananas", "Toned Milk")))
        // The spinner lists some of the shop's products but not Toor Dal.
        assertFalse("Toor Dal" in names)

        quick.spinnerProduct.setSelection(names.indexOf("Bananas"))
        // The quantity spinner fills only after a product is chosen; its first entry for Bananas
        // begins "6 pc".
        until { quick.spinnerQty.adapter?.getItem(0).toString().startsWith("6 pc") }
        quick.spinnerQty.setSelection(1)
        quick.qty.setText("2")
        // Two of the pack at index 1 come to 140.00, so that pack costs 70.00.
        until { quick.total.text.toString() == Constants.Common.CURRENCY + "140.00" }
        quick.add.performClick()
        until { rows(quick.cartlist) == 1 && badge(act) == 1 }
        // The added row has quantity id 522 and carries the typed quantity 2.
        assertEquals("2", serverCart()!!.order!!.single { it.quantity_id == 522 }.quantity)

        cartRow(quick.cartlist, 0).plus.performClick()
        until { serverCart()!!.order!![0].quantity == "3" && cartRow(quick.cartlist, 0).qty.text.toString() == "3" }

        // A pack added on the product page opened from a row shows in the quick order's cart on return.
        cartRow(quick.cartlist, 0).text.performClick()
        until { act.fragArray.last().fragment is ProductViewFragment && act.productViewFragment.binding != null }
        val packs = act.productViewFragment.binding!!.packRecycler
        until { rows(packs) == 2 }
        pack(packs, 0).btnAdd.performClick()
        until { shared.cartList.size == 2 }
        assertEquals(2, serverCart()!!.order!!.size)
        // Going back must refresh the quick order's cart to show the pack added on the product
        // page.
        act.onBackPressed()
        until { rows(quick.cartlist) == 2 && badge(act) == 2 }
    }

    @Test
    fun wishlistAddsFromAProductListsMovesToCartAndRemoves() {
        val act = customerDashboard()
        // Clears the wishlist left by earlier tests and reloads it, so the later row count starts
        // from 0.
        for (w in ViewModel(app).getWishList(app).await().wishlistdata.orEmpty()) ViewModel(app).deleteWishList(app, w.id!!).await()
        act.getWishlist()
        until { shared.wishlist.isEmpty() }

        productPage(act, 131)
        act.productViewFragment.binding!!.wishlist.performClick()
        until { shared.wishlist.any { it.product_id == 131 } }

        act.binding.bottomNavigationMain1.selectedItemId = R.id.more
        // The item id refund is what opens the wishlist fragment here.
        act.binding.bottomNavigationMain2.selectedItemId = R.id.refund
        until { act.wishlistFragment.isAdded && act.wishlistFragment.binding != null }
        val wl = act.wishlistFragment.binding!!
        until { rows(wl.recyclerWishlist) == 1 }
        val item = holder(wl.recyclerWishlist, 0).itemView
        assertEquals("Daily Dairy - Toned Milk", item.findViewById<TextView>(R.id.text).text.toString())

        // Tapping the wishlist row opens that product's page.
        item.performClick()
        until { act.fragArray.last().fragment is ProductViewFragment && act.productViewFragment.binding != null }
        val packs = act.productViewFragment.binding!!.packRecycler
        until { rows(packs) > 0 }
        pack(packs, 0).btnAdd.performClick()
        until { shared.cartList.any { it.product_id == 131 } }
        assertNotNull(serverCart()!!.order!!.single { it.product_id == 131 })
        act.onBackPressed()
        // Back must return to the wishlist fragment itself, checked by identity.
        until { act.fragArray.last().fragment === act.wishlistFragment }

        // Swipe removal of the only row must show the empty view and leave the server wishlist
        // empty.
        swipeDelete(wl.recyclerWishlist, 0)
        until { wl.emptywishlist.visibility == View.VISIBLE }
        assertTrue(ViewModel(app).getWishList(app).await().wishlistdata.isNullOrEmpty())
    }
}
