package com.cylevio.sll.bean;

// data[] 的一项
public class RecycleGarbageListInfo {
}
