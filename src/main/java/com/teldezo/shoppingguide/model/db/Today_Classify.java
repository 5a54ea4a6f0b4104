package com.teldezo.shoppingguide.model.db;

/**
 * A class of the home page's tabs (cid, name), as the API lists them.
 */
public class Today_Classify {

    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
