/*
 * The views SnapUpNewActivity exposes to SnapUpPresenterImpl, which it constructs with itself: the
 * activity, its pager and tab strip.
 */
package com.teldezo.shoppingguide.page.rank;

import com.teldezo.shoppingguide.ui.activity.base.BaseActivity;
import com.teldezo.shoppingguide.ui.widget.HackyViewPager;
import com.teldezo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface SnapUpView {
    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();
    CustomTabLayout getTabLayout();

}
