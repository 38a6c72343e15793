/*
 * Pending-binding screen that shows the name, phone and address extras, each after its label.
 */
package com.cylevio.sll.ui.minefragment.activity.binduser;

import android.os.Bundle;
import android.widget.TextView;

import com.cylevio.sll.R;
import com.cylevio.sll.base.TitleActivity;

/**
 * 住户绑定审核：显示申请的姓名、电话、地址
 */
public class UndeterminedActivity extends TitleActivity {
    public UndeterminedActivity() {
        super("居民绑定", R.layout.activity_undetermined);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs after super.onCreate so the layout given to the constructor is in place; a missing
        // extra shows as the text null after its label.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_name)).setText("姓名：" + getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_phone)).setText("电话：" + getIntent().getStringExtra("phone"));
        ((TextView) findViewById(R.id.tv_address)).setText("地址：" + getIntent().getStringExtra("address"));
    }
}
