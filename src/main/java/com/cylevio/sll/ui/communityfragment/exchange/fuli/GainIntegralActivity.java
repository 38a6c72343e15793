/*
 * Question screen that expects the caller to put a QuestionInfo under "questionInfo" in the
 * intent. onCreate shows that question's text in the activity_gain_integral layout passed to
 * TitleActivity.
 */
package com.cylevio.sll.ui.communityfragment.exchange.fuli;

import android.os.Bundle;
import android.widget.TextView;

import com.cylevio.sll.R;
import com.cylevio.sll.base.TitleActivity;
import com.cylevio.sll.bean.QuestionInfo;

/**
 * 答题领积分：显示今日的题目
 */
public class GainIntegralActivity extends TitleActivity {
    public GainIntegralActivity() {
        super("答题领积分", R.layout.activity_gain_integral);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuestionInfo info = (QuestionInfo) getIntent().getSerializableExtra("questionInfo");
        ((TextView) findViewById(R.id.tv_question)).setText(info.getQuestion());
    }
}
