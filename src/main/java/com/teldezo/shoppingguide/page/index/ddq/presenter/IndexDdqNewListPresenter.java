/*
 * Loads the goods of one rush-buy round into that round's list view. initData builds a
 * GoodsListHelper over the view's list, state layouts and float button, then shows loading.
 * loadData fetches the round's goods, converts them to NormGoodsBean and passes them to the
 * helper, or gives the helper a retry on failure. initData must run before loadData, and
 * setPosition has no effect before it, since the helper and swipe layout are set there. The code
 * given to loadData is only logged and reused by the retry.
 */
package com.teldezo.shoppingguide.page.index.ddq.presenter;

import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.model.NormGoodsBean;
import com.teldezo.shoppingguide.net.ApiClient;
import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.index.ddq.IndexDdqListView;
import com.teldezo.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.teldezo.shoppingguide.page.index.ddq.bean.ResponseDdqGoods;
import com.teldezo.shoppingguide.util.log.LogUtil;
import com.teldezo.shoppingguide.util.recycler.GoodsListHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads one rush-buy round's goods into its list page through GoodsListHelper. The float button is
 * the host's, shared by every round's page.
 */
public class IndexDdqNewListPresenter implements IndexDdqPresenter {

    private final IndexDdqListView view;
    /**
     * Null until initData runs; setPosition is ignored while it is null.
     */
    private GoodsListHelper helper;
    /**
     * Kept so that both callbacks can stop the pull-to-refresh spinner.
     */
    private SwipeToLoadLayout swipeLayout;

    public IndexDdqNewListPresenter(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
        if (helper != null) {
            helper.setCurrentPosition(position);
        }
    }

    @Override
    public void initData() {
        swipeLayout = view.getSwipeLayout();
        // The current and total number views are looked up inside the float button layout, so that
        // layout must contain tv_float_btn_num_current and tv_float_btn_num_total.
        helper = new GoodsListHelper(view.getRecyclerView(), view.getLoadingLayout(), view.getErrorReloadLayout(),
                view.getErrorReloadButton(), view.getEmptyBaseView())
                .setFloatButton(view.getFloatBtnLayout(), view.getFloatBtnNumLayout(),
                        (TextView) view.getFloatBtnLayout().findViewById(R.id.tv_float_btn_num_current),
                        (TextView) view.getFloatBtnLayout().findViewById(R.id.tv_float_btn_num_total),
                        view.getFloatBtnToTopLayout());
        helper.showLoading();
    }

    @Override
    public void loadData(final int code) {
        Map<String, Object> param = new HashMap<>();
        param.put("r", ParamsUtil.encode("ddq/goods"));
        // The round id comes from the view's RushBuyRound, and ParamsUtil encodes both parameters.
        param.put("round", ParamsUtil.encode(view.getRushBuyRound().getRound()));

        ApiClient.create("http://api.shopping.example/").getDdqGoods(ParamsUtil.buildParams(param, view.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseDdqGoods>() {
                    @Override
                    public void call(ResponseDdqGoods response) {
                        // Refreshing stops on every answer and on every error, so the spinner
                        // never stays up after a pull.
                        swipeLayout.setRefreshing(false);
                        if (response.getStatus() != 0) {
                            showError(code);
                            return;
                        }
                        // getData() must be non-null here; a null list inside it becomes an empty
                        // list in toGoods.
                        helper.showGoods(toGoods(response.getData().getList()));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("IndexDdqPresenter-error-" + code + "-->" + throwable);
                        swipeLayout.setRefreshing(false);
                        showError(code);
                    }
                });
    }

    private void showError(final int code) {
        // The retry reuses the same code, so a retry after a failed pull to refresh loads again as
        // 70001.
        helper.showError(new Runnable() {
            @Override
            public void run() {
                loadData(code);
            }
        });
    }

    /**
     * Copies id, title, image, price, coupon value and sales into NormGoodsBean in the same order;
     * a null list yields an empty one.
     */
    private static List<NormGoodsBean> toGoods(List<DdqNewListBean> list) {
        List<NormGoodsBean> goods = new ArrayList<>();
        if (list != null) {
            for (DdqNewListBean d : list) {
                NormGoodsBean g = new NormGoodsBean();
                g.setId(d.getGoods_id());
                g.setTitle(d.getTitle());
                g.setImage(d.getImage());
                g.setPrice(d.getPrice());
                g.setCoupon_value(d.getCoupon_value());
                // sell_num arrives as text and is parsed here, so "128" becomes 128.
                g.setSell_num(Integer.parseInt(d.getSell_num()));
                goods.add(g);
            }
        }
        return goods;
    }
}
