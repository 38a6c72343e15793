/*
 * Network and UI helpers. They build the Retrofit ApiServer, and redirect any base URL to the
 * server named by the sll.server system property. They also make a JSON body holding an id, check
 * connectivity, show a toast, convert dp to pixels and log at verbose level.
 */
package com.cylevio.sll.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.cylevio.sll.api.ApiServer;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Utils {
    public static String sLogTagDebug = "sll";

    public static ApiServer getRetrofit(String baseUrl) {
        // A new Retrofit instance is built on every call, with RxJava2 call adapters and Gson
        // conversion. The base URL passes through serverUrl first, so the sll.server property
        // redirects it too.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl(baseUrl))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiServer.class);
    }

    // 设置了 sll.server 时，把 url 的 scheme://host:port 换成它，路径和参数不变
    public static String serverUrl(String url) {
        String server = System.getProperty("sll.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", Matcher.quoteReplacement(server));
    }

    public static RequestBody getRequestBody(String id) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network counts as unavailable.
        return info != null && info.isConnected();
    }

    public static void showCustomToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds the result: 3 dp at density 1.5 gives 4.5 + 0.5 =
        // 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void V(String tag, Exception e) {
        // Logs only the exception's toString, without the stack trace.
        Log.v(tag, e.toString());
    }
}
