/*
 * Drives the shop app's checkout and orders screens end to end under Robolectric, against the stub
 * backend that Backend.point sets up for shop 45, and every test starts logged in through the
 * ViewModel's login. A test fills the cart through the ViewModel, opens the Dashboard on its
 * basket, follows the started CheckoutActivity and clicks through its bindings. It then checks the
 * outcome twice: on screen, and in what getOrders or getCart returns from the server. The private
 * helpers below the tests are the steps a user takes, and most of them wait through settle for the
 * answer they trigger, so the order of calls matters. Shared state is the logged-in helper and
 * ViewModel, plus the controller of the last checkout opened.
 */
package com.calvato.evvaniya

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calvato.evvaniya.AccountFlow.register
import com.calvato.evvaniya.activity.AddAddressActivity
import com.calvato.evvaniya.activity.CheckoutActivity
import com.calvato.evvaniya.activity.CouponsActivity
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.fragment.BasketFragment
import com.calvato.evvaniya.fragment.OrderDetailFragment
import com.calvato.evvaniya.fragment.OrdersFragment
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.responses.OrderData
import com.calvato.evvaniya.session.SharedHelper
import com.google.gson.JsonObject
import com.razorpay.PaymentData
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Checkout (address, pincode, slot, coupon, wallet, cash/UPI/card) and orders (list, detail, cancel, reorder, invoice). */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Replaced on each logIn, so after a second login it belongs to the new account.
     */
    private lateinit var helper: SharedHelper
    private lateinit var vm: ViewModel
    /**
     * Controller of the last CheckoutActivity opened by openCheckout, kept so a test can pause and
     * resume the running screen.
     */
    private lateinit var checkout: ActivityController<CheckoutActivity>

    /**
     * Every test starts logged in as the default account; a test that needs another account calls
     * the two-argument logIn again, which rebuilds helper and vm.
     */
    @Before
    fun logIn() = logIn("9876543210", "secret123")

    /**
     * Copies the login answer into the session (flag, token, id, name, mobile) in the same fields
     * the app's screens read; the !! calls fail the test at once when the answer has no login_data
     * or id.
     */
    private fun logIn(mobile: String, password: String) {
        helper = Backend.point(app, shopId = 45)
        vm = ViewModel(app)
        val login = vm.login(app, mobile, password).await()
        helper.loggedIn = true
        helper.token = login.token
        helper.id = login.login_data!!.id!!
        helper.name = login.login_data!!.name
        helper.mobileNumber = login.login_data!!.mobile
        // Camera and media reads are granted up front, so the photo dialogs reach their pickers
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    }

    @Test
    fun cashOrderToASavedAddressWithSlotThenEmptiesTheCartAndShowsInOrders() {
        // Two units of quantity 501 of product 101, the same cart most tests here use.
        val c = openCheckout(2, 501, 101)
        deliverTo(c, "600018")
        // With no click, deliveryid already reads 6 once row 0 of the address list shows the
        // Office address.
        assertTrue(row(c.binding.recyclerAddress, 0).allText().contains("Office"))
        assertEquals("6", c.deliveryid)
        // Row 1 of the time slots is the 10 AM to 1 PM slot, and clicking it is what sets
        // deliveryslot.
        row(c.binding.recyclerTime, 1).performClick()
        assertEquals("10:00 AM - 01:00 PM", c.deliveryslot)
        // Confirm moves on to the payment choice; cash is picked, and placeOrder confirms once
        // more to send the order.
        c.binding.linearConfirm.performClick()
        c.binding.linearPayCod.performClick()
        val id = placeOrder(c)
        assertTrue(c.binding.msgSuccess.text.contains("#$id has been placed with Green Basket T Nagar"))
        // A placed order leaves the server's cart with no lines.
        assertEquals(0, vm.getCart(app).await().getcart_data!!.order!!.size)

        // Track order starts the Dashboard, whose orders fragment lists the new order as INV-
        // followed by its number.
        c.binding.trackorder.performClick()
        val orders = fragment<OrdersFragment>(follow(c, DashBoardActivity::class.java).get())
        settle { orders.binding!!.recylerOrder.adapter?.itemCount ?: 0 > 0 }
        assertTrue(row(orders.binding!!.recylerOrder, 0).allText().contains("INV-$id"))
        // The server stores this cash home delivery with order_type 2, and stores the chosen slot
        // as its text.
        val placed = lastOrder()
        assertEquals("2", placed.order_type)
        assertEquals("10:00 AM - 01:00 PM", placed.delivery_slot)
    }

    @Test
    fun addedAddressJoinsTheListAndAnUnserviceablePincodeIsRefusedWithItsText() {
        val c = openCheckout(2, 501, 101)
        // Home delivery with an unserviceable pincode shows the refusal text and keeps the address
        // card hidden.
        c.binding.radioHomedelivery.performClick()
        c.binding.linearConfirm.performClick()
        c.binding.edtPincode.setText("600099")
        settle { c.binding.availablepincode.visibility == View.VISIBLE }
        assertTrue(c.binding.availablepincode.text.startsWith("Sorry, we do not deliver to this pincode yet."))
        assertEquals(View.GONE, c.binding.cardAddress.visibility)

        // Tapping the refusal lists 3 serviceable pincodes; choosing the third sets spincode to
        // 600020 and brings the address card back.
        c.binding.availablepincode.performClick()
        settle { c.binding.recyclerPincode.adapter?.itemCount == 3 }
        row(c.binding.recyclerPincode, 2).performClick()
        settle { c.spincode == "600020" && c.binding.cardAddress.visibility == View.VISIBLE }
        // The count is taken first, so the check below needs the list to grow rather than reach a
        // fixed size.
        val before = c.binding.recyclerAddress.adapter?.itemCount ?: 0
        // Add address opens AddAddressActivity; filling its fields and pressing add finishes it.
        c.binding.linearAddaddrs.performClick()
        val add = follow(c, AddAddressActivity::class.java).get()
        add.binding.edtAddressname.setText("Parents")
        add.binding.edtAddressfull.setText("4 Lake View Road")
        add.binding.edtAddresslandmark.setText("Near the park")
        add.binding.edtPinAdd.setText("600020")
        add.binding.add.performClick()
        settle { add.isFinishing }
        // After the running checkout is paused and resumed, the list is expected to show the new
        // address in row 0.
        checkout.pause().resume()
        settle { c.binding.recyclerAddress.adapter?.itemCount ?: 0 > before }
        assertTrue(row(c.binding.recyclerAddress, 0).allText().contains("4 Lake View Road"))
    }

    @Test
    fun couponFromTheListAppliesARefusedOneShowsTheServersTextAndARemovedOneIsNotCharged() {
        // The coupons screen is opened on its own; copying row 0 puts its code on the clipboard,
        // which is read back here to type into the checkout.
        val list = Robolectric.buildActivity(CouponsActivity::class.java).setup().get()
        settle { list.binding.couponRecycler.adapter?.itemCount == 3 }
        row(list.binding.couponRecycler, 0).findViewById<View>(R.id.copy).performClick()
        val code = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

        val c = openCheckout(2, 501, 101)
        deliverTo(c, "600017")
        // BIG500 is refused with the server's minimum-order text and the coupon field is emptied,
        // so the next code goes into a blank field.
        applyCoupon(c, "BIG500")
        assertEquals("Minimum order amount for this coupon is 5000", c.binding.couponMsg.text.toString())
        assertEquals("", c.binding.coupon.text.toString())
        applyCoupon(c, code)
        assertEquals("Coupon applied", c.binding.couponMsg.text.toString())
        // With the copied coupon the total reads 176.80, which is 50.00 below the 226.80 charged
        // at the end once the coupon is gone.
        assertEquals("₹176.80", c.binding.total2.text.toString())

        // Changing the pincode enables the coupon field again; clearing the pincode first means
        // the text really changes before 600017 is set again, and the order then goes out without
        // the discount.
        c.binding.btnChangepincode.performClick()
        assertTrue(c.binding.coupon.isEnabled)
        c.binding.edtPincode.setText("")
        c.binding.edtPincode.setText("600017")
        settle { c.spincode == "600017" }
        c.binding.linearConfirm.performClick()
        c.binding.linearPayCod.performClick()
        placeOrder(c)
        assertEquals("226.80", lastOrder().grand_total)
    }

    @Test
    fun walletCoveringPartOfTheTotalLeavesTheRestToCash() {
        // The wallet balance is read before checkout; the test needs it above 0 and below the
        // 1047.90 order, so the wallet covers only part of it.
        val wallet = vm.getWallet(app).await().data!![0].avail_credit!!.toString().toDouble()
        val c = openCheckout(2, 502, 101)
        assertTrue(wallet > 0 && wallet < 1047.90)
        // The wallet box starts checked and must stay checked after cash is chosen.
        assertTrue(c.binding.walletCheckbox.isChecked)
        deliverTo(c, "600017")
        c.binding.linearConfirm.performClick()
        c.binding.linearPayCod.performClick()
        assertTrue(c.binding.walletCheckbox.isChecked)
        placeOrder(c)
        val order = lastOrder()
        // Wallet plus cash is stored as order_type 5, with amounts as two-decimal strings; for
        // example, a wallet of 300.00 would leave a balance of 747.90.
        assertEquals("5", order.order_type)
        assertEquals("1047.90", order.grand_total)
        assertEquals("%.2f".format(wallet), order.wallet_amount)
        assertEquals("%.2f".format(1047.90 - wallet), order.balance_amount)
    }

    @Test
    fun upiPickupCarriesTheProofAndTheShoppingListPhotos() {
        val c = openCheckout(2, 501, 101)
        // A pickup with a shopping-list photo from the gallery fills the first image slot.
        c.binding.radioPickup.performClick()
        pickPhoto(c, c.binding.cardUploadproduct, "gallery")
        assertEquals(View.VISIBLE, c.binding.relativeImg1.visibility)
        c.binding.linearConfirm.performClick()
        // Choosing UPI shows the shop's UPI id; the payment proof goes in through the attach
        // button.
        c.binding.linearPayGpay.performClick()
        assertEquals("UPI ID : greenbasket@upi", c.binding.upiId.text.toString())

        // A camera pick returns no data, so the screen shows the photo-not-found text; a gallery
        // pick then fills the second slot.
        pickPhoto(c, c.binding.attach, "camera")
        assertTrue(c.window.decorView.allText().contains(app.getString(R.string.photo_not_found)))
        pickPhoto(c, c.binding.attach, "gallery")
        assertEquals(View.VISIBLE, c.binding.relativeImg2.visibility)
        placeOrder(c)
        val order = lastOrder()
        // This UPI pickup is stored as order_type 1, and the order comes back with both file and
        // non_image set.
        assertEquals("1", order.order_type)
        assertNotNull(order.file)
        assertNotNull(order.non_image)
    }

    @Test
    fun cardOpensRazorpayAndPlacesTheOrderOnlyOncePaid() {
        val c = openCheckout(2, 501, 101)
        c.binding.radioPickup.performClick()
        c.binding.linearConfirm.performClick()
        c.binding.linearPayCard.performClick()
        // The newest order's id before the card attempt, used to show that a failed payment places
        // nothing.
        val before = lastOrder().id
        // With card chosen, confirm starts Razorpay's checkout activity instead of placing the
        // order, and the success panel stays hidden.
        c.binding.linearConfirm.performClick()
        assertEquals("com.razorpay.CheckoutActivity", settleIntent(c) { it.component?.className?.startsWith("com.razorpay") == true }.component!!.className)
        assertEquals(View.GONE, c.binding.midScroolSucess.visibility)
        // The payment callbacks are called directly, as Razorpay would call them.
        c.onPaymentError(0, "Payment cancelled", null)
        assertEquals(before, lastOrder().id)

        // A second confirm followed by success with a payment id is what places the order, paid in
        // full under that id.
        c.binding.linearConfirm.performClick()
        c.onPaymentSuccess("pay_T35T", PaymentData())
        settle { c.binding.midScroolSucess.visibility == View.VISIBLE }
        val order = lastOrder()
        assertEquals("pay_T35T", order.payment_id)
        assertEquals(order.grand_total, order.paid_amount)
    }

    @Test
    fun walletCoveringPartOfTheTotalWithDeliveryLeavesTheRestToTheCardAndUncheckedAllOfIt() {
        // A fresh account whose wallet holds exactly 250 and whose only address is at 600020.
        register("9341100021")
        logIn("9341100021", "pass1234")
        assertEquals(false, vm.addWallet(app, "250", "pay_W250").await().error)
        assertEquals(false, vm.addAddress(app, "Home", "4 Lake View Road", "Near the park", "13.04", "80.23", "600020").await().error)
        val c = openCheckout(2, 501, 101)
        deliverTo(c, "600020")
        // 226.80 with the delivery charge of 45 comes to 271.80: more than the wallet's 250.
        val partial = CheckoutActivity::class.java.getDeclaredField("iswalletpartiallyapproved").apply { isAccessible = true }
        // Waiting on the private flag means the card amounts below are read only after the
        // checkout has split the total with the wallet.
        settle { partial.get(c) == true }
        c.binding.linearConfirm.performClick()
        c.binding.linearPayCard.performClick()
        assertTrue(c.binding.walletCheckbox.isChecked)
        // With the wallet checked, the card pays the rest: 271.80 − 250.00 = 21.80, which is 2180
        // paise.
        assertEquals(2180, cardAmount(c))
        c.onPaymentError(0, "Payment cancelled", null)
        // After a cancelled payment, unchecking the wallet puts the whole 271.80 (27180 paise) on
        // the card.
        c.binding.walletCheckbox.performClick()
        assertEquals(27180, cardAmount(c))
        c.onPaymentSuccess("pay_C271", PaymentData())
        settle { c.binding.midScroolSucess.visibility == View.VISIBLE }
        assertEquals("271.80", lastOrder().paid_amount)
    }

    @Test
    fun ordersListPagesSearchesAndTheDetailCancelsReordersAndSharesTheInvoice() {
        // Ten pickup orders fill the first page of the orders list.
        repeat(10) { pickupOrder() }
        val dash = dashboard("is_order")
        val orders = fragment<OrdersFragment>(dash)
        val list = orders.binding!!.recylerOrder
        settle { list.adapter?.itemCount == 10 }
        // A 300-pixel-high layout and a long scroll reach the end of the list, after which more
        // than the first 10 rows are expected.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 300)
        list.scrollBy(0, 100000)
        settle { list.adapter!!.itemCount > 10 }

        // Searching for one invoice narrows the list to a single row, whose detail shows 3
        // products, a total of 378.00 and no cancel button.
        orders.binding!!.search.setText("INV-3001")
        orders.binding!!.imgSearch.performClick()
        settle { list.adapter!!.itemCount == 1 }
        row(list, 0).performClick()
        var detail = fragment<OrderDetailFragment>(dash)
        assertEquals("INV-3001", detail.binding!!.orderid.text.toString())
        assertEquals(View.GONE, detail.binding!!.cancelOrder.visibility)
        assertEquals(3, detail.binding!!.recyclerProducts.adapter!!.itemCount)
        assertEquals("₹378.00", detail.binding!!.total2.text.toString())

        detail.binding!!.share.performClick()
        // The share button starts a chooser, and the invoice text is the EXTRA_TEXT of the intent
        // it wraps.
        val chooser = settleIntent(dash) { it.action == Intent.ACTION_CHOOSER }
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared.contains("Invoice INV-3001") && shared.contains("Total: 378.00"))

        // Reorder puts the order's 3 lines back in the cart and switches to the basket.
        detail.binding!!.reorder.performClick()
        settle { dash.supportFragmentManager.fragments.lastOrNull() is BasketFragment }
        assertEquals(3, vm.getCart(app).await().getcart_data!!.order!!.size)

        // An order still at status 1 offers cancel; confirming the dialog closes the detail, and
        // the server then reports status 2.
        val open = vm.getOrders(app, 0).await().data!!.first { it.status == 1 }
        detail = openDetail(dash, open)
        assertEquals(View.VISIBLE, detail.binding!!.cancelOrder.visibility)
        detail.binding!!.cancelOrder.performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { dash.supportFragmentManager.fragments.none { it is OrderDetailFragment } }
        assertEquals(2, vm.getOrders(app, 0).await().data!!.first { it.id == open.id }.status)
    }

    @Test
    fun cancelIsNotOfferedOnceTheShopAcceptedTheOrder() {
        val id = pickupOrder()
        // Status 4 is written straight into the stub's stored order, after which the detail hides
        // cancel.
        storedOrder(id).addProperty("status", 4)
        val dash = dashboard("is_order")
        val detail = openDetail(dash, vm.getOrders(app, 0).await().data!!.first { it.id == id })
        assertEquals(View.GONE, detail.binding!!.cancelOrder.visibility)
    }

    // ---- the program's paths, as a user takes them

    private fun fillCart(qty: Int, qtyId: Int, productId: Int) {
        // Fails the test when the server answers the add with an error.
        assertEquals(false, vm.addToCart(app, qty, qtyId, productId).await().error)
    }

    /** An order placed as the checkout sends it (pickup, cash), for the orders screens. */
    private fun pickupOrder(): Int {
        // Three units of quantity 521 of product 121; the order_id that comes back is parsed to
        // Int, and !! fails the test when the answer has none.
        fillCart(3, 521, 121)
        return vm.placeOrder(app, mapOf("shopper_id" to "45", "order_type" to "2", "delivery_type" to "1"), mapOf()).await().order_id!!.toInt()
    }

    private fun dashboard(extra: String): DashBoardActivity {
        // The boolean extra names the Dashboard tab to open (is_cart or is_order); the wait ends
        // once the shop profile's pay_option has reached the session helper.
        val dash = Robolectric.buildActivity(DashBoardActivity::class.java, Intent(app, DashBoardActivity::class.java).putExtra(extra, true)).setup().get()
        settle { helper.shopWebData.profile.pay_option != null }
        return dash
    }

    private fun openCheckout(qty: Int, qtyId: Int, productId: Int): CheckoutActivity {
        fillCart(qty, qtyId, productId)
        val dash = dashboard("is_cart")
        val basket = fragment<BasketFragment>(dash)
        // Checkout is clicked only after the basket shows the button and a total.
        settle { basket.binding!!.checkout.isShown && basket.binding!!.total2.text.isNotEmpty() }
        basket.binding!!.checkout.performClick()
        // The started CheckoutActivity is built from the Dashboard's intent, and its controller is
        // kept in the checkout field.
        checkout = follow(dash, CheckoutActivity::class.java)
        val c = checkout.get()
        // Ready once the wallet box's label differs from the plain wallet string and the private
        // slot list is not empty.
        val slots = CheckoutActivity::class.java.getDeclaredField("timeData").apply { isAccessible = true }
        settle { c.binding.walletCheckbox.text.toString() != app.getString(R.string.wallet) && (slots.get(c) as List<*>).isNotEmpty() }
        return c
    }

    private fun deliverTo(c: CheckoutActivity, pincode: String) {
        c.binding.radioHomedelivery.performClick()
        c.binding.linearConfirm.performClick()
        c.binding.edtPincode.setText(pincode)
        // Done when the typed pincode has been taken into spincode and the address list has an
        // adapter.
        settle { c.spincode == pincode && c.binding.recyclerAddress.adapter != null }
    }

    private fun applyCoupon(c: CheckoutActivity, code: String) {
        c.binding.coupon.setText(code)
        c.binding.imgCoupon.performClick()
        // Both refused and accepted codes show couponMsg, so this waits for either outcome.
        settle { c.binding.couponMsg.visibility == View.VISIBLE }
    }

    /** Camera or gallery through the picture dialog; the camera writes nothing here, the gallery hands back a picked file. */
    private fun pickPhoto(c: CheckoutActivity, button: View, source: String) {
        // Item 0 of the picture dialog is the camera and item 1 the gallery; the picker that
        // starts is answered with RESULT_OK.
        button.performClick()
        dialog().listView.performItemClick(null, if (source == "camera") 0 else 1, 0)
        val started = shadowOf(c).nextStartedActivityForResult
        val result = Intent()
        if (source == "gallery") {
            // An 8 by 8 JPEG in the cache dir, named with nanoTime so repeated picks in one test
            // do not collide, is handed back as the picked file's Uri.
            val file = File(app.cacheDir, "picked_${System.nanoTime()}.jpg")
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            result.data = Uri.fromFile(file)
        }
        shadowOf(c).receiveResult(started.intent, Activity.RESULT_OK, result)
        settle { true }
    }

    private fun placeOrder(c: CheckoutActivity): Int {
        c.binding.linearConfirm.performClick()
        settle { c.binding.midScroolSucess.visibility == View.VISIBLE }
        // Fails with the actual text when the success panel shows no order number; a text made of
        // the prefix then 1234 gives 1234.
        assertTrue(c.binding.orderid.text.toString(), c.binding.orderid.text.startsWith(app.getString(R.string.your_order_number_is)))
        return c.binding.orderid.text.toString().removePrefix(app.getString(R.string.your_order_number_is)).trim().toInt()
    }

    /** Places the order with the card chosen: the amount in paise that Razorpay's checkout is opened with. */
    private fun cardAmount(c: CheckoutActivity): Int {
        // The amount comes from the OPTIONS JSON extra of the started Razorpay intent.
        c.binding.linearConfirm.performClick()
        return JSONObject(settleIntent(c) { it.component?.className?.startsWith("com.razorpay") == true }.getStringExtra("OPTIONS")!!).getInt("amount")
    }

    private fun openDetail(dash: DashBoardActivity, order: OrderData): OrderDetailFragment {
        val orders = fragment<OrdersFragment>(dash)
        // Opens the order through the orders fragment's own method, then waits for the detail
        // fragment and returns it.
        orders.openOrder(order)
        return fragment(dash)
    }

    /**
     * Treats the first entry of page 0 as the newest order, as every assertion made on it after a
     * placement does.
     */
    private fun lastOrder(): OrderData = vm.getOrders(app, 0).await().data!!.first()

    /** The shop's side (accepting an order) has no customer endpoint: set it in the stub's store. */
    @Suppress("UNCHECKED_CAST")
    private fun storedOrder(id: Int): JsonObject {
        // Reads two private fields, db on the stub server and then its orders list; the returned
        // JsonObject is the list's own element, so changing it changes the stored order.
        val db = Backend.server.javaClass.getDeclaredField("db").apply { isAccessible = true }.get(Backend.server)
        val orders = db.javaClass.getDeclaredField("orders").apply { isAccessible = true }.get(db) as List<JsonObject>
        return orders.first { it.get("id").asInt == id }
    }

    /**
     * Waits for the newest fragment of type F; reified F lets the is check and the cast work at
     * run time.
     */
    private inline fun <reified F> fragment(dash: DashBoardActivity): F {
        var found: F? = null
        settle { found = dash.supportFragmentManager.fragments.lastOrNull { it is F } as F?; found != null }
        return found!!
    }

    /**
     * Drains the activity's started intents until one names cls; any intents before it are
     * consumed, and running out fails the assertion.
     */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): ActivityController<T> {
        var intent: Intent?
        do intent = shadowOf(from).nextStartedActivity while (intent != null && intent.component?.className != cls.name)
        assertNotNull("${cls.simpleName} was not started", intent)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /**
     * Each check takes the next started intent, so intents that do not match are dropped while
     * waiting.
     */
    private fun settleIntent(from: Activity, wanted: (Intent) -> Boolean): Intent {
        var intent: Intent? = null
        settle { intent = shadowOf(from).nextStartedActivity; intent?.let(wanted) == true }
        return intent!!
    }

    /**
     * The most recently shown AlertDialog that is still showing; last throws when none is.
     */
    private fun dialog(): AlertDialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }

    /**
     * The first layout gives the list a size so scrollToPosition can reach the position, and the
     * second lays out the row there so its holder exists.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * All text under a view, depth first, with empty pieces skipped and the rest joined with
     * spaces; views that are neither text nor group add nothing.
     */
    private fun View.allText(): String = when (this) {
        is TextView -> text.toString()
        is ViewGroup -> (0 until childCount).map { getChildAt(it).allText() }.filter { it.isNotEmpty() }.joinToString(" ")
        else -> ""
    }
}
