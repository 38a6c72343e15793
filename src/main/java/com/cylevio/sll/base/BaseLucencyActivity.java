/*
 * Base activity that gives subclasses one loading dialog, built on first use and reused
 * afterwards, plus a shortcut for showing the app's custom toast.
 */
package com.cylevio.sll.base;

import android.support.v7.app.AppCompatActivity;

import com.cylevio.sll.global.LoadingDialog;
import com.cylevio.sll.utils.Utils;

/**
 * Activity 基类：加载框和提示
 */
public class BaseLucencyActivity extends AppCompatActivity {
    private LoadingDialog mLoadingDialog;

    public void showLoadingDialog() {
        // Built once per activity and then reused, so repeated shows do not stack dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, "请稍候");
        }
        mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Must come after showLoadingDialog, because the field stays null until the dialog has
        // been shown once.
        mLoadingDialog.dismiss();
    }

    public void showCustomToast(String msg) {
        Utils.showCustomToast(this, msg);
    }
}
