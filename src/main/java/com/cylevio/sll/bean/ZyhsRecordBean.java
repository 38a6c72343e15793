/*
 * Gson target for recycling records found under data.list. Each record has a time, a terminal, a
 * garbage type, a weight and points, all as strings.
 */
package com.cylevio.sll.bean;

import java.util.List;

public class ZyhsRecordBean {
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
            private String opeTime;
            private String terminalName;
            private String garbageTypeName;
            /**
             * Weight and points are text, so callers must parse them before summing.
             */
            private String weight;
            private String points;

            public String getOpeTime() {
                return opeTime;
            }

            public String getTerminalName() {
                return terminalName;
            }

            public String getGarbageTypeName() {
                return garbageTypeName;
            }

            public String getWeight() {
                return weight;
            }

            public String getPoints() {
                return points;
            }
        }
    }
}
