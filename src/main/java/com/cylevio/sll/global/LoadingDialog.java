/*
 * Title-less dialog that shows a spinner layout with a caption, which setLoadingText can replace
 * while the dialog is showing.
 */
package com.cylevio.sll.global;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.cylevio.sll.R;

/**
 * 加载框：转圈 + 文字
 */
public class LoadingDialog extends Dialog {
    private TextView tvLoadingText;

    public LoadingDialog(Context context, String text) {
        super(context);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        tvLoadingText = findViewById(R.id.tvLoadingText);
        tvLoadingText.setText(text);
    }

    public void setLoadingText(String text) {
        tvLoadingText.setText(text);
    }
}
