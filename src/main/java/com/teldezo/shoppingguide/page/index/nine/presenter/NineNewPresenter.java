/*
 * Loads the 9.9 page; refreshData loads it again.
 */
package com.teldezo.shoppingguide.page.index.nine.presenter;

public interface NineNewPresenter {

    void loadData(int code);

    void refreshData();
}
