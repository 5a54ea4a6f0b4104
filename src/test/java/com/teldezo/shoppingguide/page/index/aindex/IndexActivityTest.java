/*
 * Tests the bottom tab bar of the main index page and how the page handles a push extra that names
 * a class id. Tab clicks show one fragment and hide the rest. A push opens the matching class page
 * inside the home pager. A second push with an unknown id brings the user back to the home tab's
 * first page and clears the static pushArrived flag. The home pager is read through the static
 * IndexHomeFragment.viewPager.
 */
package com.teldezo.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.StubApi;
import com.teldezo.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.teldezo.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.teldezo.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.teldezo.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.teldezo.shoppingguide.page.index.home.IndexHomeFragment;
import com.teldezo.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.teldezo.shoppingguide.page.index.personal.IndexPersonalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void eachBottomTabShowsItsPageAndHidesTheOthers() throws Exception {
        StubApi.start();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.linear_index_tabs);
        // The page classes are listed in tab order, so pages[i] is the fragment that tab i shows.
        Class<?>[] pages = {IndexHomeFragment.class, IndexCategoryPro1Fg.class, IndexNineNewFragment.class,
                IndexDdqNewFragment.class, IndexEditorSayFragment.class, IndexCollectFragment.class,
                IndexPersonalFragment.class};
        // Visits tabs 1 to 6 and ends on tab 0, so each tab is clicked once. After each click,
        // only the fragment of that tab's class may be visible, and that tab must be the selected
        // one.
        for (int i : new int[]{1, 2, 3, 4, 5, 6, 0}) {
            tabs.getChildAt(i).performClick();
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                assertEquals(pages[i].isInstance(page), !page.isHidden());
            }
            assertTrue(tabs.getChildAt(i).isSelected());
        }
        // Seven fragments after seven clicks, with tab 0 clicked again last, shows that switching
        // tabs shows and hides fragments already added rather than adding a new one on each click.
        assertEquals(7, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void pushOpensItsClassPageOnHomeAndAnUnknownClassStaysOnPick() throws Exception {
        StubApi.start();
        // Class id "3" should put the home pager on page 3 once the pager holds its six pages.
        Intent push = new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, "3");
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, push).setup();
        StubApi.waitFor(() -> IndexHomeFragment.viewPager.getAdapter().getCount() == 6
                && IndexHomeFragment.viewPager.getCurrentItem() == 3);
        ViewGroup tabs = (ViewGroup) controller.get().findViewById(R.id.linear_index_tabs);
        // Moves away to tab 4 so the next check can show that a push brings the page back to home.
        tabs.getChildAt(4).performClick();

        // An unknown class id "99" reselects the home tab, shows its fragment, puts the pager on
        // page 0 and clears pushArrived.
        controller.newIntent(new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, "99"));
        assertTrue(tabs.getChildAt(0).isSelected());
        assertFalse(controller.get().getSupportFragmentManager().getFragments().get(0).isHidden());
        assertEquals(0, IndexHomeFragment.viewPager.getCurrentItem());
        assertFalse(IndexActivity.pushArrived);
    }
}
