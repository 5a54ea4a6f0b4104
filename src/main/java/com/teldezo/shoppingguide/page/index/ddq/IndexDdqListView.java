package com.teldezo.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.teldezo.shoppingguide.model.RushBuyRoundBean;
import com.teldezo.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * What the list presenter reads from its page. In IndexDdqNewListFragment, the float-button,
 * coordinator and app bar getters return views common to all pages, while the rest belong to one
 * page.
 */
public interface IndexDdqListView {
	
	Activity getActivity();
	
	BetterRecyclerView getRecyclerView();
	
	RushBuyRoundBean getRushBuyRound();
	
	SwipeToLoadLayout getSwipeLayout();
	
	LinearLayoutManager getLayoutManager();
	
	RelativeLayout getEmptyBaseView();
	
	RelativeLayout getFloatBtnLayout();
	
	LinearLayout getFloatBtnNumLayout();
	
	LinearLayout getFloatBtnToTopLayout();
	
	CoordinatorLayout getCoordinatorLayout();
	
	AppBarLayout getAppBarLayout();
	
	LinearLayout getErrorReloadLayout();
	
	LinearLayout getLoadingLayout();
	
	Button getErrorReloadButton();
}
