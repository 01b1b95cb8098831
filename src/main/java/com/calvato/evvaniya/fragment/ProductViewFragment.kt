/*
 * Shows one product passed in through the fragment arguments: its name, images, description, brand
 * and category, pack options with their cart state, a wishlist toggle, a share action, a video
 * dialog and collapsible add-on sections fetched through the view model. onCreateView inflates the
 * binding, creates the view model and session helper, takes the hosting DashBoardActivity,
 * registers a back callback, then calls listener() to wire clicks and load() to fill the screen;
 * load in turn starts addon() and multyImage(). The click handlers read products and productid,
 * which only load sets, so they rely on load having run first. The flags iscartadd and
 * iswishlistchange are shared with both exit paths, which use them to decide whether the screen
 * being returned to reloads its data.
 */
package com.calvato.evvaniya.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.adapter.FaqAdapter
import com.calvato.evvaniya.adapter.ImageAdapter
import com.calvato.evvaniya.adapter.IngredientAdaper
import com.calvato.evvaniya.adapter.ProductQuantityAdapter
import com.calvato.evvaniya.adapter.WhybuyAdapter
import com.calvato.evvaniya.databinding.FragmentProductViewBinding
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.responses.CommonResponse
import com.calvato.evvaniya.responses.ProductAddonResponse
import com.calvato.evvaniya.responses.Products
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils
import java.util.Objects
import kotlin.math.roundToInt
import org.json.JSONObject

class ProductViewFragment : Fragment() {
    /**
     * View binding set in onCreateView; every member below dereferences it with !!, so it must not
     * be touched before the view is created.
     */
    var binding: FragmentProductViewBinding? = null
    var sharedHelper: SharedHelper? = null
    var viewModel: ViewModel? = null
    var products: Products = Products()
    var productid: Int? = null
    /**
     * Replaced with the hosting activity in onCreateView; every navigation call and every access
     * to a sibling fragment goes through it.
     */
    var dashBoardActivity: DashBoardActivity = DashBoardActivity()
    /**
     * Wishlist entry id for this product, written as a side effect of isWishlist() and read by the
     * delete request; 0 when the product is not in the wishlist.
     */
    private var wishlistid = 0
    var isoutofstock = false
    /**
     * Read on both exit paths: when true, the list, search, basket or quick order screen being
     * returned to reloads its cart data.
     */
    var iscartadd = false
    var iscart: Boolean? = null
    var qty: Int? = null


