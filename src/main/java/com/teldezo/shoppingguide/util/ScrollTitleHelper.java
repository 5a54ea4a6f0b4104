package com.teldezo.shoppingguide.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.util.common.DensityUtil;

/**
 * Fades a page's title bar in as its content scrolls: transparent at the top, the theme colour
 * once the content has scrolled by FADE_DP.
 */
public class ScrollTitleHelper {

    private static final int FADE_DP = 120;

    public static void changeTitle(Context context, int t, int oldt, View title) {
        int alpha = Math.max(0, Math.min(255, t * 255 / DensityUtil.dip2px(FADE_DP)));
        title.setBackgroundColor(ColorUtils.setAlphaComponent(
                ContextCompat.getColor(context, R.color.color_theme), alpha));
    }
}
