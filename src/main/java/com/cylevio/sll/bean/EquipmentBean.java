/*
 * Gson target for an envelope whose data holds a list of terminals. Each terminal has a name, an
 * address and map coordinates. The code and message fields mirror the envelope that ApiConfig
 * checks.
 */
package com.cylevio.sll.bean;

import java.util.List;

public class EquipmentBean {
    /**
     * Kept as a String, so a numeric code parses into its text form.
     */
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String terminalName;
            private String address;
            /**
             * Stored as double; when the field is absent Gson leaves 0.0, which is a valid
             * coordinate and not an empty marker.
             */
            private double latitude;
            private double longitude;

            public String getTerminalName() {
                return terminalName;
            }

            public String getAddress() {
                return address;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }
    }
}
