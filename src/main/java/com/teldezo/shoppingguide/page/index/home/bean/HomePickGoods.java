/*
 * Pairs a list of NormGoodsBean items with a long saving value. The list is null and saving is 0
 * until their setters run.
 */
package com.teldezo.shoppingguide.page.index.home.bean;

import com.teldezo.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {

    private long saving;

    private List<NormGoodsBean> list;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
