package com.cylevio.sll.bean;

/**
 * Empty type that has no fields, so it holds no data.
 */
public class Jfdh1 {
}
