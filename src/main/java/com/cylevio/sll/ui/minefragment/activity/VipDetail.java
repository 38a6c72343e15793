/*
 * Screen that only passes 会员详情 to TitleActivity's constructor.
 */
package com.cylevio.sll.ui.minefragment.activity;

import com.cylevio.sll.base.TitleActivity;

/** 会员详情 */
public class VipDetail extends TitleActivity {
    public VipDetail() {
        super("会员详情");
    }
}
