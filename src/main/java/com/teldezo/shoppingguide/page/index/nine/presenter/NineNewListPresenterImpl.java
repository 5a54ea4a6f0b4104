package com.teldezo.shoppingguide.page.index.nine.presenter;

import com.teldezo.shoppingguide.model.response.ResponseGoodsList;
import com.teldezo.shoppingguide.net.ApiClient;
import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.index.nine.IndexNineNewListView;
import com.teldezo.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the goods of one 9.9 tab into its list.
 */
public class NineNewListPresenterImpl implements NineNewListPresenter {

    private final IndexNineNewListView view;

    public NineNewListPresenterImpl(IndexNineNewListView view) {
        this.view = view;
    }

    @Override
    public void loadGoods(final int code) {
        view.getGoodsListHelper().showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("r", ParamsUtil.encode("nine/goods-list"));
        param.put("cid", view.getCid());
        ApiClient.create("http://api.shopping.example/").getNineGoodsList(ParamsUtil.buildParams(param, view.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoodsList>() {
                    @Override
                    public void call(ResponseGoodsList response) {
                        if (response.getStatus() == 0) {
                            view.getGoodsListHelper().showGoods(response.getData());
                        } else {
                            showError(code);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("NineNewListPresenterImpl--loadGoods-->" + throwable);
                        showError(code);
                    }
                });
    }

    private void showError(final int code) {
        view.getGoodsListHelper().showError(new Runnable() {
            @Override
            public void run() {
                loadGoods(code);
            }
        });
    }
}
