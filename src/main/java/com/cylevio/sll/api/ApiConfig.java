/*
 * Holds the endpoint URLs and the shared HTTP plumbing that every API singleton inherits. HttpPost
 * sends a form-encoded POST asynchronously on one shared OkHttpClient. When the call ends, post
 * hands the parsed body to a Handler bound to the main Looper, so each callback runs on the UI
 * thread. The envelope's "code" field decides between success and failure. Subclasses wrap
 * HttpCallBack and turn the raw JSONObject into ApiRequestListener calls carrying typed data.
 * Network errors and bodies that are not JSON both end in the same timeout failure message.
 */
package com.cylevio.sll.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cylevio.sll.utils.Utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiConfig {
    private static final String booking = "https://api.example:9095/api/1.0/recycleorder/";//预约回收
    private static final String exchange = "https://api.example:9097/api/1.0/exchange/";//兑换机

    /**
     * Each endpoint is its base path, which ends in a slash, with the operation name appended;
     * booking plus "submit" ends in ".../recycleorder/submit".
     */
    public static final String submitRecycle = booking + "submit";
    public static final String getRecycleGoods = booking + "goods";
    public static final String getRecycleOrderDetail = booking + "detail";
    public static final String cancelRecycleOrder = booking + "cancel";
    public static final String getRecycleList = booking + "list";
    public static final String deleteRecycleOrder = booking + "delete";

    public static final String getMachineGoodsList = exchange + "machineGoods";
    public static final String machineGoodsExchange = exchange + "machineGoodsExchange";
    public static final String goodsFinishOrderList = exchange + "finishOrderList";
    public static final String scanGetTerminalState = exchange + "terminalState";
    public static final String getCanExchangeGoodsList = exchange + "canExchangeGoods";
    public static final String submitAndOutGoods = exchange + "submitAndOutGoods";

    /**
     * One client for every call, so all requests share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Typed result for callers: msg is the envelope's message text and data is whatever the
     * subclass extracted from the response.
     */
    public interface ApiRequestListener<T> {
        void onSuccess(String msg, T data);

        void onFailure(String msg);
    }

    public interface HttpCallBack {
        /**
         * May throw JSONException; post catches it, so after such a throw neither onSuccess nor
         * onFailure finishes for that request.
         */
        void onSuccess(JSONObject response) throws JSONException;

        void onFailure(String err);
    }

    // 表单 POST，code 为 10000 时 onSuccess，否则 onFailure(message)；回调在主线程
    public static void HttpPost(Context context, String url, int what, String para, final HttpCallBack cb) {
        // para is sent exactly as given, so callers must encode any value that may contain '&' or
        // '='.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), para);
        Request request = new Request.Builder().url(Utils.serverUrl(url)).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every I/O failure, timeout or otherwise, becomes a null body, which post reports
                // with its fixed timeout message.
                post(cb, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject json = null;
                try {
                    // The body is parsed whatever the HTTP status, so an error status with a JSON
                    // body is still judged only by its code field.
                    json = new JSONObject(response.body().string());
                } catch (JSONException e) {
                    // 非 JSON 当作连接失败
                }
                // json stays null when parsing failed, which sends the callback down the same path
                // as a network failure.
                post(cb, json);
            }
        });
    }

    private static void post(final HttpCallBack cb, final JSONObject json) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (json == null) {
                    cb.onFailure("连接超时");
                } else if ("10000".equals(json.optString("code"))) {
                    try {
                        cb.onSuccess(json);
                    } catch (JSONException e) {
                        // 调用方自己处理解析
                    }
                } else {
                    // optString returns an empty string when message is absent, so onFailure can
                    // receive "".
                    cb.onFailure(json.optString("message"));
                }
            }
        });
    }
}
