/*
 * Tests the editor tab, tab 4, against the stub server. The web view gets the server's page as
 * data, and the web view is destroyed with the activity. Error and reload work both through the
 * reload button and through pull to refresh. open() keeps the controller for the lifecycle calls.
 * shown() reads the last loadDataWithBaseURL call from the web view's shadow, which stays null
 * until a page has loaded.
 */
package com.teldezo.shoppingguide.page.index.editor;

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
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexEditorSayFragmentTest {

    private ActivityController<IndexActivity> controller;

    private IndexEditorSayFragment open() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.linear_index_tabs)).getChildAt(4).performClick();
        return (IndexEditorSayFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    private static ShadowWebView.LoadDataWithBaseURL shown(IndexEditorSayFragment page) {
        return shadowOf(page.getWebView()).getLastLoadDataWithBaseURL();
    }

    @Test
    public void showsTheServersEditorPage() throws Exception {
        StubApi.start();
        IndexEditorSayFragment page = open();
        StubApi.waitFor(() -> shown(page) != null);
        // The best seller of the seed goods heads the editor's picks.
        assertTrue(shown(page).data.contains("速干运动短裤"));
        controller.pause().stop().destroy();
        // Destroying the activity must destroy the web view too.
        assertTrue(shadowOf(page.getWebView()).wasDestroyCalled());
    }

    @Test
    public void failedRefreshShowsErrorAndReloadLoadsAgain() throws Exception {
        StubApi.down();
        IndexEditorSayFragment page = open();
        StubApi.waitFor(() -> page.getLinearErrorReload().getVisibility() == View.VISIBLE);
        StubApi.start();
        // The server must be up before the click, or the reload fails again.
        page.getReloadButton().performClick();
        StubApi.waitFor(() -> shown(page) != null);
        assertEquals(View.GONE, page.getLinearErrorReload().getVisibility());
        StubApi.down();
        // A refresh while the server is down shows the error layout again, even after a good load.
        page.getSwipeLayout().setRefreshing(true);
        StubApi.waitFor(() -> page.getLinearErrorReload().getVisibility() == View.VISIBLE);
        // Leaves the stub server running when the test ends.
        StubApi.start();
    }
}
