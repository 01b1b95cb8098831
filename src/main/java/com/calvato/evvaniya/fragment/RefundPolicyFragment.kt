/*
 * Shows the refund policy page. The shared header gets the shop's primary colour and its title,
 * and the dashboard activity sets its badges and search box. The stored refund_policy HTML is then
 * rendered into the text view.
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
import com.calvato.evvaniya.databinding.FragmentRefundPolicyBinding
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * The guests' refund policy page, from the stored shop details (HTML).
 */
class RefundPolicyFragment : Fragment() {
    var binding: FragmentRefundPolicyBinding? = null
    var sharedHelper: SharedHelper? = null
    var dashBoardActivity: DashBoardActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRefundPolicyBinding.inflate(inflater, container, false)
        sharedHelper = SharedHelper(requireContext())
        // The host must be a DashBoardActivity: another type fails this cast, and no host fails at
        // the next !!.
        dashBoardActivity = activity as DashBoardActivity?
        UiUtils.relativeLayoutBgColor(binding!!.header.linear, sharedHelper!!.primaryColor, null)
        binding!!.header.name.visibility = View.VISIBLE
        binding!!.header.name.text = getString(R.string.page_refund_policy)
        dashBoardActivity!!.updateBadges(binding!!.header)
        dashBoardActivity!!.searchTopLoad(binding!!.header.searchHome)
        // FROM_HTML_MODE_LEGACY puts blank lines between block-level elements such as paragraphs;
        // the result is a styled Spanned, not plain text.
        binding!!.refund.text = HtmlCompat.fromHtml(BaseUtils.nullCheckerStr(sharedHelper!!.shopWebData.refund_policy), HtmlCompat.FROM_HTML_MODE_LEGACY)
        return binding!!.root
    }
}
