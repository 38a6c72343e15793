/*
 * A title bar that inflates its own layout into itself. It takes its title from the titleName
 * attribute or from setTextTitleName, and forwards taps on the back text to an
 * OnGoBackClickListener.
 */
package com.cylevio.sll.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylevio.sll.R;

/**
 * 标题栏：左边“返回”，中间标题（布局里用 app:titleName 设置）
 */
public class CustomToolBarView extends RelativeLayout {
    private TextView tvTitleName;
    private OnGoBackClickListener onGoBackClickListener;

    public CustomToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The green default applies only when the layout gave no background.
        if (getBackground() == null) {
            setBackgroundResource(R.color.ui_green);
        }
        // Attaching the inflated layout to this view puts its children under it, so findViewById
        // finds the title here.
        LayoutInflater.from(context).inflate(R.layout.view_custom_toolbar, this, true);
        tvTitleName = findViewById(R.id.tvTitleName);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomToolBarView);
        tvTitleName.setText(a.getString(R.styleable.CustomToolBarView_titleName));
        a.recycle();
        findViewById(R.id.tvGoBack).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called with no null check, so setOnGoBackClickListener must run
                // before the back text can be tapped.
                onGoBackClickListener.onGoBack(v);
            }
        });
    }

    public void setOnGoBackClickListener(OnGoBackClickListener listener) {
        this.onGoBackClickListener = listener;
    }

    public void setTextTitleName(String title) {
        tvTitleName.setText(title);
    }

    public interface OnGoBackClickListener {
        void onGoBack(View v);
    }
}
