/*
 * Tests the lazy-loading contract of BaseFragment with Page, a minimal subclass that counts loads
 * and onVisible calls. Page marks itself prepared in initView and tries to load, and it loads only
 * when both the prepared and visible flags are set, at most once. The tests check that a page
 * hidden when added loads on first becoming visible but not again. They also check that a page
 * marked visible before it has views loads only once those views exist.
 */
package com.teldezo.shoppingguide.ui.fragment.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /** A pager page that, like the app's lists, marks itself prepared in initView and loads once. */
    public static class Page extends BaseFragment {
        /**
         * loads counts real loads, which the guard below caps at 1; shown counts onVisible calls.
         */
        int loads;
        int shown;

        @Override
        protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = new FrameLayout(inflater.getContext());
        }

        @Override
        public void initPresenter() {
        }

        @Override
        protected void initView() {
            isPrepared = true;
            lazyLoad();
        }

        @Override
        protected void lazyLoad() {
            // Requiring loads == 0 limits the page to one load however often it becomes visible
            // again.
            if (isVisibleToUser && isPrepared && loads == 0) {
                loads++;
            }
        }

        @Override
        protected void onVisible() {
            shown++;
        }
    }

    private Page add(Page page, boolean visible) {
        // The hint is set before the fragment is added, as a pager would do.
        page.setUserVisibleHint(visible);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void hiddenPageLoadsOnlyWhenItBecomesVisible() {
        Page page = add(new Page(), false);
        assertEquals(0, page.loads);
        assertEquals(0, page.shown);
        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);
        assertEquals(1, page.shown);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);
        // Becoming visible again calls onVisible a second time but does not load again.
        assertEquals(2, page.shown);
    }

    @Test
    public void visiblePageLoadsOnceItsViewsArePrepared() {
        Page page = new Page();
        page.setUserVisibleHint(true);
        // Before the page has views, isPrepared is still false, so becoming visible does not load
        // it.
        assertEquals(0, page.loads);
        add(page, true);
        assertEquals(1, page.loads);
        assertEquals(1, page.shown);
    }
}
