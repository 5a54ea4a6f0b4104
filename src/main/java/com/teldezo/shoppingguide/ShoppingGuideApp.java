package com.teldezo.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for the helpers that take none.
 */
public class ShoppingGuideApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
