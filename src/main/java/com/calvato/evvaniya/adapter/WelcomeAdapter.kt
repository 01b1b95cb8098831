/*
 * A pager adapter that inflates each page fresh from slide_welcome and removes it on destroy, with
 * no view reuse. The page count comes from the titles array. texts must have at least as many
 * entries, because the same position indexes it. Each page shows the launcher icon, its title and
 * text, and a next button tinted with the primary colour.
 */
package com.calvato.evvaniya.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.SlideWelcomeBinding
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.UiUtils

/**
 * The five onboarding pages of WelcomeActivity, one per dot. Each page but the last has a next
 * button wired to WelcomeActivity.next through android:onClick, so the context must be the
 * activity.
 */
class WelcomeAdapter(var context: Context) : PagerAdapter() {

    private val titles = intArrayOf(
        R.string.welcome_title_1, R.string.welcome_title_2, R.string.welcome_title_3,
        R.string.welcome_title_4, R.string.welcome_title_5
    )
    private val texts = intArrayOf(
        R.string.welcome_text_1, R.string.welcome_text_2, R.string.welcome_text_3,
        R.string.welcome_text_4, R.string.welcome_text_5
    )

    override fun getCount(): Int {
        return titles.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page root returned by instantiateItem is the key object, so an identity comparison
        // is enough.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = SlideWelcomeBinding.inflate(LayoutInflater.from(context), container, false)
        binding.img.setImageResource(R.mipmap.ic_launcher)
        binding.title.text = context.getString(titles[position])
        binding.text.text = context.getString(texts[position])
        UiUtils.buttonBgTint(binding.next, SharedHelper(context).primaryColor, null)
        // The last index is 4 with five titles, and it hides the next button; pages 0 to 3 show
        // it.
        binding.next.visibility = if (position == titles.size - 1) View.GONE else View.VISIBLE
        // The view was inflated without attaching, so it must be added to the container here
        // before it is returned as the key.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the same root view that instantiateItem returned as the key.
        container.removeView(`object` as View)
    }
}
