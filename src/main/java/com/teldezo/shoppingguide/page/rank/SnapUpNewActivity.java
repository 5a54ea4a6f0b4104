/*
 * Hosts a titled page with a custom tab strip and a pager, and hands these to a SnapUpPresenter
 * through the SnapUpView getters. onCreate looks up the pager and the floating-button views.
 * initViews adds the tab layout, sets the title from the intent and then runs presenter.init, and
 * the back button finishes the activity. The floating-button views are kept in static fields so
 * SnapUpListFragment can reach them without a reference to the activity. onDestroy clears them
 * only if they still belong to this instance.
 */
package com.teldezo.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.page.rank.presenter.SnapUpPresenter;
import com.teldezo.shoppingguide.page.rank.presenter.SnapUpPresenterImpl;
import com.teldezo.shoppingguide.ui.activity.base.BaseActivity;
import com.teldezo.shoppingguide.ui.widget.HackyViewPager;
import com.teldezo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.teldezo.shoppingguide.util.StatUtil;

/**
 *  秒杀 页面
 *
 */

public class SnapUpNewActivity extends BaseActivity implements SnapUpView {
    /**
     * Assigned in onCreate and returned by getViewPager.
     */
    public HackyViewPager viewPager;
    // InjectView
    @Bind(R.id.linear_snap_up_back)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.tv_snap_up_new_title)
    TextView tv_snap_up_new_title;
    @Bind(R.id.img_snap_up_new_title)
    ImageView img_snap_up_new_title;
    @Bind(R.id.tab)
    FrameLayout tab;
    // Presenter
    private SnapUpPresenter presenter;
    private CustomTabLayout tabLayout;
    /**
     * 页面标题
     */
    private String title = "Title";

    /**
     * Assigned in onCreate and read by SnapUpListFragment through the static getters below. Each
     * is null before onCreate and after onDestroy of the activity that set it.
     */
    private static TextView floatNumCurrentView;
    private static TextView floatNumTotalView;
    private static LinearLayout floatNumLayout;
    private static LinearLayout floatToTopLayout;
    private static RelativeLayout floatBtnLayout;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getFloatNumCurrentView() {
        return floatNumCurrentView;
    }

    public static TextView getFloatNumTotalView() {
        return floatNumTotalView;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }


    @Override
    public BaseActivity getBaseActivity() {
        return SnapUpNewActivity.this;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // 初始化Tab
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout
                .layout_indicator_custom_tab_snap_up, tab, false));
        // The tab view was inflated with attachToRoot false and added to tab just above, so this
        // search finds the CustomTabLayout inside it.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(15.0F, 15.0F);

        //接受 页面title
        // Replaces the default "Title" with the "intent_title" extra, which is null when the extra
        // is absent.
        title = this.intent.getStringExtra("intent_title");
        // presenter.init runs after this, once tabLayout and the title are set, so getTabLayout
        // already returns the tab strip during it.
        tv_snap_up_new_title.setText(title);
        //绑定Presenter
        presenter.init();
        //监听事件
        linear_snap_up_back.setOnClickListener(this);
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    // 返回按钮点击事件
    public void goBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back row has a case; any other click routed here is ignored.
        switch (v.getId()) {
            case R.id.linear_snap_up_back:
                goBack();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initBefore() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups follow super.onCreate and need the layout to be in place by then; a view
        // missing from it leaves its field null.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        // Static, so a second instance created later overwrites what an earlier one stored here.
        floatNumCurrentView = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatNumTotalView = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unless a newer page has already put its own views in their place.
        if (floatBtnLayout == findViewById(R.id.relative_float_btn)) {
            // Example: page A opens, then page B, then A is destroyed; floatBtnLayout holds B's
            // view, the check fails and B's references survive.
            floatNumCurrentView = null;
            floatNumTotalView = null;
            floatNumLayout = null;
            floatToTopLayout = null;
            floatBtnLayout = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the page on each resume, with the same label the list fragment records when it
        // becomes visible.
        StatUtil.recordPage(getApplicationContext(), "榜单");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
    }

    @Override
    protected void initAfter() {

    }

    @Override
    public void initPresenter() {
        // initViews calls presenter.init, so this must have run before it.
        presenter = new SnapUpPresenterImpl(this);
    }
}
