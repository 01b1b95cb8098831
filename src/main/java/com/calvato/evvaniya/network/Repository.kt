/*
 * Acts as the app's single gateway to the shop's API and as the normaliser for product JSON. Each
 * endpoint method pairs a new MutableLiveData with that endpoint's callback class and sends the
 * ApiInput through Api as a GET or POST, using the two private helpers. It then returns the
 * LiveData for the caller to observe; placeOrder alone goes through Api.postDataPartMethod.
 * Callbacks for product lists and the cart also receive the repository itself. productScan,
 * scanProduct, scanQuantity, named and scalarToString rewrite raw product arrays in place, so each
 * field the screens read has one fixed type.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.AddCartResponse
import com.calvato.evvaniya.responses.AutoCompleteResponse
import com.calvato.evvaniya.responses.AvailablePincodeResponse
import com.calvato.evvaniya.responses.BranchlistResponse
import com.calvato.evvaniya.responses.CategoryResponse
import com.calvato.evvaniya.responses.CheckCouponResponse
import com.calvato.evvaniya.responses.CommonResponse
import com.calvato.evvaniya.responses.GetCartResponse
import com.calvato.evvaniya.responses.GetCouponListResponse
import com.calvato.evvaniya.responses.GetCustomerType
import com.calvato.evvaniya.responses.GetLocationResponse
import com.calvato.evvaniya.responses.GetNotificationResponse
import com.calvato.evvaniya.responses.GetOrdersResponse
import com.calvato.evvaniya.responses.GetProfileResponse
import com.calvato.evvaniya.responses.GetPushNotificationResponse
import com.calvato.evvaniya.responses.GetReferralResponse
import com.calvato.evvaniya.responses.GetRewardResponse
import com.calvato.evvaniya.responses.GetWalletResponse
import com.calvato.evvaniya.responses.InvoiceResponse
import com.calvato.evvaniya.responses.IspincodeResponse
import com.calvato.evvaniya.responses.ListBannerResponse
import com.calvato.evvaniya.responses.LoginResponse
import com.calvato.evvaniya.responses.PlaceOrderResponse
import com.calvato.evvaniya.responses.ProductAddonResponse
import com.calvato.evvaniya.responses.ProductlistResponse
import com.calvato.evvaniya.responses.RegisterResponse
import com.calvato.evvaniya.responses.ShopWebDetailsResponse
import com.calvato.evvaniya.responses.TimeslotResponse
import com.calvato.evvaniya.responses.WishlistResponse
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * Each method hands a fresh LiveData to its callback, sends the input through Api and returns the
 * LiveData, which the callback fills on the main thread when the answer lands.
 */
class Repository private constructor() {

    companion object {
        /**
         * The lazy delegate creates the single instance on first access and, in its default
         * synchronized mode, hands every thread the same one. The private constructor prevents any
         * other instance.
         */
        val instance: Repository by lazy { Repository() }
    }

    /**
     * Starts the request and returns at once, so the LiveData is still empty here; callers must
     * observe it. The data passed in must be the same object the callback was built with, or
     * observers never receive the answer.
     */
    private fun <T> get(input: ApiInput, data: MutableLiveData<T>, callback: ApiResponseCallback): LiveData<T> {
        Api.getMethod(input, callback)
        return data
    }

    /**
     * Same contract as get, but the request goes through Api.postMethod.
     */
    private fun <T> post(input: ApiInput, data: MutableLiveData<T>, callback: ApiResponseCallback): LiveData<T> {
        Api.postMethod(input, callback)
        return data
    }

    fun getAddress(input: ApiInput): LiveData<AutoCompleteResponse> {
        val data = MutableLiveData<AutoCompleteResponse>()
        return get(input, data, GetAddressCallback(data))
    }

    fun getBanners(input: ApiInput): LiveData<ListBannerResponse> {
        val data = MutableLiveData<ListBannerResponse>()
        return get(input, data, BannersCallback(data))
    }

