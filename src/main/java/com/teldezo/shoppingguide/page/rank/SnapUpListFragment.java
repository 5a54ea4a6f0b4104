/*
 * Shows a vertical recycler list and hands its views to a SnapUpListPresenter through the
 * SnapUpListView getters. newInstance stores a cid in the arguments and inflateView reads it back.
 * onCreateView binds the view fields, and initView sets up the recycler, marks the page prepared
 * and calls lazyLoad. lazyLoad asks the presenter for data only while the page is visible and
 * prepared, and only while the adapter is still unset. The floating-button getters pass through
 * static views kept by SnapUpNewActivity, and the static sLoadState records whether a page was
 * last paused or left.
 */
package com.teldezo.shoppingguide.page.rank;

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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.teldezo.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.teldezo.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldezo.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.teldezo.shoppingguide.util.StatUtil;
import com.teldezo.shoppingguide.util.log.LogUtil;
import com.teldezo.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 秒杀列表Fragment
 */
public class SnapUpListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, SnapUpListView {

    /**
     * Shared by every instance: onFragmentPause sets it to 0 and onLeave sets it to 1, so it
     * reflects the last of those two calls on any instance.
     */
    public static int sLoadState = 0;
    // InjectView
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

    private LinearLayoutManager layoutManager;
    /**
     * Stays -1 until inflateView reads the "cid" argument.
     */
    private int cid = -1;
    private SnapUpListPresenter presenter;
    SnapUpNewActivity activity = new SnapUpNewActivity();
    private int pageNum = 0;


    /**
     * Create instances through this factory, because inflateView reads cid from the arguments
     * Bundle set here.
     */
    public static SnapUpListFragment newInstance(int cid) {
        Bundle bundle = new Bundle();
        // Stored as a boxed Integer with putSerializable, and read back in inflateView with
        // getInt.
        bundle.putSerializable("cid", cid);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        sLoadState = 0;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (isFirstVisible) {
        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        // isPrepared turns true only in initView, so calls arriving before the views are set up do
        // nothing; initView then calls this method itself.
        if (isVisibleToUser && isPrepared) {
            // Position 1 is set first and kept on the first load; on later visits it is replaced
            // by the first visible row, e.g. 12 when the row at index 12 is at the top.
            presenter.setCurrentPosition(1);
            // A null adapter means nothing has been shown yet, so init and the request with code
            // 70004 run; once an adapter is set, later calls skip the request.
            if (recyclerGoodsList.getAdapter() == null) {
                // Without a host activity the first load is skipped, and the next call tries again
                // because the adapter is still null.
                if (hostActivity != null) {
                    presenter.init();
                    presenter.requestData(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }

    }

    //View & Initialization
    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        //线性布局
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL,
                false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        //分割线
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getHostActivity().getApplicationContext(),
                10014,
                5));
        //页面可见性状态标志
        isPrepared = true;
        //执行lazyLoad
        lazyLoad();

        // swipe to load
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // 不需要下拉刷新
        mSwipeToLoadLayout.setRefreshEnabled(false);

    }

    @Override
    public void initPresenter() {
        // lazyLoad and onRefresh dereference presenter, so this must have run before either of
        // them.
        presenter = new SnapUpListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the inflated root; initView and the getters read them, and
        // they stay null until this runs.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    //宿主Activity
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    //排布参数
    @Override
    public LinearLayoutManager getLayoutManager() {
        // Null until initView creates it.
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These floating-button views come from static fields of SnapUpNewActivity. They are null
        // until that activity's onCreate has run and after its onDestroy.
        return SnapUpNewActivity.getFloatBtnLayout();
    }

    @Override
    public TextView getFloatNumCurrentView() {
        return SnapUpNewActivity.getFloatNumCurrentView();
    }

    @Override
    public TextView getFloatNumTotalView() {
        return SnapUpNewActivity.getFloatNumTotalView();
    }

    /**
     * Fragment是否可见
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isFirstVisible) {
            // Both branches record the same page; only the first visible transition also logs the
            // cid.
            StatUtil.recordPage(getStatContext(), "榜单");
            LogUtil.log("SnapUpListFragment_onVisible---->" + cid);
        } else {
            // Every later visible transition is recorded once too.
            StatUtil.recordPage(getStatContext(), "榜单");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Activity getCurrentActivity() {
        return hostActivity;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
        // getArguments is null for an instance not made through newInstance, which makes this line
        // throw; a Bundle without the key yields 0.
        cid = getArguments().getInt("cid");
    }


    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getCid() {
        return cid;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife 解绑
        ButterKnife.unbind(this);
    }

    //刷新加载
    @Override
    public void onRefresh() {
        // Asks for data with code 70001, unlike the 70004 used for the first load in lazyLoad.
        presenter.requestData(70001);
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }


    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    //悬浮按钮相关
    @Override
    public LinearLayout getFloatNumLayout() {
        return SnapUpNewActivity.getFloatNumLayout();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return SnapUpNewActivity.getFloatToTopLayout();
    }

    //Error 相关
    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onLeave() {
        super.onLeave();
        // Overwrites the 0 written by onFragmentPause; the value is static, so every instance sees
        // it.
        sLoadState = 1;
    }

}
