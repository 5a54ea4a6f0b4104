/*
 * Hosts the rush-buy page: a tab layout, an indicator and a view pager, plus loading and error
 * views. These are all handed to a presenter through the IndexDdqHost getters. initViews looks up
 * the floating-button and app-bar views, tracks the app bar's offset and asks the presenter to
 * load data. It relies on initPresenter having created that presenter first. The floating-button,
 * coordinator and app-bar views are kept in static fields, so list fragments reach them through
 * static getters without a reference to this activity.
 */
package com.teldezo.shoppingguide.page.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.page.ddq.presenter.DdqActivityPresenter;
import com.teldezo.shoppingguide.page.index.ddq.IndexDdqHost;
import com.teldezo.shoppingguide.page.index.ddq.presenter.DdqPresenter;
import com.teldezo.shoppingguide.ui.activity.base.BaseActivity;
import com.teldezo.shoppingguide.ui.widget.HackyViewPager;
import com.teldezo.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.teldezo.shoppingguide.util.StatUtil;

/**
 * 抢购
 */

public class DdqActivity extends BaseActivity implements IndexDdqHost {
  /**
   * These statics are shared by every DdqActivity instance. Each call to initViews overwrites
   * them, so they point at the views of the last activity that ran it, until its onDestroy clears
   * them.
   */
  public static int scrollOffset = 0;
  public static CoordinatorLayout coordinatorLayout;
  public static AppBarLayout appBarLayout;
  @Bind(R.id.linear_left_back)
  LinearLayout linear_left_back;
  @Bind(R.id.relative_tab_bac)
  RelativeLayout relativeTabBac;

  @Bind(R.id.recycler_indicator)
  RecyclerIndicatorView recIndicator;

  @Bind(R.id.viewpager)
  HackyViewPager viewpager;
  /* 浮动按钮 */
  private static RelativeLayout relativeFloatBtn;
  private static LinearLayout linearFloatBtnNum;
  private static LinearLayout linearFloatBtnToTop;
  private static TextView tvFloatBtnNumCurrent;
  private static TextView tvFloatBtnNumTotal;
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

  private String title = "Title";

  private DdqPresenter presenter;   // ddqActivity简单控制器

  /**
   * These static getters return null before any initViews has run and after the owning activity's
   * onDestroy has cleared the fields.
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

  public static CoordinatorLayout getCoordinatorLayout() {
    return coordinatorLayout;
  }

  public static AppBarLayout getAppBarLayout() {
    return appBarLayout;
  }

  /**
   * Loading, error and retry views are exposed for the presenter, which decides when each is
   * shown.
   */
  @Override
  public LinearLayout getLoadingLayout() {
    return linearLoading;
  }

  @Override
  public LinearLayout getErrorReloadLayout() {
    return linearErrorReload;
  }

  @Override
  public Button getRetryButton() {
    return btnErrorReload;
  }

  /**
   * Only the back link is handled. initViews registers this activity as its listener, and a click
   * closes the page.
   */
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.linear_left_back:
        this.goBack();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Records a page view on every resume, not just the first, so returning from another screen
    // counts again.
    StatUtil.recordPage(getApplicationContext(), "咚咚抢");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unless a newer rush-buy page has already put its own views in their place.
    if (appBarLayout == findViewById(R.id.app_bar_layout)) {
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
  public void initViews(Bundle savedInstanceState) {
    // The floating-button views are looked up by hand rather than bound, because static fields
    // cannot be targets of the generated binder.
    relativeFloatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);
    linearFloatBtnNum = (LinearLayout) findViewById(R.id.linear_float_btn_num);
    linearFloatBtnToTop = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
    tvFloatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
    tvFloatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);

    coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
    appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);

    // On every app bar move, the listener copies the offset into the shared scrollOffset. The
    // offset is 0 when the bar is fully expanded and grows negative as it collapses: collapsing by
    // 120 pixels leaves scrollOffset at -120.
    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout layout, int offset) {
        scrollOffset = offset;
      }
    });

    // Depends on ButterKnife having bound linear_left_back already. Otherwise this line fails on a
    // null field.
    linear_left_back.setOnClickListener(this);
    // presenter is set only in initPresenter. If that has not run yet, this call fails on null.
    presenter.loadData();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_ddq_new;
  }

  @Override
  public void initPresenter() {
    // Passes this activity as the IndexDdqHost, so the presenter reads the pager, indicator and
    // status views through the getters below.
    presenter = new DdqActivityPresenter(this);
  }

  public void goBack() {
    finish();
  }

  @Override
  protected void initBefore() {
  }

  @Override
  protected void initAfter() {
  }

  @Override
  public HackyViewPager getViewPager() {
    return viewpager;
  }

  @Override
  public RelativeLayout getTabBackLayout() {
    return relativeTabBac;
  }

  @Override
  public RecyclerIndicatorView getIndicatorView() {
    return recIndicator;
  }

  /**
   * Lets the presenter, which sees only the host interface, reach this activity as a plain
   * Activity.
   */
  @Override
  public Activity getActivity() {
    return this;
  }

  /**
   * Republishes the support fragment manager through the host interface, for the presenter's use.
   */
  @Override
  public FragmentManager getSupportFragmentManager() {
    return super.getSupportFragmentManager();
  }
}
