/*
 * Checks the typed account and password, sends them to the login route, and on status 0 stores the
 * returned token through LoginStatusChecker and finishes the login page. The request runs on the
 * io scheduler and the callbacks run on the main thread, where they may show toasts or finish the
 * page. The personal page's refresh reloads the user whenever LoginStatusChecker's token differs
 * from the one it showed.
 */
package com.teldezo.shoppingguide.page.personal.login.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.model.response.ResponseLogin;
import com.teldezo.shoppingguide.net.ApiClient;
import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.personal.login.UserLoginView;
import com.teldezo.shoppingguide.util.common.LoginStatusChecker;
import com.teldezo.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserLoginPresenterImpl implements UserLoginPresenter {

    private final UserLoginView view;

    public UserLoginPresenterImpl(UserLoginView view) {
        this.view = view;
    }

    /**
     * On success the session is stored and the page closes; otherwise a message shows and the page
     * stays.
     */
    @Override
    public void login() {
        // Held as a final local so the callbacks can toast and finish without reading the view
        // again.
        final Activity activity = view.getHostActivity();
        // The account is trimmed but the password is not, so an account of only spaces counts as
        // empty while a password of spaces is sent as typed.
        String account = view.getAccountEdit().getText().toString().trim();
        String password = view.getPasswordEdit().getText().toString();
        // Example: account "  " with password "a" stops here with the empty-field toast and sends
        // no request.
        if (account.isEmpty() || password.isEmpty()) {
            Toast.makeText(activity, R.string.editor_login_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("r", ParamsUtil.encode("user/login"));
        param.put("account", ParamsUtil.encode(account));
        param.put("password", ParamsUtil.encode(password));
        ApiClient.create("http://api.shopping.example/").login(ParamsUtil.buildParams(param, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseLogin>() {
                    @Override
                    public void call(ResponseLogin response) {
                        if (response.getStatus() == 0) {
                            LoginStatusChecker.saveToken(activity, response.getData());
                            activity.finish();
                        } else {
                            // Any non-zero status shows the server's own message.
                            Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing failures log the error and show the generic error
                        // toast; the fields keep their text.
                        LogUtil.error("UserLoginPresenterImpl-->" + throwable.toString());
                        Toast.makeText(activity, R.string.error_reminder, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
