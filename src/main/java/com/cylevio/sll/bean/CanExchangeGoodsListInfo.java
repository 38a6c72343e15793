package com.cylevio.sll.bean;

import java.util.List;

public class CanExchangeGoodsListInfo {
    private List<ListBean> list;

    public static class ListBean {
    }
}
