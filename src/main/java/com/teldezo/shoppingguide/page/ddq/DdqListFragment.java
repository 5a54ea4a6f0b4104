/*
 * Shows one rush-buy round as a pull-to-refresh list, with loading, error and empty views passed
 * to an IndexDdqPresenter through the IndexDdqListView getters. newInstance packs the round into
 * the arguments, inflateView reads it back, and onCreateView binds the views. initView, which
 * needs those bound views, sets up the list and calls lazyLoad. lazyLoad runs the first load once
 * the page is both visible and prepared. Later visits only pass the current scroll position to the
 * presenter. The floating-button, coordinator and app-bar views are taken from DdqActivity's
 * statics, not from this fragment's layout.
 */
package com.teldezo.shoppingguide.page.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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
import com.teldezo.shoppingguide.model.RushBuyRoundBean;
import com.teldezo.shoppingguide.page.ddq.presenter.DdqListPresenter;
import com.teldezo.shoppingguide.page.index.ddq.IndexDdqListView;
import com.teldezo.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.teldezo.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldezo.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.teldezo.shoppingguide.util.StatUtil;
import com.teldezo.shoppingguide.util.recycler.SpaceItemDecoration;

public class DdqListFragment extends BaseFragment implements OnRefreshListener,
    OnItemClickListener, IndexDdqListView {

  @Bind(R.id.swipe_target)
  BetterRecyclerView recyclerGoodsList;    // 主页商品Recycler 控件
  @Bind(R.id.swipeToLoadLayout)
  SwipeToLoadLayout mSwipeToLoadLayout;

  // 页面可见时为1，不可见时为0
  public static int shownFlag = 0;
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

  // 抢购对象
  private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
  private IndexDdqPresenter listPresenter;

  // 线性布局管理器
  private LinearLayoutManager layoutManager;
  private int currentPage = 0;
  int firstVisibleItem = 0;
  int lastVisibleItem = 0;

  /**
   * The round travels as a Serializable argument under the key rushBuyRound, which inflateView
   * reads back. Creating the fragment any other way leaves getArguments null there.
   */
  public static DdqListFragment newInstance(RushBuyRoundBean rushBuyRound) {
    Bundle args = new Bundle();
    args.putSerializable("rushBuyRound", rushBuyRound);
    DdqListFragment fragment = new DdqListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * 页面可见，标志位设定为1
   */
  @Override
  public void onVisible() {
    super.onVisible();
    shownFlag = 1;
  }

  /**
   * 页面不可见，标志位设定为0
   */
  @Override
  public void onInvisible() {
    super.onInvisible();
    shownFlag = 0;
  }

  @Override
  protected void onFirstVisible() {
    super.onFirstVisible();
    if (isShownToUser) {
      if (rushBuyRound.getRound_show() != null) {
      }
    }
  }

  /**
   * 定义加载数据操作
   */
  @Override
  protected void lazyLoad() {
    // Loads only when the page is both visible and has its view ready. initView calls this
    // method again after setting isPrepared, so whichever of the two conditions is met last
    // triggers the load.
    if (isVisibleToUser && isPrepared) {
      // Position 1 is set before any load. When an adapter already exists, the else branch
      // replaces it.
      listPresenter.setPosition(1);
      if (recyclerGoodsList.getAdapter()
          == null) {   // 未加载过数据时请求数据
        // While hostActivity is null, the first request is skipped and no data is loaded.
        if (hostActivity != null) {
          listPresenter.initData();
          listPresenter.loadData(70004);
        }
      } else {
        // A repeat visit makes no request. It only reports where the list stands: if row 7 is at
        // the top, the presenter gets 7.
        listPresenter.setPosition(layoutManager.findFirstVisibleItemPosition());
      }
    }
  }

  /**
   * 初始化 Recycler
   */
  @Override
  protected void initView() {
    recyclerGoodsList.setHasFixedSize(true);
    // 线性布局管理器
    this.layoutManager = new LinearLayoutManager(hostActivity, LinearLayout.VERTICAL, false);
    recyclerGoodsList.setLayoutManager(layoutManager);
    // 普通间距处理器
    recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
        getActivity().getApplicationContext(), 10023, 15));
    // The flag must be set before lazyLoad. Otherwise the visibility check inside it fails and the
    // first load never starts.
    this.isPrepared = true;    //设置代表页面数据初始化的标志为true
    lazyLoad();
    // The refresh listener is attached after the first load has been requested, so the initial
    // fetch does not go through onRefresh.
    this.mSwipeToLoadLayout.setOnRefreshListener(this);
  }

  @Override
  public void onRefresh() {
    // A pull-to-refresh always goes to the presenter with 70001, a different code from the 70004
    // used for the first load.
    listPresenter.loadData(70001);
  }

  @Override
  public void initPresenter() {
    // The presenter gets this fragment as its view and reads the list, layouts and round through
    // the getters below.
    listPresenter = new DdqListPresenter(this);
  }

  @Override
  public void onItemClick(int position) {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  public Activity getHostActivity() {
    return hostActivity;
  }

  @Override
  public BetterRecyclerView getRecyclerView() {
    return recyclerGoodsList;
  }

  @Override
  public RushBuyRoundBean getRushBuyRound() {
    return rushBuyRound;
  }

  @Override
  public SwipeToLoadLayout getSwipeLayout() {
    return mSwipeToLoadLayout;
  }

  @Override
  public LinearLayoutManager getLayoutManager() {
    return layoutManager;
  }

  /**
   * These views come from the activity's static fields, so they are null until
   * DdqActivity.initViews has run.
   */
  @Override
  public CoordinatorLayout getCoordinatorLayout() {
    return DdqActivity.getCoordinatorLayout();
  }

  @Override
  public AppBarLayout getAppBarLayout() {
    return DdqActivity.getAppBarLayout();
  }

  @Override
  public RelativeLayout getEmptyBaseView() {
    return relativeEmptyBase;
  }

  @Override
  public RelativeLayout getFloatBtnLayout() {
    // The floating-button getters forward to DdqActivity's static fields, so they are shared with
    // any other list fragment of the page.
    return DdqActivity.getRelativeFloatBtn();
  }

  @Override
  public LinearLayout getFloatBtnNumLayout() {
    return DdqActivity.getLinearFloatBtnNum();
  }

  @Override
  public LinearLayout getFloatBtnToTopLayout() {
    return DdqActivity.getLinearFloatBtnToTop();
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
  public Button getErrorReloadButton() {
    return btnErrorReload;
  }

  /**
   * 重写页面统计方法
   */
  @Override
  protected void trackPageShow() {
    // Records the page only when the fragment is shown and the round carries a round_show value.
    // Otherwise only the base class tracking runs.
    super.trackPageShow();
    if (isShownToUser) {
      if (rushBuyRound.getRound_show() != null) {
        StatUtil.recordPage(getContext(), "咚咚抢");
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
    // Replaces the default empty bean created at field initialisation with the round passed to
    // newInstance.
    rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = super.onCreateView(inflater, container, savedInstanceState);
    // super.onCreateView supplies the root view that ButterKnife binds. Fields annotated with
    // @Bind stay null until this line.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound views when the view is torn down. The fragment object itself can outlive
    // its view.
    ButterKnife.unbind(this);
  }
}
