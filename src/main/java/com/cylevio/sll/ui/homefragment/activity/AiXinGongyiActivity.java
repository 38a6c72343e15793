/*
 * Web page screen that inherits all its behaviour from WebActivity unchanged.
 */
package com.cylevio.sll.ui.homefragment.activity;

public class AiXinGongyiActivity extends com.cylevio.sll.global.WebActivity {}