    fun getCategoryList(input: ApiInput): LiveData<CategoryResponse> {
        val data = MutableLiveData<CategoryResponse>()
        return get(input, data, CategoryListCallback(data))
    }

    fun getBrandList(input: ApiInput): LiveData<CategoryResponse> {
        val data = MutableLiveData<CategoryResponse>()
        return get(input, data, BrandListCallback(data))
    }

    /**
     * error true from the server means the category has no sub-categories.
     */
    fun getSubCategory(input: ApiInput): LiveData<CategoryResponse> {
        val data = MutableLiveData<CategoryResponse>()
        // Reuses CategoryListCallback because sub-categories arrive in the CategoryResponse shape,
        // but unlike getCategoryList the request is a POST.
        return post(input, data, CategoryListCallback(data))
    }

    fun productsByCategory(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        // Product-list callbacks get this repository as well as the LiveData they fill.
        return post(input, data, ProductsByCategoryCallback(data, this))
    }

    fun productsByBrand(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        return post(input, data, ProductsByBrandCallback(data, this))
    }

    fun productsBySubCategory(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        return post(input, data, ProductsBySubCategoryCallback(data, this))
    }

    fun searchProducts(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        return post(input, data, SearchProductsCallback(data, this))
    }

    /**
     * One product by id. It is scanned like the lists, since the product page uses it without
     * any further preparation.
     */
    fun getProduct(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        // Uses the same callback as getAllProducts, so a single product arrives as a
        // ProductlistResponse rather than a separate type.
        return get(input, data, GetAllProductsCallback(data, this))
    }

    fun getAllProducts(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        // Same callback as getProduct, but sent as a POST.
        return post(input, data, GetAllProductsCallback(data, this))
    }

    fun getHomeProductList(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        return get(input, data, HomeProductListCallback(data, this))
    }

    fun getHotsaleList(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        return get(input, data, HotsaleListCallback(data, this))
    }

    fun getNewArrivalsProducts(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        return get(input, data, NewArrivalsProductsCallback(data, this))
    }

    fun getBestSellerProducts(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        return get(input, data, BestSellerProductsCallback(data, this))
    }

    fun getShopWebDetails(input: ApiInput): LiveData<ShopWebDetailsResponse> {
        val data = MutableLiveData<ShopWebDetailsResponse>()
        return get(input, data, ShopWebDetailsCallback(data))
    }

    fun isShopOpen(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        return get(input, data, ShopOpenCallback(data))
    }

    fun getBranchList(input: ApiInput): LiveData<BranchlistResponse> {
        val data = MutableLiveData<BranchlistResponse>()
        return get(input, data, BranchListCallback(data))
    }

    fun login(input: ApiInput): LiveData<LoginResponse> {
        val data = MutableLiveData<LoginResponse>()
        return post(input, data, LoginCallback(data))
    }

    fun register(input: ApiInput): LiveData<RegisterResponse> {
        val data = MutableLiveData<RegisterResponse>()
        return post(input, data, RegisterCallback(data))
    }

    fun forgetPassword(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        return post(input, data, ForgetPasswordCallback(data))
    }

    fun verifyOTP(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        return post(input, data, VerifyOtpCallback(data))
    }

    fun resendOTP(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        return post(input, data, ResendOtpCallback(data))
    }

    fun resetPassword(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        return post(input, data, ResetPasswordCallback(data))
    }

    fun addToCart(input: ApiInput): LiveData<AddCartResponse> {
        val data = MutableLiveData<AddCartResponse>()
        return post(input, data, AddToCartCallback(data))
    }

    fun getCart(input: ApiInput): LiveData<GetCartResponse> {
        val data = MutableLiveData<GetCartResponse>()
        // The cart callback also receives the repository, as the product-list callbacks do.
        return get(input, data, CartCallback(data, this))
    }

    fun deleteCart(input: ApiInput): LiveData<AddCartResponse> {
        val data = MutableLiveData<AddCartResponse>()
        return post(input, data, DeleteCartCallback(data))
    }

