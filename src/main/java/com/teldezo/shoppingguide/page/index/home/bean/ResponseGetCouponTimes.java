/*
 * Holds a response with a status, the paging ints page, total and size, a long server_time, a
 * cac_id string, and a DataBean. The DataBean holds a list of TotalSavingBean entries, each
 * pairing a long time with a long coupon_num. Object fields start null and numeric ones at 0 until
 * their setters run, so getData().getTotal_saving() needs two null checks.
 */
package com.teldezo.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {

    private int status;
    private int page;
    private int total;
    private DataBean data;
    private long server_time;
    private int size;
    private String cac_id;

    public String getCac_id() {
        return cac_id;
    }

    public DataBean getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so it can be created without an enclosing ResponseGetCouponTimes instance,
     * and so can TotalSavingBean inside it.
     */
    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {

            /**
             * Both fields are long, so values beyond the int range are stored without overflow.
             */
            private long time;
            private long coupon_num;

            public long getCoupon_num() {
                return coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
