/*
 * Loads the half-price rounds and builds one goods-list tab per round. loadData shows the loading
 * layout and hides the tabs, then requests the rounds on the io scheduler. Back on the main
 * thread, a success swaps the two layouts and fills a fresh TabPagerAdapter in the order the
 * response lists the rounds. A failure hides the loading layout and shows an error toast.
 */
package com.teldezo.shoppingguide.page.mrbj.presenter;

import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.model.RushBuyRoundBean;
import com.teldezo.shoppingguide.model.response.ResponseRushBuyRound;
import com.teldezo.shoppingguide.net.ApiClient;
import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.halffare.HalfFareActivityView;
import com.teldezo.shoppingguide.page.halffare.HalfFareNewGoodsListFragment;
import com.teldezo.shoppingguide.page.rank.presenter.TabPagerAdapter;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HalfFareActivityPresenterImpl implements HalfFareActivityPresenter {

    private final HalfFareActivityView view;

    public HalfFareActivityPresenterImpl(HalfFareActivityView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getTabBackLayout().setVisibility(View.GONE);
        Map<String, Object> param = new HashMap<>();
        param.put("r", ParamsUtil.encode("half/rounds"));
        ApiClient.create("http://api.shopping.example/").getHalfFareRounds(ParamsUtil.buildParams(param, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseRushBuyRound>() {
                    @Override
                    public void call(ResponseRushBuyRound response) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getTabBackLayout().setVisibility(View.VISIBLE);
                        // A new adapter on each load, backed by the activity's support fragment
                        // manager.
                        TabPagerAdapter adapter = new TabPagerAdapter(view.getBaseActivity().getSupportFragmentManager());
                        for (RushBuyRoundBean round : response.getData()) {
                            // Each round gets its own fragment, and its round_show text becomes
                            // the tab title; an empty list leaves a pager with no pages.
                            adapter.addPage(HalfFareNewGoodsListFragment.newInstance(round), round.getRound_show());
                        }
                        adapter.show(view.getViewPager(), view.getTabLayout());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The tab area stays hidden after a failure, so the page shows neither
                        // loading nor tabs.
                        view.getLoadingLayout().setVisibility(View.GONE);
                        Toast.makeText(view.getBaseActivity(), R.string.error_reminder, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
