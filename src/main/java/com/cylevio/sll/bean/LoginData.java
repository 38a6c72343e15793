/*
 * Gson target for a login response, which carries the envelope's code and message and the user id.
 */
package com.cylevio.sll.bean;

public class LoginData {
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
         * Kept as a String, so a numeric id parses into its text form.
         */
        private String id;

        public String getId() {
            return id;
        }
    }
}
