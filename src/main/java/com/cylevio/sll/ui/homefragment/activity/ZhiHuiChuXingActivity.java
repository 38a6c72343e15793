/*
 * Web page activity whose behaviour, including the URL extras, all comes from WebActivity.
 */
package com.cylevio.sll.ui.homefragment.activity;

public class ZhiHuiChuXingActivity extends com.cylevio.sll.global.WebActivity {}
