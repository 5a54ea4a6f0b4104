/*
 * Declares the views and activity that a presenter uses to drive the half-fare screen: tab strip,
 * pager, loading panel and tab background.
 */
package com.teldezo.shoppingguide.page.halffare;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.teldezo.shoppingguide.ui.activity.base.BaseActivity;
import com.teldezo.shoppingguide.ui.widget.HackyViewPager;
import com.teldezo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface HalfFareActivityView {

    BaseActivity getBaseActivity();
    CustomTabLayout getTabLayout();
    HackyViewPager getViewPager();
    LinearLayout getLoadingLayout();
    RelativeLayout getTabBackLayout();

}
