/*
 * Uses a Robolectric test as a runner. It starts the stub only when no base URL is set, then
 * builds IndexActivity and runs the main looper until the home screen's data has arrived. It then
 * prints the bottom tabs, the title word, the class tabs and the first pick item.
 */
package com.teldezo.shoppingguide;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.net.ApiClient;
import com.teldezo.shoppingguide.page.index.aindex.IndexActivity;
import com.teldezo.shoppingguide.page.index.home.presenter.HomeDataCache;
import com.teldezo.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (see the README; its name keeps it out of the tests): launches IndexActivity
 * under Robolectric against the API server that -Dshoppingguide.api names, or a stub server of its
 * own, and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Joins the children's texts with " | "; every child must be a TextView or the cast fails.
     */
    private static String texts(ViewGroup group) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            out.append(i == 0 ? "" : " | ").append(((TextView) group.getChildAt(i)).getText());
        }
        return out.toString();
    }

    @Test
    public void start() throws Exception {
        // A base URL given as a system property wins; the stub is started only without one.
        if (System.getProperty(ApiClient.BASE_URL_PROPERTY) == null) {
            StubApi.start();
        }
        System.out.println("API: " + System.getProperty(ApiClient.BASE_URL_PROPERTY));
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        // The strip's first child holds the class tabs, so its child count is the number of tabs.
        ViewGroup classTabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        // One-element array, so the lambda can hand the list it finds back to the test.
        final RecyclerView[] pick = new RecyclerView[1];
        StubApi.waitFor(() -> {
            // Looks up the pager's first page by the tag FragmentPagerAdapter gives it, built from
            // the pager id and the position.
            Fragment page = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
            pick[0] = page == null || page.getView() == null ? null : (RecyclerView) page.getView().findViewById(R.id.swipe_target);
            // Waits for more than one class tab, for hot search words and for an adapter on the
            // first page, so every printed value has arrived.
            return classTabs.getChildCount() > 1 && !HomeDataCache.hotSearchList.isEmpty()
                    && pick[0] != null && pick[0].getAdapter() != null;
        });
        GoodsListAdapter goods = (GoodsListAdapter) pick[0].getAdapter();
        System.out.println("Bottom tabs: " + texts((ViewGroup) activity.findViewById(R.id.linear_index_tabs)));
        System.out.println("Title word:  " + ((TextView) activity.findViewById(R.id.tv_search_keyword)).getText());
        System.out.println("Class tabs:  " + texts(classTabs));
        System.out.println("Pick list:   " + goods.getItemCount() + " goods, first: "
                + (goods.getItemCount() > 0 ? goods.getItem(0).getTitle() + " ¥" + goods.getItem(0).getPrice() : "none"));
    }
}
