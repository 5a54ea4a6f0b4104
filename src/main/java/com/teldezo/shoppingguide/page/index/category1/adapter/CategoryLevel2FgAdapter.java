/*
 * Feeds the vertical category pager: each position gets a fresh CategoryLevel2Fragment built from
 * the matching CategoryLevel2Base, and setData swaps in a whole new list. As a state pager
 * adapter, it destroys pages that move out of reach and rebuilds them through getItem when they
 * come back.
 */
package com.teldezo.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.teldezo.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.teldezo.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * The super category pager: one CategoryLevel2Fragment per level-1 category.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {

    private List<CategoryLevel2Base> categoryLevel2s;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> categoryLevel2s) {
        super(fm);
        this.categoryLevel2s = categoryLevel2s;
    }

    public void setData(List<CategoryLevel2Base> categoryLevel2s) {
        this.categoryLevel2s = categoryLevel2s;
        // Tells the pager the data changed; getCount and getItem then read the new list.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(categoryLevel2s.get(position));
    }

    @Override
    public int getCount() {
        return categoryLevel2s.size();
    }
}
