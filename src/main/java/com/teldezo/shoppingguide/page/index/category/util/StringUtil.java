package com.teldezo.shoppingguide.page.index.category.util;

public class StringUtil {

    /**
     * Null, empty and the text "null" count as empty.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }
}
