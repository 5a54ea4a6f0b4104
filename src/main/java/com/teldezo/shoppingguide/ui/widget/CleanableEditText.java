/*
 * Shows a clear icon as the right compound drawable only while the box is focused and holds text.
 * updateClear recomputes the icon on every text change and focus change. onTouchEvent treats the
 * right compound drawable area as the icon and empties the box when a touch lifts there.
 */
package com.teldezo.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dataoke.shoppingguide.app1190353.R;

/**
 * An input box with a clear button at its right end, shown while it has focus and text; tapping
 * the button empties the box.
 */
public class CleanableEditText extends EditText {

    private Drawable clear;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = getResources().getDrawable(R.drawable.search_ic_clear);
        // Bounds must be set by hand because setCompoundDrawables uses the drawable's existing
        // bounds.
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        updateClear();
    }

    private void updateClear() {
        // Skips calls that arrive before the constructor assigns clear.
        if (clear != null) {
            Drawable[] d = getCompoundDrawables();
            // Only the right drawable is switched; the left, top and bottom drawables are kept.
            setCompoundDrawables(d[0], d[1], isFocused() && length() > 0 ? clear : null, d[3]);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClear();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon area runs from the width minus the total right padding, which includes the
        // icon, to the right edge. Example: width 300 and total right padding 48 mean a lift at x
        // 252 or more clears the box. Down and move events still reach EditText.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
