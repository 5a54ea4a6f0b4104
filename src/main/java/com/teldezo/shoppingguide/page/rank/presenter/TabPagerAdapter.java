package com.teldezo.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.teldezo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a tab strip over a pager: one fragment and one tab title each.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addPage(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * Shows the pages in the pager and their titles in the tab strip.
     */
    public void show(ViewPager pager, CustomTabLayout tabLayout) {
        pager.setAdapter(this);
        tabLayout.setViewPager(pager);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
