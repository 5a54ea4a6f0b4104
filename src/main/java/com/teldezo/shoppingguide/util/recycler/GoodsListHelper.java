package com.teldezo.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.teldezo.shoppingguide.model.NormGoodsBean;
import com.teldezo.shoppingguide.model.response.ResponseGoodsList;
import com.teldezo.shoppingguide.net.ApiClient;
import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The states every goods list shares: loading, error with a reload button, empty, and the list
 * itself through GoodsListAdapter; and the float button, which shows "current / total" while the
 * list scrolls and scrolls it back to the top when tapped. Views a page does not have may be null.
 */
public class GoodsListHelper {

    private final RecyclerView recycler;
    private final View loading;
    private final View error;
    private final Button reload;
    private final View empty;
    private View floatBtn;
    private View floatNum;
    private TextView floatCurrent;
    private TextView floatTotal;
    private View floatToTop;
    private GoodsListAdapter adapter;

    public GoodsListHelper(RecyclerView recycler, View loading, View error, Button reload, View empty) {
        this.recycler = recycler;
        this.loading = loading;
        this.error = error;
        this.reload = reload;
        this.empty = empty;
    }

    /**
     * Attaches the float button to this list. Pages of one pager may share the same float views:
     * the one that becomes current calls setCurrentPosition, which takes them over.
     */
    public GoodsListHelper setFloatButton(View floatBtn, View floatNum, TextView floatCurrent,
                                          TextView floatTotal, View floatToTop) {
        this.floatBtn = floatBtn;
        this.floatNum = floatNum;
        this.floatCurrent = floatCurrent;
        this.floatTotal = floatTotal;
        this.floatToTop = floatToTop;
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                boolean scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                show(GoodsListHelper.this.floatNum, scrolling);
                show(GoodsListHelper.this.floatToTop, !scrolling);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                setCurrentPosition(lastVisiblePosition() + 1);
                show(GoodsListHelper.this.floatBtn, firstVisiblePosition() > 0);
            }
        });
        bindToTop();
        return this;
    }

    private void bindToTop() {
        if (floatToTop != null) {
            floatToTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recycler.scrollToPosition(0);
                    show(floatBtn, false);
                }
            });
        }
    }

    private static void show(View v, boolean shown) {
        if (v != null) {
            v.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    private int firstVisiblePosition() {
        RecyclerView.LayoutManager lm = recycler.getLayoutManager();
        return lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).findFirstVisibleItemPosition() : 0;
    }

    private int lastVisiblePosition() {
        RecyclerView.LayoutManager lm = recycler.getLayoutManager();
        return lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).findLastVisibleItemPosition() : 0;
    }

    public void showLoading() {
        show(loading, true);
        show(error, false);
        show(empty, false);
    }

    /**
     * Shows the error layout; its reload button shows loading again and runs the reload.
     */
    public void showError(final Runnable reloadAction) {
        show(loading, false);
        show(error, true);
        show(empty, false);
        if (reload != null) {
            reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    reloadAction.run();
                }
            });
        }
    }

    /**
     * Shows the goods, or the empty layout when there are none.
     */
    public void showGoods(List<NormGoodsBean> goods) {
        show(loading, false);
        show(error, false);
        if (adapter == null) {
            adapter = new GoodsListAdapter(recycler.getContext());
            recycler.setAdapter(adapter);
        }
        adapter.setData(goods);
        show(empty, adapter.getItemCount() == 0);
        if (floatTotal != null) {
            floatTotal.setText(String.valueOf(adapter.getItemCount()));
        }
    }

    /**
     * Asks a goods route (the "r" of param) in the background and shows the answer, or the error
     * layout, whose reload button asks again. A refresh of the swipe layout (may be null) ends
     * either way.
     */
    public void load(final Map<String, Object> param, boolean showLoading, final SwipeToLoadLayout swipe) {
        if (showLoading) {
            showLoading();
        }
        ApiClient.create("http://api.shopping.example/").getGoodsList(ParamsUtil.buildParams(param, recycler.getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoodsList>() {
                    @Override
                    public void call(ResponseGoodsList response) {
                        endRefresh(swipe);
                        showGoods(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        endRefresh(swipe);
                        showError(new Runnable() {
                            @Override
                            public void run() {
                                load(param, false, swipe);
                            }
                        });
                    }
                });
    }

    private static void endRefresh(SwipeToLoadLayout swipe) {
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    public GoodsListAdapter getAdapter() {
        return adapter;
    }

    /**
     * The float button's current number (1 for the first item); the list calling it takes the
     * float views over.
     */
    public void setCurrentPosition(int position) {
        if (floatCurrent != null) {
            floatCurrent.setText(String.valueOf(position));
        }
        if (floatTotal != null) {
            floatTotal.setText(String.valueOf(adapter == null ? 0 : adapter.getItemCount()));
        }
        bindToTop();
    }
}
