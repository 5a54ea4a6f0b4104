/*
 * Search bar parts that a presenter reaches through its page: the host activity, the clearable
 * input, the clear control, the keyword text and the right icons.
 */
package com.teldezo.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldezo.shoppingguide.ui.widget.CleanableEditText;

public interface AllSearchView {

    Activity getHostActivity();

    CleanableEditText getSearchEditText();

    LinearLayout getClearLayout();

    TextView getKeywordTextView();

    LinearLayout getRightIconLayout();
}
