package com.teldezo.shoppingguide.page.index.ddq;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.StubApi;
import com.teldezo.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {

    @Test
    public void tabShowsTheRoundsAndTheSelectedRoundsGoodsAndRefreshes() throws Exception {
        StubApi.start();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.linear_index_tabs)).getChildAt(3).performClick();
        IndexDdqNewFragment tab = (IndexDdqNewFragment) activity.getSupportFragmentManager().getFragments().get(1);

        final IndexDdqNewListFragment[] shown = new IndexDdqNewListFragment[1];
        StubApi.waitFor(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f.getUserVisibleHint() && ((IndexDdqNewListFragment) f).recyclerGoodsList.getAdapter() != null) {
                    shown[0] = (IndexDdqNewListFragment) f;
                }
            }
            return shown[0] != null;
        });
        assertEquals(5, tab.recIndicator.getAdapter().getItemCount());
        assertEquals(6, shown[0].recyclerGoodsList.getAdapter().getItemCount());

        // A pull to refresh loads the round again and ends the refresh.
        shown[0].mSwipeToLoadLayout.setRefreshing(true);
        StubApi.waitFor(() -> !shown[0].mSwipeToLoadLayout.isRefreshing());
        assertEquals(6, shown[0].recyclerGoodsList.getAdapter().getItemCount());
        assertFalse(shown[0].linearErrorReload.isShown());
    }
}
