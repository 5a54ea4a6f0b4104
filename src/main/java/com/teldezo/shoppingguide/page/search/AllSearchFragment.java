/*
 * Drives a search screen whose search-bar views are handed to AllSearchPresenterImpl through the
 * AllSearchView getters. The presenter loads data once the view is both prepared and visible. On
 * resume, and on becoming visible while still resumed, it compares the clipboard text with the
 * last keyword in SearchKeywordStore and offers a dialog to search new text. It then stores that
 * text so it is not offered again while it stays the same. Searches from the dialog or from
 * setKeywordAndSearch build a Goods_Search_Hot_New record for the presenter. Page statistics start
 * on resume and end when the fragment turns invisible while resumed.
 */
package com.teldezo.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.data.local.SearchKeywordStore;
import com.teldezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.teldezo.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.teldezo.shoppingguide.page.search.presenter.AllSearchPresenterImpl;
import com.teldezo.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldezo.shoppingguide.ui.widget.CleanableEditText;
import com.teldezo.shoppingguide.ui.widget.dialog.TipDialog;
import com.teldezo.shoppingguide.util.tools.ClipboardUtil;
import com.teldezo.shoppingguide.util.tools.KeyboardUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 超级搜
 */

public class AllSearchFragment extends BaseFragment
        implements
        com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,
        AllSearchView {

    /**
     * Page name passed to StatAgent.onPageStart, which is the simple class name
     * "AllSearchFragment".
     */
    private static String tag = AllSearchFragment.class.getSimpleName();
    private AllSearchPresenter presenter;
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
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;
    /**
     * onResume sets this and onInvisible clears it, so onVisible repeats the clipboard check only
     * if no onInvisible has come since the last onResume.
     */
    private boolean pendingKeywordCheck = false;

    /**
     * The tag is stored in the arguments bundle under "category_tag", so it comes back with the
     * fragment's arguments when the fragment is recreated.
     */
    public static AllSearchFragment newInstance(String category_tag) {
        Bundle args = new Bundle();
        args.putString("category_tag", category_tag);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The dialog appears only when the clipboard holds non-empty text that differs from the stored
     * last keyword. The text is saved right after the dialog is shown. For example, copying
     * "dress" offers one dialog, and resuming again with "dress" still copied offers none.
     */
    private void checkClipboardKeyword() {
        final String last = SearchKeywordStore.getLastKeyword();
        final String cur = ClipboardUtil.getClipboardText();
        if (!last.equals(cur) && cur != null && !cur.equals("")) {
            showClipboardSearchDialog(cur);
            SearchKeywordStore.saveLastKeyword(cur);
        }
    }

    /**
     * Does nothing when hostActivity is null, because the dialog builder is given the activity.
     */
    private void showClipboardSearchDialog(final String key) {
        if (hostActivity != null) {
            String message = "" + key + "";
            SpannableString ss = new SpannableString(message);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("")), 6, message.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TipDialog.TipDialogBuilder tipDialogBuilder = new TipDialog.TipDialogBuilder(hostActivity);
            tipDialogBuilder.setMessage(ss);
            tipDialogBuilder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // Wraps the clipboard text in the same record shape that setKeywordAndSearch
                    // uses: act 1, with name and describe both set to the text. The record is sent
                    // through searchFromClipboard instead of searchKeyword, and the null check
                    // skips the search if initPresenter has not run.
                    Goods_Search_Hot_New goods_Search_Hot_New = new Goods_Search_Hot_New();
                    goods_Search_Hot_New.setAct(1);
                    goods_Search_Hot_New.setName(key);
                    goods_Search_Hot_New.setDescribe(key);

                    if (AllSearchFragment.this.presenter != null) {
                        AllSearchFragment.this.presenter.searchFromClipboard(goods_Search_Hot_New);
                    }
                }
            });
            tipDialogBuilder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            tipDialogBuilder.create().show();
        }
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
        // Fills the @Bind fields from the returned view through AllSearchFragment$$ViewBinder.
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
        if (pendingKeywordCheck) {
            checkClipboardKeyword();
        }
    }


    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Loading needs both flags. initView sets isPrepared and then calls this method, so
        // loading starts at whichever comes last, view preparation or visibility. Unlike
        // DtkSearchFragment there is no once-only guard, so loadData runs on every call that
        // passes the check.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }

        presenter.loadData();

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

        // Setting isPrepared only after the back listener is attached, and then calling lazyLoad,
        // loads at once if the fragment is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new AllSearchPresenterImpl(this);
    }


    /**
     * Returns the trimmed text of the search field, or "" when the field is unbound; for example,
     * "  bag " gives "bag".
     */
    public String getKeyword() {
        String keyword = "";
        if (edtSearchKeyword != null) {
            keyword = edtSearchKeyword.getText().toString().trim();
        }
        return keyword;
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    /**
     * This getter and the view getters below return null after onDestroyView, because unbind
     * clears the fields.
     */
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
        return linearRightIconSearchAll;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The clipboard is checked before the flag is armed, so a following onVisible with the
        // same clipboard finds the keyword already saved and shows no second dialog.
        checkClipboardKeyword();
        pendingKeywordCheck = true;
        StatAgent.onPageStart(tag);
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end is reported only while the fragment is resumed, which pairs it with the
        // onPageStart call in onResume.
        if (isResumed) {
            StatAgent.onPageEnd();
        }
        pendingKeywordCheck = false;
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
        // Inflates fragment_search_all into the inherited rootView; attachToRoot is false, so the
        // view is not added to the container here.
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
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
     * keyword text view and moves the cursor to the end, so "shoes" leaves it at 5. It then sends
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

}
