package com.teldezo.shoppingguide.page.favorite.presenter;

/**
 * The logged-in user's favourites: the list, and the manage mode that deletes some of them.
 */
public interface CollectPresenter {

    void init();

    /**
     * 70002 first load (shows loading), 70001 refresh.
     */
    void load(int code);
}
