package com.teldezo.shoppingguide.page.personal.login.presenter;

/**
 * Logs the user in with the page's account and password.
 */
public interface UserLoginPresenter {

    void login();
}
