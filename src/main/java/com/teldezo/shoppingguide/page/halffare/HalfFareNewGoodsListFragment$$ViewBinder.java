/*
 * Binds the goods-list fragment's eight annotated fields to views looked up by id in the
 * fragment's view, and nulls them on unbind. Every lookup is required, so the list layout must
 * contain all eight ids, or binding fails naming the missing field. HalfFareNewGoodsListFragment
 * binds in onCreateView and unbinds in onDestroyView, so these fields are usable only between
 * those two callbacks.
 */
package com.teldezo.shoppingguide.page.halffare;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1190353.R;

public class HalfFareNewGoodsListFragment$$ViewBinder<T extends HalfFareNewGoodsListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.swipe_target,"field 'recyclerGoodsList'"),R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout,"field 'mSwipeToLoadLayout'"),R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder,"field 'imageErrorReminder'"),R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder,"field 'tvErrorReminder'"),R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload,"field 'btnErrorReload'"),R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload,"field 'linearErrorReload'"),R.id.linear_error_reload, "field 'linearErrorReload'");
        // Searched within the fragment's own view, so this is the fragment's loading panel,
        // separate from the activity's panel that has the same id.
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading,"field 'linearLoading'"),R.id.linear_loading, "field 'linearLoading'");
        target.relativeEmptyBase = finder.castView(finder.findRequiredView(source, R.id.relative_empty_base,"field 'relativeEmptyBase'"),R.id.relative_empty_base, "field 'relativeEmptyBase'");
    }

    /**
     * After this runs, recyclerGoodsList is null, and the fragment's lazyLoad guard then returns
     * early instead of touching released views.
     */
    @Override
    public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }

}
