/*
 * Home-tab fragment of the shopping guide: it shows classify tabs over a ViewPager, a title bar
 * with search and footprint entries, a pop-up grid for picking a category, and floating buttons.
 * inflateView inflates the layout and stores the pager, pop-up and float views in static fields,
 * and ButterKnife then binds the remaining fields. initView builds the tab strip and asks the
 * HomeDataCache presenter to load the title, tabs, pages and float ad, in that order. The pop-up
 * opens and closes through the static togglePopLayout, with popState tracking which state it is
 * in. Because these fields are static, static entry points such as reloadAll,
 * pushTodayClassifyPage and handleBackKey work on the views of whichever instance last ran
 * inflateView and onAttach.
 */
package com.teldezo.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.cache.push.PushCidHolder;
import com.teldezo.shoppingguide.model.db.Today_Classify;
import com.teldezo.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.teldezo.shoppingguide.page.index.aindex.IndexActivity;
import com.teldezo.shoppingguide.page.index.home.presenter.HomeDataCache;
import com.teldezo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.teldezo.shoppingguide.ui.widget.DragFloatView;
import com.teldezo.shoppingguide.ui.widget.HackyViewPager;
import com.teldezo.shoppingguide.ui.widget.MyGridView;
import com.teldezo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.teldezo.shoppingguide.util.StatUtil;
import com.teldezo.shoppingguide.util.common.DensityUtil;
import com.teldezo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.List;

/**
 * 首页
 */
