/*
 * Shows one level-1 category's items in a three-column grid. newInstance stores the
 * CategoryLevel2Base in the arguments, and inflateView makes a bare RecyclerView the root.
 * initView reads the base back, sets a GridLayoutManager whose span lookup makes single-column
 * cells or full rows, and hands the item list to CategoryLevel2Adapter. Nothing is loaded here;
 * every item arrives with the arguments.
 */
package com.teldezo.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.teldezo.shoppingguide.page.index.category1.adapter.CategoryLevel2Adapter;
import com.teldezo.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.teldezo.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * One page of the super category pager: its category's items, the title and banner across the
 * width and the sub-class cells three to a row.
 */
public class CategoryLevel2Fragment extends BaseFragment {

    private static final int SPAN_COUNT = 3;

    /**
     * Arguments survive fragment recreation, so the pager can rebuild the page from the Bundle
     * alone.
     */
    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base categoryLevel2Base) {
        Bundle args = new Bundle();
        args.putSerializable("category", categoryLevel2Base);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new RecyclerView(inflater.getContext());
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        final CategoryLevel2Base base = (CategoryLevel2Base) getArguments().getSerializable("category");
        GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 1 cells take one of three spans and every other type takes the whole row.
                // For a title, a banner and four cells, the rows are: title, banner, three cells,
                // then one cell alone.
                return base.getCategoryLevel2().get(position).getItem_type() == 1 ? 1 : SPAN_COUNT;
            }
        });
        // The cast holds only because inflateView set rootView to a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new CategoryLevel2Adapter(hostActivity, base.getCategoryLevel2()));
    }
}
