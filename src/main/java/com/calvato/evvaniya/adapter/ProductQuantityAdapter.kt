/*
 * Shows one product's quantity options as a list, with a row for each entry of a Quantities list,
 * and lets the user add, raise or lower each option in the cart. Binding sets each row's prices,
 * discount badge and controls. Row 0 also writes its prices and badge into the header of the
 * owning ProductViewFragment. The controls depend on product.display, product.enquiry and the cart
 * flag of the entry. The add, plus and minus clicks all go through the ViewModel's addToCart with
 * a new absolute count, and the LiveData it returns is observed on the activity. On success the
 * entry is updated, the row is rebound, the fragment's iscartadd is set and the activity reloads
 * its cart.
 */
package com.calvato.evvaniya.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.databinding.CardQuantityProductsBinding
import com.calvato.evvaniya.fragment.ProductViewFragment
import com.calvato.evvaniya.interface_.DialogCallBack
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.responses.AddCartResponse
import com.calvato.evvaniya.responses.Products
import com.calvato.evvaniya.responses.Quantities
import com.calvato.evvaniya.session.Constants.Common.CURRENCY
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils.getFormattedDate
import com.calvato.evvaniya.utils.BaseUtils.nullCheckerInt
import com.calvato.evvaniya.utils.BaseUtils.nullCheckerStr
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils
import com.calvato.evvaniya.utils.UiUtils.formattedValues
import com.calvato.evvaniya.utils.UiUtils.showSnack

import java.util.ArrayList

/**
 * The adapter renders the rows from list. It uses product for display, enquiry, the availability
 * times and the id used on the add button. It writes directly into the fragment's binding and
 * reads the fragment's productid and isoutofstock.
 */
