/*
 * Supplies VerticalTabLayout with tabs built from a list of CategoryLevel1. The tab count is the
 * list's size, and each TabView shows its category's title. Height and weight are left at 0, so
 * the layout's own settings decide them.
 */
package com.teldezo.shoppingguide.page.index.category1.adapter;

import android.content.Context;

import com.teldezo.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.teldezo.shoppingguide.page.index.category1.widget.verticaltablayout.TabProvider;
import com.teldezo.shoppingguide.page.index.category1.widget.verticaltablayout.TabView;
import com.teldezo.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

/**
 * The super category page's tabs: one text tab per level-1 category, of the layout's height.
 */
public class CategoryTabAdapter implements TabProvider {

    private final Context context;
    private final List<CategoryLevel1> categoryLevel1s;

    public CategoryTabAdapter(Context context, List<CategoryLevel1> categoryLevel1s) {
        this.context = context;
        this.categoryLevel1s = categoryLevel1s;
    }

    @Override
    public int getTabCount() {
        return categoryLevel1s.size();
    }

    @Override
    public int getTabWeight(int index) {
        // Weight 0 means the tabs do not share out the strip's spare height.
        return 0;
    }

    @Override
    public VerticalTabLayout.TabItemData getTab(int index) {
        return new VerticalTabLayout.TabItemData(categoryLevel1s.get(index).getTitle());
    }

    @Override
    public TabView getTabView(int index) {
        // Makes a new TabView on each call; VerticalTabLayout calls this once per tab while
        // filling its strip.
        return new TabView(context, getTab(index));
    }

    @Override
    public int getTabHeight(int index) {
        // 0 tells VerticalTabLayout.setTabAdapter to use the height given by setTabHeight instead.
        return 0;
    }
}
