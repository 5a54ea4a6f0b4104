package com.teldezo.shoppingguide.model.response;

import com.teldezo.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/**
 * Answer of the routes that list the rounds of a timed sale.
 */
public class ResponseRushBuyRound {

    private List<RushBuyRoundBean> data;

    public List<RushBuyRoundBean> getData() {
        return data;
    }
}
