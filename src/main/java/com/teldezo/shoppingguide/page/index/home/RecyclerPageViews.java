/*
 * Defines what a recycler-based page must expose to the code that drives it: the host Activity,
 * the list with its grid layout manager and swipe container, the floating counter and back-to-top
 * views, and an empty-state view.
 */
package com.teldezo.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerPageViews {

    //宿主Activity
    Activity getHostActivity();

    //RecyclerView
    RecyclerView getRecyclerView();

    //    SwipeToLoadLayout
    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTopLayout();

    View getEmptyView();

    /**
     * The only action in this interface; every other member is a getter.
     */
    void reload();

    GridLayoutManager getGridLayoutManager();
}
