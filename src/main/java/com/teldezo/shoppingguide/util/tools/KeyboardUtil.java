package com.teldezo.shoppingguide.util.tools;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.teldezo.shoppingguide.ShoppingGuideApp;

public class KeyboardUtil {

    /**
     * Hides the soft keyboard of the view's window (flags as InputMethodManager takes them).
     */
    public static void hideKeyboard(View view, int flags) {
        InputMethodManager imm = (InputMethodManager) ShoppingGuideApp.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }
}
