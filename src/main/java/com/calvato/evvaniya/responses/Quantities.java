/*
 * Holds one entry of a product's quantities list as Gson decodes it, with price and stock fields
 * from the JSON and three fields the client sets. Every field is a boxed type that Gson reads and
 * writes by reflection through its @SerializedName key, so the accessors do not affect parsing.
 * The client fields also carry keys, so they are written out whenever the owning Products is
 * turned into JSON and restored when it is read back.
 */
package com.calvato.evvaniya.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One pack size of a product. A Java bean, since callers use both setX() and property syntax.
 * iscart, qty and cartid are client state, filled from the stored cart.
 */
public class Quantities implements Serializable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("product_id")
    private Integer product_id;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("product_unit")
    private BarProductUnit product_unit;

    /**
     * Money values are kept as text, so any arithmetic on amount or offer_price needs a parse
     * first.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("offer_price")
    private String offer_price;

    @SerializedName("savedpercentage")
    private String savedpercentage;

    @SerializedName("stock")
    private Integer stock;

    /**
     * This defaults to false and the two fields below default to 0; these values hold only when
     * the keys are absent from the JSON, since an explicit null replaces them.
     */
    @SerializedName("iscart")
    private Boolean iscart = false;

    @SerializedName("qty")
    private Integer qty = 0;

    @SerializedName("cartid")
    private Integer cartid = 0;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getProduct_id() { return product_id; }

    public void setProduct_id(Integer product_id) { this.product_id = product_id; }

    public String getQuantity() { return quantity; }

    public void setQuantity(String quantity) { this.quantity = quantity; }

    public BarProductUnit getProduct_unit() { return product_unit; }

    public void setProduct_unit(BarProductUnit product_unit) { this.product_unit = product_unit; }

    public String getAmount() { return amount; }

    public void setAmount(String amount) { this.amount = amount; }

    public String getOffer_price() { return offer_price; }

    public void setOffer_price(String offer_price) { this.offer_price = offer_price; }

    public String getSavedpercentage() { return savedpercentage; }

    public void setSavedpercentage(String savedpercentage) { this.savedpercentage = savedpercentage; }

    public Integer getStock() { return stock; }

    public void setStock(Integer stock) { this.stock = stock; }

    public Boolean getIscart() { return iscart; }

    public void setIscart(Boolean iscart) { this.iscart = iscart; }

    public Integer getQty() { return qty; }

    public void setQty(Integer qty) { this.qty = qty; }

    public Integer getCartid() { return cartid; }

    public void setCartid(Integer cartid) { this.cartid = cartid; }
}
