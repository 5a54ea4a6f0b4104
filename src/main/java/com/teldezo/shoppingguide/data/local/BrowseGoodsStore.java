/*
 * Keeps the footprint as one Gson JSON array under a single key in a private preferences file. add
 * reads the whole list through list, edits it in memory and writes the whole array back.
 */
package com.teldezo.shoppingguide.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldezo.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The goods the user has looked at (the footprint), newest first, kept in the app's preferences.
 */
public class BrowseGoodsStore {

    private static final String PREFS = "browse_goods";
    private static final String KEY_GOODS = "goods";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Puts the goods first; an earlier visit of the same goods is dropped.
     */
    public static void add(Context context, NormGoodsBean goods) {
        // Reading the stored list first means every add rewrites the full array; with nothing
        // stored yet it starts from an empty list.
        List<NormGoodsBean> list = list(context);
        for (Iterator<NormGoodsBean> it = list.iterator(); it.hasNext(); ) {
            // TextUtils.equals accepts nulls, so goods with a null id also replace an earlier
            // null-id entry. For example, stored [B, A] plus A gives [A, B].
            if (TextUtils.equals(it.next().getId(), goods.getId())) {
                it.remove();
            }
        }
        list.add(0, goods);
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new JSON, so a list call made right after sees it.
        prefs(context).edit().putString(KEY_GOODS, new Gson().toJson(list)).apply();
    }

    public static List<NormGoodsBean> list(Context context) {
        String json = prefs(context).getString(KEY_GOODS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<NormGoodsBean>>() {
        }.getType());
    }
}
