package com.calvato.evvaniya.activity

import android.os.Bundle
import android.widget.Toast
import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.ActivityChangePasswordBinding
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * Sets a new password for the "mobile" extra (the forgotten-password path) or, without it, for
 * the logged-in account.
 */
class ChangePasswordActivity : BaseActivity() {
    lateinit var binding: ActivityChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listener()
    }

    fun listener() {
        UiUtils.relativeLayoutBgColor(binding.top, sharedHelper.primaryColor, null)
        UiUtils.notificationBar(this, sharedHelper.primaryColor, null)
        UiUtils.editTextColor(binding.passwordTextField, sharedHelper.primaryColor, null)
        UiUtils.editTextColor(binding.cpasswordTextField, sharedHelper.primaryColor, null)
        UiUtils.buttonBgColor(binding.submit, sharedHelper.primaryColor, null)
        binding.back.setOnClickListener { finish() }

        binding.submit.setOnClickListener {
            if (isValidInputs()) {
                DialogUtils.showLoader(this)
                viewModel.resetPassword(
                    this,
                    intent.getStringExtra("mobile") ?: sharedHelper.mobileNumber,
                    binding.password.text.toString(),
                    binding.confpassword.text.toString()
                ).observe(this) {
                    DialogUtils.dismissLoader()
                    if (it != null && it.error != null) if (it.error!!) {
                        UiUtils.showSnack(binding.root, it.message!!)
                    } else {
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            }
        }
    }

    private fun isValidInputs(): Boolean {
        val message = when {
            binding.password.text!!.isEmpty() -> R.string.please_enter_password
            binding.confpassword.text!!.isEmpty() -> R.string.please_enter_confirm_password
            binding.password.text.toString().trim() != binding.confpassword.text.toString().trim() ->
                R.string.password_and_confirm_password_does_not_match
            else -> return true
        }
        UiUtils.showSnack(binding.root, getString(message))
        return false
    }
}
