/*
 * Fills the @Bind view fields of an IndexHomeFragment from an inflated view, and clears them
 * again. Under ButterKnife's naming rule, ButterKnife.bind(this, v) in the fragment's onCreateView
 * runs bind, and ButterKnife.unbind(this) in onDestroyView runs unbind. Each field is looked up by
 * its layout id and cast to the field's declared type. The two methods cover the same sixteen
 * fields, so a field added to the fragment with @Bind needs a line in both methods.
 */
package com.teldezo.shoppingguide.page.index.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1190353.R;

/**
 * T is bounded by IndexHomeFragment so the binder can write the fragment's package-private fields
 * directly, with no reflection.
 */
public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn; it carries nothing between steps.
        View view;
        view = finder.findRequiredView(source, R.id.linear_title_search_bac, "field 'linearTitleSearchBac'");
        // castView takes its target type from the field being assigned, so a field whose type does
        // not match the view in the layout fails here when bound, not later when it is used.
        target.linearTitleSearchBac = finder.castView(view, R.id.linear_title_search_bac, "field 'linearTitleSearchBac'");
        view = finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvTitleSearchDesc'");
        target.tvTitleSearchDesc = finder.castView(view, R.id.tv_search_keyword, "field 'tvTitleSearchDesc'");
        view = finder.findRequiredView(source, R.id.linear_title_foot, "field 'linearTitleFoot'");
        target.linearTitleFoot = finder.castView(view, R.id.linear_title_foot, "field 'linearTitleFoot'");
        view = finder.findRequiredView(source, R.id.linear_today_deploy, "field 'linearTodayDeploy'");
        target.linearTodayDeploy = finder.castView(view, R.id.linear_today_deploy, "field 'linearTodayDeploy'");
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'");
        target.linearTab = finder.castView(view, R.id.linear_tab, "field 'linearTab'");
        view = finder.findRequiredView(source, R.id.linear_tab_pick, "field 'linear_tab_pick'");
        target.linear_tab_pick = finder.castView(view, R.id.linear_tab_pick, "field 'linear_tab_pick'");
        view = finder.findRequiredView(source, R.id.tv_tab_pick, "field 'tv_tab_pick'");
        target.tv_tab_pick = finder.castView(view, R.id.tv_tab_pick, "field 'tv_tab_pick'");
        view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.drag_float_view_index_ad, "field 'dragFloatViewBase'");
        target.dragFloatViewBase = finder.castView(view, R.id.drag_float_view_index_ad, "field 'dragFloatViewBase'");
        view = finder.findRequiredView(source, R.id.linear_float_close, "field 'linearFloatClose'");
        target.linearFloatClose = finder.castView(view, R.id.linear_float_close, "field 'linearFloatClose'");
        view = finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatContent'");
        target.imageFloatContent = finder.castView(view, R.id.image_float_index_ad, "field 'imageFloatContent'");
        view = finder.findRequiredView(source, R.id.view_cut_line_indicator, "field 'viewCutLineIndicator'");
        // The field is declared as a plain View, so the found view is assigned with no cast.
        target.viewCutLineIndicator = view;
    }

    @Override
    public void unbind(T target) {
        target.linearTitleSearchBac = null;
        target.tvTitleSearchDesc = null;
        target.linearTitleFoot = null;
        target.linearTodayDeploy = null;
        target.tab = null;
        target.linearTab = null;
        target.linear_tab_pick = null;
        target.tv_tab_pick = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.dragFloatViewBase = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.viewCutLineIndicator = null;
    }
}
