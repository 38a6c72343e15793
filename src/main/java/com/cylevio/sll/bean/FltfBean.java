/*
 * Gson target for an envelope whose data is a plain array of items, each holding a qrCode string.
 */
package com.cylevio.sll.bean;

import java.util.List;

public class FltfBean {
    private String code;
    private String message;
    /**
     * Here data is an array itself, not an object that wraps a list.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String qrCode;

        public String getQrCode() {
            return qrCode;
        }
    }
}
