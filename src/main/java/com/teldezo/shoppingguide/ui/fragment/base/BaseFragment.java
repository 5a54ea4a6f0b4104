package com.teldezo.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the pages that a ViewPager shows. The root view is inflated by inflateView and bound,
 * then initView runs. A page loads lazily: lazyLoad is called when the page becomes visible, and
 * a subclass calls it again once it is prepared, so the later of the two loads.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity hostActivity;
    protected View rootView;
    /**
     * The page is the one the user sees (the pager's user-visible hint).
     */
    protected boolean isVisibleToUser;
    /**
     * The shown hooks have run and the hidden ones not yet.
     */
    protected boolean isShownToUser;
    /**
     * Set by the subclass once its views are ready to load into.
     */
    protected boolean isPrepared;
    protected boolean isViewCreated;
    /**
     * initView has run.
     */
    protected boolean isInitialized;
    protected boolean isFirstVisible = true;
    protected boolean isResumed;
    /**
     * A page start was recorded and not yet ended.
     */
    protected boolean wasVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isVisibleToUser = getUserVisibleHint();
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        initView();
        isInitialized = true;
        if (isVisibleToUser) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisibility(isVisibleToUser);
    }

    /**
     * Records the new visibility, loads when it becomes visible and, once the views are
     * initialised, runs the shown / hidden hooks.
     */
    protected void changeVisibility(boolean visible) {
        isVisibleToUser = visible;
        if (visible) {
            lazyLoad();
        }
        if (!isInitialized) {
            return;
        }
        if (visible) {
            dispatchVisible();
        } else {
            dispatchInvisible();
        }
    }

    private void dispatchVisible() {
        if (wasVisible) {
            return;
        }
        onVisible();
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstVisible();
        }
        isShownToUser = true;
        trackPageShow();
        wasVisible = true;
    }

    private void dispatchInvisible() {
        if (!wasVisible) {
            return;
        }
        isShownToUser = false;
        onInvisible();
        onLeave();
        onHideStat();
        wasVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        onFragmentPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dispatchInvisible();
        isViewCreated = false;
        isInitialized = false;
        isPrepared = false;
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    /**
     * Context for page statistics.
     */
    protected Context getStatContext() {
        return hostActivity != null ? hostActivity.getApplicationContext() : getContext();
    }

    /**
     * Inflates the root view into rootView.
     */
    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initPresenter();

    /**
     * Initialises the views after they are bound.
     */
    protected void initView() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void onFirstVisible() {
    }

    /**
     * Page statistics: the page started showing.
     */
    protected void trackPageShow() {
    }

    /**
     * Page statistics: the page stopped showing.
     */
    protected void onHideStat() {
    }

    /**
     * The page was left (hidden).
     */
    public void onLeave() {
    }

    /**
     * The host paused.
     */
    public void onFragmentPause() {
    }
}
