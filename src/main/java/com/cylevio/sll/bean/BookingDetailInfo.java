package com.cylevio.sll.bean;

import java.util.List;

public class BookingDetailInfo {
    private List<BookingDetail> list;

    public static class BookingDetail {
    }
}
