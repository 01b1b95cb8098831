/*
 * Walks log-in, OTP log-in, sign-up, password recovery, password change and log-out through their
 * screens under Robolectric, starting from a guest Dashboard whose login item opens LoginActivity.
 * Users are created through ViewModel calls in newUser. The tests then click through
 * LoginActivity, OtpActivity, SignupActivity, ForgetPasswordActivity and ChangePasswordActivity,
 * moving between them with follow, which waits for each started intent and launches it. The
 * SharedHelper from Backend.point in setUp is the session the screens write to, so assertions read
 * login state, token, mobile and referral code from it. Refusals are checked through the snackbar
 * texts that snacks gathers from an activity's window.
 */
package com.calvato.evvaniya

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calvato.evvaniya.activity.ChangePasswordActivity
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.activity.ForgetPasswordActivity
import com.calvato.evvaniya.activity.LoginActivity
import com.calvato.evvaniya.activity.OtpActivity
import com.calvato.evvaniya.activity.SignupActivity
import com.calvato.evvaniya.fragment.BasketFragment
import com.calvato.evvaniya.fragment.ProfileFragment
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.session.SharedHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Log in, OTP log-in, sign-up, forgotten and changed password and log out, from the Dashboard's login item. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The session store from Backend.point, replaced before each test.
     */
    private lateinit var helper: SharedHelper

    @Before
    fun setUp() {
        helper = Backend.point(app, shopId = 45)
    }

    @Test
    fun loginMergesTheGuestCartAndOpensTheBasket() {
        val mobile = newUser("7012340001", "first123")
        // Adds an item to the cart as a guest and stores its cart id in cartIdTemp, the way a
        // guest cart is held.
        val added = ViewModel(app).addToCart(app, 1, 501, 101).await()
        helper.cartIdTemp = added.addcart_data!!.cart_id.toString()

        val login = openLogin()
        login.binding.mobile.setText(mobile)
        login.binding.password.setText("first123")
        login.binding.login.performClick()
        val dash = follow(login, DashBoardActivity::class.java)

        assertTrue(helper.loggedIn)
        assertTrue(helper.token!!.isNotEmpty())
        assertEquals(mobile, helper.mobileNumber)
        // After log-in, the guest cart id is cleared and its one item shows in the basket.
        assertEquals("", helper.cartIdTemp)
        // Item 3 of the first bar is titled profile once logged in. The logout test checks that it
        // returns to menu_login for a guest.
        assertEquals(app.getString(R.string.profile), dash.binding.bottomNavigationMain1.menu.getItem(3).title)
        settle { basket(dash)?.binding?.itemCountTxt?.text == "1 " + app.getString(R.string.item) }
    }

    @Test
    fun loginRefusesAShortMobileAndShowsTheServersWrongPasswordMessage() {
        val login = openLogin()
        // Empty fields are refused with the enter-mobile message.
        login.binding.login.performClick()
        settle { app.getString(R.string.please_enter_mobile_no) in snacks(login) }
        // A five-digit mobile is refused with the valid-mobile message.
        login.binding.mobile.setText("98765")
        login.binding.password.setText("secret123")
        login.binding.login.performClick()
        settle { app.getString(R.string.please_enter_valid_mobile_no) in snacks(login) }

        login.binding.mobile.setText("9876543210")
        login.binding.password.setText("wrong-one")
        login.binding.login.performClick()
        // A wrong password shows the server's message as sent, and the session stays logged out.
        settle { "Invalid mobile number or password" in snacks(login) }
        assertFalse(helper.loggedIn)
    }

    @Test
    fun otpLoginAcceptsTheResentOtpAfterRefusingAWrongOne() {
        val mobile = newUser("7012340002", "second123")
        val login = openLogin()
        login.binding.mobile.setText(mobile)
        login.binding.signinotp.performClick()
        val otpScreen = follow(login, OtpActivity::class.java)
        val first = Backend.server.lastOtp(mobile)

        // Picks a code that cannot equal the one sent: "1111" when the sent code is "0000",
        // otherwise "0000".
        otpScreen.binding.otp.setText(if (first == "0000") "1111" else "0000")
        otpScreen.binding.verify.performClick()
        settle { "Invalid OTP" in snacks(otpScreen) }
        otpScreen.binding.resend.performClick()
        settle { "OTP sent again" in snacks(otpScreen) }
        // Resend issues a new code, and lastOtp returns that one.
        otpScreen.binding.otp.setText(Backend.server.lastOtp(mobile))
        otpScreen.binding.verify.performClick()
        follow(otpScreen, DashBoardActivity::class.java)

        assertTrue(helper.loggedIn)
        assertEquals(mobile, helper.mobileNumber)
        // The profile call succeeding shows that the token stored by OTP log-in is accepted.
        assertEquals(false, ViewModel(app).getProfile(app).await().error)
    }

    @Test
    fun signupWithAReferralCodeIsVerifiedByOtpAndLoggedIn() {
        val login = openLogin()
        login.binding.signup.performClick()
        val signup = follow(login, SignupActivity::class.java)
        signup.binding.name.setText("Meena")
        signup.binding.mobile.setText("9876543210")
        signup.binding.password.setText("meena123")
        signup.binding.confpassword.setText("meena123")
        signup.binding.location.setText("Chennai")
        signup.binding.refercode.setText("REF12")
        signup.binding.signup.performClick()
        // The mobile entered first belongs to the default customer used elsewhere, so the server
        // refuses it as taken.
        settle { "The mobile has already been taken." in snacks(signup) }

        signup.binding.mobile.setText("7012340003")
        signup.binding.signup.performClick()
        val otpScreen = follow(signup, OtpActivity::class.java)
        otpScreen.binding.otp.setText(Backend.server.lastOtp("7012340003"))
        otpScreen.binding.verify.performClick()
        follow(otpScreen, DashBoardActivity::class.java)

        assertTrue(helper.loggedIn)
        assertEquals("Meena", helper.name)
        // The new customer receives a code of its own starting with REF, not the code typed at
        // sign-up.
        assertTrue(helper.referCode.startsWith("REF"))
        assertNotEquals("REF12", helper.referCode)
    }

    @Test
    fun forgottenPasswordIsReplacedThroughAnOtp() {
        val mobile = newUser("7012340004", "old12345")
        val login = openLogin()
        login.binding.mobile.setText(mobile)
        login.binding.forget.performClick()
        val forget = follow(login, ForgetPasswordActivity::class.java)
        // The mobile typed on the login screen is carried over to the forgotten-password screen.
        assertEquals(mobile, forget.binding.mobile.text.toString())
        forget.binding.send.performClick()
        val otpScreen = follow(forget, OtpActivity::class.java)
        otpScreen.binding.otp.setText(Backend.server.lastOtp(mobile))
        otpScreen.binding.verify.performClick()
        val change = follow(otpScreen, ChangePasswordActivity::class.java)
        change.binding.password.setText("new12345")
        change.binding.confpassword.setText("new12345")
        change.binding.submit.performClick()
        settle { change.isFinishing }

        // After the reset, the old password is refused and the new one is accepted.
        assertEquals(true, ViewModel(app).login(app, mobile, "old12345").await().error)
        assertEquals(false, ViewModel(app).login(app, mobile, "new12345").await().error)
    }

    @Test
    fun passwordIsChangedFromTheProfile() {
        val mobile = newUser("7012340005", "old12345")
        val profile = profileOf(loggedInDashboard(mobile, "old12345"))
        profile.binding!!.changepassword.performClick()
        val change = follow(profile.requireActivity(), ChangePasswordActivity::class.java)
        change.binding.password.setText("new12345")
        change.binding.confpassword.setText("new12345")
        change.binding.submit.performClick()
        settle { change.isFinishing }

        // The session still works after the change, while only the new password logs in.
        assertEquals(false, ViewModel(app).getProfile(app).await().error)
        assertEquals(true, ViewModel(app).login(app, mobile, "old12345").await().error)
        assertEquals(false, ViewModel(app).login(app, mobile, "new12345").await().error)
    }

    @Test
    fun logoutFromTheProfileRestartsTheDashboardAsAGuest() {
        val mobile = newUser("7012340006", "third123")
        val dash = loggedInDashboard(mobile, "third123")
        profileOf(dash).binding!!.logout.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Log-out starts a fresh Dashboard, which must show the guest login item.
        val guest = follow(dash, DashBoardActivity::class.java)

        assertFalse(helper.loggedIn)
        assertEquals("", helper.token)
        assertEquals("", helper.mobileNumber)
        assertEquals(app.getString(R.string.menu_login), guest.binding.bottomNavigationMain1.menu.getItem(3).title)
    }

    /** Registers and verifies [mobile] (the sign-up job's requests), leaving the app a guest. */
    private fun newUser(mobile: String, password: String): String {
        val vm = ViewModel(app)
        // The email is left empty, the location is fixed, and no referral code is given.
        assertEquals(false, vm.register(app, "User $mobile", "", mobile, password, password, "Chennai", "").await().error)
        assertEquals(false, vm.verifyOTP(app, "signup", mobile, Backend.server.lastOtp(mobile)).await().error)
        return mobile
    }

    private fun openLogin(): LoginActivity {
        // A guest Dashboard whose login item starts LoginActivity.
        val dash = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        dash.binding.bottomNavigationMain1.findViewById<View>(R.id.login).performClick()
        return follow(dash, LoginActivity::class.java)
    }

    private fun loggedInDashboard(mobile: String, password: String): DashBoardActivity {
        val login = openLogin()
        login.binding.mobile.setText(mobile)
        login.binding.password.setText(password)
        login.binding.login.performClick()
        return follow(login, DashBoardActivity::class.java)
    }

    private fun profileOf(dash: DashBoardActivity): ProfileFragment {
        // For a logged-in session the login item brings up ProfileFragment. A non-null binding
        // picks the instance whose view exists.
        dash.binding.bottomNavigationMain1.findViewById<View>(R.id.login).performClick()
        var profile: ProfileFragment? = null
        settle { profile = dash.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull { it.binding != null }; profile != null }
        return profile!!
    }

    /**
     * The first BasketFragment held by the manager, or null before one is added.
     */
    private fun basket(dash: DashBoardActivity) =
        dash.supportFragmentManager.fragments.filterIsInstance<BasketFragment>().firstOrNull()

    /** Waits for [from] to start [cls] and launches it with that intent. */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        var intent: Intent? = null
        // Each poll takes the next started intent off the queue. A matching intent is kept, and
        // the ?: fallback stops a later poll that finds nothing from erasing it, while intents for
        // other activities are dropped.
        settle { intent = shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == cls.name } ?: intent; intent != null }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Texts of the snackbars shown on [activity]. */
    private fun snacks(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(v: View) {
            // Material's snackbar_text id marks the message view inside every Snackbar on the
            // decor view.
            if (v.id == com.google.android.material.R.id.snackbar_text) texts += (v as TextView).text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
