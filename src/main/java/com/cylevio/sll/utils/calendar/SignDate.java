/*
 * A sign-in calendar for the month the view was built in. The constructor creates a title, a
 * Sunday-first week header and a grid of day cells, all equal-width TextViews in horizontal rows.
 * days keeps each day's cell by its day number, and setDate marks a day as signed by selecting its
 * cell and recoloring it.
 */
package com.cylevio.sll.utils.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylevio.sll.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 签到日历：当月的日期表，setDate(day) 把那天标成已签到（绿底、选中）
 */
public class SignDate extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Indexed by day of month, so slot 0 stays null.
     */
    private TextView[] days;

    public SignDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView month = cell(DateUtil.dateToString(new Date(), "yyyy年MM月"));
        month.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(month);
        LinearLayout row = row();
        for (String w : WEEK) {
            row.addView(cell(w));
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK is 1 for Sunday, so offset is the number of blank cells before day 1.
        int offset = c.get(Calendar.DAY_OF_WEEK) - 1;
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        days = new TextView[max + 1];
        // Rounds up to whole weeks: a 31-day month starting on Wednesday has offset 3, giving (3 +
        // 31 + 6) / 7 * 7 = 35 cells in five rows.
        int cells = (offset + max + 6) / 7 * 7;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = row();
            }
            // Cell i holds day i - offset + 1; cells before day 1 or after the last day stay blank
            // and are not stored.
            int day = i - offset + 1;
            TextView tv = cell(day >= 1 && day <= max ? String.valueOf(day) : "");
            if (day >= 1 && day <= max) {
                days[day] = tv;
            }
            row.addView(tv);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        // Each row is added to this layout as soon as it is made, so rows appear in creation
        // order.
        addView(row);
        return row;
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 12, 0, 12);
        tv.setTextColor(getResources().getColor(R.color.ui_text));
        // Width 0 with weight 1 splits a row evenly across its cells.
        tv.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    /**
     * 标记本月某天已签到
     */
    public void setDate(int day) {
        // day must lie between 1 and the month's last day, since its cell is read straight from
        // days.
        TextView tv = days[day];
        tv.setSelected(true);
        tv.setBackgroundColor(getResources().getColor(R.color.ui_signed));
        tv.setTextColor(getResources().getColor(R.color.ui_white));
    }
}
