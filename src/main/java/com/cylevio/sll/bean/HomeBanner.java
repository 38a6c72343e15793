/*
 * Gson target for banner entries. Each entry pairs an image URL with the link opened for it, and
 * the entries sit under data.list.
 */
package com.cylevio.sll.bean;

import java.util.List;

/**
 * There is no code field, so success cannot be checked from this type alone.
 */
public class HomeBanner {
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String imageUrl;
            private String adUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getAdUrl() {
                return adUrl;
            }
        }
    }
}
