package com.calvato.evvaniya.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvato.evvaniya.adapter.CouponListAdapter
import com.calvato.evvaniya.databinding.ActivityCouponsBinding
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * The shop's coupons; each row's Copy puts the code on the clipboard for the checkout.
 */
class CouponsActivity : BaseActivity() {
    lateinit var binding: ActivityCouponsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCouponsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UiUtils.relativeLayoutBgColor(binding.top, sharedHelper.primaryColor, null)
        UiUtils.notificationBar(this, sharedHelper.primaryColor, null)
        binding.back.setOnClickListener { finish() }
        binding.couponRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        load()
    }

    fun load() {
        DialogUtils.showLoader(this)
        viewModel.getCouponList(this).observe(this) {
            DialogUtils.dismissLoader()
            if (it != null && it.error != null) {
                if (it.error!!) UiUtils.showSnack(binding.root, it.message!!)
                val empty = it.error!! || it.data.isNullOrEmpty()
                binding.empty.visibility = if (empty) View.VISIBLE else View.GONE
                binding.couponRecycler.visibility = if (empty) View.GONE else View.VISIBLE
                if (!empty) binding.couponRecycler.adapter = CouponListAdapter(this, this, it.data)
            }
        }
    }
}
