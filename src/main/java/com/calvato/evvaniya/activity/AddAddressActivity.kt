/*
 * Lets the user pick a point on a map and save it as an address with a name, full address,
 * landmark and pin code. When location permission is held, the map moves to the device's last
 * known location once GPS is on. After every camera stop, the centre point goes into flat/flng and
 * is reverse-geocoded on a background thread to prefill the address, landmark and pin-code fields.
 * Pressing add checks the four fields, sends them with flat/flng through the view model, and
 * closes the screen when the response reports no error.
 */
package com.calvato.evvaniya.activity

import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.ActivityAddAddressBinding
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.GpsUtils
import com.calvato.evvaniya.utils.UiUtils
import java.io.IOException

class AddAddressActivity : BaseActivity(), OnMapReadyCallback {
     var map : GoogleMap? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null
    private var myLat: Double? = null
    private var myLng: Double? = null
    /**
     * These hold the coordinates that are sent on add, so an untouched screen sends "0.0" for both
     * until a location fix or a camera stop overwrites them.
     */
    private var flat: Double? = 0.0
    private var flng: Double? = 0.0
    /**
     * Holds the pin code passed in for checkout; it stays empty otherwise and then has no effect
     * on geocoding.
     */
    private var spincode=""
    lateinit var binding : ActivityAddAddressBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedHelper = SharedHelper(this)
        viewModel = ViewModelProvider(this).get(ViewModel::class.java)
        if (intent!=null && intent.extras!=null)
        {
            // getBoolean returns false when the key is absent, so a missing flag behaves like a
            // non-checkout launch.
            if (intent.extras!!.getBoolean("is_checkout")){
                spincode=intent.extras!!.getString("pin_code").toString()
            }
        }

