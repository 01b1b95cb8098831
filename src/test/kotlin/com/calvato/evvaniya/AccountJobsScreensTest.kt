/*
 * Runs the account screens reached from the Dashboard end to end under Robolectric, with Backend
 * pointed at branch 45. AccountFlow holds the shared steps. register creates a customer through
 * ViewModel calls alone. login drives LoginActivity and returns the intent it started. dashboard
 * builds DashBoardActivity from that intent and waits for HomeFragment's view. Tests then chain
 * top, profile and follow to move between fragments and activities, and use lay and tap so
 * RecyclerView rows exist and can receive touches. After each action that starts work, a test
 * waits through settle for the visible result before it asserts, because the screens update from
 * asynchronous answers.
 */
package com.calvato.evvaniya

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.calvato.evvaniya.AccountFlow.dashboard
import com.calvato.evvaniya.AccountFlow.follow
import com.calvato.evvaniya.AccountFlow.home
import com.calvato.evvaniya.AccountFlow.lay
import com.calvato.evvaniya.AccountFlow.login
import com.calvato.evvaniya.AccountFlow.profile
import com.calvato.evvaniya.AccountFlow.register
import com.calvato.evvaniya.AccountFlow.rows
import com.calvato.evvaniya.AccountFlow.tap
import com.calvato.evvaniya.AccountFlow.top
import com.calvato.evvaniya.activity.CouponsActivity
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.activity.DeliveryAddressActivity
import com.calvato.evvaniya.activity.InviteFriendActivity
import com.calvato.evvaniya.activity.LoginActivity
import com.calvato.evvaniya.activity.MyReferralsActivity
import com.calvato.evvaniya.activity.MyWalletActivity
import com.calvato.evvaniya.adapter.NotificationListAdapter
import com.calvato.evvaniya.fragment.FeedbackFragment
import com.calvato.evvaniya.fragment.HomeFragment
import com.calvato.evvaniya.fragment.NotificationFragment
import com.calvato.evvaniya.fragment.ProfileFragment
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.others.SwipeHelper
import com.calvato.evvaniya.session.SharedHelper
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Tasks
import com.razorpay.PaymentData
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Steps shared by the account and scan tests: sign-up, log-in and the Dashboard as the app joins them. */
object AccountFlow {
    /**
     * A getter rather than a stored value, so each access reads the application Robolectric
     * created for the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Signs a customer up at branch 45 (optionally with a friend's code) as sign-up and its OTP do. */
    fun register(mobile: String, referral: String = "") {
        // Every step points Backend at branch 45 first, so the step does not depend on what a test
        // did before calling it.
        Backend.point(app, 45)
        val vm = ViewModel(app)
        // The name and email are built from the mobile, so each registration is distinct. The
        // password goes into both password arguments, and an error of false means the server
        // accepted the sign-up.
        assertEquals(false, vm.register(app, "Cust $mobile", "c$mobile@example.com", mobile, "pass1234", "pass1234", "", referral).await().error)
        // The code is read back from the server's last OTP sent to this mobile, so the customer is
        // verified without opening OtpActivity.
        assertEquals(false, vm.verifyOTP(app, "signup", mobile, Backend.server.lastOtp(mobile)).await().error)
    }

    /** Logs in through LoginActivity at branch 45; returns the Dashboard intent it starts. */
    fun login(mobile: String = "9876543210", password: String = "secret123"): Intent {
        Backend.point(app, 45)
        // setup() takes the activity through create, start and resume, so its binding is ready for
        // input.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.mobile.setText(mobile)
        login.binding.password.setText(password)
        login.binding.login.performClick()
        // Peeking leaves the started intent queued, so the next line can still take it with
        // nextStartedActivity.
        settle { shadowOf(login).peekNextStartedActivity() != null }
        // The intent is returned rather than launched, so a test can make server calls as the
        // logged-in customer before the Dashboard opens, as the notifications test does.
        return shadowOf(login).nextStartedActivity
    }

