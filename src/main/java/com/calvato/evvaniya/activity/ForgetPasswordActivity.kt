package com.calvato.evvaniya.activity

import android.content.Intent
import android.os.Bundle
import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.ActivityForgetPasswordBinding
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * Asks for the registered mobile (prefilled from the "mobile" extra), requests a reset OTP and
 * opens OtpActivity on page "forget".
 */
class ForgetPasswordActivity : BaseActivity() {
    lateinit var binding: ActivityForgetPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mobile.setText(intent.getStringExtra("mobile"))
        listener()
    }

    fun listener() {
        UiUtils.relativeLayoutBgColor(binding.top, sharedHelper.primaryColor, null)
        UiUtils.notificationBar(this, sharedHelper.primaryColor, null)
        UiUtils.editTextColor(binding.mobileTextField, sharedHelper.primaryColor, null)
        UiUtils.buttonBgColor(binding.send, sharedHelper.primaryColor, null)
        binding.back.setOnClickListener { finish() }

        binding.send.setOnClickListener {
            val mobile = binding.mobile.text.toString()
            if (mobile.isEmpty()) {
                UiUtils.showSnack(binding.root, getString(R.string.please_enter_mobile_no))
            } else if (mobile.length != 10) {
                UiUtils.showSnack(binding.root, getString(R.string.please_enter_valid_mobile_no))
            } else {
                DialogUtils.showLoader(this)
                viewModel.forgetPassword(this, mobile).observe(this) {
                    DialogUtils.dismissLoader()
                    if (it != null && it.error != null) if (it.error!!) {
                        UiUtils.showSnack(binding.root, it.message!!)
                    } else {
                        startActivity(
                            Intent(this, OtpActivity::class.java)
                                .putExtra("page", "forget")
                                .putExtra("mobile", mobile)
                        )
                        finish()
                    }
                }
            }
        }
    }
}
