/*
 * Settings page with a logout button: a click clears the session through LoginStatusChecker and
 * finishes the page, and the personal page's refresh then compares tokens again.
 */
package com.teldezo.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.ui.activity.base.BaseActivity;
import com.teldezo.shoppingguide.util.common.LoginStatusChecker;

/**
 * 设置: logging out.
 */
public class UserSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The activity is its own click listener, so onClick matches the logout button by id.
        findViewById(R.id.btn_setting_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_setting_logout) {
            LoginStatusChecker.logout(this);
            finish();
        }
    }
}
