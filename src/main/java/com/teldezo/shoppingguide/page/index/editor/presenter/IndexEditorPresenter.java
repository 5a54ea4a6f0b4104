package com.teldezo.shoppingguide.page.index.editor.presenter;

/**
 * The editor's page: a web view showing the page the server makes.
 */
public interface IndexEditorPresenter {

    void initView();

    void loadData();

    void refresh();
}
