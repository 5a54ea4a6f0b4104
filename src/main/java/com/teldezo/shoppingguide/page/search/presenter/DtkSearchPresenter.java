/*
 * Calls the search page's view makes: setup, loading and refreshing the history, and searching a
 * keyword.
 */
package com.teldezo.shoppingguide.page.search.presenter;

import com.teldezo.shoppingguide.model.db.Goods_Search_Hot_New;

public interface DtkSearchPresenter {

    void loadData();

    void loadHistory();

    void refreshHistory();

    void searchKeyword(Goods_Search_Hot_New keyword);
}
