/*
 * Sends the request that deducts or grants eco-coins or points, using the envelope handling
 * inherited from ApiConfig. get returns one lazily created instance, and getGiveYcoin builds the
 * form body and passes the server's message on to the listener.
 */
package com.cylevio.sll.api;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralApi extends ApiConfig {
    private static final String giveYcoin = "https://api.example:9094/point/api/1.0/integral/giveYcoin";//扣除环保币/积分
    private static IntegralApi mInstance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static IntegralApi get() {
        if (mInstance == null) {
            mInstance = new IntegralApi();
        }
        return mInstance;
    }

    // type "1" 环保币, "2" 积分
    public void getGiveYcoin(Context context, String amount, String type, String userId, String remarks, final ApiRequestListener<String> listener) {
        // Only remarks is encoded; amount, type and userId go in raw. A remark of "a&b" is sent as
        // "a%26b", so it cannot split the form.
        String para = "amount=" + amount + "&type=" + type + "&userId=" + userId + "&remarks=" + Uri.encode(remarks);
        HttpPost(context, giveYcoin, 16, para, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // The server message is passed as both the message and the data.
                listener.onSuccess(response.optString("message"), response.optString("message"));
            }

            @Override
            public void onFailure(String err) {
                listener.onFailure(err);
            }
        });
    }
}
