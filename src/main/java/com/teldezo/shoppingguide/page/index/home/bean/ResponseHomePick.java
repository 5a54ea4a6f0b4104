package com.teldezo.shoppingguide.page.index.home.bean;

/**
 * Answer of home/pick: the pick goods.
 */
public class ResponseHomePick {

    private HomePickGoods data;

    public HomePickGoods getData() {
        return data;
    }
}
