/*
 * Looks up products by barcode and lists them. onCreate registers the scanner launcher, loads
 * products for a barcode passed in the intent, then opens MLScannerActivity. A scan result with a
 * code not seen before starts another lookup. Each non-empty lookup adds its products to
 * productdatalist and installs a fresh adapter showing name, first quantity with unit, and a
 * price.
 */
package com.calvato.evvaniya.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvato.evvaniya.databinding.CardListproductsBinding
import com.calvato.evvaniya.databinding.ActivityBarProductListBinding
import com.calvato.evvaniya.interface_.ApiService
import com.calvato.evvaniya.responses.ProductData
import com.calvato.evvaniya.responses.ProductlistResponse
import com.calvato.evvaniya.responses.Products
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BarProductListActivity : AppCompatActivity() {
    private var binding: ActivityBarProductListBinding? = null
    private lateinit var scannerResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Codes accepted from scan results in this activity instance, used to reject repeats.
     */
    private var barList = ArrayList<String>()
    private var list:ArrayList<ProductData>?=null
    private var productData:ProductData?=null
    /**
     * Accumulates across lookups and is never cleared, so later scans add to the rows already
     * shown.
     */
    private var productdatalist= ArrayList<Products>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBarProductListBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Hidden until the first non-empty lookup makes it visible.
        binding?.rvBarProduct?.visibility=View.GONE
        // registerForActivityResult has to run before the activity is started. It also has to run
        // before listener, which uses the lateinit launcher.
        registerOnActivityForResult()

        if (intent.hasExtra("bar")) {
            // This gives "0" only if the extra is not a string. The code is not stored in barList, so
            // a later scan of the same code is not treated as a repeat.
            val barCode:String = intent.getStringExtra("bar") ?: "0"
            Log.e("barrr",barCode)
            loadData(barCode)
        }

        listener()
    }

    private fun loadData(barCode: String) {
        val retrofitService = Constants.dummy().create(
            ApiService::class.java
        )
        // Retrofit's enqueue delivers these callbacks on the Android main thread, so the views can
        // be touched directly.
        retrofitService.getProduct(barCode, SharedHelper(this).baseId).enqueue(object : Callback<ProductlistResponse> {
            override fun onResponse(call: Call<ProductlistResponse>, response: Response<ProductlistResponse>) {
                val data = response.body()?.product_data
                // A null body, as from a non-2xx response, and an empty list both end in the same
                // toast.
                if (data.isNullOrEmpty()) Toast.makeText(this@BarProductListActivity, "Product Data is Empty", Toast.LENGTH_LONG).show()
                else setUpRecyclerView(data)
            }

            override fun onFailure(call: Call<ProductlistResponse>, t: Throwable) {
                // Network failures are only logged; the user sees nothing.
                Log.e("error", t.message.toString())
            }
        })
    }
    /**
     * The parameter shadows the list field; the products are appended to productdatalist, not
     * assigned.
     */
    private fun setUpRecyclerView(list: ArrayList<Products>){
        productdatalist.addAll(list)
        Log.e("list",productdatalist.size.toString())
        // Each call replaces the layout manager and adapter, so every accumulated row is rebound.
        binding?.rvBarProduct?.apply {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(this@BarProductListActivity,  LinearLayoutManager.VERTICAL,false)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(CardListproductsBinding.inflate(layoutInflater, parent, false).root) {}
                override fun getItemCount() = productdatalist.size
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    // The holder has no fields, so each bind re-binds the card's views from
                    // itemView.
                    val row = CardListproductsBinding.bind(holder.itemView)
                    val product = productdatalist[position]
                    val qty = product.quantities?.firstOrNull()
                    row.text.text = product.name
                    row.qty.text = qty?.let { it.quantity + " " + it.product_unit?.name } ?: ""
                    // The offer price is shown unless UiUtils.formattedValues turns it into
                    // "0.00", in which case the amount is used. With no quantity the text is just
                    // the currency symbol.
                    row.price1.text = Constants.Common.CURRENCY + (qty?.offer_price?.takeIf { UiUtils.formattedValues(it) != "0.00" } ?: qty?.amount ?: "")
                    row.add.visibility = View.GONE
                }
            }
        }
    }

    private fun listener() {
        scannerResultLauncher.launch(Intent(this, MLScannerActivity::class.java))
    }

    private fun registerOnActivityForResult() {
        scannerResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            // Only result code 100 is accepted, not RESULT_OK, and the code is read from the "bar"
            // string extra, defaulting to "0".
            if (resultCode == 100) {
                if (data != null) {
                    var barCode=data.getStringExtra("bar") ?: "0"
                    Log.e("register",barCode)
                    // New codes are added and loaded in both branches. For example, scanning A, B,
                    // then A gives two lookups and a toast for the third scan.
                    if (barList.size!=0){
                        if (!barList.contains(barCode)){
                            barList.add( barCode)
                            loadData(barCode)
                        }else{
                            Toast.makeText(this,"The Product is Already Added to Cart Bro!!",Toast.LENGTH_LONG).show()
                        }
                    }else{
                        barList.add( barCode)
                        loadData(barCode)

                    }


                }

            }
        }
    }



}
