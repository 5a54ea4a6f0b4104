/*
 * Keeps one token in a private preferences file opened through the application context; being
 * logged in means a token is present, logout removes it, and writes are applied asynchronously.
 */
package com.teldezo.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's session: the token the login route gave, kept in the app's preferences.
 */
public class LoginStatusChecker {

    private static final String PREFS = "user_session";
    private static final String KEY_TOKEN = "token";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        // Saving a null token removes the key, so that user then reads as logged out.
        return getToken(context) != null;
    }

    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    public static void saveToken(Context context, String token) {
        prefs(context).edit().putString(KEY_TOKEN, token).apply();
    }

    public static void logout(Context context) {
        prefs(context).edit().remove(KEY_TOKEN).apply();
    }
}
