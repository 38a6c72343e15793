/*
 * Gson target for a score ranking found under data.commScoreRankEntities. Each entry has an
 * integer rank, a name and a score.
 */
package com.cylevio.sll.bean;

import java.util.List;

public class PfpmBean {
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
        private List<CommScoreRankEntitiesBean> commScoreRankEntities;

        public List<CommScoreRankEntitiesBean> getCommScoreRankEntities() {
            return commScoreRankEntities;
        }

        public static class CommScoreRankEntitiesBean {
            /**
             * An int, so a missing rank becomes 0 and does not mean an empty value.
             */
            private int rank;
            private String name;
            /**
             * The score is text, so callers must parse it before doing arithmetic or numeric
             * sorting.
             */
            private String score;

            public int getRank() {
                return rank;
            }

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
