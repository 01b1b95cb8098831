/*
 * Shows the signed-in user's profile screen inside the dashboard activity and sends each menu
 * entry to another screen. onCreateView inflates the binding, creates the view model and the
 * preferences helper, casts the host to DashBoardActivity, wires the click listeners, then starts
 * three server requests and fills in the wallet label. Each request shows the loader and dismisses
 * it when its LiveData emits. The profile request writes its fields both to the view and to
 * SharedHelper. The referral request writes only to SharedHelper. The wallet label is rebuilt from
 * the stored amount on creation and on every resume.
 */
package com.calvato.evvaniya.fragment

import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.ChangePasswordActivity
import com.calvato.evvaniya.activity.CouponsActivity
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.activity.DeliveryAddressActivity
import com.calvato.evvaniya.activity.InviteFriendActivity
import com.calvato.evvaniya.activity.MyReferralsActivity
import com.calvato.evvaniya.activity.MyWalletActivity
import com.calvato.evvaniya.databinding.FragmentProfileBinding
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * All four fields are null until onCreateView sets them, and every other method dereferences them
 * with !!. They must therefore run only after onCreateView.
 */
class ProfileFragment : Fragment() {
    var binding: FragmentProfileBinding? = null
    var viewModel: ViewModel? = null
    var sharedHelper: SharedHelper? = null

    var dashBoardActivity: DashBoardActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        val rootView: View = binding!!.root
        viewModel = ViewModelProvider(this).get(ViewModel::class.java)
        sharedHelper = SharedHelper(requireContext())
        // If the fragment is hosted by any other activity, this cast throws. If there is no
        // activity, the later !! calls on dashBoardActivity throw.
        dashBoardActivity = activity as DashBoardActivity?
        listener()
        binding!!.header.name.visibility=View.VISIBLE
        binding!!.header.name.text=getString(R.string.profile)
        dashBoardActivity!!.updateBadges(binding!!.header)

        // The observers use viewLifecycleOwner, so a response arriving after the view is destroyed
        // is not delivered.
        getProfile()
        getMyReferrals()
        getReward()
        walletUpdate()

