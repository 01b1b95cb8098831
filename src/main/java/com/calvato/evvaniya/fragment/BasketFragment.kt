/*
 * Shows the shopping basket inside DashBoardActivity. It fetches the cart through the ViewModel,
 * fills in the totals, tax, delivery and savings rows, and switches between the item list and an
 * empty-cart layout. Every load goes through getCart, which observes the returned LiveData, sorts
 * the orders by category, stores them in SharedHelper.cartList and can rebuild CartlistAdapter
 * from that list. Clearing the whole cart or swiping one row away calls deleteCart and then loads
 * the cart again. A loader dialog is shown before each request and is dismissed at the start of
 * the matching observer.
 */
package com.calvato.evvaniya.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.CheckoutActivity
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.activity.LoginActivity
import com.calvato.evvaniya.adapter.CartlistAdapter
import com.calvato.evvaniya.databinding.FragmentBasketBinding
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.others.SwipeHelper
import com.calvato.evvaniya.responses.GetCartData
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils
import java.util.ArrayList

class BasketFragment : Fragment() {
    /**
     * Set in onCreateView and force-unwrapped everywhere, so any handler that runs before the view
     * exists would throw.
     */
    var binding: FragmentBasketBinding? = null
    var viewModel: ViewModel? = null
    var sharedHelper: SharedHelper? = null
    /**
     * Assigned only by a getCart call with isGet or isAdd true. The first load comes from
     * reloadCart, which passes isGet, so the adapter exists before any swipe-delete handler reads
     * it.
     */
    lateinit var adapter: CartlistAdapter
    lateinit var dashBoardActivity: DashBoardActivity
    private var swipeHelper: SwipeHelper? = null
    var lpos = 0
    /**
     * Ensures the swipe helper is attached to cartlist at most once per fragment instance, even
     * though getCart runs after every reload and delete.
     */
    private var isfirst = true
    /**
     * The order matters here. binding, viewModel, sharedHelper and dashBoardActivity must all be
     * set before listener(), because listener force-unwraps each of them. The loader shown here is
     * dismissed inside getCart's observer.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBasketBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        sharedHelper = SharedHelper(requireContext())
        // This cast throws if the fragment is hosted by any activity other than DashBoardActivity.
        dashBoardActivity = activity as DashBoardActivity
        listener()
        DialogUtils.showCartLoader(requireContext())
        reloadCart()
        return binding!!.root
    }

    /**
     * Tints the buttons, backgrounds and text with the shop's primaryColor from SharedHelper, then
     * wires up every click, touch and refresh handler.
     */
    fun listener() {
        UiUtils.buttonBgColor(binding!!.retry, sharedHelper!!.primaryColor, null)
        UiUtils.buttonBgColor(binding!!.startshopping, sharedHelper!!.primaryColor, null)
        UiUtils.relativeLayoutBgColor(binding!!.linear, sharedHelper!!.primaryColor, null)
        UiUtils.buttonBgTint(binding!!.checkout, sharedHelper!!.primaryColor, null)
        UiUtils.textViewBgTint(binding!!.itemCountTxt, sharedHelper!!.primaryColor, null)
        UiUtils.textViewTextColor(binding!!.total2, sharedHelper!!.primaryColor, null)
        UiUtils.textViewTextColor(binding!!.txtTotal2, sharedHelper!!.primaryColor, null)
        UiUtils.textViewTextColor(binding!!.emptyTxt, sharedHelper!!.primaryColor, null)
        UiUtils.textViewTextColor(binding!!.minimumRequired, sharedHelper!!.primaryColor, null)
        binding!!.scannerBtn.setOnClickListener { dashBoardActivity.addFragment(ScanBarCodeFragment(), null, -1, -1) }
        binding!!.back.setOnClickListener { dashBoardActivity.removeFragment(this) }
        binding!!.retry.setOnClickListener { reloadCart() }
        // The more button toggles the empty-cart button between VISIBLE and GONE.
        binding!!.more.setOnClickListener { if (binding!!.emptycartBtn.visibility == View.VISIBLE) binding!!.emptycartBtn.visibility = View.GONE else binding!!.emptycartBtn.visibility = View.VISIBLE }
        binding!!.emptycartBtn.setOnClickListener {
            DialogUtils.showCartLoader(requireContext())
            if (viewModel != null) {
                val data = viewModel!!.deleteCart(requireContext(), -1)
                // If error is false, the cart is loaded again. If error is true, the server
                // message is shown. If the response or its error flag is null, the loader is only
                // dismissed.
                data?.observe(viewLifecycleOwner) { response ->
                    DialogUtils.dismissLoader()
                    if (response != null) {
                        val error = response.error
                        if (error != null) {
                            if (error) {
                                // message is force-unwrapped, so an error response without a
                                // message throws here.
                                UiUtils.showSnack(binding!!.root, response.message!!)
                            } else {
                                reloadCart()
                            }
                        }
                    }
                }
            }
        }
        binding!!.startshopping.setOnClickListener { dashBoardActivity.removeFragment(this) }
        // The bottom bar switches the details panel and the activity's whats view in opposite
        // directions, so this toggle never shows both of them at once.
        binding!!.bottom.setOnClickListener {
            if (binding!!.details.visibility == View.VISIBLE) {
                binding!!.details.visibility = View.GONE
                dashBoardActivity.binding.whats.visibility = View.VISIBLE
            } else {
                binding!!.details.visibility = View.VISIBLE
                dashBoardActivity.binding.whats.visibility = View.GONE
            }
        }
        // On the path to CheckoutActivity or LoginActivity the button keeps its loading state.
        // onResume restores its text when the user comes back.
        binding!!.checkout.setOnClickListener {
            UiUtils.txtBtnLoadingStart(binding!!.checkout)
            if (sharedHelper!!.loggedIn) {
                // The visibility of minimumRequired acts as the gate here. viewCart sets it from
                // the cart total, so checkout is blocked only while that notice is showing.
                if (binding!!.minimumRequired.visibility != View.VISIBLE) {
                    startActivity(Intent(requireContext(), CheckoutActivity::class.java))
                } else {
                    UiUtils.txtBtnLoadingEnd(binding!!.checkout, getString(R.string.checkout))
                    UiUtils.showSnack(binding!!.root, getString(R.string.minimum_order_value_required))
                }
            } else {
                // Users who are not logged in are sent to LoginActivity instead of checkout,
                // whatever the cart total is.
                BaseUtils.startActivity(requireActivity(), LoginActivity(), null, false)
            }
        }
        // Returning false leaves the touch event unconsumed. The search fragment opens only on
        // ACTION_UP, not on every touch event.
        binding!!.searchHome.setOnTouchListener { _: View?, motionEvent: MotionEvent ->
            if (MotionEvent.ACTION_UP == motionEvent.action) dashBoardActivity.openSearchFragment()
            false
        }
        binding!!.swiperefresh.setOnRefreshListener {
            reloadCart()
            // The spinner is stopped right away, not when the reload finishes. The loader dialog
            // is not shown on this path.
            binding!!.swiperefresh.isRefreshing = false
        }
    }

