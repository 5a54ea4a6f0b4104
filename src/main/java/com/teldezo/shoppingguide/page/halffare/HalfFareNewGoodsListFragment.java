/*
 * Shows one half-fare round's goods as a vertical, pull-to-refresh list. Loading and adapting are
 * handed to HalfFareGoodsListPresenter, which reads the views and the round back through the
 * HalfFareGoodsListView getters. The round comes in as a serialized argument from newInstance and
 * is read in inflateView. Loading is lazy: initView prepares the recycler and marks the view
 * created, and lazyLoad starts the first request only when the fragment is also visible. Later
 * visits only report the scroll position. The floating counter views come from the host activity's
 * static fields.
 */
package com.teldezo.shoppingguide.page.halffare;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.model.RushBuyRoundBean;
import com.teldezo.shoppingguide.page.mrbj.presenter.HalfFareGoodsListPresenter;
import com.teldezo.shoppingguide.page.mrbj.presenter.HalfFareGoodsListPresenterImpl;
import com.teldezo.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldezo.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.teldezo.shoppingguide.util.StatUtil;
import com.teldezo.shoppingguide.util.log.LogUtil;
import com.teldezo.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

public class HalfFareNewGoodsListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, HalfFareGoodsListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private HalfFareGoodsListPresenter presenter;
    /**
     * A non-null empty bean until inflateView replaces it with the "rushRound" argument.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    private LinearLayoutManager layoutManager;
    private int pageNum = 0;
    /**
     * Shared by every instance: 1 after onVisible, 0 after onInvisible, so it reflects
     * whichever fragment changed state last.
     */
    public static int sVisibleFlag = 0;

    /**
     * Build instances through this method; inflateView reads "rushRound" from the arguments,
     * and setArguments keeps it across re-creation.
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean rushBuyRound) {
        Bundle args = new Bundle();
        args.putSerializable("rushRound", rushBuyRound);
        HalfFareNewGoodsListFragment fragment = new HalfFareNewGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        sVisibleFlag = 0;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    /**
     * These floating-button getters return HalfFareNewActivity's static views. They are null until
     * that activity's initViews has run, and they belong to the last instance that ran it.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return HalfFareNewActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return HalfFareNewActivity.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return HalfFareNewActivity.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return HalfFareNewActivity.getFloatBtnNumTotal();
    }


    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is the binding source, so every @Bind id must be
        // present in the layout inflated there.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        sVisibleFlag = 1;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void onHideStat() {
        super.onHideStat();
        // StatAgent.onPageEnd is called only when wasVisible is set, so a fragment that was never
        // visible sends no page end.
        if (wasVisible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("RushBuyGoodsListFragment_lazyLoad--isVisible-->"
                + isVisibleToUser);
        // Returns unless the fragment is visible, initView has run and the views are still bound.
        // For example, a call before initView, or after onDestroyView has nulled
        // recyclerGoodsList, does nothing.
        if (!isVisibleToUser || !isViewCreated || recyclerGoodsList == null) {
            return;
        }
        // Starts the position at 1. On a revisit, the else branch overwrites it with the first
        // visible row, so the presenter gets the current scroll position instead.
        presenter.updateCurrentPosition(1);
        // A missing adapter means nothing has loaded yet. initAdapter runs before loadGoodsList,
        // and both are skipped while the fragment is detached from its activity.
        if (recyclerGoodsList.getAdapter() == null) {
            if (getActivity() != null) {
                presenter.initAdapter();
                presenter.loadGoodsList(70004);
            }
        } else {
            presenter.updateCurrentPosition(layoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh passes a different request code than the first load in lazyLoad.
        presenter.loadGoodsList(70001);
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // hostActivity is set by the base class. The decoration below uses getActivity(), which
        // must be non-null at this point.
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10016, 5));
        // This flag must be set before lazyLoad, whose guard returns otherwise. The refresh
        // listener is attached only after this first load attempt.
        isViewCreated = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(HalfFareNewGoodsListFragment.this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        presenter = new HalfFareGoodsListPresenterImpl(this);
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return HalfFareNewActivity.getFloatBtnToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);
        // getArguments is non-null only for instances built through newInstance. Without the
        // "rushRound" entry, rushBuyRound becomes null and trackPageShow throws on getRound.
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushRound");
    }

    @Override
    protected void trackPageShow() {
        super.trackPageShow();
        // The page name joins the class name and the round. For example, round 3 gives
        // "HalfFareNewGoodsListFragment_3", so each round's tab is tracked as its own page.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + rushBuyRound.getRound());
        StatUtil.onEvent(getContext(), "每日半价");
    }

}
