/*
 * Gson target for a shake response, with the remaining count under data.
 */
package com.cylevio.sll.bean;

// 摇一摇：无 code，用 status
public class ShakeData {
    private String status;
    private String message;
    private DataBean data;
    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A missing value is left at 0, which cannot be told apart from a real zero remaining.
         */
        private int surplusnum;

        public int getSurplusnum() {
            return surplusnum;
        }
    }
}
