package com.teldezo.shoppingguide.page.index.home.presenter;

import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.index.home.ListPageViews;
import com.teldezo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.teldezo.shoppingguide.util.recycler.GoodsListHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the goods of one home class (the page's keyword is its class id) in the order its order
 * bar asks for, with the home page's float button.
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private final ListPageViews view;
    private GoodsListHelper helper;

    public CategoryPresenterImpl(ListPageViews view) {
        this.view = view;
    }

    @Override
    public void initList() {
        helper = new GoodsListHelper(view.getRecyclerView(), view.getLoadingLayout(),
                view.getErrorReloadLayout(), view.getReloadButton(), view.getCutLine())
                .setFloatButton(view.getFloatBtnLayout(), view.getFloatBtnNumLayout(),
                        view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(), view.getFloatBtnToTopLayout());
    }

    @Override
    public void initOrderView() {
        view.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(int order) {
                loadGoods(70002);
            }
        });
    }

    /**
     * 70002 shows the loading layout first; 70001 (pull to refresh) keeps the list while it loads.
     */
    @Override
    public void loadGoods(int code) {
        Map<String, Object> param = new HashMap<>();
        param.put("r", ParamsUtil.encode("home/class-goods"));
        param.put("cid", view.getKeyword());
        param.put("sort", view.getOrderByView().getOrder());
        helper.load(param, code != 70001, view.getSwipeLayout());
    }

    @Override
    public void setCurrentPosition(int position) {
        if (helper != null) {
            helper.setCurrentPosition(position);
        }
    }
}
