/*
 * Lists the customer's orders with paging and search. getOrders resets the offset and completion
 * flag and loads page 0. loadRecycler replaces the list and adapter, and for the unsearched list
 * only it attaches an endless-scroll listener that calls loadMoreData. loadMoreData appends
 * further pages until one comes back empty or failed. search swaps in an unpaged result list; the
 * close button or a blank query goes back through getOrders.
 */
package com.calvato.evvaniya.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.adapter.OrderListAdapter
import com.calvato.evvaniya.databinding.FragmentOrdersBinding
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.others.EndlessRecyclerViewScrollListener
import com.calvato.evvaniya.responses.OrderData
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * The customer's orders in this shop, newest first, a page (LIMIT) at a time on scroll. A search
 * lists the matching orders unpaged; clearing it returns to the paged list. A row opens
 * OrderDetailFragment with the order under "key".
 */
class OrdersFragment : Fragment() {
    var binding: FragmentOrdersBinding? = null
    var viewModel: ViewModel? = null
    var sharedHelper: SharedHelper? = null
    lateinit var dashBoardActivity: DashBoardActivity
    /**
     * The list currently shown; loadRecycler replaces the object and loadMoreData appends to it.
     */
    private var orderlist = ArrayList<OrderData>()
    private var adapter: OrderListAdapter? = null
    /**
     * Page index passed to getOrders, not a row count: 0 for the first page, then 1, 2 and so on.
     */
    private var noffset = 0
    /**
     * Set when a later page fails or brings no rows; it blocks further loads until getOrders
     * resets it.
     */
    private var iscomplete = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrdersBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        sharedHelper = SharedHelper(requireContext())
        dashBoardActivity = activity as DashBoardActivity
        listener()
        getOrders()
        return binding!!.root
    }

    fun listener() {
        UiUtils.linearLayoutBgColor(binding!!.linear, sharedHelper!!.primaryColor, null)
        binding!!.close.visibility = View.GONE
        // A one-column grid acting as a vertical list; loadRecycler casts the layout manager to
        // GridLayoutManager for its scroll listener, so it must stay a grid.
        binding!!.recylerOrder.layoutManager = GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false)
        binding!!.back.setOnClickListener { dashBoardActivity.removeFragment(this) }
        binding!!.imgSearch.setOnClickListener { search() }
        // Consumes only the keyboard's search action; other actions return false and keep their
        // default handling.
        binding!!.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else false
        }
        binding!!.close.setOnClickListener {
            binding!!.search.setText("")
            binding!!.close.visibility = View.GONE
            BaseUtils.closeKeyBoard(binding!!.search, requireContext())
            getOrders()
        }
    }

    fun openOrder(order: OrderData) {
        val bundle = Bundle()
        bundle.putSerializable("key", order)
        dashBoardActivity.addFragment(OrderDetailFragment(), bundle, -1, -1)
    }

    private fun getOrders() {
        // Reset before the request so paging restarts at page 0 after a search or a reload.
        noffset = 0
        iscomplete = false
        DialogUtils.showLoader(requireContext())
        viewModel?.getOrders(requireContext(), noffset)?.observe(viewLifecycleOwner) {
            DialogUtils.dismissLoader()
            it?.let { response ->
                if (response.error == false) {
                    showOrders(response.data, true)
                } else if (response.error == true) {
                    // On failure the list is emptied, which also removes the scroll listener, and
                    // the server message is shown.
                    loadRecycler(ArrayList(), false)
                    UiUtils.showSnack(binding!!.root, response.message!!)
                }
            }
        }
    }

    private fun search() {
        val key = binding!!.search.text.toString().trim()
        BaseUtils.closeKeyBoard(binding!!.search, requireContext())
        // A blank query acts as a reset and reloads the paged list.
        if (key.isEmpty()) {
            getOrders()
            return
        }
        binding!!.close.visibility = View.VISIBLE
        DialogUtils.showLoader(requireContext())
        viewModel?.searchOrder(requireContext(), key)?.observe(viewLifecycleOwner) {
            DialogUtils.dismissLoader()
            it?.let { response ->
                if (response.error == false) {
                    showOrders(response.data, false)
                } else if (response.error == true) {
                    loadRecycler(ArrayList(), false)
                    UiUtils.showSnack(binding!!.root, response.message!!)
                }
            }
        }
    }

    private fun showOrders(data: ArrayList<OrderData>?, paged: Boolean) {
        loadRecycler(data ?: ArrayList(), paged)
        // loadRecycler has just replaced orderlist, so this checks the new data; null data counts
        // as empty.
        if (orderlist.isEmpty()) UiUtils.showSnack(binding!!.root, getString(R.string.no_orders_found))
    }

    /**
     * Shows a fresh list. Only the unsearched list pages on scroll; one listener per list.
     */
    private fun loadRecycler(data: ArrayList<OrderData>, paged: Boolean) {
        orderlist = data
        adapter = OrderListAdapter(this, requireContext(), orderlist)
        binding!!.recylerOrder.adapter = adapter
        // Dropping every earlier listener keeps an old list's pager from firing on the new one.
        binding!!.recylerOrder.clearOnScrollListeners()
        if (data.isEmpty()) {
            return
        }
        if (paged) {
            binding!!.recylerOrder.addOnScrollListener(object :
                EndlessRecyclerViewScrollListener(binding!!.recylerOrder.layoutManager as GridLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    loadMoreData()
                }
            })
        }
    }

    private fun loadMoreData() {
        if (iscomplete) return
        // The offset advances before the request, so a dropped page is not asked for again; after
        // page 0, the first scroll asks for 1 and the next for 2.
        noffset += 1
        // Keeps the list this page was requested for; getOrders and search put a new object in
        // orderlist, which the check below detects.
        val list = orderlist
        DialogUtils.showLoader(requireContext())
        viewModel?.getOrders(requireContext(), noffset)?.observe(viewLifecycleOwner) {
            DialogUtils.dismissLoader()
            it?.let { response ->
                // A page arriving after the list was replaced (search) is dropped.
                if (list !== orderlist) return@let
                val data = response.data
                if (response.error == false && !data.isNullOrEmpty()) {
                    // Example: with 10 rows shown and 10 more arriving, rows 10 to 19 are reported
                    // as inserted.
                    val start = orderlist.size
                    orderlist.addAll(data)
                    adapter!!.notifyItemRangeInserted(start, data.size)
                } else if (response.error != null) {
                    iscomplete = true
                }
            }
        }
    }
}
