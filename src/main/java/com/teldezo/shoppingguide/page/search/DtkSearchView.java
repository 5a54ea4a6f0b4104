package com.teldezo.shoppingguide.page.search;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The search page: its search bar (as the super search has it), the hot words, classes and
 * history, and the list of words related to the typed text.
 */
public interface DtkSearchView extends AllSearchView {

    LinearLayout getHotListLayout();

    LinearLayout getCategoryListLayout();

    Intent getHostIntent();

    LinearLayout getHistoryListLayout();

    TagFlowLayout getHotFlowLayout();

    TagFlowLayout getCategoryFlowLayout();

    TagFlowLayout getHistoryFlowLayout();

    LinearLayout getClearHistoryLayout();

    RelativeLayout getRelativeWordLayout();

    ListView getRelativeWordList();
}
