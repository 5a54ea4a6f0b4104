/*
 * Connects SnapUpNewActivity's four view fields to views found by id and clears them again. bind
 * uses findRequiredView, which names the field when its view is absent, and castView to match each
 * field's type. unbind sets all four to null. Other views of the activity, such as the pager and
 * floating buttons, are looked up in onCreate instead.
 */
package com.teldezo.shoppingguide.page.rank;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1190353.R;

public class SnapUpNewActivity$$ViewBinder<T extends SnapUpNewActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.linear_snap_up_back = finder.castView(finder.findRequiredView(source, R.id.linear_snap_up_back, "field 'linear_snap_up_back'"), R.id.linear_snap_up_back, "field 'linear_snap_up_back'");
        target.tv_snap_up_new_title = finder.castView(finder.findRequiredView(source, R.id.tv_snap_up_new_title, "field 'tv_snap_up_new_title'"), R.id.tv_snap_up_new_title, "field 'tv_snap_up_new_title'");
        target.img_snap_up_new_title = finder.castView(finder.findRequiredView(source, R.id.img_snap_up_new_title, "field 'img_snap_up_new_title'"), R.id.img_snap_up_new_title, "field 'img_snap_up_new_title'");
        target.tab = finder.castView(finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
    }

    @Override
    public void unbind(T target) {
        target.linear_snap_up_back = null;
        target.tv_snap_up_new_title = null;
        target.img_snap_up_new_title = null;
        target.tab = null;
    }
}
