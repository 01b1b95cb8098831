/*
 * Runs the launch screen: it fixes the theme and light mode, stores the base URL and id, then
 * plays an entry animation. When the animation ends, a first launch (isInstallFirst false) asks
 * for all permissions; otherwise it goes straight to proceed(). A permission result with code 200
 * leads to gps(), which either asks the user to enable GPS or proceeds. The GPS dialog's result
 * also calls proceed(). proceed() then checks the network and routes to onboarding, branch
 * selection or the dashboard.
 */
package com.calvato.evvaniya.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.ActivitySplashBinding
import com.calvato.evvaniya.interface_.AnimationCallBack
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.GpsUtils
import com.calvato.evvaniya.utils.NetworkUtils
import com.calvato.evvaniya.utils.UiUtils

class SplashActivity : BaseActivity() {

  private var isEnd = false;
  lateinit var binding: ActivitySplashBinding;

  override fun onCreate(savedInstanceState: Bundle?) {
    // The theme and night mode are set before super.onCreate so that they apply when the layout is
    // inflated.
    setTheme(R.style.Theme_Youregrocery)
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    super.onCreate(savedInstanceState)
    binding = ActivitySplashBinding.inflate(layoutInflater)
    setContentView(binding.root)
    sharedHelper = SharedHelper(this)
    // Base URL and id are overwritten on every launch; the setting evvaniya.base_url can point the URL elsewhere.
    sharedHelper.baseurl = System.getProperty("evvaniya.base_url", "https://shop-backend.example/backend/api/")
    sharedHelper.baseId = 44
    // The status bar is tinted only when a colour is stored, so an empty string never reaches
    // notificationBar.
    if(sharedHelper.primaryColor.isNotEmpty()) UiUtils.notificationBar(this, sharedHelper.primaryColor, null)
    UiUtils.animationWithCallback(this, binding.root, R.anim.screen_in, object : AnimationCallBack {
      override fun onAnimationStart() {

      }

      override fun onAnimationEnd() {
        // The permission request's answer arrives in onRequestPermissionsResult, which drives the
        // rest of the flow.
        if (!sharedHelper.isInstallFirst)
          BaseUtils.permissionsEnableRequest(this@SplashActivity, "all")
        else proceed()
      }

      override fun onAnimationRepeat() {

      }

    })


  }

  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<String>, grantResults: IntArray,
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    Log.d("xcbnc", "" + requestCode)
    // Only request code 200 is handled. An empty grantResults array, which Android delivers when
    // the request is interrupted, triggers no navigation.
    if (requestCode == 200) {
      if (grantResults.isNotEmpty()) {
        // The GPS step follows whether or not the permissions were granted.
        if (BaseUtils.grantResults(grantResults)) {
          gps()
        } else {
          gps()
        }
      }
    }
  }

  /**
   * If GPS is off, a request to turn it on is made and its answer comes back through
   * onActivityResult; otherwise navigation happens at once.
   */
  private fun gps() {
    if (!BaseUtils.isGpsEnabled(this@SplashActivity))
      BaseUtils.gpsEnableRequest(this@SplashActivity)
    else proceed()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    Log.d("xcbnc", "" + requestCode)
    when (requestCode) {
      // The screen moves on once the GPS dialog returns, whatever the user chose.
      GpsUtils.GPS_REQUEST -> {
        if (!BaseUtils.isGpsEnabled(this)) proceed()
        else proceed()
      }
    }
  }

  fun proceed() {
    // When offline, a dialog is shown and nothing navigates; shopId 0 leads to the onboarding until
    // a first branch is picked (isInstallFirst), then to BranchActivity; anything else to the dashboard.
    if (isValid()) {
      if (sharedHelper.shopId == 0) BaseUtils.startActivity(this, if (sharedHelper.isInstallFirst) BranchActivity() else WelcomeActivity(), null, true)
      else BaseUtils.startDashboardActivity(this, false, "")
    }
  }

  /**
   * Only a missing network connection returns false; the permission and GPS checks do not block
   * navigation.
   */
  private fun isValid(): Boolean {
    if (!NetworkUtils.isNetworkConnected(this)) {
      NetworkUtils.noNetworkDialog(this)
      return false
    } else if (!BaseUtils.isPermissionsEnabled(this, "all")) {
      return true
    }
    BaseUtils.isGpsEnabled(this)
    return true
  }

  override fun onResume() {
    super.onResume()
    // The flag is cleared before proceed() so that later resumes do not navigate again.
    if (isEnd) {
      isEnd = false
      proceed()
    }
  }

}
