/*
 * Turns screen actions into calls to the shop's server API. Each public method reads values stored
 * in sharedHelper, such as the shop id, the login flag, the cart lines and the guest cart id. It
 * then builds a JSON body, a URL path or both, wraps them in an ApiInput through getApiParams, and
 * passes that to the shared Repository. The LiveData the repository returns goes back to the
 * caller unchanged. Many methods choose between a logged-in endpoint and a guest endpoint by
 * sharedHelper.loggedIn, and guest requests often carry cartIdTemp. The class keeps no request
 * state of its own, so the stored session values must be in place before these methods are called.
 */
package com.calvato.evvaniya.network

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.calvato.evvaniya.others.VolleyMultipartRequest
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
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

class ViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Shared repository instance. Every method in this class ends in one of its calls, and this
     * class neither observes nor transforms the LiveData it returns.
     */
    private val repository = Repository.instance
    /**
     * Kept only to reach the application context for SharedHelper, so the helper is not tied to a
     * short-lived screen context.
     */
    private var applicationIns: Application = application
    /**
     * Source of the session and shop values used by every request builder below. Its properties
     * are read when each method runs, not copied into this class.
     */
    var sharedHelper: SharedHelper = SharedHelper(applicationIns.applicationContext)

    // Builds the request input; adds the bearer token only for a logged-in user with a stored token
    private fun getApiParams(
        context: Context,
        jsonObject: JSONObject?,
        url: String
    ): ApiInput {
        val headers = HashMap<String, String>()
        // Because of the &&, the token is never read for a guest, so guest requests go out with an
        // empty header map. A logged-in user whose token is empty also gets no Authorization
        // header.
        if (sharedHelper.loggedIn && sharedHelper.token!!.length > 0) {
            headers["Authorization"] = "Bearer " + sharedHelper.token
        }
        // The ApiInput carries the caller's context, the optional JSON body and the complete URL.
        // For path-only requests such as getBanners, jsonObject stays null.
        val args = ApiInput()
        args.context = context
        args.jsonObject = jsonObject
        args.headers = headers
        args.url = url
        return args
    }

    /**
     * Passes a caller-built ApiInput straight through. No Authorization header or shop id is added
     * here, so the caller owns the URL and headers.
     */
    fun getAddress(input: ApiInput): LiveData<AutoCompleteResponse> {
        return repository.getAddress(input)
    }

    fun getBanners(context: Context): LiveData<ListBannerResponse> {
        // The shop id is joined directly onto GETBANNERS with no separator added by this method.
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).GETBANNERS + sharedHelper.shopId
        )
        return repository.getBanners(args)
    }

    fun getCategoryList(context: Context): LiveData<CategoryResponse> {
        // Logged-in users get the productslist_onlycategory_withlogin/<shopId> path and guests get
        // productslist_onlycategory/<shopId>. Both go through the same repository call and yield a
        // CategoryResponse.
        return if (sharedHelper.loggedIn) {
            val args =
                getApiParams(
                    context,
                    null,
                    UrlHelper(context).GETCATAGORY + "productslist_onlycategory_withlogin/" + sharedHelper.shopId
                )
            repository.getCategoryList(args)
        } else {
            val args = getApiParams(
                context,
                null,
                UrlHelper(context).GETCATAGORY + "productslist_onlycategory/" + sharedHelper.shopId
            )
            repository.getCategoryList(args)
        }

    }

    fun getBrandList(context: Context): LiveData<CategoryResponse> {
        // Brands are fetched by shop id alone and come back as the same CategoryResponse type that
        // categories use.
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).GETBRANDLIST + sharedHelper.shopId
        )
        return repository.getBrandList(args)
    }

    fun getSubCategory(context: Context, cId: Int): LiveData<CategoryResponse> {
        // The body pairs the stored shop id with the chosen category id. No paging fields are
        // sent, unlike the product list requests.
        val body = JSONObject()
        body.put("shopper_id", sharedHelper.shopId)
        body.put("category_id", cId)
        val args = getApiParams(context, body, UrlHelper(context).GETSUBCATAGORY)
        return repository.getSubCategory(args)
    }

    fun productsByCategory(
        context: Context,
        cId: Int,
        offset: Int
    ): LiveData<ProductlistResponse> {
        // A paginated request: limit is always Constants.Common.LIMIT and offset is sent exactly
        // as the caller passes it. This method does no paging arithmetic.
        val body = JSONObject()
        body.put("shopper_id", sharedHelper.shopId)
        body.put("category_id", cId)
        body.put("limit", Constants.Common.LIMIT)
        body.put("offset", offset)
        // The same body goes to customer/product for logged-in users and to customer_product for
        // guests. Only the path suffix and the header differ.
        if (sharedHelper.loggedIn) {
            val args =
                getApiParams(
                    context,
                    body,
                    UrlHelper(context).PRODUCTBYCATEGORY + "customer/product"
                )
            return repository.productsByCategory(args)
        } else {
            val args =
                getApiParams(
                    context,
                    body,
                    UrlHelper(context).PRODUCTBYCATEGORY + "customer_product"
                )
            return repository.productsByCategory(args)
        }

    }

    fun productsByBrand(context: Context, bid: Int, offset: Int): LiveData<ProductlistResponse> {
        // Filters by brand through arrays. For example, bid 7 sends "category_id":[] and
        // "brand_id":[7]. This path is the same for logged-in users and guests.
        val body = JSONObject()
        body.put("shopper_id", sharedHelper.shopId)
        val catid = JSONArray()
        body.put("category_id", catid)
        val brandid = JSONArray()
        brandid.put(bid)
        // putOpt skips only a null value, and brandid is never null here, so this behaves like
        // put.
        body.putOpt("brand_id", brandid)
        body.put("limit", Constants.Common.LIMIT)
        body.put("offset", offset)
        val args = getApiParams(context, body, UrlHelper(context).PRODUCTBYBRAND)
        return repository.productsByBrand(args)
    }

    fun productsBySubCategory(
        context: Context,
        cId: Int,
        scId: Int,
        offset: Int
    ): LiveData<ProductlistResponse> {
        // Carries both category and subcategory ids plus the same limit and offset paging fields
        // as productsByCategory.
        val body = JSONObject()
        body.put("shopper_id", sharedHelper.shopId)
        body.put("category_id", cId)
        body.put("sub_category_id", scId)
        body.put("limit", Constants.Common.LIMIT)
        body.put("offset", offset)
        // Logged-in users use customer/productbysub and guests use customer_productbysubcat. Both
        // return through repository.productsBySubCategory.
        if (sharedHelper.loggedIn) {
            val args =
                getApiParams(
                    context,
                    body,
                    UrlHelper(context).PRODUCTBYSUBCATEGORY + "customer/productbysub"
                )
            return repository.productsBySubCategory(args)
        } else {
            val args =
                getApiParams(
                    context,
                    body,
                    UrlHelper(context).PRODUCTBYSUBCATEGORY + "customer_productbysubcat"
                )
            return repository.productsBySubCategory(args)
        }
    }

    fun searchProducts(
        context: Context,
        key: String,
        cid: Int,
        scId: Int,
        page: Int
    ): LiveData<ProductlistResponse> {
        // The search body always carries the shop id, the search text, the shared limit and the
        // caller's page value under the key offset.
        val keyword = JSONObject()
        keyword.put("shopper_id", sharedHelper.shopId)
        keyword.put("search", key)
        keyword.put("limit", Constants.Common.LIMIT)
        keyword.put("offset", page)
        // Zero means no filter. category_id is added only when cid is nonzero, and sub_category_id
        // only when both ids are nonzero. For example, cid 0 with scId 5 sends neither field,
        // because the subcategory check sits inside the category check.
        if (cid != 0) {
            keyword.put("category_id", cid)
            if (scId != 0) {
                keyword.put("sub_category_id", scId)
            }
        }
        // The endpoint suffix is customer/productSearch when logged in and customer_productSearch
        // for guests. Apart from the header, the body is the same.
        if (sharedHelper.loggedIn) {
            val args =
                getApiParams(
                    context,
                    keyword,
                    UrlHelper(context).SEARCHPRODUCTS + "customer/productSearch"
                )

            return repository.searchProducts(args)
        } else {
            val args =
                getApiParams(
                    context,
                    keyword,
                    UrlHelper(context).SEARCHPRODUCTS + "customer_productSearch"
                )

            return repository.searchProducts(args)
        }

    }

    fun searchProductsByBrand(
        context: Context,
        key: String,
        bid: Int,
        page: Int
    ): LiveData<ProductlistResponse> {
        // Unlike productsByBrand, brand_id is a single number here, not an array, and the body
        // also holds the search text.
        val keyword = JSONObject()
        keyword.put("shopper_id", sharedHelper.shopId)
        keyword.put("brand_id", bid)
        keyword.put("search", key)
        keyword.put("limit", Constants.Common.LIMIT)
        keyword.put("offset", page)
        // One endpoint for both logged-in users and guests. The result is delivered through
        // repository.searchProducts, the same repository method that keyword search uses.
        val args = getApiParams(context, keyword, UrlHelper(context).SEARCHPRODUCTSBYBRAND)
        return repository.searchProducts(args)
    }

    fun getProduct(context: Context, pid: Int?): LiveData<ProductlistResponse> {
        // pid is joined onto GETPRODUCT as text. A null pid therefore becomes the literal text
        // null in the URL.
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).GETPRODUCT + pid
        )
        return repository.getProduct(args)
    }

    fun getAllProducts(context: Context): LiveData<ProductlistResponse> {
        // Sends only the shop id, with no limit or offset. The whole product set for the shop is
        // requested in one call.
        val body = JSONObject()
        body.put("shopper_id", sharedHelper.shopId)
        val args = getApiParams(context, body, UrlHelper(context).GETALLPRODUCT)
        return repository.getAllProducts(args)
    }

    fun getHomeProductList(context: Context): LiveData<ProductlistResponse> {
        // The home product list is addressed by shop id in the path, with no body and no paging.
        val args =
            getApiParams(
                context,
                null,
                UrlHelper(context).GETPRODUCTLIST + sharedHelper.shopId
            )
        return repository.getHomeProductList(args)
    }

    fun getHotsaleProductList(context: Context): LiveData<ProductlistResponse> {
        // Same pattern as the home list, against the hot-sale base URL.
        val args =
            getApiParams(
                context,
                null,
                UrlHelper(context).GETHOTSALEPRODUCTLIST + sharedHelper.shopId
            )
        return repository.getHotsaleList(args)
    }

    fun getNewArrivalsProducts(context: Context): LiveData<ProductlistResponse> {
        // The path count comes from the stored shop web details. When BaseUtils.nullCheckerInt
        // returns 0 for newarrival_count, Constants.Common.LIMIT is used instead. For example, a
        // count of 12 gives GETHOMENEWARRIVEL<shopId>/12.
        if (BaseUtils.nullCheckerInt(sharedHelper.shopWebData.newarrival_count) != 0) {
            val args = getApiParams(
                context,
                null,
                UrlHelper(context).GETHOMENEWARRIVEL + sharedHelper.shopId + "/" +
                        sharedHelper.shopWebData.newarrival_count
            )
            return repository.getNewArrivalsProducts(args)
        } else {
            val args = getApiParams(
                context,
                null,
                UrlHelper(context).GETHOMENEWARRIVEL + sharedHelper.shopId + "/" +
                        Constants.Common.LIMIT
            )
            return repository.getNewArrivalsProducts(args)
        }
    }

    fun getBestSellerProducts(context: Context, page: Int): LiveData<ProductlistResponse> {
        // The path is shopId/count/page. The count is bestselling_count from the stored shop web
        // details, or Constants.Common.LIMIT when nullCheckerInt gives 0. For example, count 10
        // and page 2 give <shopId>/10/2.
        if (BaseUtils.nullCheckerInt(sharedHelper.shopWebData.bestselling_count) != 0) {
            val args = getApiParams(
                context,
                null,
                UrlHelper(context).GETHOMEBESTSELLING + sharedHelper.shopId + "/" +
                        sharedHelper.shopWebData.bestselling_count + "/" + page
            )
            return repository.getBestSellerProducts(args)
        } else {
            val args = getApiParams(
                context,
                null,
                UrlHelper(context).GETHOMEBESTSELLING + sharedHelper.shopId + "/" +
                        Constants.Common.LIMIT + "/" + page
            )
            return repository.getBestSellerProducts(args)
        }
    }

    fun getShopWebDetails(context: Context, isBranch: Boolean): LiveData<ShopWebDetailsResponse> {
        // When isBranch is true, the details are fetched for UrlHelper's MASTERID rather than for
        // the stored shop id. Otherwise the current sharedHelper.shopId is used.
        if (isBranch) {
            val args = getApiParams(
                context,
                null,
                UrlHelper(context).SHOPWEBDETAILS + UrlHelper(context).MASTERID
            )
            return repository.getShopWebDetails(args)
        } else {
            val args = getApiParams(
                context,
                null,
                UrlHelper(context).SHOPWEBDETAILS + sharedHelper.shopId
            )
            return repository.getShopWebDetails(args)
        }
    }

    fun isShopOpen(context: Context): LiveData<CommonResponse> {
        // Logged-in users use is_open/<shopId> and guests use is_open_wol/<shopId>. Both return a
        // CommonResponse.
        if (sharedHelper.loggedIn) {
            val args =
                getApiParams(
                    context,
                    null,
                    UrlHelper(context).ISSHOPOPEN + "is_open/" + sharedHelper.shopId
                )
            return repository.isShopOpen(args)
        } else {
            val args =
                getApiParams(
                    context,
                    null,
                    UrlHelper(context).ISSHOPOPEN + "is_open_wol/" + sharedHelper.shopId
                )
            return repository.isShopOpen(args)
        }
    }

    fun getBranchList(
        context: Context,
        issearch: Boolean,
        svalue: String
    ): LiveData<BranchlistResponse> {
        // Without search, the bare GETBRANCHLIST URL is used. With search, a mode segment and the
        // raw search text are appended. The mode is "1" when svalue is letters only, "2" when it
        // is only digits and spaces, and "1" for anything else, such as mixed text or an empty
        // string, which matches neither pattern because both need at least one character. For
        // example, "abc" gives /1/abc and "600 01" gives /2/600 01.
        if (issearch) {
            // svalue goes into the path as typed, with no URL encoding applied in this method, so
            // spaces and other characters are sent as they are.
            return if (Pattern.matches("[a-zA-Z]+", svalue)) {
                val args = getApiParams(
                    context,
                    null,
                    UrlHelper(context).GETBRANCHLIST + "/" + "1" + "/" + svalue
                )
                return repository.getBranchList(args)
                /*contains alphabets*/
            } else if (Pattern.matches("[0-9 ]+", svalue)) {
                val args = getApiParams(
                    context,
                    null,
                    UrlHelper(context).GETBRANCHLIST + "/" + "2" + "/" + svalue
                )
                return repository.getBranchList(args)
                /*it contains numbers */
            } else {
                val args = getApiParams(
                    context,
                    null,
                    UrlHelper(context).GETBRANCHLIST + "/" + "1" + "/" + svalue
                )
                return repository.getBranchList(args)
            }

        } else {
            val args = getApiParams(
                context,
                null,
                UrlHelper(context).GETBRANCHLIST
            )
            return repository.getBranchList(args)
        }
    }

    fun login(context: Context, mobile: String, passsword: String): LiveData<LoginResponse> {
        // Password login sends the shop id, mobile and password. The result is a LoginResponse
        // from repository.login.
        val login = JSONObject()
        login.put("shopper_id", sharedHelper.shopId)
        login.put("mobile", mobile)
        login.put("password", passsword)
        val args = getApiParams(context, login, UrlHelper(context).LOGIN)
        return repository.login(args)
    }


    fun loginViaOTP(context: Context, mobile: String): LiveData<LoginResponse> {
        // The OTP login body holds only the mobile number, with no shop id. It reuses
        // repository.login, so callers get the same LoginResponse type as password login.
        val login = JSONObject()
        login.put("mobile", mobile)
        val args = getApiParams(context, login, UrlHelper(context).LOGINVIAOTP)
        return repository.login(args)
    }

    fun register(
        context: Context,
        name: String,
        mail: String,
        mobile: String,
        password: String,
        cpasssword: String,
        location: String,
        rcode: String
    ): LiveData<RegisterResponse> {
        // Both password fields are sent to the server and are not compared here. user_type and
        // country_code are fixed strings sent with every registration, and the referral code is
        // sent as given, even when empty.
        val login = JSONObject()
        login.put("name", name)
        login.put("email", mail)
        login.put("mobile", mobile)
        login.put("password", password)
        login.put("password_confirmation", cpasssword)
        login.put("user_type", "2")
        login.put("location", location)
        login.put("country_code", "91")
        login.put("referral_code", rcode)
        login.put("shopper_id", sharedHelper.shopId)
        val args = getApiParams(context, login, UrlHelper(context).REGISTER)
        return repository.register(args)
    }

    fun forgetPassword(context: Context, mobile: String): LiveData<CommonResponse> {
        // Only the mobile number is sent. The response says whether the reset step started.
        val login = JSONObject()
        login.put("mobile", mobile)
        val args = getApiParams(context, login, UrlHelper(context).FORGETPASSWORD)
        return repository.forgetPassword(args)
    }

    fun verifyOTP(
        context: Context,
        page: String,
        mobile: String,
        otp: String
    ): LiveData<CommonResponse> {
        val login = JSONObject()
        login.put("mobile", mobile)
        login.put("otp", otp)
        // Only the exact text "forget" selects the forgot-password OTP check. Any other page
        // value, including an empty one, goes to the registration OTP endpoint with the same body.
        if (page == "forget") {
            val args = getApiParams(context, login, UrlHelper(context).VERIFYOTPFORGET)
            return repository.verifyOTP(args)
        } else {
            val args =
                getApiParams(
                    context,
                    login,
                    UrlHelper(context).VERIFYOTPREGISTER
                )
            return repository.verifyOTP(args)
        }
    }


    fun resendOTP(context: Context, mobile: String): LiveData<CommonResponse> {
        // Same body as forgetPassword, sent to the resend endpoint.
        val login = JSONObject()
        login.put("mobile", mobile)
        val args = getApiParams(context, login, UrlHelper(context).RESENDOTP)
        return repository.resendOTP(args)
    }

    fun resetPassword(
        context: Context,
        mobile: String,
        pass: String,
        cpass: String
    ): LiveData<CommonResponse> {
        // The new password and its confirmation are both sent, with no local comparison. The
        // account is identified by mobile number only.
        val resetpassword = JSONObject()
        resetpassword.put("mobile", mobile)
        resetpassword.put("new_password", pass)
        resetpassword.put("confirm_password", cpass)
        val args = getApiParams(context, resetpassword, UrlHelper(context).RESETPASSWORD)
        return repository.resetPassword(args)
    }

    fun addToCart(
        context: Context,
        qty: Int?,
        qtyid: Int?,
        productid: Int?
    ): LiveData<AddCartResponse> {
        // The server receives the full cart each time, so this method rebuilds every stored line
        // from sharedHelper.cartList with one change applied. A stored line with the same
        // product_id and quantity_id is replaced by the new qty, or dropped when qty is 0. Every
        // other line is copied unchanged. If nothing matched, a new line is appended unless qty is
        // 0. For example, a cart of (p1,u1,2) and (p2,u1,1) with qty 3 for p1/u1 sends (p1,u1,3)
        // and (p2,u1,1).
        if (sharedHelper.loggedIn) {
            val addcart = JSONObject()
            val cartArray = JSONArray()
            // Starts as true and becomes false once a stored line matches both product and unit,
            // which stops a duplicate line from being appended after the loop.
            var isadd = true
            if (sharedHelper.cartList.size != 0) {
                for (temp in sharedHelper.cartList.iterator()) {
                    if (temp.product_id == productid) {
                        // A line is matched only by both product_id and quantity_id. The same
                        // product in another unit counts as a separate line.
                        if (temp.quantity_id == qtyid) {
                            isadd = false
                            // A qty of 0 leaves the matched line out of cartArray, which removes
                            // it from the cart sent.
                            if (qty == 0) {

                            } else {
                                val item = JSONObject()
                                item.put("shopper_id", sharedHelper.shopId)
                                item.put("product_id", productid)
                                item.put("quantity", qty)
                                item.put("quantity_id", qtyid)
                                cartArray.put(item)
                            }
                        } else {
                            // Same product but a different quantity_id: this line is kept with its
                            // stored quantity.
                            val item = JSONObject()
                            item.put("shopper_id", sharedHelper.shopId)
                            item.put("product_id", temp.product_id)
                            item.put("quantity", temp.quantity)
                            item.put("quantity_id", temp.quantity_id)
                            cartArray.put(item)
                        }

                    } else {
                        val item = JSONObject()
                        item.put("shopper_id", sharedHelper.shopId)
                        item.put("product_id", temp.product_id)
                        item.put("quantity", temp.quantity)
                        item.put("quantity_id", temp.quantity_id)
                        cartArray.put(item)
                    }
                }

                // Runs only when no stored line matched, so a new product/unit pair is added once
                // at the end of the array.
                if (isadd) {
                    if (qty == 0) {

                    } else {
                        val item = JSONObject()
                        item.put("shopper_id", sharedHelper.shopId)
                        item.put("product_id", productid)
                        item.put("quantity", qty)
                        item.put("quantity_id", qtyid)
                        cartArray.put(item)
                    }
                }

            } else {
                // With an empty stored cart, the array holds only the new item, or nothing when
                // qty is 0.
                if (qty == 0) {

                } else {
                    val item = JSONObject()
                    item.put("shopper_id", sharedHelper.shopId)
                    item.put("product_id", productid)
                    item.put("quantity", qty)
                    item.put("quantity_id", qtyid)
                    cartArray.put(item)
                }

            }
            addcart.put("data", cartArray)
            // An empty array means the change would leave no lines. For example, qty 0 on the only
            // stored line leads here. Instead of posting an empty cart, the whole cart is cleared
            // through the delete endpoint with is_empty 1.
            if (cartArray.length() == 0) {
                val deleteCart = JSONObject()
                deleteCart.put("is_empty", 1)
                deleteCart.put("id", "")
                val args =
                    getApiParams(context, deleteCart, UrlHelper(context).DELETECART + "delete")
                return repository.deleteCart(args)
            } else {
                // The rebuilt cart is posted under "data" to the logged-in cart path.
                val args = getApiParams(context, addcart, UrlHelper(context).ADDTOCART + "cart")
                return repository.addToCart(args)
            }
        } else {
            // Guest path: same rebuild rules as above, but each line also carries cart_id from
            // cartIdTemp, and guest endpoints are used.
            val addcart = JSONObject()
            val cartArray = JSONArray()
            var isadd = true
            if (sharedHelper.cartList.size != 0) {
                for (temp in sharedHelper.cartList.iterator()) {
                    if (temp.product_id == productid) {
                        if (temp.quantity_id == qtyid) {
                            isadd = false
                            if (qty == 0) {

                            } else {
                                val item = JSONObject()
                                item.put("shopper_id", sharedHelper.shopId)
                                item.put("product_id", productid)
                                item.put("quantity", qty)
                                item.put("quantity_id", qtyid)
                                // cartIdTemp is sent on every guest line so the server can tie the
                                // lines to the guest cart.
                                item.put("cart_id", sharedHelper.cartIdTemp)
                                cartArray.put(item)
                            }
                        } else {
                            val item = JSONObject()
                            item.put("shopper_id", sharedHelper.shopId)
                            item.put("product_id", temp.product_id)
                            item.put("quantity", temp.quantity)
                            item.put("quantity_id", temp.quantity_id)
                            item.put("cart_id", sharedHelper.cartIdTemp)
                            cartArray.put(item)
                        }

                    } else {
                        val item = JSONObject()
                        item.put("shopper_id", sharedHelper.shopId)
                        item.put("product_id", temp.product_id)
                        item.put("quantity", temp.quantity)
                        item.put("quantity_id", temp.quantity_id)
                        item.put("cart_id", sharedHelper.cartIdTemp)
                        cartArray.put(item)
                    }
                }

                if (isadd) {
                    if (qty == 0) {

                    } else {
                        val item = JSONObject()
                        item.put("shopper_id", sharedHelper.shopId)
                        item.put("product_id", productid)
                        item.put("quantity", qty)
                        item.put("quantity_id", qtyid)
                        item.put("cart_id", sharedHelper.cartIdTemp)
                        cartArray.put(item)
                    }
                }

            } else {
                if (qty == 0) {

                } else {
                    val item = JSONObject()
                    item.put("shopper_id", sharedHelper.shopId)
                    item.put("product_id", productid)
                    item.put("quantity", qty)
                    item.put("quantity_id", qtyid)
                    item.put("cart_id", sharedHelper.cartIdTemp)
                    cartArray.put(item)
                }

            }
            addcart.put("data", cartArray)
            if (cartArray.length() == 0) {
                val deleteCart = JSONObject()
                deleteCart.put("is_empty", 1)
                deleteCart.put("id", "")
                // The guest clear-cart request names the cart under the key cartid and goes to
                // customer_delete_woc.
                deleteCart.put("cartid", sharedHelper.cartIdTemp)
                val args =
                    getApiParams(
                        context,
                        deleteCart,
                        UrlHelper(context).DELETECART + "customer_delete_woc"
                    )
                return repository.deleteCart(args)
            } else {
                // The rebuilt guest cart goes to customer_cartAdd.
                val args =
                    getApiParams(context, addcart, UrlHelper(context).ADDTOCART + "customer_cartAdd")
                return repository.addToCart(args)
            }
        }

    }

    fun getCart(context: Context): LiveData<GetCartResponse> {
        // Logged-in carts are fetched by shop id alone. Guest carts add cartIdTemp as a further
        // path segment.
        if (sharedHelper.loggedIn) {
            val args =
                getApiParams(
                    context,
                    null,
                    UrlHelper(context).GETCART + sharedHelper.shopId
                )
            return repository.getCart(args)
        } else {
            val args =
                getApiParams(
                    context,
                    null,
                    UrlHelper(context).GETCART + sharedHelper.shopId + "/" + sharedHelper.cartIdTemp
                )
            return repository.getCart(args)
        }
    }

    fun deleteCart(context: Context, cid: Int?): LiveData<AddCartResponse> {
        if (sharedHelper.loggedIn) {
            val deleteCart = JSONObject()
            // A cid of -1 clears the whole cart, sending is_empty 1 with an empty id. Any other
            // value removes that single line, sending is_empty 0 with the id.
            if (cid != -1) {
                deleteCart.put("is_empty", 0)
                deleteCart.put("id", cid)
            } else {
                deleteCart.put("is_empty", 1)
                deleteCart.put("id", "")
            }
            val args = getApiParams(context, deleteCart, UrlHelper(context).DELETECART + "delete")
            return repository.deleteCart(args)
        } else {
            val deleteCart = JSONObject()
            if (cid != -1) {
                deleteCart.put("is_empty", 0)
                deleteCart.put("id", cid)
            } else {
                deleteCart.put("is_empty", 1)
                deleteCart.put("id", "")
            }
            // Guests also send cartIdTemp under cartid and use the customer_delete_woc endpoint.
            // The logged-in path posts to delete.
            deleteCart.put("cartid", sharedHelper.cartIdTemp)
            val args =
                getApiParams(
                    context,
                    deleteCart,
                    UrlHelper(context).DELETECART + "customer_delete_woc"
                )
            return repository.deleteCart(args)
        }
    }

    fun getAvailablePinCode(context: Context): LiveData<AvailablePincodeResponse> {
        // The pincode list is fetched by shop id in the path. No body is sent.
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).AVAILABLEPINCODE + sharedHelper.shopId
        )
        return repository.getAvailablePinCode(args)
    }

    fun getTimeSlot(context: Context): LiveData<TimeslotResponse> {
        // Time slots are read by shop id, the same way as the pincode list.
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).GETTIMESLOT + sharedHelper.shopId
        )
        return repository.getTimeSlot(args)

    }

    fun isPinCode(context: Context, pin: String): LiveData<IspincodeResponse> {
        // The pincode is sent as the caller's string together with the shop id. The response says
        // whether it is served.
        val check = JSONObject()
        check.put("shopper_id", sharedHelper.shopId)
        check.put("pincode", pin)
        val args = getApiParams(context, check, UrlHelper(context).ISPINCODE)
        return repository.isPinCode(args)
    }

    fun checkCoupon(context: Context, coupon: String, pin: String): LiveData<CheckCouponResponse> {
        val coupons = JSONObject()
        coupons.put("shopper_id", sharedHelper.shopId)
        // An empty pin is sent as the number 0 rather than an empty string. Otherwise the pin text
        // is sent unchanged.
        if (pin.length == 0) {
            coupons.put("pincode", 0)
        } else {
            coupons.put("pincode", pin)
        }
        coupons.put("coupon", coupon)
        val args = getApiParams(context, coupons, UrlHelper(context).CHECKCOUPON)
        return repository.checkCoupon(args)
    }

    fun getAddressList(context: Context): LiveData<GetLocationResponse> {
        // No shop or user id is sent. The only per-user data in this request is the Authorization
        // header that getApiParams adds for a logged-in user.
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).GETADDRESS
        )
        return repository.getAddressList(args)
    }

    fun addAddress(
        context: Context,
        name: String, address: String, landmark: String, lat: String, lng: String, pin: String
    ): LiveData<CommonResponse> {
        // Coordinates and pincode are sent as strings, exactly as the caller passes them, under
        // location_lat and location_long.
        val add = JSONObject()
        add.put("location_name", name)
        add.put("address", address)
        add.put("landmark", landmark)
        add.put("location_lat", lat)
        add.put("location_long", lng)
        add.put("pincode", pin)
        val args = getApiParams(context, add, UrlHelper(context).ADDADDRESS)
        return repository.addAddress(args)
    }

    fun updateCart(context: Context, cid: Int): LiveData<CommonResponse> {
        // Sends the guest cart id cartIdTemp together with the shop id and the given customer id
        // under customer_id.
        val update = JSONObject()
        update.put("cartid", sharedHelper.cartIdTemp)
        update.put("shopper_id", sharedHelper.shopId)
        update.put("customer_id", cid)
        val args = getApiParams(context, update, UrlHelper(context).UPDATECART)
        return repository.updateCart(args)
    }


    fun getProfile(context: Context): LiveData<GetProfileResponse> {
        // Like the address list, this request carries no id in its URL and depends on the
        // Authorization header.
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).GETPROFILE
        )
        return repository.getProfile(args)
    }

    fun getMyReferrals(context: Context): LiveData<GetReferralResponse> {
        // Referrals, rewards and wallet below are all shop-scoped GET paths built from a base URL
        // plus the shop id.
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).GETMYREFFERRALS + sharedHelper.shopId
        )
        return repository.getMyReferrals(args)
    }

    fun getReward(context: Context): LiveData<GetRewardResponse> {
        // Same shop-id path pattern as getMyReferrals, against the reward base URL.
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).GETREWARD + sharedHelper.shopId
        )
        return repository.getReward(args)
    }

    fun getWallet(context: Context): LiveData<GetWalletResponse> {
        // Same shop-id path pattern, against the wallet base URL.
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).GETWALLET + sharedHelper.shopId
        )
        return repository.getWallet(args)
    }

    fun addWallet(context: Context, amount: String, pid: String): LiveData<CommonResponse> {
        // The amount and payment id are passed through as strings. This method does not check them
        // before posting.
        val wallet = JSONObject()
        wallet.put("credit_amount", amount)
        wallet.put("shopper_id", sharedHelper.shopId)
        wallet.put("paymentid", pid)
        val args = getApiParams(context, wallet, UrlHelper(context).ADDWALLET)
        return repository.addWallet(args)
    }

    fun getOrders(context: Context, offset: Int): LiveData<GetOrdersResponse> {
        // The path is shopId/limit/offset, with limit fixed to Constants.Common.LIMIT and offset
        // passed through as given.
        val limit = Constants.Common.LIMIT
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).GETORDERS + sharedHelper.shopId + "/" + limit + "/" + offset
        )
        return repository.getOrders(args)
    }

    fun searchOrder(context: Context, value: String): LiveData<GetOrdersResponse> {
        // The search value goes into the path after the shop id, without encoding in this method.
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).SEARCHORDERS + sharedHelper.shopId + "/" + value
        )
        return repository.getOrders(args)
    }

    fun getOrder(context: Context, oid: Int): LiveData<GetOrdersResponse> {
        // A single order is read from the PLACEORDER base URL plus "/" and the order id. It is
        // delivered through repository.getOrders, so the result type matches the order list.
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).PLACEORDER + "/" + oid
        )
        return repository.getOrders(args)
    }

    fun getCouponList(context: Context): LiveData<GetCouponListResponse> {
        // The coupon list is fetched by shop id in the path.
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).GETCOUPONLIST + sharedHelper.shopId
        )
        return repository.getCouponList(args)
    }

    fun getNotifications(context: Context, offset: Int): LiveData<GetNotificationResponse> {
        // The path is limit/offset with no shop id. The limit is the shared
        // Constants.Common.LIMIT.
        val limit = Constants.Common.LIMIT
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).GETNOTIFICATION + limit + "/" + offset
        )
        return repository.getNotifications(args)
    }

    fun getPushNotifications(context: Context): LiveData<GetPushNotificationResponse> {
        // Push notifications are scoped by shop id in the path, unlike getNotifications.
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).GETPUSHNOTIFICATION + sharedHelper.shopId
        )
        return repository.getPushNotifications(args)
    }

    fun deleteNotifications(context: Context, id: Int): LiveData<CommonResponse> {
        val delete = JSONObject()
        // An id of 0 sends an empty id with type 1. Any other id is sent with type 0. For example,
        // id 15 gives {"id":15,"type":0}.
        if (id == 0) {
            delete.put("id", "")
            delete.put("type", 1)
        } else {
            delete.put("id", id)
            delete.put("type", 0)
        }
        val args = getApiParams(context, delete, UrlHelper(context).DELETENOTIFICATION)
        return repository.deleteNotifications(args)
    }

    fun readNotifications(context: Context, id: Int): LiveData<CommonResponse> {
        // Marks one notification by id. There is no counterpart to the id 0 case of
        // deleteNotifications here.
        val read = JSONObject()
        read.put("id", id)
        val args = getApiParams(context, read, UrlHelper(context).READNOTIFICATION)
        return repository.readNotifications(args)
    }

    fun reOrder(context: Context, id: Int): LiveData<CommonResponse> {
        // The order id goes into the path and no body is sent.
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).REORDER + id
        )
        return repository.reOrder(args)
    }

    fun cancelOrder(context: Context, id: Int): LiveData<CommonResponse> {
        // The status is always the fixed value 2, sent with the order id.
        val cancel = JSONObject()
        cancel.put("status", 2)
        cancel.put("order_id", id)
        val args = getApiParams(context, cancel, UrlHelper(context).CANCELORDER)
        return repository.cancelOrder(args)
    }

    fun updateToken(context: Context): LiveData<CommonResponse> {
        val update = JSONObject()
        // Both branches send the device type, the FCM token and the shop id to the same endpoint.
        // Only a logged-in user adds customer_id from sharedHelper.id.
        if (sharedHelper.loggedIn) {
            update.put("device", "Android")
            update.put("device_id", sharedHelper.fcmToken)
            update.put("shopper_id", sharedHelper.shopId)
            update.put("customer_id", sharedHelper.id)
            val args = getApiParams(context, update, UrlHelper(context).UPDATEDEVICETOKEN)
            return repository.updateToken(args)
        } else {
            update.put("device", "Android")
            update.put("device_id", sharedHelper.fcmToken)
            update.put("shopper_id", sharedHelper.shopId)
            val args = getApiParams(context, update, UrlHelper(context).UPDATEDEVICETOKEN)
            return repository.updateToken(args)
        }
    }

    fun feedback(context: Context, feedback: String): LiveData<CommonResponse> {
        // The name and mobile come from the stored session, not from the caller. Only the feedback
        // text is supplied by the caller.
        val fb = JSONObject()
        fb.put("shopper_id", sharedHelper.shopId)
        fb.put("name", sharedHelper.name)
        fb.put("mobile", sharedHelper.mobileNumber)
        fb.put("feedback", feedback)
        val args = getApiParams(context, fb, UrlHelper(context).FEEDBACK)
        return repository.feedback(args)
    }

    fun getWishList(context: Context): LiveData<WishlistResponse> {
        // The wishlist is fetched by shop id in the path.
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).GETWISHLIST + sharedHelper.shopId
        )
        return repository.getWishList(args)
    }

    fun deleteWishList(context: Context, id: Int): LiveData<CommonResponse> {
        // Removes one wishlist entry by id.
        val delete = JSONObject()
        delete.put("id", id)
        val args = getApiParams(context, delete, UrlHelper(context).DELETEWISHLIST)
        return repository.deleteWishList(args)
    }

    fun addWishList(context: Context, pid: Int, uid: Int): LiveData<CommonResponse> {
        // The body uses the key shop_id, with the product and unit ids.
        val add = JSONObject()
        add.put("shop_id", sharedHelper.shopId)
        add.put("product_id", pid)
        add.put("unit_id", uid)
        val args = getApiParams(context, add, UrlHelper(context).ADDWISHLIST)
        return repository.addWishList(args)
    }

    fun addEnquiry(
        context: Context,
        pid: Int,
        desc: String,
        name: String,
        email: String,
        mobile: String
    ): LiveData<CommonResponse> {
        val enquiry = JSONObject()
        // Logged-in users send only product and description to enquiry, and the name, email and
        // mobile arguments are not used. Guests add those three fields and use enquiry_wol.
        if (sharedHelper.loggedIn) {
            enquiry.put("shopper_id", sharedHelper.shopId)
            enquiry.put("product_id", pid)
            enquiry.put("description", desc)
            val args = getApiParams(context, enquiry, UrlHelper(context).ENQUIRY + "enquiry")
            return repository.addEnquiry(args)
        } else {
            enquiry.put("shopper_id", sharedHelper.shopId)
            enquiry.put("product_id", pid)
            enquiry.put("description", desc)
            enquiry.put("name", name)
            enquiry.put("email", email)
            enquiry.put("mobile", mobile)
            val args = getApiParams(context, enquiry, UrlHelper(context).ENQUIRY + "enquiry_wol")
            return repository.addEnquiry(args)
        }
    }

    fun getInvoice(context: Context, id: Int): LiveData<InvoiceResponse> {
        // The invoice is fetched with the order id in the path and no body.
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).GETINVOICE + id
        )
        return repository.getInvoice(args)
    }

    fun getProductAddOn(context: Context, pid: Int): LiveData<ProductAddonResponse> {
        // The path is productId/shopId, in that order.
        val args = getApiParams(
            context,
            null,
            UrlHelper(context).PRODUCTADDDON + pid + "/" + sharedHelper.shopId
        )
        return repository.getProductAddOn(args)
    }

    fun placeOrder(
        context: Context,
        bodyParams: Map<String, String>,
        imgParams: Map<String, VolleyMultipartRequest.DataPart>
    ): LiveData<PlaceOrderResponse> {
        // This method builds its ApiInput directly because the order is a multipart upload. It
        // needs paramsData and paramsImg, which getApiParams does not set. The header rule is the
        // same as in getApiParams.
        val headers = HashMap<String, String>()
        if (sharedHelper.loggedIn && sharedHelper.token!!.length > 0) {
            headers["Authorization"] = "Bearer " + sharedHelper.token
        }
        val args = ApiInput()
        args.context = context
        // jsonObject is left null because the order fields travel as form parts in paramsData and
        // the images as parts in paramsImg.
        args.jsonObject = null
        args.headers = headers
        args.url = UrlHelper(context).PLACEORDER
        args.paramsData = bodyParams
        args.paramsImg = imgParams
        return repository.placeOrder(args)
    }

    fun getCustomerType(context: Context): LiveData<GetCustomerType> {
        // Sends only the shop id. The customer is identified through the Authorization header,
        // when present.
        val auth = JSONObject()
        auth.put("shopper_id", sharedHelper.shopId)
        val args = getApiParams(context, auth, UrlHelper(context).GETCUSTOMERTYPE)
        return repository.getCustomerType(args)
    }
}
