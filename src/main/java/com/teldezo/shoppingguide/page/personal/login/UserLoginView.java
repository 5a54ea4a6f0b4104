package com.teldezo.shoppingguide.page.personal.login;

import android.app.Activity;
import android.widget.EditText;

/**
 * What the login presenter obtains from its page.
 */
public interface UserLoginView {
    Activity getHostActivity();

    EditText getAccountEdit();

    EditText getPasswordEdit();
}
