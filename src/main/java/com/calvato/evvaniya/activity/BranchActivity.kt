package com.calvato.evvaniya.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvato.evvaniya.adapter.BranchListAdapter
import com.calvato.evvaniya.databinding.ActivityBranchBinding
import com.calvato.evvaniya.responses.Branches
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * Lists the shop's branches, searchable by name or pincode; picking one opens that branch's
 * Dashboard.
 */
class BranchActivity : BaseActivity() {
    lateinit var binding: ActivityBranchBinding
    private var branches = ArrayList<Branches>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBranchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.branchRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        setColors()
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                load(s.toString().trim())
            }
        })
        // The master shop's details give the colours before any branch is chosen.
        viewModel.getShopWebDetails(this, true).observe(this) {
            if (it != null && it.error == false && it.shopWebData.color_primary != null) {
                sharedHelper.primaryColor = it.shopWebData.color_primary.toString()
                sharedHelper.secondaryColor =
                    (it.shopWebData.color_secondary ?: it.shopWebData.color_primary).toString()
                setColors()
            }
        }
        load("")
    }

    private fun setColors() {
        if (sharedHelper.primaryColor.isEmpty()) return
        UiUtils.relativeLayoutBgColor(binding.top, sharedHelper.primaryColor, null)
        UiUtils.notificationBar(this, sharedHelper.primaryColor, null)
    }

    private fun load(text: String) {
        if (text.isEmpty()) DialogUtils.showLoader(this)
        viewModel.getBranchList(this, text.isNotEmpty(), text).observe(this) {
            DialogUtils.dismissLoader()
            // An answer for text the user has since changed is dropped.
            if (it == null || text != binding.search.text.toString().trim()) return@observe
            if (it.error == true) UiUtils.showSnack(binding.root, it.message.toString())
            branches = if (it.error == false && it.branch_data != null) it.branch_data!! else ArrayList()
            binding.empty.visibility = if (branches.isEmpty()) View.VISIBLE else View.GONE
            binding.branchRecycler.visibility = if (branches.isEmpty()) View.GONE else View.VISIBLE
            binding.branchRecycler.adapter = BranchListAdapter(this, this, branches)
        }
    }

    /**
     * The header spinner offers the branches the pick was made from; with only one, a touch on it
     * brings this screen back.
     */
    fun selectBranch(branch: Branches) {
        sharedHelper.shopId = branch.branch_id!!
        sharedHelper.shopList = branches
        sharedHelper.showBranch = branches.size > 1
        sharedHelper.isInstallFirst = true
        BaseUtils.startDashboardActivity(this, true, "")
    }
}
