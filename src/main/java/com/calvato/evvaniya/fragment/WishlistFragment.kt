/*
 * Shows the user's wishlist in a one-column list and keeps the cached copy in SharedHelper in step
 * with what the server returns. onCreateView applies the primary colour, sets the header and back
 * handling, then calls reload, which calls getWishlist. Its observer either shows the empty state
 * or builds a new WishlistAdapter. Swiping a row shows a Delete button that calls deleteWishlist,
 * and that call sets ischange only when the server reports no error. Both back paths read ischange
 * to reload productViewFragment when the last fragArray entry is tagged as a ProductViewFragment.
 */
package com.calvato.evvaniya.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.adapter.WishlistAdapter
import com.calvato.evvaniya.databinding.FragmentWishlistBinding
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.others.SwipeHelper
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils

class WishlistFragment : Fragment() {
    var binding: FragmentWishlistBinding? = null
    var viewModel: ViewModel? = null
    private lateinit var wishlistAdapter: WishlistAdapter
    /**
     * Makes sure the SwipeHelper is attached only once, because getWishlist runs again each time
     * Retry is tapped.
     */
    private var isfirst = true
    var sharedHelper: SharedHelper? = null
    var dashBoardActivity: DashBoardActivity? = null
    /**
     * Set only after a delete succeeds, and never reset here.
     */
    var ischange = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWishlistBinding.inflate(inflater, container, false)
        val root: View = binding!!.root
        viewModel = ViewModelProvider(this).get(ViewModel::class.java)
        sharedHelper = SharedHelper(requireContext())
        dashBoardActivity = activity as DashBoardActivity?
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The tag is compared with the class name of a new ProductViewFragment, so this
                // passes only for an entry added under that name.
                if (ischange && !(dashBoardActivity!!.fragArray.isEmpty()) && dashBoardActivity!!.fragArray.last().fragment.tag == ProductViewFragment().javaClass.name) {
                    dashBoardActivity!!.productViewFragment.load()
                }
                isEnabled = false
            }
        })
        listener()
        binding!!.header.name.visibility = View.VISIBLE
        binding!!.header.name.text = getString(R.string.wishlist)
        dashBoardActivity!!.updateBadges(binding!!.header)
        reload()
        return root
    }

    fun listener() {
        UiUtils.relativeLayoutBgColor(binding!!.header.linear, sharedHelper!!.primaryColor, null)
        UiUtils.buttonBgColor(binding!!.retry, sharedHelper!!.primaryColor, null)
        UiUtils.buttonBgColor(binding!!.startshopping, sharedHelper!!.primaryColor, null)
        UiUtils.textViewTextColor(binding!!.emprtTxt1, sharedHelper!!.primaryColor, null)
        UiUtils.textViewTextColor(binding!!.emptyTxt, sharedHelper!!.primaryColor, null)
        dashBoardActivity!!.searchTopLoad(binding!!.header.searchHome)
        binding!!.back.setOnClickListener{ backAction() }
        binding!!.retry.setOnClickListener{getWishlist()}
        binding!!.startshopping.setOnClickListener{ backAction() }
    }
    private fun backAction() {
        // Back and Start shopping both remove this fragment. The product view is reloaded first
        // only after a delete and only when it is the last fragArray entry.
        if (ischange && !(dashBoardActivity!!.fragArray.isEmpty()) && dashBoardActivity!!.fragArray.last().fragment.tag == ProductViewFragment().javaClass.name) {
            dashBoardActivity!!.productViewFragment.load()
            dashBoardActivity!!.removeFragment(this)
        }else{
            dashBoardActivity!!.removeFragment(this)
        }
    }

    fun reload() {
        getWishlist()
    }

    private fun getWishlist() {
        DialogUtils.showLoader(requireContext())
        // Each call observes a new LiveData from getWishList. The loader is dismissed before the
        // data is checked, so a null response or a null error flag leaves the screen as it was.
        viewModel?.getWishList(requireContext())?.observe(viewLifecycleOwner, Observer {
            DialogUtils.dismissLoader()
            if (it != null) {
                if (it.error != null) {
                    // On a server error the empty state is shown and the cached wishlist is
                    // cleared.
                    if (it.error!!) {
                        binding!!.emptywishlist.visibility = View.VISIBLE
                        binding!!.recyclerWishlist.visibility = View.GONE
                        sharedHelper!!.wishlist = ArrayList()
                    } else {
                        if (it.wishlistdata!!.size > 0) {
                            sharedHelper!!.wishlist = it.wishlistdata!!
                            binding!!.emptywishlist.visibility = View.GONE
                            binding!!.recyclerWishlist.visibility = View.VISIBLE
                            // The layout manager and adapter are rebuilt on every successful load,
                            // and the adapter is given sharedHelper.wishlist.
                            binding!!.recyclerWishlist.layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false)
                            wishlistAdapter = WishlistAdapter(this, requireContext(), sharedHelper!!.wishlist)
                            binding!!.recyclerWishlist.adapter = wishlistAdapter
                            // swipe-to-delete is attached only on the first load
                            if (isfirst) {
                                isfirst = false
                                // Gives each swiped row one Delete button in the primary colour.
                                // Its click passes the row position to deleteWishlist.
                                object : SwipeHelper(requireContext(), binding!!.recyclerWishlist) {
                                    override fun instantiateUnderlayButton(
                                        viewHolder: RecyclerView.ViewHolder, underlayButtons: ArrayList<UnderlayButton>
                                    ) {
                                        underlayButtons.add(UnderlayButton("Delete", R.drawable.ic_baseline_delete_24, Color.parseColor(sharedHelper!!.primaryColor),
                                            UnderlayButtonClickListener { pos: Int -> deleteWishlist(pos) }))
                                    }
                                }.attachSwipe()
                            }
                        } else {
                            binding!!.emptywishlist.visibility = View.VISIBLE
                            binding!!.recyclerWishlist.visibility = View.GONE
                            sharedHelper!!.wishlist = ArrayList()
                        }
                    }
                }
            }
        })
    }

    fun deleteWishlist(pos: Int) {
        DialogUtils.showLoader(requireContext())
        // pos indexes wishlistAdapter.list. The adapter is lateinit, so it exists only after a
        // successful load with items, which is also the only case that attaches the swipe.
        viewModel?.deleteWishList(requireContext(), wishlistAdapter.list!![pos].id!!)
            ?.observe(viewLifecycleOwner, Observer {
                DialogUtils.dismissLoader()
                if (it != null) {
                    if (it.error != null) {
                        if (it.error!!) {
                            // The server's message is shown and the list is left unchanged.
                            UiUtils.showSnack(binding!!.root, it.message!!)
                        } else {
                            ischange = true
                            // The row is removed from the adapter's list, the cache is updated,
                            // then the adapter is notified. For example, deleting position 1 of 3
                            // items leaves 2 rows and a cached size of 2.
                            wishlistAdapter.list!!.removeAt(pos)
                            sharedHelper!!.wishlist = wishlistAdapter.list!!
                            wishlistAdapter.notifyItemRemoved(pos)
                            wishlistAdapter.notifyDataSetChanged()
                            // Deleting the last item brings the size to 0, which switches to the
                            // empty state.
                            if (sharedHelper!!.wishlist.size == 0) {
                                binding!!.emptywishlist.visibility = View.VISIBLE
                                binding!!.recyclerWishlist.visibility = View.GONE
                                sharedHelper!!.wishlist = ArrayList()
                            }
                        }
                    }
                }
            })
    }
}
