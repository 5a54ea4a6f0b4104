/*
 * Binds HalfFareNewActivity's annotated view fields to views found by id in the given source, and
 * nulls them again on unbind. Every lookup goes through findRequiredView, so a layout missing any
 * of these ids fails during bind, naming the field, instead of leaving a null field behind.
 */
package com.teldezo.shoppingguide.page.halffare;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1190353.R;

public class HalfFareNewActivity$$ViewBinder<T extends HalfFareNewActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView converts the found view to the field's declared type, so a view of another
        // class under this id also fails here with the field name in the message.
        target.indicatorBase = finder.castView(finder.findRequiredView(source, R.id.tab,"field 'indicatorBase'"),R.id.tab, "field 'indicatorBase'");
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager,"field 'viewpager'"),R.id.viewpager, "field 'viewpager'");
        target.relativeTabBac = finder.castView(finder.findRequiredView(source, R.id.relative_tab_bac,"field 'relativeTabBac'"),R.id.relative_tab_bac, "field 'relativeTabBac'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title,"field 'tvTitle'"),R.id.tv_title, "field 'tvTitle'");
        target.imgTitle = finder.castView(finder.findRequiredView(source, R.id.img_title,"field 'imgTitle'"),R.id.img_title, "field 'imgTitle'");
        target.linearLeftBack = finder.castView(finder.findRequiredView(source, R.id.linear_left_back,"field 'linearLeftBack'"),R.id.linear_left_back, "field 'linearLeftBack'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading,"field 'linearLoading'"),R.id.linear_loading, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
        // Once cleared, these fields stay null, so any code touching the activity's views after
        // unbind gets a NullPointerException.
        target.indicatorBase = null;
        target.viewpager = null;
        target.relativeTabBac = null;
        target.tvTitle = null;
        target.imgTitle = null;
        target.linearLeftBack = null;
        target.linearLoading = null;
    }

}
