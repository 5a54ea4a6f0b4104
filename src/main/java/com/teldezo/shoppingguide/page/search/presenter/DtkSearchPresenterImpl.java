/*
 * Extends the super-search presenter with hot-word and class tags, a history of searched keywords,
 * and suggestions for the typed text. loadData first runs the parent's bar setup, then adds a text
 * watcher for suggestions and requests the two tag sections. loadHistory wires the clear-history
 * button and fills the history tags. Tag taps, suggestion taps and typed words all end in the
 * overridden searchKeyword. It records the keyword in SearchHistoryDb, refreshes the history,
 * hides the suggestions and then runs the parent search.
 */
package com.teldezo.shoppingguide.page.search.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.data.local.SearchHistoryDb;
import com.teldezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.teldezo.shoppingguide.model.response.ResponseSearchWords;
import com.teldezo.shoppingguide.net.ApiClient;
import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.search.DtkSearchView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The search page: hot words and search classes from the API and the search history as tags,
 * words related to the typed text, and the goods of the searched word; each search is recorded in
 * the history.
 */
public class DtkSearchPresenterImpl extends AllSearchPresenterImpl implements DtkSearchPresenter {

    /**
     * Kept separately as a DtkSearchView because the parent's field is private and typed as
     * AllSearchView.
     */
    private final DtkSearchView view;
    private final SearchHistoryDb historyDb;
    /**
     * Shared error handler that drops failures, so a failed request leaves a tag section hidden or
     * the suggestions unchanged.
     */
    private final Action1<Throwable> ignoreError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
        }
    };

    public DtkSearchPresenterImpl(DtkSearchView view) {
        // The search page's own result frame, so its goods list is separate from the super
        // search's.
        super(view, R.id.frame_search_dtk_result);
        this.view = view;
        historyDb = new SearchHistoryDb(view.getHostActivity());
    }

    @Override
    public void loadData() {
        // An act-1 keyword the page was opened with is searched inside this call through this
        // class's override, so it enters the history. The watcher is added only afterwards, so
        // that search's setText does not reach loadRelativeWords.
        super.loadData();
        view.getSearchEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit requests suggestions for the trimmed text; loadRelativeWords decides
                // whether to send the request.
                loadRelativeWords(s.toString().trim());
            }
        });
        view.getRelativeWordList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Items are the plain name strings from the adapter built in loadRelativeWords, so
                // the cast holds and the word goes through the normal search path.
                searchWord((String) parent.getItemAtPosition(position));
            }
        });
        // The two requests run independently; each section stays hidden until its own data
        // arrives.
        loadTags("search/hot-words", view.getHotListLayout(), view.getHotFlowLayout());
        loadTags("search/classes", view.getCategoryListLayout(), view.getCategoryFlowLayout());
    }

    @Override
    public void loadHistory() {
        view.getClearHistoryLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing then refreshing leaves an empty list, so refreshHistory hides the
                // history section.
                historyDb.clear();
                refreshHistory();
            }
        });
        refreshHistory();
    }

    @Override
    public void refreshHistory() {
        List<Goods_Search_Hot_New> history = historyDb.list();
        fillTags(view.getHistoryFlowLayout(), history);
        // The history section shows only with at least one entry.
        view.getHistoryListLayout().setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New keyword) {
        // The keyword is recorded and the tags refreshed before the search, so it shows as a
        // history tag at once. Suggestions are hidden before the parent sets the bar text.
        historyDb.add(keyword);
        refreshHistory();
        view.getRelativeWordLayout().setVisibility(View.GONE);
        super.searchKeyword(keyword);
    }

    /**
     * Sends a word request with r set to the encoded route and keyword set to the encoded keyword.
     * The call runs on the io scheduler and results come back on the main thread, so subscribers
     * may touch views.
     */
    private Observable<ResponseSearchWords> words(String route, String keyword) {
        Map<String, Object> param = new HashMap<>();
        param.put("r", ParamsUtil.encode(route));
        param.put("keyword", ParamsUtil.encode(keyword));
        return ApiClient.create(API_URL).getSearchWords(ParamsUtil.buildParams(param, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fills the tags of a section from the route; the section shows only when there are tags.
     */
    private void loadTags(String route, final LinearLayout section, final TagFlowLayout flowLayout) {
        // Hidden before the request, so a failed or empty response leaves the section hidden.
        section.setVisibility(View.GONE);
        words(route, "").subscribe(new Action1<ResponseSearchWords>() {
            @Override
            public void call(ResponseSearchWords response) {
                // Needs status 0 and a non-empty list; for example, status 0 with an empty list
                // keeps the section hidden.
                if (response.getStatus() == 0 && response.getData() != null && !response.getData().isEmpty()) {
                    fillTags(flowLayout, response.getData());
                    section.setVisibility(View.VISIBLE);
                }
            }
        }, ignoreError);
    }

    private void fillTags(TagFlowLayout flowLayout, List<Goods_Search_Hot_New> words) {
        // Old tags are removed first, so refreshing the history does not duplicate them.
        flowLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(view.getHostActivity());
        for (final Goods_Search_Hot_New word : words) {
            TextView tag = (TextView) inflater.inflate(R.layout.search_item_tag, flowLayout, false);
            tag.setText(word.getName());
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped word itself is marked act 1 before the search, so history and
                    // search both get it as act 1.
                    word.setAct(1);
                    searchKeyword(word);
                }
            });
            flowLayout.addView(tag);
        }
    }

    /**
     * Lists the words related to the typed text while the input is being edited; none for an
     * empty input, or once a keyword is searched.
     */
    private void loadRelativeWords(final String text) {
        // No request is sent for empty text or while a keyword is searched. searchKeyword's own
        // setText lands here with the clear layout already visible, so a search never triggers
        // suggestions.
        if (text.isEmpty() || isShowingKeyword()) {
            view.getRelativeWordLayout().setVisibility(View.GONE);
            return;
        }
        words("search/suggest", text).subscribe(new Action1<ResponseSearchWords>() {
            @Override
            public void call(ResponseSearchWords response) {
                // Responses can arrive late or out of order, so a response is dropped if a keyword
                // has been searched since or the input no longer matches the text it was requested
                // for. Example: the reply for "sh" arrives after the user has typed "sho"; "sh"
                // differs from "sho", so it is ignored.
                if (isShowingKeyword() || !text.equals(view.getSearchEditText().getText().toString().trim())
                        || response.getData() == null) {
                    return;
                }
                List<String> names = new ArrayList<>();
                for (Goods_Search_Hot_New word : response.getData()) {
                    names.add(word.getName());
                }
                view.getRelativeWordList().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                        android.R.layout.simple_list_item_1, names));
                // An empty suggestion list hides the section instead of showing an empty list.
                view.getRelativeWordLayout().setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }, ignoreError);
    }
}
