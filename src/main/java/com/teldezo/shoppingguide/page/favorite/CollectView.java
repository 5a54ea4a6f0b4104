/*
 * Lets CollectPresenterImpl drive the favourites page through getters for its views, so the
 * presenter keeps no view references of its own. The presenter checks getSwipeToLoadLayout for
 * null to tell whether the page is still bound.
 */
package com.teldezo.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * What the favourites presenter obtains from its page. The getters return null once the views are
 * unbound.
 */
public interface CollectView {
    /**
     * Serves as the context for the layout manager, the login check, the token lookup and starting
     * the login screen.
     */
    Activity getHostActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerGoodsList();

    Button getErrorReloadButton();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessage();

    TextView getCollectManageText();

    LinearLayout getCollectManageLayout();

    LinearLayout getInvalidBaseLayout();

    /**
     * Must contain a view with id btn_to_login, which the presenter's init looks up inside it.
     */
    LinearLayout getNotLoginLayout();

    LinearLayout getInvalidCheckboxLayout();

    CheckBox getCheckboxCollectInvalid();

    TextView getInvalidRemind();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCbxLayout();

    CheckBox getCheckboxCollectAll();

    TextView getCollectAllRemind();

    TextView getAllBracket1();

    /**
     * Set to the count of all favourites after each answer, while getInvalidNum gets the count of
     * those whose coupon has ended.
     */
    TextView getAllNum();

    TextView getAllBracket2();

    LinearLayout getCollectDelete();

    TextView getInvalidBracket1();

    TextView getInvalidNum();

    TextView getInvalidBracket2();
}
