package com.teldezo.shoppingguide.page.index.ddq.bean;

import com.teldezo.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/**
 * Answer of ddq/rounds: today's rush-buy rounds and the round that is current.
 */
public class ResponseDdqRounds {

    private int status;
    private String current_round;
    private List<RushBuyRoundBean> data;

    public int getStatus() {
        return status;
    }

    public String getCurrent_round() {
        return current_round;
    }

    public List<RushBuyRoundBean> getData() {
        return data;
    }
}
