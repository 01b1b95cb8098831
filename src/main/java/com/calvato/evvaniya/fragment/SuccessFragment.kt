/*
 * Shows the products that match a scanned barcode above the user's current cart, with the cart's
 * totals and a checkout button. onCreateView sets up the shared fields, then starts two
 * independent loads. One is a Retrofit product lookup by barcode that fills the product list. The
 * other is the view model's cart LiveData, which fills totals, tax, delivery and savings rows,
 * tags and sorts the cart items by category, and stores them in SharedHelper. viewCart shows or
 * hides the minimum-order message, and the checkout click reads that message's visibility to
 * decide whether checkout may start.
 */
package com.calvato.evvaniya.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.CheckoutActivity
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.activity.LoginActivity
import com.calvato.evvaniya.adapter.BarProductListAdapter
import com.calvato.evvaniya.adapter.CartlistAdapter
import com.calvato.evvaniya.databinding.AlertDialogueScannerBinding
import com.calvato.evvaniya.databinding.FragmentSuccessBinding
import com.calvato.evvaniya.interface_.ApiService
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.others.SwipeHelper
import com.calvato.evvaniya.responses.GetCartData
import com.calvato.evvaniya.responses.ProductlistResponse
import com.calvato.evvaniya.responses.Products
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SuccessFragment : Fragment() {

    lateinit var binding: FragmentSuccessBinding
    private var bindingAlert: AlertDialogueScannerBinding? = null
    /**
     * Set by casting the host activity, so this fragment only works inside DashBoardActivity; any
     * other host throws ClassCastException.
     */
    lateinit var dashBoardActivity: DashBoardActivity
    var viewModel: ViewModel? = null
    /**
     * Empty until a successful lookup replaces it in setUpRecyclerView; the scan button reads its
     * first element.
     */
    private var productlist : ArrayList<Products> = ArrayList()
    var sharedHelper: SharedHelper? = null
    /**
     * Assigned only when getCart runs with isGet or isAdd set.
     */
    lateinit var adapter: CartlistAdapter
    private var swipeHelper: SwipeHelper? = null
    var lpos = 0
    private var isfirst : Boolean = true
    private lateinit var alertDialogue : Dialog

    /**
     * The fields must be set in this order before loadData, listener and loadCart run, because
     * those steps use binding, dashBoardActivity, viewModel and sharedHelper.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSuccessBinding.inflate(inflater, container, false)
        val view = binding.root
        dashBoardActivity = activity as DashBoardActivity
        viewModel = ViewModelProvider(this).get(ViewModel::class.java)
        sharedHelper = SharedHelper(requireContext())
        // If the "bar" argument is missing, the lookup is sent with "0"; requireArguments throws
        // if the fragment has no arguments at all.
        val barcode = requireArguments().getString("bar", "0")
        loadData(barcode)
        listener()
        loadCart()
        return view
    }

    private fun loadCart() {
        // isGet is true, so the first cart result also builds the cart list adapter.
        getCart(true, false, false, false)
    }

    private fun listener() {

        UiUtils.relativeLayoutBgColor(binding.headerScan.rlScanner, sharedHelper!!.primaryColor, null)

        // The scanner opens directly when the first quantity of the first product is flagged
        // iscart; otherwise the user sees the scanner dialog first.
        binding.headerScan.btnScan.setOnClickListener {
           if (productlist[0].quantities?.get(0)?.iscart == true){
               dashBoardActivity.addFragment(ScanBarCodeFragment(), null, 2, 2)
               }else{
               showAlertDialogue()
               }
        }

        binding.checkout.setOnClickListener {
            // Checkout is blocked while the minimum-order message is visible; viewCart sets that
            // visibility.
            if (sharedHelper!!.loggedIn) {
                if (binding.minimumRequired.visibility!=View.VISIBLE){
                    startActivity(Intent(requireContext(),CheckoutActivity :: class.java))
                }else{
                    UiUtils.txtBtnLoadingEnd(binding.checkout,getString(R.string.checkout))
                    UiUtils.showSnack(binding.root,getString(R.string.minimum_order_value_required))
                }
            } else {
                // Users who are not logged in are sent to login instead of checkout.
                BaseUtils.startActivity(requireActivity(), LoginActivity(), null, false)
            }
        }

    }

    /**
     * Builds a new binding and Dialog on every call. The dialog cannot be cancelled, so only its
     * two buttons close it: Continue just closes it, and Skip closes it and opens the scanner.
     */
    private fun showAlertDialogue() {
        bindingAlert = AlertDialogueScannerBinding.inflate(layoutInflater)
        alertDialogue = Dialog(requireContext()).apply {
            setContentView(bindingAlert!!.root)
            setCancelable(false)

        }.also {
            // Full width and content height, centred on screen.
            it.window!!.setGravity(Gravity.CENTER)
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        bindingAlert!!.btnContinue.setOnClickListener {
            alertDialogue.dismiss()
        }

        bindingAlert!!.btnSkip.setOnClickListener {
            alertDialogue.dismiss()
            dashBoardActivity.addFragment(ScanBarCodeFragment(), null, 2, 2)
        }
        UiUtils.buttonBgColor(bindingAlert!!.btnContinue, sharedHelper!!.primaryColor, null)
        UiUtils.buttonBgColor(bindingAlert!!.btnSkip, sharedHelper!!.primaryColor, null)
        alertDialogue.show()

    }

    /**
     * Runs asynchronously. The callbacks arrive on the main thread, which lets them touch views,
     * but only after the isAdded check below.
     */
    private fun loadData(barcode: String) {
        val apiService = Constants.dummy().create(ApiService::class.java)
        // The base id is read from a new SharedHelper rather than the sharedHelper field; both are
        // built from the same context.
        apiService.getProduct(barcode,SharedHelper(requireContext()).baseId).enqueue(object : Callback<ProductlistResponse> {

            override fun onResponse(call: Call<ProductlistResponse>, response: Response<ProductlistResponse>) {
                // A screen left before the answer arrived has nothing left to show it on.
                if (!isAdded) return
                // The body is null for an unsuccessful HTTP status, and in that case nothing on
                // screen changes.
                val result = response.body()
                Log.e("result",result.toString())
         if (result!=null) {
             val data = result.product_data
             Log.e("product_data",data.toString())
             // If product_data is null or empty, a toast is shown and the scan button's listener
             // is replaced. From then on it always opens the scanner, without the iscart check or
             // the dialog.
             if (data!=null && !data.isEmpty()){
                 setUpRecyclerView(data)
             }else{
                 Toast.makeText(requireContext(), "Product Data is Empty", Toast.LENGTH_LONG).show()
                 binding.headerScan.btnScan.visibility=View.VISIBLE
                 binding.headerScan.btnScan.setOnClickListener {
                     dashBoardActivity.addFragment(ScanBarCodeFragment(), null, 2, 2)}
             }
             Log.e("data",data.toString())
         }

            }

            // Network or parsing failures are only logged; the screen keeps its previous state.
            override fun onFailure(call: Call<ProductlistResponse>, t: Throwable) {
                Log.e("error",t.message.toString())
            }

        })
    }

    /**
     * The activity's isCartCheckData result replaces productlist before the adapter is given that
     * list.
     */
    private fun setUpRecyclerView(
        data: ArrayList<Products>
    ) {

        productlist = dashBoardActivity.isCartCheckData(data)

        binding.rvBarProduct.visibility =View.VISIBLE
        binding.headerScan.btnScan.visibility =View.VISIBLE
        binding.rvBarProduct.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvBarProduct.adapter =
            BarProductListAdapter(
                this,
                dashBoardActivity,
                requireContext(),
                1,
                productlist
            )



    }

    /**
     * Each call adds an observer on the LiveData that the view model returns. The observer is tied
     * to viewLifecycleOwner, so it stops when the view is destroyed. Of the four flags, only isGet
     * and isAdd change behaviour, by rebuilding the cart adapter. isModify and isDelete are only
     * logged.
     */
    fun getCart(isGet: Boolean, isAdd: Boolean, isModify: Boolean, isDelete: Boolean) {
        viewModel?.let {
            it.getCart(requireContext())?.observe(viewLifecycleOwner) { res ->
                DialogUtils.dismissLoader()
                res?.let {
                    // error true clears the cart display. A null error leaves the screen unchanged
                    // apart from dismissing the loader.
                    if (it.error == true) emptyCart()
                    else if (it.error == false) {
                        // A successful response with no orders is also treated as an empty cart.
                        if (it.getcart_data!!.order!!.size > 0) {
                            val grandTotal = Constants.Common.CURRENCY + UiUtils.formattedValues(it.getcart_data!!.grand_total)
                            val orderAmount = Constants.Common.CURRENCY + UiUtils.formattedValues(it.getcart_data!!.order_amount)
                            /*Order TotalTxt*/binding.total1.text = grandTotal
                            binding.total2.text = grandTotal
                            /*Sub Total*/binding.subtotal.text = orderAmount
                            // Zero amounts are detected by comparing formatted strings with
                            // "0.00", which hides the row. For example, gst 18 shows the label
                            // "GST (18%)" next to the formatted gst_amount.
                            if (UiUtils.formattedValues(it.getcart_data!!.gst).toString() != "0.00") {
                                binding.linearGst.visibility = View.VISIBLE
                                val gstPer = getString(R.string.gst) + " (" + it.getcart_data!!.gst + "%)"
                                val gstRs = Constants.Common.CURRENCY + UiUtils.formattedValues(it.getcart_data!!.gst_amount)
                                binding.gstPer.text = gstPer
                                binding.gstAmount.text = gstRs
                            } else binding.linearGst.visibility = View.GONE

                            if (UiUtils.formattedValues(it.getcart_data!!.delivery_charge).toString() != "0.00") {
                                binding.linearDeliverycharge.visibility = View.VISIBLE
                                val deliverycharge = Constants.Common.CURRENCY + UiUtils.formattedValues(it.getcart_data!!.delivery_charge)
                                binding.deliveryAmount.text = deliverycharge
                            } else binding.linearDeliverycharge.visibility = View.GONE

                            if (UiUtils.formattedValues(it.getcart_data!!.total_save_value).toString() != "0.00") {
                                binding.saved.visibility = View.VISIBLE
                                val saved = getString(R.string.you_saved) + " : " + Constants.Common.CURRENCY + UiUtils.formattedValues(it.getcart_data!!.total_save_value)
                                binding.saved.text = saved
                            } else binding.saved.visibility = View.GONE

                            // Chooses the singular label for exactly one order, giving "1 item",
                            // and the plural for more, giving "3 items".
                            if (it.getcart_data!!.order!!.size == 1) {
                                val cartCount = it.getcart_data!!.order!!.size.toString() + " " + getString(R.string.item)
                                val subtotal = getString(R.string.subtotal) + " (" + it.getcart_data!!.order!!.size + " " + getString(R.string.item) + ")"
                                binding.itemCountTxt.text = cartCount
                                binding.subtotalTxt.text = subtotal
                            } else {
                                val cartCount = it.getcart_data!!.order!!.size.toString() + " " + getString(R.string.items)
                                val subtotal = getString(R.string.subtotal) + " (" + it.getcart_data!!.order!!.size + " " + getString(R.string.items) + ")"
                                binding.itemCountTxt.text = cartCount
                                binding.subtotalTxt.text = subtotal
                            }

                            // Store on each cart item how many cart items share its category
                            var i = 0
                            // i tracks the current index, so each order is counted against its own
                            // category name. With three orders, two of them in category "A", both
                            // "A" orders get ccount 2 and the other order gets 1.
                            for (order in it.getcart_data!!.order!!) {
                                i++
                                order.product!!.category!!.ccount = getCatCount(it.getcart_data!!, it.getcart_data!!.order!![i - 1].product!!.category!!.name)
                            }

                            // Sorting happens after counting, so the counts are unaffected. The
                            // sort is stable, so orders within one category keep their server
                            // order.
                            if (it.getcart_data!!.order!!.size > 1) it.getcart_data!!.order!!.sortWith(compareBy { it.product!!.category!!.name })
                            // The sorted list is stored first, because viewCart's badge count and
                            // the new adapter both read sharedHelper.cartList.
                            sharedHelper!!.cartList = it.getcart_data!!.order!!
                            viewCart(it.getcart_data!!.grand_total!!)
                            Log.d("cmvbnc", "" + isDelete + isModify)
                            Log.d("cmvbn", "" + isGet + isAdd)
                            // For modify or delete calls, the existing adapter is left as it is.
                            if (isGet || isAdd) {
                                binding.rvCartList.visibility = View.VISIBLE
                                binding.rvCartList.layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false)
                                adapter = CartlistAdapter(dashBoardActivity, null, null, this, requireContext(), sharedHelper!!.cartList)
                                binding.rvCartList.adapter = adapter
                            }
                        } else emptyCart()
                    }
                }
            }
        }
    }

    /**
     * The minimum-order check runs only for logged-in users whose shop profile has a min_order.
     * Otherwise minimumRequired keeps whatever visibility it had, and checkout is gated by that.
     */
    private fun viewCart(grandTotal: String) {
        binding.bottom.visibility = View.VISIBLE
        binding.topp.visibility = View.VISIBLE
        dashBoardActivity.showBadge(sharedHelper!!.cartList.size)
        if (sharedHelper!!.shopWebData.profile.min_order != null && sharedHelper!!.loggedIn) {
            val minOrder = UiUtils.formattedValues(sharedHelper!!.shopWebData.profile.min_order!!)
            val orderAmt = UiUtils.formattedValues(grandTotal)
            // This is the shortfall to the minimum. For example, a minimum of 500.00 and a total
            // of 320.50 give 179.50, formatted like the other amounts.
            val totalMinOrd = UiUtils.formattedValues(minOrder.toDouble() - orderAmt.toDouble())
            // Both amounts are compared as parsed doubles. In the message, {{var1}} is replaced by
            // the current total and {{var2}} by the shortfall. For example, a minimum of 200.00
            // and a total of 150.00 give "150.00" and "50.00".
            if (orderAmt.toDouble() < minOrder.toDouble()) {
                // The shop's own message is used when it is non-empty; otherwise the app's string
                // resource is used. In both cases HTML is reduced to plain text before the
                // placeholders are filled.
                if (BaseUtils.nullCheckerStr(sharedHelper!!.shopWebData.preferred_delivery_message).isNotEmpty()) {
                    HtmlCompat.fromHtml(sharedHelper!!.shopWebData.preferred_delivery_message.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                        .replace("{{var1}}", orderAmt)
                        .replace("{{var2}}", totalMinOrd).also {
                            binding.minimumRequired.text = it
                            binding.minimumRequired.visibility = View.VISIBLE
                        }
                } else HtmlCompat.fromHtml(getString(R.string.minimum_order_content), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                    .replace("{{var1}}", orderAmt)
                    .replace("{{var2}}", totalMinOrd).also {
                        binding.minimumRequired.text = it
                        binding.minimumRequired.visibility = View.VISIBLE
                    }
            } else binding.minimumRequired.visibility = View.GONE
        }
    }

    /**
     * Counts the orders whose category name equals categoryName exactly and returns 0 when none
     * match. It throws if any order lacks a product or category.
     */
    private fun getCatCount(getcartData: GetCartData, categoryName: String): Int {
        var i = 0
        for (order in getcartData.order!!) {
            if (order.product!!.category!!.name == categoryName) i++
        }
        return i
    }

    /**
     * Clears the stored cart, sets the badge to 0, and hides the totals bars and the cart list.
     * minimumRequired is left as it was.
     */
    private fun emptyCart() {
        sharedHelper!!.cartList = ArrayList()
        dashBoardActivity.showBadge(sharedHelper!!.cartList.size)
        binding.bottom.visibility = View.GONE
        binding.topp.visibility = View.GONE
        binding.rvCartList.visibility = View.GONE
    }
}
