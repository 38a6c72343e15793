/*
 * Fetches the home banner and news data over the network. Each method builds a service with
 * Utils.getRetrofit for its base URL, runs the call on a new thread, observes it on the main
 * thread, and reports to a SendToView callback. Every subscription is added to one
 * CompositeDisposable, so dispose() cancels all requests in flight at once. Every error, whatever
 * its cause, reaches the callback as the same timeout text.
 */
package com.cylevio.sll.ui.homefragment;

import com.cylevio.sll.bean.HomeBanner;
import com.cylevio.sll.bean.HomeNewsList;
import com.cylevio.sll.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeModel {
    /**
     * Shared by all three requests; onSubscribe adds to it, and dispose() clears it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void getBanner(final SendToView sendToView){
        Map<String,String> map = new HashMap<>();
        // The banner request's only query parameter: ad type "1".
        map.put("adType", "1");
        Utils.getRetrofit("https://api.example:9099/api/1.0/basicinfo/")
                .getHomeBanner(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeBanner>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the disposable as soon as the subscription starts lets dispose()
                        // cancel a request that has not answered yet.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HomeBanner value) {
                        // The response is passed on without checking its message; Home.getBanner
                        // checks for success.
                        sendToView.sendBanner(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendToView.sendError("连接超时");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getNewsList(final SendToView sendToView) {
        Utils.getRetrofit("https://api.jisuapi.com/news/")
                .getHomeList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeNewsList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HomeNewsList value) {
                        // Only responses whose msg is "ok" are passed on; any other msg is dropped
                        // without an error callback.
                        if (value.getMsg().equals("ok")){
                            sendToView.sendNewsList(value.getResult().getList());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        sendToView.sendError("连接超时");
                    }
                });
    }

    /**
     * The same request as above, but with the app key and a search keyword sent as a query map.
     */
    public void getNewsList(String keyword,final SendToView sendToView) {
        Map<String,String> map=new HashMap<>();
        map.put("appkey","YOUR_JISUAPI_APPKEY");
        map.put("keyword",keyword);
        Utils.getRetrofit("https://api.jisuapi.com/news/")
                .getHomeList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeNewsList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HomeNewsList value) {
                        if (value.getMsg().equals("ok")){
                            sendToView.sendNewsList(value.getResult().getList());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        sendToView.sendError("连接超时");
                    }
                });
    }

    public void dispose() {
        // clear() disposes the current requests but still accepts new ones, so the presenter can
        // keep issuing calls afterwards; dispose() would make later additions be disposed at once.
        disposables.clear();
    }

    /**
     * Package-private callbacks, implemented by HomePresent, that receive the results on the main
     * thread.
     */
    interface SendToView{
        void sendBanner(HomeBanner homeBanner);
        void sendNewsList(List<HomeNewsList.ResultBean.ListBean> list);
        void sendError(String message);
    }
}
