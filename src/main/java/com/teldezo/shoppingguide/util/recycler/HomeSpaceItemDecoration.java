/*
 * Sets each item's offsets from its grid layout params: an item spanning more than one column gets
 * none, a single-span item gets half the space on its inner side plus the full space below, and
 * outside a grid an item gets space below only.
 */
package com.teldezo.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldezo.shoppingguide.util.common.DensityUtil;

/**
 * Space for the home pick grid: an item that spans the whole row gets none, the two columns
 * share the space between them.
 */
public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Spacing in pixels, converted once from dp.
     */
    private final int space;

    public HomeSpaceItemDecoration(Context context, int spaceDp) {
        this.space = DensityUtil.dip2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (lp instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams glp = (GridLayoutManager.LayoutParams) lp;
            if (glp.getSpanSize() > 1) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            boolean left = glp.getSpanIndex() == 0;
            // Example with a space of 10: span index 0 gets left 0, right 5 and bottom 10, and any
            // other index gets left 5 and right 0, so the two columns sit 10 apart.
            outRect.set(left ? 0 : space / 2, 0, left ? space / 2 : 0, space);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }
}
