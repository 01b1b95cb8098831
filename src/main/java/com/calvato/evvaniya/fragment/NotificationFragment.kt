package com.calvato.evvaniya.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.adapter.NotificationListAdapter
import com.calvato.evvaniya.databinding.FragmentNotificationBinding
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.others.EndlessRecyclerViewScrollListener
import com.calvato.evvaniya.others.SwipeHelper
import com.calvato.evvaniya.responses.NotificationData
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils

class NotificationFragment : Fragment() {

    lateinit var dashBoardActivity: DashBoardActivity
    var binding: FragmentNotificationBinding?=null
    private var scrollListener: EndlessRecyclerViewScrollListener?=null
    var viewModel: ViewModel?=null
    var sharedHelper: SharedHelper?=null
    private var notificationlist = ArrayList<NotificationData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment manager attaches the view itself, so it is not attached to the container
        // here.
        binding= FragmentNotificationBinding.inflate(inflater,container,false)
        // The ViewModel is scoped to this fragment, so it lasts across configuration changes but
        // not beyond the fragment.
        viewModel=ViewModelProvider(this)[ViewModel::class.java]
        sharedHelper= SharedHelper(requireContext())
        // The host must be a DashBoardActivity; any other activity throws ClassCastException here.
        dashBoardActivity=activity as DashBoardActivity
        listener()
        getNotify()
        return binding!!.root
    }

    fun listener(){
        dashBoardActivity.clearBottomNav()
        UiUtils.relativeLayoutBgColor(binding!!.linear,sharedHelper!!.primaryColor,null)
        binding!!.back.setOnClickListener {
            dashBoardActivity.removeFragment(this)
        }
        binding!!.delete.setOnClickListener {
            DialogUtils.showLoader(requireContext())
            // The delete button passes 0 rather than an item id, and on success the first page is
            // fetched again.
            viewModel?.deleteNotifications(requireContext(),0)?.observe(viewLifecycleOwner){
                DialogUtils.dismissLoader()
                // A null response, or one whose error flag is null, only closes the loader and
                // changes nothing else.
                it?.let { response ->
                    if (response.error != null){
                        if (response.error!!){
                            UiUtils.showSnack(binding!!.root,response.message!!)
                        }else{
                            getNotify()
                        }
                    }
                }
            }
        }
    }

    private fun getNotify() {
        DialogUtils.showLoader(requireContext())
        // Page 0 is the first page; later pages come from the scroll listener through
        // loadMoreData.
        viewModel?.getNotifications(requireContext(),0)?.observe(viewLifecycleOwner){
            DialogUtils.dismissLoader()
            it?.let { response ->
                if (response.error != null){
                    if (response.error!!){
                        UiUtils.showSnack(binding!!.root,response.message!!)
                        binding!!.nonotify.visibility= View.VISIBLE
                        binding!!.recyclerNotification.visibility=View.GONE
                        // On error the stored count is reset to "0" to match the empty-list view.
                        sharedHelper!!.notifyCount="0"
                    }else{
                        binding!!.nonotify.visibility= View.GONE
                        binding!!.recyclerNotification.visibility=View.VISIBLE
                        val layoutManager=GridLayoutManager(requireContext(), 1,RecyclerView.VERTICAL, false)
                        binding!!.recyclerNotification.layoutManager=layoutManager
                        notificationlist=response.data!!
                        val adapter=NotificationListAdapter(this,requireContext(),notificationlist)
                        binding!!.recyclerNotification.adapter=adapter
                        // Counts items whose status is 1 and stores the total as a string, so
                        // statuses [1, 0, 1] give "2".
                        var count=0
                        response.data!!.forEach { notification->
                            if (notification.status!=null && notification.status==1){
                                count += 1
                            }
                        }
                        sharedHelper!!.notifyCount=count.toString()
                        object : SwipeHelper(requireContext(), binding!!.recyclerNotification) {
                            override fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder, underlayButtons: ArrayList<UnderlayButton>) {
                                underlayButtons.add(
                                    UnderlayButton(
                                        getString(R.string.delete),
                                        R.drawable.ic_baseline_delete_24,
                                        Color.parseColor(sharedHelper!!.primaryColor),
                                        UnderlayButtonClickListener { position ->
                                            DialogUtils.showLoader(requireContext())
                                            // The id is taken by position from this response's
                                            // data, not from the adapter's current list.
                                            viewModel?.deleteNotifications(requireContext(),response.data!![position].id!!)?.observe(viewLifecycleOwner){
                                                DialogUtils.dismissLoader()
                                                it?.let { deleted ->
                                                    if (deleted.error != null){
                                                        if (deleted.error!!){
                                                            UiUtils.showSnack(binding!!.root,deleted.message!!)
                                                        }else{
                                                            // On success the row is removed locally and animated
                                                            // out without fetching again.
                                                            adapter.getList()!!.removeAt(position)
                                                            adapter.notifyItemRemoved(position)
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    )
                                )
                            }
                        }.attachSwipe();
                        // The listener reads scroll position from the same layout manager the
                        // RecyclerView uses.
                        scrollListener?.let { oldListener -> binding!!.recyclerNotification.removeOnScrollListener(oldListener) }
                        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                                Log.d("vgb",page.toString())
                                loadMoreData(page)
                            }
                        }
                        binding!!.recyclerNotification.addOnScrollListener(scrollListener!!)
                    }
                }
            }
        }
    }

    fun loadMoreData(page:Int){
        DialogUtils.showLoader(requireContext())
        viewModel?.getNotifications(requireContext(),page)?.observe(viewLifecycleOwner){
            DialogUtils.dismissLoader()
            it?.let { response ->
                if (response.error != null){
                    if (!response.error!!){
                        // An empty page leaves the list and the stored count unchanged.
                        if (!response.data!!.isEmpty()){
                            var count=0
                            response.data!!.forEach { notification->
                                if (notification.status!=null && notification.status==1){
                                    count += 1
                                }
                            }
                            // Adds this page's status-1 items to the stored count. A missing or
                            // non-numeric value counts as 0, so "3" plus 2 gives "5".
                            sharedHelper!!.notifyCount=((sharedHelper!!.notifyCount?.toIntOrNull() ?: 0)+count).toString()

                            // New items are appended to the same list object that was passed to
                            // the adapter.
                            notificationlist.addAll(response.data!!)
                            binding!!.recyclerNotification.adapter!!.notifyItemRangeInserted(notificationlist.size-response.data!!.size,response.data!!.size)
                        }
                    }
                }
            }
        }
    }

    fun readNotify(id:Int){
        DialogUtils.showLoader(requireContext())
        viewModel?.readNotifications(requireContext(),id)?.observe(viewLifecycleOwner){
            DialogUtils.dismissLoader()
            it?.let { response ->
                if (response.error != null){
                    if (response.error!!){
                        UiUtils.showSnack(binding!!.root,response.message!!)
                    }else{
                        // Fetching the first page again refreshes both the list and the stored
                        // count after an item is marked read.
                        getNotify()
                    }
                }
            }
        }
    }
}
