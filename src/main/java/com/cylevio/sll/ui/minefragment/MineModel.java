/*
 * Fetches a user's sign info and profile data over the network with Retrofit and RxJava, and hands
 * each outcome to a SendToView callback. Each call builds a request body from the id, runs the
 * request on a new background thread and delivers results on the Android main thread, so the
 * callbacks may touch views. A reply whose code equals "10000" goes to the success callback. Any
 * other code, a missing body or a stream error goes to sendError.
 */
package com.cylevio.sll.ui.minefragment;

import com.cylevio.sll.bean.UserData;
import com.cylevio.sll.bean.UserSign;
import com.cylevio.sll.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class MineModel {
    public void getUserSign(String id, final SendToView view) {
        // The request body is built from the id alone. The observable is subscribed at once, so
        // the method returns before any callback runs.
        Utils.getRetrofit("https://api.example:9098/api/1.0/usersigninfo/").getUserSign(Utils.getRequestBody(id))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSign>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserSign response) {
                        // For code "10000" only the message string is passed on, not the whole
                        // UserSign object.
                        if (response.getCode().equals("10000"))
                            view.getUserSign(response.getMessage());
                        else
                            view.sendError(response.getMessage());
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

    public void getUserData(String id, final SendToView view) {
        Utils.getRetrofit("https://api.example:9098/api/1.0/user/").getUserData(Utils.getRequestBody(id))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<UserData> response) {
                        // Response wraps the HTTP reply, so body() is null on a non-success
                        // status. That case reports the same fixed message as a stream error in
                        // onError.
                        if (response.body() == null)
                            view.sendError("连接超时");
                        else if (response.body().getCode().equals("10000"))
                            view.sendData(response.body());
                        else
                            view.sendError(response.body().getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whatever its cause, is reported with this one fixed
                        // message, so the view cannot tell the causes apart.
                        view.sendError("连接超时");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    interface SendToView {
        void sendData(UserData userData);

        void getUserSign(String message);

        void sendError(String message);
    }
}
