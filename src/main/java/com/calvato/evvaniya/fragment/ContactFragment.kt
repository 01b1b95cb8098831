/*
 * Builds the Contact page. It colours and titles the shared header and lets the dashboard activity
 * set its badges and search box. It then collects up to four lines from the stored shop details
 * and shows them joined by blank lines.
 */
package com.calvato.evvaniya.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.databinding.FragmentContactBinding
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * The guests' Contact page: the shop's name, location, mobile and WhatsApp number from the stored
 * shop details. Empty values leave their line out.
 */
class ContactFragment : Fragment() {
    var binding: FragmentContactBinding? = null
    var sharedHelper: SharedHelper? = null
    var dashBoardActivity: DashBoardActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContactBinding.inflate(inflater, container, false)
        sharedHelper = SharedHelper(requireContext())
        // The host has to be a DashBoardActivity; any other type makes this cast throw, and a null
        // activity fails at the first !! below.
        dashBoardActivity = activity as DashBoardActivity?
        UiUtils.relativeLayoutBgColor(binding!!.header.linear, sharedHelper!!.primaryColor, null)
        binding!!.header.name.visibility = View.VISIBLE
        binding!!.header.name.text = getString(R.string.page_contact_us)
        dashBoardActivity!!.updateBadges(binding!!.header)
        dashBoardActivity!!.searchTopLoad(binding!!.header.searchHome)
        val web = sharedHelper!!.shopWebData
        val lines = ArrayList<String>()
        // The order of these four checks fixes the display order: name, location, mobile,
        // WhatsApp; only the last two get a label prefix.
        BaseUtils.nullCheckerStr(web.shopper.name).let { if (it.isNotEmpty()) lines.add(it) }
        BaseUtils.nullCheckerStr(web.shopper.location).let { if (it.isNotEmpty()) lines.add(it) }
        BaseUtils.nullCheckerStr(web.shopper.mobile).let { if (it.isNotEmpty()) lines.add(getString(R.string.contact_mobile) + " : " + it) }
        BaseUtils.nullCheckerStr(web.whatsapp_code).let { if (it.isNotEmpty()) lines.add(getString(R.string.contact_whatsapp) + " : " + it) }
        // Example: with only the name "Shop A" and the mobile "98" set, the text is "Shop A", a
        // blank line, then the mobile label, " : " and "98"; with nothing set it is empty.
        binding!!.contact.text = lines.joinToString("\n\n")
        return binding!!.root
    }
}
