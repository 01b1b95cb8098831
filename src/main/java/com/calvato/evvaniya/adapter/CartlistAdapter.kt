/*
 * Shows a list of cart orders as RecyclerView rows, each with product name, image, unit, quantity,
 * price and any saving, and a category header only where the category changes from the row above.
 * Taps on plus, minus, delete, image and name each call the activity-scoped ViewModel and observe
 * the returned LiveData with DashBoardActivity as lifecycle owner. After a successful change, the
 * adapter edits its own list entry and notifies the RecyclerView. It then asks whichever of the
 * basket, quick order or success fragments is added to reload the cart through getCart. The
 * helper, fragments and ViewModel are assigned in onCreateViewHolder, which RecyclerView always
 * runs before binding, so click handlers rely on that setup.
 */
package com.calvato.evvaniya.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.databinding.CardCartlistBinding
import com.calvato.evvaniya.fragment.BasketFragment
import com.calvato.evvaniya.fragment.ProductViewFragment
import com.calvato.evvaniya.fragment.QuickOrderFragment
import com.calvato.evvaniya.fragment.SuccessFragment
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.responses.Order
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * Any host passed as null is replaced with a newly constructed fragment that is never added, so
 * its isAdded check is false and it is skipped during refreshes. list must be non-null before the
 * RecyclerView asks for the item count, because every access uses !!.
 */
class CartlistAdapter(var activity: DashBoardActivity,private var basketHost: BasketFragment?, private var quickOrderHost: QuickOrderFragment?, private var successHost: SuccessFragment?,var context : Context, var list: ArrayList<Order>?) : RecyclerView.Adapter<CartlistAdapter.ViewHolder>() {

