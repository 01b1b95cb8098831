package com.calvato.evvaniya.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvato.evvaniya.adapter.AddressListAdapter
import com.calvato.evvaniya.databinding.ActivityDeliveryAddressBinding
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * The saved delivery addresses, newest first; Add opens AddAddressActivity and the list reloads
 * on return.
 */
class DeliveryAddressActivity : BaseActivity() {
    lateinit var binding: ActivityDeliveryAddressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliveryAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UiUtils.relativeLayoutBgColor(binding.top, sharedHelper.primaryColor, null)
        UiUtils.notificationBar(this, sharedHelper.primaryColor, null)
        UiUtils.buttonBgColor(binding.add, sharedHelper.primaryColor, null)
        binding.back.setOnClickListener { finish() }
        binding.add.setOnClickListener {
            startActivity(Intent(this, AddAddressActivity::class.java))
        }
        binding.addressRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    fun load() {
        DialogUtils.showLoader(this)
        viewModel.getAddressList(this).observe(this) {
            DialogUtils.dismissLoader()
            if (it != null && it.error != null) {
                val empty = it.error!! || it.addressdata.isNullOrEmpty()
                binding.empty.visibility = if (empty) View.VISIBLE else View.GONE
                binding.addressRecycler.visibility = if (empty) View.GONE else View.VISIBLE
                if (!empty) {
                    it.addressdata!!.reverse()
                    binding.addressRecycler.adapter = AddressListAdapter(2, null, this, this, it.addressdata!!)
                }
            }
        }
    }
}
