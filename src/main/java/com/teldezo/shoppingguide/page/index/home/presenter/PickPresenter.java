/*
 * Steps of the pick page: load its list, pass on positions.
 */
package com.teldezo.shoppingguide.page.index.home.presenter;

public interface PickPresenter {

    void loadList();

    void setCurrentPosition(int position);
}
