package com.calvato.evvaniya.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.ActivityOtpBinding
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.network.Api
import com.calvato.evvaniya.network.ApiInput
import com.calvato.evvaniya.network.LoginCallback
import com.calvato.evvaniya.network.UrlHelper
import com.calvato.evvaniya.responses.LoginResponse
import com.calvato.evvaniya.session.TempSingleton
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils
import org.json.JSONObject

/**
 * Verifies the OTP sent to the "mobile" extra. Page "login" is logged in by the verify answer,
 * "signup" then logs in with the password kept in TempSingleton; "forget" goes on to the new password.
 */
class OtpActivity : BaseActivity() {
    lateinit var binding: ActivityOtpBinding
    private var page = ""
    private var mobile = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        page = intent.getStringExtra("page") ?: ""
        mobile = intent.getStringExtra("mobile") ?: ""
        listener()
    }

    fun listener() {
        UiUtils.relativeLayoutBgColor(binding.top, sharedHelper.primaryColor, null)
        UiUtils.notificationBar(this, sharedHelper.primaryColor, null)
        UiUtils.editTextColor(binding.otpTextField, sharedHelper.primaryColor, null)
        UiUtils.buttonBgColor(binding.verify, sharedHelper.primaryColor, null)
        UiUtils.textViewTextColor(binding.resend, sharedHelper.primaryColor, null)
        binding.msg.text = getString(R.string.acts_otp_sent_to, mobile)
        binding.back.setOnClickListener { finish() }

        binding.verify.setOnClickListener {
            val otp = binding.otp.text.toString()
            if (otp.isEmpty()) {
                UiUtils.showSnack(binding.root, getString(R.string.acts_please_enter_otp))
                return@setOnClickListener
            }
            if (page == "login") return@setOnClickListener login(verifyLogin(otp))
            DialogUtils.showLoader(this)
            viewModel.verifyOTP(this, page, mobile, otp).observe(this) {
                DialogUtils.dismissLoader()
                if (it != null && it.error != null) if (it.error!!) {
                    UiUtils.showSnack(binding.root, it.message!!)
                } else if (page == "forget") {
                    startActivity(
                        Intent(this, ChangePasswordActivity::class.java).putExtra("mobile", mobile)
                    )
                    finish()
                } else {
                    // A sign-up is verified, then logged in with the password kept from SignupActivity.
                    login(viewModel.login(this, mobile, TempSingleton.getInstance().password.toString()))
                }
            }
        }

        binding.resend.setOnClickListener {
            DialogUtils.showLoader(this)
            viewModel.resendOTP(this, mobile).observe(this) {
                DialogUtils.dismissLoader()
                if (it?.message != null) UiUtils.showSnack(binding.root, it.message!!)
            }
        }
    }

    /** verifyotp answers an OTP log-in with a top-level token and user, which CommonResponse drops. */
    private fun verifyLogin(otp: String): LiveData<LoginResponse> {
        val data = MutableLiveData<LoginResponse>()
        val callback = LoginCallback(data)
        val input = ApiInput()
        input.context = this
        input.headers = HashMap()
        input.url = UrlHelper(this).VERIFYOTPREGISTER
        input.jsonObject = JSONObject().put("mobile", mobile).put("otp", otp)
        Api.postMethod(input, object : ApiResponseCallback by callback {
            override fun setResponseSuccess(jsonObject: JSONObject) =
                callback.setResponseSuccess(jsonObject.put("data", jsonObject.opt("user")))
        })
        return data
    }

    private fun login(response: LiveData<LoginResponse>) {
        DialogUtils.showLoader(this)
        response.observe(this) { loginResponse ->
            DialogUtils.dismissLoader()
            if (loginResponse != null && loginResponse.error != null) if (loginResponse.error!!) {
                UiUtils.showSnack(binding.root, loginResponse.message!!)
            } else if (loginResponse.login_data!!.user_type != 2) {
                UiUtils.showSnack(binding.root, getString(R.string.invalid_user))
            } else if (sharedHelper.cartIdTemp == "") {
                saveLoginData(loginResponse)
                BaseUtils.startDashboardActivity(this, true, "")
            } else {
                // As in LoginActivity, a guest cart is attached to the account before the session
                // is saved, and the Basket opens.
                DialogUtils.showLoader(this)
                viewModel.updateCart(this, loginResponse.login_data!!.id!!).observe(this) {
                    DialogUtils.dismissLoader()
                    if (it != null && it.error != null) if (it.error!!) {
                        UiUtils.showSnack(binding.root, it.message!!)
                    } else {
                        saveLoginData(loginResponse)
                        sharedHelper.cartIdTemp = ""
                        BaseUtils.startDashboardActivity(this, true, "is_cart")
                    }
                }
            }
        }
    }
}
