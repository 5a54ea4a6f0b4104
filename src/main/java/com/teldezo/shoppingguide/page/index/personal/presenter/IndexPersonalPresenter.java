/*
 * Declares the actions of the personal tab: setup, loading, refresh, opening pages, sharing and
 * the two version updates.
 */
package com.teldezo.shoppingguide.page.index.personal.presenter;

public interface IndexPersonalPresenter {

    void init();

    void loadData();

    void refresh();

    void toPersonalPage(int code);

    void toTradePage(int code);

    void share();

    void updateOldVersion();

    void updateProVersion();
}
