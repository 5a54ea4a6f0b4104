package com.teldezo.shoppingguide.model.db;

import java.io.Serializable;

/**
 * A search word: a hot word or class from the API (assign == 1 marks the one shown as the search
 * hint), a word the user searched (act == 1 marks a word to be searched), and a row of the search
 * history.
 */
public class Goods_Search_Hot_New implements Serializable {

    private String name;
    private String describe;
    private int type;
    private int assign;
    private int act;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }
}
