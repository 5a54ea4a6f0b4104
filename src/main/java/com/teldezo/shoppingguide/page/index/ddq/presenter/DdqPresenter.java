package com.teldezo.shoppingguide.page.index.ddq.presenter;

/**
 * Presenter of a rush-buy host (IndexDdqHost): loads the rounds into its indicator and pager.
 */
public interface DdqPresenter {

    void loadData();
}
