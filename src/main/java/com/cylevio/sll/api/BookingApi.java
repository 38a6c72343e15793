/*
 * Wraps the booking (recycling appointment) endpoints, parses their JSON replies and hands the
 * results to an ApiRequestListener. Each method builds a form-style parameter string or a path
 * suffix and passes it to ApiConfig's HttpPost with a HttpCallBack. Inside that callback the reply
 * is turned into a String, a Gson-parsed bean or a list. Server errors go to onFailure. An empty
 * or unparsable reply is mostly reported as onSuccess("0", null), so callers must check for a null
 * value.
 */
package com.cylevio.sll.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cylevio.sll.bean.BookingDetailInfo;
import com.cylevio.sll.bean.RecycleGarbageListInfo;
import com.cylevio.sll.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookingApi extends ApiConfig {
    /**
     * Shared instance, created on the first get() call and returned by every later call.
     */
    private static BookingApi mInstance;

    public static BookingApi get() {
        if (mInstance == null) {
            mInstance = new BookingApi();
        }
        return mInstance;
    }

    /**
     * Sends a new booking; the listener gets the reply's "message" and its "data" field as a plain
     * string.
     */
    public void SimpleBooking(final Context context, String publisher, String rangeDate, String rangeTime, String address, String mobile, String memo, String pic, String userId, final ApiRequestListener<String> listener) {
        // Only address and memo go through Uri.encode, so the other values are inserted raw and
        // must not contain "&" or "=".
        String para = "publisher=" + publisher + "&rangeDate=" + rangeDate + "&rangeTime=" + rangeTime
                + "&address=" + Uri.encode(address) + "&mobile=" + mobile + "&memo=" + Uri.encode(memo)
                + "&pic=" + pic + "&userId=" + userId;
        HttpPost(context, submitRecycle, 16, para, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                listener.onSuccess(response.optString("message"), response.optString("data"));
            }

            @Override
            public void onFailure(String err) {
                listener.onFailure(err);
            }
        });
    }

    /**
     * 获取可回收物品列表
     *
     * @param context
     * @param listener
     */
    public void GetGarbageList(final Context context, final ApiRequestListener<ArrayList<RecycleGarbageListInfo>> listener) {
        // Posts with an empty parameter string; the whole request is the URL.
        HttpPost(context, getRecycleGoods, 16, "", new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                try {
                    // A list is built only when "data" is a non-empty JSON array; a missing,
                    // non-array or empty "data" falls to the else branch.
                    if (response.has("data") && response.optJSONArray("data") != null && response.optJSONArray("data").length() > 0) {
                        ArrayList<RecycleGarbageListInfo> infoArrayList = new ArrayList<>();
                        Gson gson = new Gson();
                        JSONArray jsonArray = response.optJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each array element is turned back into text and parsed on its own
                            // with Gson into a RecycleGarbageListInfo.
                            RecycleGarbageListInfo info = gson.fromJson(jsonArray.get(i).toString(), RecycleGarbageListInfo.class);
                            infoArrayList.add(info);
                        }
                        listener.onSuccess(response.optString("message"), infoArrayList);
                    } else {
                        // "0" with a null list marks "nothing to show" for the caller.
                        listener.onSuccess("0", null);
                    }
                } catch (Exception e) {
                    // Any parse error is logged and reported exactly like an empty list, so
                    // callers cannot tell the two apart.
                    Utils.V(Utils.sLogTagDebug, e);
                    listener.onSuccess("0", null);
                }
            }

            @Override
            public void onFailure(String err) {
                listener.onFailure(err);
            }
        });
    }

    public void GetGarbageStatus(final Context context, String id, final ApiRequestListener<BookingDetailInfo.BookingDetail> listener) {
        // The booking id is appended as an extra path segment, for example id 42 gives
        // getRecycleOrderDetail + "/42".
        HttpPost(context, getRecycleOrderDetail + "/" + id, 16, "", new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                if (response.optJSONObject("data") != null) {
                    JSONObject data = response.optJSONObject("data");
                    Gson gson = new Gson();
                    BookingDetailInfo.BookingDetail info = gson.fromJson(data.toString(), BookingDetailInfo.BookingDetail.class);
                    listener.onSuccess(response.optString("message"), info);
                } else {
                    // A reply without a "data" object counts as a failure carrying the server's
                    // message.
                    listener.onFailure(response.optString("message"));
                }
            }

            @Override
            public void onFailure(String err) {
                listener.onFailure(err);
            }
        });
    }

    /**
     * 取消预约
     *
     * @param context
     * @param orderId
     * @param userId
     * @param listener
     */
    public void CancelBookings(final Context context, final String orderId, final String userId, final ApiRequestListener<String> listener) {
        String para = "orderId=" + orderId + "&userId=" + userId;
        HttpPost(context, cancelRecycleOrder, 16, para, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // Both listener arguments are the message; getString throws JSONException when
                // "message" is absent, and onSuccess declares that exception.
                listener.onSuccess(response.optString("message"), response.getString("message"));
            }

            @Override
            public void onFailure(String err) {
                listener.onFailure(err);
            }
        });
    }

    /**
     * pageNum=1, pageSize=10 and publishStatus "2" produce
     * "pageNum=1&pageSize=10&publishStatue=2"; a null or empty status leaves the filter out.
     */
    public void SearchBookingList(Context context, int pageNum, int pageSize, String publishStatus, final ApiRequestListener<BookingDetailInfo> listener) {
        String para = "pageNum=" + pageNum + "&pageSize=" + pageSize;
        if (!TextUtils.isEmpty(publishStatus)) {
            para += "&publishStatue=" + publishStatus;
        }
        HttpPost(context, getRecycleList, 16, para, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                try {
                    if (response.has("data") && response.optJSONObject("data") != null) {
                        JSONObject dataJson = response.optJSONObject("data");
                        if (dataJson.has("list") && dataJson.optJSONArray("list") != null && dataJson.optJSONArray("list").length() > 0) {
                            Gson gson = new Gson();
                            // The whole "data" object, not just "list", is parsed into
                            // BookingDetailInfo, and this happens only when "list" has at least
                            // one entry.
                            BookingDetailInfo infoMyOrder = gson.fromJson(dataJson.toString(), BookingDetailInfo.class);
                            listener.onSuccess(response.optString("message"), infoMyOrder);
                        } else {
                            listener.onSuccess("0", null);
                        }
                    } else {
                        listener.onSuccess("0", null);
                    }
                } catch (Exception e) {
                    Utils.V(Utils.sLogTagDebug, e);
                    // Parse errors are logged and reported as an empty result, the same as a
                    // missing or empty list.
                    listener.onSuccess("0", null);
                }
            }

            @Override
            public void onFailure(String err) {
                listener.onFailure(err);
            }
        });
    }

    public void DeleteBookingRecord(final Context context, final String orderId, final ApiRequestListener<String> listener) {
        // The order id travels only in the path; the body is empty, and the server's message is
        // passed as both listener arguments.
        HttpPost(context, deleteRecycleOrder + "/" + orderId, 16, "", new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                listener.onSuccess(response.optString("message"), response.optString("message"));
            }

            @Override
            public void onFailure(String err) {
                listener.onFailure(err);
            }
        });
    }
}