class ProductQuantityAdapter(
    var activity: DashBoardActivity,
    var fragment: ProductViewFragment,
    var context: Context,
    var list: ArrayList<Quantities>,
    var product: Products
) :
    RecyclerView.Adapter<ProductQuantityAdapter.HomeHeaderViewHolder>() {
    /**
     * These four fields are filled in onCreateViewHolder, not in the constructor. RecyclerView
     * creates a holder before it binds one, so onBindViewHolder can rely on them, including the
     * sharedHelper!! reads.
     */
    lateinit var dashBoardActivity: DashBoardActivity
    lateinit var productViewFragment: ProductViewFragment
    var viewModel: ViewModel? = null
    var sharedHelper: SharedHelper? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHeaderViewHolder {
        sharedHelper = SharedHelper(context)
        dashBoardActivity = activity
        productViewFragment = fragment
        // A ViewModelProvider scoped to the activity returns the same ViewModel instance that the
        // activity and its other users get, not a copy owned by this adapter.
        viewModel = ViewModelProvider(dashBoardActivity).get(ViewModel::class.java)
        return HomeHeaderViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.card_quantity_products, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Builds the whole row each time it is bound. The steps run in this order: theme tinting,
     * header prices for row 0, the row's own prices, the discount badge, then one of two control
     * layouts chosen by the entry's iscart flag, and finally out-of-stock dimming.
     */
    override fun onBindViewHolder(holder: HomeHeaderViewHolder, position: Int) {
        // Every bind re-applies the shop's primary colour from a new SharedHelper to the counter
        // buttons, the add button, the count text and the offer badges.
        UiUtils.plusMinus(holder.binding.plus)
        UiUtils.plusMinus(holder.binding.minus)
        UiUtils.buttonBgColor(holder.binding.btnAdd, SharedHelper(context).primaryColor, null)
        UiUtils.textViewTextColor(holder.binding.qty, SharedHelper(context).primaryColor, null)
        UiUtils.textViewBgTint(holder.binding.offer, SharedHelper(context).primaryColor, null)
        UiUtils.textViewBgTint(holder.binding.add, SharedHelper(context).primaryColor, null)

        // These are colour resource ids, passed as the third argument of textViewTextColor while
        // the second argument is left null.
        val red: Int = R.color.red
        val black: Int = R.color.black

        // set amount
        if (position == 0) {
            // Only row 0 changes the fragment header, so the header always shows the first
            // option's prices. An offer_price that formats to "0.00" means there is no offer: only
            // the amount is shown and price2 is hidden. Otherwise price1 shows the offer price in
            // black and price2 shows the full amount in red with a strike-through drawable.
            if (formattedValues(list[position].offer_price) == "0.00") {
                productViewFragment.binding!!.price1.visibility = View.VISIBLE
                productViewFragment.binding!!.price2.visibility = View.GONE
                val price1 = CURRENCY + list[position].amount
                productViewFragment.binding!!.price1.text = price1
                UiUtils.textViewTextColor(
                    productViewFragment.binding!!.price1,
                    null,
                    black)
            } else {
                productViewFragment.binding!!.price1.visibility = View.VISIBLE
                productViewFragment.binding!!.price2.visibility = View.VISIBLE
                val price1 = CURRENCY + list[position].offer_price
                val price2 = CURRENCY + list[position].amount
                productViewFragment.binding!!.price1.text = price1
                UiUtils.textViewTextColor(
                    productViewFragment.binding!!.price1,
                    null,
                    black
                )
                productViewFragment.binding!!.price2.text = price2
                UiUtils.textViewTextColor(
                    productViewFragment.binding!!.price2,
                    null,
                    red
                )
                UiUtils.textviewCustomDrawable(
                    productViewFragment.binding!!.price2,
                    R.drawable.line_strike
                )
            }
        }
        // set qty
        var quantity = list[position].quantity.toString() + " " + list[position].product_unit!!.name
        // The label is the quantity, a space, then the unit name. For example, quantity 500 with
        // unit "g" gives "500 g". product_unit must be non-null here.
        holder.binding.kg.text = quantity
        // The row applies the same offer rule as the header above. With offer_price 0 the row
        // shows only CURRENCY plus amount. With an offer it shows the offer price and a struck-out
        // red amount.
        if (formattedValues(list[position].offer_price) == "0.00") {
            holder.binding.price1.visibility = View.VISIBLE
            val price1 = CURRENCY + list[position].amount
            holder.binding.price1.text = price1
            UiUtils.textViewTextColor(
                holder.binding.price1,
                null,
                black
            )
            holder.binding.price2.visibility = View.GONE
        } else {
            holder.binding.price1.visibility = View.VISIBLE
            holder.binding.price2.visibility = View.VISIBLE
            val price1 = CURRENCY + list[position].offer_price
            val price2 = CURRENCY + list[position].amount
            holder.binding.price1.text = price1
            UiUtils.textViewTextColor(
                holder.binding.price1,
                null,
                black
            )
            holder.binding.price2.text = price2
            UiUtils.textViewTextColor(
                holder.binding.price2,
                null,
                red
            )
            UiUtils.textviewCustomDrawable(
                holder.binding.price2,
                R.drawable.line_strike
            )
        }

        // The badge appears only when savedpercentage does not format to "0.00". Its text is the
        // percentage, "% " and the localized "off" string. Row 0 copies the same text and
        // visibility to the fragment's offerTxt, tinted with the primary colour.
        if (formattedValues(list[position].savedpercentage) != "0.00") {
            holder.binding.offer.visibility = View.VISIBLE
            val offerText =
                list[position].savedpercentage.toString() + "% " + context.getString(R.string.off)
            holder.binding.offer.text = offerText
            if (position == 0) {
                productViewFragment.binding!!.offerTxt.visibility = View.VISIBLE
                UiUtils.textViewBgTint(
                    productViewFragment.binding!!.offerTxt,
                    SharedHelper(context).primaryColor,
                    null
                )
                productViewFragment.binding!!.offerTxt.text = offerText
            }
        } else {
            holder.binding.offer.visibility = View.GONE
            if (position == 0) {
                productViewFragment.binding!!.offerTxt.visibility = View.GONE
            }
        }
        // cart click
        if (list[position].iscart==true) {
            // The entry is already in the cart, so the add button is hidden and the counter shows
            // the stored qty. The branches below can still replace the counter with the
            // availability window or the enquiry button.
            holder.binding.btnAdd.visibility = View.GONE
            holder.binding.addRemoveLinear.visibility = View.VISIBLE
            holder.binding.qty.text = list[position].qty.toString()
            // display 1 replaces the counter with the product's availability window. Each time is
            // reparsed from "HH:mm:ss" to "hh:mm aa". For example, "14:30:00" and "18:00:00" give
            // "02:30 PM - 06:00 PM".
            if (nullCheckerInt(product.display)==1) {
                holder.binding.addRemoveLinear.visibility = View.GONE
                holder.binding.availableLinear.visibility = View.VISIBLE
                val time = getFormattedDate(
                    product.available_from_time.toString(), "HH:mm:ss",
                    "hh:mm aa"
                ) +
                        " - " +
                        getFormattedDate(
                            product.available_to_time.toString(), "HH:mm:ss",
                            "hh:mm aa"
                        )
                holder.binding.time.text = time
            } else if (nullCheckerInt(product.display)==0) {
                // Enquiry products hide the counter and show the small add view labelled as an
                // enquiry. Clicking it opens the enquiry dialog for product.id, and a positive
                // result's text is shown as a snackbar on the row.
                if (nullCheckerInt(product.enquiry) == 1) {
                    holder.binding.addRemoveLinear.visibility = View.GONE
                    holder.binding.availableLinear.visibility = View.GONE
                    holder.binding.add.visibility = View.VISIBLE
                    holder.binding.add.text = context.getString(R.string.enquiry)
                    holder.binding.add.setOnClickListener {
                        DialogUtils.showEnquiryDialog(product.id!!,
                            dashBoardActivity,
                            context,
                            object : DialogCallBack {
                                override fun onPositiveClick(value: String) {
                                    UiUtils.showSnack(holder.binding.root, value)
                                }

                                override fun onNegativeClick() {
                                }
                            })
                    }
                } else if (nullCheckerInt(product.enquiry) == 0) {
                    // When display is 0 and enquiry is 0, the in-cart counter is shown and the
                    // plus and minus listeners are wired.
                    holder.binding.addRemoveLinear.visibility = View.VISIBLE
                    holder.binding.availableLinear.visibility = View.GONE
                    holder.binding.add.visibility = View.GONE
                    holder.binding.add.text = context.getString(R.string.add)

                    // The stock option and maximum quantity are read from the shop profile once
                    // per bind and captured by the listeners. A maxQty of 0 disables the cap in
                    // every check below.
                    val stockOption = nullCheckerInt(sharedHelper!!.shopWebData.profile.stock_option)
                    val maxQty = nullCheckerInt(sharedHelper!!.shopWebData.profile.max_quantity)
                    // The checks read the count from the qty TextView rather than from the list
                    // entry, so they see what the row currently shows.
                    holder.binding.plus.setOnClickListener {
                        when (stockOption) {
                            0 -> {
                                // Stock option 0 ignores stock and checks only the cap. For
                                // example, with maxQty 5, a shown 5 gives the "cannot add more"
                                // snackbar, while a shown 4 sends 5.
                                if (holder.binding.qty.text.toString().toInt() >= maxQty && maxQty != 0) {
                                    UiUtils.showSnack(
                                        holder.binding.root,
                                        context.getString(R.string.sorry_you_cannot_add_more_quantity)
                                    )
                                } else {
                                    plusClickStart(holder.binding, position)
                                }
                            }
                            1 -> {
                                // Stock option 1 checks both the cap and the stock. With maxQty 5
                                // and stock 3: a shown 6 gives "cannot add more"; a shown 5 fails
                                // the cap test in the inner condition and gives "out of stock"; a
                                // shown 3 reaches stock and gives "out of stock"; a shown 2 sends
                                // 3.
                                if (holder.binding.qty.text.toString()
                                        .toInt() > maxQty && maxQty != 0
                                ) {
                                    UiUtils.showSnack(
                                        holder.binding.root,
                                        context.getString(R.string.sorry_you_cannot_add_more_quantity)
                                    )
                                } else {
                                    if (maxQty != 0 && maxQty <= holder.binding.qty.text.toString()
                                            .toInt()
                                        || holder.binding.qty.text.toString()
                                            .toInt() >= list[position].stock.toString().toInt()
                                    ) {
                                        UiUtils.showSnack(
                                            holder.binding.root,
                                            context.getString(R.string.out_of_stock)
                                        )
                                    } else {
                                        plusClickStart(holder.binding, position)
                                    }
                                }
                            }
                        }
                    }
                    // A count above 1 sends count-1 and keeps the row in the cart. A count of
                    // exactly 1 sends 0 with isdelete true, which removes it. A count of 0 does
                    // nothing.
                    holder.binding.minus.setOnClickListener {
                        if (holder.binding.qty.text.toString().toInt() > 0 && holder.binding.qty.text.toString().toInt() != 1
                        ) {
                            minusClickStart(holder.binding, position, false)
                        } else {
                            if (holder.binding.qty.text.toString().toInt() == 1) {
                                minusClickStart(holder.binding, position, true)
                            }
                        }
                    }
                }
            }
        } else {
            // The entry is not in the cart, so the add button replaces the counter unless display
            // or enquiry chooses another layout.
            holder.binding.addRemoveLinear.visibility = View.GONE
            holder.binding.btnAdd.visibility = View.VISIBLE
            // This uses the same availability-window layout as the in-cart branch. The add button
            // stays visible here because it was made visible just above.
            if (nullCheckerInt(product.display)==1) {
                holder.binding.addRemoveLinear.visibility = View.GONE
                holder.binding.availableLinear.visibility = View.VISIBLE
                val time = getFormattedDate(
                    product.available_from_time.toString(), "HH:mm:ss",
                    "hh:mm aa"
                ) +
                        " - " +
                        getFormattedDate(
                            product.available_to_time.toString(), "HH:mm:ss",
                            "hh:mm aa"
                        )
                holder.binding.time.text = time
            } else if (nullCheckerInt(product.display)==0) {
                // Here the enquiry action lives on the full-size add button rather than the small
                // add view, and the button's text is replaced with the enquiry label.
                if (nullCheckerInt(product.enquiry) == 1) {
                    holder.binding.addRemoveLinear.visibility = View.GONE
                    holder.binding.availableLinear.visibility = View.GONE
                    holder.binding.btnAdd.visibility = View.VISIBLE
                    holder.binding.btnAdd.text = context.getString(R.string.enquiry)
                    holder.binding.btnAdd.setOnClickListener {
                        DialogUtils.showEnquiryDialog(product.id!!,
                            dashBoardActivity,
                            context,
                            object : DialogCallBack {
                                override fun onPositiveClick(value: String) {
                                    UiUtils.showSnack(holder.binding.root, value)
                                }

                                override fun onNegativeClick() {
                                }
                            })
                    }
                } else if (nullCheckerInt(product.enquiry) == 0) {
                    // The counter is reset to 0 so that the add click, which sends the shown count
                    // plus 1, asks for exactly 1. This also clears a count left from a recycled
                    // row.
                    holder.binding.qty.text = 0.toString()
                    holder.binding.addRemoveLinear.visibility = View.GONE
                    holder.binding.availableLinear.visibility = View.GONE
                    holder.binding.btnAdd.visibility = View.VISIBLE
                    holder.binding.btnAdd.text = context.getString(R.string.add)

                    val stockOption = nullCheckerInt(sharedHelper!!.shopWebData.profile.stock_option)
                    val maxQty = nullCheckerInt(sharedHelper!!.shopWebData.profile.max_quantity)
                    // Same limits as plus; the add button goes through addClickStart for this
                    // row's quantity.
                    holder.binding.btnAdd.setOnClickListener {
                        // Stock option 0 checks only the cap, as the plus button does. With maxQty
                        // 0 the first add always goes through.
                        when (stockOption) {
                            0 -> {
                                if (holder.binding.qty.text.toString().toInt() >= maxQty && maxQty != 0) {
                                    UiUtils.showSnack(
                                        holder.binding.root,
                                        context.getString(R.string.sorry_you_cannot_add_more_quantity)
                                    )
                                } else {
                                    addClickStart(holder.binding, position)
                                }
                            }
                            1 -> {
                                // Stock option 1 applies the same cap and stock tests as plus.
                                // With the count at 0, only a stock of 0 or less blocks the add.
                                if (holder.binding.qty.text.toString()
                                        .toInt() > maxQty && maxQty != 0
                                ) {
                                    UiUtils.showSnack(
                                        holder.binding.root,
                                        context.getString(R.string.sorry_you_cannot_add_more_quantity)
                                    )
                                } else {
                                    if (maxQty != 0 && maxQty <= holder.binding.qty.text.toString()
                                            .toInt()
                                        || holder.binding.qty.text.toString()
                                            .toInt() >= list[position].stock.toString()
                                            .toInt()
                                    ) {
                                        // The add path shows the shop's own out-of-stock message,
                                        // which must be non-null. The plus buttons use the string
                                        // resource instead.
                                        UiUtils.showSnack(
                                            holder.binding.root,
                                            this.sharedHelper!!.shopWebData.outofstock_message!!
                                        )
                                    } else {
                                        // Logs the count shown before the add call.
                                        Log.e(
                                            "add",
                                            holder.binding.qty.text.toString().toInt().toString()
                                        )
                                        addClickStart(holder.binding, position)
                                    }
                                }
                            }
                        }
                    }
                    // The plus and minus listeners are wired here as well, with the same rules as
                    // the in-cart branch, although the counter is hidden in this state.
                    holder.binding.plus.setOnClickListener {
                        when (stockOption) {
                            0 -> {
                                if (holder.binding.qty.text.toString()
                                        .toInt() >= maxQty && maxQty != 0
                                ) {
                                    UiUtils.showSnack(
                                        holder.binding.root,
                                        context.getString(R.string.sorry_you_cannot_add_more_quantity)
                                    )
                                } else {
                                    plusClickStart(holder.binding, position)
                                }
                            }
                            1 -> {
                                if (holder.binding.qty.text.toString()
                                        .toInt() > maxQty && maxQty != 0
                                ) {
                                    UiUtils.showSnack(
                                        holder.binding.root,
                                        context.getString(R.string.sorry_you_cannot_add_more_quantity)
                                    )
                                } else {
                                    if (maxQty != 0 && maxQty <= holder.binding.qty.text.toString()
                                            .toInt()
                                        || holder.binding.qty.text.toString()
                                            .toInt() >= list[position].stock.toString().toInt()
                                    ) {
                                        UiUtils.showSnack(
                                            holder.binding.root,
                                            context.getString(R.string.out_of_stock)
                                        )
                                    } else {
                                        plusClickStart(holder.binding, position)
                                    }
                                }
                            }
                        }
                    }
                    holder.binding.minus.setOnClickListener {
                        if (holder.binding.qty.text.toString().toInt() > 0 && holder.binding.qty.text.toString().toInt() != 1
                        ) {
                            minusClickStart(holder.binding, position, false)
                        } else {
                            if (holder.binding.qty.text.toString().toInt() == 1) {
                                minusClickStart(holder.binding, position, true)
                            }
                        }
                    }
                }
            }
        }
        // When the fragment marks the product out of stock, plus, minus and the row itself stop
        // taking clicks and the row is drawn at half opacity. Nothing in this method sets these
        // back on a later bind.
        if (productViewFragment.isoutofstock) {
            holder.binding.plus.isClickable = false
            holder.binding.minus.isClickable = false
            holder.binding.root.isClickable = false
            holder.binding.root.alpha = 0.5F
        }
    }

    /**
     * Sends shown count + 1 for this row's quantity id and product.id. On success, the matching
     * Quantities entry is marked in the cart with that count, the row is rebound, and the activity
     * reloads its cart.
     */
    private fun addClickStart(binding: CardQuantityProductsBinding, position: Int) {
        // The add button shows its loading state until the response arrives. It is then restored
        // with the "add" label whatever the outcome.
        UiUtils.txtBtnLoadingStart(binding.btnAdd)
        // The request goes out with this row's quantity id and product.id. The LiveData is
        // observed with the activity as lifecycle owner, so the callback stops once the activity
        // is destroyed.
        viewModel?.addToCart(
            context,
            binding.qty.text.toString().toInt() + 1,
            list[position].id,
            product.id
        )?.observe(dashBoardActivity, object :
            Observer<AddCartResponse> {
            override fun onChanged(response: AddCartResponse?) {
                UiUtils.txtBtnLoadingEnd(binding.btnAdd, context.getString(R.string.add))
                response?.let {
                    // error true shows the server message, which must be non-null. error false is
                    // a success. A null error, or a null response, changes nothing beyond ending
                    // the loading state.
                    if (it.error == true) {
                        showSnack(binding.root, it.message!!)
                    } else if (it.error == false) {
                        // The shop's after-add-to-cart message is shown only when it is non-empty.
                        if (nullCheckerStr(sharedHelper?.shopWebData?.afteraddcart).isNotEmpty()) {
                            showSnack(binding.root, sharedHelper?.shopWebData?.afteraddcart!!)
                        }
                        // For a guest, the cart id from the response is saved in cartIdTemp. For a
                        // logged-in user nothing is stored.
                        if (sharedHelper?.loggedIn!!) {
                        } else {
                            sharedHelper!!.cartIdTemp = response.addcart_data!!.cart_id.toString()
                        }
                        // Success updates the matching entry in product.quantities by id rather
                        // than list[position]. The new count is the shown count plus 1, as sent,
                        // and cartid is set to 0.
                        product.quantities!!.forEachIndexed { index, option ->
                            if (option.id == list[position].id) {
                                product.quantities!![index].iscart = true
                                val addedCount = binding.qty.text.toString().toInt() + 1
                                product.quantities!![index].qty = addedCount
                                product.quantities!![index].cartid = 0
                            }
                        }
                        notifyItemChanged(position)
                        // The fragment's iscartadd flag is set so it knows the cart changed from
                        // this screen, and getCart makes the activity fetch the cart again.
                        productViewFragment.iscartadd = true
                        dashBoardActivity.getCart()
                    }
                }
            }
        })
    }

    /**
     * Sends the shown count plus 1 for this row, using the fragment's productid. On success it
     * updates list[position] and the row text, then rebinds and reloads the cart.
     */
    private fun plusClickStart(binding: CardQuantityProductsBinding, position: Int) {
        UiUtils.imgBtnLoadingStart(binding.plus)
        viewModel?.addToCart(
            context,
            binding.qty.text.toString().toInt() + 1, list[position].id,
            productViewFragment.productid
        )?.observe(dashBoardActivity, object : Observer<AddCartResponse> {
            override fun onChanged(response: AddCartResponse?) {
                // Loading ends and iscartadd is set as soon as any response arrives, before the
                // error check.
                plusClickEnd(binding.plus)
                response?.let {
                    if (it.error == true) {
                        showSnack(binding.root, it.message!!)
                    } else if (it.error == false) {
                        // The after-add message is shown only when this click took the count from
                        // 0 to 1, not on later increments.
                        if (binding.qty.text.toString().toInt() == 0) {
                            if (nullCheckerStr(sharedHelper!!.shopWebData.afteraddcart).isNotEmpty()) {
                                showSnack(
                                    binding.root,
                                    sharedHelper!!.shopWebData.afteraddcart!!
                                )
                            }
                        }
                        if (sharedHelper!!.loggedIn) {
                        } else {
                            sharedHelper!!.cartIdTemp = response.addcart_data!!.cart_id.toString()
                        }
                        // For example, a shown 2 sends 3; on success list qty becomes 3, the text
                        // shows "3" and cartid is set to the quantity id. The rebind then runs the
                        // in-cart branch because iscart is true.
                        list[position].iscart = true
                        list[position].cartid = list[position].id
                        list[position].qty = binding.qty.text.toString().toInt() + 1
                        binding.qty.text = (binding.qty.text.toString().toInt() + 1).toString()
                        notifyItemChanged(position)
                        dashBoardActivity.getCart()
                    }
                }
            }
        })
    }

    /**
     * Restores the plus icon after the loading state and marks the fragment's cart as changed.
     */
    private fun plusClickEnd(button: MaterialButton) {
        UiUtils.imgBtnLoadingEnd(button, R.drawable.ic_baseline_add_24)
        productViewFragment.iscartadd = true
    }

    /**
     * isdelete true means this call takes the count from 1 to 0. The entry then leaves the cart with
     * cartid 0, and the rebind shows the add button. isdelete false keeps it in the cart with cartid
     * equal to the quantity id.
     */
    private fun minusClickStart(binding: CardQuantityProductsBinding, position: Int, isdelete: Boolean) {
        UiUtils.imgBtnLoadingStart(binding.minus)
        // The count sent is the shown count minus 1. The listeners only call this with a shown
        // count of 1 or more, so the value sent is never negative.
        viewModel?.addToCart(
            context,
            binding.qty.text.toString().toInt() - 1,
            list[position].id,
            productViewFragment.productid
        )?.observe(dashBoardActivity, object :
            Observer<AddCartResponse> {
            override fun onChanged(response: AddCartResponse?) {
                // As with plus, the loading state ends and iscartadd is set before the response is
                // checked.
                minusClickEnd(binding.minus)
                response?.let {
                    if (it.error == true) {
                        showSnack(binding.root, it.message!!)
                    } else if (it.error == false) {
                        if (sharedHelper!!.loggedIn) {
                        } else {
                            // A guest's cartIdTemp is updated only when the new count is not 0.
                            // For example, going from 1 to 0 leaves the stored id untouched.
                            if (binding.qty.text.toString().toInt() - 1 != 0) {
                                sharedHelper!!.cartIdTemp =
                                    response.addcart_data!!.cart_id.toString()
                            }
                        }
                        if (isdelete) {
                            list[position].iscart = false
                            list[position].qty = binding.qty.text.toString().toInt() - 1
                            list[position].cartid = 0
                            notifyItemChanged(position)
                            dashBoardActivity.getCart()
                        } else {
                            list[position].iscart = true
                            list[position].qty = binding.qty.text.toString().toInt() - 1
                            list[position].cartid = list[position].id!!
                            notifyItemChanged(position)
                            dashBoardActivity.getCart()
                        }
                    }
                }
            }
        })
    }

    /**
     * Restores the minus icon after the loading state and marks the fragment's cart as changed.
     */
    private fun minusClickEnd(minus: MaterialButton) {
        UiUtils.imgBtnLoadingEnd(minus, R.drawable.ic_baseline_remove_24)
        productViewFragment.iscartadd = true
    }

    /**
     * The view holder binds the inflated card_quantity_products view once, so the bind and click
     * code reach its views through this binding.
     */
    inner class HomeHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardQuantityProductsBinding = CardQuantityProductsBinding.bind(view)
    }
}
