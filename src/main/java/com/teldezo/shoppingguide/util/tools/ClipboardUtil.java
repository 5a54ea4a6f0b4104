/*
 * Reads the clipboard through the application context, so no caller has to supply a Context.
 */
package com.teldezo.shoppingguide.util.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.teldezo.shoppingguide.ShoppingGuideApp;

public class ClipboardUtil {

    /**
     * The text on the clipboard, or null when it holds none.
     */
    public static String getClipboardText() {
        Context context = ShoppingGuideApp.getContext();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        // An empty clipboard gives null; only the first item is read, and coerceToText turns a
        // non-text item such as a URI or an intent into text.
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }
}
