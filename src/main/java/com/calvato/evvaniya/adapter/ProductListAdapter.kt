/*
 * Shows a list of products in a RecyclerView in one of three layouts picked by the constructor's
 * view value, and lets the list layout change the cart directly. Every row gets the same view
 * type. onCreateViewHolder fills the lateinit helpers, host fragments and the activity-scoped
 * ViewModel, which onBindViewHolder and the private helpers then read. In the list layout a row's
 * buttons read the current count from the qtyPm text and send the new count through addToCart; on
 * a successful reply they update the chosen quantity option in list, redraw that row and call the
 * activity's getCart. Tapping a product opens a ProductViewFragment with the product stored under
 * "key".
 */
package com.calvato.evvaniya.adapter

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.databinding.CardListproductsBinding
import com.calvato.evvaniya.databinding.CardProducts1Binding
import com.calvato.evvaniya.fragment.HomeFragment
import com.calvato.evvaniya.fragment.ProductListFragment
import com.calvato.evvaniya.fragment.ProductViewFragment
import com.calvato.evvaniya.fragment.SearchFragment
import com.calvato.evvaniya.interface_.DialogCallBack
import com.calvato.evvaniya.interface_.OnClickListener
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.responses.AddCartResponse
import com.calvato.evvaniya.responses.Banners
import com.calvato.evvaniya.responses.Products
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * view picks the layout for every row: 1 is the sized card used inside the home rows, 2 is the
 * list row with cart controls, and any other value is the plain card. Which host must be non-null
 * depends on it: mode 1 reads homeFragment, mode 2 without issearch reads productListFragment, and
 * movePage reads searchFragment when issearch is true. A lateinit host left unset throws on first
 * use. list is changed in place by the quantity dialog and by the cart replies.
 */
