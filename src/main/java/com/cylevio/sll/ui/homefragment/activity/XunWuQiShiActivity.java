/*
 * A WebActivity subclass with no changes that shows the intent's URL.
 */
package com.cylevio.sll.ui.homefragment.activity;

public class XunWuQiShiActivity extends com.cylevio.sll.global.WebActivity {}
