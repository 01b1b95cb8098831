/*
 * Runs the quick-order screen. getProducts fills the product spinner, and choosing a product makes
 * loadUnits fill the pack spinner. Every pack or quantity change recomputes the line total in
 * showTotal. addToCart checks the choice, the quantity, the shop's cap and stock, then sends the
 * combined quantity for that pack and refetches the cart through getCart. getCart also drives the
 * badge, the list visibility and the grandTotal that proceed checks. The product fetch and the
 * cart fetch are both started on creation.
 */
package com.calvato.evvaniya.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.CheckoutActivity
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.activity.LoginActivity
import com.calvato.evvaniya.adapter.CartlistAdapter
import com.calvato.evvaniya.databinding.FragmentQuickOrderBinding
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.responses.Order
import com.calvato.evvaniya.responses.Products
import com.calvato.evvaniya.responses.Quantities
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * Quick order: pick a product and its pack size from searchable lists, type a quantity, see the
 * line total and add it to the cart, shown below (CartlistAdapter). Proceed follows Basket's
 * login and minimum-order rules.
 */
class QuickOrderFragment : Fragment() {
    var binding: FragmentQuickOrderBinding? = null
    var viewModel: ViewModel? = null
    var sharedHelper: SharedHelper? = null
    lateinit var dashBoardActivity: DashBoardActivity
    lateinit var adapter: CartlistAdapter
    var lpos = 0
    /**
     * Holds only products with at least one pack; spinner positions index straight into this list.
     */
    private var productlist = ArrayList<Products>()
    /**
     * Rows from the last cart fetch; addToCart reads the quantity already held for a pack from
     * here.
     */
    private var cartlist = ArrayList<Order>()
    /**
     * Grand total as the server sent it, or "0" when the cart is empty or the fetch failed;
     * proceed compares it with the minimum order.
     */
    private var grandTotal = "0"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuickOrderBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        sharedHelper = SharedHelper(requireContext())
        dashBoardActivity = activity as DashBoardActivity
        binding!!.header.name.visibility = View.VISIBLE
        binding!!.header.name.text = getString(R.string.quick_order)
        dashBoardActivity.updateBadges(binding!!.header)
        listener()
        getProducts()
        // Shown before the first cart fetch; getCart's observer calls DialogUtils.dismissLoader on
        // every response.
        DialogUtils.showCartLoader(requireContext())
        reloadCart()
        return binding!!.root
    }

    fun listener() {
        UiUtils.relativeLayoutBgColor(binding!!.header.linear, sharedHelper!!.primaryColor, null)
        UiUtils.buttonBgColor(binding!!.add, sharedHelper!!.primaryColor, null)
        UiUtils.buttonBgColor(binding!!.proceed, sharedHelper!!.primaryColor, null)
        UiUtils.editTextColor(binding!!.filledTextField, sharedHelper!!.primaryColor, null)
        dashBoardActivity.searchTopLoad(binding!!.header.searchHome)
        // Picking a product rebuilds the pack list; picking a pack or editing the quantity only
        // recomputes the total.
        binding!!.spinnerProduct.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                loadUnits(position)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding!!.spinnerQty.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                showTotal()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding!!.qty.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                binding!!.filledTextField.error = null
                showTotal()
            }
        })
        binding!!.add.setOnClickListener { addToCart() }
        binding!!.proceed.setOnClickListener { proceed() }
    }

    private fun getProducts() {
        DialogUtils.showLoader(requireContext())
        viewModel?.getAllProducts(requireContext())?.observe(viewLifecycleOwner) {
            DialogUtils.dismissLoader()
            it?.let { response ->
                if (response.error == false) {
                    // Products whose pack list is null or empty are dropped, so the !! on
                    // quantities in loadUnits holds and a chosen product always has a pack.
                    productlist = ArrayList(response.product_data.orEmpty().filter { p -> !p.quantities.isNullOrEmpty() })
                    binding!!.spinnerProduct.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                        productlist.map { p -> BaseUtils.nullCheckerStr(p.name) })
                    // selectedItemPosition is -1 when nothing is selected; coercing it to 0 fills
                    // the packs for the first product right away.
                    if (productlist.isNotEmpty()) loadUnits(binding!!.spinnerProduct.selectedItemPosition.coerceAtLeast(0))
                } else if (response.error == true) {
                    UiUtils.showSnack(binding!!.root, response.message!!)
                }
            }
        }
    }

    /**
     * getOrNull turns -1 or an out-of-range position into null, which the callers treat as nothing
     * chosen.
     */
    private fun selectedProduct(): Products? = productlist.getOrNull(binding!!.spinnerProduct.selectedItemPosition)

    private fun selectedUnit(): Quantities? = selectedProduct()?.quantities?.getOrNull(binding!!.spinnerQty.selectedItemPosition)

    /** The offer price when there is one, else the amount. */
    private fun price(unit: Quantities): String =
        if (UiUtils.formattedValues(unit.offer_price) == "0.00") UiUtils.formattedValues(unit.amount) else UiUtils.formattedValues(unit.offer_price)

    private fun loadUnits(position: Int) {
        val product = productlist.getOrNull(position) ?: return
        // Each entry reads quantity, unit name, then currency and the price chosen by price();
        // entries follow the product's quantities order, which selectedUnit relies on.
        binding!!.spinnerQty.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
            product.quantities!!.map { q -> "${q.quantity} ${BaseUtils.nullCheckerStr(q.product_unit?.name)} - ${Constants.Common.CURRENCY}${price(q)}" })
        showTotal()
    }

    private fun showTotal() {
        val unit = selectedUnit()
        // toIntOrNull makes a blank or non-numeric quantity clear the total instead of throwing.
        val count = binding!!.qty.text.toString().toIntOrNull()
        if (unit == null || count == null) {
            binding!!.total.setText("")
        } else {
            // Example: a price of 49.50 and a quantity of 3 give 148.5, which is passed through
            // formattedValues with the currency in front.
            binding!!.total.setText(Constants.Common.CURRENCY + UiUtils.formattedValues((price(unit).toDouble() * count).toString()))
        }
    }

    private fun addToCart() {
        val product = selectedProduct()
        val unit = selectedUnit()
        if (product == null || unit == null) {
            UiUtils.showSnack(binding!!.root, getString(R.string.please_choose_product))
            return
        }
        val count = binding!!.qty.text.toString().toIntOrNull()
        // Zero and negative numbers are refused along with non-numbers.
        if (count == null || count <= 0) {
            binding!!.filledTextField.error = getString(R.string.please_enter_quantity)
            return
        }
        // A pack already in the cart gets the typed quantity on top of it.
        val incart = cartlist.firstOrNull { it.product_id == product.id && it.quantity_id == unit.id }?.quantity?.toIntOrNull() ?: 0
        // Example: with 2 already in the cart and 3 typed, the sum is 5, and 5 is what is sent,
        // not 3.
        val newqty = incart + count
        val maxQty = BaseUtils.nullCheckerInt(sharedHelper!!.shopWebData.profile.max_quantity)
        // A cap of 0 means no limit; with a cap of 4, a new total of 5 is refused.
        if (maxQty != 0 && newqty > maxQty) {
            UiUtils.showSnack(binding!!.root, getString(R.string.sorry_you_cannot_add_more_quantity))
            return
        }
        // Stock is checked only when the shop's stock option is 1; a stock value that does not
        // parse counts as 0, so any addition is then refused.
        if (BaseUtils.nullCheckerInt(sharedHelper!!.shopWebData.profile.stock_option) == 1 && newqty > (unit.stock.toString().toIntOrNull() ?: 0)) {
            val message = BaseUtils.nullCheckerStr(sharedHelper!!.shopWebData.outofstock_message)
            // The shop's own out-of-stock text is used when set, else the app's string.
            UiUtils.showSnack(binding!!.root, message.ifEmpty { getString(R.string.out_of_stock) })
            return
        }
        UiUtils.txtBtnLoadingStart(binding!!.add)
        viewModel?.addToCart(requireContext(), newqty, unit.id, product.id)?.observe(viewLifecycleOwner) {
            UiUtils.txtBtnLoadingEnd(binding!!.add, getString(R.string.add))
            it?.let { response ->
                if (response.error == true) {
                    UiUtils.showSnack(binding!!.root, response.message!!)
                } else if (response.error == false) {
                    if (BaseUtils.nullCheckerStr(sharedHelper!!.shopWebData.afteraddcart).isNotEmpty()) {
                        UiUtils.showSnack(binding!!.root, sharedHelper!!.shopWebData.afteraddcart!!)
                    }
                    binding!!.qty.setText("")
                    // isAdd makes getCart rebuild the list, so the new or changed row appears.
                    getCart(false, true, false, false)
                }
            }
        }
    }

    private fun proceed() {
        // Guests go to login first; the minimum order is checked only for a logged-in customer.
        if (!sharedHelper!!.loggedIn) {
            BaseUtils.startActivity(requireActivity(), LoginActivity(), null, false)
            return
        }
        val minOrder = sharedHelper!!.shopWebData.profile.min_order
        // With no minimum set, the check is skipped; a total of 250 against a minimum of 300 shows
        // the message instead of opening checkout.
        if (minOrder != null && UiUtils.formattedValues(grandTotal).toDouble() < UiUtils.formattedValues(minOrder).toDouble()) {
            UiUtils.showSnack(binding!!.root, getString(R.string.minimum_order_value_required))
        } else {
            startActivity(Intent(requireContext(), CheckoutActivity::class.java))
        }
    }

    fun reloadCart() {
        getCart(true, false, false, false)
    }

    /**
     * Fetches the cart. The row list is rebuilt only for a get or an add; after a change or a
     * removal the adapter already holds the edited rows.
     */
    fun getCart(isGet: Boolean, isAdd: Boolean, isModify: Boolean, isDelete: Boolean) {
        // The loader is dismissed for every response, including a null one.
        viewModel?.getCart(requireContext())?.observe(viewLifecycleOwner) { response ->
            DialogUtils.dismissLoader()
            // A null response or a null error flag changes nothing.
            if (response?.error == null) return@observe
            val orders = response.getcart_data?.order
            // A failure and an empty cart both reset the local and stored cart, zero the badge,
            // and hide the list and the Proceed button.
            if (response.error == true || orders.isNullOrEmpty()) {
                cartlist = ArrayList()
                sharedHelper!!.cartList = cartlist
                dashBoardActivity.showBadge(0)
                grandTotal = "0"
                binding!!.cartlist.visibility = View.GONE
                binding!!.proceed.visibility = View.GONE
                return@observe
            }
            for (order in orders) {
                // Each row gets the number of cart rows that share its category name, for example
                // 3 for each of three rows in one category; every row needs a product and a
                // category, or the !! throws.
                order.product!!.category!!.ccount = orders.count { o -> o.product!!.category!!.name == order.product!!.category!!.name }
            }
            // Sorting by category name keeps the rows of one category together; compareValues puts
            // null names first.
            orders.sortWith { o1, o2 -> compareValues(o1.product!!.category!!.name, o2.product!!.category!!.name) }
            // A missing grand total counts as "0".
            grandTotal = response.getcart_data!!.grand_total ?: "0"
            sharedHelper!!.cartList = orders
            dashBoardActivity.showBadge(orders.size)
            binding!!.cartlist.visibility = View.VISIBLE
            binding!!.proceed.visibility = View.VISIBLE
            cartlist = orders
            // Only a get or an add replaces the layout manager and adapter; the adapter is given
            // this fragment along with the activity.
            if (isGet || isAdd) {
                binding!!.cartlist.layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false)
                adapter = CartlistAdapter(dashBoardActivity, null, this, null, requireContext(), cartlist)
                binding!!.cartlist.adapter = adapter
            }
        }
    }
}
