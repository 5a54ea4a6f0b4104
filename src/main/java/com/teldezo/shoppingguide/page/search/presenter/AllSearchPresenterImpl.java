/*
 * Wires a search bar and a lazily built goods result list for a search view. loadData attaches the
 * bar's listeners once. Typed words go through searchWord into searchKeyword, which echoes the
 * word into the bar, shows the clear layout, and calls loadGoods to send a search/goods request
 * through GoodsListHelper. The clear layout's visibility doubles as the "keyword searched" state
 * that isShowingKeyword reads. A subclass passes its own result layout id and can override
 * searchKeyword, which searchWord also dispatches to.
 */
package com.teldezo.shoppingguide.page.search.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.search.AllSearchView;
import com.teldezo.shoppingguide.ui.widget.CleanableEditText;
import com.teldezo.shoppingguide.util.recycler.GoodsListHelper;
import com.teldezo.shoppingguide.util.tools.KeyboardUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The super search: searches the typed word, or the one offered from the clipboard, and lists
 * its goods under the search bar. The search page's presenter builds on it.
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {

    /**
     * Base address for ApiClient; package-private so the subclass's word requests use the same
     * base.
     */
    static final String API_URL = "http://api.shopping.example/";
    private final AllSearchView view;
    /**
     * Id of the result frame in the host activity; it is looked up only on the first search.
     */
    private final int resultLayoutId;
    /**
     * Null until the first search builds the list, which is why the clear action checks it.
     */
    private View resultLayout;
    /**
     * Built on the first loadGoods and reused for every later search.
     */
    private GoodsListHelper goodsListHelper;

    public AllSearchPresenterImpl(AllSearchView view) {
        this(view, R.id.frame_search_all_result);
    }

    /**
     * resultLayoutId: the page's result layout (search_layout_result).
     */
    protected AllSearchPresenterImpl(AllSearchView view, int resultLayoutId) {
        this.view = view;
        this.resultLayoutId = resultLayoutId;
    }

    /**
     * Shows the hint the page was opened with and joins the search bar: the keyboard's search key
     * and the right-hand icon search the typed word; tapping the searched keyword goes back to an
     * empty input. A word the page was opened with marked to be searched (act 1) is searched.
     */
    @Override
    public void loadData() {
        final CleanableEditText edit = view.getSearchEditText();
        Goods_Search_Hot_New from = (Goods_Search_Hot_New) view.getHostActivity().getIntent()
                .getSerializableExtra("intent_search_data_from");
        if (from != null) {
            edit.setHint(from.getName());
        }
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the keyboard's search action is consumed (true); other actions fall
                    // through to the default handling.
                    searchWord(edit.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        view.getRightIconLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchWord(edit.getText().toString().trim());
            }
        });
        view.getClearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the clear layout ends the "keyword searched" state, so isShowingKeyword
                // turns false and the input is back to plain editing.
                view.getClearLayout().setVisibility(View.GONE);
                if (resultLayout != null) {
                    resultLayout.setVisibility(View.GONE);
                }
                edit.setText("");
                edit.requestFocus();
            }
        });
        // Only a keyword with act 1 is searched at once; any other act only supplies the hint.
        if (from != null && from.getAct() == 1) {
            searchKeyword(from);
        }
    }

    /**
     * Searches the word; an empty word is ignored.
     */
    protected void searchWord(String word) {
        // TextUtils.isEmpty covers both null and "", and callers pass trimmed text, so input of
        // only spaces searches nothing.
        if (!TextUtils.isEmpty(word)) {
            // The typed word becomes a keyword with act 1 and the word as both name and describe.
            Goods_Search_Hot_New keyword = new Goods_Search_Hot_New();
            keyword.setAct(1);
            keyword.setName(word);
            keyword.setDescribe(word);
            searchKeyword(keyword);
        }
    }

    /**
     * The search bar shows the keyword, then its goods are listed.
     */
    @Override
    public void searchKeyword(Goods_Search_Hot_New keyword) {
        String word = keyword.getName();
        // Shown before setText, so text watchers that check isShowingKeyword already see a
        // searched keyword when the text changes.
        view.getClearLayout().setVisibility(View.VISIBLE);
        view.getKeywordTextView().setText(word);
        CleanableEditText edit = view.getSearchEditText();
        edit.setText(word);
        // Puts the cursor after the last character; for "shoes", selection index 5.
        edit.setSelection(word.length());
        KeyboardUtil.hideKeyboard(edit, 0);
        loadGoods(word);
    }

    @Override
    public void searchFromClipboard(Goods_Search_Hot_New keyword) {
        searchKeyword(keyword);
    }

    protected boolean isShowingKeyword() {
        return view.getClearLayout().getVisibility() == View.VISIBLE;
    }

    private void loadGoods(final String word) {
        // First search only: finds the result frame by resultLayoutId, gives the recycler a
        // vertical LinearLayoutManager and hands the loading, error, empty and float-button views
        // to the helper.
        if (goodsListHelper == null) {
            resultLayout = view.getHostActivity().findViewById(resultLayoutId);
            RecyclerView recycler = (RecyclerView) resultLayout.findViewById(R.id.recycler_search_goods);
            recycler.setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
            goodsListHelper = new GoodsListHelper(recycler, resultLayout.findViewById(R.id.linear_loading),
                    resultLayout.findViewById(R.id.linear_error_reload),
                    (Button) resultLayout.findViewById(R.id.btn_error_reload),
                    resultLayout.findViewById(R.id.relative_empty_base))
                    .setFloatButton(resultLayout.findViewById(R.id.relative_float_btn),
                            resultLayout.findViewById(R.id.linear_float_btn_num),
                            (TextView) resultLayout.findViewById(R.id.tv_float_btn_num_current),
                            (TextView) resultLayout.findViewById(R.id.tv_float_btn_num_total),
                            resultLayout.findViewById(R.id.linear_float_btn_to_top));
        }
        // Made visible on every search, because the clear action hides it.
        resultLayout.setVisibility(View.VISIBLE);
        Map<String, Object> param = new HashMap<>();
        // Both the route and the keyword are encoded with ParamsUtil before the helper loads them.
        param.put("r", ParamsUtil.encode("search/goods"));
        param.put("keyword", ParamsUtil.encode(word));
        goodsListHelper.load(param, true, null);
    }
}
