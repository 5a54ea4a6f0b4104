package com.teldezo.shoppingguide.net;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the query of an API call: the page's own parameters (already encoded with encode) plus
 * the ones every call carries.
 */
public class ParamsUtil {

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, String> buildParams(Map<String, Object> params, Context context) {
        Map<String, String> query = new HashMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            query.put(e.getKey(), String.valueOf(e.getValue()));
        }
        query.put("app_id", encode(context.getPackageName()));
        query.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        return query;
    }
}
