package com.teldezo.shoppingguide.page.index.ddq.bean;

/**
 * Answer of ddq/goods: the goods of one rush-buy round.
 */
public class ResponseDdqGoods {

    private int status;
    private DdqNewDataBean data;

    public int getStatus() {
        return status;
    }

    public DdqNewDataBean getData() {
        return data;
    }
}
