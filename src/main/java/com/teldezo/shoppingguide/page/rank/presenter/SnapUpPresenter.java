package com.teldezo.shoppingguide.page.rank.presenter;

/**
 * Rank page: loads the rank categories and fills the tabs and pager with one list each.
 */
public interface SnapUpPresenter {

    void init();
}
