package com.teldezo.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldezo.shoppingguide.util.common.DensityUtil;

/**
 * Space between list items, in dp. The type names the list it decorates (for example 10014 rank,
 * 10016 half price, 10018 / 10023 rush buy, 10005 home class); lists laid out in a grid get the
 * space on every side, the others below each item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.space = DensityUtil.dip2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof android.support.v7.widget.GridLayoutManager) {
            outRect.set(space / 2, space / 2, space / 2, space / 2);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }
}
