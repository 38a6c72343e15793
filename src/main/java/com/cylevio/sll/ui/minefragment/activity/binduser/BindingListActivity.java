/*
 * Bound-resident screen that uses Glide to load the image named by the header extra into
 * iv_header.
 */
package com.cylevio.sll.ui.minefragment.activity.binduser;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cylevio.sll.R;
import com.cylevio.sll.base.TitleActivity;

/**
 * 已绑定住户：显示头像
 */
public class BindingListActivity extends TitleActivity {
    public BindingListActivity() {
        super("居民绑定", R.layout.activity_binding_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup relies on super.onCreate having set the layout passed to the constructor.
        Glide.with(this).load(getIntent().getStringExtra("header")).into((ImageView) findViewById(R.id.iv_header));
    }
}