        listener()
        // onResume also calls loadMap when permission is held, so on a normal first start the map
        // request and location lookup run twice.
        loadMap()
    }

    fun listener() {

        UiUtils.relativeLayoutBgColor(binding.top, sharedHelper.primaryColor, null)
        UiUtils.buttonBgColor(binding.add, sharedHelper.primaryColor, null)
        UiUtils.notificationBar(this, sharedHelper.primaryColor, null)
        binding.add.setOnClickListener {
            if (isValidInputs()) {
                DialogUtils.showLoader(this)
                // Each click observes a new LiveData with this activity as owner, and the loader
                // is dismissed for any response, including null.
                viewModel.addAddress(
                    this,binding.edtAddressname.text.toString(),binding.edtAddressfull.text.toString(),
                    binding.edtAddresslandmark.text.toString(),flat.toString(),flng.toString(),binding.edtPinAdd.text.toString()
                ).observe(
                    this
                ) { response ->
                    DialogUtils.dismissLoader()
                    // A null response or a null error flag leaves the screen open with no message;
                    // only error == false closes it.
                    response?.let { response ->
                        response.error?.let { error ->
                            if (error) {
                                UiUtils.showSnack(binding.root, response.message!!)
                            } else {

                                finish()

                            }
                        }
                    }
                }
            }
        }
        binding.back.setOnClickListener { onBackPressed() }
    }


    override fun onResume() {
        super.onResume()
        if (BaseUtils.isPermissionsEnabled(this, "location")) loadMap()
    }

    private fun isValidInputs(): Boolean {
        // Fields are checked top to bottom and the first empty one gets the error and focus. For
        // example, with name and pin both empty, only the name field is flagged.
        when {
            binding.edtAddressname.text!!.isEmpty() -> {
                binding.edtAddressname.error = getString(R.string.please_enter_address_name)
                binding.edtAddressname.requestFocus()
                return false
            }
            binding.edtAddressfull.text!!.isEmpty() -> {
                binding.edtAddressfull.error = getString(R.string.please_enter_address)
                binding.edtAddressfull.requestFocus()
                return false
            }
            binding.edtAddresslandmark.text!!.isEmpty() -> {
                binding.edtAddresslandmark.error = getString(R.string.please_enter_landmark)
                binding.edtAddresslandmark.requestFocus()
                return false
            }
            binding.edtPinAdd.text!!.isEmpty() -> {
                binding.edtPinAdd.error = getString(R.string.please_enter_pincode)
                binding.edtPinAdd.requestFocus()
                return false
            }else -> {
                return true
            }
        }
    }


    private fun loadMap() {
        val mapView = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // getMapAsync calls back into onMapReady once the map exists, which is where the
        // camera-idle geocoding is installed.
        mapView.getMapAsync(this)
        // The client must exist before askLocationPermission, because the granted path reaches
        // getLastKnownLocation, which uses it.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationListner()
        askLocationPermission()
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            107 -> {
                // Android delivers empty result arrays when the permission request is cancelled,
                // and that case is ignored here.
                if (grantResults.isNotEmpty()) {
                    if (BaseUtils.grantResults(grantResults)) {
                        getUserLocation()
                    } else {
                        if (BaseUtils.isDeniedPermission(this, "location")) {
                            BaseUtils.permissionsEnableRequest(this, "location")
                        } else BaseUtils.displayManuallyEnablePermissionsDialog(this, "location", null)
                    }
                }
            }
        }
    }

    private fun locationListner() {
        locationRequest = LocationRequest.create()
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // The interval is in milliseconds, so this asks for updates about every 20 seconds.
        locationRequest?.interval = 20000
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    if (location != null) {
                        if (myLat == 0.0 && myLng == 0.0) getLastKnownLocation()
                    }
                }
            }
        }
    }

    private fun askLocationPermission() {
        if (!BaseUtils.isPermissionsEnabled(this, "location")) {
            BaseUtils.permissionsEnableRequest(this, "location")
        } else getUserLocation()
    }

    private fun getLastKnownLocation() {
        if (BaseUtils.isPermissionsEnabled(this, "location")) {
            fusedLocationClient?.lastLocation?.addOnSuccessListener {
                // With no stored fix yet, as right after a reboot, the result is null and nothing
                // changes.
                if (it == null) return@addOnSuccessListener
                myLat = it.latitude
                myLng = it.longitude
                // If the map is not ready yet, only myLat/myLng are set; flat/flng and the camera
                // stay unchanged, and onMapReady does not read myLat/myLng.
                if (map != null) {
                    flat=myLat
                    flng=myLng
                    locateMyLocation()
                }
            }
        }
    }

    private fun getUserLocation() {
        GpsUtils(this).turnGPSOn(object : GpsUtils.OnGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                // The last location is read only when GpsUtils reports GPS as enabled; otherwise
                // nothing happens.
                if (isGPSEnable) getLastKnownLocation()
            }
        })
    }

    private fun locateMyLocation() {
        Log.d("flat",""+flat)
        Log.d("flng",""+flng)

        // Local copies let the nullable fields be smart-cast to Double; zoom 12 is a city-level
        // view.
        val flat = flat
        val flng = flng
        if (flat != null && flng != null) {
            map?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            LatLng(flat, flng), 12f))
        }
    }

    override fun onMapReady(googleMap : GoogleMap) {
        map = googleMap
        // Enabling the my-location layer without the permission throws a SecurityException, so the
        // method returns first. In that case no idle listener is set and the fields are never
        // prefilled.
        if (!BaseUtils.isPermissionsEnabled(this, "location")) return
        map?.isMyLocationEnabled = true
        map!!.uiSettings.isZoomGesturesEnabled = true
        map!!.uiSettings.isZoomControlsEnabled = true
        map?.isTrafficEnabled = true
            // The listener also fires after locateMyLocation's animateCamera finishes, so the
            // located position gets geocoded too.
            map?.setOnCameraIdleListener(GoogleMap.OnCameraIdleListener{
                val target = map?.cameraPosition?.target
                flat = target?.latitude
                flng = target?.longitude
                val geocoder = Geocoder(this)
                // getFromLocation blocks, so each camera stop starts its own thread for the
                // lookup.
                Thread {
                var list: MutableList<Address?>? = null
                try {
                    val lat = flat
                    val lng = flng
                    if (lat != null && lng != null) {
                        // getFromLocation is synchronous and throws IOException when the geocoder
                        // service or network is unavailable, so it runs on this thread and the
                        // fields are filled back on the UI thread. The catch below then leaves the
                        // fields as they were.
                        list = geocoder.getFromLocation(lat, lng, 1)
                    }
                    // Only the first result is used. Its first address line fills the full
                    // address, the thoroughfare (street) fills the landmark, and the postal code
                    // fills the pin.
                    if (list != null && list.size > 0){
                        val place = list[0]?.getAddressLine(0)
                        val zipcode = list[0]?.postalCode
                        val address = list[0]?.thoroughfare
                        // View updates have to run on the main thread, so the results are posted
                        // back with runOnUiThread.
                        runOnUiThread {
                        binding.edtAddressfull.setText(place)
                        binding.edtAddresslandmark.setText(address)
                        binding.edtPinAdd.setText(zipcode)
                        // Worked example with checkout pin "600001": geocoded "600002" leaves
                        // "600002" in the field, and a null geocoded code puts "600001" there
                        // instead.
                        if (spincode.length>0){
                            if (zipcode!=null){
                                if (zipcode==spincode){
                                    binding.edtPinAdd.setText(zipcode)}
                            }else binding.edtPinAdd.setText(spincode)
                        }
                        }
                    }


                } catch (e: IOException) {
                    e.printStackTrace()
                }
                }.start()
            })

    }
}
