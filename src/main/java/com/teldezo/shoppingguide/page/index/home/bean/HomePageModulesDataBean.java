package com.teldezo.shoppingguide.page.index.home.bean;

/**
 * One item of a home page module (HomePageModulesListBean.module_data).
 */
public class HomePageModulesDataBean {
}
