package com.calvato.evvaniya.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvato.evvaniya.databinding.ActivityBarProductListBinding
import com.calvato.evvaniya.interface_.ApiService
import com.calvato.evvaniya.responses.ProductData
import com.calvato.evvaniya.session.Constants

/**
 * Lists products found by barcode, starting from the "bar" extra and adding codes returned by the
 * scanner.
 */
class BarProductListActivity : AppCompatActivity() {
    private var binding: ActivityBarProductListBinding? = null
    private lateinit var scannerResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Barcodes already accepted from scans, used to reject repeats.
     */
    private var barList = ArrayList<Long>()
    private var list:ArrayList<ProductData>?=null
    private var productData:ProductData?=null
    private var productdatalist= listOf<ProductData>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBarProductListBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.rvBarProduct?.visibility=View.GONE
        registerOnActivityForResult()

        if (intent.hasExtra("bar")) {
            // This gives 0 only if the extra is not a long. The code is not stored in barList, so
            // a later scan of the same code is not treated as a repeat.
            val barCode:Long = intent.getLongExtra("bar",0)
            Log.e("barrr",barCode.toString())
            loadData(barCode)
        }

        listener()
    }

    private fun loadData(barCode: Long) {
        val retrofitService = Constants.dummy().create(
            ApiService::class.java
        )
    }
    private fun setUpRecyclerView(list: ArrayList<ProductData>){
        Log.e("list",productdatalist.size.toString())
        binding?.rvBarProduct?.apply {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(this@BarProductListActivity,  LinearLayoutManager.VERTICAL,false)
        }
    }

    private fun listener() {

    }

    private fun registerOnActivityForResult() {
        // registerForActivityResult must be called before the activity is started, which is why
        // this runs from onCreate.
        scannerResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            // Only result code 100 is accepted, not RESULT_OK, and the code is read from the "bar"
            // long extra, defaulting to 0.
            if (resultCode == 100) {
                if (data != null) {
                    var barCode=data.getLongExtra("bar",0)
                    Log.e("register",barCode.toString())
                    // An empty list cannot hold a repeat, so the first code is added directly.
                    // Later codes are added and loaded only if new.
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
