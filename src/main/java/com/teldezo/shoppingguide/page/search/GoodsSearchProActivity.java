/*
 * Shows two search fragments in a ViewPager, one per tab title, and keeps their keywords in step.
 * initViews, which BaseActivity runs from onPostCreate, creates both fragments once, and the
 * adapter hands out those same instances. Because of that, the page-change listener can read and
 * set their keywords directly. When a page is selected and the two keywords differ, the fragment
 * now shown takes the other fragment's keyword and searches it.
 */
package com.teldezo.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.ui.activity.base.BaseActivity;
import com.teldezo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The search: the search page and the super search, one tab each. The extra
 * "intent_search_data_from" (a Goods_Search_Hot_New) gives the hint; a word typed on one tab is
 * searched on the other when it is shown.
 */
public class GoodsSearchProActivity extends BaseActivity {

    /**
     * Created once in initViews and returned by the adapter, so the listener below works on the
     * fragments the pager actually shows.
     */
    private DtkSearchFragment dtkSearchFragment;
    private AllSearchFragment allSearchFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_search_pro;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        dtkSearchFragment = DtkSearchFragment.newInstance("dtk");
        allSearchFragment = AllSearchFragment.newInstance("all");
        final String[] titles = getResources().getStringArray(R.array.search_tab_titles);
        ViewPager pager = (ViewPager) findViewById(R.id.pager_search);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the search page and any other position the super search; the page
                // count is the length of the title array.
                return position == 0 ? dtkSearchFragment : allSearchFragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                String dtkKeyword = dtkSearchFragment.getKeyword();
                String allKeyword = allSearchFragment.getKeyword();
                // A search runs only when the keywords differ, so switching tabs with the same
                // word loaded does not reload. Example: the search page holds "shoes" and the
                // super search holds "bag"; selecting page 1 makes the super search search
                // "shoes".
                if (!dtkKeyword.equals(allKeyword)) {
                    if (position == 0) {
                        dtkSearchFragment.setKeywordAndSearch(allKeyword);
                    } else {
                        allSearchFragment.setKeywordAndSearch(dtkKeyword);
                    }
                }
            }
        });
        ((CustomTabLayout) findViewById(R.id.tab_search)).setViewPager(pager);
    }
}
