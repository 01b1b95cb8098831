/*
 * Binds a list of Products into a RecyclerView in one of two layouts: a plain card with name and
 * image, or a list row with price, offer badge, availability window and cart controls. For list
 * rows, onBindViewHolder reads the option whose id equals the product's sqtyid. From iscart,
 * display and enquiry it decides whether to show an availability time, an enquiry button, an add
 * button or plus/minus controls. Clicks pass the shop-profile limits and, for stock_option 1, the
 * option's stock, then call addClickStart, plusClickStart or minusClickStart. Each of these sends
 * the new absolute quantity through the activity-scoped ViewModel's addToCart; on success it
 * updates the option in list, rebinds the row with notifyItemChanged and asks the activity and the
 * SuccessFragment to reload the cart. onCreateViewHolder sets the helper, ViewModel and fragment
 * fields that binding and clicks depend on.
 */
package com.calvato.evvaniya.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.databinding.CardListproductsBinding
import com.calvato.evvaniya.databinding.CardProducts1Binding
import com.calvato.evvaniya.fragment.SuccessFragment
import com.calvato.evvaniya.interface_.DialogCallBack
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.responses.Products
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * view selects the layout for every row: 1 gives card_listproducts with cart controls, and any
 * other value gives card_products1. The Products objects held in list are changed in place by the
 * click handlers, so whoever shares this list sees the new cart state.
 */
