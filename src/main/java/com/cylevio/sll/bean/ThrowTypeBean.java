package com.cylevio.sll.bean;

public class ThrowTypeBean {

    public static class DataBean {
    }
}
