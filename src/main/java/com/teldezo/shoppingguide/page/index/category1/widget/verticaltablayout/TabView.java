/*
 * A checkable tab made of one centered 14sp TextView that fills it. setChecked swaps the
 * background and text colors, and isChecked and toggle work from the same flag. The constructor
 * ends with setChecked(false) so each new tab starts in the unchecked colors; this needs title to
 * exist first.
 */
package com.teldezo.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;

/**
 * A text tab of the VerticalTabLayout; checked is selected.
 */
public class TabView extends CheckableTabItem {

    private final TextView title;
    private boolean checked;

    public TabView(Context context, VerticalTabLayout.TabItemData data) {
        super(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(14);
        title.setText(data.title);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Checked gives a white background with theme-colored text; unchecked gives the page
        // background with the title color.
        setBackgroundColor(getResources().getColor(checked ? R.color.color_white : R.color.color_background));
        title.setTextColor(getResources().getColor(checked ? R.color.color_theme : R.color.color_big_title));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
