package com.teldezo.shoppingguide.page.ddq.presenter;

import com.teldezo.shoppingguide.page.index.ddq.IndexDdqListView;
import com.teldezo.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenter;

/**
 * The goods of one round in DdqActivity: as the index tab's list pages.
 */
public class DdqListPresenter extends IndexDdqNewListPresenter {

    public DdqListPresenter(IndexDdqListView view) {
        super(view);
    }
}