    fun getAvailablePinCode(input: ApiInput): LiveData<AvailablePincodeResponse> {
        val data = MutableLiveData<AvailablePincodeResponse>()
        return get(input, data, GetAvailablePinCodeCallback(data))
    }

    fun getTimeSlot(input: ApiInput): LiveData<TimeslotResponse> {
        val data = MutableLiveData<TimeslotResponse>()
        return get(input, data, TimeSlotCallback(data))
    }

    fun isPinCode(input: ApiInput): LiveData<IspincodeResponse> {
        val data = MutableLiveData<IspincodeResponse>()
        return post(input, data, IsPinCodeCallback(data))
    }

    fun checkCoupon(input: ApiInput): LiveData<CheckCouponResponse> {
        val data = MutableLiveData<CheckCouponResponse>()
        return post(input, data, CheckCouponCallback(data))
    }

    fun getAddressList(input: ApiInput): LiveData<GetLocationResponse> {
        val data = MutableLiveData<GetLocationResponse>()
        return get(input, data, GetAddressListCallback(data))
    }

    fun addAddress(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        return post(input, data, AddAddressCallback(data))
    }

    fun updateCart(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        return post(input, data, UpdateCartCallback(data))
    }

    fun getProfile(input: ApiInput): LiveData<GetProfileResponse> {
        val data = MutableLiveData<GetProfileResponse>()
        return get(input, data, ProfileCallback(data))
    }

    fun getMyReferrals(input: ApiInput): LiveData<GetReferralResponse> {
        val data = MutableLiveData<GetReferralResponse>()
        return get(input, data, MyReferralsCallback(data))
    }

    fun getReward(input: ApiInput): LiveData<GetRewardResponse> {
        val data = MutableLiveData<GetRewardResponse>()
        return get(input, data, RewardCallback(data))
    }

    fun getWallet(input: ApiInput): LiveData<GetWalletResponse> {
        val data = MutableLiveData<GetWalletResponse>()
        return get(input, data, WalletCallback(data))
    }

    fun addWallet(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        return post(input, data, AddWalletCallback(data))
    }

    fun getOrders(input: ApiInput): LiveData<GetOrdersResponse> {
        val data = MutableLiveData<GetOrdersResponse>()
        // OrdersCallback serves this one method, so any order query goes through getOrders.
        return get(input, data, OrdersCallback(data))
    }

    fun getCouponList(input: ApiInput): LiveData<GetCouponListResponse> {
        val data = MutableLiveData<GetCouponListResponse>()
        return get(input, data, CouponListCallback(data))
    }

    fun getNotifications(input: ApiInput): LiveData<GetNotificationResponse> {
        val data = MutableLiveData<GetNotificationResponse>()
        return get(input, data, NotificationsCallback(data))
    }

    fun getPushNotifications(input: ApiInput): LiveData<GetPushNotificationResponse> {
        val data = MutableLiveData<GetPushNotificationResponse>()
        return get(input, data, PushNotificationsCallback(data))
    }

    fun deleteNotifications(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        return post(input, data, DeleteNotificationsCallback(data))
    }

    fun readNotifications(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        return post(input, data, ReadNotificationsCallback(data))
    }

    fun reOrder(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        return get(input, data, ReOrderCallback(data))
    }

    fun cancelOrder(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        return post(input, data, CancelOrderCallback(data))
    }

    fun updateToken(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        return post(input, data, UpdateTokenCallback(data))
    }

    fun feedback(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        return post(input, data, FeedbackCallback(data))
    }

    fun getWishList(input: ApiInput): LiveData<WishlistResponse> {
        val data = MutableLiveData<WishlistResponse>()
        return get(input, data, WishListCallback(data))
    }

    fun deleteWishList(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        return post(input, data, DeleteWishListCallback(data))
    }

    fun addWishList(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        return post(input, data, AddWishListCallback(data))
    }

    fun addEnquiry(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        return post(input, data, AddEnquiryCallback(data))
    }

