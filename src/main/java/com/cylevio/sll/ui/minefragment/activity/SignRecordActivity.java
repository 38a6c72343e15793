/*
 * Shows the signed-in user's check-in record: a calendar marking the days signed this month,
 * streak and total day counts, the user's score and the point rules. onCreate reads the stored
 * user id and, when the network is up, asks the presenter for both the sign dates and the point
 * summary. The presenter then calls back into getDate and getSignPoints, which fill in the views.
 */
package com.cylevio.sll.ui.minefragment.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylevio.sll.R;
import com.cylevio.sll.bean.SignRecordBean1;
import com.cylevio.sll.bean.SignRecordBean2;
import com.cylevio.sll.ui.minefragment.activity.signrecordmvp.SignRecordModel;
import com.cylevio.sll.ui.minefragment.activity.signrecordmvp.SignRecordPresent;
import com.cylevio.sll.ui.minefragment.activity.signrecordmvp.SignRecordView;
import com.cylevio.sll.utils.Utils;
import com.cylevio.sll.utils.calendar.DateUtil;
import com.cylevio.sll.utils.calendar.SignDate;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SignRecordActivity extends AppCompatActivity implements SignRecordView {

    @BindView(R.id.textViewRule1)
    TextView textViewRule1;
    @BindView(R.id.textViewRule2)
    TextView textViewRule2;
    @BindView(R.id.textViewMyScore)
    TextView textViewMyScore;
    @BindView(R.id.textViewContinuation)
    TextView textViewContinuation;
    @BindView(R.id.textViewTotal)
    TextView textViewTotal;
    @BindView(R.id.signDate)
    SignDate signDate;
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_record);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//把状态栏文字图标也变成黑色
        ButterKnife.bind(this);
        SignRecordPresent signRecordPresent = new SignRecordPresent(new SignRecordModel(), this);
        SharedPreferences spPreferences = getSharedPreferences("UserState", MODE_PRIVATE);
        // Falls back to an empty id when none is stored; the requests are still sent with that
        // value.
        String id = spPreferences.getString("id", "");

        // With no network, neither request is made and the views keep their layout defaults.
        if (Utils.isNetworkAvailable(this)) {
            signRecordPresent.getDate(id);
            signRecordPresent.getSignPoints(id);
        } else {
            Toast.makeText(this, "网络出错啦", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();

                break;
        }
    }

    /**
     * 根据输入的时间搓获取年月日
     *
     * @param dateLong 时间戳（毫秒）
     * @return String, 0000年00月00日
     */
    public static String getCurrentYearMonthAndDay(long dateLong) {
        // In this pattern the day always sits at characters 8 and 9, which getDate relies on when
        // it cuts out the day.
        return DateUtil.dateToString(new Date(dateLong), "yyyy年MM月dd日");
    }

    /**
     * 根据输入的时间戳获取年月
     */
    public static String getCurrentYearAndMonth(long dateLong) {
        return DateUtil.dateToString(new Date(dateLong), "yyyy年MM月");
    }

    @Override
    public void getDate(List<SignRecordBean1.DataBean.ListBean> list) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month;
        String dateMonth;
        // Calendar.MONTH counts from zero, hence the +1. Months below 10 get a leading zero so the
        // string matches the MM pattern of getCurrentYearAndMonth; for example, month index 4
        // becomes "年05月".
        if (c.get(Calendar.MONTH) + 1 < 10) {
            month = c.get(Calendar.MONTH) + 1;//获取当前的月份
            dateMonth = year + "年" + "0" + month + "月";
        } else {
            month = c.get(Calendar.MONTH) + 1;//获取当前的月份
            dateMonth = year + "年" + month + "月";

        }
        for (int j = 0; j < list.size(); j++) {
            //格式化时间 ：XXXX年XX月
            String yearMonth = getCurrentYearAndMonth(list.get(j).getSignDate());

            // Only records whose sign date falls in the current year and month are marked. The
            // month filter reads getSignDate, while the marked day comes from getSignDateTime.
            if (yearMonth.equals(dateMonth)) {
                String signDateTime = getCurrentYearMonthAndDay(list.get(j).getSignDateTime());
                // In "yyyy年MM月dd日" each Chinese unit is a single character, so indices 8 and 9
                // hold the day; "07" parses to 7, which is passed to setDate.
                String day = signDateTime.substring(8, 10);
                signDate.setDate(Integer.valueOf(day));
            }

        }

    }

    @Override
    public void getSignPoints(SignRecordBean2.DataBean dataBean) {
        textViewContinuation.setText(dataBean.getSignDays() + "天");
        textViewTotal.setText(dataBean.getTotalDays() + "天");
        // The score is read from the launching intent's "jifen" extra, not from the response.
        textViewMyScore.setText("我的积分: " + getIntent().getStringExtra("jifen"));
        textViewRule1.setText("1.每日签到可获得" + dataBean.getSignPoint() + "积分");
        textViewRule2.setText("2.连续签到3日可额外获得" + dataBean.getContinuitySignPoint() + "积分");
    }
}
