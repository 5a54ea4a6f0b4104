/*
 * Read-only beans for the aggregated category answer: a status code and a list of level-1 DataBean
 * entries. Each entry carries its cid, name, banner, its own jump target and a list of
 * SubClassBean cells, each with a name, icon and jump. Only getters exist, so nothing in these
 * classes changes a field after it is set.
 */
package com.teldezo.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * Answer of home/agg-class: the level-1 categories, each with its banner and sub-classes.
 */
public class ResponseCategoryPro {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int cid;
        private String name;
        /**
         * The banner and jump here belong to the level-1 entry itself; each SubClassBean has a
         * jump of its own.
         */
        private String banner;
        private int jump_type;
        private String jump_value;
        /**
         * Stays null if the field was never set, and getSub_class then returns null.
         */
        private List<SubClassBean> sub_class;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        public static class SubClassBean {
            private String name;
            private String icon;
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}
