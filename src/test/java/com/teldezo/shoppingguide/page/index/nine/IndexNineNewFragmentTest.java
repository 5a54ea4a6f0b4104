/*
 * Tests the page opened by the third index tab of IndexActivity against StubApi. open builds the
 * activity, clicks the tab and takes the fragment, shownList finds the goods adapter of the child
 * list fragment that is currently user-visible, and waitForList polls until that adapter exists.
 * The tests check that the tabs, navigation row and first list are filled from the server, that
 * pull-to-refresh is enabled only while the app bar is fully expanded and that it rebuilds the
 * pager, and that a failed load shows the error layout until its reload button succeeds.
 */
package com.teldezo.shoppingguide.page.index.nine;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.StubApi;
import com.teldezo.shoppingguide.page.index.aindex.IndexActivity;
import com.teldezo.shoppingguide.ui.adapter.GoodsListAdapter;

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
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {

    private ActivityController<IndexActivity> controller;
    private IndexNineNewFragment page;

    private void open() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.linear_index_tabs)).getChildAt(2).performClick();
        // The cast assumes the tab's fragment is the second one the support fragment manager holds
        // after the click; any other order makes it throw ClassCastException.
        page = (IndexNineNewFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    /** The goods list of the page the pager shows, once it has loaded. */
    private GoodsListAdapter shownList() {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            // A pager sets a true user-visible hint only on its current page, so this picks the
            // list the user sees rather than an offscreen neighbour.
            if (f.getUserVisibleHint()) {
                return ((IndexNineNewListFragment) f).getGoodsListHelper().getAdapter();
            }
        }
        // Null while no child is added or visible yet, which keeps waitForList polling.
        return null;
    }

    private void waitForList() throws Exception {
        StubApi.waitFor(() -> shownList() != null);
    }

    private ViewGroup tabs() {
        // Child 0 of the tab layout is the row whose children are the tab views, each read below
        // as a TextView.
        return (ViewGroup) page.getTabLayout().getChildAt(0);
    }

    @Test
    public void tabsNavigationAndFirstListComeFromTheServer() throws Exception {
        StubApi.start();
        open();
        waitForList();
        assertEquals(5, page.getNavigationRecyclerView().getAdapter().getItemCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs().getChildCount(); i++) {
            titles.add(((TextView) tabs().getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("全部", "女装", "男装", "美食", "美妆", "居家"), titles);
        assertEquals(11, shownList().getItemCount());
        for (int i = 0; i < shownList().getItemCount(); i++) {
            // Each of the 11 goods must carry a price string that parses to at most 9.9.
            assertTrue(Double.parseDouble(shownList().getItem(i).getPrice()) <= 9.9);
        }
        tabs().getChildAt(1).performClick();
        // The count check is needed as well as the null check, because the old list still reports
        // 11 items until the second tab's list of 4 is shown.
        StubApi.waitFor(() -> shownList() != null && shownList().getItemCount() == 4);
        assertEquals(1, page.getViewPager().getCurrentItem());
    }

    @Test
    public void pullToRefreshOnlyWhileAppBarExpandedAndReloadsThePage() throws Exception {
        StubApi.start();
        open();
        waitForList();
        // A second page is opened so the test can show that each app bar switches only its own
        // page's refresh.
        IndexNineNewFragment older = page;
        open();
        waitForList();
        // An older page's app bar switches only its own refresh.
        older.appBarLayout.setExpanded(false, false);
        // scrollOffset is static and shared by both pages, so the test can only wait on it and
        // then read each page's own flag.
        StubApi.waitFor(() -> IndexNineNewFragment.scrollOffset < 0);
        assertFalse(older.getSwipeToLoadLayout().isRefreshEnabled());
        assertTrue(page.getSwipeToLoadLayout().isRefreshEnabled());
        page.appBarLayout.setExpanded(false, false);
        StubApi.waitFor(() -> IndexNineNewFragment.scrollOffset < 0);
        assertFalse(page.getSwipeToLoadLayout().isRefreshEnabled());
        page.appBarLayout.setExpanded(true, false);
        StubApi.waitFor(() -> IndexNineNewFragment.scrollOffset == 0);
        assertTrue(page.getSwipeToLoadLayout().isRefreshEnabled());

        // The old adapter is kept so the test can prove that a refresh replaces it with a new one.
        PagerAdapter before = page.getViewPager().getAdapter();
        page.getSwipeToLoadLayout().setRefreshing(true);
        // The refresh is over once the page clears the refreshing state.
        StubApi.waitFor(() -> !page.getSwipeToLoadLayout().isRefreshing());
        assertNotSame(before, page.getViewPager().getAdapter());
        waitForList();
        controller.pause().stop().destroy();
        // Destroying the activity must clear the static float button reference.
        assertNull(IndexNineNewFragment.getRelativeFloatBtn());
    }

    @Test
    public void failedLoadShowsErrorAndReloadRecovers() throws Exception {
        StubApi.down();
        open();
        StubApi.waitFor(() -> page.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        // While the error layout shows, the loading layout must be hidden.
        assertEquals(View.GONE, page.getLoadingLayout().getVisibility());
        StubApi.start();
        page.getBtnErrorReload().performClick();
        waitForList();
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());
        assertEquals(6, tabs().getChildCount());
    }
}
