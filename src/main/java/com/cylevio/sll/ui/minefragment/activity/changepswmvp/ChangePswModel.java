/*
 * Sends a password change for a user id as a JSON body to the user service. It reports either the
 * full reply or an error message through SendToView, with the request on a new thread and the
 * callbacks on the main thread.
 */
package com.cylevio.sll.ui.minefragment.activity.changepswmvp;

import com.cylevio.sll.bean.PasswordBean;
import com.cylevio.sll.utils.Utils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChangePswModel {

    public void getChange(String id, String oldPwd, String newPwd, final SendToView view) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("oldPassword", oldPwd);
        map.put("newPassword", newPwd);
        // Gson turns the map into an object with id, oldPassword and newPassword keys; because
        // HashMap has no fixed order, the key order in the body is not fixed either.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(map));
        Utils.getRetrofit("https://api.example:9098/api/1.0/user/")
                .changePassword(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PasswordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PasswordBean value) {
                        // Only code "10000" passes the whole PasswordBean on; other codes deliver
                        // the server's message instead.
                        if (value.getCode().equals("10000"))
                            view.sendChange(value);
                        else
                            view.sendError(value.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // All failures, whatever their cause, become the same fixed message.
                        view.sendError("连接超时");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    interface SendToView {
        void sendChange(PasswordBean passwordBean);

        void sendError(String message);
    }
}
