/*
 * Tests the personal page reached through the seventh index tab, with StubApi started before each
 * test. openLoggedIn first logs the seed account in through the login page and waits for the
 * page's saving text, which confirms the server's user data has arrived. nextStarted takes the
 * next intent from Robolectric's queue of started activities, and each call consumes one intent.
 * Because Robolectric does not launch those activities, tests that follow an intent build the
 * target activity from it. The tests cover the user header and title fade, logging out from
 * settings, every menu row and the share sheet, and the version rows with the download status.
 */
package com.teldezo.shoppingguide.page.index.personal;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.StubApi;
import com.teldezo.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.teldezo.shoppingguide.page.index.aindex.IndexActivity;
import com.teldezo.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.teldezo.shoppingguide.page.personal.PersonalPageActivity;
import com.teldezo.shoppingguide.page.personal.login.UserLoginActivity;
import com.teldezo.shoppingguide.page.personal.login.UserLoginActivityTest;
import com.teldezo.shoppingguide.page.personal.setting.UserSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest {

    private ActivityController<IndexActivity> host;

    @Before
    public void setUp() throws Exception {
        StubApi.start();
    }

    private IndexPersonalFragment open() {
        host = Robolectric.buildActivity(IndexActivity.class).setup();
        ((ViewGroup) host.get().findViewById(R.id.linear_index_tabs)).getChildAt(6).performClick();
        // The cast assumes the tab's fragment is the second one the fragment manager lists after
        // the click.
        return (IndexPersonalFragment) host.get().getSupportFragmentManager().getFragments().get(1);
    }

    private IndexPersonalFragment openLoggedIn() throws Exception {
        UserLoginActivity login = UserLoginActivityTest.login("demo", "123456");
        // Login completes asynchronously, and the login page finishing is its signal of success.
        StubApi.waitFor(login::isFinishing);
        IndexPersonalFragment page = open();
        // The saving value is the last piece of server data the page shows, so waiting for it
        // means the user data is in place.
        StubApi.waitFor(() -> "¥28".equals(page.getSaveMoneyValueView().getText().toString()));
        return page;
    }

    private Intent nextStarted() {
        return shadowOf(host.get()).getNextStartedActivity();
    }

    @Test
    public void showsTheUserAndTheSavingFromTheServer() throws Exception {
        IndexPersonalFragment page = openLoggedIn();
        StubApi.waitFor(() -> "小明".equals(page.getUserNameView().getText().toString()));
        assertEquals(View.GONE, page.getLoginRegisterView().getVisibility());
        assertEquals(View.VISIBLE, page.getSaveMoneyBaseLayout().getVisibility());
        View title = page.getView().findViewById(R.id.linear_personal_title_base);
        page.getView().findViewById(R.id.scroll_personal).scrollTo(0, 2000);
        // After a scroll of 2000 px, the title background must be fully opaque (alpha 0xFF).
        assertEquals(0xFF, ((ColorDrawable) title.getBackground()).getAlpha());
    }

    @Test
    public void loggingOutInSettingsReturnsThePageToLoggedOut() throws Exception {
        IndexPersonalFragment page = openLoggedIn();
        page.getView().findViewById(R.id.linear_personal_to_setting).performClick();
        // The setting activity is built from the intent the click queued, because Robolectric does
        // not start it.
        UserSettingActivity setting = Robolectric.buildActivity(UserSettingActivity.class, nextStarted()).setup().get();
        setting.findViewById(R.id.btn_setting_logout).performClick();
        assertTrue(setting.isFinishing());
        // The page shows the logged-out state only after a pause and resume cycle, so the test
        // runs one.
        host.pause().resume();
        assertEquals(View.VISIBLE, page.getLoginRegisterView().getVisibility());
        assertEquals(View.GONE, page.getUserNameView().getVisibility());
        assertEquals(View.GONE, page.getSaveMoneyBaseLayout().getVisibility());
        page.getLoginRegisterView().performClick();
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachMenuRowOpensItsPageAndShareOpensTheShareSheet() throws Exception {
        IndexPersonalFragment page = open();
        // Opening the page while logged out has already queued the login activity, so that intent
        // is consumed here and the loop reads only intents from row clicks.
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        int[] rows = {R.id.linear_personal_favorite, R.id.linear_personal_foot, R.id.linear_personal_suggestion,
                R.id.linear_personal_service, R.id.linear_personal_about_us, R.id.linear_personal_help,
                R.id.linear_to_my_car, R.id.linear_to_my_order};
        // A code of 0 marks the footprint row, which opens BrowseGoodsActivity, so its null title
        // is never checked.
        int[] codes = {20005, 0, 20007, 20008, 20009, 20010, 30001, 30002};
        String[] titles = {"我的收藏", null, "意见反馈", "在线客服", "关于我们", "使用帮助", "我的购物车", "我的订单"};
        Intent favorites = null;
        for (int i = 0; i < rows.length; i++) {
            page.getView().findViewById(rows[i]).performClick();
            Intent next = nextStarted();
            if (codes[i] == 0) {
                assertEquals(BrowseGoodsActivity.class.getName(), next.getComponent().getClassName());
                continue;
            }
            // Keeps the first PersonalPageActivity intent, the favourites row, so it can be opened
            // later.
            favorites = favorites == null ? next : favorites;
            assertEquals(PersonalPageActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(codes[i], next.getIntExtra(PersonalPageActivity.INTENT_CODE, 0));
            assertEquals(titles[i], next.getStringExtra(PersonalPageActivity.INTENT_TITLE));
        }

        page.getShareLayout().performClick();
        // The share intent is started asynchronously; peek waits for it without consuming it.
        StubApi.waitFor(() -> shadowOf(host.get()).peekNextStartedActivity() != null);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("件好货可以领券"));

        PersonalPageActivity favoritesPage = Robolectric.buildActivity(PersonalPageActivity.class, favorites).setup().get();
        // Opening PersonalPageActivity with the favourites intent must place an
        // IndexCollectFragment in its frame.
        assertTrue(favoritesPage.getSupportFragmentManager().findFragmentById(R.id.frame_personal_page)
                instanceof IndexCollectFragment);
    }

    @Test
    public void newerVersionShowsTheRemindMarkAndDownloadsTheSameVersionDoesNot() throws Exception {
        IndexPersonalFragment page = open();
        // The server reports a newer version than 1.0.0, so the remind mark on the pro row
        // appears.
        StubApi.waitFor(() -> page.getRemindProView().getVisibility() == View.VISIBLE);
        assertEquals("1.0.0", page.getVersionNameProView().getText().toString());
        assertEquals("新版本1.2.0：领券更快", page.getVersionNotificationProView().getText().toString());
        assertEquals(View.GONE, page.getRemindOldView().getVisibility());
        assertEquals("", page.getVersionNotificationOldView().getText().toString());

        // The other update row only toasts that the app is already up to date and shows no
        // download status.
        page.getUpdateOldLayout().performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.getDownloadStatusLayout().getVisibility());

        page.getUpdateProLayout().performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) host.get().getSystemService(Context.DOWNLOAD_SERVICE));
        // One click on the pro row must enqueue exactly one DownloadManager request.
        assertEquals(1, downloads.getRequestCount());
        assertEquals(View.VISIBLE, page.getDownloadStatusLayout().getVisibility());
        assertEquals("等待下载", page.getDownloadStatusView().getText().toString());
        shadowOf(downloads.getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The status text updates only after a pause and resume cycle, once the request is marked
        // successful.
        host.pause().resume();
        assertEquals("下载完成", page.getDownloadStatusView().getText().toString());
    }
}
