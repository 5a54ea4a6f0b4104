/*
 * Hosts the half-fare screen. It binds its views, inserts a custom tab strip into a frame, and
 * creates a presenter whose loadData runs once the views are ready. The presenter reaches the tab
 * strip, pager and panels through the HalfFareActivityView getters. The floating counter and
 * back-to-top views are stored in static fields, so the list fragments can fetch them without
 * holding this activity. A stat event is sent on every resume.
 */
package com.teldezo.shoppingguide.page.halffare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.page.mrbj.presenter.HalfFareActivityPresenter;
import com.teldezo.shoppingguide.page.mrbj.presenter.HalfFareActivityPresenterImpl;
import com.teldezo.shoppingguide.ui.activity.base.BaseActivity;
import com.teldezo.shoppingguide.ui.widget.HackyViewPager;
import com.teldezo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.teldezo.shoppingguide.util.StatUtil;

public class HalfFareNewActivity extends BaseActivity implements HalfFareActivityView{

    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_title)
    ImageView imgTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    CustomTabLayout tabLayout;
    private HalfFareActivityPresenter presenter;
    /**
     * Static and shared across instances: they hold the views of whichever instance last ran
     * initViews, and stay null until one has.
     */
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static RelativeLayout floatBtnLayout;
    /**
     * Replaced in initViews by the "intent_title" extra, which is null when the extra is absent.
     */
    private String title = "Title";

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    @Override
    protected void initBefore() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        // Inflating with attach set to false only borrows indicatorBase's layout params. addView
        // then inserts the view, so the findViewById below can locate the tab strip inside the
        // frame.
        indicatorBase.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_half_fare, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab_half_fare);
        tabLayout.setTabTextSize(17f, 20f);
        tabLayout.setScrollOffset(35);
        // These assignments overwrite the static fields, so fragments reading them afterwards see
        // this instance's views.
        floatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        tvTitle.setText(title);
        linearLeftBack.setOnClickListener(this);
        // Called last, so the tab strip, views and title are ready when loading starts. presenter
        // is assigned in initPresenter, which therefore has to run before initViews.
        presenter.loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new HalfFareActivityPresenterImpl(this);
    }

    /**
     * Only the back area registered in initViews is handled; any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finishPage();
                break;
        }
    }

    public void finishPage() {
        finish();
    }

    @Override
    protected void initAfter() {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so each return to the screen is counted again under the same fixed
        // label.
        StatUtil.onEvent(getApplicationContext(), "每日半价");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public RelativeLayout getTabBackLayout() {
        return relativeTabBac;
    }

}
