/*
 * What a 9.9 goods list page gives its presenter: activity, class id, helper.
 */
package com.teldezo.shoppingguide.page.index.nine;

import android.app.Activity;

import com.teldezo.shoppingguide.util.recycler.GoodsListHelper;

public interface IndexNineNewListView {

    Activity getActivity();

    int getCid();

    GoodsListHelper getGoodsListHelper();
}
