package com.cylevio.sll.bean;

/**
 * Placeholder type with one empty nested class and no fields.
 */
public class BookingDetailInfo {

    public static class BookingDetail {
    }
}
