/*
 * Builds a shop home screen inside DashBoardActivity. It tints sections with the shop's primary
 * color and fills headings, banners and offer images from data cached in SharedHelper. For each
 * section enabled in ShopWebData it observes a ViewModel list request that either fills a
 * RecyclerView or hides the section. onCreateView sets the fields, then listener() attaches
 * navigation, scroll and refresh handlers, and load() runs the content and location steps;
 * swipe-to-refresh repeats load(). Location flows from locationListener through
 * askLocationPermission, getUserLocation and getLastKnownLocation to searchPlaces and
 * getAddressFromResponse, which write a two-line address to the screen and back to SharedHelper
 * through storeLocation.
 */
package com.calvato.evvaniya.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.activity.MyWalletActivity
import com.calvato.evvaniya.adapter.CategoryListAdapter
import com.calvato.evvaniya.adapter.HomeMainBannerAdapter
import com.calvato.evvaniya.adapter.HomeSmallBannerAdaper
import com.calvato.evvaniya.adapter.ProductListAdapter
import com.calvato.evvaniya.databinding.FragmentHomeBinding
import com.calvato.evvaniya.network.ApiInput
import com.calvato.evvaniya.network.UrlHelper
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.responses.Banners
import com.calvato.evvaniya.responses.CategoryList
import com.calvato.evvaniya.responses.Prediction
import com.calvato.evvaniya.responses.Products
import com.calvato.evvaniya.responses.ShopWebData
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.GpsUtils
import com.calvato.evvaniya.utils.UiUtils
import com.smarteist.autoimageslider.SliderView

class HomeFragment : Fragment() {

    /**
     * Reassigned each time the view is created; every handler and observer reaches the views
     * through it.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Obtained in onCreateView and used both for the one-shot lastLocation read and for continuous
     * updates.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Both this and locationRequest are rebuilt by locationListener on every load().
     * getLastKnownLocation unwraps both with !!, so locationListener must have run before it.
     */
    private var locationCallback: LocationCallback? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Latest fix from lastLocation. The location callback treats the pair 0.0, 0.0 as "no fix
     * stored yet".
     */
    private var myLat = 0.0
    private var myLng = 0.0
    var viewModel: ViewModel? = null
    /**
     * Cleared and refilled in place by the category observer rather than replaced. It is also the
     * data sent to the popular-category list screen, so it is empty until the first category
     * response arrives.
     */
    private val categorydata = ArrayList<CategoryList>()
    /**
     * Replaced by the whole brand list on success. The brand handler reads this field at click
     * time, so it always sends the latest list.
     */
    private var branddata = ArrayList<CategoryList>()