class BarProductListAdapter(
    var fragment: SuccessFragment?,
    var activity: DashBoardActivity,
    var context: Context,
    var view: Int,
    var list: ArrayList<Products>
) : RecyclerView.Adapter<BarProductListAdapter.ViewHolder>() {
    /**
     * listBinding is set only when type is 1, and cardBinding for any other type.
     */
    inner class ViewHolder(view: View, type: Int) : RecyclerView.ViewHolder(view) {
        var cardBinding: CardProducts1Binding? = null
        var listBinding: CardListproductsBinding? = null
        init {
            // The type passed in by onCreateViewHolder leaves exactly one binding non-null.
            // onBindViewHolder relies on this by returning early when cardBinding exists and using
            // listBinding!! otherwise.
            if (type == 1) listBinding = CardListproductsBinding.bind(view) else cardBinding = CardProducts1Binding.bind(view)
        }
    }

    /**
     * Assigned in onCreateViewHolder; the click handlers call addToCart through ?., so a request
     * is only sent once a holder has been created.
     */
    var viewModel: ViewModel? = null
    /**
     * Set from activity in onCreateViewHolder and used as the ViewModel owner, as the lifecycle
     * owner for every addToCart observer, and to refresh the activity's cart.
     */
    lateinit var dashBoardActivity: DashBoardActivity
    /**
     * Holds fragment, or a new SuccessFragment when fragment is null, so the getCart calls after a
     * cart change always have a receiver.
     */
    private lateinit var successFragment: SuccessFragment

    /**
     * Replaced on every onCreateViewHolder call. Binding reads the shop limits and messages from
     * its shopWebData, and the click handlers read the login state and write cartIdTemp through
     * it.
     */
    lateinit var sharedHelper: SharedHelper

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // These assignments repeat for every new holder. RecyclerView creates a holder before
        // binding it, which is what lets onBindViewHolder and the click handlers use the lateinit
        // fields.
        sharedHelper = SharedHelper(context)
        dashBoardActivity = activity
        // ViewModelProvider keyed on the activity returns the same ViewModel instance for every
        // holder and for anything else scoped to that activity.
        viewModel = ViewModelProvider(dashBoardActivity).get(ViewModel::class.java)
        successFragment = fragment ?: SuccessFragment()
        // viewType comes from getItemViewType, which gives the same value for every position.
        return when (viewType) {
            1 -> {
                ViewHolder(
                    LayoutInflater.from(
                        context
                    ).inflate(R.layout.card_listproducts, parent, false), 1
                )
            }
            else -> {
                // The 0 passed here makes the holder bind card_products1, which matches the layout
                // just inflated.
                ViewHolder(
                    LayoutInflater.from(
                        context
                    ).inflate(R.layout.card_products1, parent, false), 0
                )
            }
        }


    }

    override fun getItemViewType(position: Int): Int {
        // Position is ignored: view 1 maps to 1 and any other value to 0, so one adapter never
        // mixes the two layouts.
        return when (view) {
            1 -> {
                1
            }
            else -> {
                0
            }
        }
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A card_products1 row shows only the name and the first image.
        holder.cardBinding?.let {
            it.text.text = list!!.get(position).name
            // Only the first entry of files is shown; an empty files list falls back to the
            // default image.
            if (list!!.get(position).files!!.isNotEmpty()) UiUtils.loadImageWithCenterCrop(it.imageViewbanner, list!!.get(position).files!!.get(0))
            else UiUtils.loadDefaultImage(it.imageViewbanner)
            return
        }
        // List rows are styled through UiUtils with the primary colour from SharedHelper on every
        // bind, because recycled holders pass through here again.
        UiUtils.plusMinus(holder.listBinding!!.plus)
        UiUtils.plusMinus(holder.listBinding!!.minus)
        UiUtils.textViewTextColor(
            holder.listBinding!!.qtyPm,
            SharedHelper(context).getPrimaryColor(),
            null
        )
        UiUtils.buttonBgColor(
            holder.listBinding!!.add,
            SharedHelper(context).getPrimaryColor(),
            null
        )
        UiUtils.textViewBgTint(
            holder.listBinding!!.offer,
            SharedHelper(context).getPrimaryColor(),
            null
        )
        holder.listBinding!!.text.text = list!!.get(position).name
        // The brand label appears only when brand_id checks to non-zero and the brand name is
        // non-empty. Otherwise it is hidden, so a recycled row does not keep another product's
        // brand.
        if (BaseUtils.nullCheckerInt(list!!.get(position).brand_id) != 0 && list!!.get(position)
                .brand.name.length > 0
        ) {
            holder.listBinding!!.category.visibility = View.VISIBLE
            holder.listBinding!!.category.text = list!!.get(position).brand.name

        } else {
            holder.listBinding!!.category.visibility = View.GONE
        }

        if (list!!.get(position).files!!.isNotEmpty()) {
            UiUtils.loadImageWithCenterCrop(
                holder.listBinding!!.imageViewbanner,
                list!!.get(position).files!!.get(0)
            )
        } else {
            UiUtils.loadDefaultImage(holder.listBinding!!.imageViewbanner)
        }
        // The badge text uses the raw savedpercentage string, so "15" becomes "15% " followed by
        // the off string. It is shown only when the formatted value is not "0.00".
        if (UiUtils.formattedValues(list!!.get(position).savedpercentage) != "0.00") {
            holder.listBinding!!.offer.visibility = View.VISIBLE
            holder.listBinding!!.offer.text =
                list!!.get(position).savedpercentage + "% " + context.getString(R.string.off)
        } else {
            holder.listBinding!!.offer.visibility = View.GONE
        }
        // Only the option whose id equals sqtyid drives the quantity, price and cart views; every
        // other option is skipped.
        for (option in list!!.get(position).quantities!!) {
            if (option.id == list!!.get(position).sqtyid) {
                holder.listBinding!!.qty.text =
                    option.quantity + " " + option.product_unit!!.name
                // An offer_price that formats to "0.00" means no offer, and price1 shows the
                // amount alone. Otherwise price1 shows offer_price in black and price2 shows
                // amount in red with the strike drawable, so an offer of 80 on an amount of 100
                // shows 80 next to a struck 100.
                if (UiUtils.formattedValues(option.offer_price) == "0.00") {
                    holder.listBinding!!.price1.visibility = View.VISIBLE
                    holder.listBinding!!.price2.visibility = View.GONE
                    holder.listBinding!!.price1.text = Constants.Common.CURRENCY + option.amount
                    holder.listBinding!!.price1.setTextColor(
                        context.resources.getColor(
                            R.color.black,
                            null
                        )
                    )
                } else {
                    holder.listBinding!!.price1.visibility = View.VISIBLE
                    holder.listBinding!!.price2.visibility = View.VISIBLE
                    holder.listBinding!!.price1.text =
                        Constants.Common.CURRENCY + option.offer_price
                    holder.listBinding!!.price1.setTextColor(
                        context.resources.getColor(
                            R.color.black,
                            null
                        )
                    )
                    holder.listBinding!!.price2.text =
                        Constants.Common.CURRENCY + option.amount
                    holder.listBinding!!.price2.setTextColor(
                        context.resources.getColor(
                            R.color.red,
                            null
                        )
                    )
                    holder.listBinding!!.price2.setBackground(
                        AppCompatResources.getDrawable(context, R.drawable.line_strike)
                    )
                }
                // A null iscart counts as not in the cart. In the cart, qtyPm takes the option's
                // qty, and every click handler later reads that text as the current count.
                if (option.iscart == true) {
                    holder.listBinding!!.availableLinear.visibility = View.GONE
                    holder.listBinding!!.add.visibility = View.GONE
                    holder.listBinding!!.addRemoveLinear.visibility = View.VISIBLE
                    holder.listBinding!!.qtyPm.text = option.qty.toString()
                    // display 1 replaces the cart controls with an availability window. The
                    // pattern pair describes turning a 24-hour value such as 18:30:00 into 12-hour
                    // form such as 06:30 PM.
                    if (BaseUtils.nullCheckerInt(list!!.get(position).display) == 1) {
                        holder.listBinding!!.addRemoveLinear.visibility = View.GONE
                        holder.listBinding!!.add.visibility = View.GONE
                        holder.listBinding!!.availableLinear.visibility = View.VISIBLE
                        holder.listBinding!!.time.text =
                            BaseUtils.getFormattedDate(
                                list!!.get(position).available_from_time.toString(),
                                "HH:mm:ss", "hh:mm aa"
                            ) +
                                    " - " + BaseUtils.getFormattedDate(
                                list!!.get(position).available_to_time.toString(),
                                "HH:mm:ss", "hh:mm aa"
                            )
                    } else if (BaseUtils.nullCheckerInt(list!!.get(position).display) == 0) {

                        // enquiry 1 puts an enquiry button in place of the cart controls. The
                        // dialog gets the product id, and its positive callback shows the returned
                        // text as a snackbar.
                        if (BaseUtils.nullCheckerInt(list!!.get(position).enquiry) == 1) {
                            holder.listBinding!!.addRemoveLinear.visibility = View.GONE
                            holder.listBinding!!.availableLinear.visibility = View.GONE
                            holder.listBinding!!.add.visibility = View.VISIBLE
                            holder.listBinding!!.add.text = context.getString(R.string.enquiry)
                            holder.listBinding!!.add.setOnClickListener {
                                DialogUtils.showEnquiryDialog(
                                    list!!.get(position).id!!,
                                    dashBoardActivity,
                                    context,
                                    object : DialogCallBack {
                                        override fun onPositiveClick(value: String) {
                                            UiUtils.showSnack(holder.listBinding!!.root, value)
                                        }

                                        override fun onNegativeClick() {
                                        }
                                    }
                                )
                            }
                        } else if (BaseUtils.nullCheckerInt(list!!.get(position).enquiry) == 0) {
                            // The shop limits are read at bind time and captured by the listeners
                            // below, so a profile change takes effect only when the row is bound
                            // again.
                            var stockOption = BaseUtils.nullCheckerInt(sharedHelper.shopWebData.profile.stock_option)
                            var maxQuantity = BaseUtils.nullCheckerInt(sharedHelper.shopWebData.profile.max_quantity)
                            holder.listBinding!!.plus.setOnClickListener {
                                // stockOption 0 checks only maxQuantity. It refuses once the shown
                                // quantity reaches maxQuantity. Options other than 0 and 1
                                // make the click do nothing.
                                if(stockOption==0){
                                    if (holder.listBinding!!.qtyPm.text.toString()
                                            .toInt() >= maxQuantity && maxQuantity != 0
                                    ) {
                                        UiUtils.showSnack(
                                            holder.listBinding!!.root,
                                            context.getString(R.string.sorry_you_cannot_add_more_quantity)
                                        )
                                    } else {
                                        plusClickStart(holder.listBinding!!, position)
                                    }
                                }else if(stockOption==1){
                                    // Under stockOption 1 this first check uses >. At a count
                                    // equal to maxQuantity the next block answers with the
                                    // out-of-stock message instead. With maxQuantity 5, a count of
                                    // 5 shows out of stock and a count of 6 shows the cannot-add
                                    // message.
                                    if (holder.listBinding!!.qtyPm.text.toString()
                                            .toInt() > maxQuantity && maxQuantity != 0
                                    ) {
                                        UiUtils.showSnack(
                                            holder.listBinding!!.root,
                                            context.getString(R.string.sorry_you_cannot_add_more_quantity)
                                        )

                                    } else {
                                        // Stock-managed shops are also limited by the selected quantity's stock
                                        if ( maxQuantity!=0 && maxQuantity <=  holder.listBinding!!.qtyPm.text.toString().toInt() ){
                                            UiUtils.showSnack(
                                                holder.listBinding!!.root, sharedHelper.shopWebData.outofstock_message!!)
                                        }

                                        else if(holder.listBinding!!.qtyPm.text.toString().toInt()< list!!.get(position).quantities!![list!!.get(position).sqtyindex!!].stock.toString().toInt()){
                                            // Reached only when the shown count is below the stock
                                            // of quantities[sqtyindex]. With maxQuantity 0 and
                                            // stock 3, clicks at 0, 1 and 2 go through and 3 shows
                                            // the out-of-stock message. This lookup uses
                                            // sqtyindex, while the rest of the row matches the
                                            // option by sqtyid.
                                            plusClickStart(holder.listBinding!!, position)
                                        }
                                        else{
                                            UiUtils.showSnack(
                                                holder.listBinding!!.root, sharedHelper.shopWebData.outofstock_message!!)

                                        }

                                    }
                                }
                            }
                            holder.listBinding!!.minus.setOnClickListener {
                                // minusClickHandler decides between decrement and removal from the
                                // count shown at click time.
                                minusClickHandler(holder, position)
                            }
                        }
                    }
                } else {
                    // Not in the cart: qtyPm is reset to 0, so add sends quantity 1 and the limit
                    // checks start from zero.
                    holder.listBinding!!.availableLinear.visibility = View.GONE
                    holder.listBinding!!.addRemoveLinear.visibility = View.GONE
                    holder.listBinding!!.qtyPm.text = "0"
                    holder.listBinding!!.add.visibility = View.VISIBLE
                    if (BaseUtils.nullCheckerInt(list!!.get(position).display) == 1) {
                        holder.listBinding!!.addRemoveLinear.visibility = View.GONE
                        holder.listBinding!!.add.visibility = View.GONE
                        holder.listBinding!!.availableLinear.visibility = View.VISIBLE
                        holder.listBinding!!.time.text =
                            BaseUtils.getFormattedDate(
                                list!!.get(position).available_from_time.toString(),
                                "HH:mm:ss", "hh:mm aa"
                            ) +
                                    " - " + BaseUtils.getFormattedDate(
                                list!!.get(position).available_to_time.toString(),
                                "HH:mm:ss", "hh:mm aa"
                            )
                    } else if (BaseUtils.nullCheckerInt(list!!.get(position).display) == 0) {
                        if (BaseUtils.nullCheckerInt(list!!.get(position).enquiry) == 1) {
                            holder.listBinding!!.addRemoveLinear.visibility = View.GONE
                            holder.listBinding!!.availableLinear.visibility = View.GONE
                            holder.listBinding!!.add.visibility = View.VISIBLE
                            holder.listBinding!!.add.text = context.getString(R.string.enquiry)
                            holder.listBinding!!.add.setOnClickListener {
                                DialogUtils.showEnquiryDialog(
                                    list!!.get(position).id!!,
                                    dashBoardActivity,
                                    context,
                                    object : DialogCallBack {
                                        override fun onPositiveClick(value: String) {
                                            UiUtils.showSnack(holder.listBinding!!.root, value)
                                        }

                                        override fun onNegativeClick() {
                                        }

                                    }
                                )
                            }
                        } else if (BaseUtils.nullCheckerInt(list!!.get(position).enquiry) == 0) {
                            // The add label is restored here because a recycled holder may still
                            // carry the enquiry label and listener.
                            holder.listBinding!!.addRemoveLinear.visibility = View.GONE
                            holder.listBinding!!.availableLinear.visibility = View.GONE
                            holder.listBinding!!.add.visibility = View.VISIBLE
                            holder.listBinding!!.add.text = context.getString(R.string.add)

                            var stockOption = BaseUtils.nullCheckerInt(sharedHelper.shopWebData.profile.stock_option)
                            var maxQuantity = BaseUtils.nullCheckerInt(sharedHelper.shopWebData.profile.max_quantity)
                            // Same limit checks as the plus button, but success goes to
                            // addClickStart, which also shows the shop's after-add message.
                            holder.listBinding!!.add.setOnClickListener {
                                if(stockOption==0){
                                    if (holder.listBinding!!.qtyPm.text.toString()
                                            .toInt() >= maxQuantity && maxQuantity != 0
                                    ) {
                                        UiUtils.showSnack(
                                            holder.listBinding!!.root,
                                            context.getString(R.string.sorry_you_cannot_add_more_quantity)
                                        )
                                    } else {
                                        addClickStart(holder.listBinding!!, position)
                                    }
                                }else if(stockOption==1){
                                    if (holder.listBinding!!.qtyPm.text.toString()
                                            .toInt() > maxQuantity && maxQuantity != 0
                                    ) {
                                        UiUtils.showSnack(
                                            holder.listBinding!!.root,
                                            context.getString(R.string.sorry_you_cannot_add_more_quantity)
                                        )

                                    } else {
                                        if ( maxQuantity!=0 && maxQuantity <=  holder.listBinding!!.qtyPm.text.toString().toInt() ){
                                            UiUtils.showSnack(
                                                holder.listBinding!!.root, sharedHelper.shopWebData.outofstock_message!!)
                                        }

                                        else if(holder.listBinding!!.qtyPm.text.toString().toInt()< list!!.get(position).quantities!![list!!.get(position).sqtyindex!!].stock.toString().toInt()){
                                            Log.e("add",
                                                holder.listBinding!!.qtyPm.text.toString()
                                                    .toInt().toString()
                                            )
                                            addClickStart(holder.listBinding!!, position)
                                        }
                                        else{
                                            UiUtils.showSnack(
                                                holder.listBinding!!.root, sharedHelper.shopWebData.outofstock_message!!)

                                        }

                                    }
                                }
                            }
                            // Plus and minus listeners are set on this row too even though
                            // addRemoveLinear is hidden. After a successful add, notifyItemChanged
                            // rebinds the row into the in-cart branch, which sets them again.
                            holder.listBinding!!.plus.setOnClickListener {
                                if(stockOption==0){
                                    if (holder.listBinding!!.qtyPm.text.toString()
                                            .toInt() >= maxQuantity && maxQuantity != 0
                                    ) {
                                        UiUtils.showSnack(
                                            holder.listBinding!!.root,
                                            context.getString(R.string.sorry_you_cannot_add_more_quantity)
                                        )
                                    } else {
                                        plusClickStart(holder.listBinding!!, position)
                                    }
                                }else if(stockOption==1){
                                    if (holder.listBinding!!.qtyPm.text.toString()
                                            .toInt() > maxQuantity && maxQuantity != 0
                                    ) {
                                        UiUtils.showSnack(
                                            holder.listBinding!!.root,
                                            context.getString(R.string.sorry_you_cannot_add_more_quantity)
                                        )

                                    } else {
                                        if ( maxQuantity!=0 && maxQuantity <=  holder.listBinding!!.qtyPm.text.toString().toInt() ){
                                            UiUtils.showSnack(
                                                holder.listBinding!!.root, sharedHelper.shopWebData.outofstock_message!!)
                                        }

                                        else if(holder.listBinding!!.qtyPm.text.toString().toInt()< list!!.get(position).quantities!![list!!.get(position).sqtyindex!!].stock.toString().toInt()){
                                            plusClickStart(holder.listBinding!!, position)
                                        }
                                        else{
                                            UiUtils.showSnack(
                                                holder.listBinding!!.root, sharedHelper.shopWebData.outofstock_message!!)

                                        }

                                    }
                                }
                            }
                            holder.listBinding!!.minus.setOnClickListener {
                                minusClickHandler(holder, position)
                            }
                        }
                    }


                }

            }
        }
    }

    // Quantity 1 removes the item from the cart, higher quantities are decremented
    private fun minusClickHandler(holder: ViewHolder, position: Int) {
        // A count of 0 or below matches neither branch, so the click does nothing.
        if (holder.listBinding!!.qtyPm.text.toString().toInt() == 1) {
            minusClickStart(holder.listBinding!!, position, true)
        } else if (holder.listBinding!!.qtyPm.text.toString().toInt() > 0) {
            minusClickStart(holder.listBinding!!, position, false)
        }
    }

    /**
     * Sends qtyPm + 1 as the new absolute quantity for option sqtyid of product id, which is 1
     * from a not-in-cart row. The observer is tied to the activity's lifecycle, not to the row.
     */
    private fun addClickStart(binding: CardListproductsBinding, position: Int) {
        UiUtils.txtBtnLoadingStart(binding.add)
        viewModel?.addToCart(
            context,
            binding.qtyPm.text.toString().toInt() + 1,
            list!!.get(position).sqtyid,
            list!!.get(position).id
        )?.observe(dashBoardActivity, {
            // Loading ends on any response. With a null response or a null error flag, nothing
            // else changes.
            UiUtils.txtBtnLoadingEnd(binding.add, context.getString(R.string.add))
            if (it != null) {
                if (it.error != null) {
                    if (it.error!!) {
                        UiUtils.showSnack(binding.root, it.message!!)
                    } else {
                        // The shop's after-add message is shown only when nullCheckerStr of it is
                        // non-empty.
                        if (BaseUtils.nullCheckerStr(sharedHelper.shopWebData.afteraddcart).length > 0) {
                            UiUtils.showSnack(
                                binding.root,
                                sharedHelper.shopWebData.afteraddcart!!
                            )
                        }
                        // Guests keep the response's cart_id in cartIdTemp; for logged-in users it
                        // is left untouched.
                        if (!sharedHelper.getLoggedIn()) {
                            sharedHelper.cartIdTemp = it.addcart_data!!.cart_id.toString()
                        }
                        // qtyPm still holds the pre-click count here because the row is rebound
                        // only after this loop, so + 1 reproduces the quantity that was sent.
                        for ((i, option) in (list!!.get(position).quantities!!).withIndex()) {
                            if (option.id == list!!.get(position).sqtyid) {
                                list!!.get(position).quantities!![i].iscart = true
                                list!!.get(position).quantities!![i].qty =
                                    binding.qtyPm.text.toString().toInt() + 1
                                // The add path sets cartid to 0, whereas plus and a non-removing
                                // minus set it to the product id.
                                list!!.get(position).quantities!![i].cartid = 0
                            }
                        }
                        // The rebind reads the updated option and moves the row from the add
                        // button to the plus/minus controls with the new count.
                        notifyItemChanged(position)
                        dashBoardActivity.getCart()
                        // The activity and fragment carts are reloaded only after the local list
                        // has been updated.
                        successFragment.getCart(true, false, false, false)
                    }
                }
            }
        })

    }

    /**
     * Same request and update as addClickStart, except that the spinner sits on the plus icon, no
     * after-add message is shown and cartid becomes the product id. A count of 2 sends 3, and the
     * option's qty becomes 3.
     */
    private fun plusClickStart(binding: CardListproductsBinding, position: Int) {
        UiUtils.imgBtnLoadingStart(binding.plus)
        Log.e("q1", binding.qtyPm.text.toString().toInt().toString())
        Log.e("q2", list!!.get(position).sqtyid.toString())
        Log.e("q3", list!!.get(position).id.toString())
        viewModel?.addToCart(
            context,
            binding.qtyPm.text.toString().toInt() + 1,
            list!!.get(position).sqtyid,
            list!!.get(position).id
        )?.observe(dashBoardActivity, {
            // The add icon is restored whatever the response holds.
            UiUtils.imgBtnLoadingEnd(binding.plus, R.drawable.ic_baseline_add_24)
            if (it != null) {
                if (it.error != null) {
                    if (it.error!!) {
                        UiUtils.showSnack(binding.root, it.message!!)
                    } else {
                        if (!sharedHelper.getLoggedIn()) {
                            sharedHelper.cartIdTemp = it.addcart_data!!.cart_id.toString()
                        }
                        for ((i, option) in (list!!.get(position).quantities!!).withIndex()) {
                            if (option.id == list!!.get(position).sqtyid) {
                                list!!.get(position).quantities!![i].iscart = true
                                list!!.get(position).quantities!![i].qty =
                                    binding.qtyPm.text.toString().toInt() + 1
                                list!!.get(position).quantities!![i].cartid =
                                    list!!.get(position).id!!
                            }
                        }
                        notifyItemChanged(position)
                        dashBoardActivity.getCart()
                        successFragment.getCart(true, false, false, false)
                    }
                }
            }
        })
    }

    /**
     * Sends qtyPm - 1 as the new quantity. isdelete is true only when the count was 1, so that
     * request asks for 0.
     */
    private fun minusClickStart(binding: CardListproductsBinding, position: Int, isdelete: Boolean) {
        UiUtils.imgBtnLoadingStart(binding.minus)
        viewModel?.addToCart(
            context,
            binding.qtyPm.text.toString().toInt() - 1,
            list!!.get(position).sqtyid,
            list!!.get(position).id
        )?.observe(dashBoardActivity, {
            UiUtils.imgBtnLoadingEnd(binding.minus, R.drawable.ic_baseline_remove_24)
            if (it != null) {
                if (it.error != null) {
                    if (it.error!!) {
                        UiUtils.showSnack(binding.root, it.message!!)
                    } else {
                        if (!sharedHelper.getLoggedIn()) {
                            // For guests, cartIdTemp is left as it was when the new quantity is 0,
                            // and is otherwise replaced by the response's cart_id.
                            if (binding.qtyPm.text.toString().toInt() - 1 == 0) {
                            } else {
                                sharedHelper.cartIdTemp = it.addcart_data!!.cart_id.toString()
                            }
                        }
                        // Removal clears iscart and cartid, so the rebind shows the add button
                        // with qtyPm 0. A plain decrement keeps iscart true with the lower count,
                        // so 3 becomes 2.
                        if (isdelete) {
                            for ((i, option) in (list!!.get(position).quantities!!).withIndex()) {
                                if (option.id == list!!.get(position).sqtyid) {
                                    list!!.get(position).quantities!![i].iscart = false
                                    list!!.get(position).quantities!![i].qty =
                                        binding.qtyPm.text.toString().toInt() - 1
                                    list!!.get(position).quantities!![i].cartid = 0
                                }
                            }
                            notifyItemChanged(position)
                            dashBoardActivity.getCart()
                            // The third flag is true only on this removal path; every other path
                            // passes false.
                            successFragment.getCart(true, false, true, false)
                        } else {
                            for ((i, option) in (list!!.get(position).quantities!!).withIndex()) {
                                if (option.id == list!!.get(position).sqtyid) {
                                    list!!.get(position).quantities!![i].iscart = true
                                    list!!.get(position).quantities!![i].qty =
                                        binding.qtyPm.text.toString().toInt() - 1
                                    list!!.get(position).quantities!![i].cartid =
                                        list!!.get(position).id!!
                                }
                            }
                            // The rebind shows the decremented count on the plus/minus controls.
                            notifyItemChanged(position)
                            dashBoardActivity.getCart()
                            successFragment.getCart(true, false, false, false)
                        }
                    }
                }
            }
        })
    }

}
