/*
 * Builds three dialogs from layouts: a permission prompt, an update prompt and a confirmation
 * prompt. Each one goes through create to get a titleless dialog holding its layout, then has its
 * texts filled and its buttons wired, with cancel buttons going through dismissOnClick. The
 * dialogs are returned unshown, so the caller must call show. The listeners passed in are called
 * without a null check.
 */
package com.cylevio.sll.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cylevio.sll.R;

/**
 * 通用弹框
 */
public class DialogUtil {

    /**
     * The title must be removed before setContentView, because window features can't be requested
     * once the content is set.
     */
    private static Dialog create(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * 取消按钮关闭弹框
     */
    private static void dismissOnClick(final Dialog dialog, int id) {
        dialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 权限弹框：确定按钮交给 listener，取消关闭
     */
    public static Dialog getPermissionsDialog(Context context, String msg, String positive, String negative,
                                              boolean cancelable, final View.OnClickListener listener) {
        final Dialog dialog = create(context, R.layout.dialog_permission);
        dialog.setCancelable(cancelable);
        ((TextView) dialog.findViewById(R.id.tvPermissionMsg)).setText(msg);
        Button confirm = dialog.findViewById(R.id.btnPermissionConfirm);
        confirm.setText(positive);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, so the listener receives the confirm
                // button as v with the dialog already gone.
                dialog.dismiss();
                listener.onClick(v);
            }
        });
        ((Button) dialog.findViewById(R.id.btnPermissionCancel)).setText(negative);
        dismissOnClick(dialog, R.id.btnPermissionCancel);
        return dialog;
    }

    /**
     * 版本更新弹框：updateMode "0" 强制更新，只有“立即更新”(btnUpdateNow)，不能取消；
     * 其它为可选更新：“以后再说”和“立即更新”(btnConfirm)
     */
    public static Dialog getUpdateDialog(Context context, String updateMode, String description, View.OnClickListener listener) {
        Dialog dialog = create(context, R.layout.dialog_update);
        ((TextView) dialog.findViewById(R.id.tvUpdateDescription)).setText(description);
        View cancel = dialog.findViewById(R.id.btnUpdateCancel);
        View confirm = dialog.findViewById(R.id.btnConfirm);
        View updateNow = dialog.findViewById(R.id.btnUpdateNow);
        // Both update buttons share one listener, and neither dismisses the dialog here, so
        // closing the dialog on update is left to the listener.
        confirm.setOnClickListener(listener);
        updateNow.setOnClickListener(listener);
        // "0" is the forced mode: back and outside taps can't close the dialog, and only
        // btnUpdateNow stays visible. Any other value, null included, gives the optional layout,
        // whose cancel button dismisses the dialog.
        if ("0".equals(updateMode)) {
            dialog.setCancelable(false);
            cancel.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
        } else {
            updateNow.setVisibility(View.GONE);
            dismissOnClick(dialog, R.id.btnUpdateCancel);
        }
        return dialog;
    }

    /**
     * 确认弹框：buttonConfirm 交给 listener（llDialog 不可用时不响应），取消关闭
     */
    public static Dialog getPopupAffirmDialog(Context context, String title, String msg, String positive, String negative,
                                              final View.OnClickListener listener) {
        final Dialog dialog = create(context, R.layout.dialog_affirm);
        ((TextView) dialog.findViewById(R.id.tvAffirmTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.tvAffirmMessage)).setText(msg);
        Button confirm = dialog.findViewById(R.id.buttonConfirm);
        confirm.setText(positive);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button never dismisses the dialog. The listener fires only while
                // llDialog is enabled, so disabling llDialog turns confirmation off, and the
                // caller must close the dialog itself.
                if (dialog.findViewById(R.id.llDialog).isEnabled()) {
                    listener.onClick(v);
                }
            }
        });
        ((Button) dialog.findViewById(R.id.buttonCancel)).setText(negative);
        dismissOnClick(dialog, R.id.buttonCancel);
        return dialog;
    }
}
