/*
 * Drives the editor page's views. initView links the web view's progress to the progress bar and
 * the error layout's reload button to loadData. loadData fetches the page's HTML and hands it to
 * the web view, and refresh only calls loadData. The request runs on the IO scheduler, the body is
 * read to a String there, and the result is handled on the main thread. Both callbacks check the
 * swipe layout for null before they touch any view.
 */
package com.teldezo.shoppingguide.page.index.editor.presenter;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.teldezo.shoppingguide.net.ApiClient;
import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.index.editor.IndexEditorView;
import com.teldezo.shoppingguide.util.log.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class IndexEditorPresenterImpl implements IndexEditorPresenter {

    private final IndexEditorView view;

    public IndexEditorPresenterImpl(IndexEditorView view) {
        this.view = view;
    }

    /**
     * The progress bar follows the web view's loading; the error layout's button loads again.
     */
    @Override
    public void initView() {
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // The bar shows while the page reports less than 100 and hides at 100. For
                // example, 40 keeps it visible and 100 hides it.
                if (view.getProgressBar() != null) {
                    view.getProgressBar().setProgress(newProgress);
                    view.getProgressBar().setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }
        });
        // A reload goes through loadData, so it first hides the error layout and resets the
        // progress bar.
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /**
     * Fetches the editor's page from the server and shows it, or the error layout when that fails.
     */
    @Override
    public void loadData() {
        // State is reset before each request: the error layout is hidden and the progress bar
        // starts at 0, visible. A retry after a failure therefore starts from the same state as a
        // first load.
        view.getLinearErrorReload().setVisibility(View.GONE);
        view.getProgressBar().setProgress(0);
        view.getProgressBar().setVisibility(View.VISIBLE);

        Map<String, Object> param = new HashMap<>();
        param.put("r", ParamsUtil.encode("editor/say"));
        // buildParams adds the host activity's parameters to the encoded route under r. The page
        // comes back as a raw ResponseBody, not a parsed bean.
        ApiClient.create("http://api.shopping.example/").getEditorPage(ParamsUtil.buildParams(param, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, String>() {
                    @Override
                    public String call(ResponseBody body) {
                        try {
                            // string() reads the whole body here, before observeOn, so the reading
                            // stays on the IO thread. An IOException is wrapped by
                            // Exceptions.propagate and reaches the error action below.
                            return body.string();
                        } catch (IOException e) {
                            throw Exceptions.propagate(e);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String html) {
                        // When the view returns no swipe layout, the HTML is dropped and no view
                        // is touched.
                        if (view.getSwipeLayout() == null) {
                            return;
                        }
                        view.getSwipeLayout().setRefreshing(false);
                        // A null base URL and history URL are passed. Hiding the progress bar is
                        // left to onProgressChanged, which does it at 100.
                        view.getWebView().loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error is logged before the null check, so it is logged even when the
                        // views are gone.
                        LogUtil.error("IndexEditorPresenterImpl-->" + throwable.toString());
                        if (view.getSwipeLayout() == null) {
                            return;
                        }
                        view.getSwipeLayout().setRefreshing(false);
                        view.getProgressBar().setVisibility(View.GONE);
                        // The error layout's button was wired in initView, so a tap retries
                        // through loadData.
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void refresh() {
        loadData();
    }
}
