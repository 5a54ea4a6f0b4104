/*
 * Holds one LinearLayout of TextView tabs inside the scroll view, plus a selected index.
 * setViewPager listens for page changes and builds the tabs; notifyDataSetChanged rebuilds them
 * from the pager's adapter, and updateTabs restyles every tab from the index. A page change
 * updates the index, restyles the tabs and smooth-scrolls; a tap only sets the pager's item, and
 * the page listener does the rest. notifyDataSetChanged reads the pager, so setViewPager has to be
 * called first.
 */
package com.teldezo.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.util.common.DensityUtil;

/**
 * A scrolling strip of text tabs bound to a ViewPager: one tab per page, titled by the pager
 * adapter's page titles. Tapping a tab shows its page, paging selects its tab; the selected tab
 * gets the selected text size and colour and is scrolled into view, scrollOffset pixels from the
 * left.
 */
public class CustomTabLayout extends HorizontalScrollView {

    /**
     * Sole child of the scroll view and as wide as its tabs, so the strip scrolls when the tabs
     * overflow.
     */
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private float textSize = 14f;
    private float selectedTextSize = 14f;
    /**
     * Pixels left free to the left of the selected tab after a scroll; read only on later page
     * changes.
     */
    private int scrollOffset;
    private int selected;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Text sizes in sp of the other tabs and of the selected one.
     */
    public void setTabTextSize(float textSize, float selectedTextSize) {
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
        // Restyles the tabs already built; tabs built later pick up the sizes in
        // notifyDataSetChanged.
        updateTabs();
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                updateTabs();
                scrollToTab(position);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter yields no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // 12 dp of padding on each side; the height follows the strip.
            int pad = DensityUtil.dip2px(12);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Reads the selection back from the pager so that the rebuilt strip highlights the page
        // shown; no scroll happens here.
        selected = viewPager.getCurrentItem();
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Tabs are matched by child index, which equals the page position because one tab is
            // added per page, in order.
            boolean isSelected = i == selected;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? selectedTextSize : textSize);
            tab.setTextColor(getResources().getColor(isSelected ? R.color.color_theme : R.color.color_big_title));
            tab.setSelected(isSelected);
        }
    }

    private void scrollToTab(int position) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Example: a tab whose left edge is at 300 px, with an offset of 100, scrolls to 200;
            // a tab nearer the start than the offset clamps to 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - scrollOffset), 0);
        }
    }
}
