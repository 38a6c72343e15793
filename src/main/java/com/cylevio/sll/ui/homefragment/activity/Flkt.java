/*
 * Screen defined only by the title given to TitleActivity's constructor.
 */
package com.cylevio.sll.ui.homefragment.activity;

import com.cylevio.sll.base.TitleActivity;

/** 分类课堂 */
public class Flkt extends TitleActivity {
    public Flkt() {
        super("分类课堂");
    }
}
