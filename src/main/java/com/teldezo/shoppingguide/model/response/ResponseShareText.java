package com.teldezo.shoppingguide.model.response;

/**
 * Answer of the share text route: the text the app shares.
 */
public class ResponseShareText {

    private int status;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
