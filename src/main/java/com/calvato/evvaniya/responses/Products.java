/*
 * Gson decodes a product into this class by filling the private fields through reflection, using
 * their @SerializedName keys. The getters and setters play no part in parsing, so renaming them
 * leaves the JSON mapping intact. Nested objects are ProductCategory, BarBrand and Quantities, and
 * each must also be Serializable for Java serialization of a product to succeed. The same keys are
 * written back out when a product is turned into JSON, as SharedHelper does for stored wishlist
 * rows, so values set on the client, such as sqtyid, are stored with it.
 */
package com.calvato.evvaniya.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product as the lists show it, after Repository.productScan. A Java bean, since callers use
 * both setX() and property syntax. sqtyid/sqtyindex name the selected pack size.
 */
public class Products implements Serializable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("category_id")
    private Integer category_id;

    @SerializedName("sub_category_id")
    private Integer sub_category_id;

    @SerializedName("brand_id")
    private Integer brand_id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("youtube_url")
    private String youtube_url;

    /**
     * Decoded from a JSON array of strings; it stays null when the key is absent, since no default
     * is set.
     */
    @SerializedName("files")
    private ArrayList<String> files;

    @SerializedName("savedpercentage")
    private String savedpercentage;

    @SerializedName("stock_available")
    private Integer stock_available;

    @SerializedName("display")
    private Integer display;

    @SerializedName("enquiry")
    private Integer enquiry;

    @SerializedName("available_from_time")
    private String available_from_time;

    @SerializedName("available_to_time")
    private String available_to_time;

    @SerializedName("category")
    private ProductCategory category;

    /**
     * Gson builds the object through the no-arg constructor, so this empty BarBrand stays when the
     * key is absent. Because toJson leaves out null fields, a product stored with a null brand
     * comes back from SharedHelper with an empty one.
     */
    @SerializedName("brand")
    private BarBrand brand = new BarBrand();

    @SerializedName("quantities")
    private ArrayList<Quantities> quantities;

    /**
     * Starts at 0 when the key is absent; a null in the JSON replaces it, since the field is a
     * boxed Integer.
     */
    @SerializedName("sqtyid")
    private Integer sqtyid = 0;

    @SerializedName("sqtyindex")
    private Integer sqtyindex = 0;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getCategory_id() { return category_id; }

    public void setCategory_id(Integer category_id) { this.category_id = category_id; }

    public Integer getSub_category_id() { return sub_category_id; }

    public void setSub_category_id(Integer sub_category_id) { this.sub_category_id = sub_category_id; }

    public Integer getBrand_id() { return brand_id; }

    public void setBrand_id(Integer brand_id) { this.brand_id = brand_id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getYoutube_url() { return youtube_url; }

    public void setYoutube_url(String youtube_url) { this.youtube_url = youtube_url; }

    public ArrayList<String> getFiles() { return files; }

    public void setFiles(ArrayList<String> files) { this.files = files; }

    public String getSavedpercentage() { return savedpercentage; }

    public void setSavedpercentage(String savedpercentage) { this.savedpercentage = savedpercentage; }

    public Integer getStock_available() { return stock_available; }

    public void setStock_available(Integer stock_available) { this.stock_available = stock_available; }

    public Integer getDisplay() { return display; }

    public void setDisplay(Integer display) { this.display = display; }

    public Integer getEnquiry() { return enquiry; }

    public void setEnquiry(Integer enquiry) { this.enquiry = enquiry; }

    public String getAvailable_from_time() { return available_from_time; }

    public void setAvailable_from_time(String available_from_time) { this.available_from_time = available_from_time; }

    public String getAvailable_to_time() { return available_to_time; }

    public void setAvailable_to_time(String available_to_time) { this.available_to_time = available_to_time; }

    public ProductCategory getCategory() { return category; }

    public void setCategory(ProductCategory category) { this.category = category; }

    public BarBrand getBrand() { return brand; }

    public void setBrand(BarBrand brand) { this.brand = brand; }

    /**
     * Returns the held list itself, not a copy, so changing a Quantities taken from it changes
     * this product.
     */
    public ArrayList<Quantities> getQuantities() { return quantities; }

    public void setQuantities(ArrayList<Quantities> quantities) { this.quantities = quantities; }

    public Integer getSqtyid() { return sqtyid; }

    public void setSqtyid(Integer sqtyid) { this.sqtyid = sqtyid; }

    public Integer getSqtyindex() { return sqtyindex; }

    public void setSqtyindex(Integer sqtyindex) { this.sqtyindex = sqtyindex; }
}
