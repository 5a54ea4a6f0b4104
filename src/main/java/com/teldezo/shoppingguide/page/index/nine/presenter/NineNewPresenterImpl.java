/*
 * Loads the 9.9 page's data in one request and builds its views from the answer. loadData hides
 * the error layout and sends nine/index on the IO scheduler, handling the answer on the main
 * thread. A status of 0 with data goes to showData; any other answer and any failure go to
 * showError. showData fills the horizontal navigation row and sets a new FragmentStatePagerAdapter
 * over the tabs. Both outcomes hide the loading layout and stop the swipe refresh.
 */
package com.teldezo.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldezo.shoppingguide.model.db.Today_Classify;
import com.teldezo.shoppingguide.net.ApiClient;
import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.index.nine.IndexNineNewListFragment;
import com.teldezo.shoppingguide.page.index.nine.IndexNineNewView;
import com.teldezo.shoppingguide.page.index.nine.adapter.NineNavigationAdapter;
import com.teldezo.shoppingguide.page.index.nine.bean.ResponseNineNew;
import com.teldezo.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the 9.9 page: its navigation row, and its tabs over a pager with one goods list per tab.
 * 70002 is the first load (with the loading layout), 70001 a pull to refresh; both rebuild the
 * pages, so every list loads again.
 */
public class NineNewPresenterImpl implements NineNewPresenter {

    private final IndexNineNewView view;

    public NineNewPresenterImpl(IndexNineNewView view) {
        this.view = view;
    }

    @Override
    public void loadData(final int code) {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // Only 70002 shows the loading layout. A refresh leaves it hidden, and the swipe layout's
        // refreshing is stopped when the answer comes.
        if (code == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Map<String, Object> param = new HashMap<>();
        param.put("r", ParamsUtil.encode("nine/index"));
        ApiClient.create("http://api.shopping.example/").getNineNew(ParamsUtil.buildParams(param, view.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseNineNew>() {
                    @Override
                    public void call(ResponseNineNew response) {
                        // Both checks are needed: a status other than 0, or a missing data object,
                        // is handled as a failure and shows the error layout.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            showData(response.getData());
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("NineNewPresenterImpl--loadData-->" + throwable);
                        showError();
                    }
                });
    }

    @Override
    public void refreshData() {
        loadData(70001);
    }

    private void showData(ResponseNineNew.DataBean data) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        RecyclerView navigation = view.getNavigationRecyclerView();
        // A new layout manager and adapter are set on every load, so the row always reflects the
        // latest answer.
        navigation.setLayoutManager(new LinearLayoutManager(view.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        navigation.setAdapter(new NineNavigationAdapter(view.getActivity(), data.getNavigation()));

        // Declared final so the anonymous adapter can read it. Each adapter keeps the tabs of its
        // own answer.
        final List<Today_Classify> tabs = data.getTabs();
        ViewPager viewPager = view.getViewPager();
        // Checked before setAdapter replaces the adapter. The first build binds the tab strip to
        // the pager; later builds only notify it of the new tabs.
        boolean first = viewPager.getAdapter() == null;
        viewPager.setAdapter(new FragmentStatePagerAdapter(view.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return IndexNineNewListFragment.newInstance(tabs.get(position).getCid());
            }

            @Override
            public int getCount() {
                // A null tabs list gives an empty pager, and getItem and getPageTitle are then not
                // called.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getName();
            }
        });
        if (first) {
            view.getTabLayout().setViewPager(viewPager);
        } else {
            view.getTabLayout().notifyDataSetChanged();
        }
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The button retries with 70002, so the loading layout shows again even when the failure
        // came from a refresh.
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
    }
}
