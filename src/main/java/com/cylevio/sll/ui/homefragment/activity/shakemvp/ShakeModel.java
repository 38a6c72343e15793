/*
 * Sends one shake request for the given id, with the body built by Utils.getRequestBody, and
 * reports the result on the main thread through SendToView. A status of "OK" passes the whole
 * ShakeData on, and anything else forwards the server's message. Any network or parsing failure is
 * reported as a fixed timeout text.
 */
package com.cylevio.sll.ui.homefragment.activity.shakemvp;

import com.cylevio.sll.bean.ShakeData;
import com.cylevio.sll.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShakeModel {

    //摇一次，用掉当天的一次机会
    public void getShakeData(String id, final SendToView view) {
        // The request runs on a fresh thread, and observeOn brings the callbacks back to the main
        // thread so the view can update its widgets.
        Utils.getRetrofit("https://api.example:9099/api/1.0/")
                .getShake(Utils.getRequestBody(id))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShakeData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShakeData value) {
                        //该接口没有 code，用 status 判断
                        if (value.getStatus().equals("OK"))
                            view.sendShakeData(value);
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
        void sendShakeData(ShakeData shakeData);

        void sendError(String message);
    }
}
