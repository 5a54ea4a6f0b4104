/*
 * Describes one list entry: the coupon, price, count, image and title fields plus int flags, a
 * start time and a nested list of ListBean. ListBean has the same fields except type and its own
 * list, so the nesting stops one level down. Every accessor reads or writes its field directly,
 * with no parsing, validation or defaulting.
 */
package com.teldezo.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewListBean {

    /**
     * Money and count values such as this one, price, quan_num, quan_over and sell_num are kept as
     * String, so a caller doing arithmetic must parse them and handle null or non-numeric text
     * itself.
     */
    private String coupon_value;
    private String goods_id;
    private String huodong_type;
    private String id;
    private String image;
    /**
     * The int fields is_video, overdue, tag and type default to 0, so an absent value reads the
     * same as an explicit 0.
     */
    private int is_video;
    private String new_words;
    private int overdue;
    private String price;
    private String quan_num;
    private String quan_over;
    private String sell_num;
    /**
     * A long that defaults to 0 when never set; no unit or clock is applied here.
     */
    private long start_time;
    private int tag;
    private String title;
    private int type;
    /**
     * Stays null until setList is called, so callers should check before iterating.
     */
    private List<ListBean> list;

    public String getCoupon_value() {
        return coupon_value;
    }

    /**
     * Stores the given reference as is; null is accepted and returned later by the getter.
     */
    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getHuodong_type() {
        return huodong_type;
    }

    public void setHuodong_type(String huodong_type) {
        this.huodong_type = huodong_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public String getNew_words() {
        return new_words;
    }

    public void setNew_words(String new_words) {
        this.new_words = new_words;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuan_num() {
        return quan_num;
    }

    public void setQuan_num(String quan_num) {
        this.quan_num = quan_num;
    }

    public String getQuan_over() {
        return quan_over;
    }

    public void setQuan_over(String quan_over) {
        this.quan_over = quan_over;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    /**
     * Returns the raw stored number; any conversion to a date or countdown happens elsewhere.
     */
    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so instances need no outer DdqNewListBean and can be built on their own. It has no
     * list of its own, which ends the nesting here.
     */
    public static class ListBean {

        private String coupon_value;
        private String goods_id;
        private String huodong_type;
        private String id;
        private String image;
        /**
         * Same defaulting as the outer class: unset int flags read as 0.
         */
        private int is_video;
        private String new_words;
        private int overdue;
        private String price;
        private String quan_num;
        private String quan_over;
        private String sell_num;
        /**
         * Same meaning and default as the outer start_time; the two are not kept in step.
         */
        private long start_time;
        private int tag;
        private String title;

        public String getCoupon_value() {
            return coupon_value;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getHuodong_type() {
            return huodong_type;
        }

        public void setHuodong_type(String huodong_type) {
            this.huodong_type = huodong_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getIs_video() {
            return is_video;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public String getNew_words() {
            return new_words;
        }

        public void setNew_words(String new_words) {
            this.new_words = new_words;
        }

        public int getOverdue() {
            return overdue;
        }

        public void setOverdue(int overdue) {
            this.overdue = overdue;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getQuan_num() {
            return quan_num;
        }

        public void setQuan_num(String quan_num) {
            this.quan_num = quan_num;
        }

        public String getQuan_over() {
            return quan_over;
        }

        public void setQuan_over(String quan_over) {
            this.quan_over = quan_over;
        }

        public String getSell_num() {
            return sell_num;
        }

        public void setSell_num(String sell_num) {
            this.sell_num = sell_num;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        /**
         * Like every getter here, returns null if the field was never set.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
