package com.teldezo.shoppingguide.page.index.editor;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.teldezo.shoppingguide.StubApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexEditorSayFragmentTest {

    private IndexEditorSayFragment open() {
        IndexEditorSayFragment page = IndexEditorSayFragment.newInstance("editor");
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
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
    }

    @Test
    public void failedRefreshShowsErrorAndReloadLoadsAgain() throws Exception {
        StubApi.down();
        IndexEditorSayFragment page = open();
        StubApi.waitFor(() -> page.getLinearErrorReload().getVisibility() == View.VISIBLE);
        StubApi.start();
        page.getReloadButton().performClick();
        StubApi.waitFor(() -> shown(page) != null);
        assertEquals(View.GONE, page.getLinearErrorReload().getVisibility());
        StubApi.down();
        page.getSwipeLayout().setRefreshing(true);
        StubApi.waitFor(() -> page.getLinearErrorReload().getVisibility() == View.VISIBLE);
        StubApi.start();
    }
}
