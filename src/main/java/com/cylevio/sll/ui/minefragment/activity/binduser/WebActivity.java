/*
 * Adds no members; all its behaviour comes from com.cylevio.sll.global.WebActivity.
 */
package com.cylevio.sll.ui.minefragment.activity.binduser;

public class WebActivity extends com.cylevio.sll.global.WebActivity {}