    fun getInvoice(input: ApiInput): LiveData<InvoiceResponse> {
        val data = MutableLiveData<InvoiceResponse>()
        return get(input, data, InvoiceCallback(data))
    }

    fun getProductAddOn(input: ApiInput): LiveData<ProductAddonResponse> {
        val data = MutableLiveData<ProductAddonResponse>()
        return get(input, data, ProductAddOnCallback(data))
    }

    fun placeOrder(input: ApiInput): LiveData<PlaceOrderResponse> {
        val data = MutableLiveData<PlaceOrderResponse>()
        // Does not use the post helper. The input is sent through Api.postDataPartMethod, and the
        // LiveData is still returned before the answer arrives.
        Api.postDataPartMethod(input, PlaceOrderCallback(data))
        return data
    }

    fun getCustomerType(input: ApiInput): LiveData<GetCustomerType> {
        val data = MutableLiveData<GetCustomerType>()
        return post(input, data, CustomerTypeCallback(data))
    }

    /**
     * Brings server products into the shape the screens dereference, keeping length and order:
     * files a string array (built from "file" when absent), brand and category objects with a
     * string name, quantities an array whose entries carry a named product_unit, an integer
     * stock and string prices and saved percentages (derived from amount and offer_price when
     * absent), the first pack selected when none is, description a string. Client state
     * (iscart, qty, cartid, ccount) is left alone or dropped. Never throws.
     */
    fun productScan(products: JSONArray): JSONArray {
        // A new array, but it holds the same JSONObject instances as the input, which scanProduct
        // changes in place; the caller's array is therefore rewritten as well.
        val result = JSONArray()
        for (i in 0 until products.length()) {
            // A null or non-object entry becomes an empty object filled with defaults. This keeps
            // the output the same length and order as the input.
            result.put(scanProduct(products.optJSONObject(i) ?: JSONObject()))
        }
        return result
    }

    private fun scanProduct(product: JSONObject): JSONObject {
        val files = JSONArray()
        // An array under files wins. Otherwise file is accepted as an array, or as a single
        // non-empty string: file "a.jpg" gives ["a.jpg"]. A non-array files, an empty string or
        // any other type yields no files.
        val source = product.opt("files") as? JSONArray ?: when (val file = product.opt("file")) {
            is JSONArray -> file
            is String -> if (file.isNotEmpty()) JSONArray().put(file) else null
            else -> null
        }
        if (source != null) {
            // Only string entries are copied, so nulls, numbers and objects vanish. files always
            // ends up an array of strings, possibly empty.
            for (i in 0 until source.length()) (source.opt(i) as? String)?.let { files.put(it) }
        }
        product.put("files", files)

        // named turns a missing, null or plain-string brand into an object with a string name, so
        // the screens can read brand.name directly.
        product.put("brand", named(product.opt("brand")))
        val category = named(product.opt("category"))
        // ccount is dropped from the category object, as the productScan doc notes.
        category.remove("ccount")
        product.put("category", category)

        // Numbers and booleans become text, and nested values are removed, so a later read of
        // description never meets an object or array.
        scalarToString(product, "description")
        scalarToString(product, "available_from_time")
        scalarToString(product, "available_to_time")
        // A missing key, null, number or any other non-string youtube_url becomes the empty
        // string.
        if (product.opt("youtube_url") !is String) product.put("youtube_url", "")

        val quantities = JSONArray()
        (product.opt("quantities") as? JSONArray)?.let {
            // Non-object entries are skipped, so quantities can end up shorter than the server's
            // array. Each kept entry is normalised by scanQuantity before it is stored.
            for (i in 0 until it.length()) it.optJSONObject(i)?.let { q -> quantities.put(scanQuantity(q)) }
        }
        product.put("quantities", quantities)

        // first is null when no pack survived, and the defaults below then fall back to "0" and 0.
        val first = quantities.optJSONObject(0)
        // A numeric product saving keeps its value as text: 12 gives "12". Missing or non-string
        // values copy the first pack's already normalised string. For example, amount 200 and
        // offer_price 150 give "25"; with no packs the result is "0".
        if (product.opt("savedpercentage") is Number) {
            product.put("savedpercentage", product.opt("savedpercentage").toString())
        } else if (product.opt("savedpercentage") !is String) {
            product.put("savedpercentage", first?.optString("savedpercentage", "0") ?: "0")
        }

        var index = -1
        // optInt also parses numeric strings, so "7" and 7 both select id 7. A value of 0, or a
        // missing or unparsable sqtyid, means nothing is selected.
        val selected = product.optInt("sqtyid", 0)
        if (selected != 0) {
            for (i in 0 until quantities.length()) {
                if (quantities.getJSONObject(i).optInt("id", 0) == selected) {
                    index = i
                    break
                }
            }
        }
        // No selection, or an id that matches no pack, falls back to the first pack. sqtyid 9 with
        // pack ids [3, 5] becomes sqtyid 3 and sqtyindex 0; with no packs, sqtyid becomes 0.
        if (index < 0) {
            product.put("sqtyid", first?.optInt("id", 0) ?: 0)
            product.put("sqtyindex", 0)
        } else {
            // The stored index is the matching pack's position: sqtyid 5 with ids [3, 5] gives
            // sqtyindex 1.
            product.put("sqtyindex", index)
        }
        return product
    }

