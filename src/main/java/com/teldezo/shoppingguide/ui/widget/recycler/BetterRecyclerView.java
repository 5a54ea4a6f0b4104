/*
 * Decides per touch event whether this list takes a drag: the down point is stored, and each move
 * is measured against it, so a wide and mostly horizontal drag is not intercepted here.
 */
package com.teldezo.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A RecyclerView that leaves mostly horizontal drags to an enclosing ViewPager.
 */
public class BetterRecyclerView extends RecyclerView {

    private final int touchSlop;
    /**
     * Where the current gesture went down; every later move is measured from this point.
     */
    private float downX;
    private float downY;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(e.getX() - downX);
            float dy = Math.abs(e.getY() - downY);
            // Example with a slop of 8: dx 20 and dy 5 returns false without calling
            // RecyclerView's own check, while dx 20 and dy 30 goes to RecyclerView.
            if (dx > touchSlop && dx > dy) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
