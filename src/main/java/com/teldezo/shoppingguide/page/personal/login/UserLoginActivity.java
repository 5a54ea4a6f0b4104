/*
 * Login page: it binds the account and password fields and the login button, and passes the click
 * to a UserLoginPresenterImpl created in initPresenter. The presenter reads the fields back
 * through the UserLoginView getters and closes the page itself on success.
 */
package com.teldezo.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.page.personal.login.presenter.UserLoginPresenter;
import com.teldezo.shoppingguide.page.personal.login.presenter.UserLoginPresenterImpl;
import com.teldezo.shoppingguide.ui.activity.base.BaseActivity;

/**
 * 登录界面
 */
public class UserLoginActivity extends BaseActivity implements UserLoginView {

    EditText editAccount;//账号
    EditText editPassword;//密码

    private UserLoginPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initPresenter() {
        presenter = new UserLoginPresenterImpl(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        editAccount = (EditText) findViewById(R.id.edit_login_account);
        editPassword = (EditText) findViewById(R.id.edit_login_password);
        // The activity is its own click listener, so onClick dispatches by view id.
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                presenter.login();
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }

    @Override
    public Activity getHostActivity() {
        // The page itself serves as the context for toasts and requests and is what the presenter
        // finishes.
        return this;
    }

    @Override
    public EditText getAccountEdit() {
        return editAccount;
    }

    @Override
    public EditText getPasswordEdit() {
        return editPassword;
    }
}
