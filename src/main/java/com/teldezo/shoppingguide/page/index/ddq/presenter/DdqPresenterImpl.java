/*
 * Drives the rush-buy host through one request. loadData switches the host to its loading state
 * and asks for the rounds off the main thread; the answer returns on the main thread to either
 * showRounds or showError. showRounds sets a fresh pager adapter with one newPage per round, moves
 * to the current round and attaches the indicator. showError offers a retry that runs loadData
 * again from the start. The host is the only state this class keeps.
 */
package com.teldezo.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.teldezo.shoppingguide.model.RushBuyRoundBean;
import com.teldezo.shoppingguide.net.ApiClient;
import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.index.ddq.IndexDdqHost;
import com.teldezo.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.teldezo.shoppingguide.page.index.ddq.bean.ResponseDdqRounds;
import com.teldezo.shoppingguide.ui.widget.HackyViewPager;
import com.teldezo.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the rush-buy rounds of the index tab: one list page per round in the pager, the rounds in
 * the indicator, the current round selected. While loading the host shows its loading layout, on
 * an error its error-reload layout with the retry button; the tab background shows once rounds
 * arrive.
 */
public class DdqPresenterImpl implements DdqPresenter {

    private final IndexDdqHost host;

    public DdqPresenterImpl(IndexDdqHost host) {
        this.host = host;
    }

    /**
     * The list page of one round.
     */
    protected Fragment newPage(RushBuyRoundBean round) {
        // Subclasses can override this to give rounds a different page.
        return IndexDdqNewListFragment.newInstance(round);
    }

    @Override
    public void loadData() {
        // All three layouts are reset first, so a retry after an error starts from the loading
        // view alone.
        host.getLoadingLayout().setVisibility(View.VISIBLE);
        host.getErrorReloadLayout().setVisibility(View.GONE);
        host.getTabBackLayout().setVisibility(View.GONE);

        Map<String, Object> param = new HashMap<>();
        param.put("r", ParamsUtil.encode("ddq/rounds"));

        // The request runs on the io scheduler and the results arrive on the main thread, since
        // both callbacks touch views.
        ApiClient.create("http://api.shopping.example/").getDdqRounds(ParamsUtil.buildParams(param, host.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseDdqRounds>() {
                    @Override
                    public void call(ResponseDdqRounds response) {
                        // Any non-zero status is handled exactly like a failed request.
                        if (response.getStatus() != 0) {
                            showError();
                            return;
                        }
                        host.getLoadingLayout().setVisibility(View.GONE);
                        showRounds(response.getData(), response.getCurrent_round());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("DdqPresenter-error-->" + throwable);
                        showError();
                    }
                });
    }

    private void showRounds(final List<RushBuyRoundBean> rounds, String currentRound) {
        HackyViewPager pager = host.getViewPager();
        // A new adapter is set on every successful load; getItem calls newPage only for pages the
        // pager needs.
        pager.setAdapter(new FragmentPagerAdapter(host.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return newPage(rounds.get(position));
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // There is no break, so if several rounds match, the last one wins; with no match the
        // pager stays on the first page. Passing false jumps there without animation.
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).getRound().equals(currentRound)) {
                pager.setCurrentItem(i, false);
            }
        }
        host.getIndicatorView().setViewPager(pager, rounds);
        // The tab background appears only when at least one round came back.
        host.getTabBackLayout().setVisibility(rounds.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showError() {
        host.getLoadingLayout().setVisibility(View.GONE);
        host.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The listener is replaced on each error, so the retry button holds one handler; loadData
        // then hides the error layout again.
        host.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }
}