    lateinit var dashBoardActivity: DashBoardActivity
    lateinit var sharedHelper: SharedHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Scoped to this fragment, so refreshes and view recreations reuse the same ViewModel
        // instance.
        viewModel = ViewModelProvider(this).get(
            ViewModel::class.java
        )
        sharedHelper = SharedHelper(requireContext())
        // Throws ClassCastException if any other activity hosts this fragment. All navigation,
        // header and scroll calls go through this reference.
        dashBoardActivity = activity as DashBoardActivity
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // listener() and load() use binding, sharedHelper, dashBoardActivity, viewModel and
        // fusedLocationClient, so all of them must be set before these two calls.
        listener()
        load()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The updates that getLastKnownLocation asks for end with the view; load() asks again.
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
    }

    /**
     * Attaches all click, scroll, touch and refresh handlers once per view; it starts no requests
     * itself.
     */
    fun listener() {

        binding.header.ivScanner.setOnClickListener {
            dashBoardActivity.addFragment(ScanBarCodeFragment(), null, -1, -1)
        }

        // The title is read from the heading text at click time, so it reflects any heading
        // loadDetails applied. is_cat separates this screen from the brand screen below, which
        // sends the same keys with the brand list.
        binding.viewPopularcategory.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", binding.popularcategoryTxt.text.toString())
            bundle.putBoolean("is_cat", true)
            bundle.putSerializable("data", categorydata)
            dashBoardActivity.addFragment(CategoryListFragment(), bundle, -1, -1)
        }

        binding.viewBrand.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", binding.brandTxt.text.toString())
            bundle.putBoolean("is_cat", false)
            bundle.putSerializable("data", branddata)
            dashBoardActivity.addFragment(CategoryListFragment(), bundle, -1, -1)
        }

        // The three product buttons send the same keys. They differ only in the page value and in
        // the heading sent as cname, and cid and s_c_id are always 0 here.
        binding.viewProduct.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("cname", binding.productsTxt.text.toString())
            bundle.putBoolean("is_come", false)
            bundle.putString("page", "product")
            bundle.putInt("cid", 0)
            bundle.putInt("s_c_id", 0)
            dashBoardActivity.addFragment(ProductListFragment(), bundle, -1, -1)
        }

        binding.viewNewarrivals.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("cname", binding.newarrivalsTxt.text.toString())
            bundle.putBoolean("is_come", false)
            bundle.putString("page", "new_arrivals")
            bundle.putInt("cid", 0)
            bundle.putInt("s_c_id", 0)
            dashBoardActivity.addFragment(ProductListFragment(), bundle, -1, -1)
        }

        binding.viewBestseller.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("cname", binding.bestselllerTxt.text.toString())
            bundle.putBoolean("is_come", false)
            bundle.putString("page", "bestseller")
            bundle.putInt("cid", 0)
            bundle.putInt("s_c_id", 0)
            dashBoardActivity.addFragment(ProductListFragment(), bundle, -1, -1)
        }

        binding.header.wallet.walletframe.setOnClickListener {
            val intent = Intent(requireContext(), MyWalletActivity::class.java)
            startActivity(intent)
        }

        binding.header.notification.notificationframe.setOnClickListener {
            dashBoardActivity.addFragment(NotificationFragment(), null, -1, -1)
        }

        // Moving toward the top, or not moving at all (scrollY <= oldScrollY), calls scrollDown on
        // the activity; moving further down calls scrollUp. For example, 120 to 80 gives
        // scrollDown and 80 to 120 gives scrollUp.
        binding.scroll.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY <= oldScrollY) {
                dashBoardActivity.scrollDown()
            } else {
                dashBoardActivity.scrollUp()
            }
        }

        // Both finger-down and finger-up call scrollUp. Returning false leaves the event
        // unconsumed, so the RecyclerView still scrolls and its items still receive touches.
        binding.brandRecycler.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP)
                dashBoardActivity.scrollUp()
            else if (motionEvent.action == MotionEvent.ACTION_DOWN)
                dashBoardActivity.scrollUp()
            false
        }

        // load() returns as soon as its observers are set up, so the spinner is cleared at that
        // point rather than when the lists arrive.
        binding.swiperefresh.setOnRefreshListener {
            load()
            binding.swiperefresh.isRefreshing = false
        }
    }

    /**
     * The order is fixed: locationListener must build the request and callback before
     * askLocationPermission can lead to getLastKnownLocation. The tints and header calls follow,
     * then loadDetails draws the sections.
     */
    fun load() {
        locationListener()
        askLocationPermission()
        // Every section container and the header take the same primaryColor string from
        // SharedHelper.
        UiUtils.relativeLayoutBgTint(binding.categoryLinear, sharedHelper.primaryColor, null)
        UiUtils.linearLayoutBgTint(binding.productsLinear, sharedHelper.primaryColor, null)
        UiUtils.linearLayoutBgTint(binding.hotsaleLinear, sharedHelper.primaryColor, null)
        UiUtils.linearLayoutBgTint(binding.bestsellerLinear, sharedHelper.primaryColor, null)
        UiUtils.linearLayoutBgTint(binding.newarrivalLinear, sharedHelper.primaryColor, null)
        UiUtils.linearLayoutBgTint(binding.brandLinear, sharedHelper.primaryColor, null)
        UiUtils.relativeLayoutBgColor(binding.header.linear, sharedHelper.primaryColor, null)

        dashBoardActivity.topContentLoad(binding.header)
        dashBoardActivity.searchTopLoad(binding.header.searchHome)
        dashBoardActivity.updateBadges(binding.header)

        // All section flags, headings and offer images come from this cached ShopWebData; only the
        // lists themselves are requested here.
        loadDetails(sharedHelper.shopWebData)
    }

    /**
     * Every section follows one rule: a flag of 0, as read through BaseUtils.nullCheckerInt, hides
     * it at once, and any other value subscribes to its list. In each observer, a null response or
     * a null error flag leaves the section as it was. An error of true or an empty list hides the
     * section, and a non-empty list shows it and sets the adapter.
     */
    private fun loadDetails(loadData: ShopWebData) {

        binding.header.name.text = loadData.name

        // A heading replaces the layout's default text only when nullCheckerStr reports it as
        // non-empty. The list-screen handlers send whatever text is currently shown.
        if (BaseUtils.nullCheckerStr(loadData.category_heading).isNotEmpty()) {
            binding.popularcategoryTxt.text = loadData.category_heading
        }

        if (BaseUtils.nullCheckerStr(loadData.newarrival_heading).isNotEmpty()) {
            binding.newarrivalsTxt.text = loadData.newarrival_heading
        }

        if (BaseUtils.nullCheckerStr(loadData.bestseller_heading).isNotEmpty()) {
            binding.bestselllerTxt.text = loadData.bestseller_heading
        }

        if (BaseUtils.nullCheckerStr(loadData.product_heading).isNotEmpty()) {
            binding.productsTxt.text = loadData.product_heading
        }

        if (BaseUtils.nullCheckerStr(loadData.hotdeal_heading).isNotEmpty()) {
            binding.hotsaleTxt.text = loadData.hotdeal_heading
        }

        if (BaseUtils.nullCheckerStr(loadData.brand_heading).isNotEmpty()) {
            binding.brandTxt.text = loadData.brand_heading
        }

        if (BaseUtils.nullCheckerStr(loadData.hotdeal_heading).isNotEmpty()) {
            binding.hotsaleTxt.text = loadData.hotdeal_heading
        }

        loadBanner()

        // The offer strip appears only when all three flags are non-zero; if is_offer_middle is 0,
        // the whole strip is hidden even though the other two are set. Inside the strip, each
        // image loads only when its URL is non-null, so a null URL leaves that ImageView as it
        // was.
        if (BaseUtils.nullCheckerInt(loadData.is_offer_left) != 0
            && BaseUtils.nullCheckerInt(loadData.is_offer_middle) != 0
            && BaseUtils.nullCheckerInt(loadData.is_offer_right) != 0
        ) {
            binding.offerLinear.visibility = View.VISIBLE
            if (loadData.offer_left != null)
                UiUtils.loadImageWithCenterCrop(binding.offer1, loadData.offer_left!!)
            if (loadData.offer_middle != null)
                UiUtils.loadImageWithCenterCrop(binding.offer2, loadData.offer_middle!!)
            if (loadData.offer_right != null)
                UiUtils.loadImageWithCenterCrop(binding.offer3, loadData.offer_right!!)

        } else {
            binding.offerLinear.visibility = View.GONE
        }

        if (BaseUtils.nullCheckerInt(loadData.is_brand) == 0) {
            binding.brandLinear.visibility = View.GONE
        } else {

            // The observers use viewLifecycleOwner, so they stop when the view is destroyed. A
            // brand error hides the section without a snackbar, unlike the sections below.
            if (viewModel != null) {
                viewModel!!.getBrandList(requireContext())?.observe(
                    viewLifecycleOwner
                ) { response ->
                    if (response != null) {
                        if (response.error != null) {
                            if (response.error!!) {
                                binding.brandLinear.visibility = View.GONE
                            } else {
                                val value = response.category_data
                                if (value.isEmpty()) {
                                    binding.brandLinear.visibility = View.GONE
                                } else {
                                    branddata = value
                                    binding.brandLinear.visibility = View.VISIBLE

                                    // Brands go in a three-column vertical grid. The adapter's
                                    // second argument is 5 here, while the popular-category lists
                                    // use 2 or 1.
                                    binding.brandRecycler.layoutManager =
                                        GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)

                                    binding.brandRecycler.adapter =
                                        CategoryListAdapter(
                                            dashBoardActivity, 5, this@HomeFragment,
                                            null, requireContext(), value
                                        )
                                }
                            }
                        }

                    }
                }
            }

        }

        if (BaseUtils.nullCheckerInt(loadData.is_product) == 0) {
            binding.productsLinear.visibility = View.GONE
        } else {
            if (viewModel != null) {
                viewModel!!.getHomeProductList(requireContext())?.observe(
                    viewLifecycleOwner
                ) { response ->
                    if (response != null) {
                        // On the error path, response.message is unwrapped with !!, so an error
                        // response must carry a message. A null product_data leaves the section
                        // unchanged.
                        if (response.error != null) {
                            if (response.error!!) {
                                UiUtils.showSnack(binding.root1, response.message!!)
                                binding.productsLinear.visibility = View.GONE
                            } else {
                                val value = response.product_data

                                if (value != null) {
                                    if (value.isEmpty()) {
                                        binding.productsLinear.visibility = View.GONE
                                    } else {

                                        binding.productsLinear.visibility = View.VISIBLE

                                        // Of the three flags only isproduct is true, so
                                        // loadProductsRecycler fills binding.products.
                                        loadProductsRecycler(value, false, false, true)
                                    }
                                }
                            }
                        }

                    }
                }
            }


        }

        if (BaseUtils.nullCheckerInt(loadData.hotsale) == 0) {
            binding.hotsaleLinear.visibility = View.GONE
        } else {

            if (viewModel != null) {
                viewModel!!.getHotsaleProductList(requireContext())?.observe(
                    viewLifecycleOwner
                ) { response ->
                    if (response != null) {
                        if (response.error != null) {
                            if (response.error!!) {
                                UiUtils.showSnack(binding.root1, response.message!!)
                                binding.hotsaleLinear.visibility = View.GONE

                            } else {
                                val value = response.product_data
                                if (value != null) {
                                    if (value.isEmpty()) {
                                        binding.hotsaleLinear.visibility = View.GONE
                                    } else {
                                        binding.hotsaleLinear.visibility = View.VISIBLE

                                        // Hot sale does not go through loadProductsRecycler. It
                                        // uses a two-column vertical grid, and its adapter's
                                        // second argument is 0 where the other product rows pass
                                        // 1.
                                        val productAdapter = ProductListAdapter(
                                            dashBoardActivity, 0,
                                            this@HomeFragment, null, null, requireContext(), value, false
                                        )

                                        binding.hotsale.layoutManager =
                                            GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
                                        binding.hotsale.adapter = productAdapter
                                    }
                                }
                            }
                        }

                    }
                }
            }


        }

        if (BaseUtils.nullCheckerInt(loadData.newarrival) == 0) {
            binding.newarrivalLinear.visibility = View.GONE
        } else {

            if (viewModel != null) {
                viewModel!!.getNewArrivalsProducts(requireContext())?.observe(
                    viewLifecycleOwner
                ) { response ->
                    if (response != null) {
                        if (response.error != null) {
                            if (response.error!!) {
                                UiUtils.showSnack(binding.root1, response.message!!)
                                binding.newarrivalLinear.visibility = View.GONE
                            } else {
                                val value = response.product_data
                                if (value != null) {
                                    if (value.isEmpty()) {
                                        binding.newarrivalLinear.visibility = View.GONE
                                    } else {
                                        binding.newarrivalLinear.visibility = View.VISIBLE

                                        loadProductsRecycler(value, false, true, false)
                                    }
                                }
                            }
                        }

                    }
                }
            }

        }


        if (BaseUtils.nullCheckerInt(loadData.bestseller) == 0) {
            binding.bestsellerLinear.visibility = View.GONE
        } else {

            if (viewModel != null) {
                viewModel!!.getBestSellerProducts(requireContext(), 0)?.observe(
                    viewLifecycleOwner
                ) { response ->
                    if (response != null) {
                        if (response.error != null) {
                            if (response.error!!) {
                                UiUtils.showSnack(binding.root1, response.message!!)
                                binding.bestsellerLinear.visibility = View.GONE
                            } else {
                                val value = response.product_data
                                if (value != null) {
                                    if (value.isEmpty()) {
                                        binding.bestsellerLinear.visibility = View.GONE
                                    } else {
                                        binding.bestsellerLinear.visibility = View.VISIBLE

                                        // isbestseller is checked first, so this list fills
                                        // binding.bestseller as a horizontal row.
                                        loadProductsRecycler(value, true, false, false)
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }


        // When categories are disabled, the activity's shimmer is closed here, because no observer
        // will do it.
        if (BaseUtils.nullCheckerInt(loadData.category) == 0) {
            binding.categoryLinear.visibility = View.GONE
            dashBoardActivity.shimmerViewClose()
        } else {
            if (viewModel != null) {
                // The observer restarts the local shimmer on every emission. It stops and hides it
                // again only on the non-empty success path, while the activity's shimmer is closed
                // on the error, empty and success paths.
                viewModel!!.getCategoryList(requireContext())?.observe(
                    viewLifecycleOwner
                ) { response ->
                    binding.shimmerViewContainer.startShimmer()
                    binding.shimmerViewContainer.visibility = View.VISIBLE
                    if (response != null) {
                        if (response.error != null) {
                            if (response.error!!) {
                                dashBoardActivity.shimmerViewClose()
                                UiUtils.showSnack(binding.root1, response.message!!)
                                binding.categoryLinear.visibility = View.GONE
                            } else {
                                val value = response.category_data
                                if (value.isEmpty()) {
                                    binding.categoryLinear.visibility = View.GONE
                                    dashBoardActivity.shimmerViewClose()
                                } else {
                                    binding.categoryLinear.visibility = View.VISIBLE
                                    binding.shimmerViewContainer.stopShimmer()
                                    binding.shimmerViewContainer.visibility = View.GONE
                                    binding.popular.visibility = View.VISIBLE
                                    dashBoardActivity.shimmerViewClose()

                                    // A customerType of 1 keeps only categories whose
                                    // customer_type is 1. Any other customerType keeps every
                                    // category whose customer_type is not 1. With items typed 1, 2
                                    // and 3, a type-1 customer sees one item and anyone else sees
                                    // two.
                                    categorydata.clear()
                                    if (sharedHelper.customerType == 1) {
                                        for (list in value) {
                                            if (BaseUtils.nullCheckerInt(list.customer_type) == 1) {
                                                categorydata.add(list)
                                            }
                                        }
                                    } else {
                                        for (list in value) {
                                            if (BaseUtils.nullCheckerInt(list.customer_type) != 1) {
                                                categorydata.add(list)
                                            }
                                        }
                                    }

                                    // A null or non-zero category_view gives a three-column grid
                                    // with adapter argument 2; only an explicit 0 gives a single
                                    // horizontal row with argument 1. Both branches first sort in
                                    // ascending order of ordering, and compareValues places a null
                                    // ordering before any number.
                                    if (loadData.category_view == null || loadData.category_view != 0) {

                                        categorydata.sortWith(object : Comparator<CategoryList> {
                                            override fun compare(
                                                a: CategoryList,
                                                b: CategoryList
                                            ): Int {
                                                return compareValues(a.ordering, b.ordering)
                                            }
                                        })
                                        binding.popular.layoutManager =
                                            GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)

                                        binding.popular.adapter = CategoryListAdapter(dashBoardActivity, 2,
                                            this@HomeFragment, null, requireContext(), categorydata)

                                    } else {
                                        categorydata.sortWith(object : Comparator<CategoryList> {
                                            override fun compare(
                                                a: CategoryList,
                                                b: CategoryList
                                            ): Int {
                                                return compareValues(a.ordering, b.ordering)
                                            }
                                        })
                                        binding.popular.layoutManager = LinearLayoutManager(
                                            requireContext(),
                                            LinearLayoutManager.HORIZONTAL,
                                            false
                                        )
                                        binding.popular.adapter = CategoryListAdapter(
                                            dashBoardActivity, 1, this@HomeFragment,
                                            null, requireContext(), categorydata
                                        )
                                    }
                                    // A non-empty response can filter down to nothing, for example
                                    // when every item is typed 1 and the customer is not. The
                                    // section is then hidden after the adapter has been set.
                                    if (categorydata.isEmpty()) {
                                        binding.categoryLinear.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }



    }

    /**
     * Builds one adapter and attaches it to the first RecyclerView whose flag is true, checked in
     * the order bestseller, new arrivals, products. Each call in this class passes exactly one
     * true flag. Bestsellers get a LinearLayoutManager, and the other two get a one-row horizontal
     * GridLayoutManager.
     */
    private fun loadProductsRecycler(
        value: ArrayList<Products>,
        isbestseller: Boolean,
        isnewarrival: Boolean,
        isproduct: Boolean,
    ) {
        val productAdapter = ProductListAdapter(
            dashBoardActivity, 1,
            this@HomeFragment, null, null, requireContext(), value, false
        )

        if (isbestseller) {
            binding.bestseller.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.bestseller.adapter = productAdapter
        } else if (isnewarrival) {
            binding.newarrivals.layoutManager =
                GridLayoutManager(requireContext(), 1, RecyclerView.HORIZONTAL, false)
            binding.newarrivals.adapter = productAdapter
        } else if (isproduct) {
            binding.products.layoutManager =
                GridLayoutManager(requireContext(), 1, RecyclerView.HORIZONTAL, false)
            binding.products.adapter = productAdapter
        }
    }

    /**
     * Splits the cached banners by title in two passes, and a banner can land in at most one
     * group. "smallhomebanner" must match exactly, including case, while the slider takes titles
     * equal to "home" ignoring case. So "Home" goes to the slider, and "SmallHomeBanner" matches
     * neither and is not shown.
     */
    fun loadBanner() {

        val smallBanners: ArrayList<Banners> = ArrayList()

        for (banners in sharedHelper.banners) {
            if (banners.title.equals("smallhomebanner")) {
                smallBanners.add(banners)
            }
        }

        // Small banners go in a horizontally scrolling row; with none, the row is hidden.
        if (smallBanners.size > 0) {
            binding.banners2.visibility = View.VISIBLE
            binding.banners2.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            binding.banners2.adapter = HomeSmallBannerAdaper(this, requireContext(), smallBanners)
        } else binding.banners2.visibility = View.GONE

        val homeBanners: ArrayList<Banners> = ArrayList()

        for (banners in sharedHelper.banners) {
            if (banners.title.equals("home", true)) {
                homeBanners.add(banners)
            }
        }

        // The slider is shown and auto-cycles left to right only when at least one home banner
        // exists.
        if (homeBanners.size > 0) {
            binding.slider.visibility = View.VISIBLE
            val sliderAdapter = HomeMainBannerAdapter(this, requireContext(), homeBanners)
            binding.slider.setSliderAdapter(sliderAdapter)

            binding.slider.autoCycleDirection = SliderView.LAYOUT_DIRECTION_LTR
            binding.slider.scrollTimeInSec = 5 //set scroll delay in seconds :
            binding.slider.isAutoCycle = true
            // Color.parseColor throws IllegalArgumentException if primaryColor is not a color
            // string it accepts, such as #RRGGBB.
            binding.slider.indicatorSelectedColor = Color.parseColor(sharedHelper.primaryColor)
            binding.slider.startAutoCycle()

        } else binding.slider.visibility = View.GONE
    }

    /**
     * The flow continues to getUserLocation only when BaseUtils reports the location permission as
     * enabled.
     */
    private fun askLocationPermission() {
        if (!BaseUtils.isPermissionsEnabled(requireContext(), "location")) {
        } else
            getUserLocation()
    }

    fun getUserLocation() {
        // GpsUtils answers through gpsStatus. A false status ends the flow here, so no location is
        // read and the address views keep their previous text.
        GpsUtils(requireActivity()).turnGPSOn(object : GpsUtils.OnGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                if (isGPSEnable) {
                    getLastKnownLocation()
                }
            }
        })
    }

    /**
     * Starts continuous updates on the main looper and, separately, reads the last known fix. A
     * fix stores the coordinates and looks up the address. A null fix shows the addresses cached
     * in SharedHelper and saves them back unchanged.
     */
    private fun getLastKnownLocation() {
        if (BaseUtils.isPermissionsEnabled(requireContext(), "location")) {
            fusedLocationClient?.requestLocationUpdates(locationRequest!!, locationCallback!!, Looper.getMainLooper())
            fusedLocationClient?.lastLocation?.addOnSuccessListener(
                OnSuccessListener<Location> { location ->
                    if (location != null) {
                        myLat = location.latitude
                        myLng = location.longitude
                        searchPlaces()
                    } else {
                        binding.addr1.text = sharedHelper.location1
                        binding.addr2.text = sharedHelper.location2
                        storeLocation()
                    }
                })
        }
    }

    /**
     * Builds an ApiInput around the lookup URL for myLat and myLng and hands the predictions to
     * getAddressFromResponse. A null or true error flag, or null predictions, leaves the address
     * unchanged.
     */
    private fun searchPlaces() {
        // address lookup url for the current coordinates
        val url =
            UrlHelper(requireContext()).getAddress(
                myLat,
                myLng
            )

        val input = ApiInput()
        input.context = requireContext()
        input.url = url

        if (viewModel != null) {
            // The owner is the fragment itself, so this observer lasts until the fragment is
            // destroyed, not just until its view is.
            viewModel!!.getAddress(input)?.observe(
                this,
                Observer { response ->
                    if (response.error != null) {
                        if (!response.error!!) {
                            if (response.predictions != null) {
                                getAddressFromResponse(response.predictions!!)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Uses only the first prediction and picks address parts by position, depending on how many
     * there are. With 10 or more, addr1 is parts 4 and 5 joined by a comma, then " - " and part 9,
     * and addr2 is part 1; for parts A to J that gives "E,F - J" and "B". With 5 to 9 parts it
     * shows parts 4 and 1, with 3 or 4 parts it shows 2 and 1, and with exactly 2 it shows 1 and
     * 0.
     */
    private fun getAddressFromResponse(value: List<Prediction>) {
        if (value.isNotEmpty()) {
            val address = value[0].addressComponents
            if (address != null) {
                if (address.size >= 10) {
                    binding.addr1.visibility = View.VISIBLE
                    binding.addr2.visibility = View.VISIBLE

                    var addr1Text = address[4].long_name + "," + address[5].long_name
                    addr1Text = addr1Text + " - " + address[9].long_name
                    binding.addr1.text = addr1Text
                    binding.addr2.text = address[1].long_name
                } else if (address.size >= 5) {
                    binding.addr1.visibility = View.VISIBLE
                    binding.addr2.visibility = View.VISIBLE

                    binding.addr1.text = address[4].long_name
                    binding.addr2.text = address[1].long_name
                } else if (address.size >= 3) {
                    binding.addr1.visibility = View.VISIBLE
                    binding.addr2.visibility = View.VISIBLE
                    binding.addr1.text = address[2].long_name
                    binding.addr2.text = address[1].long_name

                } else if (address.size >= 2) {
                    binding.addr1.visibility = View.VISIBLE
                    binding.addr2.visibility = View.VISIBLE
                    binding.addr1.text = address[1].long_name
                    binding.addr2.text = address[0].long_name
                }

                // Runs whenever the component list is non-null, even with fewer than two parts, in
                // which case the unchanged texts are saved again.
                storeLocation()
            }

        }
    }

    /**
     * Recreates the request and callback on every load(), using high accuracy and a 20 000 ms
     * interval. The callback acts only while myLat and myLng are both 0.0, that is, before
     * getLastKnownLocation has stored a fix. It then calls getLastKnownLocation again to retry the
     * lastLocation read now that updates are arriving.
     */
    @SuppressLint("RestrictedApi")
    private fun locationListener() {
        locationRequest = LocationRequest.create()
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest?.interval = (20 * 1000).toLong()

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // While no fix is stored, each location in a batch triggers one more
                // getLastKnownLocation call.
                for (location in result.locations) {
                    if (location != null) {

                        if (myLat == 0.0 && myLng == 0.0) {
                            getLastKnownLocation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves whatever the two address views show, so that a later null lastLocation in
     * getLastKnownLocation can display it.
     */
    private fun storeLocation() {
        sharedHelper.location1 = binding.addr1.text.toString()
        sharedHelper.location2 = binding.addr2.text.toString()
    }

}
