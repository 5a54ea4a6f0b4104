package com.teldezo.shoppingguide.model.response;

import com.teldezo.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/**
 * Answer of the search routes that list words: hot words, search classes, related words.
 */
public class ResponseSearchWords {

    private int status;
    private List<Goods_Search_Hot_New> data;

    public int getStatus() {
        return status;
    }

    public List<Goods_Search_Hot_New> getData() {
        return data;
    }
}
