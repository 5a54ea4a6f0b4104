/*
 * Shows one category's goods in a two-column grid, refreshes it on pull-down and reports page
 * starts and ends to the stats classes. newInstance puts the category into the arguments, and
 * inflateView copies them into categoryId and categoryName. initView uses the bound views, so
 * ButterKnife.bind in onCreateView has to run before it. The presenter does the loading and
 * reaches the screen only through this class's getters. The float buttons and cut line it gets
 * come from IndexHomeFragment's static views. initPresenter must run before lazyLoad, which calls
 * the presenter without a null check.
 */
package com.teldezo.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.teldezo.shoppingguide.page.index.home.presenter.CategoryPresenterImpl;
import com.teldezo.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldezo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.teldezo.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.teldezo.shoppingguide.util.StatUtil;
import com.teldezo.shoppingguide.util.log.LogUtil;
import com.teldezo.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 首页Fragment
 */
public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, ListPageViews {

    /**
     * These fields are filled by the generated ViewBinder and set back to null by
     * ButterKnife.unbind in onDestroyView, so they are only usable between those two points.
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
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;


    /**
     * The float-button and cut-line getters below are called through this instance, but they are
     * static: they return the views that the shown home tab put in IndexHomeFragment's statics.
     */
    IndexHomeFragment indexHomeFragment = new IndexHomeFragment();

    /*数据控制*/
    private String categoryId = "";
    /**
     * Both fields stay empty when the matching argument is missing or empty; see inflateView.
     */
    private String categoryName = "";
    /**
     * initView creates this, and lazyLoad reads from it to find the first visible row when the
     * page returns to a list that is already filled.
     */
    private GridLayoutManager gridLayoutManager;

    /*Presenter*/
    private CategoryPresenter presenter;

    /**
     * 创建分类列表Fragment
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryId) {
        // The int id is stored as a decimal string, so 12 becomes "12". inflateView reads both
        // keys back, so the key names must stay in step with it.
        Bundle args = new Bundle();
        args.putString("category_id", categoryId + "");
        // String concatenation turns a null name into the text "null", which inflateView then
        // keeps because it is not empty.
        args.putString("category_name", categoryName + "");
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page-end stats are sent only when the base class's wasVisible flag is set, so they pair
        // with the page-start calls made in onVisible.
        if (wasVisible) {
            /*数据统计*/
            StatAgent.onPageEnd();
            // Uses the same bare category name that onVisible passes to StatService.onPageStart,
            // so the start and end calls match.
            StatService.onPageEnd(hostActivity.getApplicationContext(), categoryName);
        }
    }

    @Override
    protected void lazyLoad() {
        // Nothing loads until the views exist and the page is visible. initView calls this after
        // setting isPrepared, so a call made before the views exist does nothing.
        if (isVisibleToUser && isPrepared) {
            // The position is first reset to 1. On the first load it stays 1; when an adapter
            // already exists it is replaced by the first visible item.
            presenter.setCurrentPosition(1);
            /*加载列表*/
            if (recyclerGoodsList.getAdapter() == null) {
                /*初始化数据加载*/
                presenter.initList();
                presenter.initOrderView();
                // The first load passes 70002, while onRefresh passes 70001.
                presenter.loadGoods(70002);
            } else {
                presenter.setCurrentPosition(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }


    @Override
    protected void initView() {
        /*初始化商品列表*/
        recyclerGoodsList.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5));
        /*下拉刷新启用*/
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Must be set before lazyLoad, which returns without loading while it is false.
        isPrepared = true;
        lazyLoad();
    }


    @Override
    public void initPresenter() {
        // The presenter keeps this fragment as its view and calls back through the getters below.
        presenter = new CategoryPresenterImpl(this);
    }


    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getKeyword() {
        // The presenter's keyword is the category id string, such as "12", not the name; it is ""
        // when the argument was missing.
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }


    @Override
    public RelativeLayout getFloatBtnLayout() {
        return indexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return indexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return indexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return indexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return indexHomeFragment.getLinearFloatToTop();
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
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getCutLine() {
        return indexHomeFragment.getViewCutLine();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds rootView through inflateView, so binding has to come after it to
        // find the views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        /*数据统计*/
        StatAgent.onPageStart("首页列表_" + categoryName);
        StatService.onPageStart(hostActivity.getApplicationContext(), categoryName);
        StatUtil.recordPage(getStatContext(), categoryName);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // Assumes the arguments bundle exists, as newInstance sets it; a fragment made without
        // arguments would throw here.
        String tempId = getArguments().getString("category_id");
        // A null or empty argument leaves the "" default in place rather than overwriting it.
        if (!TextUtils.isEmpty(tempId)) {
            categoryId = tempId;
        }
        String tempName = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(tempName)) {
            categoryName = tempName;
        }

        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryID-->" + categoryId);
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryName-->" + categoryName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /*ButterKnife解绑*/
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A pull-down reloads the goods with code 70001; unlike lazyLoad, it does not reset the
        // presenter's position.
        presenter.loadGoods(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
