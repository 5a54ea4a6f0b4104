package com.teldezo.shoppingguide.page.index.home.presenter;

import com.teldezo.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's data, kept for the other index pages: the hot search words.
 */
public class HomeDataCache {

    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
}
