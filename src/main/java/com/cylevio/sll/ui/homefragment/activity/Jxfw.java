/*
 * Shows a back button and fourteen tiles, and sends each tap to another screen, to a toast, or to
 * a server check. On creation it binds its views through ButterKnife and sends one request for a
 * list of named entries with links. The result lands in peoplemanageList on the main thread. Five
 * tiles later search that list by exact name and pass the matching link as the "url" extra. Until
 * a response with code "10000" arrives, those tiles show a toast instead. The subscription handle
 * is kept so onDestroy can dispose of it.
 */
package com.cylevio.sll.ui.homefragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylevio.sll.R;
import com.cylevio.sll.api.ApiConfig;
import com.cylevio.sll.api.MessageApi;
import com.cylevio.sll.bean.PeopleManageBean;
import com.cylevio.sll.bean.QuestionInfo;
import com.cylevio.sll.ui.communityfragment.exchange.fuli.AnswerQuestionsActivity;
import com.cylevio.sll.ui.communityfragment.exchange.fuli.GainIntegralActivity;
import com.cylevio.sll.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Jxfw extends AppCompatActivity {

    /**
     * These fields are package-visible rather than private because Jxfw_ViewBinding assigns them
     * directly. They hold views only between ButterKnife.bind in onCreate and the binding's
     * unbind, which sets them back to null.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.btn_01)
    LinearLayout btn01;
    @BindView(R.id.btn_02)
    LinearLayout btn02;
    @BindView(R.id.btn_03)
    LinearLayout btn03;
    @BindView(R.id.btn_04)
    LinearLayout btn04;
    @BindView(R.id.btn_05)
    LinearLayout btn05;
    @BindView(R.id.btn_06)
    LinearLayout btn06;
    @BindView(R.id.btn_07)
    LinearLayout btn07;
    @BindView(R.id.btn_08)
    LinearLayout btn08;
    @BindView(R.id.btn_09)
    LinearLayout btn09;
    @BindView(R.id.btn_10)
    LinearLayout btn10;
    @BindView(R.id.btn_11)
    LinearLayout btn11;
    @BindView(R.id.btn_12)
    LinearLayout btn12;
    @BindView(R.id.btn_13)
    LinearLayout btn13;
    @BindView(R.id.btn_14)
    LinearLayout btn14;

    /**
     * Null until a response with code "10000" arrives. Each such response replaces the whole list;
     * entries are never merged. Only onViewClicked reads it.
     */
    private List<PeopleManageBean.DataBean.PeoplemanageListBean> peoplemanageList;
    /**
     * Set in onSubscribe and disposed of in onDestroy, so a response that comes back late is not
     * delivered to a finished screen.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bind, because bind looks the ids up in the window's
        // decor view. initURL runs last, once the views exist.
        setContentView(R.layout.activity_jxfw);
        ButterKnife.bind(this);
        initURL();
    }

    private void initURL() {
        Map<String,String> map = new HashMap<>();
        map.put("areaCode","0");
        // The request runs on a new thread and the observer is called back on the main thread. The
        // click handler also runs on the main thread, so the two never touch peoplemanageList at
        // the same time.
        Utils.getRetrofit("https://app.example:9094/project/api/1.0/peoplemanage/").getPeopleManage(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PeopleManageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(PeopleManageBean peopleManageBean) {
                        // Any code other than "10000" leaves the list as it was, which is null on
                        // the first load.
                        if(peopleManageBean.getCode().equals("10000")){
                            peoplemanageList = peopleManageBean.getData().getPeoplemanageList();
                        }
                    }

                    // An error leaves peoplemanageList unchanged, so the link tiles keep falling
                    // back to the toast.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * ButterKnife routes all fifteen ids to this one method through Jxfw_ViewBinding. A new tile
     * needs its id both in this list and in the switch below; otherwise a tap reaches no case and
     * does nothing.
     */
    @OnClick({R.id.back, R.id.btn_01, R.id.btn_02, R.id.btn_03, R.id.btn_04, R.id.btn_05, R.id.btn_06, R.id.btn_07, R.id.btn_08, R.id.btn_09, R.id.btn_10, R.id.btn_11, R.id.btn_12, R.id.btn_13, R.id.btn_14})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Closes only this screen.
                finish();
                break;
            // btn_01, btn_06, btn_13 and btn_14 open their screens at once, without extras and
            // without needing the list.
            case R.id.btn_01:
                startActivity(new Intent(this, Jfdh.class));
                break;
            case R.id.btn_02:
                Intent intent02 = new Intent(this, AiXinGongyiActivity.class);
                // A null or empty list means the request has not answered yet or has failed; the
                // toast covers both, and a list without the entry. The first entry whose name
                // equals the label exactly wins, and return skips the toast.
                if(peoplemanageList!=null&&peoplemanageList.size()>0){
                    for (int i = 0; i < peoplemanageList.size(); i++) {
                        if(peoplemanageList.get(i).getName().equals("爱心公益")){
                            intent02.putExtra("url",peoplemanageList.get(i).getHref());
                            startActivity(intent02);
                            return;
                        }
                    }
                }
                Toast.makeText(this, "功能正在维护中", Toast.LENGTH_SHORT).show();

                break;
            // Same name search as btn_02, with its own label. The Intent is built before the
            // search and is dropped if no entry matches.
            case R.id.btn_03:
                Intent intent03 = new Intent(this, XianzhiHaowuActivity.class);
                if(peoplemanageList!=null &&peoplemanageList.size()>0) {
                    for (int i = 0; i < peoplemanageList.size(); i++) {
                        if(peoplemanageList.get(i).getName().equals("闲置好物")){
                            intent03.putExtra("url",peoplemanageList.get(i).getHref());
                            startActivity(intent03);
                            return;
                        }

                    }
                }
                Toast.makeText(this, "功能正在维护中", Toast.LENGTH_SHORT).show();
                break;
            // Same search pattern. A label differing from the server name by even one character
            // leads to the toast, not the screen.
            case R.id.btn_04:
                Intent intent04 = new Intent(this, XunWuQiShiActivity.class);
               if(peoplemanageList!=null &&peoplemanageList.size()>0){
                   for (int i = 0; i < peoplemanageList.size(); i++) {
                       if(peoplemanageList.get(i).getName().equals("寻物启事")){
                           intent04.putExtra("url",peoplemanageList.get(i).getHref());
                           startActivity(intent04);
                           return;
                       }
                   }
               }
               Toast.makeText(this, "功能正在维护中", Toast.LENGTH_SHORT).show();

                break;
            case R.id.btn_05:
                // ShakeActivity starts only when a network is available; otherwise only a toast
                // appears.
                if (Utils.isNetworkAvailable(Jxfw.this)) {
                    getShakeTimes();
                } else {
                    showCustomToast("没有网络连接");
                }
                break;
            case R.id.btn_06:
                startActivity(new Intent(this, AnswerQuestionsActivity.class));
                break;
            case R.id.btn_07:
                // The outcome is decided later, in the listener inside getQuestion, not here.
                getQuestion();
                break;
            case R.id.btn_08:
                // btn_08, btn_09 and btn_10 only show a toast and open nothing.
                Toast.makeText(this, "功能正在维护中", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_09:
                Toast.makeText(this, "正在开发中...", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_10:
                Toast.makeText(this, "功能正在维护中", Toast.LENGTH_SHORT).show();
                break;
            // Same search pattern, for its own label.
            case R.id.btn_11:
                Intent intent11 = new Intent(this, ZhiHuiSiFaActivity.class);
                if(peoplemanageList!=null &&peoplemanageList.size()>0){
                    for (int i = 0; i < peoplemanageList.size(); i++) {
                        if(peoplemanageList.get(i).getName().equals("智慧司法")){
                            intent11.putExtra("url",peoplemanageList.get(i).getHref());
                            startActivity(intent11);
                            return;
                        }
                    }
                }
                Toast.makeText(this, "功能正在维护中", Toast.LENGTH_SHORT).show();

                break;
            // Same search pattern; the Intent here keeps the plain name intent.
            case R.id.btn_12:
                Intent intent = new Intent(this, ZhiHuiChuXingActivity.class);
                if(peoplemanageList!=null && peoplemanageList.size()>0){
                    for (int i = 0; i < peoplemanageList.size(); i++) {
                        if(peoplemanageList.get(i).getName().equals("智慧出行")){
                            intent.putExtra("url",peoplemanageList.get(i).getHref());
                            startActivity(intent);
                            return;
                        }
                    }
                }
                Toast.makeText(this, "功能正在维护中", Toast.LENGTH_SHORT).show();

                break;
            case R.id.btn_13:
                startActivity(new Intent(this, Pfpm.class));
                break;
            case R.id.btn_14:
                startActivity(new Intent(this, Fldf.class));
                break;
        }
    }


    // 有道题
    private void getQuestion() {
        // The listener picks the route from msg. "0".equals(msg) is false for a null msg, so a
        // null msg takes the else branch: the QuestionInfo goes to GainIntegralActivity as the
        // "questionInfo" extra, and this screen closes so that Back skips it.
        MessageApi.get().getAdAnswerQuestionInfo(this, new ApiConfig.ApiRequestListener<QuestionInfo>() {
            @Override
            public void onSuccess(String msg, QuestionInfo data) {
                if ("0".equals(msg)) {
                    Toast.makeText(Jxfw.this, "今天答题已完", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Jxfw.this, GainIntegralActivity.class);
                    intent.putExtra("questionInfo", data);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Shows the same toast as the "0" case but, unlike that branch, also closes this
                // screen.
                Toast.makeText(Jxfw.this, "今天答题已完", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    // 摇一摇
    private void getShakeTimes() {
        // Only opens the screen. The connectivity check is done by the caller, in the btn_05 case.
        startActivity(new Intent(this, ShakeActivity.class));
    }

    private void showCustomToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing of the subscription stops a response that arrives after the screen is
        // destroyed from reaching the observer.
        disposable.dispose();
    }

}
