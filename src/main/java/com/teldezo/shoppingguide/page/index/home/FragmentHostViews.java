/*
 * Exposes the home screen's views, its host Activity and its child FragmentManager through
 * getters, so code can work with them without the concrete fragment class; IndexHomeFragment
 * implements it.
 */
package com.teldezo.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldezo.shoppingguide.ui.widget.DragFloatView;
import com.teldezo.shoppingguide.ui.widget.HackyViewPager;
import com.teldezo.shoppingguide.ui.widget.MyGridView;
import com.teldezo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface FragmentHostViews {

    MyGridView getGridTodayDeploy();

    TextView getTvTitleSearchDesc();

    ImageView getImgFloatContent();

    DragFloatView getDragFloatView();

    View getViewCutLineIndicator();

//    fragment的宿主Activity
    Activity getHostActivity();

    /**
     * In IndexHomeFragment this returns getChildFragmentManager(), which manages the fragments
     * nested inside this one rather than the Activity's fragments.
     */
    FragmentManager getChildManager();

//    ViewPager
    HackyViewPager getViewPager();

//    CustomTabLayout
    CustomTabLayout getCustomTabLayout();

//    网络错误提示
    LinearLayout getLinearErrorReload();

    LinearLayout getLinearFloatClose();

}
