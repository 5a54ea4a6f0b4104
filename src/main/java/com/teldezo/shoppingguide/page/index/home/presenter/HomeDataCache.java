/*
 * Loads and holds the home page's shared data and builds the pager and grid from it. Two static
 * lists hold the data: hotSearchList, replaced by loadTitle, and todayClassifyList, replaced by
 * loadClassifyTabs. Each loader sends its request on the IO scheduler and handles the answer on
 * the main thread. loadClassifyTabs calls initPages on success. initPopGrid reads the pager's
 * adapter, so initPages must have run before it. openSearch uses whatever hot words loadTitle
 * stored last.
 */
package com.teldezo.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.teldezo.shoppingguide.model.db.Today_Classify;
import com.teldezo.shoppingguide.model.response.ResponseSearchWords;
import com.teldezo.shoppingguide.net.ApiClient;
import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.index.home.FragmentHostViews;
import com.teldezo.shoppingguide.page.index.home.HomeCategoryFragment;
import com.teldezo.shoppingguide.page.index.home.HomePickFragment;
import com.teldezo.shoppingguide.page.index.home.IndexHomeFragment;
import com.teldezo.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.teldezo.shoppingguide.page.index.home.bean.ResponseHomeClassify;
import com.teldezo.shoppingguide.page.index.home.bean.ResponseHomeFloatAd;
import com.teldezo.shoppingguide.page.search.GoodsSearchProActivity;
import com.teldezo.shoppingguide.ui.widget.DragFloatView;
import com.teldezo.shoppingguide.ui.widget.HackyViewPager;
import com.teldezo.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The home page's data and its loading: the hot search words (the title shows the one with
 * assign 1; the other index pages read them too), the classes of the tabs, the pager and the pop
 * grid, and the float ad. Page i of the pager is todayClassifyList's entry i: entry 0 stands for
 * the pick page, the classes follow.
 */
public class HomeDataCache {

    /**
     * Static, so it outlives this instance. It starts empty, so hotWord returns null until
     * loadTitle succeeds.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
    /**
     * Entry 0 is an empty placeholder for the pick page, and the server's classes start at 1.
     * While the list is empty, the pager shows only the pick page.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    private final FragmentHostViews view;

    public HomeDataCache(FragmentHostViews view) {
        this.view = view;
    }

    /**
     * Builds one request's parameters: the encoded route under r, plus whatever buildParams adds
     * for the host activity.
     */
    private Map<String, String> params(String route) {
        Map<String, Object> param = new HashMap<>();
        param.put("r", ParamsUtil.encode(route));
        return ParamsUtil.buildParams(param, view.getHostActivity());
    }

    /**
     * The last hot word with assign 1, or null.
     */
    private static Goods_Search_Hot_New hotWord() {
        // The loop never breaks, so it keeps the last match. For example, with words assigned 0,
        // 1, 1, the third word is returned.
        Goods_Search_Hot_New word = null;
        for (Goods_Search_Hot_New hot : hotSearchList) {
            if (hot.getAssign() == 1) {
                word = hot;
            }
        }
        return word;
    }

    public void loadTitle() {
        final TextView title = view.getTvTitleSearchDesc();
        ApiClient.create("http://api.shopping.example/").getSearchWords(params("search/hot-words"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSearchWords>() {
                    @Override
                    public void call(ResponseSearchWords response) {
                        // The whole list is replaced, not merged, so a later answer overwrites an
                        // earlier one.
                        hotSearchList = response.getData();
                        // The title changes only when some word has assign 1. Otherwise it keeps
                        // its text.
                        if (hotWord() != null) {
                            title.setText(hotWord().getName());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed load is only logged; hotSearchList and the title keep their
                        // previous values.
                        LogUtil.debug("HomeDataCache_loadTitle-->" + throwable);
                    }
                });
    }

    /**
     * Loads the classes; then the tabs, pages and a push that waited for them follow. A failed
     * load shows the error layout, whose reload reloads the whole page.
     */
    public void loadClassifyTabs() {
        final LinearLayout error = view.getLinearErrorReload();
        ApiClient.create("http://api.shopping.example/").getHomeClassify(params("home/classes"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHomeClassify>() {
                    @Override
                    public void call(ResponseHomeClassify response) {
                        // The list is filled first and then assigned, so the old list is left
                        // untouched. The empty Today_Classify at index 0 keeps each page index
                        // equal to its list index.
                        List<Today_Classify> list = new ArrayList<>();
                        list.add(new Today_Classify());
                        list.addAll(response.getData());
                        todayClassifyList = list;
                        error.setVisibility(View.GONE);
                        // initPages rebuilds the pager from the new list before the waiting push
                        // runs, so the push finds the new pages in place.
                        initPages();
                        IndexHomeFragment.pushTodayClassifyPage();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The listener is set again on each failure, replacing the previous one. A
                        // reload goes through IndexHomeFragment.reloadAll, not through this method
                        // alone.
                        error.setVisibility(View.VISIBLE);
                        error.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IndexHomeFragment.reloadAll();
                            }
                        });
                    }
                });
    }

