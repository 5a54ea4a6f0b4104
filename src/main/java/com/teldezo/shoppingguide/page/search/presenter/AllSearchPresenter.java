/*
 * Calls the super search's view makes: initial setup, searching a keyword, and searching a keyword
 * offered from the clipboard.
 */
package com.teldezo.shoppingguide.page.search.presenter;

import com.teldezo.shoppingguide.model.db.Goods_Search_Hot_New;

public interface AllSearchPresenter {

    void loadData();

    void searchKeyword(Goods_Search_Hot_New keyword);

    void searchFromClipboard(Goods_Search_Hot_New keyword);
}
