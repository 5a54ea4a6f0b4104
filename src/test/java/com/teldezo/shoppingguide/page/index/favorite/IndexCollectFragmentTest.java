/*
 * Tests the favourites tab, tab 5, both logged out and logged in. openLoggedIn logs in through
 * UserLoginActivityTest.login and waits for the login page to finish before it opens the tab, so
 * the tab opens with the user logged in. It then waits for the goods list to get its adapter.
 * ids() joins item ids with commas in list order, so a whole list can be compared as one string.
 * Each account has its own favourites on the stub server.
 */
package com.teldezo.shoppingguide.page.index.favorite;

import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.StubApi;
import com.teldezo.shoppingguide.page.index.aindex.IndexActivity;
import com.teldezo.shoppingguide.page.personal.login.UserLoginActivity;
import com.teldezo.shoppingguide.page.personal.login.UserLoginActivityTest;
import com.teldezo.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {

    private IndexActivity host;

    private IndexCollectFragment open() {
        host = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) host.findViewById(R.id.linear_index_tabs)).getChildAt(5).performClick();
        // Home is fragment 0, so the favourites tab is fragment 1 after its click.
        return (IndexCollectFragment) host.getSupportFragmentManager().getFragments().get(1);
    }

    private IndexCollectFragment openLoggedIn(String account, String password) throws Exception {
        UserLoginActivity login = UserLoginActivityTest.login(account, password);
        StubApi.waitFor(login::isFinishing);
        IndexCollectFragment page = open();
        StubApi.waitFor(() -> page.getRecyclerGoodsList().getAdapter() != null);
        return page;
    }

    private static String ids(IndexCollectFragment page) {
        GoodsListAdapter adapter = (GoodsListAdapter) page.getRecyclerGoodsList().getAdapter();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ids.append(i > 0 ? "," : "").append(adapter.getItem(i).getId());
        }
        return ids.toString();
    }

    @Test
    public void loggedOutShowsNotLoginAndOpensLogin() throws Exception {
        StubApi.start();
        IndexCollectFragment page = open();
        assertEquals(View.VISIBLE, page.getNotLoginLayout().getVisibility());
        // Opening the tab while logged out shows the not-login layout and starts the login page.
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsTheUsersFavouritesWithTheirCounts() throws Exception {
        StubApi.start();
        IndexCollectFragment page = openLoggedIn("demo", "123456");
        assertEquals(View.GONE, page.getNotLoginLayout().getVisibility());
        // The demo account has six favourites in this order, with a total count of 6 and an
        // invalid count of 2.
        assertEquals("1001,1002,1005,1008,1013,1019", ids(page));
        assertEquals("6", page.getAllNum().getText().toString());
        assertEquals("2", page.getInvalidNum().getText().toString());
    }

    @Test
    public void deletesTheSelectedInvalidFavourites() throws Exception {
        StubApi.start();
        IndexCollectFragment page = openLoggedIn("lily", "888888");
        assertEquals("1003,1015,1022,1026", ids(page));
        // The manage layout puts the list in delete mode and shows the delete button.
        page.getCollectManageLayout().performClick();
        assertEquals(View.VISIBLE, page.getCollectDelete().getVisibility());
        // The invalid checkbox selects the invalid favourites. Deleting leaves 1003 and 1026, so
        // 1015 and 1022 were the invalid ones, the invalid count falls to 0 and delete mode ends.
        page.getCheckboxCollectInvalid().performClick();
        page.getCollectDelete().performClick();
        StubApi.waitFor(() -> "1003,1026".equals(ids(page)));
        assertEquals("0", page.getInvalidNum().getText().toString());
        assertEquals(View.GONE, page.getCollectDelete().getVisibility());
    }
}
