/*
 * Gson target for a sign-in summary. It holds day counts and point values, all kept as strings.
 */
package com.cylevio.sll.bean;

public class SignRecordBean2 {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Every count and point value is text, so callers must parse it before comparing or
         * adding.
         */
        private String signDays;
        private String totalDays;
        private String signPoint;
        private String continuitySignPoint;

        public String getSignDays() {
            return signDays;
        }

        public String getTotalDays() {
            return totalDays;
        }

        public String getSignPoint() {
            return signPoint;
        }

        public String getContinuitySignPoint() {
            return continuitySignPoint;
        }
    }
}
