package com.teldezo.shoppingguide.page.mrbj.presenter;

/**
 * One half-price list: the goods of a round.
 */
public interface HalfFareGoodsListPresenter {

    void initAdapter();

    /**
     * 70004 first load (shows loading), 70001 pull to refresh.
     */
    void loadGoodsList(int code);

    void updateCurrentPosition(int position);
}