    /**
     * Restores the checkout button label after it was left in the loading state by a checkout or
     * login launch.
     */
    override fun onResume() {
        super.onResume()
        UiUtils.txtBtnLoadingEnd(binding!!.checkout, getString(R.string.checkout))
    }

    /**
     * Passes isGet so that the adapter and layout manager are rebuilt from the fresh list.
     */
    fun reloadCart() {
        getCart(true, false, isModify = false, isDelete = false)
    }

    /**
     * Replaces the stored cart with a new empty list, so the dashboard badge drops to 0, and hides
     * the list, top bar, bottom bar, scanner and more controls.
     */
    private fun emptyCart() {
        sharedHelper!!.cartList = ArrayList()
        dashBoardActivity.showBadge(sharedHelper!!.cartList.size)
        binding!!.main.visibility = View.VISIBLE
        binding!!.emptycart.visibility = View.VISIBLE
        binding!!.more.visibility = View.GONE
        binding!!.scannerBtn.visibility = View.GONE
        binding!!.bottom.visibility = View.GONE
        binding!!.cartlist.visibility = View.GONE
        binding!!.topp.visibility = View.GONE
    }

    /**
     * grandTotal arrives as the raw server value without the currency prefix. The minimum-order
     * check runs only when the shop defines min_order and the user is logged in. Otherwise
     * minimumRequired keeps whatever visibility it had before.
     */
    private fun viewCart(grandTotal: String) {
        binding!!.main.visibility = View.VISIBLE
        binding!!.bottom.visibility = View.VISIBLE
        binding!!.emptycart.visibility = View.GONE
        binding!!.cartlist.visibility = View.VISIBLE
        binding!!.topp.visibility = View.VISIBLE
        binding!!.more.visibility = View.VISIBLE
        binding!!.scannerBtn.visibility = View.VISIBLE
        dashBoardActivity.showBadge(sharedHelper!!.cartList.size)
        if (sharedHelper!!.shopWebData.profile.min_order != null && sharedHelper!!.loggedIn) {
            val minAmount = UiUtils.formattedValues(sharedHelper!!.shopWebData.profile.min_order!!)
            val grandAmount = UiUtils.formattedValues(grandTotal)
            // For example, min_order 500 and a grand total of 320.50 give a shortfall of 179.50,
            // inserted with formattedValues like the other amounts.
            val difference = UiUtils.formattedValues(minAmount.toDouble() - grandAmount.toDouble())
            // The comparison uses the formatted amounts parsed back to Double. A total equal to
            // the minimum hides the notice.
            if (grandAmount.toDouble() < minAmount.toDouble()) {
                // A non-empty preferred_delivery_message from the shop data takes precedence over
                // the string resource. In both cases the HTML is reduced to plain text before
                // {{var1}} becomes the current total and {{var2}} becomes the shortfall.
                if (BaseUtils.nullCheckerStr(sharedHelper!!.shopWebData.preferred_delivery_message).isNotEmpty()) {
                    val message = HtmlCompat.fromHtml(sharedHelper!!.shopWebData.preferred_delivery_message.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                        .replace("{{var1}}", grandAmount)
                        .replace("{{var2}}", difference)
                    binding!!.minimumRequired.text = message
                    binding!!.minimumRequired.visibility = View.VISIBLE
                } else {
                    val message = HtmlCompat.fromHtml(getString(R.string.minimum_order_content), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                        .replace("{{var1}}", grandAmount)
                        .replace("{{var2}}", difference)
                    binding!!.minimumRequired.text = message
                    binding!!.minimumRequired.visibility = View.VISIBLE
                }
            } else {
                binding!!.minimumRequired.visibility = View.GONE
            }
        }
    }

    /**
     * Only isGet and isAdd change what happens here: when either is true, a new adapter replaces
     * the current one. Every call asks the ViewModel for fresh data and observes it with the
     * view's lifecycle owner.
     */
    fun getCart(isGet: Boolean, isAdd: Boolean, isModify: Boolean, isDelete: Boolean) {
        if (viewModel != null) {
            val data = viewModel!!.getCart(requireContext())
            data?.observe(viewLifecycleOwner) { response ->
                DialogUtils.dismissLoader()
                if (response != null) {
                    val error = response.error
                    if (error != null) {
                        if (error) {
                            // A response with error true is shown the same way as an empty cart,
                            // and the stored cart list is cleared.
                            emptyCart()
                        } else {
                            // getcart_data and order are force-unwrapped, so a success response
                            // missing either one throws.
                            if (response.getcart_data!!.order!!.isNotEmpty()) {
                                val grandTotal = Constants.Common.CURRENCY + UiUtils.formattedValues(response.getcart_data!!.grand_total)
                                val subtotal = Constants.Common.CURRENCY + UiUtils.formattedValues(response.getcart_data!!.order_amount)
                                binding!!.total1.text = grandTotal
                                binding!!.total2.text = grandTotal
                                binding!!.subtotal.text = subtotal
                                // Each optional row is hidden when its value formats to exactly
                                // "0.00". For example, a gst of 18 shows the GST row with "(18%)"
                                // and the formatted gst_amount, while a gst of 0 hides the row.
                                if (UiUtils.formattedValues(response.getcart_data!!.gst) != "0.00") {
                                    binding!!.linearGst.visibility = View.VISIBLE
                                    binding!!.gstPer.text = getString(R.string.gst) + " (" + response.getcart_data!!.gst + "%)"
                                    binding!!.gstAmount.text = Constants.Common.CURRENCY + UiUtils.formattedValues(response.getcart_data!!.gst_amount)
                                } else {
                                    binding!!.linearGst.visibility = View.GONE
                                }
                                if (UiUtils.formattedValues(response.getcart_data!!.delivery_charge) != "0.00") {
                                    binding!!.linearDeliverycharge.visibility = View.VISIBLE
                                    binding!!.deliveryAmount.text = Constants.Common.CURRENCY + UiUtils.formattedValues(response.getcart_data!!.delivery_charge)
                                } else {
                                    binding!!.linearDeliverycharge.visibility = View.GONE
                                }
                                if (UiUtils.formattedValues(response.getcart_data!!.total_save_value) != "0.00") {
                                    binding!!.saved.visibility = View.VISIBLE
                                    binding!!.saved.text = getString(R.string.you_saved) + " : " + Constants.Common.CURRENCY + UiUtils.formattedValues(response.getcart_data!!.total_save_value)
                                } else {
                                    binding!!.saved.visibility = View.GONE
                                }
                                // Exactly one order uses the singular item string. Any other
                                // count, including counts above one, uses the plural string.
                                if (response.getcart_data!!.order!!.size == 1) {
                                    binding!!.itemCountTxt.text = response.getcart_data!!.order!!.size.toString() + " " + getString(R.string.item)
                                    binding!!.subtotalTxt.text = getString(R.string.subtotal) + " (" + response.getcart_data!!.order!!.size + " " + getString(R.string.item) + ")"
                                } else {
                                    binding!!.itemCountTxt.text = response.getcart_data!!.order!!.size.toString() + " " + getString(R.string.items)
                                    binding!!.subtotalTxt.text = getString(R.string.subtotal) + " (" + response.getcart_data!!.order!!.size + " " + getString(R.string.items) + ")"
                                }
                                // Store how many cart items share each item's category
                                for ((i, order) in response.getcart_data!!.order!!.withIndex()) {
                                    // getCatCount scans the whole order list for each order. For
                                    // example, orders in categories A, A and B get ccount values
                                    // of 2, 2 and 1.
                                    order.product!!.category!!.ccount = getCatCount(response.getcart_data!!, order.product!!.category!!.name)
                                }
                                // Sorting by category name puts items of the same category next to
                                // each other. compareValues orders null names first. The counts
                                // were computed before sorting and do not depend on the order.
                                if (response.getcart_data!!.order!!.size > 1) {
                                    response.getcart_data!!.order!!.sortWith { o1, o2 ->
                                        compareValues(o1.product!!.category!!.name, o2.product!!.category!!.name)
                                    }
                                }
                                // The list is stored after sorting, so cartList positions follow
                                // the same order as the rows built from it.
                                sharedHelper!!.cartList = response.getcart_data!!.order!!
                                viewCart(response.getcart_data!!.grand_total!!)
                                Log.d("cmvbn", "" + isGet + isAdd)
                                if (isGet || isAdd) {
                                    // A GridLayoutManager with a span count of 1 gives a single
                                    // vertical column.
                                    binding!!.cartlist.setLayoutManager(GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false))
                                    adapter = CartlistAdapter(dashBoardActivity, this, null, null, requireContext(), sharedHelper!!.cartList)
                                    binding!!.cartlist.adapter = adapter
                                }
                                // Swipe-to-delete on cart rows is attached only once
                                if (isfirst) {
                                    // The flag is cleared before the helper is built, so later
                                    // reloads skip this block even though they rebuild the
                                    // adapter.
                                    isfirst = false
                                    // Each swiped row gets one Delete underlay button drawn in
                                    // primaryColor. Color.parseColor throws if that stored color
                                    // string cannot be parsed.
                                    swipeHelper = object : SwipeHelper(requireContext(), binding!!.cartlist) {
                                        override fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder, underlayButtons: ArrayList<UnderlayButton>) {
                                            underlayButtons.add(UnderlayButton(
                                                getString(R.string.delete),
                                                0,
                                                Color.parseColor(sharedHelper!!.primaryColor),
                                                UnderlayButtonClickListener { position ->
                                                    DialogUtils.showCartLoader(requireContext())
                                                    if (viewModel != null) {
                                                        // position is the swiped row's adapter position. The id
                                                        // comes from cartList at that same position.
                                                        val data = viewModel!!.deleteCart(requireContext(), sharedHelper!!.cartList[position].id!!.toInt())
                                                        data?.observe(viewLifecycleOwner) { response ->
                                                            DialogUtils.dismissLoader()
                                                            if (response != null) {
                                                                val deleteError = response.error
                                                                if (deleteError != null) {
                                                                    if (deleteError) {
                                                                        UiUtils.showSnack(binding!!.root, response.message!!)
                                                                    } else {
                                                                        // The category name and count are read before the
                                                                        // row is removed. Every order in that category then
                                                                        // gets the old count minus one. For example, a
                                                                        // category with ccount 3 leaves its other two items
                                                                        // with a count of 2.
                                                                        val categoryName = adapter.list!![position].product!!.category!!.name
                                                                        val ccount = adapter.list!![position].product!!.category!!.ccount!!
                                                                        for (order in adapter.list!!) {
                                                                            if (order.product!!.category!!.name == categoryName) {
                                                                                order.product!!.category!!.ccount = ccount - 1
                                                                            }
                                                                        }
                                                                        // After the row is removed locally, getCart is
                                                                        // called with isGet and isAdd false. That replaces
                                                                        // SharedHelper.cartList with server data but keeps
                                                                        // this adapter instance.
                                                                        adapter.list!!.removeAt(position)
                                                                        adapter.notifyItemRemoved(position)
                                                                        adapter.notifyDataSetChanged()
                                                                        getCart(false, false, false, true)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            ))
                                        }
                                    }
                                    swipeHelper!!.attachSwipe()
                                }
                            } else {
                                emptyCart()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts the orders whose category name equals categoryName, where a null name matches other
     * null names. The result is 0 when nothing matches. A null order list, product or category
     * throws.
     */
    private fun getCatCount(data: GetCartData, categoryName: String?): Int {
        var count = 0
        for (order in data.order!!) {
            if (order.product!!.category!!.name == categoryName) {
                count++
            }
        }
        return count
    }
}
