/*
 * Fetches the score ranking for a date, area and account, putting the four values in a map that
 * Gson serialises to JSON and posts as the request body. The call runs on a new thread and answers
 * on the main thread through SendToView. It passes only the ranking list on code "10000", the
 * server's message on other codes, and a fixed timeout text on any failure.
 */
package com.cylevio.sll.ui.homefragment.activity.pfpmmvp;

import com.cylevio.sll.bean.PfpmBean;
import com.cylevio.sll.utils.Utils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PfpmModel {

    //date 为 "yyyy-MM"（按月）或 "yyyy"（按年）
    public void getList(String date, String areaCode, String areaName, String account, final SendToView view) {
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        map.put("areaCode", areaCode);
        map.put("areaName", areaName);
        map.put("account", account);
        // The charset in the media type tells the server the JSON text is UTF-8, which matters for
        // non-ASCII area names.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(map));
        Utils.getRetrofit("https://api.example:9099/api/1.0/classificationranking/")
                .getRankList(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PfpmBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PfpmBean value) {
                        // On success, only the entity list under data reaches the view, and the
                        // rest of the reply is dropped.
                        if (value.getCode().equals("10000"))
                            view.sendList(value.getData().getCommScoreRankEntities());
                        else
                            view.sendError(value.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.sendError("连接超时");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    interface SendToView {
        void sendList(List<PfpmBean.DataBean.CommScoreRankEntitiesBean> list);

        void sendError(String message);
    }
}
