/*
 * Tests the category tab of the index page against the stub server. It covers the vertical
 * category tabs, the cells of the page being shown, opening search from a cell or from the search
 * bar, keeping tabs and pager in step, error and reload, and a category with no name or banner.
 * open() builds the index activity and clicks tab 1. The helpers read the static tabLayout and
 * viewPager of IndexCategoryPro1Fg, so they only work while a page is open. Tests call waitForTabs
 * after open, with the stub running, before they read tabs or cells. Hot words live in the static
 * HomeDataCache.hotSearchList, which is reset before each test.
 */
package com.teldezo.shoppingguide.page.index.category1;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.StubApi;
import com.teldezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.teldezo.shoppingguide.page.index.aindex.IndexActivity;
import com.teldezo.shoppingguide.page.index.category1.widget.verticaltablayout.TabView;
import com.teldezo.shoppingguide.page.index.home.presenter.HomeDataCache;
import com.teldezo.shoppingguide.page.search.DtkSearchFragment;
import com.teldezo.shoppingguide.page.search.GoodsSearchProActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro1FgTest {

    /**
     * The controller is kept so a test can drive the activity through pause, stop and destroy.
     */
    private ActivityController<IndexActivity> controller;
    private FragmentActivity activity;
    private IndexCategoryPro1Fg page;

    private void open() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.linear_index_tabs)).getChildAt(1).performClick();
        // Home is added first, so the category page is fragment 1 once its tab has been clicked.
        page = (IndexCategoryPro1Fg) activity.getSupportFragmentManager().getFragments().get(1);
    }

    private void waitForTabs() throws Exception {
        // Ready once there are four tabs and the page being shown has laid out at least one cell.
        StubApi.waitFor(() -> tabs().getChildCount() == 4 && shownList() != null && shownList().getChildCount() > 0);
    }

    private ViewGroup tabs() {
        // The first child of the static tab layout is the group that holds the tab views.
        return (ViewGroup) IndexCategoryPro1Fg.tabLayout.getChildAt(0);
    }

    private TabView tab(int i) {
        return (TabView) tabs().getChildAt(i);
    }

    /** The item list of the page the pager shows. */
    private RecyclerView shownList() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The pager gives its current page the user-visible hint, so the level-2 fragment that
            // has it is the page on screen. Its root view is the RecyclerView itself. The method
            // returns null until that page exists.
            if (f instanceof CategoryLevel2Fragment && f.getUserVisibleHint()) {
                return (RecyclerView) f.getView();
            }
        }
        return null;
    }

    /** The shown page's items as "item type:name". */
    private List<String> shownItems() {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < shownList().getChildCount(); i++) {
            View item = shownList().getChildAt(i);
            TextView name = (TextView) item.findViewById(R.id.tv_category_name);
            // Cells with no name view give an empty name, so a type 2 cell reads "2:".
            items.add(shownList().getChildViewHolder(item).getItemViewType() + ":" + (name == null ? "" : name.getText()));
        }
        return items;
    }

    @Before
    public void clearHotWords() {
        // The list is static, so it is reset here to keep one test's hot words out of another
        // test's search bar.
        HomeDataCache.hotSearchList = new ArrayList<>();
    }

    @Test
    public void categoriesShownAsTabsAndFirstPageItemsInCodeOrder() throws Exception {
        StubApi.start();
        open();
        waitForTabs();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            titles.add(((TextView) tab(i).getChildAt(0)).getText().toString());
        }
        // The fourth category has no name, so its tab title is empty.
        assertEquals(Arrays.asList("女装", "男装", "美食", ""), titles);
        // On the first page, a type 4 cell with the category name comes first, then a type 2 cell
        // with no name, then type 1 sub-class cells in the server's order.
        assertEquals(Arrays.asList("4:女装", "2:", "1:连衣裙", "1:T恤", "1:牛仔裤"), shownItems());

        // Child 3 is the "T恤" sub-class cell. Clicking it starts the search page with that word as
        // a Goods_Search_Hot_New extra.
        shownList().getChildAt(3).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("T恤", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
        // The search page opens with the cell's word searched on its first tab.
        GoodsSearchProActivity searchPage = Robolectric.buildActivity(GoodsSearchProActivity.class, search).setup().get();
        DtkSearchFragment dtk = (DtkSearchFragment) searchPage.getSupportFragmentManager().getFragments().get(0);
        RecyclerView goods = (RecyclerView) searchPage.findViewById(R.id.frame_search_dtk_result)
                .findViewById(R.id.recycler_search_goods);
        StubApi.waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2);
        assertEquals("T恤", dtk.getKeywordTextView().getText().toString());
        assertEquals("T恤", dtk.getSearchEditText().getText().toString());
    }

    @Test
    public void searchBarShowsLastAssignedHotWordAndOpensSearch() throws Exception {
        for (String name : new String[]{"连衣裙", "卫衣", "零食"}) {
            Goods_Search_Hot_New word = new Goods_Search_Hot_New();
            word.setName(name);
            // "零食" is left unassigned and the others are assigned. The bar should show "卫衣", the
            // last assigned word in list order, so unassigned words are skipped.
            word.setAssign(name.equals("零食") ? 0 : 1);
            HomeDataCache.hotSearchList.add(word);
        }
        // No server, so home does not load its hot words over these.
        StubApi.down();
        open();
        // The bar shows the hot word without waiting, because it comes from the cache and not from
        // the server.
        assertEquals("卫衣", page.tvSearch.getText().toString());
        page.linearSearchKeywordBac.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("卫衣", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
    }

    @Test
    public void tabAndPagerStayInStep() throws Exception {
        StubApi.start();
        open();
        waitForTabs();
        // Clicking a tab moves the pager and checks only that tab. Setting the pager item directly
        // moves the check back, so both directions are kept in step.
        tab(2).performClick();
        assertEquals(2, IndexCategoryPro1Fg.viewPager.getCurrentItem());
        assertTrue(tab(2).isChecked());
        assertFalse(tab(0).isChecked());
        IndexCategoryPro1Fg.viewPager.setCurrentItem(1);
        assertTrue(tab(1).isChecked());
        assertFalse(tab(2).isChecked());
        // After the activity is destroyed the static tabLayout is null, so the page drops its
        // static reference.
        controller.pause().stop().destroy();
        assertNull(IndexCategoryPro1Fg.tabLayout);
    }

    @Test
    public void failedLoadShowsReloadAndReloadRecovers() throws Exception {
        StubApi.down();
        open();
        // With the server down, the reload layout shows, loading hides, and the search bar falls
        // back to "搜索" because no hot word is cached.
        StubApi.waitFor(() -> page.linearErrorReload.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.linearLoading.getVisibility());
        assertEquals("搜索", page.tvSearch.getText().toString());
        // The server must be back up before reload is clicked, or the reload fails again.
        StubApi.start();
        page.btnErrorReload.performClick();
        waitForTabs();
        assertEquals(View.GONE, page.linearErrorReload.getVisibility());
        assertEquals(View.VISIBLE, page.linearCategoryBase.getVisibility());
    }

    @Test
    public void categoryWithoutNameOrBannerGivesOnlySubClassCells() throws Exception {
        StubApi.start();
        open();
        waitForTabs();
        // Tab 3's category has neither name nor banner, so its page gives just its two sub-class
        // cells and no type 4 or type 2 cell.
        tab(3).performClick();
        StubApi.waitFor(() -> shownList().getChildCount() == 2);
        assertEquals(Arrays.asList("1:保温杯", "1:面膜"), shownItems());
    }
}
