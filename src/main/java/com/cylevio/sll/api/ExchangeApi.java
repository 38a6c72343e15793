/*
 * Wraps the goods-exchange endpoints: machine goods listings, exchange orders, terminal status
 * lookup and ordering goods out of a terminal. Every method concatenates a form-style parameter
 * string and hands it to ApiConfig's HttpPost together with a HttpCallBack. The callback parses
 * the JSON reply with Gson or org.json and forwards the result to the caller's ApiRequestListener.
 * An empty list is reported as onSuccess("0", null). An exception inside a success callback is
 * only logged to the "YIQU" tag, and in that case the listener gets no callback at all.
 */
package com.cylevio.sll.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.cylevio.sll.bean.CanExchangeGoodsListInfo;
import com.cylevio.sll.bean.ExchangeCompleteOrderListInfo;
import com.cylevio.sll.bean.MachineGoodsListInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeApi extends ApiConfig {

    /**
     * Shared instance, created on the first get() call and reused by every later call.
     */
    private static ExchangeApi mInstance;

    public static ExchangeApi get() {
        if (mInstance == null) {
            mInstance = new ExchangeApi();
        }
        return mInstance;
    }

    public void getMachineGoodsList(Context mContext,final ApiRequestListener<MachineGoodsListInfo> listener) {

        HttpPost(mContext, getMachineGoodsList, 16, "", new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                try {
                    // When "data" exists but is not a JSON object (for example JSON null), "1"
                    // with null is reported; this must run first because the next check
                    // dereferences that object.
                    if (response.has("data") && response.optJSONObject("data") == null) {
                        listener.onSuccess("1", null);
                        return;
                    }
                    // A result is built only when data.list is a non-empty array; an absent "data"
                    // or an empty list gives onSuccess("0", null).
                    if (response.has("data") && response.optJSONObject("data").has("list")
                            && response.optJSONObject("data").optJSONArray("list") != null && response.optJSONObject("data").optJSONArray("list").length() > 0) {
                        Gson gson = new Gson();
                        JSONObject object = response.optJSONObject("data");
                        // Unlike optString, getString throws when "message" is missing, and that
                        // lands in the catch below, so the listener is never called.
                        listener.onSuccess(response.getString("message"), gson.fromJson(object.toString(), MachineGoodsListInfo.class));
                    } else {
                        listener.onSuccess("0", null);
                    }
                } catch (Exception e) {
                    // Exceptions end here after logging, so the listener receives neither success
                    // nor failure.
                    Log.v("YIQU", e.toString());
                }
            }

            @Override
            public void onFailure(String err) {
                listener.onFailure(err);
            }
        });
    }

    public void MachineGoodsExchange(Context mContext,int goods_ID,String goods_PriceNow,String nickname,String terminalNum,String trackNum,int track_Cap,String track_Stock,int track_Thre,String goodsImg, int terminalDhType, final ApiRequestListener<String> listener) {

        // No value is URL-encoded, so a nickname or image path containing "&" or "=" would split
        // into extra parameters.
        String para = "goods_ID=" + goods_ID + "&goods_PriceNow=" + goods_PriceNow + "&nickname=" + nickname + "&terminalNum=" + terminalNum + "&trackNum=" + trackNum + "&track_Cap=" + track_Cap + "&track_Stock=" + track_Stock + "&track_Thre=" + track_Thre + "&goodsImg=" + goodsImg + "&terminalDhType=" + terminalDhType;

        HttpPost(mContext, machineGoodsExchange, 16, para, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                try {
                    // The "data" field is handed on as a string; optString yields an empty string
                    // when it is absent.
                    listener.onSuccess(response.optString("message"), response.optString("data"));
                } catch (Exception e) {
                    Log.v("YIQU", e.toString());
                }
            }

            @Override
            public void onFailure(String err) {
                listener.onFailure(err);
            }
        });
    }

    public void getGoodsFinishOrderList(Context mContext, int pageNum, int pageSize, final ApiRequestListener<ExchangeCompleteOrderListInfo> listener) {

        // Paging values are sent as given; no range check is made here.
        String para = "pageNum=" + pageNum + "&pageSize=" + pageSize;

        HttpPost(mContext, goodsFinishOrderList, 16, para, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                try {
                    if (response.optJSONObject("data") != null && response.optJSONObject("data").has("list") && response.optJSONObject("data").optJSONArray("list") != null && response.optJSONObject("data").optJSONArray("list").length() > 0) {
                        // Only reached for a non-empty list; the whole "data" object is parsed
                        // into ExchangeCompleteOrderListInfo.
                        ExchangeCompleteOrderListInfo info = new Gson().fromJson(response.optJSONObject("data").toString(), ExchangeCompleteOrderListInfo.class);
                        listener.onSuccess(response.getString("message"), info);
                    } else {
                        listener.onSuccess("0", null);
                    }
                } catch (Exception e) {
                    Log.v("YIQU", e.toString());
                }
            }

            @Override
            public void onFailure(String err) {
                listener.onFailure(err);
            }
        });
    }

    public void scanGetTerminalState(Context mContext, String terminalNo, final ApiRequestListener<Map<String, Object>> listener) {

        String para = "terminalNo=" + terminalNo;

        HttpPost(mContext, scanGetTerminalState, 16, para, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                try {
                    // Status is read only when "data" is an object; otherwise the server's message
                    // goes to onFailure.
                    if (response.has("data") && response.optJSONObject("data") != null) {
                        Map<String, Object> map = new HashMap<>();
                        JSONObject object = response.optJSONObject("data");
                        // The four fields are copied as strings; optString stores an empty string
                        // for any key the reply lacks, so the map always has all four keys.
                        map.put("terminalNo", object.optString("terminalNo"));
                        map.put("terminalState", object.optString("terminalState"));
                        map.put("terminalStateInfo", object.optString("terminalStateInfo"));
                        map.put("terminalType", object.optString("terminalType"));
                        listener.onSuccess(response.getString("message"), map);
                    } else {
                        listener.onFailure(response.getString("message"));
                    }
                } catch (Exception e) {
                    Log.v("YIQU", e.toString());
                }
            }

            @Override
            public void onFailure(String err) {
                listener.onFailure(err);
            }
        });
    }

    public void getCanExchangeGoodsList(Context mContext, int pageNum,  int pageSize, String terminalNo, final ApiRequestListener<CanExchangeGoodsListInfo> listener) {

        // The terminal number is sent raw next to the paging values, for example
        // "pageNum=1&pageSize=20&terminalNo=T1".
        String para = "pageNum=" + pageNum + "&pageSize=" + pageSize + "&terminalNo=" + terminalNo;

        HttpPost(mContext, getCanExchangeGoodsList, 16, para, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                try {
                    if (response.optJSONObject("data") != null && response.optJSONObject("data").has("list") && response.optJSONObject("data").optJSONArray("list") != null && response.optJSONObject("data").optJSONArray("list").length() > 0) {
                        // Parsed only when data.list is non-empty, otherwise "0" with null is
                        // reported.
                        CanExchangeGoodsListInfo info = new Gson().fromJson(response.optJSONObject("data").toString(), CanExchangeGoodsListInfo.class);
                        listener.onSuccess(response.getString("message"), info);
                    } else {
                        listener.onSuccess("0", null);
                    }
                } catch (Exception e) {
                    Log.v("YIQU", e.toString());
                }
            }

            @Override
            public void onFailure(String err) {
                listener.onFailure(err);
            }
        });
    }

    public void submitAndOutGoods(Context mContext, String commodityId, String commodityImage, String commodityName, double commodityPoint, int commodityNum, double commodityPrice, String goodsId,int terminalDhType, String trackId, String terminalNo, final ApiRequestListener<String> listener) {

        // Doubles are concatenated with Java's default formatting, so commodityPoint 5 is sent as
        // "commodityPoint=5.0".
        String para = "commodityId=" + commodityId + "&commodityImage=" + commodityImage + "&commodityName=" + commodityName + "&commodityPoint=" + commodityPoint + "&commodityNum=" + commodityNum + "&commodityPrice=" + commodityPrice + "&goodsId=" + goodsId + "&terminalDhType=" + terminalDhType + "&trackId=" + trackId + "&terminalNo=" + terminalNo;

        HttpPost(mContext, submitAndOutGoods, 16, para, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                try {
                    // The reply's "data" is ignored; once HttpPost calls onSuccess, a fixed
                    // success text is always passed on with the server's message.
                    listener.onSuccess(response.getString("message"), "出货成功！");
                } catch (Exception e) {
                    Log.v("YIQU", e.toString());
                }
            }

            @Override
            public void onFailure(String err) {
                listener.onFailure(err);
            }
        });
    }
}
