/*
 * Loads sign-in data for a user id in two independent requests: one for the dates signed in, and
 * one for the streak and total days with the points rules. Each runs on a new thread and posts its
 * result to the main thread. The two replies may arrive in either order. Only a reply with code
 * "10000" reaches SendToView; failures and other codes produce no callback, since the interface
 * has no error method.
 */
package com.cylevio.sll.ui.minefragment.activity.signrecordmvp;

import com.cylevio.sll.bean.SignRecordBean1;
import com.cylevio.sll.bean.SignRecordBean2;
import com.cylevio.sll.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignRecordModel {

    //签到日期记录
    public void getDate(String id, final SendToView view) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        Utils.getRetrofit("https://api.example:9098/api/1.0/")
                .getSignDate(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignRecordBean1>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SignRecordBean1 value) {
                        if (value.getCode().equals("10000")) {
                            // Only the inner list is forwarded, not the data object around it.
                            view.sendDate(value.getData().getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //连续、累计签到天数和签到积分规则
    public void getSignPoints(String id, final SendToView view) {
        // Unlike getDate, the id is wrapped by Utils.getRequestBody rather than put in a map, and
        // the base path ends at usersigninfo.
        Utils.getRetrofit("https://api.example:9098/api/1.0/usersigninfo/")
                .getSignPoints(Utils.getRequestBody(id))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignRecordBean2>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SignRecordBean2 value) {
                        if (value.getCode().equals("10000")) {
                            // The whole data object is forwarded, so the day counts and rules
                            // arrive together.
                            view.sendSignPoints(value.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Package-private; SignRecordPresent is the implementer.
     */
    interface SendToView {
        void sendDate(List<SignRecordBean1.DataBean.ListBean> list);

        void sendSignPoints(SignRecordBean2.DataBean dataBean);
    }
}
