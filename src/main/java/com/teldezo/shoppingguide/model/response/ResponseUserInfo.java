package com.teldezo.shoppingguide.model.response;

/**
 * Answer of the user info route: the session user's name.
 */
public class ResponseUserInfo {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
