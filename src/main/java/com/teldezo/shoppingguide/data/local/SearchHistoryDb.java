/*
 * Stores searched words in a SQLite table where name is UNIQUE. add replaces any row with the same
 * name and list reads rows by descending rowid, and together these keep the latest search first.
 */
package com.teldezo.shoppingguide.data.local;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.teldezo.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history: one row a word, the latest search first.
 */
public class SearchHistoryDb extends SQLiteOpenHelper {

    public SearchHistoryDb(Context context) {
        super(context, "search_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE name column is the conflict that lets INSERT OR REPLACE in add drop the old
        // row of a repeated word.
        db.execSQL("CREATE TABLE search_history (name TEXT UNIQUE, describe TEXT, type INTEGER, assign INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Records the word; a word searched again moves to the front.
     */
    public void add(Goods_Search_Hot_New word) {
        // REPLACE deletes the conflicting row and inserts a new one with a fresh rowid, normally
        // above every existing one, so list returns it first. For example, history [b, a] becomes
        // [a, b] when a is searched again.
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO search_history (name, describe, type, assign) VALUES (?, ?, ?, ?)",
                new Object[]{word.getName(), word.getDescribe(), word.getType(), word.getAssign()});
    }

    public List<Goods_Search_Hot_New> list() {
        List<Goods_Search_Hot_New> words = new ArrayList<>();
        // The column order here matches the getString/getInt indexes 0 to 3 read below.
        Cursor c = getReadableDatabase().rawQuery("SELECT name, describe, type, assign FROM search_history ORDER BY rowid DESC", null);
        try {
            while (c.moveToNext()) {
                Goods_Search_Hot_New word = new Goods_Search_Hot_New();
                word.setName(c.getString(0));
                word.setDescribe(c.getString(1));
                word.setType(c.getInt(2));
                word.setAssign(c.getInt(3));
                words.add(word);
            }
        } finally {
            // Closing the cursor in finally releases it even if building a word throws.
            c.close();
        }
        return words;
    }

    public void clear() {
        getWritableDatabase().execSQL("DELETE FROM search_history");
    }
}
