/*
 * Shows the onboarding pager with a row of five dot indicators beneath it. The dots are rebuilt on
 * every page change, with the current one in the shop colour. The change listener records the
 * selected page in currentPosition, which next() reads to advance by one. getStarted and skip both
 * open BranchActivity through BaseUtils.startActivity with the same arguments.
 */
package com.calvato.evvaniya.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.calvato.evvaniya.R
import com.calvato.evvaniya.adapter.WelcomeAdapter
import com.calvato.evvaniya.databinding.ActivityWelcomeBinding
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.UiUtils

class WelcomeActivity : BaseActivity() {
  private var viewPager: ViewPager? = null
  private var dotsLayout: LinearLayout? = null
  private var sliderAdapter: WelcomeAdapter? = null
  private var dots: Array<TextView?>? = arrayOfNulls(5)
  var animation: Animation? = null
  var currentPosition = 0
  lateinit var binding: ActivityWelcomeBinding;
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityWelcomeBinding.inflate(layoutInflater)
    setContentView(binding.root)
    viewPager = binding.slider
    dotsLayout = binding.dots
    sliderAdapter = WelcomeAdapter(this)
    viewPager!!.adapter = sliderAdapter
    UiUtils.notificationBar(this, sharedHelper.primaryColor, null)
    val getStartedBtn = binding.getStartedBtn
    UiUtils.buttonBgTint(getStartedBtn, sharedHelper.primaryColor, null)
    val skipBtn = binding.skipBtn
    UiUtils.buttonBgTint(skipBtn, sharedHelper.primaryColor, null)
    addDots(0)
    // The listener is attached after the first addDots(0), so page 0 is marked before any swipe.
    viewPager!!.addOnPageChangeListener(changeListener)
  }

  fun getStarted(view: View) {
    BaseUtils.startActivity(this, BranchActivity(), null, true)
  }

  fun skip(view: View) {
    BaseUtils.startActivity(this, BranchActivity(), null, true)
  }

  fun next(view: View) {
    // ViewPager clamps an out-of-range item, so on the last page this stays put. From page 2 it
    // selects page 3, and the listener then sets currentPosition to 3.
    viewPager!!.currentItem = currentPosition + 1
  }

  /**
   * The position must be below 5, since the array is always rebuilt at size five, whatever the
   * adapter's page count.
   */
  private fun addDots(position: Int) {
    dots = arrayOfNulls(5)
    // Old dots are removed first, so repeated calls never add more than five.
    dotsLayout!!.removeAllViews()
    for (i in dots!!.indices) {
      dots!![i] = TextView(this)
      dots!![i]!!.text = Html.fromHtml("&#8226;")
      dots!![i]!!.textSize = 35f
      dots!![i]!!.setTextColor(resources.getColor(R.color.grey,null))
      dotsLayout!!.addView(dots!![i])
    }
    if (dots!!.isNotEmpty()) {
      // Until a shop colour is stored (the first run), the theme's primary marks the page.
      dots!![position]!!.setTextColor(if (sharedHelper.primaryColor.isEmpty()) getColor(R.color.primary) else Color.parseColor(sharedHelper.primaryColor))
    }
  }

  /**
   * Only page selection matters here; the scroll callbacks are left empty.
   */
  private var changeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
      position: Int,
      positionOffset: Float,
      positionOffsetPixels: Int,
    ) {
    }

    override fun onPageSelected(position: Int) {
      addDots(position)
      currentPosition = position
    }

    override fun onPageScrollStateChanged(state: Int) {}
  }
}
