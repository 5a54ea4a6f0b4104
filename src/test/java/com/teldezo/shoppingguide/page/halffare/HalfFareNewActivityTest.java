/*
 * Tests the half-fare page. It covers the title passed in the intent, the round tabs loaded from
 * the stub server, the first round's goods list with pull to refresh, and the back button. It also
 * checks the empty layout that a round with no goods gives. StubApi.start runs before each test,
 * and each test waits with StubApi.waitFor until loading ends before it asserts.
 */
package com.teldezo.shoppingguide.page.halffare;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;
import com.google.gson.Gson;
import com.teldezo.shoppingguide.StubApi;
import com.teldezo.shoppingguide.model.RushBuyRoundBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HalfFareNewActivityTest {

    @Before
    public void setUp() throws Exception {
        StubApi.start();
    }

    @Test
    public void tabsShowTheRoundsAndTheFirstListItsGoodsWithPullToRefresh() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HalfFareNewActivity.class)
                .putExtra("intent_title", "每日半价");
        final HalfFareNewActivity activity = Robolectric.buildActivity(HalfFareNewActivity.class, intent).setup().get();
        assertEquals("每日半价", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The pager only gets its adapter once the rounds have loaded, so after this wait the
        // loading layout must be gone.
        StubApi.waitFor(() -> activity.getViewPager().getAdapter() != null);
        assertEquals(View.GONE, activity.getLoadingLayout().getVisibility());
        // The tab layout's first child is the strip that holds one view per round; the stub gives
        // three rounds, the first titled "第1场".
        LinearLayout tabs = (LinearLayout) activity.getTabLayout().getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("第1场", ((TextView) tabs.getChildAt(0)).getText().toString());
        final HalfFareNewGoodsListFragment list = (HalfFareNewGoodsListFragment) activity.getViewPager().getAdapter()
                .instantiateItem(activity.getViewPager(), 0);
        // The first round's list is loaded once its adapter holds 10 goods.
        StubApi.waitFor(() -> list.getRecyclerView().getAdapter() != null
                && list.getRecyclerView().getAdapter().getItemCount() == 10);
        // A refresh reloads the same round. The count staying at 10 shows the new goods replace
        // the old ones rather than being added to them.
        list.getSwipeToLoadLayout().setRefreshing(true);
        StubApi.waitFor(() -> !list.getSwipeToLoadLayout().isRefreshing());
        assertEquals(10, list.getRecyclerView().getAdapter().getItemCount());
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void roundWithoutGoodsShowsTheEmptyLayout() throws Exception {
        // Round "9" is built straight from JSON, and the stub has no goods for it. The list
        // fragment is hosted in a plain FragmentActivity so it runs without the half-fare page,
        // and commitNow attaches it at once so its views exist before the wait.
        RushBuyRoundBean round = new Gson().fromJson("{\"round\":\"9\",\"round_show\":\"第9场\"}", RushBuyRoundBean.class);
        final HalfFareNewGoodsListFragment list = HalfFareNewGoodsListFragment.newInstance(round);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        StubApi.waitFor(() -> list.getEmptyLayout().getVisibility() == View.VISIBLE);
        assertEquals(0, list.getRecyclerView().getAdapter().getItemCount());
        assertEquals(View.GONE, list.getLoadingLayout().getVisibility());
    }
}