    /**
     * Builds the Dashboard from intent, which is a guest start unless a login intent is passed,
     * and returns once HomeFragment has a view. HomeFragment is found by its class name, used as
     * the fragment tag.
     */
    fun dashboard(intent: Intent = Intent(app, DashBoardActivity::class.java)): DashBoardActivity {
        Backend.point(app, 45)
        val dash = Robolectric.buildActivity(DashBoardActivity::class.java, intent).setup().get()
        settle { home(dash)?.view != null }
        return dash
    }

    /**
     * Returns null until HomeFragment is added, so callers use !! only after dashboard has waited
     * for it.
     */
    fun home(dash: DashBoardActivity) = dash.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment?

    inline fun <reified F : Fragment> top(dash: DashBoardActivity): F {
        // Reified F lets F's class name serve as the tag. The lookup is repeated after the wait,
        // and the cast fails if the fragment is gone by then.
        settle { (dash.supportFragmentManager.findFragmentByTag(F::class.java.name) as F?)?.view != null }
        return dash.supportFragmentManager.findFragmentByTag(F::class.java.name) as F
    }

    fun profile(dash: DashBoardActivity): ProfileFragment {
        // Selecting the login item on a logged-in Dashboard brings up ProfileFragment, which top
        // then waits for.
        dash.binding.bottomNavigationMain1.selectedItemId = R.id.login
        return top(dash)
    }

    /** Follows the activity [from] started, as the system would. */
    fun <A : Activity> follow(from: Activity, cls: Class<A>): A {
        // nextStartedActivity removes the intent from the shadow's queue, so a second follow on
        // the same activity sees the start after this one.
        val next = shadowOf(from).nextStartedActivity
        // Fails with both class names if the activity started something other than cls.
        assertEquals(cls.name, next.component!!.className)
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    /**
     * Returns -1 when no adapter is set, so a wait for a count such as 0 cannot pass before the
     * list is bound.
     */
    fun rows(rv: RecyclerView) = rv.adapter?.itemCount ?: -1

    /** Lays [rv] out in a 800x[height] window, as a frame would. */
    fun lay(rv: RecyclerView, height: Int = 2000) {
        // EXACTLY specs fix the size regardless of layout params, so the RecyclerView binds rows
        // that findViewHolderForAdapterPosition can return. With a height of 400 only the first
        // rows fit, which is how the notification test makes a scroll reach the end of the list.
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 800, height)
    }

    /**
     * Sends ACTION_DOWN and, 50 ms later, ACTION_UP at (x, y) in the view's own coordinates. It
     * then idles the main looper so click handlers posted by the touch have run before it returns.
     */
    fun tap(view: View, x: Float = 1f, y: Float = 1f) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

}

