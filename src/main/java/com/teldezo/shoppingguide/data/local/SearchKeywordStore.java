/*
 * Reads and writes one string in a private preferences file through the application context, so
 * ShoppingGuideApp.onCreate must have run before any call.
 */
package com.teldezo.shoppingguide.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldezo.shoppingguide.ShoppingGuideApp;

/**
 * The last keyword the super search offered from the clipboard, kept across starts.
 */
public class SearchKeywordStore {

    private static final String KEY_LAST = "last_keyword";

    private static SharedPreferences prefs() {
        return ShoppingGuideApp.getContext().getSharedPreferences("search_keyword", Context.MODE_PRIVATE);
    }

    public static String getLastKeyword() {
        // An empty string means no keyword has been saved yet.
        return prefs().getString(KEY_LAST, "");
    }

    public static void saveLastKeyword(String keyword) {
        prefs().edit().putString(KEY_LAST, keyword).apply();
    }
}
