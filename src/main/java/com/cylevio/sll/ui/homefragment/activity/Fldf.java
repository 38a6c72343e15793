/*
 * Placeholder screen that only passes its title to TitleActivity.
 */
package com.cylevio.sll.ui.homefragment.activity;

import com.cylevio.sll.base.TitleActivity;

/** 分类得分 */
public class Fldf extends TitleActivity {
    public Fldf() {
        super("分类得分");
    }
}
