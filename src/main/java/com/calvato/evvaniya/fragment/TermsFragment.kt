/*
 * Builds the terms and conditions screen each time its view is created. The stored primary colour
 * tints the header, the hosting activity fills in its badges and search field, and the shop's
 * stored terms are rendered from HTML into the body.
 */
package com.calvato.evvaniya.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.databinding.FragmentTermsBinding
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * The guests' terms and conditions page, from the stored shop details (HTML).
 */
class TermsFragment : Fragment() {
    /**
     * Assigned in onCreateView. It is read with !!, so every use assumes the view has been
     * created.
     */
    var binding: FragmentTermsBinding? = null
    var sharedHelper: SharedHelper? = null
    var dashBoardActivity: DashBoardActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTermsBinding.inflate(inflater, container, false)
        sharedHelper = SharedHelper(requireContext())
        // Requires a DashBoardActivity host, because updateBadges and searchTopLoad are called on
        // it below.
        dashBoardActivity = activity as DashBoardActivity?
        UiUtils.relativeLayoutBgColor(binding!!.header.linear, sharedHelper!!.primaryColor, null)
        binding!!.header.name.visibility = View.VISIBLE
        binding!!.header.name.text = getString(R.string.page_terms_conditions)
        dashBoardActivity!!.updateBadges(binding!!.header)
        dashBoardActivity!!.searchTopLoad(binding!!.header.searchHome)
        // The stored terms pass through nullCheckerStr before fromHtml. Legacy mode separates
        // block elements with blank lines.
        binding!!.terms.text = HtmlCompat.fromHtml(BaseUtils.nullCheckerStr(sharedHelper!!.shopWebData.terms_conditions), HtmlCompat.FROM_HTML_MODE_LEGACY)
        return binding!!.root
    }
}
