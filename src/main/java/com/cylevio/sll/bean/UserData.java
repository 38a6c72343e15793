/*
 * Gson target for the user profile response. The envelope's code and message sit around a data
 * object with account, display, level, balance, review, binding and area fields. Every value,
 * numeric ones included, is declared as a String, so numbers arrive as text and a missing key
 * stays null, never 0. Callers must parse points, amount and the counters before doing arithmetic,
 * and must compare isBind as a string.
 */
package com.cylevio.sll.bean;

public class UserData {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Fields map by exact JSON key name, so renaming any of them breaks parsing without any
         * error; the key then simply stays null.
         */
        private String account;
        private String nickName;
        private String headImgUrl;
        private String level;
        private String points;
        private String amount;
        private String reviewCompleted;
        private String sumReviewCompleted;
        private String sumPoints;
        /**
         * isBind is text, so a check against it has to use the exact string the server sends.
         */
        private String isBind;
        private String lastAreaCode;
        private String lastAreaName;
        /**
         * houseCodeX and houseCode are separate keys, each filled from the key of its own name.
         */
        private String houseCodeX;
        private String houseCode;

        public String getAccount() {
            return account;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getLevel() {
            return level;
        }

        public String getPoints() {
            return points;
        }

        public String getAmount() {
            return amount;
        }

        public String getReviewCompleted() {
            return reviewCompleted;
        }

        public String getSumReviewCompleted() {
            return sumReviewCompleted;
        }

        public String getSumPoints() {
            return sumPoints;
        }

        public String getIsBind() {
            return isBind;
        }

        public String getLastAreaCode() {
            return lastAreaCode;
        }

        public String getLastAreaName() {
            return lastAreaName;
        }

        public String getHouseCodeX() {
            return houseCodeX;
        }

        public String getHouseCode() {
            return houseCode;
        }
    }
}