    /**
     * These lateinit fields are reassigned with the same values each time a holder is created, and
     * the click handlers below read them.
     */
    lateinit var sharedHelper : SharedHelper
    private lateinit var basketFragment : BasketFragment
    private lateinit var successFragment : SuccessFragment
    private lateinit var quickOrderFragment : QuickOrderFragment
    lateinit var dashBoardActivity: DashBoardActivity
    lateinit var viewModel : ViewModel
    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view){
        var binding: CardCartlistBinding = CardCartlistBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        sharedHelper = SharedHelper(context)
        basketFragment = basketHost ?: BasketFragment()
        quickOrderFragment = quickOrderHost ?: QuickOrderFragment()
        successFragment = successHost ?: SuccessFragment()
        dashBoardActivity = activity
        // Scoping to the activity gives every row the same ViewModel instance that the activity
        // holds for that scope.
        viewModel = ViewModelProvider(dashBoardActivity)[ViewModel::class.java]
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_cartlist,parent,false))
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        UiUtils.plusMinus(holder.binding.plus)
        UiUtils.plusMinus(holder.binding.minus)
        UiUtils.textViewTextColor(holder.binding.qty,SharedHelper(context).primaryColor,null)

        // The brand prefix is used only when brand_id is nonzero and the brand name is not empty.
        // For example, brand "Fresh" and product "Rice" show "Fresh - Rice"; otherwise the row
        // shows only "Rice".
        if (list!![position].product!!.brand_id!=0&&list!![position].product!!.brand.name.isNotEmpty()){
            val text = list!![position].product!!.brand.name+" - "+list!![position].product!!.name
            holder.binding.text.text = text
        }else {
            holder.binding.text.text = "${list!![position].product!!.name}"
        }

        // files must be non-null; the first file becomes the banner, and an empty list falls back
        // to the default image.
        if (list!![position].product!!.files!!.isNotEmpty()){
            UiUtils.loadImageWithCenterCrop(holder.binding.imageViewbanner, list!![position].product!!.files!![0])
        } else {
            UiUtils.loadDefaultImage(holder.binding.imageViewbanner)
        }

        holder.binding.qty.text = list!![position].quantity.toString()

        // For example, a quantity option of 500 with unit name "g" gives "(500 g)". details2 shows
        // the ordered count times the unit amount, such as "2X" followed by currency and amount,
        // and details3 shows the line total.
        val unit = "("+list!![position].quantities!!.quantity+" "+list!![position].quantities!!.product_unit!!.name+")"
        val qty = "${list!![position].quantity}X "+Constants.Common.CURRENCY+UiUtils.formattedValues(list!![position].amount)
        val price = Constants.Common.CURRENCY+UiUtils.formattedValues(list!![position].total)

        holder.binding.details1.text = unit
        holder.binding.details2.text = qty
        holder.binding.details3.text = price

        // The check compares the formatted string, so a saving that formats to "0.00" hides the
        // badge. The badge text itself uses the raw save_value.
        if (UiUtils.formattedValues(list!![position].save_value)!="0.00"){
            holder.binding.offer.visibility = View.VISIBLE
            UiUtils.textViewBgTint(holder.binding.offer, SharedHelper(context).primaryColor,null)
            holder.binding.offer.text = "${Constants.Common.CURRENCY}${list!![position].save_value} ${context.getString(R.string.saved)}"
        }else{
            holder.binding.offer.visibility = View.GONE
        }

        // Every row fills its header with the category name and ccount, using the singular string
        // only when ccount is 1. The header is visible on row 0 and on any row whose category name
        // differs from the previous row, so each category shows one header only while the list
        // stays grouped by category.
        if (position!=0){

            holder.binding.category.text = list!![position].product!!.category!!.name
            holder.binding.count.text = if (list!![position].product!!.category!!.ccount==1) "${list!![position].product!!.category!!.ccount} ${context.getString(R.string.item)}" else "${list!![position].product!!.category!!.ccount} ${context.getString(R.string.items)}"

            if (list!![position-1].product!!.category!!.name==list!![position].product!!.category!!.name){
                holder.binding.linearCat.visibility = View.GONE
            }else{
                holder.binding.linearCat.visibility = View.VISIBLE
            }

        }else{

            holder.binding.category.text = list!![position].product!!.category!!.name
            holder.binding.count.text = if (list!![position].product!!.category!!.ccount==1) "${list!![position].product!!.category!!.ccount} ${context.getString(R.string.item)}" else "${list!![position].product!!.category!!.ccount} ${context.getString(R.string.items)}"
            holder.binding.linearCat.visibility = View.VISIBLE

        }

        // Stock settings are read from the shop profile at click time, and a max_quantity of 0
        // means no cap. The current count comes from the displayed qty text, not from the list
        // entry.
        holder.binding.plus.setOnClickListener {

            val option = BaseUtils.nullCheckerInt(sharedHelper.shopWebData.profile.stock_option)
            val maxQuantity = BaseUtils.nullCheckerInt(sharedHelper.shopWebData.profile.max_quantity)
            when(option){

                // With max_quantity 5, a displayed 5 shows the snack and a displayed 4 goes on to
                // request 5. Stock option values other than 0 and 1 do nothing on tap.
                0 -> if (holder.binding.qty.text.toString().toInt()>=maxQuantity&&maxQuantity!=0){
                    UiUtils.showSnack(holder.binding.root,context.getString(R.string.sorry_you_cannot_add_more_quantity))
                }else {
                    plusClickStart(holder.binding,position)
                }

                // stock_option 1 also limits the quantity by the available stock
                1 -> if (holder.binding.qty.text.toString().toInt()>maxQuantity&&maxQuantity!=0){
                        UiUtils.showSnack(holder.binding.root,context.getString(R.string.sorry_you_cannot_add_more_quantity))
                    }else if ((maxQuantity==0||maxQuantity>holder.binding.qty.text.toString().toInt())&&holder.binding.qty.text.toString().toInt()<list!![position].quantities!!.stock.toString().toInt()){
                        plusClickStart(holder.binding,position)
                    }else {
                        UiUtils.showSnack(holder.binding.root,context.getString(R.string.out_of_stock))
                    }

            }

        }

        // Above 1, the quantity is decremented. At exactly 1, the request sends 0 with isdelete
        // true, so the row is removed after success. At 0 or below, nothing happens.
        holder.binding.minus.setOnClickListener{
            when {
                holder.binding.qty.text.toString().toInt()>0&& holder.binding.qty.text.toString().toInt()!=1->{
                   minusClickStart(holder.binding,position,false)
                }
                holder.binding.qty.text.toString().toInt()==1->{
                    minusClickStart(holder.binding,position,true)
                }
            }
        }

        holder.binding.delete.setOnClickListener {
            deleteClick(holder.binding,position)
        }

        holder.binding.imageViewbanner.setOnClickListener {
            rootClick(holder.binding,position)
        }

        holder.binding.text.setOnClickListener {
            rootClick(holder.binding,position)
        }

    }

    /**
     * Sends the new absolute quantity (displayed value plus one), not a delta, together with the
     * quantity option id and product id. The plus button stays in its loading state until a
     * response arrives.
     */
    private fun plusClickStart(binding: CardCartlistBinding,position: Int){

        UiUtils.imgBtnLoadingStart(binding.plus)
        val qty = binding.qty.text.toString().toInt().plus(1)
        val quantityId =list!![position].quantities!!.id
        val productId = list!![position].product_id!!

        viewModel.addToCart(context,qty,quantityId,productId).observe(dashBoardActivity){
            if (it!=null){
                if (it.error!=null){
                    if (it.error==true){
                        plusClickEnd(binding.plus)
                        UiUtils.showSnack(binding.root,it.message!!)
                    }else{

                        plusClickEnd(binding.plus)
                        // Guests have no account cart, so the cart id returned by the server is
                        // kept in cartIdTemp for later requests.
                        if (!sharedHelper.loggedIn){
                            sharedHelper.cartIdTemp="${it.addcart_data!!.cart_id}"
                        }
                        // Only the first added host is refreshed, checked in the order basket,
                        // quick order, success; the third getCart flag is set for a quantity
                        // change.
                        if (basketFragment.isAdded){
                            basketFragment.getCart(false,false,true,false)
                        }else if (quickOrderFragment.isAdded){
                            quickOrderFragment.getCart(false,false,true,false)
                        }else if(successFragment.isAdded){
                            successFragment.getCart(false,false,true,false)
                        }

                        // binding.qty still holds the old count here, so adding one gives the new
                        // count. For example, 2 at an amount of 45.5 becomes quantity "3" and a
                        // total of 136.5, formatted by UiUtils.formattedValues. notifyItemChanged
                        // then rebinds the row from these updated fields.
                        list!![position].quantity=(binding.qty.text.toString().toInt()+1).toString()
                        list!![position].total=
                            UiUtils.formattedValues(((binding.qty.text.toString().toInt()+1).toDouble()*list!![position].amount!!.toDouble()).toString())
                        notifyItemChanged(position)
                    }
                }
            }
        }
    }

    private fun plusClickEnd(button: MaterialButton){
        UiUtils.imgBtnLoadingEnd(button,R.drawable.ic_baseline_add_24)
    }

    /**
     * Works like plusClickStart but lowers the quantity by one. When isdelete is true, the server
     * has been sent quantity 0 and the row is dropped locally instead of updated.
     */
    private fun minusClickStart(binding: CardCartlistBinding,position: Int,isdelete : Boolean){

        UiUtils.imgBtnLoadingStart(binding.minus)
        val qty = binding.qty.text.toString().toInt().minus(1)
        val quantityId =list!![position].quantities!!.id
        val productId = list!![position].product_id!!
        viewModel.addToCart(context,qty,quantityId,productId).observe(dashBoardActivity){
            if (it!=null){
                if (it.error!=null){
                    if (it.error==true){
                        minusClickEnd(binding.minus)
                        UiUtils.showSnack(binding.root,it.message!!)
                    }else{
                        minusClickEnd(binding.minus)
                        // A guest's cart id is stored only when the new quantity is not zero, so
                        // removing the last unit leaves cartIdTemp unchanged.
                        if (!sharedHelper.loggedIn&&(binding.qty.text.toString().toInt()-1)!=0){
                            sharedHelper.cartIdTemp="${it.addcart_data!!.cart_id}"
                        }
                        // Every row sharing the removed row's category name has its ccount set to
                        // the removed row's count minus one, so a header reading 3 items becomes
                        // 2. The full notifyDataSetChanged is needed because removal shifts
                        // positions and can change which row is first in its category.
                        if (isdelete){
                            val category = list!![position].product!!.category!!.name
                            val count = list!![position].product!!.category!!.ccount!!
                            for (row in list!!){
                                if (row.product!!.category!!.name == category){
                                    row.product!!.category!!.ccount=count-1
                                }
                            }
                            list!!.removeAt(position)
                            notifyDataSetChanged()
                            // The fourth getCart flag is set for a removal, unlike the third flag
                            // used for a quantity change.
                            if (basketFragment.isAdded){
                                basketFragment.getCart(false,false,false,true)
                            }else if (quickOrderFragment.isAdded){
                                quickOrderFragment.getCart(false,false,false,true)
                            }else if(successFragment.isAdded){
                                successFragment.getCart(false,false,false,true)
                            }
                        }else{
                            list!![position].quantity=(binding.qty.text.toString().toInt()-1).toString()
                            list!![position].total=
                                UiUtils.formattedValues(((binding.qty.text.toString().toInt()-1).toDouble()*list!![position].amount!!.toDouble()).toString())
                            notifyItemChanged(position)
                            if (basketFragment.isAdded){
                                basketFragment.getCart(false,false,true,false)
                            }else if (quickOrderFragment.isAdded){
                                quickOrderFragment.getCart(false,false,true,false)
                            }else if(successFragment.isAdded){
                                successFragment.getCart(false,false,true,false)
                            }
                        }
                    }
                }
            }
        }

    }

    private fun minusClickEnd(button: MaterialButton){
        UiUtils.imgBtnLoadingEnd(button,R.drawable.ic_baseline_remove_24)
    }

    /**
     * Deletes the order by its id behind a cart loader, which is dismissed on any response. On
     * success, it applies the same category count update and removal as the minus path, then
     * refreshes the first added host.
     */
    private fun deleteClick(binding: CardCartlistBinding,position: Int){
        DialogUtils.showCartLoader(context)
        viewModel.deleteCart(context,list!![position].id!!.toInt()).observe(dashBoardActivity){
            DialogUtils.dismissLoader()
            if (it!=null){
                if (it.error!=null){
                    if (it.error==true){
                        UiUtils.showSnack(binding.root,it.message!!)
                    }else {
                        val category = list!![position].product!!.category!!.name
                        val count = list!![position].product!!.category!!.ccount!!
                        for (row in list!!){
                            if (row.product!!.category!!.name == category){
                                row.product!!.category!!.ccount=count-1
                            }
                        }
                        // position is the one captured when the row was bound, and it is used to
                        // index the list when the response arrives.
                        list!!.removeAt(position)
                        notifyDataSetChanged()
                        if (basketFragment.isAdded){
                            basketFragment.getCart(false,false,false,true)
                        }else if (quickOrderFragment.isAdded){
                            quickOrderFragment.getCart(false,false,false,true)
                        }else if(successFragment.isAdded){
                            successFragment.getCart(false,false,false,true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the full product by product_id behind a loader. On success with product data, it
     * stores the tapped position in lpos on the quick order fragment if added, otherwise on the
     * basket fragment. It then opens a ProductViewFragment with the first product as a
     * Serializable under "key". When only the success fragment is added, the tap just shows and
     * dismisses the loader.
     */
    private fun rootClick(binding: CardCartlistBinding,position: Int){
        DialogUtils.showLoader(context)
        viewModel.getProduct(context,list!![position].product_id).observe(dashBoardActivity){
            DialogUtils.dismissLoader()
            if (it!=null){
                if (it.error!=null){
                    if (it.error==true){
                        UiUtils.showSnack(binding.root,it.message!!)
                    }else {
                         if (it.product_data!=null){
                             // Quick order is checked before basket here, the reverse of the order
                             // used when refreshing after quantity changes.
                             if (quickOrderFragment.isAdded){
                                 quickOrderFragment.lpos=position
                                 val bundle = Bundle()
                                 bundle.putSerializable("key",it.product_data!![0])
                                 dashBoardActivity.addFragment(ProductViewFragment(),bundle,-1,-1)
                             }else if (basketFragment.isAdded){
                                 basketFragment.lpos=position
                                 val bundle = Bundle()
                                 bundle.putSerializable("key",it.product_data!![0])
                                 dashBoardActivity.addFragment(ProductViewFragment(),bundle,-1,-1)
                             }
                         }
                    }
                }
            }
        }
    }

}
