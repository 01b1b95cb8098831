/*
 * Shows one order's details from an OrderData passed in the fragment arguments under "key". It
 * fills in the text fields, the payment mode, the GST, delivery-charge and attachment rows, a
 * product list grouped by category, and a status tracker. onCreateView sets up the binding, the
 * ViewModel, SharedHelper and the host DashBoardActivity before it calls listener() and then
 * load(), because both dereference those fields with !!. The cancel, share and reorder buttons
 * each show a loader, call a ViewModel method that returns LiveData, and observe it on the view
 * lifecycle. The loader is dismissed when a response arrives, and navigation goes through
 * DashBoardActivity.
 */
package com.calvato.evvaniya.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.adapter.OrderProductDetailsAdapter
import com.calvato.evvaniya.databinding.FragmentOrderDetailBinding
import com.calvato.evvaniya.interface_.DialogCallBack
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.responses.CommonResponse
import com.calvato.evvaniya.responses.InvoiceResponse
import com.calvato.evvaniya.responses.Order
import com.calvato.evvaniya.responses.OrderData
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils
import com.calvato.evvaniya.utils.UiUtils.formattedValues

class OrderDetailFragment : Fragment() {
    /**
     * Set in onCreateView, and every method here dereferences it with !!, so none of them may run
     * before the view is inflated.
     */
    var binding: FragmentOrderDetailBinding? = null
    /**
     * Stays an empty OrderData until load() replaces it from the arguments. The click handlers
     * read orderdata.id only when clicked, so they see the loaded order.
     */
    var orderdata: OrderData = OrderData()
    var sharedHelper: SharedHelper? = null
    var dashBoardActivity: DashBoardActivity? = null
    var viewModel: ViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentOrderDetailBinding.inflate(inflater, container, false)
        val view = binding!!.root
        // Scoped to this fragment, so the ViewModel instance survives configuration changes of
        // this fragment only.
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        sharedHelper = SharedHelper(requireContext())
        // The safe-typed cast gives null when there is no host activity, but it throws
        // ClassCastException if the host is some other activity type.
        dashBoardActivity = activity as DashBoardActivity?
        listener()
        load()
        return view
    }

    fun load() {
        // requireArguments throws IllegalStateException when no arguments were set. A missing
        // "key" yields null, and casting null to the non-null OrderData type throws.
        orderdata=  requireArguments().getSerializable("key") as OrderData
        // Runs before the text fields are filled because it mutates orderdata.items, first writing
        // the per-category counts and then sorting.
        loadRecycler()
        // The status code selects which tracker steps are tinted with the primary colour and
        // whether the cancel button shows.
        track(BaseUtils.nullCheckerInt(orderdata.status))
        binding!!.orderid.text = orderdata.invoice
        // The shopper is assumed non-null here, and a missing shopper throws at this line.
        binding!!.shop.text=orderdata.shopper!!.name
        binding!!.shopmobile.text = orderdata.shopper!!.mobile
        binding!!.subtotal.text =
            Constants.Common.CURRENCY + formattedValues(orderdata.total)
        binding!!.total2.text =
            Constants.Common.CURRENCY + formattedValues(orderdata.grand_total)
        binding!!.total3.text =
            Constants.Common.CURRENCY + formattedValues(orderdata.paid_amount)
        // created_at must match the UTC pattern with milliseconds and a trailing Z. The output is
        // the full month name, the day, the year, and a 12-hour time with an AM/PM marker.
        binding!!.placedOn.text =
            "${getString(R.string.placed_on)} : ${BaseUtils.getFormattedDateUtc(orderdata.created_at!!,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","MMMM dd yyyy hh:mm aaa")}"
        // With no delivered_at the delivery row is hidden instead of being shown empty.
        if (orderdata.delivered_at!=null){
            binding!!.deliveryOn.text = "${getString(R.string.delivery_date_time)} : ${BaseUtils.getFormattedDateUtc(orderdata.delivered_at!!,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","MMMM dd yyyy hh:mm aaa")}"


        } else {
            binding!!.deliveryOn.visibility = View.GONE
        }
        // The row is chosen by comparing the formatted text with "0.00", so it depends on
        // formattedValues producing exactly that string for zero. Any other zero rendering would
        // show the row.
        if (formattedValues(orderdata. gst) != "0.00") {
            val gstval: String =
                Constants.Common.CURRENCY + formattedValues(orderdata.gst_value)
            val per: String = getString(R.string.gst) + " (" + orderdata.gst + "%)"
            binding!!.linearGst.visibility = View.VISIBLE
            binding!!.gstAmount.text = gstval
            binding!!.gstPer.text = per
        } else {
            binding!!.linearGst.visibility = View.GONE
        }
        // A non-null file reference shows the image view and loads the image into it. A null hides
        // the view.
        if (orderdata.file != null) {
            binding!!.file.visibility = View.VISIBLE
            UiUtils.loadImage(binding!!.file, orderdata.file)
        } else {
            binding!!.file.visibility = View.GONE
        }
        // There is no else branch, so for a zero charge the row keeps whatever visibility the
        // layout gives it.
        if (formattedValues(orderdata.charge_amount) != "0.00") {
            val del: String =
                Constants.Common.CURRENCY + formattedValues(orderdata.charge_amount)
            binding!!.linearDeliverycharge.visibility = View.VISIBLE
            binding!!.deliveryAmount.text = del
        }

        // The value's string form must be a plain integer, or toInt throws NumberFormatException.
        // A code outside 1 to 5 leaves payMode with its layout text. Code 5 shows the wallet label
        // followed by "+".
        if (orderdata.order_type.toString().toInt() == 1) {
            val paymode: String = getString(R.string.payment_mode) + " : " + getString(R.string.upi)
            binding!!.payMode.text = paymode
        } else if (orderdata.order_type.toString().toInt() == 2) {
            val paymode: String =
                getString(R.string.payment_mode) + " : " + getString(R.string.cash_on_delivery)
            binding!!.payMode.text = paymode
        } else if (orderdata.order_type.toString().toInt() == 3) {
            val paymode: String = getString(R.string.payment_mode) + " : " + getString(R.string.card)
            binding!!.payMode.text = paymode
        } else if (orderdata.order_type.toString().toInt() == 4) {
            val paymode: String =
                getString(R.string.payment_mode) + " : " + getString(R.string.wallet)
            binding!!.payMode.text = paymode
        } else if (orderdata.order_type.toString().toInt() == 5) {
            val paymode: String =
                getString(R.string.payment_mode) + " : " + getString(R.string.wallet) + "+"
            binding!!.payMode.text = paymode
        }
    }

    /**
     * Writes into each item's category the number of items that share its category name, then
     * sorts so that items of one category sit next to each other. For categories A, B, A the
     * counts are 2, 1, 2, and after sorting the order is A, A, B. sortBy is stable, so items
     * within a category keep their original order.
     */
    private fun loadRecycler() {
        var i = 0

        for (item: Order in orderdata.items!!) {
            // orderdata.items[i] is the same element as item, because i counts the loop's
            // position. The product and category are both assumed non-null.
            item.product!!.category!!.ccount = getCatCount(orderdata, orderdata.items!![i].product!!.category!!.name)
            i++
        }
        // A list with one or zero items is already in order, so the sort is skipped.
        if (orderdata.items!!.size > 1) {
            orderdata.items!!.sortBy { it.product!!.category!!.name }
        }
        // A grid with a span count of 1 in the vertical direction lays the items out as a
        // single-column list.
        binding!!.recyclerProducts.layoutManager =
            GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false)
        binding!!.recyclerProducts.adapter =
            OrderProductDetailsAdapter(this,requireContext(), orderdata.items)
    }

    fun listener() {
        // Each tint takes the primary colour string stored in SharedHelper. Passing null as the
        // third argument means the colour comes from that string and not from a resource.
        UiUtils.relativeLayoutBgColor(binding!!.linear, sharedHelper!!.primaryColor, null)
        UiUtils.buttonBgColor(binding!!.reorder, sharedHelper!!.primaryColor, null)
        UiUtils.buttonBgColor(binding!!.cancelOrder, sharedHelper!!.primaryColor, null)
        UiUtils.textViewTextColor(binding!!.optxt, sharedHelper!!.primaryColor, null)
        UiUtils.setTextViewDrawableColor(
            binding!!.optxt,
            sharedHelper!!.primaryColor,
            null
        )
        // Back only removes this fragment through the host activity, and the order data is left
        // untouched.
        binding!!.back.setOnClickListener { v: View? ->
            dashBoardActivity!!.removeFragment(this)
        }
        // The request is sent only after the user confirms in the dialog. The negative button does
        // nothing.
        binding!!.cancelOrder.setOnClickListener { v: View? ->
            DialogUtils.showAlertDialog(requireContext(),getString(R.string.are_you_sure_you_want_to_cancel_order),"",getString(R.string.ok),getString(R.string.cancel),
                object : DialogCallBack {
                    override fun onPositiveClick(value: String) {
                        DialogUtils.showLoader(requireContext())
                        viewModel?.let {
                            val data: LiveData<CommonResponse>? =
                                viewModel!!.cancelOrder(requireContext(), orderdata.id!!)
                            // Each confirmation creates a new LiveData and a new observer. Tying
                            // the observer to viewLifecycleOwner stops updates after this view is
                            // destroyed.
                            data?.observe(viewLifecycleOwner) { response: CommonResponse? ->
                                DialogUtils.dismissLoader()
                                // A null response dismisses the loader and shows nothing. An error
                                // flag that is neither true nor false falls through both branches.
                                if (response != null) {
                                    if (response.error == true) {
                                        UiUtils.showSnack(
                                            binding!!.root,
                                            response.message!!
                                        )
                                    } else if (response.error == false) {
                                        UiUtils.showSnack(
                                            binding!!.root,
                                            response.message!!
                                        )
                                        // After a successful cancel every fragment is removed from
                                        // the dashboard stack, not just this one.
                                        dashBoardActivity!!.removeAllFragment()
                                    }
                                }
                            }
                        }
                    }

                    override fun onNegativeClick() {

                    }
                })
        }
        // Fetches the invoice for this order and, on success, offers its text to other apps
        // through the system chooser.
        binding!!.share.setOnClickListener {
            DialogUtils.showLoader(requireContext())
            viewModel?.let {
                val data: LiveData<InvoiceResponse>? =
                    viewModel!!.getInvoice(requireContext(), orderdata.id!!)
                data?.observe(viewLifecycleOwner) { response: InvoiceResponse? ->
                    DialogUtils.dismissLoader()
                    if (response != null) {
                        if (response.error == true) {
                            UiUtils.showSnack(
                                binding!!.root,
                                response.message!!
                            )
                        } else if (response.error == false) {
                            val shareIntent = Intent()
                            shareIntent.action = Intent.ACTION_SEND
                            shareIntent.type = "text/plain"
                            // The invoice body in response.data is sent as plain text. The chooser
                            // title comes from the share_with string.
                            shareIntent.putExtra(Intent.EXTRA_TEXT, response.data)
                            startActivity(
                                Intent.createChooser(
                                    shareIntent,
                                    getString(R.string.share_with)
                                )
                            )
                        }
                    }
                }
            }
        }


        // Asks the server to reorder this order's items and, on success, opens BasketFragment
        // through the host activity. Errors show the server message in a snackbar.
        binding!!.reorder.setOnClickListener { v: View? ->
            DialogUtils.showLoader(requireContext())
            viewModel?.let {
                val data: LiveData<CommonResponse>? =
                    viewModel!!.reOrder(requireContext(), orderdata.id!!)
                data?.observe(viewLifecycleOwner) { response: CommonResponse? ->
                    DialogUtils.dismissLoader()
                    if (response != null) {
                        if (response.error == true) {
                            UiUtils.showSnack(
                                binding!!.root,
                                response.message!!
                            )
                        } else if (response.error == false) {
                            dashBoardActivity!!.addFragment(BasketFragment(), null, -1, -1)
                        }
                    }
                }
            }
        }
    }
    /**
     * Counts the items whose category name equals categoryName, using the same non-null
     * assumptions on product and category as loadRecycler. The total work for the whole list
     * grows with the square of the item count.
     */
    private fun getCatCount(orderdata: OrderData, categoryName: String?): Int {
        var count = 0
        for (item in orderdata.items!!) {
            // The null-safe equals treats two null names as equal, so items without a category
            // name are counted together.
            if (item.product!!.category!!.name.equals(categoryName)) {
                count += 1
            }
        }
        return count
    }


    /**
     * Status 1 tints only the placed step and is the only status that shows the cancel button.
     * Status 2 also reveals and tints the canceled step. Statuses 4, 5 and 6 tint one, two or
     * three more steps in order, ending with delivered. Status 3 only hides the cancel button and
     * leaves the tracker colours as the layout sets them. Any other value changes nothing.
     */
    private fun track(status: Int) {
        when (status) {
            1 -> {
                binding!!.cancelOrder.visibility=View.VISIBLE
                UiUtils.textViewTextColor(binding!!.txtOrderplaced,sharedHelper!!.primaryColor, null)
                UiUtils.viewBgTint(binding!!.viewOrderplaced,sharedHelper!!.primaryColor, null)
                UiUtils.textViewTextColor(binding!!.txtOrderaccepted,null, R.color.black)
                UiUtils.viewBgTint(binding!!.line1,null, R.color.grey)
                UiUtils.viewBgTint(binding!!.viewOrderaccepted,null, R.color.grey)
                UiUtils.textViewTextColor(binding!!.txtOrderassigned,null, R.color.black)
                UiUtils.viewBgTint(binding!!.line2,null, R.color.grey)
                UiUtils.viewBgTint(binding!!.viewOrderassigned,null, R.color.grey)
                UiUtils.textViewTextColor(binding!!.txtOrderdelivered,null, R.color.black)
                UiUtils.viewBgTint(binding!!.line3,null, R.color.grey)
                UiUtils.viewBgTint(binding!!.viewOrderdelivered,null, R.color.grey)
            }
            2 -> {
                binding!!.cancelOrder.visibility=View.GONE
                UiUtils.textViewTextColor(binding!!.txtOrderplaced,sharedHelper!!.primaryColor, null)
                UiUtils.viewBgTint(binding!!.viewOrderplaced, sharedHelper!!.primaryColor, null)
                // The canceled step, its connecting line and its label are made visible only for
                // status 2.
                binding!!.viewOrdercanceled.visibility=View.VISIBLE
                binding!!.line0.visibility=View.VISIBLE
                binding!!.txtOrdercanceled.visibility=View.VISIBLE
                UiUtils.textViewTextColor(binding!!.txtOrdercanceled,sharedHelper!!.primaryColor, null)
                UiUtils.viewBgTint(
                    binding!!.viewOrdercanceled,sharedHelper!!.primaryColor, null)
                UiUtils.viewBgTint(binding!!.line0,sharedHelper!!.primaryColor, null)
                UiUtils.textViewTextColor(binding!!.txtOrderaccepted,null, R.color.black)
                UiUtils.viewBgTint(binding!!.line1,null, R.color.grey)
                UiUtils.viewBgTint(binding!!.viewOrderaccepted,null, R.color.grey)
                UiUtils.textViewTextColor(binding!!.txtOrderassigned,null, R.color.black)
                UiUtils.viewBgTint(binding!!.line2,null, R.color.grey)
                UiUtils.viewBgTint(binding!!.viewOrderassigned,null, R.color.grey)
                UiUtils.textViewTextColor(binding!!.txtOrderdelivered,null, R.color.black)
                UiUtils.viewBgTint(binding!!.line3,null, R.color.grey)
                UiUtils.viewBgTint(binding!!.viewOrderdelivered,null, R.color.grey)
            }
            3 -> {
                binding!!.cancelOrder.visibility=View.GONE

            }
            4 -> {
                binding!!.cancelOrder.visibility=View.GONE
                UiUtils.textViewTextColor(binding!!.txtOrderplaced,sharedHelper!!.primaryColor, null)
                UiUtils.viewBgTint(binding!!.viewOrderplaced,sharedHelper!!.primaryColor, null)
                UiUtils.textViewTextColor(binding!!.txtOrderaccepted,sharedHelper!!.primaryColor, null)
                UiUtils.viewBgTint(binding!!.line1,sharedHelper!!.primaryColor, null)
                UiUtils.viewBgTint(binding!!.viewOrderaccepted,sharedHelper!!.primaryColor, null)
                UiUtils.textViewTextColor(binding!!.txtOrderassigned,null, R.color.black)
                UiUtils.viewBgTint(binding!!.line2,null, R.color.grey)
                UiUtils.viewBgTint(binding!!.viewOrderassigned,null, R.color.grey)
                UiUtils.textViewTextColor(binding!!.txtOrderdelivered,null, R.color.black)
                UiUtils.viewBgTint(binding!!.line3,null, R.color.grey)
                UiUtils.viewBgTint(binding!!.viewOrderdelivered,null, R.color.grey)
            }
            5 -> {
                binding!!.cancelOrder.visibility=View.GONE
                // Color.parseColor throws IllegalArgumentException if the stored primary colour
                // string is not a valid colour.
                binding!!.txtOrderplaced.setTextColor(Color.parseColor(sharedHelper!!.primaryColor))
                UiUtils.viewBgTint(binding!!.viewOrderplaced,sharedHelper!!.primaryColor, null)
                UiUtils.textViewTextColor(binding!!.txtOrderaccepted,sharedHelper!!.primaryColor, null)
                UiUtils.viewBgTint(binding!!.line1,sharedHelper!!.primaryColor, null)
                UiUtils.viewBgTint(binding!!.viewOrderaccepted,sharedHelper!!.primaryColor, null)
                UiUtils.textViewTextColor(binding!!.txtOrderassigned,sharedHelper!!.primaryColor, null)
                UiUtils.viewBgTint(binding!!.line2,sharedHelper!!.primaryColor, null)
                UiUtils.viewBgTint(binding!!.viewOrderassigned,sharedHelper!!.primaryColor, null)
                UiUtils.textViewTextColor(binding!!.txtOrderdelivered,null, R.color.black)
                UiUtils.viewBgTint(binding!!.line3,null, R.color.grey)
                UiUtils.viewBgTint(binding!!.viewOrderdelivered,null, R.color.grey)
            }
            6 -> {
                binding!!.cancelOrder.visibility=View.GONE
                UiUtils.textViewTextColor(binding!!.txtOrderplaced,sharedHelper!!.primaryColor, null)
                UiUtils.viewBgTint(binding!!.viewOrderplaced,sharedHelper!!.primaryColor, null)
                UiUtils.textViewTextColor(binding!!.txtOrderaccepted,sharedHelper!!.primaryColor, null)
                UiUtils.viewBgTint(binding!!.line1,sharedHelper!!.primaryColor, null)
                UiUtils.viewBgTint(binding!!.viewOrderaccepted,sharedHelper!!.primaryColor, null)
                UiUtils.textViewTextColor(binding!!.txtOrderassigned, sharedHelper!!.primaryColor, null)
                UiUtils.viewBgTint(binding!!.line2, sharedHelper!!.primaryColor, null)
                UiUtils.viewBgTint(binding!!.viewOrderassigned, sharedHelper!!.primaryColor, null)
                UiUtils.textViewTextColor(binding!!.txtOrderdelivered, sharedHelper!!.primaryColor, null)
                UiUtils.viewBgTint(binding!!.line3, sharedHelper!!.primaryColor, null)
                UiUtils.viewBgTint(binding!!.viewOrderdelivered, sharedHelper!!.primaryColor, null)
            }
        }
    }
}