    /**
     * Set after a successful wishlist add or delete so that leaving towards the wishlist screen
     * reloads it.
     */
    var iswishlistchange = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProductViewBinding.inflate(inflater, container, false)
        val root: View = binding!!.root
        // The view model is scoped to this fragment, so each product screen gets its own instance.
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        sharedHelper = SharedHelper(requireContext())
        // requireNonNull throws if the fragment is detached, and the cast throws if the host is
        // any activity other than DashBoardActivity.
        dashBoardActivity =
            Objects.requireNonNull(activity) as DashBoardActivity
        activity?.apply {
            // The callback is tied to viewLifecycleOwner, so it is removed automatically when this
            // fragment's view is destroyed.
            onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    // Unlike backAction, this looks at the last entry of fragArray rather than the
                    // one before it. A tag matches only when that entry was added with the class
                    // name as its tag; a new throwaway instance is created each time just to read
                    // that name.
                    override fun handleOnBackPressed() {
                        // Handle the back button event
                        if (dashBoardActivity.fragArray.isEmpty()) {
                            // Every branch disables the callback, so it acts on one press only and
                            // later presses go to the next enabled handler.
                            isEnabled = false
                        } else {
                            val last = dashBoardActivity.fragArray[dashBoardActivity.fragArray.size - 1]
                            if (last.fragment.tag != ProductListFragment().javaClass.name) {
                                if (last.fragment.tag != SearchFragment().javaClass.name) {
                                    if (last.fragment.tag != BasketFragment().javaClass.name) {
                                        if (last.fragment.tag != QuickOrderFragment().javaClass.name) {
                                            // For the wishlist screen the deciding flag is
                                            // iswishlistchange, whereas the four screens above use
                                            // iscartadd.
                                            if (last.fragment.tag == WishlistFragment().javaClass.name) {
                                                if (iswishlistchange) {
                                                    dashBoardActivity.wishlistFragment.reload()
                                                }
                                                isEnabled = false
                                            } else {
                                                isEnabled = false
                                            }
                                        } else {
                                            if (iscartadd) {
                                                dashBoardActivity.quickOrderFragment.reloadCart()
                                            }
                                            isEnabled = false
                                        }
                                    } else {
                                        if (iscartadd) {
                                            dashBoardActivity.basketFragment.reloadCart()
                                        }
                                        isEnabled = false
                                    }
                                } else {
                                    if (iscartadd) {
                                        dashBoardActivity.searchFragment.reload()
                                    }
                                    isEnabled = false
                                }
                            } else {
                                if (iscartadd) {
                                    dashBoardActivity.productListFragment.reload()
                                }
                                isEnabled = false
                            }
                        }
                    }
                },
            )
        }
        listener()
        load()
        return root
    }

    /**
     * Wires click handlers only. Values such as products and productid are read when a click
     * happens, not here, so calling this before load() is fine.
     */
    fun listener() {
        // The primary colour comes from the session helper, so the brand colour follows the shop's
        // stored settings.
        UiUtils.linearLayoutBgColor(binding!!.linear, sharedHelper!!.primaryColor, null)
        UiUtils.buttonBgColor(binding!!.buton, sharedHelper!!.primaryColor, null)
        UiUtils.buttonBgColor(binding!!.youtube, sharedHelper!!.primaryColor, null)
        // The activity attaches its shared top search behaviour to this screen's search view.
        dashBoardActivity.searchTopLoad(binding!!.searchHome)
        binding!!.youtube.setOnClickListener {
            // The URL is HTML-escaped before it goes into the iframe src attribute, so quotes or
            // angle brackets in it cannot break out of the attribute.
            showWebviewDialog("<iframe width=\"100%\" height=\"100%\" src=\"" + TextUtils.htmlEncode(BaseUtils.nullCheckerStr(products.youtube_url)) + "\" frameborder=\"0\" allowfullscreen></iframe>")
        }
        binding!!.back.setOnClickListener { backAction() }

        binding!!.buton.setOnClickListener { backAction() }

        binding!!.share.setOnClickListener {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                // All spaces are removed from the name to build the link segment. For example,
                // name "Rose Face Wash" with id 42 gives the web URL followed by
                // /#/productinfo/RoseFaceWash/42.
                val name = products.name.toString().trim().replace(" ", "")
                putExtra(
                    Intent.EXTRA_TEXT, BaseUtils.nullCheckerStr(
                        sharedHelper!!.shopWebData.profile.web_url
                    ) + "/#/productinfo/" + name + "/" + productid
                )
                type = "text/plain"
            }
            startActivity(Intent.createChooser(intent, getString(R.string.share_with)))
        }
        // Clears the whole fragment stack before opening the brand's product list, so back from
        // there does not return here.
        binding!!.brand.setOnClickListener {
            dashBoardActivity.removeAllFragment()
            val bundle = Bundle()
            bundle.putString("cname", products.brand.name)
            bundle.putBoolean("is_come", false)
            bundle.putString("page", "load_brand_p")
            // The !! throws if brand_id is null; the button is only visible when load() found a
            // nonzero brand id.
            bundle.putInt("cid", products.brand_id!!)
            bundle.putInt("s_c_id", 0)
            dashBoardActivity.addFragment(ProductListFragment(), bundle, -1, -1)

        }
        binding!!.howtouse.setOnClickListener {
            // View.VISIBLE is 0, so comparing the visibility string with "0" tests whether the
            // section is open. An open section gets the down arrow and collapses; a GONE one (8)
            // gets the up arrow and expands. The same pattern is repeated for the ingredient, FAQ
            // and why-buy sections below.
            if (binding!!.howtouseRelative.visibility.toString() == "0") {
                UiUtils.textviewImgDrawable(
                    binding!!.howtouse,
                    R.drawable.ic_baseline_arrow_drop_down_24,
                    "end"
                )
                binding!!.howtouseRelative.visibility = View.GONE
            } else {
                UiUtils.textviewImgDrawable(
                    binding!!.howtouse,
                    R.drawable.ic_baseline_arrow_drop_up_24,
                    "end"
                )
                binding!!.howtouseRelative.visibility = View.VISIBLE
            }
        }
        binding!!.ingredient.setOnClickListener {
            if (binding!!.ingredentRecycler.visibility.toString() == "0") {
                UiUtils.textviewImgDrawable(
                    binding!!.ingredient,
                    R.drawable.ic_baseline_arrow_drop_down_24,
                    "end"
                )
                binding!!.ingredentRecycler.visibility = View.GONE
            } else {
                UiUtils.textviewImgDrawable(
                    binding!!.ingredient,
                    R.drawable.ic_baseline_arrow_drop_up_24,
                    "end"
                )
                binding!!.ingredentRecycler.visibility = View.VISIBLE
            }
        }
        binding!!.faq.setOnClickListener {
            if (binding!!.faqRecycler.visibility.toString() == "0") {
                UiUtils.textviewImgDrawable(
                    binding!!.faq,
                    R.drawable.ic_baseline_arrow_drop_down_24,
                    "end"
                )
                binding!!.faqRecycler.visibility = View.GONE
            } else {
                UiUtils.textviewImgDrawable(
                    binding!!.faq,
                    R.drawable.ic_baseline_arrow_drop_up_24,
                    "end"
                )
                binding!!.faqRecycler.visibility = View.VISIBLE
            }
        }
        binding!!.whybuyTxt.setOnClickListener {
            if (binding!!.whybuyRecycler.visibility.toString() == "0") {
                UiUtils.textviewImgDrawable(
                    binding!!.whybuyTxt,
                    R.drawable.ic_baseline_arrow_drop_down_24,
                    "end"
                )
                binding!!.whybuyRecycler.visibility = View.GONE
            } else {
                UiUtils.textviewImgDrawable(
                    binding!!.whybuyTxt,
                    R.drawable.ic_baseline_arrow_drop_up_24,
                    "end"
                )
                binding!!.whybuyRecycler.visibility = View.VISIBLE
            }
        }
        binding!!.wishlist.setOnClickListener {
            // isWishlist() also refreshes wishlistid, which the delete call on the next line
            // needs, so it must run before that call.
            if (isWishlist()) {
                DialogUtils.showLoader(requireContext())
                viewModel?.deleteWishList(requireContext(), wishlistid)?.observe(
                    viewLifecycleOwner, { response: CommonResponse? ->
                        DialogUtils.dismissLoader()
                        if (response != null) {
                            if (response.error == true) {
                                UiUtils.showSnack(binding!!.root, response.message!!)
                            } else if (response.error == false) {
                                // The icon switches to the outline heart and the activity
                                // refetches the wishlist, so the next isWishlist() check sees the
                                // removal.
                                iswishlistchange = true
                                binding!!.wishlist.visibility = View.VISIBLE
                                UiUtils.imageviewDrawable(
                                    binding!!.wishlist,
                                    R.drawable.ic_baseline_favorite_border_24
                                )
                                UiUtils.imageViewTint(binding!!.wishlist, sharedHelper!!.primaryColor, null)
                                dashBoardActivity.getWishlist()
                            }
                        }
                    }
                )
            } else {
                DialogUtils.showLoader(requireContext())
                // The !! throws if productid is null; load() sets it from products.id before any
                // click can happen.
                viewModel?.addWishList(requireContext(), productid!!, 0)?.observe(
                    viewLifecycleOwner, { response: CommonResponse? ->
                        DialogUtils.dismissLoader()
                        if (response != null) {
                            if (response.error == true) {
                                UiUtils.showSnack(binding!!.root, response.message!!)
                            } else if (response.error == false) {
                                // The icon switches to the filled heart once the server confirms
                                // the add; on error only the message is shown and the icon stays
                                // as it was.
                                iswishlistchange = true
                                binding!!.wishlist.visibility = View.VISIBLE
                                UiUtils.imageviewDrawable(
                                    binding!!.wishlist,
                                    R.drawable.ic_baseline_favorite_24
                                )
                                UiUtils.imageViewTint(binding!!.wishlist, sharedHelper!!.primaryColor, null)
                                dashBoardActivity.getWishlist()
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * The argument is a full HTML snippet, not a URL.
     */
    private fun showWebviewDialog(html: String) {
        // Tapping outside, pressing back or tapping the close image all dismiss the dialog.
        val dialog = Dialog(requireContext())
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.dialog_webview)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.transparent
                    )
                )
            )
        }
        val displayMetrics = requireContext().resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.9).roundToInt()
        // Both sides are based on screen width, giving a 3:2 box. For example, a 1080 px wide
        // screen gives 972 by 648 px.
        val height = (displayMetrics.widthPixels * 0.6).roundToInt()
        if (dialog.window != null)
            dialog.window!!.setLayout(width, height)

        val imageView = dialog.findViewById<ImageView>(R.id.close)
        imageView.setOnClickListener { dialog.dismiss() }


        val myWebView = dialog.findViewById<WebView>(R.id.webview)
        val webSettings: WebSettings = myWebView.settings
        // JavaScript is enabled so the scripts of the page embedded in the iframe can run; the
        // chrome client handles browser-level events such as full screen requests from the page.
        webSettings.javaScriptEnabled = true
        myWebView.webChromeClient = WebChromeClient()
        // loadData receives the markup itself rather than a URL, as the method's comment says.
        myWebView.loadData(html, "text/html", "utf-8")
        dialog.show()

    }

    /**
     * Decides what to reload by looking at the entry just below this one in fragArray, which is
     * the screen that will show after removal. With fewer than two entries there is nothing below,
     * so the fragment is simply removed.
     */
    private fun backAction() {
        if (dashBoardActivity.fragArray.size < 2) {
            dashBoardActivity.removeFragment(this)
        } else {
            val previous = dashBoardActivity.fragArray[dashBoardActivity.fragArray.size - 2]
            if (previous.fragment.tag != ProductListFragment().javaClass.name) {
                if (previous.fragment.tag != SearchFragment().javaClass.name) {
                    if (previous.fragment.tag != BasketFragment().javaClass.name) {
                        if (previous.fragment.tag != QuickOrderFragment().javaClass.name) {
                            // For the wishlist screen the deciding flag is iswishlistchange; the
                            // reload runs before removal, so that screen already has fresh data
                            // when it reappears.
                            if (previous.fragment.tag == WishlistFragment().javaClass.name) {
                                if (iswishlistchange) {
                                    dashBoardActivity.wishlistFragment.reload()
                                    dashBoardActivity.removeFragment(this)
                                } else {
                                    dashBoardActivity.removeFragment(this)
                                }
                            } else {
                                dashBoardActivity.removeFragment(this)
                            }
                        } else {
                            // For the list, search, basket and quick order screens, iscartadd
                            // decides whether a reload happens first; in every branch this
                            // fragment is removed.
                            if (iscartadd) {
                                dashBoardActivity.quickOrderFragment.reloadCart()
                                dashBoardActivity.removeFragment(this)
                            } else {
                                dashBoardActivity.removeFragment(this)
                            }
                        }
                    } else {
                        if (iscartadd) {
                            dashBoardActivity.basketFragment.reloadCart()
                            dashBoardActivity.removeFragment(this)
                        } else {
                            dashBoardActivity.removeFragment(this)
                        }
                    }
                } else {
                    if (iscartadd) {
                        dashBoardActivity.searchFragment.reload()
                        dashBoardActivity.removeFragment(this)
                    } else {
                        dashBoardActivity.removeFragment(this)
                    }
                }
            } else {
                if (iscartadd) {
                    dashBoardActivity.productListFragment.reload()
                    dashBoardActivity.removeFragment(this)
                } else {
                    dashBoardActivity.removeFragment(this)
                }
            }
        }
    }

    /**
     * Fills every view from the Serializable under "key". requireNonNull throws if that argument
     * is missing, and the !! on id, category and quantities throw when those are null.
     */
    fun load() {
        products =
            Objects.requireNonNull(requireArguments().getSerializable("key")) as Products
        // Out of stock means the stock count resolves to 0 through the null checker.
        isoutofstock = BaseUtils.nullCheckerInt(products.stock_available) == 0
        binding!!.productName.text = BaseUtils.nullCheckerStr(products.name)
        productid = products.id!!
        if (BaseUtils.nullCheckerStr(products.youtube_url).isNotEmpty()) {
            binding!!.youtube.visibility = View.VISIBLE

        } else {
            binding!!.youtube.visibility = View.GONE

        }

        // The first file is used as the main picture; the thumbnail strip from multyImage() covers
        // the rest.
        if (products.files != null && products.files!!.isNotEmpty()) {
            UiUtils.loadImageWithCenterCrop(binding!!.productImage, products.files!![0].toString())
        } else {
            UiUtils.loadDefaultImage(binding!!.productImage)
        }


        // The description text and its heading are hidden or shown together.
        if (BaseUtils.nullCheckerStr(products.description).isEmpty()) {
            binding!!.desc.visibility = View.GONE
            binding!!.txtDesc.visibility = View.GONE
        } else {
            binding!!.desc.visibility = View.VISIBLE
            binding!!.txtDesc.visibility = View.VISIBLE
            binding!!.desc.text = products.description
        }

        // With a brand, the category line reads "category - brand". For example, "Skin Care -
        // Evvaniya", and the see-more button names the brand; without one, only the category name
        // is shown.
        if (BaseUtils.nullCheckerInt(products.brand_id) != 0) {
            binding!!.brand.visibility = View.VISIBLE
            val text = getString(R.string.see_more) + " " + products.brand.name + " " + getString(
                R.string.products
            )
            binding!!.brand.text = text
            val name = products.category!!.name + " - " + products.brand.name
            binding!!.productCategory.text = name
        } else {
            binding!!.brand.visibility = View.GONE
            binding!!.productCategory.text = products.category!!.name
        }

        // Copies cart state onto this product's pack options. Each cart entry with this product id
        // marks the option whose id matches the entry's quantity option. For example, a cart line
        // with option id 7 and quantity 3 sets option 7 to in cart, qty 3 and that line's cart id.
        // Options with no matching line keep the values they arrived with.
        if (sharedHelper!!.cartList.size > 0) {
            for (cartItem in sharedHelper!!.cartList) {
                if (cartItem.product_id!! == productid) {
                    var i = 0
                    for (quantity in products.quantities!!) {
                        if (quantity.id == cartItem.quantities!!.id) {
                            products.quantities!![i].iscart = true
                            products.quantities!![i].qty = cartItem.quantity!!.toInt()
                            products.quantities!![i].cartid = cartItem.id!!.toInt()
                        }
                        i++

                    }
                }
            }

        } else {
            // With an empty cart, every option is reset to not in cart with zero quantity and cart
            // id.
            var i = 0
            for (quantity in products.quantities!!) {
                products.quantities!![i].iscart = false
                products.quantities!![i].qty = 0
                quantity.cartid = 0
                i++
            }
        }


        // Guests never see the wishlist button; logged-in users get a filled or outlined heart
        // depending on whether the product is already listed.
        if (sharedHelper!!.loggedIn) {
            if (isWishlist()) {
                binding!!.wishlist.visibility = View.VISIBLE
                UiUtils.imageviewDrawable(binding!!.wishlist, R.drawable.ic_baseline_favorite_24)
                UiUtils.imageViewTint(binding!!.wishlist, sharedHelper!!.primaryColor, null)
            } else {
                binding!!.wishlist.visibility = View.VISIBLE
                UiUtils.imageviewDrawable(binding!!.wishlist, R.drawable.ic_baseline_favorite_border_24)
                UiUtils.imageViewTint(binding!!.wishlist, sharedHelper!!.primaryColor, null)
            }
        } else {
            binding!!.wishlist.visibility = View.GONE
        }

        binding!!.packRecycler.layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false)
        // The adapter receives the same quantities list that was just updated, along with this
        // fragment and the activity.
        binding!!.packRecycler.adapter = ProductQuantityAdapter(
            dashBoardActivity, this,
            requireContext(), products.quantities!!, products
        )
        addon()
        multyImage()
    }

    private fun addon() {
        // The loader shown here is dismissed as soon as any response arrives, including null.
        DialogUtils.showLoader(requireContext())
        viewModel?.getProductAddOn(requireContext(), productid!!)?.observe(
            viewLifecycleOwner, { response: ProductAddonResponse? ->
                DialogUtils.dismissLoader()
                if (response != null) {
                    if (response.error == true) {
                        // On error, all eight add-on views are hidden, so the screen shows no
                        // add-on sections.
                        binding!!.howtouse.visibility = View.GONE
                        binding!!.howtouseRelative.visibility = View.GONE

                        binding!!.ingredentRecycler.visibility = View.GONE
                        binding!!.ingredient.visibility = View.GONE

                        binding!!.faq.visibility = View.GONE
                        binding!!.faqRecycler.visibility = View.GONE

                        binding!!.whybuyRecycler.visibility = View.GONE
                        binding!!.whybuyTxt.visibility = View.GONE
                    } else if (response.error == false) {
                        // Everything is hidden first, then each section header is shown only when
                        // it has content. The bodies stay GONE, so every section starts collapsed,
                        // and the first tap on a header opens it through the toggles in
                        // listener().
                        binding!!.howtouse.visibility = View.GONE
                        binding!!.howtouseRelative.visibility = View.GONE

                        binding!!.ingredentRecycler.visibility = View.GONE
                        binding!!.ingredient.visibility = View.GONE

                        binding!!.faq.visibility = View.GONE
                        binding!!.faqRecycler.visibility = View.GONE

                        binding!!.whybuyRecycler.visibility = View.GONE
                        binding!!.whybuyTxt.visibility = View.GONE

                        UiUtils.cardViewBgColor(binding!!.howtouseRelative, sharedHelper!!.primaryColor, null)
                        // Gson leaves out null fields by default, so the JSON key count is the
                        // number of non-null fields. The how-to-use header appears only when more
                        // than two are present.
                        val checkjson = Gson().toJson(response.product_how_to_use)
                        if (JSONObject(checkjson).length() > 2) {
                            binding!!.howtouse.visibility = View.VISIBLE
                            binding!!.body.text = response.product_how_to_use.description
                            // The image loads only for a non-null, non-empty file path; otherwise
                            // the image view keeps its layout default.
                            if (response.product_how_to_use.file != null) {
                                if (response.product_how_to_use.file != "") {
                                    UiUtils.loadImage(binding!!.img, response.product_how_to_use.file)
                                }
                            }
                        }


                        // The !! on data and on each list throws if the response omits them; an
                        // empty list just leaves that section hidden.
                        if (response.data!!.product_faq!!.size > 0) {
                            binding!!.faq.visibility = View.VISIBLE
                            binding!!.faqRecycler.layoutManager =
                                GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false)
                            binding!!.faqRecycler.adapter =
                                FaqAdapter(this, requireContext(), response.data!!.product_faq!!)
                        }
                        if (response.data!!.product_ingredient!!.size > 0) {
                            binding!!.ingredient.visibility = View.VISIBLE
                            binding!!.ingredentRecycler.layoutManager = GridLayoutManager(
                                requireContext(), 1, GridLayoutManager.VERTICAL, false
                            )
                            binding!!.ingredentRecycler.adapter = IngredientAdaper(
                                this, requireContext(), response.data!!.product_ingredient!!
                            )
                        }
                        if (response.data!!.product_why_buy!!.size > 0) {
                            binding!!.whybuyTxt.visibility = View.VISIBLE
                            binding!!.whybuyRecycler.layoutManager = GridLayoutManager(
                                requireContext(),
                                1,
                                GridLayoutManager.VERTICAL,
                                false

                            )
                            binding!!.whybuyRecycler.adapter = WhybuyAdapter(
                                this, requireContext(),
                                response.data!!.product_why_buy!!
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * The horizontal thumbnail strip is shown only for two or more images. With one image or none,
     * the main picture is enough.
     */
    private fun multyImage() {
        if ((products.files?.size ?: 0) > 1) {
            binding!!.imageRecycler.visibility = View.VISIBLE
            binding!!.imageRecycler.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // Gets the full files list, so the thumbnails include the image already shown as the
            // main picture.
            binding!!.imageRecycler.adapter = ImageAdapter(this, requireContext(), products.files!!)
        } else {
            binding!!.imageRecycler.visibility = View.GONE
        }
    }

    /**
     * A linear scan of the cached wishlist. The first entry with this product id wins, and its id
     * is stored in wishlistid; with no match, wishlistid is reset to 0 so a stale id cannot be
     * reused.
     */
    private fun isWishlist(): Boolean {
        for (wishlist in sharedHelper!!.wishlist) {
            if (productid == wishlist.product_id) {
                // The !! throws if a matching entry has no id.
                wishlistid = wishlist.id!!
                return true
            }
        }
        wishlistid = 0
        return false
    }
}
