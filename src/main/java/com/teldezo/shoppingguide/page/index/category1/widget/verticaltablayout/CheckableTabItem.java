/*
 * Abstract FrameLayout for tab items that can be checked; concrete subclasses must implement the
 * Checkable methods, since none are defined here.
 */
package com.teldezo.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 可选择的Item
 *
 */
public abstract class CheckableTabItem extends FrameLayout implements Checkable {
    public CheckableTabItem( Context context ) {
        super( context );
    }
}
