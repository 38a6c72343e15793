/*
 * Shows a ranked score list for the user's area over a chosen month or year. On creation it reads
 * the stored user id and asks MinePresent for the user. When getData reports success, it keeps the
 * user and queries PfpmPresent with the period text, area code, area name and account, and getList
 * then refills the list behind the RecyclerView. The month and year buttons reset the period to
 * the current one, and the arrow buttons step it back or forward, each requerying once a user is
 * loaded. The text in tvDate is the period state itself, and yearMode says whether it holds yyyy
 * or yyyy-MM.
 */
package com.cylevio.sll.ui.homefragment.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylevio.sll.R;
import com.cylevio.sll.bean.PfpmBean;
import com.cylevio.sll.bean.UserData;
import com.cylevio.sll.global.adapter.PfpmAdapter;
import com.cylevio.sll.ui.homefragment.activity.pfpmmvp.PfpmModel;
import com.cylevio.sll.ui.homefragment.activity.pfpmmvp.PfpmPresent;
import com.cylevio.sll.ui.homefragment.activity.pfpmmvp.PfpmView;
import com.cylevio.sll.ui.minefragment.MineModel;
import com.cylevio.sll.ui.minefragment.MinePresent;
import com.cylevio.sll.ui.minefragment.MineView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 评分排名
 */

