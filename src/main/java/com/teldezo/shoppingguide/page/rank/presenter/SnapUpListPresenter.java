package com.teldezo.shoppingguide.page.rank.presenter;

/**
 * One rank list: the goods of a category, best sellers first.
 */
public interface SnapUpListPresenter {

    void init();

    /**
     * 70004 first load (shows loading), 70001 refresh.
     */
    void requestData(int code);

    void setCurrentPosition(int position);
}
