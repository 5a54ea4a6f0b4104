/*
 * Shows the footprint saved by BrowseGoodsStore in a vertical list, read once when the views are
 * built, and needs no presenter.
 */
package com.teldezo.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.data.local.BrowseGoodsStore;
import com.teldezo.shoppingguide.ui.activity.base.BaseActivity;
import com.teldezo.shoppingguide.util.recycler.GoodsListHelper;

/**
 * 我的足迹: the goods the user has looked at, newest first.
 */
public class BrowseGoodsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse_goods;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler_browse_goods);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The loading and error views are null because the list is read at once from local
        // preferences, with no request to wait on or retry. The empty view is the only state view
        // given to the helper.
        new GoodsListHelper(recycler, null, null, null, findViewById(R.id.relative_empty_base))
                .showGoods(BrowseGoodsStore.list(this));
    }
}
