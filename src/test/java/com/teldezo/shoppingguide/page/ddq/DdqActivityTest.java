/*
 * Drives DdqActivity against the stub server. The tests check that the rounds and the current
 * round's goods are shown, that tapping another round switches both the page and the highlight,
 * and that after a failed start the reload button loads the rounds. Each test starts the activity
 * itself, because the error test must bring the server down first.
 */
package com.teldezo.shoppingguide.page.ddq;

import android.support.v4.app.Fragment;
import android.view.View;

import com.teldezo.shoppingguide.StubApi;
import com.teldezo.shoppingguide.net.ApiClient;
import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.index.ddq.bean.ResponseDdqRounds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DdqActivityTest {

    private ActivityController<DdqActivity> controller;
    private DdqActivity activity;

    @Before
    public void setUp() throws Exception {
        // Points the API at the stub before each test; the error test overrides this with down.
        StubApi.start();
    }

    private DdqActivity start() {
        controller = Robolectric.buildActivity(DdqActivity.class).setup();
        return activity = controller.get();
    }

    /** The list page the user sees, once its goods are listed. */
    private DdqListFragment shownList() throws Exception {
        // Runs the main looper until a fragment has its user-visible hint set and an adapter on
        // its goods list; the cast needs every fragment in the manager to be a DdqListFragment.
        final DdqListFragment[] shown = new DdqListFragment[1];
        StubApi.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getUserVisibleHint() && ((DdqListFragment) f).recyclerGoodsList.getAdapter() != null) {
                    shown[0] = (DdqListFragment) f;
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    private View cell(int position) {
        // Measures and lays out the row at 1000 by 100 pixels so that its view holders exist;
        // without a layout, findViewHolderForAdapterPosition finds none.
        activity.recIndicator.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        activity.recIndicator.layout(0, 0, 1000, 100);
        return activity.recIndicator.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void roundsShownAndTheCurrentRoundsGoodsListed() throws Exception {
        start();
        Map<String, Object> p = new HashMap<>();
        p.put("r", ParamsUtil.encode("ddq/rounds"));
        // Asks the rounds route directly, to learn the current round that the page should open on.
        ResponseDdqRounds rounds = ApiClient.create("http://api.shopping.example/")
                .getDdqRounds(ParamsUtil.buildParams(p, RuntimeEnvironment.getApplication())).toBlocking().first();

        DdqListFragment list = shownList();
        // The counts are those of the stub's seed: five rounds and six goods for the opening
        // round.
        assertEquals(5, activity.recIndicator.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.relativeTabBac.getVisibility());
        assertEquals(View.GONE, activity.linearLoading.getVisibility());
        assertEquals(rounds.getCurrent_round(), list.getRushBuyRound().getRound());
        assertTrue(cell(activity.viewpager.getCurrentItem()).isSelected());
        assertEquals(6, list.recyclerGoodsList.getAdapter().getItemCount());

        activity.linear_left_back.performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the activity must leave its static app bar and float button getters returning
        // null.
        assertNull(DdqActivity.getAppBarLayout());
        assertNull(DdqActivity.getRelativeFloatBtn());
    }

    @Test
    public void tappingAnotherRoundShowsItsGoods() throws Exception {
        start();
        // Picks a round other than the one shown: the last one, 20:00, when 08:00 is shown, and
        // otherwise the first one.
        int other = (shownList().getRushBuyRound().getRound().equals("08:00")) ? 4 : 0;
        // The click sets the pager's item, and the page listener then rebinds the highlight.
        cell(other).performClick();
        assertEquals(other, activity.viewpager.getCurrentItem());
        assertTrue(cell(other).isSelected());
        assertEquals(other == 0 ? "08:00" : "20:00", shownList().getRushBuyRound().getRound());
    }

    @Test
    public void retryAfterAnErrorLoadsTheRounds() throws Exception {
        StubApi.down();
        start();
        StubApi.waitFor(() -> activity.linearErrorReload.getVisibility() == View.VISIBLE);
        // With the server down, no rounds reach the indicator.
        assertEquals(0, activity.recIndicator.getAdapter().getItemCount());
        // Brings the server back before the click, so the reload can reach it.
        StubApi.start();
        activity.btnErrorReload.performClick();
        shownList();
        assertEquals(View.GONE, activity.linearErrorReload.getVisibility());
        assertEquals(5, activity.recIndicator.getAdapter().getItemCount());
    }
}
