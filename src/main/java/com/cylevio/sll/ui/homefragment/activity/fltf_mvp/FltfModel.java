/*
 * Requests the drop-off QR codes from the recyclable class endpoint on a new thread and reports
 * back on the main thread through SendToView. A reply with code "10000" is passed on whole, and
 * any other code forwards the server's message. Any network or parsing failure is reported with a
 * fixed timeout message, whatever its cause.
 */
package com.cylevio.sll.ui.homefragment.activity.fltf_mvp;

import com.cylevio.sll.bean.FltfBean;
import com.cylevio.sll.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class FltfModel {

    //获取三类垃圾的投放二维码
    public void getFltf(final SendToView view) {
        Map<String, String> map = new HashMap<>();
        map.put("terminalType", "3");
        Utils.getRetrofit("https://api.example:9099/api/1.0/recyclableclassinfo/")
                .getFltf(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FltfBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FltfBean value) {
                        if (value.getCode().equals("10000"))
                            view.sendFltf(value);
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

    /**
     * The interface is package-private, so only presenters in this package can receive the
     * results.
     */
    interface SendToView {
        void sendFltf(FltfBean fltfBean);

        void sendError(String message);
    }
}
