/*
 * Gson target for the binding status of a user, found under data.
 */
package com.cylevio.sll.bean;

public class isBindBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so a missing state reads as 0.
         */
        private int isBindState;
        private String userName;
        private String appealId;
        private String address;
        /**
         * An id kept as text, so a numeric value arrives as a string.
         */
        private String residentQuartersId;

        public int getIsBindState() {
            return isBindState;
        }

        public String getUserName() {
            return userName;
        }

        public String getAppealId() {
            return appealId;
        }

        public String getAddress() {
            return address;
        }

        public String getResidentQuartersId() {
            return residentQuartersId;
        }
    }
}
