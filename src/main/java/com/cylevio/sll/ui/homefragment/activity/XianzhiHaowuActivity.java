/*
 * Identical to WebActivity, with the title and address taken from the intent.
 */
package com.cylevio.sll.ui.homefragment.activity;

public class XianzhiHaowuActivity extends com.cylevio.sll.global.WebActivity {}
