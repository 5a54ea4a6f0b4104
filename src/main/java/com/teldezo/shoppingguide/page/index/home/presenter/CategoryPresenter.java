/*
 * Steps of one home class page: list, order bar, goods.
 */
package com.teldezo.shoppingguide.page.index.home.presenter;

public interface CategoryPresenter {

    void initList();

    void initOrderView();

    void loadGoods(int code);

    void setCurrentPosition(int position);
}
