package com.teldezo.shoppingguide.page.index.nine.bean;

import com.teldezo.shoppingguide.model.db.Today_Classify;

import java.util.List;

/**
 * Answer of nine/index: the 9.9 page's navigation entries and its tabs (one goods class each,
 * cid 0 for all).
 */
public class ResponseNineNew {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NavigationBean> navigation;
        private List<Today_Classify> tabs;

        public List<NavigationBean> getNavigation() {
            return navigation;
        }

        public List<Today_Classify> getTabs() {
            return tabs;
        }
    }

    public static class NavigationBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
