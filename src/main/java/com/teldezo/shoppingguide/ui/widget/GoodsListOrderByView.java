/*
 * Builds one equally wide text tab per entry of an order-titles array and keeps the selected tab's
 * index in order. Tapping another tab moves the selected state from the old tab to the new one,
 * stores the new index and passes it to the listener. Tapping the current tab does nothing.
 */
package com.teldezo.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;

/**
 * The order bar over a goods list: one tab per order (0 default, 1 sales, 2 price). Tapping
 * another tab selects it and tells the listener, which asks for the goods in that order.
 */
public class GoodsListOrderByView extends LinearLayout implements View.OnClickListener {

    /**
     * Index of the selected tab; it starts at 0 to match the tab the constructor selects.
     */
    private int order;
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (String title : getResources().getStringArray(R.array.home_order_titles)) {
            TextView tab = new TextView(context);
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColorStateList(R.color.home_tab_text));
            tab.setOnClickListener(this);
            // Width 0 with weight 1 splits the row evenly; three tabs each get a third.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Needs at least one title in the array, since child 0 is selected here.
        getChildAt(0).setSelected(true);
    }

    public int getOrder() {
        return order;
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int index = indexOfChild(v);
        // A tap on the selected tab changes nothing and does not call the listener.
        if (index == order) {
            return;
        }
        // The old tab is deselected using the stored index before order takes the new one.
        getChildAt(order).setSelected(false);
        v.setSelected(true);
        order = index;
        if (listener != null) {
            listener.onOrderChange(order);
        }
    }

    public interface OnOrderChangeListener {
        void onOrderChange(int order);
    }
}
