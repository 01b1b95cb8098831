/*
 * Runs the sign-up screen: it tints the back and sign-in links, the sign-up button, the status bar
 * and every input with the stored primary colour, then wires the three clicks. Sign-up runs the
 * checks in isValidInputs, shows a loader and observes the result of viewModel.register. On
 * success it keeps the password and mobile in the TempSingleton instance and opens OtpActivity
 * with page "signup" and the mobile number. The inherited viewModel and sharedHelper fields must
 * be assigned in onCreate before listener() runs, because the tinting reads
 * sharedHelper.primaryColor.
 */
package com.calvato.evvaniya.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.ActivitySignupBinding
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.session.TempSingleton
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils

class SignupActivity : BaseActivity() {

  lateinit var binding: ActivitySignupBinding;

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivitySignupBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Both inherited fields are set here, ahead of listener(), which reads sharedHelper.
    viewModel = ViewModelProvider(this)[ViewModel::class.java]
    sharedHelper = SharedHelper(this)
    listener()
  }

  fun listener() {
    UiUtils.textViewTextColor(binding.back, sharedHelper.primaryColor, null)
    UiUtils.setTextViewDrawableColor(binding.back, sharedHelper.primaryColor, null)
    UiUtils.textViewTextColor(binding.signin, sharedHelper.primaryColor, null)
    UiUtils.buttonBgColor(binding.signup, sharedHelper.primaryColor, null)
    UiUtils.notificationBar(this, sharedHelper.primaryColor, null)
    UiUtils.editTextColor(binding.nameTextField, sharedHelper.primaryColor, null)
    UiUtils.editTextColor(binding.mobileTextField, sharedHelper.primaryColor, null)
    UiUtils.editTextColor(binding.emailTextField, sharedHelper.primaryColor, null)
    UiUtils.editTextColor(binding.passwordTextField, sharedHelper.primaryColor, null)
    UiUtils.editTextColor(binding.cpasswordTextField, sharedHelper.primaryColor, null)
    UiUtils.editTextColor(binding.rcodeTextField, sharedHelper.primaryColor, null)
    UiUtils.editTextColor(binding.locationTextField, sharedHelper.primaryColor, null)
    // Back and sign-in both just close this screen, returning to whatever activity launched it.
    binding.back.setOnClickListener { finish() }
    binding.signin.setOnClickListener { finish() }
    binding.signup.setOnClickListener {
      if (isValidInputs()) {
        DialogUtils.showLoader(this)
        // The fields go to register in the order name, mail, mobile, password, confirm password,
        // location, refer code; the password fields are sent untrimmed.
        viewModel.register(this,
          binding.name.text.toString(),
          binding.mail.text.toString(),
          binding.mobile.text.toString(),
          binding.password.text.toString(),
          binding.confpassword.text.toString(),
          binding.location.text.toString(),
          binding.refercode.text.toString(),
        ).observe(this) {
          // The loader is hidden on every emission, before the result is inspected, so both error
          // and success clear it.
          DialogUtils.dismissLoader()
          // A null response or a null error flag does nothing beyond hiding the loader; error true
          // shows the server message, and false counts as success.
          it?.error?.let { error ->
            if (error) UiUtils.showSnack(binding.root, it.message!!)
            else {
              TempSingleton.getInstance().password = binding.password.text.toString()
              TempSingleton.getInstance().mobile = binding.mobile.text.toString()
              startActivity(Intent(this, OtpActivity::class.java)
               .putExtra("page", "signup")
                .putExtra("mobile", binding.mobile.text.toString()))
            }
          };
        }
      }
    }
  }

  /**
   * Runs the checks in a fixed order, and the first failure shows its message and returns false;
   * for example, a filled name with an empty password reports only the password, whatever the
   * mobile holds. Email and refer code are never checked.
   */
  private fun isValidInputs(): Boolean {
    when {
      binding.name.text!!.isEmpty() -> {
        UiUtils.showSnack(binding.root, getString(R.string.please_enter_name))
        return false
      }
      binding.password.text!!.isEmpty() -> {
        UiUtils.showSnack(
          binding.root,
          getString(R.string.please_enter_password)
        )
        return false
      }
      binding.confpassword.text!!.isEmpty() -> {
        UiUtils.showSnack(
          binding.root,
          getString(R.string.please_enter_confirm_password)
        )
        return false
      }
      binding.location.text!!.isEmpty() -> {
        UiUtils.showSnack(
          binding.root,
          getString(R.string.please_enter_location)
        )
        return false
      }
      binding.mobile.text!!.isEmpty() -> {
        UiUtils.showSnack(
          binding.root,
          getString(R.string.please_enter_mobile_no)
        )
        return false
      }
      // This counts raw characters, so "9876543210" passes while "+919876543210" (13 characters)
      // fails.
      binding.mobile.length() != 10 -> {
        UiUtils.showSnack(
          binding.root,
          getString(R.string.please_enter_valid_mobile_no)
        )
        return false
      }
      // Both sides are trimmed before comparing, so "abc " and "abc" count as a match.
      binding.password.text.toString()
        .trim() != binding.confpassword.text.toString().trim() -> {
        UiUtils.showSnack(
          binding.root,
          getString(R.string.password_and_confirm_password_does_not_match)
        )
        return false
      }
      else -> {
        return true
      }
    }
  }


}
