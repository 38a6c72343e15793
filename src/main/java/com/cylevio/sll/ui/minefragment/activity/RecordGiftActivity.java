/*
 * Screen that only passes 礼品记录 to TitleActivity's constructor.
 */
package com.cylevio.sll.ui.minefragment.activity;

import com.cylevio.sll.base.TitleActivity;

/** 礼品记录 */
public class RecordGiftActivity extends TitleActivity {
    public RecordGiftActivity() {
        super("礼品记录");
    }
}
