/*
 * Tests the ranking activity and its list fragments against StubApi, which is started before each
 * test. start opens the activity with a title extra and waits until the first pager page has a
 * non-empty goods adapter, and firstList reaches that page through the pager adapter. The tests
 * check the tabs, the first list's order, the back button and the clearing of static views on
 * destroy. They also cover the float button's counters while scrolling and back to top, and a list
 * fragment hosted alone that recovers from a failed load.
 */
package com.teldezo.shoppingguide.page.rank;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.StubApi;
import com.teldezo.shoppingguide.ui.adapter.GoodsListAdapter;
import com.teldezo.shoppingguide.ui.widget.recycler.BetterRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SnapUpNewActivityTest {

    private ActivityController<SnapUpNewActivity> controller;

    @Before
    public void setUp() throws Exception {
        StubApi.start();
    }

    private SnapUpNewActivity start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpNewActivity.class)
                .putExtra("intent_title", "榜单");
        controller = Robolectric.buildActivity(SnapUpNewActivity.class, intent).setup();
        final SnapUpNewActivity activity = controller.get();
        StubApi.waitFor(() -> activity.getViewPager().getAdapter() != null && firstList(activity).getAdapter() != null
                && firstList(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    private static BetterRecyclerView firstList(SnapUpNewActivity activity) {
        // For a page that is already added, instantiateItem returns the existing fragment rather
        // than creating a new one, so this reads the list the activity shows.
        return ((SnapUpListFragment) activity.getViewPager().getAdapter().instantiateItem(activity.getViewPager(), 0))
                .getRecyclerView();
    }

    @Test
    public void tabsShowTheCategoriesAndTheFirstListItsGoodsBestSellersFirst() throws Exception {
        SnapUpNewActivity activity = start();
        assertEquals("榜单", ((TextView) activity.findViewById(R.id.tv_snap_up_new_title)).getText().toString());
        LinearLayout tabs = (LinearLayout) activity.getTabLayout().getChildAt(0);
        assertEquals(5, tabs.getChildCount());
        assertEquals("女装", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("居家", ((TextView) tabs.getChildAt(4)).getText().toString());
        GoodsListAdapter goods = (GoodsListAdapter) firstList(activity).getAdapter();
        assertEquals(6, goods.getItemCount());
        assertEquals("宽松纯棉T恤女", goods.getItem(0).getTitle());
        // The first and last titles pin the order of the six goods the server returns.
        assertEquals("雪纺衬衫女长袖", goods.getItem(5).getTitle());
        activity.findViewById(R.id.linear_snap_up_back).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the activity must null the static float button layout.
        assertNull(SnapUpNewActivity.getFloatBtnLayout());
    }

    @Test
    public void floatButtonCountsWhileScrollingAndGoesBackToTop() throws Exception {
        SnapUpNewActivity activity = start();
        final BetterRecyclerView list = firstList(activity);
        // The float button's total equals the list's six goods.
        assertEquals("6", SnapUpNewActivity.getFloatNumTotalView().getText().toString());
        list.scrollBy(0, 5000);
        // A 5000 px scroll reaches the end of the list, so the current counter shows the last
        // position, 6.
        assertEquals("6", SnapUpNewActivity.getFloatNumCurrentView().getText().toString());
        assertEquals(View.VISIBLE, SnapUpNewActivity.getFloatBtnLayout().getVisibility());
        SnapUpNewActivity.getFloatToTopLayout().performClick();
        assertEquals(View.GONE, SnapUpNewActivity.getFloatBtnLayout().getVisibility());
        // The button hides at once, but the list may reach the top later, so the test waits until
        // it can no longer scroll up.
        StubApi.waitFor(() -> !list.canScrollVertically(-1));
    }

    @Test
    public void serverDownShowsTheErrorLayoutAndReloadLoadsAgain() throws Exception {
        StubApi.down();
        // The fragment for index 2 is hosted in a plain FragmentActivity so its own loading, error
        // and reload handling can be tested without the ranking activity.
        final SnapUpListFragment list = SnapUpListFragment.newInstance(2);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        StubApi.waitFor(() -> list.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getLoadingLayout().getVisibility());
        StubApi.start();
        list.getErrorReloadButton().performClick();
        StubApi.waitFor(() -> list.getRecyclerView().getAdapter() != null
                && list.getRecyclerView().getAdapter().getItemCount() == 6);
        assertEquals(View.GONE, list.getErrorReloadLayout().getVisibility());
        // After a successful reload, both the error layout and the empty layout must be gone.
        assertEquals(View.GONE, list.getEmptyBaseLayout().getVisibility());
    }
}
