package com.teldezo.shoppingguide.model;

import java.io.Serializable;

/**
 * One round of a timed sale (half price, rush buy): its key, the text shown for it and its
 * state (0 coming, 1 on now, 2 over).
 */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private String round_show;
    private int status;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }
}
