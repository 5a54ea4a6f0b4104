package com.teldezo.shoppingguide.model.response;

/**
 * Answer of the login route: the session token, or a message when the login is refused.
 */
public class ResponseLogin {

    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
