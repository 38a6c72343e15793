/*
 * Fetches recycling terminals filtered by area code and terminal name through Retrofit, then
 * reports either the list or an error message through SendToView. The request runs on a new thread
 * and the callbacks arrive on the Android main thread, so implementers may touch views directly.
 */
package com.cylevio.sll.ui.homefragment.activity.zyhsmvp;

import com.cylevio.sll.bean.EquipmentBean;
import com.cylevio.sll.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZyhsModel {

    //按区域和名称查回收设备，空串表示不限
    public void getEquipmentInfo(String areaCode, String terminalName, final SendToView view) {
        // Both filters are always sent, even when they are empty.
        Map<String, String> map = new HashMap<>();
        map.put("areaCode", areaCode);
        map.put("terminalName", terminalName);
        Utils.getRetrofit("https://api.example:9096/api/1.0/terminal/")
                .getEquipmentInfo(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EquipmentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EquipmentBean value) {
                        // Only code "10000" forwards the list; any other code hands the server's
                        // message to sendError.
                        if (value.getCode().equals("10000"))
                            view.sendEquipmentInfo(value.getData().getList());
                        else
                            view.sendError(value.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every transport or parsing failure becomes the same fixed message, so
                        // the cause is not passed on.
                        view.sendError("连接超时");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Package-private; ZyhsPresent is the implementer.
     */
    interface SendToView {
        void sendEquipmentInfo(List<EquipmentBean.DataBean.ListBean> list);

        void sendError(String message);
    }
}