    /**
     * Page 0 is the pick list, page i the goods of todayClassifyList's class i; the tab strip shows
     * their titles. The pages are made anew (each loads again) and the pager stays on its page.
     */
    public void initPages() {
        HackyViewPager pager = view.getViewPager();
        // A null adapter marks the first build. Only then is the tab strip bound to the pager;
        // later builds only notify it.
        boolean first = pager.getAdapter() == null;
        // The page index is read before the new adapter replaces the old one, so it can be
        // restored at the end.
        int current = pager.getCurrentItem();
        final String pickName = view.getHostActivity().getString(R.string.home_tab_pick);
        pager.setAdapter(new FragmentPagerAdapter(view.getChildManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    // Position 0 never reads todayClassifyList, so the pick page works even while
                    // the list is empty.
                    return HomePickFragment.newInstance(pickName);
                }
                Today_Classify classify = todayClassifyList.get(position);
                return HomeCategoryFragment.newInstance(classify.getName(), classify.getCid());
            }

            @Override
            public int getCount() {
                // The count is at least 1, which keeps the pick page while the list is empty.
                // Otherwise it includes the placeholder: 5 classes give 6 pages.
                return Math.max(1, todayClassifyList.size());
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Position 0 takes its title from the string resource, because the placeholder
                // entry has no name from the server.
                return position == 0 ? pickName : todayClassifyList.get(position).getName();
            }
        });
        if (first) {
            view.getCustomTabLayout().setViewPager(pager);
        } else {
            view.getCustomTabLayout().notifyDataSetChanged();
        }
        // Going back without a smooth scroll returns the pager to its page. If the new count is
        // smaller, ViewPager clamps the index to the last page.
        pager.setCurrentItem(current, false);
    }

    /**
     * Shows the float ad when the API has one, with its close button when the module asks for it.
     */
    public void initFloatAd() {
        final DragFloatView floatView = view.getDragFloatView();
        final ImageView image = view.getImgFloatContent();
        final LinearLayout close = view.getLinearFloatClose();
        // The close listener is set before the request, so the button hides the whole float view
        // even before the answer arrives.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatView.setVisibility(View.GONE);
            }
        });
        ApiClient.create("http://api.shopping.example/").getHomeFloatAd(params("home/float-ad"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHomeFloatAd>() {
                    @Override
                    public void call(ResponseHomeFloatAd response) {
                        HomePageModulesListBean ad = response.getData();
                        // A null data object means there is no ad, and the float view is hidden. A
                        // failed request hides it too.
                        floatView.setVisibility(ad == null ? View.GONE : View.VISIBLE);
                        if (ad != null) {
                            image.setContentDescription(ad.getModule_info().getTitle());
                            // Only a close_btn of 1 shows the close button; any other value hides
                            // it.
                            close.setVisibility(ad.getModule_info().getClose_btn() == 1 ? View.VISIBLE : View.GONE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        floatView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Fills the pop grid with the pages' titles, in page order.
     */
    public void initPopGrid() {
        // Titles come from the pager's current adapter, so the grid matches the pager in count and
        // order. For example, the placeholder plus 5 classes gives 6 titles, with the pick title
        // first.
        PagerAdapter adapter = view.getViewPager().getAdapter();
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getPageTitle(i));
        }
        view.getGridTodayDeploy().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                android.R.layout.simple_list_item_1, titles));
    }

    /**
     * Opens the search with the title's hot word as its hint.
     */
    public void openSearch() {
        Activity activity = view.getHostActivity();
        Intent intent = new Intent(activity, GoodsSearchProActivity.class);
        // hotWord is null when no hot words are loaded or none has assign 1; the extra is then
        // null.
        intent.putExtra("intent_search_data_from", hotWord());
        activity.startActivity(intent);
    }
}
