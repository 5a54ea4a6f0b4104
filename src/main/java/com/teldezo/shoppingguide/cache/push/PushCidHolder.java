package com.teldezo.shoppingguide.cache.push;

/**
 * The class id of the last push, held until the home page has paged to it ("-1" for none).
 */
public class PushCidHolder {

    private static String cid = "-1";

    public static String getCid() {
        return cid;
    }

    public static void setCid(String cid) {
        PushCidHolder.cid = cid;
    }
}
