package com.teldezo.shoppingguide.page.mrbj.presenter;

/**
 * Half-price page: loads the rounds and fills the tabs and pager with one list each.
 */
public interface HalfFareActivityPresenter {

    void loadData();
}
