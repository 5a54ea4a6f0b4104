package com.teldezo.shoppingguide.page.index.home.bean;

import com.teldezo.shoppingguide.model.db.Today_Classify;

import java.util.List;

/**
 * Answer of home/classes: the classes of the home page's tabs.
 */
public class ResponseHomeClassify {

    private List<Today_Classify> data;

    public List<Today_Classify> getData() {
        return data;
    }
}
