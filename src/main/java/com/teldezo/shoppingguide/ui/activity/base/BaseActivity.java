package com.teldezo.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of every page activity. onCreate sets the layout, binds the views and creates the
 * presenter; the views are initialised in onPostCreate, so a subclass may still look up or bind
 * views after super.onCreate.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * The intent that started the page.
     */
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        initBefore();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initPresenter();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initViews(savedInstanceState);
        initAfter();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initViews(Bundle savedInstanceState);

    /**
     * Runs before the layout is set.
     */
    protected void initBefore() {
    }

    /**
     * Runs after initViews.
     */
    protected void initAfter() {
    }

    @Override
    public void onClick(View v) {
    }
}
