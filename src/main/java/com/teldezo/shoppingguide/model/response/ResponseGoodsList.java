/*
 * Gson builds this from the goods-list routes; CollectPresenterImpl reads data only when status is
 * 0 and treats any other status as an error.
 */
package com.teldezo.shoppingguide.model.response;

import com.teldezo.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * Answer of the routes that list goods.
 */
public class ResponseGoodsList {

    private int status;
    private List<NormGoodsBean> data;

    public int getStatus() {
        return status;
    }

    public List<NormGoodsBean> getData() {
        return data;
    }
}
