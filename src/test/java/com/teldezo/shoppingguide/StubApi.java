package com.teldezo.shoppingguide;

import android.os.Looper;

import com.teldezo.shoppingguide.net.ApiClient;

import java.io.File;
import java.util.concurrent.Callable;

import stubserver.StubApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: one stub API server for the whole test run, with ApiClient pointed at it, and a
 * wait that runs the main looper until the answer of a background request has been shown.
 */
public final class StubApi {

    private static String url;

    private StubApi() {
    }

    /** Points ApiClient at the stub server, started on first use. */
    public static synchronized String start() throws Exception {
        if (url == null) {
            int port = new StubApiServer(new File("stubs/stubserver/seed")).start(0);
            url = "http://127.0.0.1:" + port + "/";
        }
        System.setProperty(ApiClient.BASE_URL_PROPERTY, url);
        return url;
    }

    /** Points ApiClient at a port where nothing listens. */
    public static void down() {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:9/");
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }
}
