/*
 * Shows a two-column goods list that loads once, the first time the page is prepared and visible,
 * and reports page starts and ends under the fixed name "首页". newInstance stores a page name that
 * initView reads back. initView sets up the grid, calls lazyLoad and only then attaches the
 * refresh listener. The presenter works through this class's getters, and the float buttons and
 * empty view come from IndexHomeFragment's static views. A pull-down refreshes the home list, this
 * list and the IndexActivity host, while reload hands the work to IndexHomeFragment.reloadAll. The
 * ViewPager and AdapterView callbacks are left empty.
 */
package com.teldezo.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.page.index.aindex.IndexActivity;
import com.teldezo.shoppingguide.page.index.home.presenter.PickPresenter;
import com.teldezo.shoppingguide.page.index.home.presenter.PickPresenterImpl;
import com.teldezo.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldezo.shoppingguide.util.StatUtil;
import com.teldezo.shoppingguide.util.log.LogUtil;
import com.teldezo.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 精选列表Fragment
 */
public class HomePickFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener, OnRefreshListener, RecyclerPageViews {

    /**
     * Filled by the generated ViewBinder after onCreateView and set to null in onDestroyView.
     */
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    /**
     * lazyLoad sets this true when it runs with the page visible and prepared, and nothing here
     * sets it back to false.
     */
    private boolean isOtherBuyTimerStart = false;
    /**
     * Stays null if the "page_name" argument was missing; StatUtil.recordPage then receives null.
     */
    private String pageName;

    /*数据控制*/
    private GridLayoutManager gridLayoutManager;
    /**
     * True while the page is shown. lazyLoad and onVisible set it, and onInvisible clears it.
     */
    private boolean isShowTop = false;
    private boolean isDataLoaded = false;
    /*Presenter*/
    private PickPresenter presenter;

    /**
     * 创建精选列表Fragment
     */
    public static HomePickFragment newInstance(String pageName) {
        Bundle args = new Bundle();
        // Read back in initView. pageName stays null until then, including for any onVisible that
        // runs earlier.
        args.putString("page_name", pageName);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        super.onInvisible();
        isShowTop = false;
        // Stats end only for a page that was shown and is still attached to an activity, which
        // matches the checks in onVisible.
        if (wasVisible && hostActivity != null) {
            /*数据统计*/
            StatAgent.onPageEnd();
            StatService.onPageEnd(hostActivity.getApplicationContext(), "首页");
        }
    }

    @Override
    protected void lazyLoad() {
        /*数据加载*/
        if (isVisibleToUser && isPrepared) {
            // The position is reset to 1 first, then replaced by the first visible item when the
            // list already has an adapter.
            presenter.setCurrentPosition(1);
            isOtherBuyTimerStart = true;
            isDataLoaded = true;
            isShowTop = true;

            /*加载列表*/
            if (recyclerNewsArrival.getAdapter() == null) {
                // Only the list is loaded here; this page has no order view to set up, unlike the
                // category page.
                presenter.loadList();
            } else {
                presenter.setCurrentPosition(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        pageName = getArguments().getString("page_name");
        /*初始化商品列表*/
        recyclerNewsArrival.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(gridLayoutManager);
        // Gives the two-column grid its spacing; the decoration is added once, because initView
        // runs once for each created view.
        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));
        // Must be true before lazyLoad, which otherwise returns without loading. The refresh
        // listener is attached only after this first load request.
        isPrepared = true;
        lazyLoad();
        /*下拉刷新启用*/
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // The presenter keeps this fragment as its view and calls back through the getters below.
        presenter = new PickPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return IndexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return IndexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexHomeFragment.getLinearFloatToTop();
    }

    /**
     * The empty view is IndexHomeFragment's cut line, the same view HomeCategoryFragment returns
     * from getCutLine.
     */
    @Override
    public View getEmptyView() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Page scrolls do not change any state on this page.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void reload() {
        // A reload reloads the whole home container rather than only this list's presenter.
        IndexHomeFragment.reloadAll();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        // Without a host activity, neither isShowTop nor any stats are set, so a later onInvisible
        // also skips its stats.
        if (hostActivity != null) {
            isShowTop = true;
            /*数据统计*/
            StatAgent.onPageStart("首页列表_精选");
            // The fixed name "首页" matches the StatService.onPageEnd call in onInvisible.
            StatService.onPageStart(hostActivity.getApplicationContext(), "首页");
            StatUtil.recordPage(getStatContext(), pageName);
        }
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView runs first; after unbind, every bound field is null.
        super.onDestroyView();
        /*ButterKnife解绑*/
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads the home list, then this list, then calls the activity's two refresh
        // hooks in this order. getActivity() must return an IndexActivity or the cast throws.
        IndexHomeFragment.reloadList();
        // The home list is reloaded before this list, then the activity's refresh hooks run after
        // both requests are sent.
        presenter.loadList();
        IndexActivity activity = (IndexActivity) getActivity();
        activity.onHomeRefresh();
        activity.afterHomeRefresh();
    }

    /**
     * Item clicks from an AdapterView are not handled on this page.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Logs the flags only; pausing the page changes no state here.
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }
}
