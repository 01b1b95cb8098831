/*
 * Wraps a private SharedPreferences file named by PREFS, with one getter and setter per key.
 * Scalar values pass straight through, while objects and lists are turned into JSON by Gson.
 * Setters call apply(), which updates the in-memory preferences at once and writes to disk in the
 * background, so a getter called right after a setter already sees the new value. Getters for
 * objects and lists never return null: getList and getShopWebData build an empty instance when
 * nothing is stored. String getters also fall back to their defaults when a key is missing.
 */
package com.calvato.evvaniya.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvato.evvaniya.responses.Banners;
import com.calvato.evvaniya.responses.Branches;
import com.calvato.evvaniya.responses.Order;
import com.calvato.evvaniya.responses.PushNotifyData;
import com.calvato.evvaniya.responses.ShopWebData;
import com.calvato.evvaniya.responses.WishlistData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The app's stored settings and session, read from and written to one SharedPreferences file on
 * every call, so fresh instances never go stale. A Java bean, since callers use both property
 * syntax and getX()/setX(). Objects and lists are kept as JSON.
 */
public class SharedHelper {

    /**
     * Changing this file name leaves every value stored earlier behind in the old file.
     */
    private static final String PREFS = "shared_helper";

    private final SharedPreferences prefs;
    /**
     * One Gson with default settings: on write it leaves null fields out, and on read an absent
     * key keeps the value the field's constructor gave it.
     */
    private final Gson gson = new Gson();

