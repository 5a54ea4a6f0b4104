/*
 * Hosts a web page inside a swipe-to-refresh layout and leaves loading to IndexEditorPresenter,
 * exposing its views through IndexEditorView. initPresenter creates the presenter. initView then
 * sets the title, registers this class as the refresh listener and calls the presenter's initView
 * followed by loadData, so initPresenter must run before initView. A pull to refresh goes through
 * onRefresh to presenter.refresh. When visibility changes, page statistics start or stop and the
 * web view resumes or pauses. onDestroyView clears the bound fields and destroys the web view.
 */
package com.teldezo.shoppingguide.page.index.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.page.index.editor.presenter.IndexEditorPresenter;
import com.teldezo.shoppingguide.page.index.editor.presenter.IndexEditorPresenterImpl;
import com.teldezo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.teldezo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import im.delight.android.webview.AdvancedWebView;

/**
 * Description : 首页小编说页面
 */
public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexEditorView {
    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    /**
     * Each inflateView replaces it. It is not bound, so unbind never clears it; onDestroyView
     * destroys it.
     */
    AdvancedWebView webView;

    /**
     * Set by initPresenter; refresh and loadData go through it.
     */
    private IndexEditorPresenter presenter;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Part of IndexEditorView. Like the other view getters, it returns null before binding and
     * after unbind.
     */
    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    /**
     * Puts pTag into the argument Bundle under the key "tag". Because it travels in the arguments,
     * the framework keeps it when it recreates the fragment.
     */
    public static IndexEditorSayFragment newInstance(String pTag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", pTag);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexEditorPresenterImpl(this);

    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && !isPrepared) {
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Both analytics calls use the same page name that onInvisible closes, so the start and
        // end events pair up.
        StatService.onPageStart(getActivity().getApplicationContext(), "小编说");
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "小编说");
        // webView is assigned only in inflateView, and visibility can change before that.
        if (webView != null) {
            webView.onResume();
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Any exception from the statistics calls or from pausing the web view is logged and
        // swallowed, so hiding the page never throws.
        try {
            StatService.onPageEnd(getActivity(), "小编说");
            StatAgent.onPageEnd();
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            LogUtil.error("IndexPersonalFragment-->" + e.toString());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        // Requires views to be bound already, since tvWebTitle and mSwipeToLoadLayout are used
        // directly.
        tvWebTitle.setText("小编说");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Set-up runs before the first load, so the presenter prepares the web view before it
        // fetches anything.
        presenter.initView();
        presenter.loadData();
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the base class returns rootView, and the container attaches it
        // later.
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        // Found by hand rather than bound, so ButterKnife.unbind leaves it.
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        // Marked prepared before lazyLoad, so the visibility check there sees a laid-out view.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Runs after unbind. The web view is destroyed through its own field, which unbind does
        // not clear.
        webView.destroy();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