public class Pfpm extends AppCompatActivity implements MineView, PfpmView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.month)
    RadioButton month;
    @BindView(R.id.year)
    RadioButton year;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.last)
    ImageView last;
    @BindView(R.id.next)
    ImageView next;
    private PfpmPresent pfpmPresent;
    /**
     * Null until getData gets a successful reply, and every query either checks it or runs after
     * it is set, because the area code, area name and account all come from it.
     */
    private UserData.DataBean user;
    private List<PfpmBean.DataBean.CommScoreRankEntitiesBean> list;
    private PfpmAdapter pfpmAdapter;
    /**
     * True when tvDate holds a bare year and false for year-month; the arrow buttons parse the
     * text according to this flag, so the flag and the text must change together.
     */
    private boolean yearMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pfpm);
        ButterKnife.bind(this);
        // Opens in month mode, which is why yearMode starts false.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM");
        String format = sdf.format(new Date());
        tvDate.setText(format);
        MinePresent minePresent=new MinePresent(new MineModel(),this);
        SharedPreferences userState=getSharedPreferences("UserState",MODE_PRIVATE);
        // Falls back to an empty id when nothing is stored; the lookup is still sent, and its
        // reply decides whether a user is loaded.
        String id=userState.getString("id","");
        minePresent.getUser(id);
        initView();
    }

    private void initView() {
        pfpmPresent=new PfpmPresent(new PfpmModel(),this);
        list=new ArrayList<>();
        // The adapter receives the same list object that getList clears and refills, and it is
        // told to redraw after each change.
        pfpmAdapter=new PfpmAdapter(this,list);
        rv.setAdapter(pfpmAdapter);
        // A one-column grid lays the ranking out as a single vertical list.
        rv.setLayoutManager(new GridLayoutManager(this,1));
    }

    @OnClick({R.id.back, R.id.month, R.id.year, R.id.last, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.month:
                yearMode=false;
                //点击吧日期拿到今天的日期
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM");
                String format = sdf.format(new Date());
                //返回日期
                tvDate.setText(format);
                //更新数据
                if (user != null) pfpmPresent.getList(tvDate.getText().toString(),user.getLastAreaCode(),user.getLastAreaName(),user.getAccount());
                break;
            case R.id.year:
                yearMode=true;
                //点击年度按钮拿到现在的年
                SimpleDateFormat sdf1=new SimpleDateFormat("yyyy");
                String format1 = sdf1.format(new Date());
                //设置日期
                tvDate.setText(format1);
                //更新数据
                if (user != null) pfpmPresent.getList(tvDate.getText().toString(),user.getLastAreaCode(),user.getLastAreaName(),user.getAccount());
                break;
            case R.id.last:
                // Skips an empty label; otherwise the text is split and parsed as numbers, and
                // text in any other shape would throw NumberFormatException.
                if (!tvDate.getText().toString().equals("")){
                    if (yearMode){//年
                        // In year mode the step is just one added to or taken from the parsed
                        // year.
                        int year=Integer.parseInt(tvDate.getText().toString());
                        tvDate.setText(String.valueOf(year-1));
                    } else {//月
                        // In month mode the text is yyyy-MM, so split[0] is the year and split[1]
                        // the month.
                        String[] split=tvDate.getText().toString().split("-");
                        int month=Integer.parseInt(split[1]);
                        if (month-1<1){//判断1月设置成去年12月
                            int year=Integer.parseInt(split[0]);
                            tvDate.setText((year-1)+"-12");
                        }else {
                            // The new month is month minus 1, padded to two digits when it falls
                            // below 10: month 10 gives 09, while month 11 gives 10 with no
                            // padding.
                            if (month<=10){
                                tvDate.setText(split[0]+"-0"+(month-1));
                            }else {
                                tvDate.setText(split[0]+"-"+(month-1));
                            }
                        }
                    }
                    // Requeries with the new period only when a user is loaded; otherwise only the
                    // label changes.
                    if (user != null) pfpmPresent.getList(tvDate.getText().toString(),user.getLastAreaCode(),user.getLastAreaName(),user.getAccount());
                }
                break;
            case R.id.next:
                if (!tvDate.getText().toString().equals("")){
                    if (yearMode){//年
                        int year=Integer.parseInt(tvDate.getText().toString());
                        tvDate.setText(String.valueOf(year+1));
                    } else {//月
                        String[] split=tvDate.getText().toString().split("-");
                        int month=Integer.parseInt(split[1]);
                        if (month+1>12){//判断12月设置成明年1月
                            int year=Integer.parseInt(split[0]);
                            tvDate.setText((year+1)+"-01");
                        }else {
                            // The new month is month plus 1, which already has two digits from
                            // month 9 upward (9 gives 10); below that it gets a leading zero (3
                            // gives 04).
                            if (month>=9){
                                tvDate.setText(split[0]+"-"+(month+1));
                            }else {
                                tvDate.setText(split[0]+"-0"+(month+1));
                            }
                        }
                    }
                    if (user != null) pfpmPresent.getList(tvDate.getText().toString(),user.getLastAreaCode(),user.getLastAreaName(),user.getAccount());
                }
                break;
        }
    }

    @Override
    public void getData(UserData data) {
        // Success is recognised only by this exact message text, so any other message, including a
        // failed lookup, takes the else branch.
        if (data.getMessage().equals("查询成功")) {
            user = data.getData();
            location.setText(user.getLastAreaName());
            //更新数据
            pfpmPresent.getList(tvDate.getText().toString(),user.getLastAreaCode(),user.getLastAreaName(),user.getAccount());
        } else {
            // Shows the unbound label and the server's message, but a user loaded earlier is kept
            // and still used for a refresh.
            location.setText("未绑定");
            Toast.makeText(this, data.getMessage(), Toast.LENGTH_SHORT).show();
            //更新数据
            if (user != null) {
                pfpmPresent.getList(tvDate.getText().toString(),user.getLastAreaCode(),user.getLastAreaName(),user.getAccount());
            }
        }
    }

    @Override
    public void getUserSign(String data) {

    }

    @Override
    public void getError(String data) {
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getList(List<PfpmBean.DataBean.CommScoreRankEntitiesBean> data) {
        // The list is emptied first, so a null or empty reply clears the previous ranking and
        // shows the background placeholder instead.
        list.clear();
        if (data!=null&&data.size()>0){
            background.setVisibility(View.GONE);
            list.addAll(data);
        }else {
            background.setVisibility(View.VISIBLE);
        }
        pfpmAdapter.notifyDataSetChanged();
    }
}