    /**
     * Opens the file in private mode; every Context of the app gets the same preferences for this
     * name.
     */
    public SharedHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    /**
     * apply() queues the write and returns at once; a null value removes the key, so the matching
     * getter then yields its default.
     */
    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Decodes the stored JSON into the element type carried by type. A missing key, or stored text
     * that decodes to null, yields a new empty list, while malformed JSON makes Gson throw. Each
     * call decodes afresh, so changes to the returned list are lost until it is passed back
     * through putList.
     */
    private <T> ArrayList<T> getList(String key, Type type) {
        String json = prefs.getString(key, null);
        ArrayList<T> list = json == null ? null : gson.fromJson(json, type);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Writes null as an empty JSON array, so a cleared list reads back as empty.
     */
    private void putList(String key, ArrayList<?> list) {
        putString(key, gson.toJson(list == null ? new ArrayList<>() : list));
    }

    /**
     * The default is empty, and Constants.dummy hands this value to Retrofit's baseUrl, which
     * rejects an empty string and requires a trailing slash, so this must be set before the first
     * request.
     */
    public String getBaseurl() {
        return getString("baseurl", "");
    }

    public void setBaseurl(String baseurl) {
        putString("baseurl", baseurl);
    }

    public String getPrimaryColor() {
        return getString("primaryColor", "");
    }

    public void setPrimaryColor(String primaryColor) {
        putString("primaryColor", primaryColor);
    }

    public String getSecondaryColor() {
        return getString("secondaryColor", "");
    }

    public void setSecondaryColor(String secondaryColor) {
        putString("secondaryColor", secondaryColor);
    }

    public String getToken() {
        return getString("token", "");
    }

    public void setToken(String token) {
        putString("token", token);
    }

    public String getName() {
        return getString("name", "");
    }

    public void setName(String name) {
        putString("name", name);
    }

    public String getEmail() {
        return getString("email", "");
    }

    public void setEmail(String email) {
        putString("email", email);
    }

    public String getMobileNumber() {
        return getString("mobileNumber", "");
    }

    public void setMobileNumber(String mobileNumber) {
        putString("mobileNumber", mobileNumber);
    }

    public String getReferCode() {
        return getString("referCode", "");
    }

    public void setReferCode(String referCode) {
        putString("referCode", referCode);
    }

    /**
     * Unlike the other string getters, which default to empty, this one gives 0.00 when nothing is
     * stored; so an unset referral amount reads as 0.00 where walletAmount reads as empty.
     */
    public String getReferralAmount() {
        return getString("referralAmount", "0.00");
    }

    public void setReferralAmount(String referralAmount) {
        putString("referralAmount", referralAmount);
    }

    public String getWalletAmount() {
        return getString("walletAmount", "");
    }

    public void setWalletAmount(String walletAmount) {
        putString("walletAmount", walletAmount);
    }

    public String getNotifyCount() {
        return getString("notifyCount", "");
    }

    public void setNotifyCount(String notifyCount) {
        putString("notifyCount", notifyCount);
    }

    public String getCartIdTemp() {
        return getString("cartIdTemp", "");
    }

    public void setCartIdTemp(String cartIdTemp) {
        putString("cartIdTemp", cartIdTemp);
    }

    public String getFcmToken() {
        return getString("fcmToken", "");
    }

    public void setFcmToken(String fcmToken) {
        putString("fcmToken", fcmToken);
    }

    public String getLocation1() {
        return getString("location1", "");
    }

    public void setLocation1(String location1) {
        putString("location1", location1);
    }

    public String getLocation2() {
        return getString("location2", "");
    }

    public void setLocation2(String location2) {
        putString("location2", location2);
    }

    public String getImageUploadPath() {
        return getString("imageUploadPath", "");
    }

    public void setImageUploadPath(String imageUploadPath) {
        putString("imageUploadPath", imageUploadPath);
    }

    /**
     * Integer keys default to 0 when unset, so an unset value cannot be told apart from a stored
     * 0.
     */
    public int getBaseId() {
        return prefs.getInt("baseId", 0);
    }

    public void setBaseId(int baseId) {
        prefs.edit().putInt("baseId", baseId).apply();
    }

    public int getShopId() {
        return prefs.getInt("shopId", 0);
    }

    public void setShopId(int shopId) {
        prefs.edit().putInt("shopId", shopId).apply();
    }

    public int getId() {
        return prefs.getInt("id", 0);
    }

    public void setId(int id) {
        prefs.edit().putInt("id", id).apply();
    }

    public int getCountryCode() {
        return prefs.getInt("countryCode", 0);
    }

    public void setCountryCode(int countryCode) {
        prefs.edit().putInt("countryCode", countryCode).apply();
    }

    public int getCustomerType() {
        return prefs.getInt("customerType", 0);
    }

    public void setCustomerType(int customerType) {
        prefs.edit().putInt("customerType", customerType).apply();
    }

    public boolean getShowBranch() {
        return prefs.getBoolean("showBranch", false);
    }

    public void setShowBranch(boolean showBranch) {
        prefs.edit().putBoolean("showBranch", showBranch).apply();
    }

    /**
     * Stays false until setLoggedIn(true). Clearing the token does not change it, since each key
     * is stored on its own.
     */
    public boolean getLoggedIn() {
        return prefs.getBoolean("loggedIn", false);
    }

    public void setLoggedIn(boolean loggedIn) {
        prefs.edit().putBoolean("loggedIn", loggedIn).apply();
    }

    /**
     * Kotlin callers see this pair as the property isInstallFirst, while getLoggedIn and
     * getShowBranch appear as loggedIn and showBranch.
     */
    public boolean isInstallFirst() {
        return prefs.getBoolean("installFirst", false);
    }

    public void setInstallFirst(boolean installFirst) {
        prefs.edit().putBoolean("installFirst", installFirst).apply();
    }

    /**
     * Decodes the stored JSON on each call, so the result is a new object and edits to it persist
     * only through setShopWebData. With nothing stored, it returns a fresh ShopWebData whose
     * profile and shopper are empty objects.
     */
    public ShopWebData getShopWebData() {
        String json = prefs.getString("shopWebData", null);
        ShopWebData data = json == null ? null : gson.fromJson(json, ShopWebData.class);
        return data == null ? new ShopWebData() : data;
    }

    /**
     * A null argument stores an empty ShopWebData, so later reads give an object with null fields
     * rather than a missing key.
     */
    public void setShopWebData(ShopWebData shopWebData) {
        putString("shopWebData", gson.toJson(shopWebData == null ? new ShopWebData() : shopWebData));
    }

    public ArrayList<Branches> getShopList() {
        // The anonymous TypeToken subclass keeps the element type Branches at run time, which Gson
        // needs to build Branches objects rather than maps.
        return getList("shopList", new TypeToken<ArrayList<Branches>>() { }.getType());
    }

    public void setShopList(ArrayList<Branches> shopList) {
        putList("shopList", shopList);
    }

    /**
     * Like the other lists, this returns a newly decoded copy on each call; to change the stored
     * cart, edit the result and pass it to setCartList.
     */
    public ArrayList<Order> getCartList() {
        return getList("cartList", new TypeToken<ArrayList<Order>>() { }.getType());
    }

    public void setCartList(ArrayList<Order> cartList) {
        putList("cartList", cartList);
    }

    /**
     * Each WishlistData carries a full Products, so the stored JSON also holds client fields such
     * as sqtyid and each Quantities' qty.
     */
    public ArrayList<WishlistData> getWishlist() {
        return getList("wishlist", new TypeToken<ArrayList<WishlistData>>() { }.getType());
    }

    public void setWishlist(ArrayList<WishlistData> wishlist) {
        putList("wishlist", wishlist);
    }

    public ArrayList<Banners> getBanners() {
        return getList("banners", new TypeToken<ArrayList<Banners>>() { }.getType());
    }

    public void setBanners(ArrayList<Banners> banners) {
        putList("banners", banners);
    }

    public ArrayList<PushNotifyData> getPushNotifyList() {
        return getList("pushNotifyList", new TypeToken<ArrayList<PushNotifyData>>() { }.getType());
    }

    public void setPushNotifyList(ArrayList<PushNotifyData> pushNotifyList) {
        putList("pushNotifyList", pushNotifyList);
    }
}
