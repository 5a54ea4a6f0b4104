/*
 * Stand-in for the statistics SDK's agent (not served by any registry): page starts, ends and
 * events are written to the device log.
 */
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class StatAgent {

    private static final List<String> openPages = new ArrayList<>();

    private static synchronized void record(String line) {
        Log.i("StatAgent", line);
    }

    public static synchronized void onPageStart(String page) {
        openPages.add(page);
        record("start " + page);
    }

    /**
     * Ends the page started last.
     */
    public static synchronized void onPageEnd() {
        if (!openPages.isEmpty()) {
            record("end " + openPages.remove(openPages.size() - 1));
        }
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("event " + eventId + " " + label);
    }
}
