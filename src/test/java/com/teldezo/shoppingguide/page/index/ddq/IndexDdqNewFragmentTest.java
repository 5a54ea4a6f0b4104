/*
 * Tests the ddq tab of the index page. It checks the round indicator, the goods of the round shown
 * and pull to refresh. It also checks how a drag on the swipe layout works with the collapsed app
 * bar, and that the static app bar is let go on destroy. The test clicks tab 3, then finds the
 * shown round among the tab's child fragments. The app bar's layout and offset are static fields
 * of IndexDdqNewFragment, so the test reads them through the class.
 */
package com.teldezo.shoppingguide.page.index.ddq;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.StubApi;
import com.teldezo.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {

    @Test
    public void tabShowsTheRoundsAndTheSelectedRoundsGoodsAndRefreshes() throws Exception {
        StubApi.start();
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.linear_index_tabs)).getChildAt(3).performClick();
        // Home is fragment 0, so the ddq tab is fragment 1 after its click.
        IndexDdqNewFragment tab = (IndexDdqNewFragment) activity.getSupportFragmentManager().getFragments().get(1);

        final IndexDdqNewListFragment[] shown = new IndexDdqNewListFragment[1];
        // The shown round is the child fragment that has the user-visible hint and whose goods
        // list has an adapter. waitFor polls until one turns up.
        StubApi.waitFor(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f.getUserVisibleHint() && ((IndexDdqNewListFragment) f).recyclerGoodsList.getAdapter() != null) {
                    shown[0] = (IndexDdqNewListFragment) f;
                }
            }
            return shown[0] != null;
        });
        // The stub gives five rounds to the indicator and six goods to the round shown.
        assertEquals(5, tab.recIndicator.getAdapter().getItemCount());
        assertEquals(6, shown[0].recyclerGoodsList.getAdapter().getItemCount());

        // A pull to refresh loads the round again and ends the refresh.
        shown[0].mSwipeToLoadLayout.setRefreshing(true);
        // The refresh has ended once the layout stops refreshing. The count stays at six and no
        // error shows.
        StubApi.waitFor(() -> !shown[0].mSwipeToLoadLayout.isRefreshing());
        assertEquals(6, shown[0].recyclerGoodsList.getAdapter().getItemCount());
        assertFalse(shown[0].linearErrorReload.isShown());

        // With the app bar collapsed, a drag up leaves it and the refresh alone, and a drag down
        // expands it.
        IndexDdqNewFragment.appBarLayout.setExpanded(false, false);
        StubApi.waitFor(() -> IndexDdqNewFragment.appBarOffset < 0);
        View swipe = shown[0].mSwipeToLoadLayout;
        // The swipe layout's touch listener is taken from its shadow and given events directly,
        // with x at 100. A down at y 800 and a move to 790, a drag up of 10 px, leave refresh on.
        // A move back to 800, a drag down of 10 px, turns refresh off and the app bar expands to
        // offset 0.
        View.OnTouchListener drag = shadowOf(swipe).getOnTouchListener();
        drag.onTouch(swipe, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 800, 0));
        drag.onTouch(swipe, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 790, 0));
        assertTrue(shown[0].mSwipeToLoadLayout.isRefreshEnabled());
        drag.onTouch(swipe, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 800, 0));
        assertFalse(shown[0].mSwipeToLoadLayout.isRefreshEnabled());
        StubApi.waitFor(() -> IndexDdqNewFragment.appBarOffset == 0);

        // Leaving the app lets go of the tab's views.
        controller.pause().stop().destroy();
        // Destroying the activity clears the static app bar layout.
        assertNull(IndexDdqNewFragment.getAppBarLayout());
    }
}
