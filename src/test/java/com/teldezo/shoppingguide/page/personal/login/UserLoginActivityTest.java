/*
 * Tests the login page. The static login helper fills both fields and presses the button, and
 * other tests reuse it to log in as the seed user. A success closes the page and leaves the user
 * logged in, while an empty field or a wrong password shows a toast and keeps the page open.
 */
package com.teldezo.shoppingguide.page.personal.login;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.StubApi;
import com.teldezo.shoppingguide.util.common.LoginStatusChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    /** Logs in through the login page as a user does; the page closes on success. */
    public static UserLoginActivity login(String account, String password) {
        UserLoginActivity page = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        page.getAccountEdit().setText(account);
        page.getPasswordEdit().setText(password);
        page.findViewById(R.id.btn_login).performClick();
        // The helper returns right after the click, and callers wait because the server's answer
        // arrives asynchronously.
        return page;
    }

    @Test
    public void seedUserLogsInAndThePageCloses() throws Exception {
        StubApi.start();
        UserLoginActivity page = login("demo", "123456");
        StubApi.waitFor(page::isFinishing);
        assertTrue(LoginStatusChecker.isLoggedIn(page));
    }

    @Test
    public void emptyFieldOrWrongPasswordShowsAMessageAndStays() throws Exception {
        StubApi.start();
        UserLoginActivity page = login("demo", "");
        // An empty password is rejected before any request is sent, so the toast is checked
        // without waiting.
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        page = login("demo", "000000");
        // A wrong password is rejected only by the server's reply, so the test waits for the
        // toast.
        StubApi.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertFalse(LoginStatusChecker.isLoggedIn(page));
    }
}
