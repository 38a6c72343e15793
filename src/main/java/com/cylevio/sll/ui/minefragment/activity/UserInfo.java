/*
 * Screen that only passes 个人信息 to TitleActivity's constructor.
 */
package com.cylevio.sll.ui.minefragment.activity;

import com.cylevio.sll.base.TitleActivity;

/** 个人信息 */
public class UserInfo extends TitleActivity {
    public UserInfo() {
        super("个人信息");
    }
}
