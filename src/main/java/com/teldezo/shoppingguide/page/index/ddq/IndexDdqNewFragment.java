/*
 * Hosts a tabbed page made of a tab strip, a RecyclerIndicatorView and a HackyViewPager, plus
 * loading and error-reload layouts, all handed to a DdqPresenterImpl through the IndexDdqHost
 * getters. inflateView must run before initView, because initView registers a listener on the
 * static appBarLayout that inflateView sets. initView marks the fragment prepared and calls
 * lazyLoad, which asks the presenter to load only while the pager has no adapter. Floating-button,
 * coordinator and app-bar views are kept in static fields for other code to reach through static
 * getters, and onDestroyView clears them. Page-view statistics start in trackPageShow and end in
 * onHideStat.
 */
package com.teldezo.shoppingguide.page.index.ddq;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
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

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.page.index.ddq.presenter.DdqPresenter;
import com.teldezo.shoppingguide.page.index.ddq.presenter.DdqPresenterImpl;
import com.teldezo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.teldezo.shoppingguide.ui.widget.HackyViewPager;
import com.teldezo.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.teldezo.shoppingguide.util.StatUtil;
import com.teldezo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqHost{

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    //浮窗
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;

    /**
     * Public static and reassigned by every inflateView call, so all static getters return views of
     * the most recently inflated instance, until its onDestroyView clears them.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded and negative as it
     * collapses; static, so every instance's listener from initView writes this one value.
     */
    public static int appBarOffset = 0;

    /**
     * Built in initPresenter with this fragment as its host; if it is still null when lazyLoad
     * runs, the failed call is only logged.
     */
    private DdqPresenter presenter;

    /**
     * Each static getter returns null before any instance has inflated, and again after the latest
     * instance's onDestroyView.
     */
    public static RelativeLayout getRelativeFloatBtn()
    {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop()
    {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout()
    {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout()
    {
        return appBarLayout;
    }

    public static LinearLayout getLinearFloatBtnNum()
    {
        return linearFloatBtnNum;
    }

    /**
     * True for every key code except KEYCODE_BACK; the event is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event)
    {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * 描述：分页传递参数
     */
    public static IndexDdqNewFragment newInstance(String channelTag)
    {
        // Arguments set here survive recreation of the fragment by the system; the channel tag is
        // stored under the key "tag".
        Bundle args = new Bundle();
        args.putString("tag",channelTag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getErrorReloadLayout()
    {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton()
    {
        return btnErrorReload;
    }

    @Override
    public void initPresenter()
    {
        presenter = new DdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad()
    {
        // Runs only once initView has set isPrepared and the page is visible; an earlier call
        // does nothing.
        if (isVisibleToUser && isPrepared) {
            try {
                // Once the pager has an adapter, later visible calls skip loading.
                if (viewpager.getAdapter() == null) {
                    if (viewpager != null) {
                        presenter.loadData();
                    }
                }
            } catch (Exception e) {
                LogUtil.log("IndexFragments-error-->"+e.toString());
            }
        }
    }

    @Override
    protected void trackPageShow()
    {
        super.trackPageShow();
        // This page name must match the one passed to onPageEnd in onHideStat.
        StatService.onPageStart(getActivity(), "咚咚抢");
        StatAgent.onPageStart(getClass().getSimpleName() + "_咚咚抢");
        StatUtil.recordPage(getContext(), "咚咚抢");
    }

    @Override
    protected void onHideStat()
    {
        super.onHideStat();
        // The end calls run only when wasVisible is set, pairing them with the start calls in
        // trackPageShow.
        if (wasVisible) {
            StatService.onPageEnd(getActivity(), "咚咚抢");
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    protected void initView() {
        // Each inflated instance adds its own listener to its own app bar, and all of them write
        // the same static appBarOffset.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout,
                          int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });

        // Set before lazyLoad so that its guard can pass right away if the page is already
        // visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void inflateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Unlike the required bindings, the findViewById calls below return null for a missing ID
        // without failing.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);

        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the eight @Bind fields through the generated
        // IndexDdqNewFragment$$ViewBinder.unbind.
        ButterKnife.unbind(this);
        // The shared views too, unless a newer page has already put its own in their place.
        if (appBarLayout == rootView.findViewById(R.id.app_bar_layout)) {
            // Example: page B inflates after page A, so the statics hold B's views; when A is
            // destroyed, its own app bar differs from appBarLayout, this branch is skipped and B
            // keeps its views.
            relativeFloatBtn = null;
            linearFloatBtnNum = null;
            linearFloatBtnToTop = null;
            tvFloatBtnNumCurrent = null;
            tvFloatBtnNumTotal = null;
            coordinatorLayout = null;
            appBarLayout = null;
        }
    }

    @Override
    public RelativeLayout getTabBackLayout() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }


    @Override
    public FragmentManager getSupportFragmentManager() {
        // Returns the child manager, so any fragments added through it are nested in this fragment
        // and follow its lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
