/*
 * Drives a search screen made of a search bar, a related-word list and tag groups for hot,
 * category and history entries, all handed to DtkSearchPresenterImpl through DtkSearchView
 * getters. The presenter's loadData and loadHistory run once, on the first lazyLoad call that
 * finds the fragment both prepared and visible. refreshHistory runs on every onVisible. Keyword
 * searches from setKeywordAndSearch build a Goods_Search_Hot_New record for the presenter. Page
 * statistics start on resume and end when the fragment turns invisible while resumed.
 */
package com.teldezo.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.teldezo.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.teldezo.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.teldezo.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldezo.shoppingguide.ui.widget.CleanableEditText;
import com.teldezo.shoppingguide.util.tools.KeyboardUtil;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment
        implements
        com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,
        DtkSearchView {

    /**
     * Page name passed to StatAgent.onPageStart, which is the simple class name
     * "DtkSearchFragment".
     */
    private static String tag = DtkSearchFragment.class.getSimpleName();
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;
    private DtkSearchPresenter presenter;
    /**
     * Limits the loads in lazyLoad to one run per fragment instance, since nothing in this class
     * resets the flag.
     */
    private boolean initialized = false;

    /**
     * The tag is stored in the arguments bundle under "category_tag", so it comes back with the
     * fragment's arguments when the fragment is recreated.
     */
    public static DtkSearchFragment newInstance(String category_tag) {
        Bundle args = new Bundle();
        args.putString("category_tag", category_tag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }


    //    ================================== Fragment 生命周期开始 ==================================

    /**
     * 绑定Activity
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 创建视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the returned view through DtkSearchFragment$$ViewBinder;
        // they stay set until onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Fragment对用户可见
     */
    @Override
    public void onVisible() {
        super.onVisible();
        // Runs on every transition to visible, unlike loadHistory, which runs only once from
        // lazyLoad. initPresenter must already have set presenter by the time this is reached.
        presenter.refreshHistory();
    }


    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Loading needs both flags. initView sets isPrepared and then calls this method, so
        // loading starts at whichever comes last, view preparation or visibility. initialized
        // stops later calls from loading data and history again.
        if (isVisibleToUser && isPrepared) {
            if (!initialized) {
                presenter.loadData();
                presenter.loadHistory();
                initialized = true;
            }
        }


    }

    /**
     * 初始化视图控件
     */
    @Override
    protected void initView() {
        // 后退键点击事件
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the host activity finishes, and the null check
                // covers a click that arrives after unbind has cleared the field.
                if (edtSearchKeyword != null) {
                    KeyboardUtil.hideKeyboard(edtSearchKeyword, 0);
                }
                hostActivity.finish();
            }
        });

        // Setting isPrepared after the back listener is attached, and then calling lazyLoad,
        // starts loading at once if the fragment is already visible.
        isPrepared = true;
        lazyLoad();

    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its DtkSearchView and reaches the screen's views
        // through the getters below.
        presenter = new DtkSearchPresenterImpl(this);
    }


    /**
     * Returns the trimmed text of the search field, or "" when the field is unbound; for example,
     * " tea " gives "tea".
     */
    public String getKeyword() {
        String keyword = "";
        if (edtSearchKeyword != null) {
            keyword = edtSearchKeyword.getText().toString().trim();
        }
        return keyword;
    }

    /**
     * The view getters here and below return null after onDestroyView, because unbind clears the
     * fields.
     */
    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getClearLayout() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getKeywordTextView() {
        return tvSearchKeyword;
    }


    @Override
    public LinearLayout getRightIconLayout() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getHotListLayout() {
        return linearHotList;
    }

    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onInvisible, which reports only while isResumed is true.
        StatAgent.onPageStart(tag);
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isResumed) {
            StatAgent.onPageEnd();
        }
    }

    /**
     * 销毁视图
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    //    ================================== Fragment 生命周期结束 ==================================

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {//BaseFragment
        // Inflates fragment_search_dtk into the inherited rootView without attaching it to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    //    ================================== 回调接口 ==================================

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onRefresh() {
    }


    /**
     * Ignores null or empty input. Otherwise it puts the text in both the edit field and the
     * keyword text view and moves the cursor to the end, so "tea" leaves it at 3. It then sends
     * presenter.searchKeyword a record with act 1 and with name and describe set to the text.
     */
    public void setKeywordAndSearch(String content) {
        if (content != null && !content.equals("") && content.length() > 0) {
            Goods_Search_Hot_New goods_Search_Hot_New = new Goods_Search_Hot_New();
            goods_Search_Hot_New.setAct(1);
            goods_Search_Hot_New.setName(content);
            goods_Search_Hot_New.setDescribe(content);

            edtSearchKeyword.setText(content);
            tvSearchKeyword.setText(content);
            edtSearchKeyword.setSelection(content.length());
            presenter.searchKeyword(goods_Search_Hot_New);
        }
    }

    @Override
    public Intent getHostIntent() {
        // Gives the presenter the intent that started the host activity, so it can read that
        // intent's extras.
        return hostActivity.getIntent();
    }

    @Override
    public LinearLayout getHistoryListLayout() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }

    /**
     * The related-word container and list come back exactly as bound, or null after onDestroyView.
     */
    @Override
    public RelativeLayout getRelativeWordLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordList() {
        return list_relative_search_word;
    }

}
