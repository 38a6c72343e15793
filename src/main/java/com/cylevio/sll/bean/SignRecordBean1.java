/*
 * Gson target for sign-in records found under data.list. Each record holds two long values for its
 * date and its date-time.
 */
package com.cylevio.sll.bean;

import java.util.List;

public class SignRecordBean1 {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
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
            /**
             * Parsed as longs, so a value sent as a quoted string still fits only if it is all
             * digits.
             */
            private long signDate;
            private long signDateTime;

            public long getSignDate() {
                return signDate;
            }

            public long getSignDateTime() {
                return signDateTime;
            }
        }
    }
}
