/*
 * One step: load the goods of a 9.9 list page.
 */
package com.teldezo.shoppingguide.page.index.nine.presenter;

public interface NineNewListPresenter {

    void loadGoods(int code);
}
