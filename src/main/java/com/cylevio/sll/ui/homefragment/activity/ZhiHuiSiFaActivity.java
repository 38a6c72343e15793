/*
 * Separate activity name for WebActivity's intent-driven web page, with nothing added.
 */
package com.cylevio.sll.ui.homefragment.activity;

public class ZhiHuiSiFaActivity extends com.cylevio.sll.global.WebActivity {}
