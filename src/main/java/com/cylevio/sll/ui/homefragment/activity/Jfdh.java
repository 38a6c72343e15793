/*
 * Title-only TitleActivity whose constructor supplies the screen's title.
 */
package com.cylevio.sll.ui.homefragment.activity;

import com.cylevio.sll.base.TitleActivity;

/** 积分兑换 */
public class Jfdh extends TitleActivity {
    public Jfdh() {
        super("积分兑换");
    }
}
