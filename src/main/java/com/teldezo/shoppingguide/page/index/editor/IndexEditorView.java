/*
 * Contract through which the presenter reaches the host activity and the fragment's web view,
 * swipe layout, progress bar, reload button and error panel without depending on
 * IndexEditorSayFragment itself.
 */
package com.teldezo.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface IndexEditorView {
    LinearLayout getLinearErrorReload();

    Activity getHostActivity();

    /**
     * Implementations may return null once their views are unbound.
     */
    SwipeToLoadLayout getSwipeLayout();

    AdvancedWebView getWebView();

    ProgressBar getProgressBar();

    Button getReloadButton();


}
