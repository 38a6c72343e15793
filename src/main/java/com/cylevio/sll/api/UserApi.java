/*
 * Asks the server for the latest app version and flattens the response's data object into a string
 * map for the caller. get returns one lazily created instance that is shared by all callers.
 */
package com.cylevio.sll.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserApi extends ApiConfig {
    private static final String appVersion = "https://api.example:9098/api/1.0/appversion/latest";//最新版本
    private static UserApi mInstance;

    public static UserApi get() {
        if (mInstance == null) {
            mInstance = new UserApi();
        }
        return mInstance;
    }

    // data: latestVersion, updateMode, description, url
    public void getAppVersionInfo(Context context, final ApiRequestListener<Map<String, String>> listener) {
        // The request has an empty form body; only the URL selects what is asked for.
        HttpPost(context, appVersion, 16, "", new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // The listener always gets a non-null map, which is empty when data is missing or
                // is not an object.
                Map<String, String> map = new HashMap<>();
                JSONObject data = response.optJSONObject("data");
                if (data != null) {
                    Iterator<String> keys = data.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // optString turns every value into text, so a number 2 becomes "2" and a
                        // nested object becomes its JSON string; an explicit null becomes the
                        // string "null".
                        map.put(key, data.optString(key));
                    }
                }
                listener.onSuccess(response.optString("message"), map);
            }

            @Override
            public void onFailure(String err) {
                listener.onFailure(err);
            }
        });
    }
}
