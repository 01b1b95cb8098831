/*
 * Shows the user's referral list and total earnings from viewModel.getMyReferrals. onCreate
 * assigns sharedHelper and viewModel before calling listener and load, since both read them. load
 * shows a loader while waiting, stores the formatted total through sharedHelper, then shows either
 * an empty-state card or the list. listener applies the primary colour to the header, the refer
 * text and the status bar, and wires the back and refer buttons.
 */
package com.calvato.evvaniya.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvato.evvaniya.R
import com.calvato.evvaniya.adapter.ReferralAdapter
import com.calvato.evvaniya.databinding.ActivityMyReferralsBinding
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils

class MyReferralsActivity : BaseActivity() {
    lateinit var binding: ActivityMyReferralsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyReferralsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be set before listener(), which reads the primary colour from it.
        sharedHelper = SharedHelper(this)
        viewModel = ViewModelProvider(this).get(ViewModel::class.java)
        listener()
        load()
    }


    fun load() {
        DialogUtils.showLoader(this)
        viewModel.getMyReferrals(this).observe(this, Observer {
            DialogUtils.dismissLoader()
            // A null response or a null error flag only dismisses the loader and leaves the views
            // unchanged.
            if (it != null && it.error != null) {
                if (it.error!!) {
                    UiUtils.showSnack(binding.root, it.message!!)
                    // On error the stored referral amount is reset to "0.00".
                    sharedHelper.setReferralAmount("0.00")
                } else {
                    // The total is stored first because the label below reads it back through
                    // getReferralAmount.
                    sharedHelper.setReferralAmount(UiUtils.formattedValues(it.total))
                    // An empty list shows the card and hides the main list area.
                    if (it.data!!.size == 0) {
                        binding.card.visibility = View.VISIBLE
                        binding.main.visibility = View.GONE
                    } else {
                        binding.card.visibility = View.GONE
                        binding.main.visibility = View.VISIBLE
                        // Joins the earnings label, the currency constant and the stored amount
                        // with single spaces.
                        val total =
                            getString(R.string.total_earnings) + " " + Constants.Common.CURRENCY + " " + sharedHelper.getReferralAmount()
                        binding.total.text = total
                        binding.referRecycler.layoutManager =
                            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                        binding.referRecycler.adapter =
                            ReferralAdapter(
                                this,
                                this,
                                it.data!!
                            )
                    }
                }
            }
        })
    }

    fun listener() {
        UiUtils.relativeLayoutBgColor(binding.top, sharedHelper.getPrimaryColor(), null)
        UiUtils.textViewTextColor(binding.refer, sharedHelper.getPrimaryColor(), null)
        UiUtils.notificationBar(this, sharedHelper.getPrimaryColor(), null)
        binding.back.setOnClickListener { onBackPressed() }
        binding.refer.setOnClickListener {
            // Finishing first removes this screen from the back stack, so going back from the
            // invite screen skips it.
            finish()
            startActivity(
                Intent(this, InviteFriendActivity::class.java)
            )
        }

    }


}