class ProductListAdapter(var activity:DashBoardActivity, var view:Int,private val homeHost: HomeFragment?,
                         private val productListHost: ProductListFragment?,
                         private val searchHost: SearchFragment?, var context: Context, var list: ArrayList<Products>
, private val issearch: Boolean) : RecyclerView.Adapter<ProductListAdapter.ViewHolder>() {
    /**
     * This and the lateinit fields below are assigned in onCreateViewHolder, so they are only
     * ready once a first holder has been created.
     */
    lateinit var sharedHelper: SharedHelper
    lateinit var productListFragment: ProductListFragment
    /**
     * Read only when drawing the last list row, to decide whether the end-of-list label shows;
     * nothing in this class sets it.
     */
    var isscroolcomplete:Boolean=false
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance the activity and its
     * fragments get. It stays null until onCreateViewHolder, and the cart calls use ?. on it, so
     * they send nothing while it is null.
     */
    var viewModel: ViewModel?=null
    private lateinit var homeFragment: HomeFragment
    private lateinit var searchFragment: SearchFragment
    lateinit var dashBoardActivity: DashBoardActivity

    /**
     * Binds exactly one of the two layouts by type: 2 gives listBinding, while 1 and anything else
     * give cardBinding, and the other binding stays null. onBindViewHolder unwraps the one that
     * matches the adapter's view value with !!.
     */
    inner class ViewHolder(view: View,type: Int) : RecyclerView.ViewHolder(view) {
        var cardBinding:CardProducts1Binding?=null
        var listBinding:CardListproductsBinding?=null
        init {
            when(type){
                1-> { cardBinding= CardProducts1Binding.bind(view)
                }
                2-> { listBinding= CardListproductsBinding.bind(view)
                }
                else -> {
                    cardBinding= CardProducts1Binding.bind(view)
                }
            }
        }
    }

    /**
     * Every position gets the same type, taken from view. Values other than 1 and 2 fold into 0,
     * so each adapter has only one holder kind.
     */
    override fun getItemViewType(position: Int): Int {
        return when(view){
            1->{
                1
            }
            2->{
                2
            }
            else -> {
                0
            }
        }
    }

    /**
     * Besides inflating, this copies the constructor's hosts into the lateinit fields and fetches
     * the ViewModel on every call; a null host leaves its field unset.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        sharedHelper= SharedHelper(context)
        dashBoardActivity=activity
        if (homeHost!=null){
            homeFragment=homeHost
        }
        if (productListHost!=null){
            productListFragment=productListHost
        }
        if (searchHost!=null){
            searchFragment=searchHost
        }
        viewModel= ViewModelProvider(dashBoardActivity).get(ViewModel::class.java)
        when(viewType){
            1->{
                val itemView = LayoutInflater.from(context).inflate(R.layout.card_products1, parent, false)
                // Makes each card at least a third of the parent's measured height, e.g. 900 px
                // gives a minimum of 300 px.
                itemView.minimumHeight=parent.measuredHeight/3
                return ViewHolder(itemView,1)
            }
            2->{
                val itemView = LayoutInflater.from(context).inflate(R.layout.card_listproducts, parent, false)
                return ViewHolder(itemView,2)
            }
            else -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.card_products1, parent, false)
                return ViewHolder(itemView,0)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Branches on view rather than on the holder type; both hold the same value because
     * getItemViewType copies it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when(view){
            1->{
                // Mode 1 cards are sized against whichever home row is visible, with new arrivals
                // checked first. The card width and the image height both become a third of that
                // row's width, e.g. a 1080 px row gives 360 px. If neither row is visible, the
                // parameters keep their inflated values.
                val params: ViewGroup.LayoutParams = holder.cardBinding!!.lin.layoutParams
                val imageParams = holder.cardBinding!!.imageViewbanner.layoutParams
                if (homeFragment.binding.newarrivalLinear.visibility==View.VISIBLE){
                    params.width=homeFragment.binding.newarrivals.width / 3
                    imageParams.height=homeFragment.binding.newarrivals.width / 3
                }else if (homeFragment.binding.bestsellerLinear.visibility==View.VISIBLE){
                    params.width=homeFragment.binding.bestseller.width / 3
                    imageParams.height=homeFragment.binding.bestseller.width / 3
                }
                holder.cardBinding!!.lin.layoutParams = params
                holder.cardBinding!!.imageViewbanner.layoutParams = imageParams
                holder.cardBinding!!.text.text=list[position].name
                UiUtils.textViewBgTint(holder.cardBinding!!.offer,SharedHelper(context).primaryColor,null)
                // files is unwrapped with !!, so a product must carry a non-null list; an empty
                // one loads the default image.
                if (list[position].files!!.isNotEmpty()){
                    UiUtils.loadImageWithCenterCrop(holder.cardBinding!!.imageViewbanner,list[position].files!![0])
                }else{
                    UiUtils.loadDefaultImage(holder.cardBinding!!.imageViewbanner)
                }
                // The discount label shows only when the formatted saving is not the string
                // "0.00". The text uses the raw value, so a saving of 12.5 reads "12.5% " followed
                // by the off string.
                if (UiUtils.formattedValues(list[position].savedpercentage)!="0.00"){
                    holder.cardBinding!!.offer.visibility= View.VISIBLE
                    holder.cardBinding!!.offer.text=list[position].savedpercentage.toString() +"% "+ context.getString(R.string.off)
                }else{
                    holder.cardBinding!!.offer.visibility= View.GONE
                }
                // The lambda reads list[position] when tapped, so it opens whatever product holds
                // that index at that moment.
                holder.cardBinding!!.root.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putSerializable("key",list[position])
                    dashBoardActivity.addFragment(ProductViewFragment() , bundle, -1, -1)
                }
                // Three states go to outOffStock. With no quantity options the card is dimmed and
                // made untappable; zero stock_available dims it but keeps it tappable; otherwise
                // it is shown normally. This runs after setOnClickListener because that call makes
                // the root clickable again.
                if (list[position].quantities!!.size==0){
                    outOffStock(holder.cardBinding,null,true,false)
                }else if (BaseUtils.nullCheckerInt(list[position].stock_available)==0){
                    outOffStock(holder.cardBinding,null,true,true)
                }else{
                    outOffStock(holder.cardBinding,null,false,true)
                }
            }
            // The list row takes styling, an optional banner, brand, image and discount. The
            // selected quantity option then decides the price and which of add, plus/minus or the
            // availability time shows.
            2->{
                UiUtils.plusMinus(holder.listBinding!!.plus)
                UiUtils.plusMinus(holder.listBinding!!.minus)
                // The stepper buttons, count text, add button and discount badge all take the
                // primary colour read through a new SharedHelper.
                UiUtils.textViewTextColor(holder.listBinding!!.qtyPm,SharedHelper(context).primaryColor,null)
                UiUtils.buttonBgColor(holder.listBinding!!.add,SharedHelper(context).primaryColor,null)
                UiUtils.textViewBgTint(holder.listBinding!!.offer,SharedHelper(context).primaryColor,null)
                // Banners come from the product list host, so search results skip them.
                if (!issearch){
                    loadMidBanner(holder.listBinding!!,position)
                }
                holder.listBinding!!.text.text=list[position].name
                // The brand shows only with a non-zero brand_id and a non-empty brand name.
                if (BaseUtils.nullCheckerInt(list[position].brand_id)!=0&&list[position].brand.name.isNotEmpty()){
                    holder.listBinding!!.category.visibility=View.VISIBLE
                    holder.listBinding!!.category.text=list[position].brand.name
                }else{
                    holder.listBinding!!.category.visibility=View.GONE
                }
                if (list[position].files!!.isNotEmpty()){
                    UiUtils.loadImageWithCenterCrop(holder.listBinding!!.imageViewbanner,list[position].files!![0])
                }else{
                    UiUtils.loadDefaultImage(holder.listBinding!!.imageViewbanner)
                }
                if (UiUtils.formattedValues(list[position].savedpercentage)!="0.00"){
                    holder.listBinding!!.offer.visibility= View.VISIBLE
                    holder.listBinding!!.offer.text=list[position].savedpercentage.toString() +"% "+ context.getString(R.string.off)
                }else{
                    holder.listBinding!!.offer.visibility= View.GONE
                }

                holder.listBinding!!.imageViewbanner.setOnClickListener {
                    movePage(position)
                }
                holder.listBinding!!.text.setOnClickListener {
                    movePage(position)
                }
                // Only the option whose id equals the product's sqtyid is drawn. If no option
                // matches sqtyid, this loop leaves the quantity, price and button views untouched.
                for (option in list[position].quantities!!) {
                    if (option.id==list[position].sqtyid){
                        holder.listBinding!!.qty.text=option.quantity+" "+option.product_unit!!.name
                        // A formatted offer price of "0.00" means no offer, and price1 shows the
                        // amount alone. Otherwise price1 shows the offer price in black and price2
                        // shows the original amount in red over the strike drawable.
                        if (UiUtils.formattedValues(option.offer_price)=="0.00"){
                            holder.listBinding!!.price1.visibility= View.VISIBLE
                            holder.listBinding!!.price2.visibility= View.GONE
                            holder.listBinding!!.price1.text=Constants.Common.CURRENCY+option.amount
                            holder.listBinding!!.price1.setTextColor(context.resources.getColor(R.color.black,null))
                        }else{
                            holder.listBinding!!.price1.visibility= View.VISIBLE
                            holder.listBinding!!.price2.visibility= View.VISIBLE
                            holder.listBinding!!.price1.text=Constants.Common.CURRENCY+option.offer_price
                            holder.listBinding!!.price1.setTextColor(context.resources.getColor(R.color.black,null))
                            holder.listBinding!!.price2.text=Constants.Common.CURRENCY+option.amount
                            holder.listBinding!!.price2.setTextColor(context.resources.getColor(R.color.red,null))
                            holder.listBinding!!.price2.background = AppCompatResources.getDrawable(context,R.drawable.line_strike)
                        }
                        // iscart == true also rejects null, so an option with no flag is drawn as
                        // not in the cart.
                        if (option.iscart==true) {
                            holder.listBinding!!.availableLinear.visibility= View.GONE
                            holder.listBinding!!.add.visibility= View.GONE
                            holder.listBinding!!.addRemoveLinear.visibility= View.VISIBLE
                            // The stepper count is the option's qty. The add, plus and minus
                            // handlers read it back from this text, so it serves as the row's
                            // working quantity.
                            holder.listBinding!!.qtyPm.text = option.qty.toString()
                            // display overrides the cart state. With 1, every button is hidden and
                            // the availability window shows; with 0, enquiry is checked next; any
                            // other value keeps the stepper visible without setting its handlers
                            // in this bind.
                            if (BaseUtils.nullCheckerInt(list[position].display) == 1) {
                                holder.listBinding!!.addRemoveLinear.visibility= View.GONE
                                holder.listBinding!!.add.visibility= View.GONE
                                holder.listBinding!!.availableLinear.visibility= View.VISIBLE
                                // Both times are passed with pattern HH:mm:ss in and hh:mm aa out,
                                // then joined by " - ".
                                val time =
                                    BaseUtils.getFormattedDate(
                                        list[position].available_from_time.toString(),
                                        "HH:mm:ss",
                                        "hh:mm aa"
                                    ) + " - " +
                                            BaseUtils.getFormattedDate(
                                                list[position].available_to_time.toString(),
                                                "HH:mm:ss",
                                                "hh:mm aa"
                                            )
                                holder.listBinding!!.time.text = time
                            } else if (BaseUtils.nullCheckerInt(list[position].display) == 0) {
                                // enquiry 1 turns the add button into an enquiry button. The
                                // dialog's positive answer text is shown as a snackbar, and a
                                // negative answer does nothing.
                                if (BaseUtils.nullCheckerInt(list[position].enquiry)==1) {
                                    holder.listBinding!!.addRemoveLinear.visibility= View.GONE
                                    holder.listBinding!!.availableLinear.visibility= View.GONE
                                    holder.listBinding!!.add.visibility= View.VISIBLE
                                    holder.listBinding!!.add.text= context.getString(R.string.enquiry)
                                    holder.listBinding!!.add.setOnClickListener {
                                        // The product id is unwrapped with !!, so an enquiry needs
                                        // a non-null id.
                                        DialogUtils.showEnquiryDialog(list[position].id!!, dashBoardActivity,context,object : DialogCallBack {
                                            override fun onPositiveClick(value: String) {
                                                UiUtils.showSnack(holder.listBinding!!.root,value)
                                            }

                                            override fun onNegativeClick() {
                                            }

                                        })
                                    }
                                }else if (BaseUtils.nullCheckerInt(list[position].enquiry)==0) {
                                    // These are shop settings: stock_option selects the limit
                                    // rule, and max_quantity caps the count, with 0 meaning no cap
                                    // in every check below.
                                    val stockOption = BaseUtils.nullCheckerInt(sharedHelper.shopWebData.profile.stock_option)
                                    val maxQuantity = BaseUtils.nullCheckerInt(sharedHelper.shopWebData.profile.max_quantity)
                                    // stock_option 0 checks only the cap: with max 5 and a count
                                    // of 5, plus shows the cannot-add message. stock_option 1 also
                                    // checks the selected option's stock. Any other stock_option
                                    // makes plus do nothing.
                                    holder.listBinding!!.plus.setOnClickListener {
                                        when (stockOption) {
                                            0 -> {
                                                if (holder.listBinding!!.qtyPm.text.toString().toInt() >= maxQuantity && maxQuantity != 0) {
                                                    UiUtils.showSnack(holder.listBinding!!.root, context.getString(R.string.sorry_you_cannot_add_more_quantity))
                                                } else {
                                                    plusClickStart(holder.listBinding!!,position)
                                                }
                                            }
                                            // A count above max shows the cannot-add message.
                                            // Otherwise, a count equal to max, or a count at or
                                            // above the stock of the option at sqtyindex, shows
                                            // the shop's out-of-stock message. E.g. with max 0 and
                                            // stock 3, counts 0 to 2 add one and count 3 is
                                            // refused; with max 5, a count of 5 gets the
                                            // out-of-stock message here instead of the cannot-add
                                            // one.
                                            1 -> {
                                                if (holder.listBinding!!.qtyPm.text.toString().toInt() > maxQuantity && maxQuantity != 0) {
                                                    UiUtils.showSnack(holder.listBinding!!.root, context.getString(R.string.sorry_you_cannot_add_more_quantity))
                                                } else {
                                                    if ((maxQuantity != 0 && maxQuantity <= holder.listBinding!!.qtyPm.text.toString().toInt())||
                                                        holder.listBinding!!.qtyPm.text.toString().toInt()>=list[position].quantities!![list[position].sqtyindex!!].stock.toString().toInt()) {
                                                        UiUtils.showSnack(holder.listBinding!!.root, sharedHelper.shopWebData.outofstock_message!!)
                                                    }else{
                                                        plusClickStart(holder.listBinding!!,position)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Minus at 1 sends a count of 0 and marks the option as out of
                                    // the cart. Above 1 it only lowers the count, and at 0 or
                                    // below nothing is sent.
                                    holder.listBinding!!.minus.setOnClickListener {
                                        if (holder.listBinding!!.qtyPm.text.toString().toInt() == 1) {
                                            minusClickStart(holder.listBinding!!,position,true)
                                        } else if (holder.listBinding!!.qtyPm.text.toString().toInt() > 0) {
                                            minusClickStart(holder.listBinding!!,position,false)
                                        }
                                    }
                                }
                            }
                        }else {
                            holder.listBinding!!.availableLinear.visibility= View.GONE
                            holder.listBinding!!.addRemoveLinear.visibility= View.GONE
                            // When the option is not in the cart, the stepper resets to 0, so add
                            // sends a count of 1. The add button shows unless display or enquiry
                            // change it below.
                            holder.listBinding!!.qtyPm.text = "0"
                            holder.listBinding!!.add.visibility= View.VISIBLE
                            // The same display and enquiry rules apply as in the in-cart branch,
                            // except that enquiry 0 here shows an add button.
                            if (BaseUtils.nullCheckerInt(list[position].display)==1) {
                                holder.listBinding!!.addRemoveLinear.visibility= View.GONE
                                holder.listBinding!!.add.visibility= View.GONE
                                holder.listBinding!!.availableLinear.visibility= View.VISIBLE
                                val time =
                                    BaseUtils.getFormattedDate(list[position].available_from_time.toString(),"HH:mm:ss","hh:mm aa") + " - " +
                                            BaseUtils.getFormattedDate(list[position].available_to_time.toString(),"HH:mm:ss","hh:mm aa")
                                holder.listBinding!!.time.text = time
                            }else if (BaseUtils.nullCheckerInt(list[position].display)==0){
                                if (BaseUtils.nullCheckerInt(list[position].enquiry)==1){
                                    holder.listBinding!!.addRemoveLinear.visibility= View.GONE
                                    holder.listBinding!!.availableLinear.visibility= View.GONE
                                    holder.listBinding!!.add.visibility= View.VISIBLE
                                    holder.listBinding!!.add.text=context.getString(R.string.enquiry)
                                    holder.listBinding!!.add.setOnClickListener {
                                        DialogUtils.showEnquiryDialog(list[position].id!!, dashBoardActivity,context,object : DialogCallBack {
                                            override fun onPositiveClick(value: String) {
                                                UiUtils.showSnack(holder.listBinding!!.root,value)
                                            }

                                            override fun onNegativeClick() {
                                            }

                                        })
                                    }
                                }else if (BaseUtils.nullCheckerInt(list[position].enquiry)==0){
                                    // With enquiry 0, add starts the cart entry, and plus and
                                    // minus get the same limit rules as above, even though the
                                    // stepper stays hidden until the option is in the cart.
                                    holder.listBinding!!.addRemoveLinear.visibility= View.GONE
                                    holder.listBinding!!.availableLinear.visibility= View.GONE
                                    holder.listBinding!!.add.visibility= View.VISIBLE
                                    holder.listBinding!!.add.text=context.getString(R.string.add)
                                    val stockOption = BaseUtils.nullCheckerInt(sharedHelper.shopWebData.profile.stock_option)
                                    val maxQuantity = BaseUtils.nullCheckerInt(sharedHelper.shopWebData.profile.max_quantity)
                                    // add applies the stock_option rules to the current count,
                                    // which is 0 here. So with stock_option 1, an option whose
                                    // stock is 0 is refused with the out-of-stock message.
                                    holder.listBinding!!.add.setOnClickListener {
                                        when (stockOption) {
                                            0 -> {
                                                if (holder.listBinding!!.qtyPm.text.toString().toInt()>=maxQuantity&& maxQuantity != 0) {
                                                    UiUtils.showSnack(holder.listBinding!!.root, context.getString(R.string.sorry_you_cannot_add_more_quantity))
                                                } else {
                                                    addClickStart(holder.listBinding!!,position)
                                                }
                                            }
                                            1 -> {
                                                if (holder.listBinding!!.qtyPm.text.toString().toInt() > maxQuantity && maxQuantity != 0) {
                                                    UiUtils.showSnack(holder.listBinding!!.root, context.getString(R.string.sorry_you_cannot_add_more_quantity))
                                                } else {
                                                    if ((maxQuantity != 0 && maxQuantity <= holder.listBinding!!.qtyPm.text.toString().toInt())||
                                                        holder.listBinding!!.qtyPm.text.toString().toInt()>=list[position].quantities!![list[position].sqtyindex!!].stock.toString().toInt()) {
                                                        UiUtils.showSnack(holder.listBinding!!.root, sharedHelper.shopWebData.outofstock_message!!)
                                                    }else{
                                                        Log.e("add",holder.listBinding!!.qtyPm.text.toString().toInt().toString())

                                                        addClickStart(holder.listBinding!!,position)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Same plus rules as the in-cart branch, so a later redraw
                                    // into the stepper behaves the same way.
                                    holder.listBinding!!.plus.setOnClickListener {
                                        when (stockOption) {
                                            0 -> {
                                                if (holder.listBinding!!.qtyPm.text.toString().toInt()>=maxQuantity&& maxQuantity != 0) {
                                                    UiUtils.showSnack(holder.listBinding!!.root, context.getString(R.string.sorry_you_cannot_add_more_quantity))
                                                } else {
                                                    plusClickStart(holder.listBinding!!,position)
                                                }
                                            }
                                            1 -> {
                                                if (holder.listBinding!!.qtyPm.text.toString().toInt() > maxQuantity && maxQuantity != 0) {
                                                    UiUtils.showSnack(holder.listBinding!!.root, context.getString(R.string.sorry_you_cannot_add_more_quantity))
                                                } else {
                                                    if ((maxQuantity != 0 && maxQuantity <= holder.listBinding!!.qtyPm.text.toString().toInt())||
                                                        holder.listBinding!!.qtyPm.text.toString().toInt()>=list[position].quantities!![list[position].sqtyindex!!].stock.toString().toInt()) {
                                                        UiUtils.showSnack(holder.listBinding!!.root, sharedHelper.shopWebData.outofstock_message!!)
                                                    }else{
                                                        plusClickStart(holder.listBinding!!,position)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    holder.listBinding!!.minus.setOnClickListener {
                                        if (holder.listBinding!!.qtyPm.text.toString().toInt() == 1) {
                                            minusClickStart(holder.listBinding!!,position,true)
                                        } else if (holder.listBinding!!.qtyPm.text.toString().toInt() > 0) {
                                            minusClickStart(holder.listBinding!!,position,false)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This runs after every listener above is attached because it may call
                // outOffStock, which sets those views not clickable. setOnClickListener would make
                // them clickable again if it ran later.
                qtyLoad(holder.listBinding!!,position)
                // The end-of-list label shows only on the last row, when the list has more than 5
                // items and isscroolcomplete is true; e.g. with 8 items, only position 7 can show
                // it.
                if (list.size==position+1&&list.size>5&&isscroolcomplete){
                    holder.listBinding!!.thatsAll.visibility=View.VISIBLE
                }else{
                    holder.listBinding!!.thatsAll.visibility=View.GONE
                }
            }
            else -> {
                // The plain card gets the same name, image, discount, click and stock handling as
                // mode 1, but without the home-row sizing, so it does not touch homeFragment.
                holder.cardBinding!!.text.text=list[position].name
                UiUtils.textViewBgTint(holder.cardBinding!!.offer,SharedHelper(context).primaryColor,null)
                if (list[position].files!!.isNotEmpty()){
                    UiUtils.loadImageWithCenterCrop(holder.cardBinding!!.imageViewbanner,list[position].files!![0])
                }else{
                    UiUtils.loadDefaultImage(holder.cardBinding!!.imageViewbanner)
                }
                if (UiUtils.formattedValues(list[position].savedpercentage)!="0.00"){
                    holder.cardBinding!!.offer.visibility= View.VISIBLE
                    holder.cardBinding!!.offer.text=list[position].savedpercentage.toString() +"% "+context.getString(R.string.off)
                }else{
                    holder.cardBinding!!.offer.visibility= View.GONE
                }
                holder.cardBinding!!.root.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putSerializable("key",list[position])
                    dashBoardActivity.addFragment(ProductViewFragment() , bundle, -1, -1)
                }
                if (list[position].quantities!!.size==0){
                    outOffStock(holder.cardBinding,null,true,false)
                }else if (BaseUtils.nullCheckerInt(list[position].stock_available)==0){
                    outOffStock(holder.cardBinding,null,true,true)
                }else{
                    outOffStock(holder.cardBinding,null,false,true)
                }
            }
        }
    }

    /**
     * Fills the banner slot at the top of a list row from the banners kept in SharedHelper and the
     * product list host's current category or subcategory. It reads productListFragment, so it is
     * only called when issearch is false.
     */
    private fun loadMidBanner(binding: CardListproductsBinding, position: Int) {
        val banners: List<Banners> =sharedHelper.banners
        // Row 0 shows the header banner: a "subcategory" banner whose link_id matches
        // subcategoryid, or a "category" banner whose category_id matches categoryid, with
        // subcategory checked first. A matching banner with an empty file hides the slot. With no
        // match, this method does not change the slot's visibility.
        if (position==0){
            if (productListFragment.issubcategory){
                // The loop does not stop at the first match, so every matching banner is applied
                // in turn.
                for (b in banners){
                    if (b.title.equals("subcategory")){
                        if (b.link_id != null && b.link_id == productListFragment.subcategoryid){
                            if (b.file.isNotEmpty()){
                                binding.card.visibility = View.VISIBLE
                                UiUtils.loadImageWithCenterCrop(binding.banner, b.file)
                            }else{
                                binding.card.visibility = View.GONE
                            }
                        }
                    }
                }
            }else if (productListFragment.iscategory){
                for (b in banners){
                    if (b.title.equals("category")){
                        if (b.category_id != null && b.category_id == productListFragment.categoryid){
                            if (b.file.isNotEmpty()){
                                binding.card.visibility = View.VISIBLE
                                UiUtils.loadImageWithCenterCrop(binding.banner, b.file)
                            }else{
                                binding.card.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }else{
            // (position + n) % n == 0 is the same test as position % n == 0, with n =
            // newarrival_count. With n = 4 the middle banner slot appears on rows 4, 8 and 12, and
            // every other row except 0 hides it. A missing or zero n hides it on every row but 0.
            if (BaseUtils.nullCheckerInt(sharedHelper.shopWebData.newarrival_count)!=0&&(position+ BaseUtils.nullCheckerInt(sharedHelper.shopWebData.newarrival_count))% BaseUtils.nullCheckerInt(sharedHelper.shopWebData.newarrival_count)==0){
                // On rows that pass the spacing test, only "productmiddle" banners are used,
                // matched by link_id or category_id the same way as on row 0.
                if (productListFragment.issubcategory){
                    for (b in banners){
                        if (b.title.equals("productmiddle")){
                            if (b.link_id != null && b.link_id == productListFragment.subcategoryid){
                                if (b.file.isNotEmpty()){
                                    binding.card.visibility = View.VISIBLE
                                    UiUtils.loadImageWithCenterCrop(binding.banner, b.file)
                                }else{
                                    binding.card.visibility = View.GONE
                                }
                            }
                        }
                    }
                }else if (productListFragment.iscategory){
                    for (b in banners){
                        if (b.title.equals("productmiddle")){
                            if (b.category_id != null && b.category_id == productListFragment.categoryid){
                                if (b.file.isNotEmpty()){
                                    binding.card.visibility = View.VISIBLE
                                    UiUtils.loadImageWithCenterCrop(binding.banner, b.file)
                                }else{
                                    binding.card.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }else{
                // This hides the slot on rows off the spacing, and on all rows when
                // newarrival_count is 0.
                binding.card.visibility = View.GONE
            }
        }
    }

    /**
     * Sets up the quantity selector and the stock state of a list row. It runs last in the bind,
     * so its outOffStock call decides the final clickable state.
     */
    private fun qtyLoad(binding: CardListproductsBinding, position: Int) {
        // With more than one option, the quantity text becomes a dropdown that opens a chooser
        // dialog.
        if (list[position].quantities!!.size>1){
            binding.qty.isEnabled = true
            UiUtils.textviewImgDrawable(binding.qty,R.drawable.ic_baseline_arrow_drop_down_24,"end")
            binding.qty.setOnClickListener {
                DialogUtils.showQuantityDialog(context, list[position].name.toString(),
                    list[position].quantities, object : OnClickListener {
                        // selects the chosen quantity option and redraws the item
                        override fun onClickItem(id: Int, index: Int) {
                            // sqtyid, sqtyindex and savedpercentage must change together. The bind
                            // draws the option with id sqtyid, the stock check indexes quantities
                            // with sqtyindex, and the discount label reads savedpercentage.
                            list[position].sqtyid = list[position].quantities!![index].id
                            list[position].sqtyindex = index
                            list[position].savedpercentage = list[position].quantities!![index].savedpercentage
                            notifyItemChanged(position)
                        }
                    })
            }
            // With one or more options, stock_available 0 dims the row and blocks its cart
            // buttons, while the image and name stay tappable.
            if (BaseUtils.nullCheckerInt(list[position].stock_available)==0){
                this.outOffStock(null,binding,true,true)
            }else{
                this.outOffStock(null,binding,false,true)
            }
        }else
            if (list[position].quantities!!.size==1){
                // With a single option there is nothing to choose, so the dropdown arrow is
                // removed and the text disabled.
                binding.qty.isEnabled = false
                UiUtils.textviewImgDrawable(binding.qty,null,"")
                if (BaseUtils.nullCheckerInt(list[position].stock_available)==0){
                    this.outOffStock(null,binding,true,true)
                }else{
                    this.outOffStock(null,binding,false,true)
                }
            }else if (list[position].quantities!!.size==0){
                // With no options, the prices keep their space but are hidden, the quantity text
                // is emptied, and outOffStock makes the whole row untappable.
                binding.price1.visibility= View.INVISIBLE
                binding.price2.visibility= View.INVISIBLE
                binding.qty.text = context.getText(R.string.empty)
                binding.qty.isEnabled = false
                binding.qty.setCompoundDrawables(null, null, null, null)
                this.outOffStock(null,binding,true,false)
            }
    }

    /**
     * value true marks the item unavailable and false restores it. One binding is expected; the
     * card binding wins if both are given. isqty sets whether the root, and in the list row the
     * image and name, still accept taps. The list row's add, plus, minus and quantity controls
     * follow value alone. The out-of-stock text is filled in both cases, and only its visibility
     * differs.
     */
    private fun outOffStock(cardBinding: CardProducts1Binding?, listBinding: CardListproductsBinding?, value: Boolean, isqty: Boolean) {
        if (value) {
            if (cardBinding!=null) {
                // Half alpha on the image and discount label marks the item as unavailable.
                cardBinding.root.isClickable = isqty
                cardBinding.imageViewbanner.alpha = .5f
                cardBinding.offer.alpha = .5f
                UiUtils.textViewTextColor(cardBinding.oos,SharedHelper(context).primaryColor,null)
                cardBinding.oos.text = sharedHelper.shopWebData.outofstock_message
                cardBinding.oos.visibility = View.VISIBLE
            }else if (listBinding!=null){
                listBinding.root.isClickable = isqty
                listBinding.imageViewbanner.isClickable = isqty
                listBinding.text.isClickable = isqty
                // The cart controls are blocked whatever isqty is.
                listBinding.add.isClickable = false
                listBinding.plus.isClickable = false
                listBinding.minus.isClickable = false
                listBinding.qty.isClickable = false
                listBinding.linear2.alpha = .5f
                listBinding.imageViewbanner.alpha = .5f
                listBinding.offer.alpha = .5f
                UiUtils.textViewTextColor(listBinding.oos,SharedHelper(context).primaryColor,null)
                listBinding.oos.text = sharedHelper.shopWebData.outofstock_message
                listBinding.oos.visibility = View.VISIBLE
            }
        } else {
            // Restores full alpha and hides the label, so a recycled holder that was dimmed comes
            // back to normal.
            if (cardBinding!=null) {
                cardBinding.root.isClickable = isqty
                cardBinding.imageViewbanner.alpha = 1f
                cardBinding.offer.alpha = 1f
                UiUtils.textViewTextColor(cardBinding.oos,SharedHelper(context).primaryColor,null)
                cardBinding.oos.text = sharedHelper.shopWebData.outofstock_message
                cardBinding.oos.visibility = View.GONE
            }else if (listBinding!=null){
                listBinding.root.isClickable = isqty
                listBinding.imageViewbanner.isClickable = isqty
                listBinding.text.isClickable = isqty
                listBinding.add.isClickable = true
                listBinding.plus.isClickable = true
                listBinding.minus.isClickable = true
                listBinding.qty.isClickable = true
                listBinding.linear2.alpha = 1f
                listBinding.imageViewbanner.alpha = 1f
                listBinding.offer.alpha = 1f
                UiUtils.textViewTextColor(listBinding.oos,SharedHelper(context).primaryColor,null)
                listBinding.oos.text = sharedHelper.shopWebData.outofstock_message
                listBinding.oos.visibility = View.GONE
            }
        }
    }

    /**
     * Sends the first cart entry: a count of qtyPm + 1 for the selected option, with a loading
     * state on the add button until the reply arrives.
     */
    private fun addClickStart(binding: CardListproductsBinding, position: Int) {
        UiUtils.txtBtnLoadingStart(binding.add)
        // addToCart is given the new total, not a change. Plus and minus use the same call with
        // count + 1 and count - 1.
        val cart = viewModel?.addToCart(context,binding.qtyPm.text.toString().toInt()+1,list[position].sqtyid,list[position].id)
        cart?.observe(dashBoardActivity, Observer { response: AddCartResponse? ->
                // Each click has its own LiveData that answers once, so its observer is removed
                // then instead of staying on the activity.
                cart.removeObservers(dashBoardActivity)
                UiUtils.txtBtnLoadingEnd(binding.add,context.getString(R.string.add))
                // A null reply or a null error flag only ends the loading state. An error of true
                // shows the server message, and false updates the local state.
                if (response!=null){
                    if (response.error!=null){
                        if (response.error!!){
                            UiUtils.showSnack(binding.root, response.message!!)
                        }else{
                            if (BaseUtils.nullCheckerStr(sharedHelper.shopWebData.afteraddcart).isNotEmpty()){
                                UiUtils.showSnack(binding.root, sharedHelper.shopWebData.afteraddcart!!)
                            }
                            // Guests keep the returned cart_id in cartIdTemp; logged-in users do
                            // not.
                            if (!sharedHelper.loggedIn){
                                sharedHelper.cartIdTemp=response.addcart_data!!.cart_id.toString()
                            }
                            // The new count is read again from qtyPm when the reply arrives and
                            // written to the option with id sqtyid. That option is marked as in
                            // the cart with cartid 0.
                            for ((i,option) in list[position].quantities!!.withIndex()) {
                                if (option.id==list[position].sqtyid) {
                                    list[position].quantities!![i].iscart = true
                                    list[position].quantities!![i].qty=binding.qtyPm.text.toString().toInt()+1
                                    list[position].quantities!![i].cartid=0
                                }
                            }
                            // Redrawing the row switches it from the add button to the stepper;
                            // then the activity's getCart is called.
                            notifyItemChanged(position)
                            dashBoardActivity.getCart()
                        }
                    }
                }
            })
    }

    /**
     * Follows the same flow as addClickStart, for an option already in the cart. The loading state
     * is on the plus icon, no after-add message is shown, and cartid is set to the product id.
     */
    private fun plusClickStart(binding: CardListproductsBinding, position: Int) {
        Log.e("q1",binding.qtyPm.text.toString().toInt().toString())
        Log.e("q2",list[position].sqtyid.toString())
        Log.e("q3",list[position].id.toString())
        UiUtils.imgBtnLoadingStart(binding.plus)
        val cart = viewModel?.addToCart(context,binding.qtyPm.text.toString().toInt()+1,list[position].sqtyid,list[position].id)
        cart?.observe(dashBoardActivity, Observer { response: AddCartResponse? ->
                cart.removeObservers(dashBoardActivity)
                UiUtils.imgBtnLoadingEnd(binding.plus,R.drawable.ic_baseline_add_24)
                if (response!=null){
                    if (response.error!=null){
                        if (response.error!!){
                            UiUtils.showSnack(binding.root, response.message!!)
                        }else{
                            if (!sharedHelper.loggedIn){
                                sharedHelper.cartIdTemp=response.addcart_data!!.cart_id.toString()
                            }
                            for ((i,option) in list[position].quantities!!.withIndex()) {
                                if (option.id==list[position].sqtyid) {
                                    list[position].quantities!![i].iscart = true
                                    list[position].quantities!![i].qty=binding.qtyPm.text.toString().toInt()+1
                                    list[position].quantities!![i].cartid=list[position].id!!
                                }
                            }
                            notifyItemChanged(position)
                            dashBoardActivity.getCart()
                        }
                    }
                }
            })
    }

    /**
     * Lowers the count by one. isdelete is true when the count reaches 0, which marks the option
     * as out of the cart with cartid 0. Otherwise the option stays in the cart with cartid set to
     * the product id.
     */
    private fun minusClickStart(binding: CardListproductsBinding, position: Int, isdelete: Boolean) {
        UiUtils.imgBtnLoadingStart(binding.minus)
        val cart = viewModel?.addToCart(context,binding.qtyPm.text.toString().toInt()-1,list[position].sqtyid,list[position].id)
        cart?.observe(dashBoardActivity, Observer { response: AddCartResponse? ->
                cart.removeObservers(dashBoardActivity)
                UiUtils.imgBtnLoadingEnd(binding.minus,R.drawable.ic_baseline_remove_24)
                if (response!=null){
                    if (response.error!=null){
                        if (response.error!!){
                            UiUtils.showSnack(binding.root, response.message!!)
                        }else{
                            // Guests store the returned cart_id only when the new count is not 0.
                            if (!sharedHelper.loggedIn&&binding.qtyPm.text.toString().toInt()-1!=0){
                                sharedHelper.cartIdTemp=response.addcart_data!!.cart_id.toString()
                            }
                            if (isdelete){
                                for ((i,option) in list[position].quantities!!.withIndex()) {
                                    if (option.id==list[position].sqtyid) {
                                        list[position].quantities!![i].iscart = false
                                        list[position].quantities!![i].qty=binding.qtyPm.text.toString().toInt()-1
                                        list[position].quantities!![i].cartid=0
                                    }
                                }
                                notifyItemChanged(position)
                                dashBoardActivity.getCart()
                            }else{
                                for ((i,option) in list[position].quantities!!.withIndex()) {
                                    if (option.id==list[position].sqtyid) {
                                        list[position].quantities!![i].iscart = true
                                        list[position].quantities!![i].qty=binding.qtyPm.text.toString().toInt()-1
                                        list[position].quantities!![i].cartid=list[position].id!!
                                    }
                                }
                                notifyItemChanged(position)
                                dashBoardActivity.getCart()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Records the tapped position in the search or product list host as lpos, then opens
     * ProductViewFragment with the product under "key". A mode 1 card or a plain card opens the
     * product without recording lpos.
     */
    private fun movePage(position: Int) {
        if (issearch){
            searchFragment.lpos=position
        }else{
            productListFragment.lpos=position
        }
        val bundle = Bundle()
        bundle.putSerializable("key",list[position])
        dashBoardActivity.addFragment(ProductViewFragment() , bundle, -1, -1)
    }
}
