/*
 * Shows a page made of a top navigation list, a tab strip, a view pager, and loading and error
 * layouts, and hands the data work to a NineNewPresenter that reaches those widgets through the
 * IndexNineNewView getters. inflateView inflates the root and finds the refresh, coordinator and
 * app bar layouts. After it, initView fills the tab strip, wires pull-to-refresh, stores the
 * float-button views in static fields and marks the page prepared. lazyLoad then asks the
 * presenter for data once the page is prepared and visible and the view pager has no adapter yet.
 * Pulling to refresh calls the presenter's refreshData, and show and hide events are recorded for
 * statistics.
 */
package com.teldezo.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.page.index.nine.presenter.NineNewPresenter;
import com.teldezo.shoppingguide.page.index.nine.presenter.NineNewPresenterImpl;
import com.teldezo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.teldezo.shoppingguide.ui.widget.HackyViewPager;
import com.teldezo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.teldezo.shoppingguide.util.StatUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener

        , OnRefreshListener, IndexNineNewView {

    /**
     * The annotated fields are set by the binder's bind and reset to null by its unbind, so they
     * are null both before binding and after onDestroyView.
     */
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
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
    /**
     * Found inside the inflated indicator layout in initView. unbind does not clear it, so it
     * still points at the old view after onDestroyView.
     */
    private CustomTabLayout tabLayout;
    /**
     * The static float-button views are shared by every instance. Whichever instance last ran
     * initView owns them, until its onDestroyView clears them; unbind never clears the others.
     */
    public SwipeToLoadLayout swipeToLoadLayout;
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    /**
     * Static, so it holds the last offset reported by any instance's app bar. The offset is 0 when
     * the bar is fully expanded and negative as the bar collapses.
     */
    public static int scrollOffset = 0;
    /**
     * Set in initPresenter. lazyLoad and onRefresh both call into it.
     */
    NineNewPresenter presenter;

    /**
     * These getters return null before any instance has run initView, and after the owning
     * instance's onDestroyView.
     */
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only the key code is read; event is ignored. The back key gives false and every other key
     * gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * 获取实例
     */
    public static IndexNineNewFragment newInstance(String tag) {
        // The tag goes into the arguments under the key "tag". This class never reads it back.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its view, so its widget access goes through the
        // getters below.
        presenter = new NineNewPresenterImpl(this);
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Both flags must be true. A call made before initView sets isPrepared, or while the page
        // is hidden, returns without loading.
        if (isVisibleToUser && isPrepared) {
            try {
                // Once the view pager has an adapter, later calls skip the load, so the page is
                // not fetched again when the user comes back to it.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void trackPageShow() {
        super.trackPageShow();
        // The page name is the class's simple name plus a fixed suffix. onHideStat closes it with
        // onPageEnd.
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_九块九");
        StatUtil.recordPage(getContext(), "9块9");
    }

    @Override
    protected void onHideStat() {
        super.onHideStat();
        // The end event is sent only when the base class's wasVisible flag is set, so a hide with
        // that flag unset sends no end.
        if (wasVisible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public RecyclerView getNavigationRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    protected void initView() {
        // Depends on inflateView having already set swipeToLoadLayout and appBarLayout. If
        // either is null, the calls below throw.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        // findViewById on indicatorBase can find the tab only because addView has already attached
        // the inflated layout. The layout was inflated with attachToRoot set to false.
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled. The offset listener below turns it on once the app bar reports
        // an offset of 0 or more.
        swipeToLoadLayout.setRefreshEnabled(false);

        // These lookups search this instance's rootView. An id missing from
        // fragment_index_nine_new leaves its static field null.
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        // Pull-to-refresh is only allowed while the app bar is fully expanded
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // For example, an offset of 0 enables refresh, and an offset of -120 after
                // scrolling disables it until the bar is expanded again.
                scrollOffset = verticalOffset;
                if (scrollOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // isPrepared is set before the call to lazyLoad, so a page that is already visible loads
        // right away.
        isPrepared = true;
        lazyLoad();
    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot set to false, so the view is not added to container here.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        // These fields are assigned here, before initView runs, because initView uses them right
        // away.
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the eight fields bound by annotation. tabLayout and the other views keep
        // their references.
        ButterKnife.unbind(this);
        // The shared float-button views too, unless a newer page has already put its own there.
        if (relativeFloatBtn == rootView.findViewById(R.id.relative_float_btn)) {
            relativeFloatBtn = null;
            linearFloatBtnNum = null;
            linearFloatBtnToTop = null;
            tvFloatBtnNumCurrent = null;
            tvFloatBtnNumTotal = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {

        // Reached only through the SwipeToLoadLayout listener registered in initView, and refresh
        // is enabled only while the app bar offset is 0 or more.
        presenter.refreshData();

    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        // Set in inflateView and never cleared, unlike the bound views returned by the other
        // getters, which are null after onDestroyView.
        return swipeToLoadLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }
}
