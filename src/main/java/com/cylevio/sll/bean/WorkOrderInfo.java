/*
 * Wrapper for the work-order entry type. ListBean holds one order's identity, type, description,
 * date, contact details, image, grade and feedback text. WorkorderApi fills it from the detail
 * response. Its id and employeeId are the values that UserWorkOrderComment sends back when the
 * user rates the order.
 */
package com.cylevio.sll.bean;

import java.io.Serializable;

public class WorkOrderInfo {

    /**
     * Serializable, so an order can be written out as one object.
     */
    public static class ListBean implements Serializable {
        /**
         * A long, matching the orderNum parameter of UserWorkOrderComment.
         */
        private long id;
        private String orderNo;
        private String typeName;
        private String description;
        private String createDate;
        private String userAddress;
        private String userPhone;
        private String userImgurl;
        /**
         * An int, so an order that has not been rated reads as 0.
         */
        private int userGrade;
        private String userFeedback;
        private String dealFeedback;
        /**
         * Kept as text and passed back unchanged as employeeId when commenting.
         */
        private String employeeId;

        public long getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getDescription() {
            return description;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserImgurl() {
            return userImgurl;
        }

        public int getUserGrade() {
            return userGrade;
        }

        public String getUserFeedback() {
            return userFeedback;
        }

        public String getDealFeedback() {
            return dealFeedback;
        }

        public String getEmployeeId() {
            return employeeId;
        }
    }
}
