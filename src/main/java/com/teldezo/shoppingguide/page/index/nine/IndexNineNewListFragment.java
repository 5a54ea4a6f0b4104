/*
 * A pager page of the 9.9 screen that shows the goods of the class whose cid it gets through its
 * arguments. inflateView reads the cid. initView builds the list and a GoodsListHelper, wired to
 * the float button views that IndexNineNewFragment holds statically. lazyLoad acts only once the
 * page is both prepared and visible. The first such time loads the goods through
 * NineNewListPresenterImpl; later visits only pass the scroll position to the helper.
 */
package com.teldezo.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.page.index.nine.presenter.NineNewListPresenter;
import com.teldezo.shoppingguide.page.index.nine.presenter.NineNewListPresenterImpl;
import com.teldezo.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldezo.shoppingguide.util.recycler.GoodsListHelper;

/**
 * One goods list of the 9.9 page's pager: the goods of one tab's class (cid 0 for all). The float
 * button is IndexNineNewFragment's, shared by every list.
 */
public class IndexNineNewListFragment extends BaseFragment implements IndexNineNewListView {

    private int cid;
    private LinearLayoutManager layoutManager;
    private GoodsListHelper goodsListHelper;
    private NineNewListPresenter presenter;

    public static IndexNineNewListFragment newInstance(int cid) {
        Bundle args = new Bundle();
        // The cid is kept in the arguments, which Android restores with the fragment, and
        // inflateView reads it back from there.
        args.putInt("cid", cid);
        IndexNineNewListFragment fragment = new IndexNineNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new_list, container, false);
        cid = getArguments().getInt("cid");
    }

    @Override
    public void initPresenter() {
        presenter = new NineNewListPresenterImpl(this);
    }

    @Override
    protected void initView() {
        RecyclerView recyclerGoodsList = (RecyclerView) rootView.findViewById(R.id.recycler_nine_new_goods);
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // These float button views are static on IndexNineNewFragment, so every list in the pager
        // writes to the same button.
        RelativeLayout relativeFloatBtn = IndexNineNewFragment.getRelativeFloatBtn();
        goodsListHelper = new GoodsListHelper(recyclerGoodsList, rootView.findViewById(R.id.linear_loading),
                rootView.findViewById(R.id.linear_error_reload), (Button) rootView.findViewById(R.id.btn_error_reload),
                rootView.findViewById(R.id.relative_empty_base))
                .setFloatButton(relativeFloatBtn, IndexNineNewFragment.getLinearFloatBtnNum(),
                        (TextView) relativeFloatBtn.findViewById(R.id.tv_float_btn_num_current),
                        (TextView) relativeFloatBtn.findViewById(R.id.tv_float_btn_num_total),
                        IndexNineNewFragment.getLinearFloatBtnToTop());
        // isPrepared is set only once the helper exists, because lazyLoad uses the helper.
        // lazyLoad then runs at once, in case the page is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // A null adapter means no goods have been loaded yet, so the first visible time loads
            // with 70002. Later visits keep the list already loaded.
            if (goodsListHelper.getAdapter() == null) {
                presenter.loadGoods(70002);
            } else {
                // Passes the last visible position plus one to the helper. For example, items 0 to
                // 9 on screen give 10.
                goodsListHelper.setCurrentPosition(layoutManager.findLastVisibleItemPosition() + 1);
            }
        }
    }

    @Override
    public int getCid() {
        return cid;
    }

    @Override
    public GoodsListHelper getGoodsListHelper() {
        return goodsListHelper;
    }
}
