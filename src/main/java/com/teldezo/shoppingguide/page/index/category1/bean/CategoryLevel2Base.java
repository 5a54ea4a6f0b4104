/*
 * Serializable holder for one level-1 category's id, name and item list. CategoryLevel2Fragment
 * stores it in its arguments and hands getCategoryLevel2 to the grid, so that list must be
 * non-null for the page to build.
 */
package com.teldezo.shoppingguide.page.index.category1.bean;

import com.teldezo.shoppingguide.page.index.category.bean.CategoryLevel2;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the super category pager: the items of one level-1 category.
 */
public class CategoryLevel2Base implements Serializable {

    private int c_id;
    private String c_name;
    private List<CategoryLevel2> categoryLevel2;

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
