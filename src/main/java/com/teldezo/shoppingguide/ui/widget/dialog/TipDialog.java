package com.teldezo.shoppingguide.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A tip: a message with a positive and a negative button, built by TipDialogBuilder.
 */
public class TipDialog {

    public static class TipDialogBuilder extends AlertDialog.Builder {

        public TipDialogBuilder(Context context) {
            super(context);
        }
    }
}
