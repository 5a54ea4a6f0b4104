/*
 * Tests the home tab of the index page. It covers the hot-word search bar, the class tabs, the
 * pick list, the float ad, the pop grid, the back key, the order bar, and error and reload.
 * start() opens the index activity, takes fragment 0 as home, and waits until the static pager
 * holds six pages and page 0 has its list. page() finds pager pages by the FragmentPagerAdapter
 * tag "android:switcher:<pager id>:<position>", so it only finds pages the pager has created.
 * list() reads the pick page's recyclerNewsArrival or a class page's recyclerGoodsList, and
 * returns null until that list has its adapter.
 */
package com.teldezo.shoppingguide.page.index.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.StubApi;
import com.teldezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.teldezo.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.teldezo.shoppingguide.page.index.aindex.IndexActivity;
import com.teldezo.shoppingguide.page.search.GoodsSearchProActivity;
import com.teldezo.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest {

    private IndexActivity activity;
    private IndexHomeFragment home;

    private void start() throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        home = (IndexHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        StubApi.waitFor(() -> IndexHomeFragment.viewPager.getAdapter().getCount() == 6 && list(0) != null);
    }

    private Fragment page(int position) {
        return home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    /** The goods of the pager's page, once loaded. */
    private GoodsListAdapter list(int position) {
        Object page = page(position);
        if (page instanceof HomePickFragment) {
            return (GoodsListAdapter) ((HomePickFragment) page).recyclerNewsArrival.getAdapter();
        }
        // Any page that is not the pick page is read as a HomeCategoryFragment; a missing page
        // gives null.
        return page == null ? null : (GoodsListAdapter) ((HomeCategoryFragment) page).recyclerGoodsList.getAdapter();
    }

    private void pressBack() {
        // Sends both a down and an up event, the pair that a real back key press produces.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void homeShowsHotWordClassTabsPickListAndFloatAd() throws Exception {
        StubApi.start();
        start();
        ViewGroup tabs = (ViewGroup) home.getCustomTabLayout().getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // The pick tab comes first, then the five class tabs.
        assertEquals(Arrays.asList("精选", "女装", "男装", "美食", "美妆", "居家"), titles);
        // The hot word and the float ad arrive apart from the pager, so the test waits for both.
        StubApi.waitFor(() -> "连衣裙".equals(home.tvTitleSearchDesc.getText().toString())
                && home.dragFloatViewBase.getVisibility() == View.VISIBLE);
        // The pick list holds 20 goods, headed by the same best seller the editor tab puts first.
        assertEquals(20, list(0).getItemCount());
        assertEquals("速干运动短裤", list(0).getItem(0).getTitle());

        home.linearTitleSearchBac.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("连衣裙", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
        // The footprint entry in the title bar opens the footprint page.
        home.linearTitleFoot.performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A pull to refresh on the pick list reloads the list and, through the host, the float ad.
        home.linearFloatClose.performClick();
        assertEquals(View.GONE, home.dragFloatViewBase.getVisibility());
        ((HomePickFragment) page(0)).mSwipeToLoadLayout.setRefreshing(true);
        StubApi.waitFor(() -> home.dragFloatViewBase.getVisibility() == View.VISIBLE && list(0) != null);
    }

    @Test
    public void popGridSelectsAPageAndBackClosesThePopFirst() throws Exception {
        StubApi.start();
        start();
        // The pop grid has one cell per pager page. Clicking cell 2, with a null view and id 2,
        // moves the pager to page 2 and the pop closes.
        View pop = activity.findViewById(R.id.layout_today_pop);
        home.linearTodayDeploy.performClick();
        assertTrue(pop.isShown());
        assertEquals(6, home.getGridTodayDeploy().getAdapter().getCount());
        home.getGridTodayDeploy().performItemClick(null, 2, 2);
        assertEquals(2, IndexHomeFragment.viewPager.getCurrentItem());
        StubApi.waitFor(() -> !pop.isShown());

        home.linearTodayDeploy.performClick();
        // While the pop is open, the first back press only closes it and the second one finishes
        // the activity.
        pressBack();
        assertFalse(activity.isFinishing());
        StubApi.waitFor(() -> !pop.isShown());
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orderBarSortsTheClassGoodsThroughTheServer() throws Exception {
        StubApi.start();
        start();
        IndexHomeFragment.viewPager.setCurrentItem(1);
        StubApi.waitFor(() -> list(1) != null);
        // Page 1 first shows the server's default order. Child 2 of the order bar asks the server
        // again, and the result puts "宽松纯棉T恤女" first and "雪纺衬衫女长袖" last.
        assertEquals("夏季碎花连衣裙", list(1).getItem(0).getTitle());
        ((HomeCategoryFragment) page(1)).orderView.getChildAt(2).performClick();
        StubApi.waitFor(() -> "宽松纯棉T恤女".equals(list(1).getItem(0).getTitle()));
        assertEquals("雪纺衬衫女长袖", list(1).getItem(list(1).getItemCount() - 1).getTitle());
    }

    @Test
    public void failedLoadShowsTheErrorAndReloadLoadsTheWholePage() throws Exception {
        // With the server down, home shows the error layout. Reload then loads the whole page
        // again: the hot word, the six pager pages and the pick list, not just one list.
        StubApi.down();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        home = (IndexHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        StubApi.waitFor(() -> home.linearErrorReload.isShown());
        StubApi.start();
        home.btnErrorReload.performClick();
        StubApi.waitFor(() -> !home.linearErrorReload.isShown() && list(0) != null
                && "连衣裙".equals(home.tvTitleSearchDesc.getText().toString()));
        assertEquals(6, IndexHomeFragment.viewPager.getAdapter().getCount());
    }
}
