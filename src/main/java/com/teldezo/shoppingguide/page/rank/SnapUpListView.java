/*
 * The views and values that SnapUpListFragment exposes and passes, as itself, to
 * SnapUpListPresenterImpl. These are its recycler and layout manager, the loading, error and empty
 * layouts, the floating-button views and the cid.
 */
package com.teldezo.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.teldezo.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface SnapUpListView {
    LinearLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();
    //当前商品
    TextView getFloatNumCurrentView();
    //总共商品数
    TextView getFloatNumTotalView();

    Activity getCurrentActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * The fragment returns -1 until its cid argument has been read.
     */
    int getCid();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getEmptyBaseLayout();

    LinearLayout getFloatNumLayout();
    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();
    LinearLayout getLoadingLayout();
    Button getErrorReloadButton();

}
