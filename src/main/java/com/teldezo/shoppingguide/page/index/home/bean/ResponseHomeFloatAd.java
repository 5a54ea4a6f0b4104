package com.teldezo.shoppingguide.page.index.home.bean;

/**
 * Answer of home/float-ad: the float ad module, null when there is none.
 */
public class ResponseHomeFloatAd {

    private HomePageModulesListBean data;

    public HomePageModulesListBean getData() {
        return data;
    }
}
