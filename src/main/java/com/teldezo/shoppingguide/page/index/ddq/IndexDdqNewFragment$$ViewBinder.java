/*
 * Generated ButterKnife binder that fills and clears the eight @Bind view fields of
 * IndexDdqNewFragment; those fields are package-private, so the binder has to share their package.
 */
package com.teldezo.shoppingguide.page.index.ddq;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1190353.R;

public class IndexDdqNewFragment$$ViewBinder<T extends com.teldezo.shoppingguide.page.index.ddq.IndexDdqNewFragment>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView throws if the source has no view with that ID, putting the quoted
    // field name in the message, so a layout lacking any of these IDs fails at bind time; castView
    // then casts the view to the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'");
    target.relativeTabBac = finder.castView(view, R.id.relative_tab_bac, "field 'relativeTabBac'");
    view = finder.findRequiredView(source, R.id.recycler_indicator, "field 'recIndicator'");
    target.recIndicator = finder.castView(view, R.id.recycler_indicator, "field 'recIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView; dropping these references
   * keeps the fragment from holding on to the destroyed view tree.
   */
  @Override public void unbind(T target) {
    target.relativeTabBac = null;
    target.recIndicator = null;
    target.viewpager = null;
    target.linearLoading = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
