/*
 * Loads one rank category's goods through GoodsListHelper, which owns the list, its loading, error
 * and empty layouts and the floating position button. init has to run before requestData, because
 * requestData calls the helper that init creates.
 */
package com.teldezo.shoppingguide.page.rank.presenter;

import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.rank.SnapUpListView;
import com.teldezo.shoppingguide.util.recycler.GoodsListHelper;

import java.util.HashMap;
import java.util.Map;

public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    private final SnapUpListView view;
    private GoodsListHelper helper;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        helper = new GoodsListHelper(view.getRecyclerView(), view.getLoadingLayout(), view.getErrorReloadLayout(),
                view.getErrorReloadButton(), view.getEmptyBaseLayout())
                .setFloatButton(view.getFloatBtnLayout(), view.getFloatNumLayout(), view.getFloatNumCurrentView(),
                        view.getFloatNumTotalView(), view.getFloatToTopLayout());
    }

    @Override
    public void requestData(int code) {
        Map<String, Object> param = new HashMap<>();
        param.put("r", ParamsUtil.encode("rank/goods"));
        // The category id is put in as it is, unlike the route, which is encoded.
        param.put("cid", view.getCid());
        // Code 70004 passes true, and any other code passes false.
        helper.load(param, code == 70004, view.getSwipeToLoadLayout());
    }

    /**
     * Called before init on the first load; the list's numbers start with its goods then.
     */
    @Override
    public void setCurrentPosition(int position) {
        // Before init the helper is null, so an early call does nothing.
        if (helper != null) {
            helper.setCurrentPosition(position);
        }
    }
}
