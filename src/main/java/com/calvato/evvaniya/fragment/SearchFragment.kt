package com.calvato.evvaniya.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.adapter.ProductListAdapter
import com.calvato.evvaniya.databinding.FragmentSearchBinding
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.others.EndlessRecyclerViewScrollListener
import com.calvato.evvaniya.responses.Products
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * Searches all products of the shop ("search_type" "all": no category filter) as you type, paged
 * on scroll. Rows behave like the product list's; lpos is the row opened, redrawn by reload().
 */
class SearchFragment : Fragment() {
    var binding: FragmentSearchBinding? = null
    var viewModel: ViewModel? = null
    var sharedHelper: SharedHelper? = null
    lateinit var dashBoardActivity: DashBoardActivity
    var lpos = 0
    private var soffset = 0
    private var productlist = ArrayList<Products>()
    private lateinit var productListAdapter: ProductListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        sharedHelper = SharedHelper(requireContext())
        dashBoardActivity = activity as DashBoardActivity
        listener()
        binding!!.search.requestFocus()
        return binding!!.root
    }

    fun listener() {
        UiUtils.linearLayoutBgColor(binding!!.linear, sharedHelper!!.primaryColor, null)
        binding!!.close.visibility = View.GONE
        binding!!.progress.visibility = View.GONE
        binding!!.notfound.visibility = View.GONE
        binding!!.back.setOnClickListener {
            BaseUtils.closeKeyBoard(binding!!.search, requireContext())
            dashBoardActivity.removeFragment(this)
        }
        binding!!.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                search()
            }
        })
        binding!!.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                BaseUtils.closeKeyBoard(binding!!.search, requireContext())
                true
            } else false
        }
        binding!!.close.setOnClickListener { binding!!.search.setText("") }
    }

    /**
     * Re-runs the cart check over the list and redraws the row at lpos (after its product page).
     */
    fun reload() {
        productListAdapter.list = dashBoardActivity.isCartCheckData(productlist)
        binding!!.recylerSearchProduct.adapter!!.notifyItemChanged(lpos)
    }

    fun search() {
        val key = binding!!.search.text.toString()
        if (key.trim().isEmpty()) {
            binding!!.close.visibility = View.GONE
            binding!!.progress.visibility = View.GONE
            binding!!.notfound.visibility = View.GONE
            binding!!.recylerSearchProduct.visibility = View.GONE
            return
        }
        soffset = 0
        binding!!.close.visibility = View.VISIBLE
        binding!!.progress.visibility = View.VISIBLE
        binding!!.notfound.visibility = View.GONE
        binding!!.recylerSearchProduct.visibility = View.GONE
        viewModel?.searchProducts(requireContext(), key.trim(), 0, 0, soffset)?.observe(viewLifecycleOwner) {
            // An answer to an earlier keystroke is dropped.
            if (it != null && key == binding!!.search.text.toString()) {
                if (it.error == false && !it.product_data.isNullOrEmpty()) {
                    loadRecycler(it.product_data!!)
                } else if (it.error != null) {
                    noProducts()
                }
            }
        }
    }

    private fun noProducts() {
        binding!!.progress.visibility = View.GONE
        binding!!.notfound.visibility = View.VISIBLE
        binding!!.recylerSearchProduct.visibility = View.GONE
    }

    private fun loadRecycler(data: ArrayList<Products>) {
        productlist = dashBoardActivity.isCartCheckData(data)
        if (productlist.isEmpty()) {
            noProducts()
            return
        }
        binding!!.progress.visibility = View.GONE
        binding!!.notfound.visibility = View.GONE
        binding!!.recylerSearchProduct.visibility = View.VISIBLE
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding!!.recylerSearchProduct.layoutManager = layoutManager
        productListAdapter = ProductListAdapter(dashBoardActivity, 2, null, null, this, requireContext(), productlist, true)
        binding!!.recylerSearchProduct.adapter = productListAdapter
        // One listener per result list, so earlier searches stop paging.
        binding!!.recylerSearchProduct.clearOnScrollListeners()
        binding!!.recylerSearchProduct.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                loadMoreData()
            }
        })
    }

    private fun loadMoreData() {
        if (productListAdapter.isscroolcomplete) return
        val key = binding!!.search.text.toString()
        soffset += 1
        viewModel?.searchProducts(requireContext(), key.trim(), 0, 0, soffset)?.observe(viewLifecycleOwner) {
            if (it != null && key == binding!!.search.text.toString()) {
                val data = it.product_data
                if (it.error == false && !data.isNullOrEmpty()) {
                    val list = dashBoardActivity.isCartCheckData(data)
                    val start = productlist.size
                    productlist.addAll(list)
                    productListAdapter.notifyItemRangeInserted(start, list.size)
                } else if (it.error != null) {
                    productListAdapter.isscroolcomplete = true
                    productListAdapter.notifyItemChanged(productlist.size - 1)
                }
            }
        }
    }
}
