/*
 * Holds one goods item that Gson fills from the API's JSON, whose keys match the field names.
 * BrowseGoodsStore also writes it back to JSON for the footprint.
 */
package com.teldezo.shoppingguide.model;

import java.io.Serializable;

/**
 * One goods item as the API lists it. coupon_end is the coupon's end time in seconds.
 */
public class NormGoodsBean implements Serializable {

    /**
     * BrowseGoodsStore compares it to drop an earlier visit, and CollectPresenterImpl joins it
     * into the ids it sends for deletion.
     */
    private String id;
    private String title;
    private String image;
    private String price;
    private String coupon_value;
    /**
     * Gson sets this field directly, so it is read from JSON even though it has no setter.
     * CollectPresenterImpl counts the goods as invalid when this value is below the current time
     * in seconds.
     */
    private long coupon_end;
    private int sell_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public long getCoupon_end() {
        return coupon_end;
    }

    public int getSell_num() {
        return sell_num;
    }

    public void setSell_num(int sell_num) {
        this.sell_num = sell_num;
    }
}