    private fun scanQuantity(quantity: JSONObject): JSONObject {
        quantity.put("product_unit", named(quantity.opt("product_unit")))
        val stock = quantity.opt("stock")
        // stock always becomes an Int. Numbers are truncated (4.7 gives 4), and text is trimmed
        // and parsed through a double (" 4.0 " gives 4). Missing values, JSON null and unparsable
        // text give 0.
        quantity.put("stock", if (stock is Number) stock.toInt() else stock?.toString()?.trim()?.toDoubleOrNull()?.toInt() ?: 0)
        scalarToString(quantity, "quantity")
        // A nested amount is removed here, so optString returns "" below and the amount counts as
        // 0.0.
        scalarToString(quantity, "amount")
        scalarToString(quantity, "offer_price")
        scalarToString(quantity, "savedpercentage")
        // Only runs when no string saving is left after conversion, meaning it was missing, JSON
        // null, or an object or array that was removed.
        if (quantity.opt("savedpercentage") !is String) {
            val amount = quantity.optString("amount").toDoubleOrNull() ?: 0.0
            val offer = quantity.optString("offer_price").toDoubleOrNull() ?: 0.0
            // Rounded percentage off amount, computed only when the offer is positive and below
            // amount, so amount is never 0 here. Amount 200 and offer 150 give 50 / 200 × 100 =
            // 25. An offer of 0, or an offer at or above the amount, gives 0.
            val saved = if (offer > 0 && offer < amount) ((amount - offer) / amount * 100).roundToInt() else 0
            quantity.put("savedpercentage", saved.toString())
        }
        return quantity
    }

    /**
     * The value as a JSON object whose "name" is a string ("" when missing or null).
     */
    private fun named(value: Any?): JSONObject {
        // A non-object value such as a plain string or null is discarded for an empty object:
        // brand "abc" becomes {"name": ""}. An existing object is changed in place.
        val obj = value as? JSONObject ?: JSONObject()
        if (obj.opt("name") !is String) {
            val name = obj.opt("name")
            // Numbers and booleans keep their text (5 gives "5"). Nested objects and arrays under
            // name become "".
            obj.put("name", if (name is Number || name is Boolean) name.toString() else "")
        }
        return obj
    }

    /**
     * Numbers and booleans become their text; objects and arrays are dropped; null stays.
     */
    private fun scalarToString(obj: JSONObject, key: String) {
        // Strings and missing keys match no branch and are left as they are.
        when (val value = obj.opt(key)) {
            is Number, is Boolean -> obj.put(key, value.toString())
            is JSONObject, is JSONArray -> obj.remove(key)
        }
    }
}
