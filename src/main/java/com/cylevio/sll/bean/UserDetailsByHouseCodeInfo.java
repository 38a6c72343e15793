/*
 * Serializable Gson target for a household's point and amount totals plus a per-customer
 * breakdown. Monetary and point values are BigDecimal, so the decimals the server sends are kept
 * without binary floating-point rounding. The nested ListBean is Serializable too, so the whole
 * object graph can be written out. A nested type that was not serializable would make the write
 * fail.
 */
package com.cylevio.sll.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class UserDetailsByHouseCodeInfo implements Serializable {
    private String userName;
    /**
     * Use BigDecimal arithmetic such as add, not doubles, so sums such as 0.1 plus 0.2 stay at
     * exactly 0.3.
     */
    private BigDecimal mainPoints;
    private BigDecimal pointsAll;
    private BigDecimal mainAmount;
    private BigDecimal amountAll;
    private List<ListBean> list;

    public String getUserName() {
        return userName;
    }

    public BigDecimal getMainPoints() {
        return mainPoints;
    }

    public BigDecimal getPointsAll() {
        return pointsAll;
    }

    public BigDecimal getMainAmount() {
        return mainAmount;
    }

    public BigDecimal getAmountAll() {
        return amountAll;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Must stay Serializable, because the outer object's list holds these entries.
     */
    public static class ListBean implements Serializable {
        private String customerName;
        private BigDecimal points;
        private BigDecimal amount;

        public String getCustomerName() {
            return customerName;
        }

        public BigDecimal getPoints() {
            return points;
        }

        public BigDecimal getAmount() {
            return amount;
        }
    }
}
