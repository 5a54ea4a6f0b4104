package com.teldezo.shoppingguide.page.halffare;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.ui.widget.HackyViewPager;

public class HalfFareNewActivity$$ViewBinder<T extends HalfFareNewActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view has a different type. A layout change that drops or retypes one of these ids fails
        // here at bind time.
        target.indicatorBase = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab,"field 'indicatorBase'"),R.id.tab, "field 'indicatorBase'");
        target.viewpager = (HackyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager,"field 'viewpager'"),R.id.viewpager, "field 'viewpager'");
        target.relativeTabBac = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_tab_bac,"field 'relativeTabBac'"),R.id.relative_tab_bac, "field 'relativeTabBac'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title,"field 'tvTitle'"),R.id.tv_title, "field 'tvTitle'");
        target.imgTitle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_title,"field 'imgTitle'"),R.id.img_title, "field 'imgTitle'");
        target.linearLeftBack = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_left_back,"field 'linearLeftBack'"),R.id.linear_left_back, "field 'linearLeftBack'");
        target.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_loading,"field 'linearLoading'"),R.id.linear_loading, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
        target.indicatorBase = null;
        target.viewpager = null;
        target.relativeTabBac = null;
        target.tvTitle = null;
        target.imgTitle = null;
        target.linearLeftBack = null;
        target.linearLoading = null;
    }

}