/** Issue 11: notifications, profile and account screens, feedback, info pages and WhatsApp, from the Dashboard. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Creates notifications through wallet top-ups, then reads one, swipes one away and deletes
     * the rest, checking the list and the stored unread count against the server at each stage.
     */
    @Test
    fun notificationsPageReadDeleteOneAndDeleteAllToTheEmptyView() {
        register("9341100001")
        val intent = login("9341100001", "pass1234")
        val vm = ViewModel(app)
        // Eleven top-ups, each with its own payment id from pay_n0 to pay_n10, give this new
        // customer notifications. The header badge is then expected to read 10.
        repeat(11) { assertEquals(false, vm.addWallet(app, "10", "pay_n$it").await().error) }
        val dash = dashboard(intent)
        val badge = home(dash)!!.binding.header.notification.notificationBadge
        settle { badge.text == "10" }
        assertEquals(View.VISIBLE, home(dash)!!.binding.header.notification.root.visibility)

        home(dash)!!.binding.header.notification.notificationframe.performClick()
        val f = top<NotificationFragment>(dash)
        val rv = f.binding!!.recyclerNotification
        // The first page holds 10 rows. Scrolling the 400-pixel list far past its end fetches the
        // second page, for 12 rows in all.
        settle { rows(rv) == 10 }
        lay(rv, 400)
        rv.scrollBy(0, 100000)
        settle { rows(rv) == 12 }

        // The list is laid out again around the scroll so that a holder exists for position 0
        // before it is clicked.
        lay(rv, 400)
        rv.scrollToPosition(0)
        lay(rv, 400)
        // Opening a notification marks it read, so the stored unread count drops from 10 to 9.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle { SharedHelper(app).notifyCount == "9" }

        // SwipeHelper is attached as an ItemTouchHelper, which RecyclerView keeps among its item
        // decorations. The first one found has its private mCallback read by reflection.
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get((0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()) as SwipeHelper
        lay(rv)
        settle { rows(rv) == 12 }
        // The first helper attached catches a swipe; deleting the read row leaves the unread count.
        val holder = rv.findViewHolderForAdapterPosition(0)!!
        swipe.onSwiped(holder, ItemTouchHelper.LEFT)
        // Draws the row as swiped fully left, with dX equal to minus its width, so SwipeHelper
        // lays out what sits under it. The tap 5 pixels inside the row's top-right corner then
        // lands there.
        swipe.onChildDraw(Canvas(Bitmap.createBitmap(800, 2000, Bitmap.Config.ARGB_8888)), rv, holder, -holder.itemView.width.toFloat(), 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true)
        tap(rv, holder.itemView.right - 5f, holder.itemView.top + 5f)
        // 12 rows less the deleted one leave 11.
        settle { rows(rv) == 11 }
        lay(rv)
        // Waits until no dialog is showing before the server is read, so the list and the server
        // are compared after the delete has finished.
        settle { ShadowDialog.getLatestDialog()?.isShowing != true }
        // Pages 0 and 1 fetched straight from the server must match the adapter in both ids and
        // order.
        val stub = (0..1).flatMap { vm.getNotifications(app, it).await().data ?: emptyList() }
        assertEquals(stub.map { it.id }, (rv.adapter as NotificationListAdapter).getList()!!.map { it.id })
        // The stored unread count must equal the number of remaining notifications whose status is
        // 1.
        assertEquals(stub.count { it.status == 1 }.toString(), SharedHelper(app).notifyCount)

        // Delete-all must show the empty view, hide the list and store an unread count of "0".
        f.binding!!.delete.performClick()
        settle { f.binding!!.nonotify.visibility == View.VISIBLE }
        assertEquals(View.GONE, rv.visibility)
        assertEquals("0", SharedHelper(app).notifyCount)
    }

    /**
     * The default customer's name and mobile come from the server, and the reward points field is
     * filled once the profile answer arrives.
     */
    @Test
    fun profileShowsTheCustomersDetails() {
        val p = profile(dashboard(login()))
        settle { p.binding!!.uname.text.toString() == "Priya Raman" }
        assertTrue(p.binding!!.umobile.text.contains("9876543210"))
        settle { p.binding!!.rpoint.text.isNotEmpty() }
    }

    /**
     * A customer whose stored country_code is JSON null gets a bare mobile on the profile and a
     * stored country code of 0.
     */
    @Test
    fun profileOfACustomerWithoutACountryCodeStoresNone() {
        register("9341100012")
        // Backend.server's private db and its userByMobile are reached by reflection. The returned
        // JsonObject is edited in place, so the next profile answer carries the null code.
        val db = Backend.server.javaClass.getDeclaredField("db").apply { isAccessible = true }.get(Backend.server)
        val user = db.javaClass.getDeclaredMethod("userByMobile", String::class.java).apply { isAccessible = true }.invoke(db, "9341100012") as JsonObject
        user.add("country_code", JsonNull.INSTANCE)
        val p = profile(dashboard(login("9341100012", "pass1234")))
        settle { p.binding!!.uname.text.toString() == "Cust 9341100012" }
        assertEquals("9341100012", p.binding!!.umobile.text.toString())
        assertEquals(0, SharedHelper(app).countryCode)
    }

    @Test
    fun deliveryAddressesListAndAddANewOne() {
        register("9341100002")
        val p = profile(dashboard(login("9341100002", "pass1234")))
        p.binding!!.deliveryaddress.performClick()
        // A new customer's address list is empty, so its empty view shows.
        val list = follow(p.requireActivity(), DeliveryAddressActivity::class.java)
        settle { list.binding.empty.visibility == View.VISIBLE }

        list.binding.add.performClick()
        val add = follow(list, com.calvato.evvaniya.activity.AddAddressActivity::class.java)
        // Location is granted and on, but the fused provider has no fix yet, as right after a reboot.
        val noFix = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, _, _ -> Tasks.forResult<Location>(null) }
        add.javaClass.getDeclaredField("fusedLocationClient").apply { isAccessible = true }.set(add, noFix)
        StartHost.gps(true)
        StartHost.grant(add)
        settle { true }
        add.binding.edtAddressname.setText("Home")
        add.binding.edtAddressfull.setText("12 North Usman Road")
        add.binding.edtAddresslandmark.setText("Near the park")
        add.binding.edtPinAdd.setText("600017")
        // The add screen finishing is taken as the sign the address was saved. The list is then
        // reloaded with load(), because the test does not resume the list activity.
        add.binding.add.performClick()
        settle { add.isFinishing }
        list.load()
        settle { rows(list.binding.addressRecycler) == 1 }
        lay(list.binding.addressRecycler)
        // The single row must show the saved street text.
        assertTrue(list.binding.addressRecycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.address).text.contains("North Usman Road"))
    }

    /**
     * The default customer's referral code is shown. copy puts it on the clipboard, and share
     * starts a chooser whose wrapped intent carries the code in EXTRA_TEXT.
     */
    @Test
    fun inviteFriendShowsAndSharesTheReferralCode() {
        val p = profile(dashboard(login()))
        p.binding!!.invitefriend.performClick()
        val invite = follow(p.requireActivity(), InviteFriendActivity::class.java)
        assertEquals("REF12", invite.binding.code.text.toString())
        invite.binding.copy.performClick()
        assertEquals("REF12", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        invite.binding.share.performClick()
        val chooser = shadowOf(invite).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("REF12"))
    }

    @Test
    fun aReferralMadeAtSignUpShowsInMyReferralsWithTheTotal() {
        register("9341100003")
        val intent = login("9341100003", "pass1234")
        // The second customer signs up with the code that SharedHelper holds after the first
        // customer's login.
        register("9341100004", SharedHelper(app).referCode)
        val p = profile(dashboard(intent))
        p.binding!!.myreferrals.performClick()
        val refs = follow(p.requireActivity(), MyReferralsActivity::class.java)
        // The first customer's referrals then list exactly that one sign-up, with a total ending
        // in 50.00.
        settle { rows(refs.binding.referRecycler) == 1 }
        assertTrue(refs.binding.total.text.endsWith("50.00"))
        lay(refs.binding.referRecycler)
        assertTrue(refs.binding.referRecycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.name).text.contains("9341100004"))
    }

    /**
     * A new customer's wallet starts at 0.00. Adding credit goes through the payment library's
     * checkout, and success raises the balance.
     */
    @Test
    fun walletRefusesAnEmptyOrZeroAmountAndAddedCreditShowsInTheBalance() {
        register("9341100005")
        val p = profile(dashboard(login("9341100005", "pass1234")))
        p.binding!!.mywallet.performClick()
        val wallet = follow(p.requireActivity(), MyWalletActivity::class.java)
        settle { wallet.binding.balance.text.endsWith("0.00") }
        for (amount in listOf("", "0")) {
            wallet.binding.amount.setText(amount)
            wallet.binding.add.performClick()
            // Peeking checks that neither an empty field nor "0" starts any activity, without
            // consuming anything.
            assertNull(shadowOf(wallet).peekNextStartedActivity())
        }
        wallet.binding.amount.setText("150")
        wallet.binding.add.performClick()
        settle { shadowOf(wallet).peekNextStartedActivity() != null }
        // 150 opens the payment library's CheckoutActivity.
        assertEquals("com.razorpay.CheckoutActivity", shadowOf(wallet).nextStartedActivity.component!!.className)
        // Success is delivered by calling the activity's callback directly with a payment id,
        // after which the balance must read 150.00.
        wallet.onPaymentSuccess("pay_test_150", PaymentData())
        settle { wallet.binding.balance.text.endsWith("150.00") }
    }

    /**
     * The shop's first coupon row starts with its code, and copy puts just the code on the
     * clipboard.
     */
    @Test
    fun couponsListTheShopsCouponsAndCopyACode() {
        val p = profile(dashboard(login()))
        p.binding!!.coupons.performClick()
        val coupons = follow(p.requireActivity(), CouponsActivity::class.java)
        val rv = coupons.binding.couponRecycler
        settle { rows(rv) > 0 }
        lay(rv)
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.findViewById<TextView>(R.id.text).text.startsWith("SAVE50"))
        row.findViewById<View>(R.id.copy).performClick()
        assertEquals("SAVE50", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
    }

    /**
     * Reaches FeedbackFragment by choosing More on the first bar and then the terms item on the
     * second.
     */
    @Test
    fun feedbackIsRefusedEmptyAndSent() {
        val dash = dashboard(login())
        dash.binding.bottomNavigationMain1.selectedItemId = R.id.more
        dash.binding.bottomNavigationMain2.selectedItemId = R.id.terms
        val f = top<FeedbackFragment>(dash)
        f.binding!!.submit.performClick()
        // An empty submit sets the please_enter_feedback error on the text field.
        assertEquals(app.getString(R.string.please_enter_feedback), f.binding!!.filledTextField1.error)
        f.binding!!.feedback.setText("Fresh vegetables, quick delivery")
        f.binding!!.submit.performClick()
        // Sent feedback clears the input.
        settle { f.binding!!.feedback.text.isNullOrEmpty() }
    }

    @Test
    fun infoPagesShowTheShopsContent() {
        val dash = dashboard()
        val pages = mapOf(
            R.id.about to "family grocery shop", R.id.privacy to "only to deliver", R.id.contact to "Green Basket T Nagar",
            R.id.refund to "refunded to your wallet", R.id.terms to "Prices and stock", R.id.shipping to "time slot"
        )
        for ((item, text) in pages) {
            // About sits on the first bottom bar. Every other page is reached by choosing More and
            // then the item on the second bar.
            if (item == R.id.about) dash.binding.bottomNavigationMain1.selectedItemId = item
            else {
                dash.binding.bottomNavigationMain1.selectedItemId = R.id.more
                dash.binding.bottomNavigationMain2.selectedItemId = item
            }
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // The page on screen is taken from the last entry of the Dashboard's fragArray.
            val shown = dash.fragArray.last().fragment.requireView()
            val texts = ArrayList<String>()
            // Collects the text of every TextView in the tree, depth first. Buttons and EditTexts
            // count because they extend TextView.
            fun walk(v: View) { if (v is TextView) texts.add(v.text.toString()); if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
            walk(shown)
            // Passes when any collected text contains the page's expected snippet, and the failure
            // message names the fragment shown.
            assertTrue("$text on ${dash.fragArray.last().fragment}", texts.any { it.contains(text) })
        }
    }

    @Test
    fun whatsAppBubbleOpensTheChatOrSaysItIsNotInstalled() {
        val dash = dashboard()
        tap(dash.binding.whats)
        // Without the package installed, the bubble only shows a toast.
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast())
        // Once ShadowPackageManager knows the package, the same tap starts an intent addressed to
        // it, with a send link holding the shop's number.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        tap(dash.binding.whats)
        val chat = shadowOf(dash).nextStartedActivity
        assertEquals("https://api.whatsapp.com/send?phone=919840000044", chat.dataString)
        assertEquals("com.whatsapp", chat.`package`)
    }
}
