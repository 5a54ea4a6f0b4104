package com.teldezo.shoppingguide.page.index.ddq.presenter;

/**
 * Presenter of one rush-buy round's goods list (IndexDdqListView).
 */
public interface IndexDdqPresenter {

    /**
     * The float button's current number (1 for the first item).
     */
    void setPosition(int position);

    /**
     * Prepares the list for its first load.
     */
    void initData();

    /**
     * Loads the round's goods; 70004 first load, 70001 pull to refresh.
     */
    void loadData(int code);
}
