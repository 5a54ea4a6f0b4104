/*
 * Exposes the views and state that a goods-list presenter drives for one half-fare round. These
 * are the recycler with its layout manager, the pull-to-refresh container, the loading, error and
 * empty panels, and the floating position counter and back-to-top button. getRushBuyRound supplies
 * the round whose goods the list shows.
 */
package com.teldezo.shoppingguide.page.halffare;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.teldezo.shoppingguide.model.RushBuyRoundBean;
import com.teldezo.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface HalfFareGoodsListView {
    Activity getHostActivity();
    BetterRecyclerView getRecyclerView();
    RushBuyRoundBean getRushBuyRound();
    SwipeToLoadLayout getSwipeToLoadLayout();
    RelativeLayout getFloatBtnLayout();
    LinearLayout getFloatBtnNumLayout();
    TextView getFloatBtnNumCurrent();
    LinearLayoutManager getLayoutManager();
    LinearLayout getErrorReloadLayout();
    LinearLayout getFloatBtnToTopLayout();
    RelativeLayout getEmptyLayout();
    TextView getFloatBtnNumTotal();
    Button getBtnErrorReload();
    LinearLayout getLoadingLayout();
}
