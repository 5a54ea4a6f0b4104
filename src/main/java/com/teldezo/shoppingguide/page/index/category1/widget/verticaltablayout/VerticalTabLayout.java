/*
 * Builds a column of TabViews inside a ScrollView and keeps one of them checked. setTabAdapter
 * fills the strip from a TabProvider and checks the first tab. Taps and setTabSelected go through
 * check and then notify the listeners, and check scrolls the chosen tab toward the middle.
 * selected holds the checked index and is shared by these methods, so the strip and that index
 * change together.
 */
package com.teldezo.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical, scrolling strip of tabs, made by a TabProvider. Tapping a tab selects it; the
 * listeners hear of every selection, the tapped ones and those made by setTabSelected.
 */
public class VerticalTabLayout extends ScrollView {

    /**
     * The single child a ScrollView allows; the tabs sit in it in provider order.
     */
    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Stays 0 until setTabHeight is called. It is read only while setTabAdapter adds tabs, so it
     * must be set before that call.
     */
    private int tabHeight;
    /**
     * -1 means no tab is checked.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The height of a tab whose provider gives none.
     */
    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    /**
     * Replaces the tabs with the provider's and selects the first.
     */
    public void setTabAdapter(TabProvider provider) {
        tabStrip.removeAllViews();
        // Reset before check(0), so check does not try to uncheck a view that was just removed.
        selected = -1;
        for (int i = 0; i < provider.getTabCount(); i++) {
            final int position = i;
            int height = provider.getTabHeight(i);
            TabView tab = provider.getTabView(i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            // A provider height above 0 wins. For example, a provider height of 0 with
            // setTabHeight(120) gives a 120-pixel tab.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    height > 0 ? height : tabHeight, provider.getTabWeight(i)));
        }
        if (tabStrip.getChildCount() > 0) {
            // The first tab is checked through check directly, so no listener hears of this
            // selection.
            check(0);
        }
    }

    public void setTabSelected(int position) {
        TabView tab = (TabView) tabStrip.getChildAt(position);
        // Tapping the checked tab only reports a reselection; nothing is rechecked or scrolled.
        if (position == selected) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabReselected(tab, position);
            }
            return;
        }
        check(position);
        for (OnTabSelectedListener listener : listeners) {
            listener.onTabSelected(tab, position);
        }
    }

    private void check(int position) {
        if (selected >= 0) {
            ((TabView) tabStrip.getChildAt(selected)).setChecked(false);
        }
        final TabView tab = (TabView) tabStrip.getChildAt(position);
        tab.setChecked(true);
        selected = position;
        // Brings the tab to the middle once the strip is laid out.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
            }
        });
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public interface OnTabSelectedListener {

        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    /**
     * What a tab shows.
     */
    public static class TabItemData {

        final String title;

        public TabItemData(String title) {
            this.title = title;
        }
    }
}
