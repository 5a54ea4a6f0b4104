package com.teldezo.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.teldezo.shoppingguide.ui.widget.HackyViewPager;
import com.teldezo.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * Contract for a host of the rush-buy pages. It exposes its pager, indicator, loading layout,
 * error-reload layout, retry button and tab background.
 */
public interface IndexDdqHost {
	FragmentManager getSupportFragmentManager();
	
	HackyViewPager getViewPager();
	
	RecyclerIndicatorView getIndicatorView();
	
	LinearLayout getLoadingLayout();
	
	LinearLayout getErrorReloadLayout();
	
	Button getRetryButton();
	
	RelativeLayout getTabBackLayout();
	
	Activity getActivity();
}
