/*
 * Screen that only passes 居民绑定 to TitleActivity's constructor; Mine opens it.
 */
package com.cylevio.sll.ui.minefragment.activity.binduser;

import com.cylevio.sll.base.TitleActivity;

/** 居民绑定 */
public class ResidentBindingActivity extends TitleActivity {
    public ResidentBindingActivity() {
        super("居民绑定");
    }
}
