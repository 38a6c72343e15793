/*
 * Gson target for a news feed. Its top level uses msg and result instead of the message and data
 * keys of the usual envelope, and each entry carries a title, an image and a link.
 */
package com.cylevio.sll.bean;

import java.util.List;

// 新闻接口，无 code 信封
public class HomeNewsList {
    /**
     * These names must match the feed's keys exactly, since Gson maps by field name.
     */
    private String msg;
    private ResultBean result;

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String pic;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
