package com.teldezo.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the screen's density.
 */
public class DensityUtil {

    public static int dip2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