        return rootView
    }

    fun listener() {
        // Paints the header background with the primary colour kept in preferences.
        UiUtils.relativeLayoutBgColor(binding!!.header.linear,sharedHelper!!.primaryColor,null)
        dashBoardActivity!!.searchTopLoad(binding!!.header.searchHome)
        binding!!.changepassword.setOnClickListener {
            startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))
        }
        binding!!.deliveryaddress.setOnClickListener {
            startActivity(Intent(requireContext(), DeliveryAddressActivity::class.java))
        }
        binding!!.invitefriend.setOnClickListener {
            startActivity(Intent(requireContext(), InviteFriendActivity::class.java))
        }
        binding!!.myreferrals.setOnClickListener {
            startActivity(Intent(requireContext(), MyReferralsActivity::class.java))
        }
        // This entry goes through the activity's moveWalletActivity(true), while the header wallet
        // icon below starts MyWalletActivity directly.
        binding!!.mywallet.setOnClickListener {
            dashBoardActivity!!.moveWalletActivity(true)
        }
        binding!!.header.wallet.walletframe.setOnClickListener {
            startActivity(Intent(requireContext(), MyWalletActivity::class.java))
        }
        // The header bell and the notification text row both open the same NotificationFragment
        // through addFragment with null and -1 arguments.
        binding!!.header.notification.notificationframe.setOnClickListener {
                dashBoardActivity!!.addFragment(NotificationFragment(), null, -1, -1)
        }
        binding!!.notificationTxt.setOnClickListener {
            dashBoardActivity!!.addFragment(NotificationFragment(), null, -1, -1)
        }
        binding!!.coupons.setOnClickListener {
            startActivity(Intent(requireContext(), CouponsActivity::class.java))
        }

        binding!!.logout.setOnClickListener {
            dashBoardActivity!!.logoutDialog()
        }
    }
    /**
     * Rebuilds the wallet label when the user comes back, so it reflects the amount currently
     * stored in preferences.
     */
    override fun onResume() {
        super.onResume()
        walletUpdate()
    }

    private fun walletUpdate() {
        // An empty string, "0" and "0.0" all show as a zero amount. Any other stored string is
        // printed verbatim, so "0.00" or "12.5" appear exactly as stored after the currency
        // symbol.
        val walletText =
            if (sharedHelper!!.walletAmount == "" || sharedHelper!!.walletAmount == "0" || sharedHelper!!.walletAmount == "0.0") {
                "${getString(R.string.wallet)} (" + Constants.Common.CURRENCY + "0)"
            } else {
                "${getString(R.string.wallet)} (" + Constants.Common.CURRENCY + "" + sharedHelper!!.walletAmount + ")"
            }
        binding!!.mywallet.text=walletText

    }

    /**
     * Only caches the referral total and updates no view. When error is true it stores "0.00".
     * When error is null the stored value is left unchanged. Otherwise it stores the total
     * formatted by UiUtils.formattedValues.
     */
    private fun getMyReferrals() {
        DialogUtils.showLoader(requireContext())
        viewModel?.getMyReferrals(requireContext())?.observe(viewLifecycleOwner) { it ->
            DialogUtils.dismissLoader()
            it?.let {
                it.error?.let { error -> if (error) sharedHelper!!.referralAmount = "0.00" else {
                    sharedHelper!!.referralAmount = UiUtils.formattedValues(it.total)
                } }
            }
        }
    }

    /**
     * Writes the reward label only when error is false. It reads total_avail from the first
     * element of data, which must then be non-null and non-empty. Otherwise the label keeps its
     * layout text.
     */
    private fun getReward() {
        DialogUtils.showLoader(requireContext())
        viewModel?.getReward(requireContext())?.observe(viewLifecycleOwner) { it ->
            DialogUtils.dismissLoader()
            it?.let {
                it.error?.let { error ->
                    if (!error){
                        binding!!.rpoint.text = "${getString(R.string.reward_points)} : ${it.data!![0].total_avail}"
                    }
                }
            }
        }
    }

    /**
     * On error the server message is shown in a snackbar. On success the first data element's user
     * supplies every value below, and each !! on that path throws if a value is missing.
     */
    private fun getProfile() {
        DialogUtils.showLoader(requireContext())
        viewModel?.getProfile(requireContext())?.observe(viewLifecycleOwner) { it ->
            DialogUtils.dismissLoader()
            it?.let {
                it.error?.let { error ->
                    if (error) {
                        UiUtils.showSnack(binding!!.root, it.message!!)
                    } else {
                        sharedHelper?.id = it.data!![0].user!!.id!!
                        // The string templates turn a null name or mobile into the text "null",
                        // both in preferences and on screen.
                        sharedHelper?.name = "${it.data!![0].user!!.name}"
                        sharedHelper?.mobileNumber = "${it.data!![0].user!!.mobile}"

                        binding!!.uname.text = "${it.data!![0].user!!.name}"
                        binding!!.umobile.text = "${it.data!![0].user!!.mobile}"

                        // A missing country code counts as none, as do an empty one and a literal
                        // "null" string; all store 0. Otherwise the code must parse as an integer,
                        // and the number gets a plus prefix: "44" and "7700900000" display as "+44
                        // 7700900000".
                        if(!it.data!![0].user!!.country_code.isNullOrEmpty() && !it.data!![0].user!!.country_code.equals("null")) {
                            sharedHelper?.countryCode = it.data!![0].user!!.country_code!!.toInt()
                            binding!!.umobile.text =
                                "+" + sharedHelper!!.countryCode + " " + it.data!![0].user!!.mobile
                        }else{
                            sharedHelper?.countryCode = 0
                        }

                        // A null email and the text "null" are treated alike: the field is hidden
                        // and an empty string is stored. Any other value, including an empty one,
                        // is shown and stored.
                        if (it.data!![0].user!!.email == null || it.data!![0].user!!.email.equals("null")) {
                            binding!!.umail.visibility = View.GONE
                            sharedHelper?.email = ""
                        }else{
                            binding!!.umail.text = it.data!![0].user!!.email
                            sharedHelper?.email = it.data!![0].user!!.email!!
                        }
                    }
                }
            }
        }
    }
}
