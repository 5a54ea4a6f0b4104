package com.teldezo.shoppingguide.ui.fragment.base;

/**
 * Base of the index tab pages. The host shows and hides them, so hiding is their visibility.
 */
public abstract class BaseChildFragment extends BaseFragment {

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isVisibleToUser = !isHidden();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden);
    }
}
