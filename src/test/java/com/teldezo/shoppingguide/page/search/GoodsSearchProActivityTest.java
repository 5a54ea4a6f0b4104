/*
 * Tests the search activity, which open builds before each test with a search-hint object passed
 * as an extra. open then finds the pager's two fragments by type and keeps one of each.
 * searchTyped enters a word in the first fragment and submits it with the right icon, and goods
 * reads the adapter of a result frame's recycler. The tests cover the hint on both pages, the hot
 * words and categories from the server, the search results and history, search from the second
 * tab, clearing history, blank input and suggestions.
 */
package com.teldezo.shoppingguide.page.search;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.StubApi;
import com.teldezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.teldezo.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsSearchProActivityTest {

    private GoodsSearchProActivity activity;
    private DtkSearchFragment dtk;
    private AllSearchFragment all;

    @Before
    public void open() throws Exception {
        StubApi.start();
        Goods_Search_Hot_New hint = new Goods_Search_Hot_New();
        hint.setName("连衣裙");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchProActivity.class)
                .putExtra("intent_search_data_from", hint);
        activity = Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DtkSearchFragment) {
                // Each fragment is matched by type, so the order the fragment manager lists them
                // in does not matter.
                dtk = (DtkSearchFragment) f;
            } else if (f instanceof AllSearchFragment) {
                all = (AllSearchFragment) f;
            }
        }
    }

    private static String text(ViewGroup tags, int i) {
        return ((TextView) tags.getChildAt(i)).getText().toString();
    }

    private GoodsListAdapter goods(int resultId) {
        RecyclerView recycler = (RecyclerView) activity.findViewById(resultId).findViewById(R.id.recycler_search_goods);
        // The adapter is null until a search has filled the frame, so callers check for null
        // before counting.
        return (GoodsListAdapter) recycler.getAdapter();
    }

    private void searchTyped(String word) {
        dtk.getSearchEditText().setText(word);
        dtk.getRightIconLayout().performClick();
    }

    @Test
    public void opensWithBothPagesAndTheHint() {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager_search);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("连衣裙", dtk.getSearchEditText().getHint().toString());
        // The clear button stays hidden while the field is empty.
        assertEquals(View.GONE, dtk.getClearLayout().getVisibility());
        pager.setCurrentItem(1);
        // Switching to page 1 makes the second fragment the visible one.
        assertTrue(all.getUserVisibleHint());
        assertEquals("连衣裙", all.getSearchEditText().getHint().toString());
    }

    @Test
    public void hotWordsAndClassesShowTheServers() throws Exception {
        // The hot words and categories load asynchronously, so the test waits for both counts, 6
        // and 5.
        StubApi.waitFor(() -> dtk.getHotFlowLayout().getChildCount() == 6
                && dtk.getCategoryFlowLayout().getChildCount() == 5);
        assertEquals(View.VISIBLE, dtk.getHotListLayout().getVisibility());
        assertEquals("连衣裙", text(dtk.getHotFlowLayout(), 0));
        assertEquals("女装", text(dtk.getCategoryFlowLayout(), 0));
    }

    @Test
    public void searchListsTheMatchingGoodsAndRecordsTheWord() throws Exception {
        searchTyped("T恤");
        StubApi.waitFor(() -> goods(R.id.frame_search_dtk_result) != null
                && goods(R.id.frame_search_dtk_result).getItemCount() == 2);
        // The second result must contain the searched word.
        assertTrue(goods(R.id.frame_search_dtk_result).getItem(1).getTitle().contains("T恤"));
        assertEquals("T恤", dtk.getKeywordTextView().getText().toString());
        assertEquals(View.VISIBLE, dtk.getHistoryListLayout().getVisibility());
        // The searched word becomes the first history entry.
        assertEquals("T恤", text(dtk.getHistoryFlowLayout(), 0));
    }

    @Test
    public void superSearchListsTheGoodsOfTheWordTypedOnTheOtherTab() throws Exception {
        dtk.getSearchEditText().setText("衬衫");
        ((ViewPager) activity.findViewById(R.id.pager_search)).setCurrentItem(1);
        StubApi.waitFor(() -> goods(R.id.frame_search_all_result) != null
                && goods(R.id.frame_search_all_result).getItemCount() == 2);
        assertEquals("衬衫", all.getKeywordTextView().getText().toString());
    }

    @Test
    public void clearingTheHistoryEmptiesIt() throws Exception {
        StubApi.waitFor(() -> dtk.getCategoryFlowLayout().getChildCount() == 5);
        dtk.getCategoryFlowLayout().getChildAt(0).performClick();
        searchTyped("咖啡");
        // The category click also recorded a history entry, so after typing there are two, with
        // the typed word first.
        assertEquals(2, dtk.getHistoryFlowLayout().getChildCount());
        assertEquals("咖啡", text(dtk.getHistoryFlowLayout(), 0));
        dtk.getClearHistoryLayout().performClick();
        assertEquals(0, dtk.getHistoryFlowLayout().getChildCount());
        assertEquals(View.GONE, dtk.getHistoryListLayout().getVisibility());
    }

    @Test
    public void emptyKeywordSearchesNothing() {
        // A keyword of only spaces counts as empty.
        searchTyped("  ");
        assertEquals(View.GONE, dtk.getClearLayout().getVisibility());
        assertEquals(View.GONE, dtk.getHistoryListLayout().getVisibility());
        // Nothing is searched or recorded, so the result frame stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.frame_search_dtk_result).getVisibility());
    }

    @Test
    public void suggestionsFollowTheTypedText() throws Exception {
        dtk.getSearchEditText().setText("裙");
        StubApi.waitFor(() -> dtk.getRelativeWordLayout().getVisibility() == View.VISIBLE);
        ListAdapter words = dtk.getRelativeWordList().getAdapter();
        // The server returns three suggestions for the typed text, and each must contain it.
        assertEquals(3, words.getCount());
        for (int i = 0; i < words.getCount(); i++) {
            assertTrue(((String) words.getItem(i)).contains("裙"));
        }
        dtk.getSearchEditText().setText("");
        // Emptying the field hides the suggestions at once, without a server call.
        assertEquals(View.GONE, dtk.getRelativeWordLayout().getVisibility());
    }
}
