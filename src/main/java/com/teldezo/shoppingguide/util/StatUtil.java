/*
 * Forwards page views and named events to StatAgent.onEvent: a page view is the page_view event
 * labelled with the page name, and any other event uses its own name as the label.
 */
package com.teldezo.shoppingguide.util;

import android.content.Context;

import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Page views and events, handed to the statistics SDK.
 */
public class StatUtil {

    public static final String EVENT_PAGE_VIEW = "page_view";

    public static void recordPage(Context context, String pageName) {
        StatAgent.onEvent(context, EVENT_PAGE_VIEW, pageName);
    }

    public static void onEvent(Context context, String eventName) {
        StatAgent.onEvent(context, eventName, eventName);
    }
}
