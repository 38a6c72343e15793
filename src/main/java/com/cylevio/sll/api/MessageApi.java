/*
 * Fetches today's quiz question for the stored user, turning the envelope's data object into a
 * QuestionInfo through Gson. get returns one lazily created instance that is shared by all
 * callers.
 */
package com.cylevio.sll.api;

import android.content.Context;

import com.google.gson.Gson;
import com.cylevio.sll.bean.QuestionInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageApi extends ApiConfig {
    private static final String todayQuestion = "https://api.example:9099/api/1.0/question/today";//今日答题
    private static MessageApi mInstance;

    public static MessageApi get() {
        if (mInstance == null) {
            mInstance = new MessageApi();
        }
        return mInstance;
    }

    // msg "1": data 是下一道题；msg "0": 今天的题已答完，data 为 null
    public void getAdAnswerQuestionInfo(Context context, final ApiRequestListener<QuestionInfo> listener) {
        // The user id comes from the "UserState" preferences under "id"; when nothing is stored it
        // is sent as an empty value rather than skipped.
        String para = "userId=" + context.getSharedPreferences("UserState", Context.MODE_PRIVATE).getString("id", "");
        HttpPost(context, todayQuestion, 16, para, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // optJSONObject yields null when data is missing or is not an object, which
                // produces the null-data case described above.
                JSONObject data = response.optJSONObject("data");
                // A new Gson is built on each response, and only the fields QuestionInfo declares
                // are kept.
                listener.onSuccess(response.optString("message"),
                        data == null ? null : new Gson().fromJson(data.toString(), QuestionInfo.class));
            }

            @Override
            public void onFailure(String err) {
                listener.onFailure(err);
            }
        });
    }
}
