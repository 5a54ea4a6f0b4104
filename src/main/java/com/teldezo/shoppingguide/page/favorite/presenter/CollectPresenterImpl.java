/*
 * Shows the logged-in user's favourites and lets a manage mode delete some of them. init wires the
 * clicks and creates the list helper, so it must run before load or a delete. load and
 * deleteSelected both build a goods-list request and hand it to show. show replaces favorites with
 * the answer and refreshes the list and the all/invalid counts, and the delete route answers with
 * the goods that remain. Failures show a retry that calls load as a first load.
 */
package com.teldezo.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.model.NormGoodsBean;
import com.teldezo.shoppingguide.model.response.ResponseGoodsList;
import com.teldezo.shoppingguide.net.ApiClient;
import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.favorite.CollectView;
import com.teldezo.shoppingguide.page.personal.login.UserLoginActivity;
import com.teldezo.shoppingguide.util.common.LoginStatusChecker;
import com.teldezo.shoppingguide.util.log.LogUtil;
import com.teldezo.shoppingguide.util.recycler.GoodsListHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CollectPresenterImpl implements CollectPresenter {

    /**
     * Read afresh on each use, because its getters return null once the page's views are unbound.
     */
    private final CollectView view;
    private GoodsListHelper listHelper;
    /**
     * Toggled by the manage row; it is true while the check boxes and the delete row are visible.
     */
    private boolean editMode;
    /**
     * Holds the last list the server returned. deleteSelected takes its ids from here, so it has
     * to match what is on screen.
     */
    private List<NormGoodsBean> favorites = new ArrayList<>();

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    /**
     * The layout manager is set before the helper takes the recycler. The closing
     * setEditMode(false) starts the page outside manage mode.
     */
    @Override
    public void init() {
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        listHelper = new GoodsListHelper(view.getRecyclerGoodsList(), view.getLoadingLayout(),
                view.getErrorReloadLayout(), view.getErrorReloadButton(), null);
        view.getCollectManageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditMode(!editMode);
            }
        });
        view.getCollectDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        // The button sits inside the not-logged-in layout, which load shows whenever no user is
        // logged in.
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
            }
        });
        setEditMode(false);
    }

    /**
     * Edit mode shows the select-all and select-invalid check boxes and the delete row.
     */
    private void setEditMode(boolean edit) {
        editMode = edit;
        view.getCollectManageText().setText(edit ? R.string.editor_collect_done : R.string.editor_collect_manage);
        int visibility = edit ? View.VISIBLE : View.GONE;
        view.getAllCbxLayout().setVisibility(visibility);
        view.getInvalidCheckboxLayout().setVisibility(visibility);
        view.getCollectDelete().setVisibility(visibility);
        // Clearing both boxes on every switch means a new manage session never starts with a
        // selection.
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
    }

    @Override
    public void load(int code) {
        // The login state is checked on every load, so logging in or out shows on the next load.
        // When logged out, no request is sent and only the refresh spinner is stopped.
        boolean loggedIn = LoginStatusChecker.isLoggedIn(view.getHostActivity());
        view.getNotLoginLayout().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view.getCollectManageLayout().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (!loggedIn) {
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        // Code 70002 is a first load and shows the loading view; 70001 and any other code refresh
        // under the pull-to-refresh spinner only.
        if (code == 70002) {
            listHelper.showLoading();
        }
        Map<String, Object> param = new HashMap<>();
        // Values are encoded here because buildParams copies them as they are and the query map is
        // sent as already encoded.
        param.put("r", ParamsUtil.encode("user/favorites"));
        param.put("token", ParamsUtil.encode(LoginStatusChecker.getToken(view.getHostActivity())));
        show(ApiClient.create("http://api.shopping.example/").getGoodsList(ParamsUtil.buildParams(param, view.getHostActivity())));
    }

    /**
     * Deletes the checked favourites (all, or the invalid ones) on the server and shows the rest.
     */
    private void deleteSelected() {
        StringBuilder ids = new StringBuilder();
        for (NormGoodsBean goods : favorites) {
            // Select-all takes every goods and wins over select-invalid. For example, with ids 11
            // (coupon ended) and 12, invalid alone gives "11" and all gives "11,12".
            if (view.getCheckboxCollectAll().isChecked() || (view.getCheckboxCollectInvalid().isChecked() && isInvalid(goods))) {
                ids.append(ids.length() > 0 ? "," : "").append(goods.getId());
            }
        }
        // If nothing is checked, or there are no invalid goods, no request is sent and manage mode
        // stays on.
        if (ids.length() == 0) {
            return;
        }
        // Manage mode ends before the request, so the boxes are unchecked and hidden while the
        // list reloads.
        setEditMode(false);
        listHelper.showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("r", ParamsUtil.encode("user/favorites-delete"));
        param.put("token", ParamsUtil.encode(LoginStatusChecker.getToken(view.getHostActivity())));
        param.put("ids", ParamsUtil.encode(ids.toString()));
        show(ApiClient.create("http://api.shopping.example/").getGoodsList(ParamsUtil.buildParams(param, view.getHostActivity())));
    }

    /**
     * Goods whose coupon has ended.
     */
    private static boolean isInvalid(NormGoodsBean goods) {
        // coupon_end is in seconds, so the clock in milliseconds is divided by 1000. For example,
        // coupon_end 1500 at 1,600,000 ms (1600 s) counts as invalid.
        return goods.getCoupon_end() < System.currentTimeMillis() / 1000;
    }

    private void show(Observable<ResponseGoodsList> request) {
        // The request runs on an IO thread and its answer is handled on the main thread, where the
        // views can be touched.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoodsList>() {
                    @Override
                    public void call(ResponseGoodsList response) {
                        // A null layout means the page's views are gone, so the answer is dropped
                        // without touching them.
                        if (view.getSwipeToLoadLayout() == null) {
                            return;
                        }
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        if (response.getStatus() != 0) {
                            showError();
                            return;
                        }
                        // Replacing favorites keeps deleteSelected working on the list now shown,
                        // including after a delete, whose answer is the remaining goods.
                        favorites = response.getData();
                        listHelper.showGoods(favorites);
                        int invalid = 0;
                        for (NormGoodsBean goods : favorites) {
                            invalid += isInvalid(goods) ? 1 : 0;
                        }
                        view.getAllNum().setText(String.valueOf(favorites.size()));
                        view.getInvalidNum().setText(String.valueOf(invalid));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("CollectPresenterImpl-->" + throwable.toString());
                        // This is the same unbound check as on success, and the error is still
                        // logged either way.
                        if (view.getSwipeToLoadLayout() != null) {
                            view.getSwipeToLoadLayout().setRefreshing(false);
                            showError();
                        }
                    }
                });
    }

    private void showError() {
        listHelper.showError(new Runnable() {
            @Override
            public void run() {
                // A retry always shows the loading view again, as a first load does.
                load(70002);
            }
        });
    }
}
