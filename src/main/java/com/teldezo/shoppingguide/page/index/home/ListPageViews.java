/*
 * Defines what a goods-list page must expose to the code that drives it: the host Activity, the
 * recycler list with its grid layout manager and swipe-to-load container, a keyword, the floating
 * counter and back-to-top buttons, the error-reload and loading layouts, an order-by view, a
 * reload button and a cut-line view. All members are getters, so any state stays in the
 * implementing page.
 */
package com.teldezo.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.teldezo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.teldezo.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface ListPageViews {
//    宿主Activity
    Activity getHostActivity();

//    RecyclerView
    BetterRecyclerView getRecyclerView();

    String getKeyword();

//    SwipeToLoadLayout
    SwipeToLoadLayout getSwipeLayout();

//    获得GridLayoutManager
    GridLayoutManager getGridLayoutManager();

    /**
     * The floating group is returned as its container, the counter layout with its current and
     * total texts, and the back-to-top layout, so callers can show or hide each part separately.
     */
    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderByView();

    Button getReloadButton();

    View getCutLine();
}
