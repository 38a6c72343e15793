package com.cylevio.sll.bean;

import java.util.List;

public class ExchangeCompleteOrderListInfo {
    private List<ListBean> list;

    public static class ListBean {
    }
}
