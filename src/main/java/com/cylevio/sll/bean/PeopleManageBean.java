/*
 * Gson target for a list of named links found under data.peoplemanageList. Each entry pairs a
 * display name with an href.
 */
package com.cylevio.sll.bean;

import java.util.List;

public class PeopleManageBean {
    /**
     * There is no message field, so failure text cannot be read from this type.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PeoplemanageListBean> peoplemanageList;

        public List<PeoplemanageListBean> getPeoplemanageList() {
            return peoplemanageList;
        }

        public static class PeoplemanageListBean {
            private String name;
            private String href;

            public String getName() {
                return name;
            }

            public String getHref() {
                return href;
            }
        }
    }
}
