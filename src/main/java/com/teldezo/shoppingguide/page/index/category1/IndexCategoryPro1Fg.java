/*
 * Shows a two-pane category browser: a vertical tab strip of top-level categories beside a
 * vertical pager with one page of sub-entries per category, plus a search bar that opens the
 * search screen. When the page is both visible and prepared, lazyLoad refreshes the search hint
 * and, if the pager has no adapter yet, loadCategories requests the category tree off the main
 * thread, turns each response entry into one tab and one page, and passes them to the static
 * initTabs and updateSubCategories. The tab strip, pager, host activity and page adapter live in
 * static fields that inflateView sets and onDestroyView clears, so initView must run after
 * inflateView. A null response or a request error shows an error panel whose button repeats the
 * load.
 */
package com.teldezo.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.teldezo.shoppingguide.net.ApiClient;
import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.teldezo.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.teldezo.shoppingguide.util.common.DensityUtil;
import com.teldezo.shoppingguide.page.index.category.util.StringUtil;
import com.teldezo.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.teldezo.shoppingguide.page.index.category1.adapter.CategoryTabAdapter;
import com.teldezo.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.teldezo.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.teldezo.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.teldezo.shoppingguide.page.index.category1.widget.verticaltablayout.TabView;
import com.teldezo.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.teldezo.shoppingguide.page.index.home.presenter.HomeDataCache;
import com.teldezo.shoppingguide.page.search.GoodsSearchProActivity;
import com.teldezo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.teldezo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener, OnRefreshListener {

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;

    /**
     * Word the search bar shows and passes to the search screen; set by updateSearchHint and
     * replaced with a fallback on click when it has no name.
     */
    Goods_Search_Hot_New hotSearch;

    /**
     * These four are static so the static initTabs and updateSubCategories can reach them. They
     * hold whatever the most recently built view assigned, so a newer instance replaces an older
     * one's references, until onDestroyView of the instance that set them clears them.
     */
    static VerticalTabLayout tabLayout;
    static VerticalViewPager viewPager;

    static FragmentActivity activity;

    static CategoryLevel2FgAdapter adapter;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;


    /**
     * The arguments bundle is empty; the page reads nothing from it.
     */
    public static IndexCategoryPro1Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Picks the last entry in the cached hot-search list whose assign is 1: for entries A (assign
     * 0), B (1), C (1) it keeps C. With no such entry hotSearch stays a new, blank object, and an
     * empty name makes the bar show the fixed fallback text. The cached list must be non-null,
     * since its size is logged first.
     */
    private void updateSearchHint() {
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = HomeDataCache.hotSearchList;
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            hotSearch = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New word : hotSearchList) {
                if (word.getAssign() == 1) {
                    hotSearch = word;
                }
            }
            String name = hotSearch.getName();
            if (!TextUtils.isEmpty(name)) {
                tvSearch.setText(name);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }


    @Override
    public void initPresenter() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onInvisible() {
    }


    /**
     * Runs from initView and from the base class's visibility handling; it does work only once
     * both flags are set.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            updateSearchHint();

            // Any exception, including one from viewPager being null after this view was
            // destroyed, is logged and not rethrown.
            try {
                if (viewPager.getAdapter() == null) {
                    loadCategories();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void trackPageShow() {
        super.trackPageShow();
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
        StatAgent.onPageStart(this.getClass().getSimpleName() + "超级分类");
    }


    /**
     * Page-end events are sent only when wasVisible is set; a failure such as a null getActivity()
     * after detach is logged and swallowed.
     */
    @Override
    protected void onHideStat() {
        super.onHideStat();
        if (wasVisible) {
            try {
                StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void initView() {
        // Builds the intent from the static activity, so it depends on inflateView of the live
        // page having set it.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundle = new Bundle();
                // A missing or blank hint is replaced by a fallback word (type 0, assign 1) that
                // is stored back in hotSearch, so later clicks reuse it.
                if (hotSearch == null || hotSearch.getName() == null || hotSearch.getName().equals("")) {
                    hotSearch = new Goods_Search_Hot_New();
                    hotSearch.setDescribe("搜索");
                    hotSearch.setName("搜索");
                    hotSearch.setType(0);
                    hotSearch.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                } else {
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                }
                intent.putExtras(bundle);
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--" + "getDescribe->" + hotSearch.getDescribe());
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--" + "getName->" + hotSearch.getName());
                activity.startActivity(intent);
            }
        });

        // Relies on tabLayout and viewPager already being assigned by inflateView.
        setTabListeners();

        // Set before lazyLoad so this first call can load straight away if the page is already
        // visible.
        isPrepared = true;
        lazyLoad();

    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The tab strip and pager are looked up by hand rather than bound, because they are kept
        // in static fields.
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);
        activity = getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unless a newer page has already put its own in their place.
        if (tabLayout == rootView.findViewById(R.id.tab_layout_category_level1)) {
            tabLayout = null;
            viewPager = null;
            activity = null;
            adapter = null;
        }
    }


    /**
     * Two-way sync: selecting a tab moves the pager, and onPageSelected moves the tab to the
     * pager's position. Tab index and page index must therefore match.
     */
    private void setTabListeners() {
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Tab and page indexes match because loadCategories adds exactly one tab and one
                // page for each response entry, in the same order.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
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
                tabLayout.setTabSelected(position);
            }
        });
    }


    private void loadCategories() {
        // Hides the content with INVISIBLE, not GONE, while the spinner shows.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);

        // An empty adapter is attached at once, so lazyLoad sees a non-null adapter and starts
        // no second request while this one is in flight.
        List<CategoryLevel2Base> base = new ArrayList<>();
        adapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), base);
        viewPager.setAdapter(adapter);
        // Pages are separated by an 80dp white margin.
        viewPager.setPageMargin(DensityUtil.dip2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));

        // Hides any error panel from an earlier failed attempt, since the reload button calls back
        // into this method.
        linearErrorReload.setVisibility(View.GONE);

        Map<String, Object> param = new HashMap<>();
        param.put("r", ParamsUtil.encode("home/agg-class"));
        param.put("type", ParamsUtil.encode("0"));

        // The request runs on an IO thread and the callbacks run on the main thread, so they may
        // update the views directly.
        ApiClient.create("http://api.shopping.example/").getCategoryPro(ParamsUtil.buildParams(param, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro responseCategory) {
                        LogUtil.debug("IndexCategoryProFragment--call---->"
                                + (responseCategory == null ? null : responseCategory.getStatus()));
                        // With the views unbound (the page was left first), showErrorReload leaves them alone.
                        if (responseCategory != null && linearLoading != null) {
                            List<ResponseCategoryPro.DataBean> data = responseCategory.getData();

                            List<CategoryLevel1> categoryLevel1s = new ArrayList<>();
                            List<CategoryLevel2Base> categoryLevel2s = new ArrayList<>();

                            // getData must be non-null; an empty list yields no tabs and no pages,
                            // yet the content is still shown.
                            for (int i = 0; i < data.size(); i++) {
                                ResponseCategoryPro.DataBean d = data.get(i);

                                CategoryLevel1 cl1 = new CategoryLevel1();
                                cl1.setC_id(d.getCid());
                                cl1.setTitle(d.getName());
                                categoryLevel1s.add(cl1);

                                String name = d.getName();
                                CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                                List<CategoryLevel2> items = new ArrayList<>();
                                // Title
                                if (!StringUtil.isEmpty(name)) {
                                    categoryLevel2Base.setC_id(d.getCid());
                                    categoryLevel2Base.setC_name(name);

                                    CategoryLevel2 t = new CategoryLevel2();
                                    t.setParentPosition(i);
                                    t.setC_id(d.getCid());
                                    t.setItem_type(4);
                                    t.setTitle(d.getName());
                                    t.setJump_type(d.getJump_type());
                                    t.setJump_value(d.getJump_value());
                                    items.add(t);
                                }

                                // Banner
                                String bannerUrl = d.getBanner();
                                // Items keep a fixed order: title, then banner (type 2), then one
                                // type 1 item per sub-class. An entry with a name, no banner and
                                // three sub-classes gives four items: title plus three
                                // sub-classes.
                                if (!StringUtil.isEmpty(bannerUrl)) {
                                    CategoryLevel2 b = new CategoryLevel2();
                                    b.setParentPosition(i);
                                    b.setC_id(d.getCid());
                                    b.setItem_type(2);
                                    b.setTitle(d.getName());
                                    b.setPic(bannerUrl);
                                    b.setJump_type(d.getJump_type());
                                    b.setJump_value(d.getJump_value());
                                    items.add(b);
                                }

                                // subClass
                                // getSub_class must be non-null; an empty list adds nothing.
                                for (ResponseCategoryPro.DataBean.SubClassBean sc : d.getSub_class()) {
                                    CategoryLevel2 cl2 = new CategoryLevel2();
                                    // Every item records i, the index of its tab and page, and the
                                    // parent's c_id, even though title and image come from the
                                    // sub-class.
                                    cl2.setParentPosition(i);
                                    cl2.setC_id(d.getCid());
                                    cl2.setItem_type(1);
                                    cl2.setTitle(sc.getName());
                                    cl2.setPic(sc.getIcon());
                                    cl2.setJump_type(sc.getJump_type());
                                    cl2.setJump_value(sc.getJump_value());
                                    items.add(cl2);
                                }

                                categoryLevel2Base.setCategoryLevel2(items);
                                categoryLevel2s.add(categoryLevel2Base);
                            }


                            // The loading panel is swapped for the content only after all pages
                            // are built, so a parse failure leaves the spinner showing.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);

                            // 加载内容
                            initTabs(categoryLevel1s);
                            updateSubCategories(categoryLevel2s);

                        } else {
                            showErrorReload();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showErrorReload();
                        LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });

    }


    /**
     * linearErrorReload is null after ButterKnife.unbind in onDestroyView(), so a failure that arrives later
     * leaves the views alone.
     */
    private void showErrorReload() {
        // linearLoading and btnErrorReload are bound and unbound together with linearErrorReload,
        // so this one check covers all three.
        if (linearErrorReload != null) {

            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            // Each failure sets the listener again, replacing the previous one rather than adding
            // another.
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }


    /**
     * Tabs are 45dp high; the adapter turns each CategoryLevel1 into one tab, in list order.
     */
    public static void initTabs(List<CategoryLevel1> categoryLevel1s) {
        tabLayout.setTabHeight(DensityUtil.dip2px(45.0F));
        CategoryTabAdapter adapterVerticalTab = new CategoryTabAdapter(activity, categoryLevel1s);
        tabLayout.setTabAdapter(adapterVerticalTab);

    }

    /**
     * Returns false only for the back key and true for every other key code.
     */
    public static boolean onKeyIntercept(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
        }
        return true;
    }


    /**
     * Does nothing when adapter is null, as after onDestroyView has cleared it, so a late response
     * is dropped.
     */
    public static void updateSubCategories(List<CategoryLevel2Base> categoryLevel2s) {
        if (adapter != null) {
            adapter.setData(categoryLevel2s);
        }
    }

    /**
     * Pull-to-refresh runs a full reload, which replaces the pager's adapter with a new, empty one
     * until the response arrives.
     */
    @Override
    public void onRefresh() {
        loadCategories();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
