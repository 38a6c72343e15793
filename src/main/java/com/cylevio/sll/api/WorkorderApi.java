/*
 * Reads one work order and submits the user's rating and feedback for it, both through ApiConfig's
 * HttpPost. Detail responses are mapped with Gson into WorkOrderInfo.ListBean. The comment request
 * sends the numeric id and grade that the rating screen produces, and returns only the server
 * message.
 */
package com.cylevio.sll.api;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.cylevio.sll.bean.WorkOrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkorderApi extends ApiConfig {
    private static final String workorder = "https://api.example:9096/api/1.0/workorder/";//工单
    private static WorkorderApi mInstance;

    public static WorkorderApi get() {
        if (mInstance == null) {
            mInstance = new WorkorderApi();
        }
        return mInstance;
    }

    public void getUserWorkOrderDetails(Context context, String id, final ApiRequestListener<WorkOrderInfo.ListBean> listener) {
        // The base path ends in a slash, so appending "detail" gives the full endpoint.
        HttpPost(context, workorder + "detail", 16, "id=" + id, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // getJSONObject throws when data is missing; post swallows that exception, so in
                // that case the listener gets neither callback.
                WorkOrderInfo.ListBean info = new Gson().fromJson(response.getJSONObject("data").toString(), WorkOrderInfo.ListBean.class);
                listener.onSuccess(response.optString("message"), info);
            }

            @Override
            public void onFailure(String err) {
                listener.onFailure(err);
            }
        });
    }

    // 工单评价：评分和评价内容
    public void UserWorkOrderComment(Context context, long orderNum, int gradeNum, String commentText, String employeeId, final ApiRequestListener<String> listener) {
        // The long id and int grade are written as plain decimals, and only the free-text feedback
        // is encoded; id 12, grade 4 and text "ok" give
        // "id=12&userGrade=4&userFeedback=ok&employeeId=...".
        String para = "id=" + orderNum + "&userGrade=" + gradeNum + "&userFeedback=" + Uri.encode(commentText) + "&employeeId=" + employeeId;
        HttpPost(context, workorder + "comment", 16, para, new HttpCallBack() {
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
