/*
 * Views and host of the 9.9 page: the navigation list, the tab strip and pager, the loading and
 * error layouts, the reload button and the swipe layout. getChildFragmentManager supplies the
 * pager adapter's manager. NineNewPresenterImpl uses every member except getIndicatorBase.
 */
package com.teldezo.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.teldezo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexNineNewView {

    Activity getActivity();

    FragmentManager getChildFragmentManager();

    RecyclerView getNavigationRecyclerView();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    LinearLayout getErrorReloadLayout();

    SwipeToLoadLayout getSwipeToLoadLayout();

    FrameLayout getIndicatorBase();

    LinearLayout getLoadingLayout();

    Button getBtnErrorReload();
}
