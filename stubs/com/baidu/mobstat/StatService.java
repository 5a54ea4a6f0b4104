/*
 * Stand-in for the Baidu statistics SDK (not served by any registry): page starts and ends are
 * written to the device log.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {


    private static synchronized void record(String line) {
        Log.i("StatService", line);
    }

    public static void onPageStart(Context context, String page) {
        record("start " + page);
    }

    public static void onPageEnd(Context context, String page) {
        record("end " + page);
    }
}