@SuppressWarnings("deprecation")
public class IndexHomeFragment extends BaseChildFragment
        implements View.OnClickListener, FragmentHostViews {

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * Public and static, set in inflateView; the static push handler and selectPage switch pages
     * through it, so it always refers to the pager of the latest inflated instance.
     */
    public static HackyViewPager viewPager;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    //弹出层控件
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeploy;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    //弹出层弹开和收起状态，0－收起，1－弹开
    private static int popState;
    //首页title专用控件
    private static LinearLayout linearTitleTodayNew;
    private static View viewCutLine;
    //布局动画
    private static Animation rotateAnim;
    private static Animation popAnim;
    private static Animation dismissAnim;
    //首页回到顶部按钮
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatToTop;
    private static RelativeLayout relativeFloatBtn;
    /**
     * Null until initPresenter runs, so reloadList and reloadAll must not be called before then;
     * it is static so those static methods can reach it.
     */
    private static HomeDataCache presenter;
    /**
     * Set by pushTodayClassifyPage when a push is handled, and reset to false in onDestroyView.
     */
    public static boolean todayPopShown = false;
    //tab容器
    private CustomTabLayout customTabLayout;
    /**
     * Told true from onVisible and false from onInvisible; both calls are skipped while it is
     * null.
     */
    private TabVisibilityListener visibilityListener;
    // The host, for the static togglePopLayout; set in onAttach.
    private static Activity hostActivity;

    /**
     * These static getters return views found in inflateView; each returns null until inflateView
     * has run.
     */
    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatToTop() {
        return linearFloatToTop;
    }

    /**
     * Reloads only the classify tabs; the title and pages are left unchanged.
     */
    public static void reloadList() {
        presenter.loadClassifyTabs();
    }

    /**
     * Same load order as initView: title, then classify tabs, then pages.
     */
    public static void reloadAll() {
        presenter.loadTitle();
        presenter.loadClassifyTabs();
        presenter.loadClassifyTabs();
        presenter.initPages();
    }

    /**
     * push到达时跳转到对应分类的tab
     */
    public static void pushTodayClassifyPage() {
        // A push is handled only when the pop-up exists (inflateView has run) and
        // IndexActivity.pushArrived is set; the result is also kept in todayPopShown.
        todayPopShown = layoutTodayPop != null && IndexActivity.pushArrived;
        if (todayPopShown) {
            togglePopLayout(false);
            List<Today_Classify> todayClassifyList = HomeDataCache.todayClassifyList;
            LogUtil.debug("push-todayClassifyList-->" + todayClassifyList.size());
            // Page 0 is the fallback when the list is empty or no cid matches.
            int currentPage = 0;
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String cidString = PushCidHolder.getCid();
                // Each cid is turned into a string by concatenating it with "" and compared with
                // the held cid. The loop does not break, so the last match wins: cids [3, 7, 9]
                // with held cid "7" give page 1.
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if (("" + todayClassifyList.get(i).getCid()).equals(cidString)) {
                        currentPage = i;
                    }
                }
            }
            LogUtil.debug("push-currentPage-->" + currentPage);
            // Clearing the flag makes later calls do nothing until a new push sets it again.
            IndexActivity.pushArrived = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * Closes the pop-up before smooth-scrolling, so picking a page never leaves the layer open
     * over it.
     */
    private void selectPage(int currentPage) {
        togglePopLayout(false);
        viewPager.setCurrentItem(currentPage, true);
    }

    /**
     * 创建实例
     */
    public static IndexHomeFragment newInstance(String extra) {
        // The extra is stored under the "tag" key in the arguments Bundle, which the framework
        // keeps when it recreates the fragment.
        Bundle arguments = new Bundle();
        arguments.putString("tag", extra);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    // 返回键收起弹出层；其他按键一律返回true
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Back returns false only when the pop-up is not shown, leaving the back press to the
        // caller. layoutTodayPop is read without a null check, so inflateView must have run before
        // this is called.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                togglePopLayout(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * 绑定分类列表弹出layer的点击事件
     */
    private void bindPopItemClick() {
        // Refills the grid through the presenter each time the pop-up opens. The clicked grid
        // position is passed straight on as the pager index, so grid items must be in the same
        // order as the pages.
        presenter.initPopGrid();
        gridTodayDeploy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View v, int position, long id) {
                selectPage(position);
                // The floating button stays hidden after a pick, the same as while the pop-up is
                // open.
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    private void onSearchClick() {
        // The statistics event uses the static hostActivity, which onAttach sets.
        StatAgent.onEvent(hostActivity, "linear_click_index_to_search", "index_to_search");
        togglePopLayout(false);
        presenter.openSearch();
    }

    private void onFootClick() {
        StatAgent.onEvent(hostActivity, "linear_click_index_to_foot", "index_to_foot");
        togglePopLayout(false);
        // The Intent is built from getContext() but started from hostActivity; both refer to the
        // Activity the fragment is attached to.
        Intent skipToFootIntent = new Intent(getContext(), BrowseGoodsActivity.class);
        hostActivity.startActivity(skipToFootIntent);
    }

    /**
     * 切换layout的动画
     */
    private static void togglePopLayout(boolean show) {
        // Static, so it reaches the views and hostActivity only through static fields. Opening
        // rotates the arrow 0 to 180, shows the layer and the type label, plays the grid's pop
        // animation, sets popState to 1 and hides the floating button.
        if (show) {
            // reset stops the previous rotation before a new one is loaded. rotateAnim must
            // already be loaded here; the deploy click in initView does that before its only call
            // with true.
            rotateAnim.reset();
            rotateAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_show);
            gridTodayDeploy.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            // Closing does nothing unless the layer is shown, so repeated close calls, for example
            // from several click handlers, are harmless.
            if (layoutTodayPop.isShown()) {
                rotateAnim.reset();
                rotateAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(rotateAnim);
                popAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeploy.startAnimation(popAnim);
                dismissAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_layout_dismiss);
                // The layer stays visible until the grid's dismiss animation ends, so the user
                // sees it fold away; the type label is hidden as soon as the animation starts.
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // popState becomes 0 at once, not when the animation ends, so a deploy click
                // during the dismissal takes the open branch.
                popState = 0;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {
        // The fragment passes itself to HomeDataCache; the presenter is kept in a static field so
        // the static reload methods can reach it.
        presenter = new HomeDataCache(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Paired with StatAgent.onPageEnd in onInvisible, which is sent only when wasVisible is
        // set.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "首页");
        // Records the page view through StatUtil in addition to the StatAgent page start above.
        StatUtil.recordPage(getContext(), "首页");
        LogUtil.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        if (wasVisible) {
            StatAgent.onPageEnd();
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getGridTodayDeploy() {
        return gridTodayDeploy;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view built by the base class through
        // IndexHomeFragment$$ViewBinder; views found in inflateView are not affected.
        ButterKnife.bind(this, v);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return v;
    }

    @Override
    public TextView getTvTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the context passed to onAttach is an Activity; anything else throws
        // ClassCastException here.
        hostActivity = (Activity) context;
    }

    @Override
    public ImageView getImgFloatContent() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    protected void initView() {
        // Needs the bound field tab and the viewPager from inflateView. The tab layout is inflated
        // without being attached, then added by hand, and customTabLayout is then found inside it.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        customTabLayout.setTabTextSize(14.0F, 14.0F);
        customTabLayout.setScrollOffset(-DensityUtil.dip2px(28.0));
        // Load order: title, then classify tabs, then pages, then the float ad. reloadAll repeats
        // the first three steps in the same order.
        presenter.loadTitle();
        presenter.loadClassifyTabs();
        presenter.initPages();
        presenter.initFloatAd();
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        // Resets to the closed state, because the static popState may still hold 1 from an earlier
        // view.
        popState = 0;
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopLayout(false);
            }
        });
        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopLayout(false);
            }
        });

        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh 0 to 180 rotation is loaded on every click. When opening,
                // togglePopLayout resets it and replaces it with its own rotation.
                rotateAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateAnim);
                if (popState == 0) {
                    // Opening rebinds the grid and its click listener before the layer is shown.
                    bindPopItemClick();
                    togglePopLayout(true);

                } else if (popState == 1) {
                    togglePopLayout(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pick label gets one color while page 0 is selected and a different color on
                // every other page.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }
            }
        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls the tab strip back to its start, then closes the pop-up and moves to
                // page 0.
                customTabLayout.scrollTo(0,0);
                selectPage(0);
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    /**
     * 初始化Fragment的View
     */
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the base class's field. The views found here go into static fields, so each
        // new instance overwrites the previous instance's views.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeploy = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls only the @Bind fields; the static views from inflateView remain set.
        ButterKnife.unbind(this);
        // Clears the push state: the held cid becomes "-1" and todayPopShown becomes false.
        PushCidHolder.setCid("-1");
        todayPopShown = false;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }

    @Override
    public void onClick(View v) {
        // Only the search and foot views are registered with this listener, in initView.
        switch (v.getId()) {
            case R.id.linear_title_search_bac:
                onSearchClick();
                break;
            case R.id.linear_title_foot:
                onFootClick();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the fragment's visibility: true from onVisible and false from onInvisible.
     */
    public interface TabVisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }
}
