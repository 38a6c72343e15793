/*
 * Sets only a title through TitleActivity's constructor and adds no other behaviour.
 */
package com.cylevio.sll.ui.homefragment.activity;

import com.cylevio.sll.base.TitleActivity;

/** 资源回收 */
public class Zyhs extends TitleActivity {
    public Zyhs() {
        super("资源回收");
    }
}
