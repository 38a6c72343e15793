/*
 * Single-button alert dialog built with a fluent Builder. Builder collects the title, message,
 * button text and listener. create then inflates the fixed layout through the constructor and
 * fills the title, message and button views by id. It also wires the button click to the stored
 * listener, passing the dialog and the positive-button constant. Each create call builds a new
 * dialog from the values set so far.
 */
package com.cylevio.sll.global;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cylevio.sll.R;

/**
 * 提示框：标题、内容、一个确定按钮
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // Must come before setContentView; the window feature can no longer be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Values are read when create is called, so setters called afterwards do not affect a
         * dialog that was already built.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            ((TextView) dialog.findViewById(R.id.tvDialogTitle)).setText(title);
            ((TextView) dialog.findViewById(R.id.tvDialogMessage)).setText(message);
            Button positive = dialog.findViewById(R.id.btnDialogPositive);
            positive.setText(positiveText);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is not dismissed here, so the listener must call dismiss itself
                    // for the dialog to close.
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            return dialog;
        }
    }
}
