/*
 * Signs a user in by mobile number and password, by one-time code, or sends them to sign-up or
 * password reset. A password login goes through the view model, then checks the account type and
 * whether a pending cart id is saved. With a pending cart, the cart is updated before the session
 * is saved and the dashboard opened. The shared helper keeps the session and the pending cart id,
 * and saveLoginData writes the session into it. The viewModel and sharedHelper must be assigned in
 * onCreate before listener() runs, because every click handler uses them.
 */
package com.calvato.evvaniya.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.ActivityLoginBinding
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.responses.LoginResponse
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.session.TempSingleton
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils

class LoginActivity : BaseActivity() {
    /**
     * Set in onCreate before anything reads it; every view lookup in this class goes through it.
     */
    lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // viewModel and sharedHelper are inherited fields; listener() on the next lines reads
        // both, so they must be assigned first.
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        sharedHelper = SharedHelper(this)
        listener()
    }

    fun listener() {
        // Back link, sign-up link, login button, status bar and both input fields are tinted with
        // the stored primary colour.
        UiUtils.textViewTextColor(binding.back, SharedHelper(binding.back.context).primaryColor, null)
        UiUtils.setTextViewDrawableColor(binding.back, SharedHelper(binding.back.context).primaryColor, null)
        UiUtils.textViewTextColor(binding.signup,SharedHelper(binding.signup.context).primaryColor, null)
        UiUtils.buttonBgColor(binding.login, SharedHelper(binding.login.context).primaryColor,null)
        UiUtils.notificationBar(this,sharedHelper.primaryColor, null)
        UiUtils.editTextColor(binding.mobileTextField,sharedHelper.primaryColor, null)
        UiUtils.editTextColor(binding.passwordTextField,sharedHelper.primaryColor, null)

        binding.back.setOnClickListener { onBackPressed() }

        binding.signup.setOnClickListener {
            startActivity(Intent(this, SignupActivity::class.java))
        }

        // Each tap that passes validation calls login again and attaches a fresh observer to what
        // it returns, bound to this activity's lifecycle.
        binding.login.setOnClickListener {
            if (isValidInputs()) {
                DialogUtils.showLoader(this)
                viewModel.login(
                    this,
                    binding.mobile.text.toString(),
                    binding.password.text.toString()
                )
                    .observe(this) { loginResponse ->
                        DialogUtils.dismissLoader()
                        // If the response or its error flag is null, the loader is dismissed and
                        // nothing else happens, so the user stays on this screen.
                        if (loginResponse != null && loginResponse.error != null)
                            if (loginResponse.error!!) {
                                UiUtils.showSnack(binding.root, loginResponse.message!!)
                            } else {
                                // Only accounts of user type 2 may sign in here
                                if (loginResponse.login_data!!.user_type == 2)
                                    // An empty cartIdTemp means no pending cart, so the session is
                                    // saved at once and the dashboard gets an empty extra.
                                    if (sharedHelper.cartIdTemp ==
                                    ""
                                ) {
                                    saveLoginData(loginResponse)
                                    BaseUtils.startDashboardActivity(this,
                                        true,
                                        ""
                                    )
                                } else {
                                    // A pending cart is attached to the account before continuing
                                    DialogUtils.showLoader(this)
                                    // If the cart update reports an error, saveLoginData is never
                                    // called, so the user stays logged out on this screen with the
                                    // message shown.
                                    viewModel.updateCart(
                                        this,
                                        loginResponse.login_data!!.id!!
                                    )
                                        .observe(this) {
                                            DialogUtils.dismissLoader()
                                            if (it != null && it.error != null) {
                                                if (it.error!!) {
                                                    UiUtils.showSnack(
                                                        binding.root, it.message!!
                                                    )
                                                } else {
                                                    saveLoginData(
                                                        loginResponse
                                                    )
                                                    // Cleared only after a successful update so a later
                                                    // login takes the plain path; the dashboard is told
                                                    // "is_cart" to show the cart.
                                                    sharedHelper.cartIdTemp = ""
                                                    BaseUtils.startDashboardActivity(
                                                        this,
                                                        true,
                                                        "is_cart"
                                                    )
                                                }
                                            }
                                        }
                                }
                                else
                                    UiUtils.showSnack(
                                        binding.root,
                                        getString(R.string.invalid_user)
                                    )
                            }
                    }
            }
        }

        binding.signinotp.setOnClickListener {
            // The code path needs only the mobile field to hold exactly 10 characters; the
            // password is not checked here.
            if (binding.mobile.text!!.isNotEmpty() && binding.mobile.length() == 10) {
                DialogUtils.showLoader(this)
                viewModel.loginViaOTP(
                    this,
                    binding.mobile.text.toString()
                )
                    .observe(this) {
                        DialogUtils.dismissLoader()
                        if (it != null && it.error != null) if (it.error!!) {
                            UiUtils.showSnack(binding.root, it.message!!)
                        } else {
                            // OtpActivity gets "login" as the page and the typed number to verify
                            // against.
                            startActivity(
                                Intent(this, OtpActivity::class.java)
                                    .putExtra("page", "login")
                                    .putExtra("mobile", binding.mobile.text.toString())
                            )
                        }
                    }
            } else
                UiUtils.showSnack(binding.root, getString(R.string.please_enter_mobile_no))
        }

        binding.forget.setOnClickListener {
            // Both branches open the same screen; the mobile extra is the typed text, or an empty
            // string when the field is blank.
            if (!binding.mobile.text.toString().isNullOrEmpty())
                startActivity(
                    Intent(
                        this,
                        ForgetPasswordActivity::class.java
                    )
                        .putExtra("mobile", binding.mobile.text.toString())
                )
            else
                startActivity(
                    Intent(
                        this,
                        ForgetPasswordActivity::class.java
                    )
                        .putExtra("mobile", "")
                )
        }
    }

    /**
     * Checks run in order and stop at the first failure with its own message; for example "12345"
     * passes the empty check, fails the length check at 5, and shows the valid-number message.
     */
    private fun isValidInputs(): Boolean {
        if (binding.mobile.text!!.isEmpty()) {
            UiUtils.showSnack(binding.root, getString(R.string.please_enter_mobile_no))
            return false
        } else if (binding.mobile.length() != 10) {
            UiUtils.showSnack(
                binding.root, getString(R.string.please_enter_valid_mobile_no)
            )
            return false
        } else if (binding.password.text!!.isEmpty()) {
            UiUtils.showSnack(binding.root, getString(R.string.please_enter_password))
            return false
        }
        return true
    }

    /**
     * Used both by the system back action and by the on-screen back link set in listener().
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}

/** Stores the logged-in session; LoginActivity and OtpActivity both end a log-in here. */
fun BaseActivity.saveLoginData(loginResponse: LoginResponse) {
    // Earlier temporary values are cleared before the new session is written.
    TempSingleton.clearAllValues()
    DialogUtils.showNotify(4,this)
    sharedHelper.loggedIn = true
    sharedHelper.token = loginResponse.token.toString()
    // id, name and mobile are force-unwrapped, so a response missing any of them throws here and
    // the remaining fields are not stored.
    sharedHelper.id = loginResponse.login_data!!.id!!
    sharedHelper.name = loginResponse.login_data!!.name!!
    sharedHelper.mobileNumber = loginResponse.login_data!!.mobile!!
    // The code is skipped when null or the literal text "null"; other non-numeric text makes toInt
    // throw.
    if (loginResponse.login_data!!.country_code != null && !loginResponse.login_data!!.country_code.equals("null")) {
        sharedHelper.countryCode = loginResponse.login_data!!.country_code!!.toInt()
    }
    if (loginResponse.login_data!!.email != null && !loginResponse.login_data!!.email.equals("null")) {
        sharedHelper.email = loginResponse.login_data!!.email!!
    }
    // Only the outer list is checked for emptiness; the refer code comes from the first entry of
    // its first inner list.
    if (loginResponse.referral != null && loginResponse.referral!!.isNotEmpty())
        sharedHelper.referCode = loginResponse.referral!![0][0].referral_code.toString()
}
