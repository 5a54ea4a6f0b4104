/*
 * Builds the nine/goods-list request with the page's cid and hands it to the page's
 * GoodsListHelper, which sends it and fills the list.
 */
package com.teldezo.shoppingguide.page.index.nine.presenter;

import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.index.nine.IndexNineNewListView;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the goods of one 9.9 tab into its list.
 */
public class NineNewListPresenterImpl implements NineNewListPresenter {

    private final IndexNineNewListView view;

    public NineNewListPresenterImpl(IndexNineNewListView view) {
        this.view = view;
    }

    @Override
    public void loadGoods(int code) {
        Map<String, Object> param = new HashMap<>();
        param.put("r", ParamsUtil.encode("nine/goods-list"));
        param.put("cid", view.getCid());
        // true is passed, as CategoryPresenterImpl does for 70002, and no swipe layout.
        view.getGoodsListHelper().load(param, true, null);
    }
}
