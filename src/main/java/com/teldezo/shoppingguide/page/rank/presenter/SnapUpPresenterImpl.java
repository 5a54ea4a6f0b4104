/*
 * Loads the rank categories and builds one SnapUpListFragment tab per category, made from its cid
 * and titled with its name, in response order. The request runs on the io scheduler and the result
 * arrives on the main thread. A failure shows only an error toast and leaves the pager without an
 * adapter.
 */
package com.teldezo.shoppingguide.page.rank.presenter;

import android.widget.Toast;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.net.ApiClient;
import com.teldezo.shoppingguide.net.ParamsUtil;
import com.teldezo.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.teldezo.shoppingguide.page.rank.SnapUpListFragment;
import com.teldezo.shoppingguide.page.rank.SnapUpView;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SnapUpPresenterImpl implements SnapUpPresenter {

    private final SnapUpView view;

    public SnapUpPresenterImpl(SnapUpView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Map<String, Object> param = new HashMap<>();
        param.put("r", ParamsUtil.encode("rank/classes"));
        ApiClient.create("http://api.shopping.example/").getRankClasses(ParamsUtil.buildParams(param, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        // A new adapter on each call, backed by the activity's support fragment
                        // manager.
                        TabPagerAdapter adapter = new TabPagerAdapter(view.getBaseActivity().getSupportFragmentManager());
                        for (ResponseCategoryPro.DataBean category : response.getData()) {
                            // Each fragment is made from the category's cid; an empty category
                            // list leaves a pager with no pages.
                            adapter.addPage(SnapUpListFragment.newInstance(category.getCid()), category.getName());
                        }
                        adapter.show(view.getViewPager(), view.getTabLayout());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // No retry is offered here; the page stays without tabs.
                        Toast.makeText(view.getBaseActivity(), R.string.error_reminder, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
