/*
 * Checks that goods tapped in a rank list show up on the footprint page newest first, with a
 * repeated tap kept as one entry. The test opens the footprint page once before any tap and
 * expects the empty layout. It then taps rows in the first page of the rank list. Last, it opens
 * the footprint page again and compares its goods ids with the rank list's adapter. The empty
 * check has to come before the taps, because the taps are what fill the footprint.
 */
package com.teldezo.shoppingguide.page.footprint;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.StubApi;
import com.teldezo.shoppingguide.page.rank.SnapUpListFragment;
import com.teldezo.shoppingguide.page.rank.SnapUpNewActivity;
import com.teldezo.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BrowseGoodsActivityTest {

    @Test
    public void tappedGoodsAppearInTheFootprintNewestFirst() throws Exception {
        StubApi.start();
        BrowseGoodsActivity empty = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.relative_empty_base).getVisibility());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpNewActivity.class);
        SnapUpNewActivity rank = Robolectric.buildActivity(SnapUpNewActivity.class, intent).setup().get();
        // A one-slot array lets the waitFor lambda hand back the list it finds, since a lambda can
        // only capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        // Waits for the pager adapter and for the list of page 0 to get its own adapter;
        // instantiateItem returns the fragment for page 0.
        StubApi.waitFor(() -> rank.getViewPager().getAdapter() != null
                && (list[0] = ((SnapUpListFragment) rank.getViewPager().getAdapter()
                .instantiateItem(rank.getViewPager(), 0)).getRecyclerView()).getAdapter() != null);
        // Taps positions 1, 0 and then 1 again, so item 1 is the latest tap and item 0 the one
        // before. The footprint should then hold item 1 first and item 0 second, two entries in
        // all, so the repeat tap must not add a copy.
        for (int position : new int[]{1, 0, 1}) {
            list[0].findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        GoodsListAdapter tapped = (GoodsListAdapter) list[0].getAdapter();

        BrowseGoodsActivity page = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        GoodsListAdapter goods = (GoodsListAdapter) ((RecyclerView) page.findViewById(R.id.recycler_browse_goods)).getAdapter();
        assertEquals(2, goods.getItemCount());
        assertEquals(tapped.getItem(1).getId(), goods.getItem(0).getId());
        assertEquals(tapped.getItem(0).getId(), goods.getItem(1).getId());
        assertEquals(View.GONE, page.findViewById(R.id.relative_empty_base).getVisibility());
    }
}
