/*
 * Stand-in for the AdvancedWebView library (not served by any registry): a plain WebView, whose
 * own members (loading, onResume / onPause, clients) are all the app calls.
 */
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
