/*
 * Reuses DdqPresenterImpl for DdqActivity and overrides only newPage, the hook that turns a
 * rush-buy round into its page, so each round's page here is a DdqListFragment.
 */
package com.teldezo.shoppingguide.page.ddq.presenter;

import android.support.v4.app.Fragment;

import com.teldezo.shoppingguide.model.RushBuyRoundBean;
import com.teldezo.shoppingguide.page.ddq.DdqListFragment;
import com.teldezo.shoppingguide.page.index.ddq.IndexDdqHost;
import com.teldezo.shoppingguide.page.index.ddq.presenter.DdqPresenterImpl;

/**
 * The rush-buy rounds of DdqActivity: as the index tab's, with DdqListFragment pages.
 */
public class DdqActivityPresenter extends DdqPresenterImpl {

    public DdqActivityPresenter(IndexDdqHost host) {
        super(host);
    }

    @Override
    protected Fragment newPage(RushBuyRoundBean round) {
        return DdqListFragment.newInstance(round);
    }
}
