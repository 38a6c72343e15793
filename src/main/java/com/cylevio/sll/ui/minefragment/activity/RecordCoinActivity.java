/*
 * Screen that only passes 环保币记录 to TitleActivity's constructor.
 */
package com.cylevio.sll.ui.minefragment.activity;

import com.cylevio.sll.base.TitleActivity;

/** 环保币记录 */
public class RecordCoinActivity extends TitleActivity {
    public RecordCoinActivity() {
        super("环保币记录");
    }
}
