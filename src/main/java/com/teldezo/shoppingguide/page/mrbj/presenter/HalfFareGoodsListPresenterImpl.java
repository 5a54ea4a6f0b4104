/*
 * Loads the goods of one half-price round into a list by handing a route and the round's encoded
 * id to GoodsListHelper, which owns the list, its loading, error and empty layouts and the
 * floating position button. initAdapter has to run before loadGoodsList, because loadGoodsList
 * calls the helper that initAdapter creates.
 */
package com.teldezo.shoppingguide.page.mrbj.presenter;

import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.halffare.HalfFareGoodsListView;
import com.teldezo.shoppingguide.util.recycler.GoodsListHelper;

import java.util.HashMap;
import java.util.Map;

public class HalfFareGoodsListPresenterImpl implements HalfFareGoodsListPresenter {

    private final HalfFareGoodsListView view;
    private GoodsListHelper helper;

    public HalfFareGoodsListPresenterImpl(HalfFareGoodsListView view) {
        this.view = view;
    }

    @Override
    public void initAdapter() {
        helper = new GoodsListHelper(view.getRecyclerView(), view.getLoadingLayout(), view.getErrorReloadLayout(),
                view.getBtnErrorReload(), view.getEmptyLayout())
                .setFloatButton(view.getFloatBtnLayout(), view.getFloatBtnNumLayout(), view.getFloatBtnNumCurrent(),
                        view.getFloatBtnNumTotal(), view.getFloatBtnToTopLayout());
    }

    @Override
    public void loadGoodsList(int code) {
        Map<String, Object> param = new HashMap<>();
        param.put("r", ParamsUtil.encode("half/goods"));
        param.put("round", ParamsUtil.encode(view.getRushBuyRound().getRound()));
        // Code 70004 passes true, and any other code passes false.
        helper.load(param, code == 70004, view.getSwipeToLoadLayout());
    }

    /**
     * Called before initAdapter on the first load; the list's numbers start with its goods then.
     */
    @Override
    public void updateCurrentPosition(int position) {
        // Before initAdapter the helper is null, so an early call does nothing.
        if (helper != null) {
            helper.setCurrentPosition(position);
        }
    }
}
