/*
 * Builds every endpoint URL of the shop backend once, when the object is created, by appending
 * fixed paths to the base URL stored in SharedHelper. It also builds a reverse-geocoding URL for
 * the Google Maps Geocoding API. Several names in the chain, such as ISSHOPOPEN, GETCATAGORY,
 * SEARCHPRODUCTS and ADDTOCART, are just the base URL again. Because the values are fixed at
 * creation, a base URL saved later is only picked up by a new instance.
 */
package com.calvato.evvaniya.network

import android.content.Context
import com.calvato.evvaniya.R
import com.calvato.evvaniya.others.AppController
import com.calvato.evvaniya.session.SharedHelper

class UrlHelper(context: Context) {
    val sharedHelper =  SharedHelper(context)
    /**
     * BASE_URL and MASTERID must stay above every URL that uses them, because Kotlin runs property
     * initializers top to bottom.
     */
    private val BASE_URL = sharedHelper.baseurl
    val MASTERID = sharedHelper.baseId

    val SHOPWEBDETAILS = BASE_URL+"shop_web_details/"

    /**
     * This is the only URL that embeds the master id: with base B and id 7 it becomes B followed
     * by get_branch_map/7.
     */
    val GETBRANCHLIST   : String = BASE_URL +"get_branch_map/"+MASTERID

    val GETBANNERS      : String = BASE_URL +"banner_customer/"
    /**
     * This is the same string as BASE_URL, and each later alias passes it along unchanged as the
     * prefix.
     */
    val ISSHOPOPEN      : String = BASE_URL
    val GETHOMENEWARRIVEL: String = ISSHOPOPEN+"offer_product/"
    val GETHOMEBESTSELLING: String = ISSHOPOPEN+"products/best_selling_product_without_token/"
    val GETPRODUCTLIST: String = ISSHOPOPEN+"home_product/"
    val GETHOTSALEPRODUCTLIST: String = ISSHOPOPEN+"products/hot_selling_product/"


    val GETCATAGORY     : String = ISSHOPOPEN
    val GETBRANDLIST      : String = GETCATAGORY +"brand_customer/"
    val GETSUBCATAGORY    : String = GETCATAGORY+"customer_subcategory"
    /**
     * It differs from GETBRANDLIST only by the missing trailing slash.
     */
    val PRODUCTBYBRAND : String = GETCATAGORY+"brand_customer"

    val PRODUCTBYCATEGORY: String = GETCATAGORY
    val PRODUCTBYSUBCATEGORY : String = PRODUCTBYCATEGORY

    val SEARCHPRODUCTS = PRODUCTBYSUBCATEGORY
    val SEARCHPRODUCTSBYBRAND = SEARCHPRODUCTS+"customer/productSearch_brand"
    val FEEDBACK : String = SEARCHPRODUCTS+"feedbacks/store"
    val GETINVOICE : String= SEARCHPRODUCTS+"invoice/"
    val GETPRODUCT : String= SEARCHPRODUCTS+"productlist/"
    val GETALLPRODUCT : String= SEARCHPRODUCTS+"customer/productbyshopper"
    val PRODUCTADDDON : String= SEARCHPRODUCTS+"products/addon/"
    val ENQUIRY : String = SEARCHPRODUCTS+"customer/"


    val ADDTOCART = SEARCHPRODUCTS
    /**
     * GETCART and DELETECART are the same string, so the two calls can differ only in how the
     * request is sent.
     */
    val GETCART : String = ADDTOCART+"cart/"
    val DELETECART : String= ADDTOCART+"cart/"
    val UPDATECART : String = ADDTOCART+"cart/update_cartStatus"
    val GETPROFILE : String = ADDTOCART+"profile"
    val GETMYREFFERRALS : String = ADDTOCART+"myreferral/"
    val GETREWARD : String = ADDTOCART+"get_reward_by_shop/"

    val GETWALLET : String = ADDTOCART+"customer/get_credit/"
    val ADDWALLET : String = ADDTOCART+"add_credit"

    val PLACEORDER : String = ADDTOCART+"order"
    val REORDER : String = ADDTOCART+"re_order/"
    val CANCELORDER : String = ADDTOCART+"order_status"
    val GETORDERS : String = ADDTOCART+"order_by_shopper/"
    val SEARCHORDERS : String = ADDTOCART+"order_by_shopper_search/"

    val GETCOUPONLIST : String = ADDTOCART+"coupons_customer/"
    val GETNOTIFICATION : String = ADDTOCART+"notification/"
    val GETPUSHNOTIFICATION : String = ADDTOCART+"notificationcommon_customer/"
    val DELETENOTIFICATION : String = ADDTOCART+"delete_notification"
    val READNOTIFICATION : String = ADDTOCART+"read_notification"

    val GETWISHLIST : String = ADDTOCART+"wishlist/"
    val ADDWISHLIST : String = ADDTOCART+"wishlist"
    val DELETEWISHLIST : String = ADDTOCART+"wishlist/delete"
    /**
     * This differs from ISPINCODE only by the trailing slash.
     */
    val AVAILABLEPINCODE : String = ADDTOCART+"is_pincode/"
    val ISPINCODE : String = ADDTOCART+"is_pincode"
    val CHECKCOUPON : String = ADDTOCART+"cart/checkCouppen"
    val GETTIMESLOT : String = ADDTOCART+"get_time_slate/"
    val GETADDRESS : String = ADDTOCART+"location"
    val ADDADDRESS : String = ADDTOCART+"add_location"

    val LOGIN : String = ADDTOCART+"login"
    val UPDATEDEVICETOKEN : String = ADDTOCART+"device_new"
    val LOGINVIAOTP : String = ADDTOCART+"get_login_otp"
    val REGISTER : String = ADDTOCART+"register"

    val FORGETPASSWORD : String = ADDTOCART+"password/create"
    val VERIFYOTPFORGET : String = ADDTOCART+"password/verify"
    val VERIFYOTPREGISTER : String = ADDTOCART+"verifyotp"
    val RESENDOTP : String = ADDTOCART+"password/resend"
    val RESETPASSWORD : String = ADDTOCART+"password/reset"

    val GETCUSTOMERTYPE : String = ADDTOCART+"customer/type"

    /**
     * The JVM system property evvaniya.google_api_base overrides this root; when it is unset, the
     * public Maps API root is used.
     */
    private val GOOGLE_API_BASE_URL = System.getProperty("evvaniya.google_api_base", "https://maps.googleapis.com/maps/api/")
    private val GOOGLE_API_GEOCODE_BASE_URL = GOOGLE_API_BASE_URL + "geocode/json?"

    /**
     * For example, lat 12.5 and lng 77.25 give the geocode base, then
     * latlng=12.5,77.25&sensor=true&key= and the resource key, joined as they are with no URL
     * encoding.
     */
    fun getAddress(lat:Double,lng:Double):String{
        // Double.toString switches to exponent form below 0.001, so a latitude of 0.0001 becomes
        // 1.0E-4 in the query.
        // The key is read from resources on every call rather than cached.
        return GOOGLE_API_GEOCODE_BASE_URL +  "latlng=" + lat + "," + lng +"&sensor=true&key="+ AppController.getInstance().getResources().getString(R.string.map_api_key_2)
    }
}
