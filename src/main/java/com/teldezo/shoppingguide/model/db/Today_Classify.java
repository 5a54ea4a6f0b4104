package com.teldezo.shoppingguide.model.db;

/**
 * A goods class as the API lists it for tabs (home, 9.9): cid and name.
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
