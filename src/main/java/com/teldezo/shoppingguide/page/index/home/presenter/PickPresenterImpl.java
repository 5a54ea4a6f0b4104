/*
 * Loads the home pick goods through a GoodsListHelper and passes list positions to that same
 * helper. The helper is made lazily and made again whenever the view returns a different
 * RecyclerView, so loadList and setCurrentPosition act on the page's current list. The request
 * runs on the IO scheduler and its result on the main thread. Both outcomes stop the swipe refresh
 * before they change the list.
 */
package com.teldezo.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.net.ApiClient;
import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.index.home.RecyclerPageViews;
import com.teldezo.shoppingguide.page.index.home.bean.ResponseHomePick;
import com.teldezo.shoppingguide.util.recycler.GoodsListHelper;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the home pick goods into the pick page's list, with the home page's float button; a
 * failed load shows the page's error layout, whose reload reloads the whole home page.
 */
public class PickPresenterImpl implements PickPresenter {

    private final RecyclerPageViews view;
    /**
     * The list the current helper was made for. Comparing it with the view's list shows when a new
     * helper is needed.
     */
    private RecyclerView recycler;
    private GoodsListHelper helper;

    public PickPresenterImpl(RecyclerPageViews view) {
        this.view = view;
    }

    /**
     * The helper of the page's current list (a new one when the page's views were made again).
     */
    private GoodsListHelper helper() {
        if (recycler != view.getRecyclerView()) {
            recycler = view.getRecyclerView();
            // The error layout and its button are looked up in the swipe layout's parent, the
            // page's root. No loading layout is passed.
            View page = (View) view.getSwipeLayout().getParent();
            helper = new GoodsListHelper(recycler, null, page.findViewById(R.id.linear_error_reload),
                    (Button) page.findViewById(R.id.btn_error_reload), view.getEmptyView())
                    .setFloatButton(view.getFloatBtnLayout(), view.getFloatBtnNumLayout(),
                            view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(),
                            view.getFloatBtnToTopLayout());
        }
        return helper;
    }

    @Override
    public void loadList() {
        // The helper and swipe layout are taken before the request, so the answer goes to the list
        // that was current when the load started.
        final GoodsListHelper listHelper = helper();
        final SwipeToLoadLayout swipe = view.getSwipeLayout();
        Map<String, Object> param = new HashMap<>();
        param.put("r", ParamsUtil.encode("home/pick"));
        ApiClient.create("http://api.shopping.example/").getHomePick(ParamsUtil.buildParams(param, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHomePick>() {
                    @Override
                    public void call(ResponseHomePick response) {
                        swipe.setRefreshing(false);
                        listHelper.showGoods(response.getData().getList());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        swipe.setRefreshing(false);
                        listHelper.showError(new Runnable() {
                            @Override
                            public void run() {
                                // The retry goes through the view, not loadList, so the whole home
                                // page loads again.
                                view.reload();
                            }
                        });
                    }
                });
    }

    @Override
    public void setCurrentPosition(int position) {
        helper().setCurrentPosition(position);
    }
}
