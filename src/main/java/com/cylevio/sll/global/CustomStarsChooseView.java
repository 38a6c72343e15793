/*
 * Horizontal row of five star TextViews that the user taps to choose a rating from 1 to 5. The
 * constructor builds the stars, each with its own 1-based value and click handler, and starts with
 * none lit. setStar recolours the stars and sets their selected state. A tap checks isClickable
 * first, then lights the stars and reports the value to the listener. Calling setClickable(false)
 * on the row therefore makes it display-only.
 */
package com.cylevio.sll.global;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylevio.sll.R;

/**
 * 五星评分：点第 n 颗星评 n 分；不可点击时点击无效
 */
public class CustomStarsChooseView extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private OnRatingChangeListener onRatingChangeListener;

    public CustomStarsChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Clickable starts as true, so taps count until a caller turns it off.
        setClickable(true);
        for (int i = 0; i < STAR_COUNT; i++) {
            // A final 1-based copy of the index for the click handler to capture; the third star
            // gives 3.
            final int star = i + 1;
            TextView tv = new TextView(context);
            tv.setText("★");
            tv.setTextSize(28);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(8, 0, 8, 0);
            tv.setContentDescription("评" + star + "星");
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isClickable()) {
                        return;
                    }
                    setStar(star);
                    onRatingChangeListener.onRatingChange(star);
                }
            });
            addView(tv);
        }
        // Starts with no stars lit.
        setStar(0);
    }

    /**
     * 点亮前 count 颗星
     */
    public void setStar(int count) {
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView tv = (TextView) getChildAt(i);
            // Stars with an index below count are lit; count 3 lights indexes 0 to 2, count 0
            // lights none, and any count from 5 up lights all five.
            tv.setSelected(i < count);
            tv.setTextColor(getResources().getColor(i < count ? R.color.ui_star_on : R.color.ui_star_off));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public interface OnRatingChangeListener {
        /**
         * Receives the tapped star number widened to float, so the values are always whole numbers
         * from 1 to 5.
         */
        void onRatingChange(float ratingCount);
    }
}
