/*
 * Drives the personal tab: it shows the installed version, the login state, the user name, the
 * total savings and the update hints, tracks one APK download, and opens the pages that the rows
 * lead to. Every network call goes through request, which runs it on the io scheduler and delivers
 * the answer on the main thread only while the user name view is non-null. shownToken records the
 * token that the page last rendered, so refresh reloads the user only when it changed. versions
 * keeps the last good version answer for the two update buttons. downloadId stays -1 until an
 * update is enqueued, and init, refresh and update all redraw its state.
 */
package com.teldezo.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.model.response.ResponseAppVersion;
import com.teldezo.shoppingguide.model.response.ResponseShareText;
import com.teldezo.shoppingguide.model.response.ResponseUserInfo;
import com.teldezo.shoppingguide.net.ApiClient;
import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.teldezo.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.teldezo.shoppingguide.page.index.personal.IndexPersonalView;
import com.teldezo.shoppingguide.page.personal.PersonalPageActivity;
import com.teldezo.shoppingguide.page.personal.login.UserLoginActivity;
import com.teldezo.shoppingguide.util.common.LoginStatusChecker;
import com.teldezo.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private final IndexPersonalView view;
    /**
     * The session whose user the page shows (null: the logged-out state).
     */
    private String shownToken;
    /**
     * Last successful version answer, null until loadData gets status 0; updateOldVersion and
     * updateProVersion read it.
     */
    private ResponseAppVersion.DataBean versions;
    /**
     * Id of the last enqueued update download, where -1 means none and hides the status layout;
     * each update overwrites it, so only the newest download is tracked.
     */
    private long downloadId = -1;

    /**
     * Indexed by code minus 20005, so toPersonalPage accepts only 20005 to 20010; index 1 (20006)
     * is never read because that code opens BrowseGoodsActivity instead, hence the 0.
     */
    private static final int[] PAGE_TITLES = {R.string.personal_favorite, 0, R.string.personal_suggestion,
            R.string.personal_service, R.string.personal_about_us, R.string.personal_help};

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Both version labels start with the installed version name, or empty text when the
        // package lookup fails.
        String installed = installedVersion();
        view.getVersionNameOldView().setText(installed);
        view.getVersionNameProView().setText(installed);
        view.getLoginRegisterView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
            }
        });
        // With downloadId still -1 this only hides the download layout.
        showDownloadStatus();
    }

    @Override
    public void loadData() {
        // The user part and the version check run independently; neither waits on the other.
        loadUser();
        Map<String, Object> param = params("app/version");
        param.put("version", ParamsUtil.encode(installedVersion()));
        request(ApiClient.create("http://api.shopping.example/").getAppVersion(build(param)),
                new Action1<ResponseAppVersion>() {
                    @Override
                    public void call(ResponseAppVersion response) {
                        // A non-zero status leaves versions as it was, so before any success both
                        // update buttons answer with the up-to-date toast.
                        if (response.getStatus() != 0) {
                            return;
                        }
                        versions = response.getData();
                        showVersion(versions.getOld(), view.getRemindOldView(), view.getVersionNotificationOldView());
                        showVersion(versions.getPro(), view.getRemindProView(), view.getVersionNotificationProView());
                    }
                });
    }

    /**
     * Shows the user again when the session changed (login or logout), and the download state.
     */
    @Override
    public void refresh() {
        // TextUtils.equals treats two nulls as equal, so a user who stays logged out causes no
        // reload, while logging in, logging out or switching tokens does.
        if (!TextUtils.equals(shownToken, LoginStatusChecker.getToken(view.getHostActivity()))) {
            loadUser();
        }
        showDownloadStatus();
    }

    private void loadUser() {
        // Recorded before any request, so the next refresh compares against the token this load
        // used.
        shownToken = LoginStatusChecker.getToken(view.getHostActivity());
        boolean loggedIn = shownToken != null;
        // Visibility switches at once from the token alone; the name and savings fill in later,
        // when their answers arrive.
        view.getLoginRegisterView().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view.getUserNameView().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        view.getSaveMoneyBaseLayout().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (!loggedIn) {
            return;
        }
        Map<String, Object> param = params("user/info");
        param.put("token", ParamsUtil.encode(shownToken));
        request(ApiClient.create("http://api.shopping.example/").getUserInfo(build(param)),
                new Action1<ResponseUserInfo>() {
                    @Override
                    public void call(ResponseUserInfo response) {
                        if (response.getStatus() == 0) {
                            view.getUserNameView().setText(response.getData().getName());
                        }
                    }
                });
        // The map already holds the encoded token, so overwriting r reuses it for the savings
        // route.
        param.put("r", ParamsUtil.encode("user/saving"));
        request(ApiClient.create("http://api.shopping.example/").getSaving(build(param)),
                new Action1<ResponseGetCouponTimes>() {
                    @Override
                    public void call(ResponseGetCouponTimes response) {
                        if (response.getStatus() != 0) {
                            return;
                        }
                        // Sums coupon_num over every total_saving entry, e.g. entries of 3 and 5
                        // give 8, which is formatted into the savings string; an empty list gives
                        // 0.
                        long saved = 0;
                        for (ResponseGetCouponTimes.DataBean.TotalSavingBean saving : response.getData().getTotal_saving()) {
                            saved += saving.getCoupon_num();
                        }
                        view.getSaveMoneyValueView().setText(view.getHostActivity().getString(R.string.personal_save_money_value, saved));
                    }
                });
    }

    private void showVersion(ResponseAppVersion.VersionBean version, TextView remind, TextView notification) {
        // The remind marker and the notification text both follow isNewer; a line that is up to
        // date clears any earlier text.
        remind.setVisibility(version.isNewer() ? View.VISIBLE : View.GONE);
        notification.setText(version.isNewer() ? version.getNotification() : "");
    }

    /**
     * 20005 favourites, 20006 footprint, 20007 feedback, 20008 online service, 20009 about us,
     * 20010 help.
     */
    @Override
    public void toPersonalPage(int code) {
        if (code == 20006) {
            view.getHostActivity().startActivity(new Intent(view.getHostActivity(), BrowseGoodsActivity.class));
        } else {
            // Example: 20009 reads PAGE_TITLES[4], the about-us title.
            openPage(code, PAGE_TITLES[code - 20005]);
        }
    }

    /**
     * 30001 cart, 30002 orders: the shop's pages.
     */
    @Override
    public void toTradePage(int code) {
        // Any code other than 30001 gets the order title.
        openPage(code, code == 30001 ? R.string.personal_cart : R.string.personal_order);
    }

    private void openPage(int code, int title) {
        Activity activity = view.getHostActivity();
        // The title is resolved to a string here, so PersonalPageActivity receives text rather
        // than a resource id.
        activity.startActivity(new Intent(activity, PersonalPageActivity.class)
                .putExtra(PersonalPageActivity.INTENT_CODE, code)
                .putExtra(PersonalPageActivity.INTENT_TITLE, activity.getString(title)));
    }

    @Override
    public void share() {
        // The share route takes no extra entries, and the text is fetched anew on each share.
        request(ApiClient.create("http://api.shopping.example/").getShareText(build(params("app/share-text"))),
                new Action1<ResponseShareText>() {
                    @Override
                    public void call(ResponseShareText response) {
                        if (response.getStatus() != 0) {
                            return;
                        }
                        Activity activity = view.getHostActivity();
                        // The answer's data goes out as plain text through a chooser titled with
                        // personal_share.
                        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, response.getData());
                        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.personal_share)));
                    }
                });
    }

    @Override
    public void updateOldVersion() {
        // versions is null until the version check succeeds, and update treats that like having no
        // newer version.
        update(versions == null ? null : versions.getOld());
    }

    @Override
    public void updateProVersion() {
        update(versions == null ? null : versions.getPro());
    }

    /**
     * Downloads a newer version through the system's download manager.
     */
    private void update(ResponseAppVersion.VersionBean version) {
        Activity activity = view.getHostActivity();
        // Both null and not-newer end in the up-to-date toast and enqueue nothing.
        if (version == null || !version.isNewer()) {
            Toast.makeText(activity, R.string.personal_version_latest, Toast.LENGTH_SHORT).show();
            return;
        }
        // The file goes to the app's external Downloads files folder and is named by the version
        // name; e.g. version name 2.1 gives update-2.1.apk.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(version.getUrl()))
                .setTitle(activity.getString(R.string.app_name) + " " + version.getVersion_name())
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS,
                        "update-" + version.getVersion_name() + ".apk");
        downloadId = downloadManager().enqueue(request);
        // Shows the new download right away in its first state.
        showDownloadStatus();
    }

    private void showDownloadStatus() {
        view.getDownloadStatusLayout().setVisibility(downloadId < 0 ? View.GONE : View.VISIBLE);
        if (downloadId < 0) {
            return;
        }
        // Queried only on init, refresh and update, so the text is a snapshot, not live progress.
        Cursor cursor = downloadManager().query(new DownloadManager.Query().setFilterById(downloadId));
        // When no row matches the id, the download is shown as failed.
        int status = cursor.moveToFirst()
                ? cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) : DownloadManager.STATUS_FAILED;
        cursor.close();
        // Paused and pending downloads both fall through to the pending text.
        view.getDownloadStatusView().setText(status == DownloadManager.STATUS_RUNNING ? R.string.personal_download_running
                : status == DownloadManager.STATUS_SUCCESSFUL ? R.string.personal_download_successful
                : status == DownloadManager.STATUS_FAILED ? R.string.personal_download_failed
                : R.string.personal_download_pending);
    }

    private DownloadManager downloadManager() {
        return (DownloadManager) view.getHostActivity().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    private String installedVersion() {
        Activity activity = view.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Every request map starts with the encoded route under r, and callers add their own entries.
     */
    private static Map<String, Object> params(String route) {
        Map<String, Object> param = new HashMap<>();
        param.put("r", ParamsUtil.encode(route));
        return param;
    }

    private Map<String, String> build(Map<String, Object> param) {
        return ParamsUtil.buildParams(param, view.getHostActivity());
    }

    /**
     * Runs the request in the background and hands the answer to next while the page is still
     * bound; failures are logged and leave the page as it is.
     */
    private <T> void request(Observable<T> request, final Action1<T> next) {
        // Work runs on the io scheduler and callbacks on the main thread, so next may touch views.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T response) {
                        // A null user name view is taken as an unbound page, and the answer is
                        // then dropped for every request here, including share and the version
                        // check.
                        if (view.getUserNameView() != null) {
                            next.call(response);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors only reach the log; no toast shows and the page keeps its prior
                        // state.
                        LogUtil.error("IndexPersonalPresenterImpl-->" + throwable.toString());
                    }
                });
    }
}
