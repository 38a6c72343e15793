/*
 * Screen with no code of its own beyond passing 福袋 to TitleActivity.
 */
package com.cylevio.sll.ui.minefragment.activity;

import com.cylevio.sll.base.TitleActivity;

/** 福袋 */
public class LuckyBag extends TitleActivity {
    public LuckyBag() {
        super("福袋");
    }
}
