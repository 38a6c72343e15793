/*
 * Each API test makes a call with an L recorder and runs the main looper until a callback arrives.
 * It then checks that the callback came on the test thread and compares the message and data. It
 * also reads the stub's in-memory data to see the change. A fresh stub starts before every test
 * and stops after it; two tests point sll.server elsewhere themselves.
 */
package com.cylevio.sll.api;

import static com.cylevio.sll.utils.Utils.serverUrl;
import static org.junit.Assert.*;

import android.content.Context;

import com.cylevio.sll.Backend;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** BookingApi and ExchangeApi against the stub server; the sll.server URL rule; HttpPost's success/failure split. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    /**
     * Records the success message and data, the failure text, and the thread of whichever callback
     * ran. onSuccess with a JSONObject is stored with an empty message.
     */
    static class L implements ApiConfig.ApiRequestListener, ApiConfig.HttpCallBack {
        String m, f;
        Object d;
        Thread t;
        public void onSuccess(String a, Object b) { m = a; d = b; t = Thread.currentThread(); }
        public void onSuccess(JSONObject r) { onSuccess("", r); }
        public void onFailure(String a) { f = a; t = Thread.currentThread(); }
    }

    Context c = RuntimeEnvironment.getApplication();

    @Before public void up() { Backend.start(); }
    @After public void down() { Backend.stop(); }

    L go(Consumer<L> call) {
        L l = new L();
        call.accept(l);
        Backend.await(() -> l.t != null);
        // Callbacks must arrive on the calling thread, which is the main thread Robolectric runs
        // the test on.
        assertSame(Thread.currentThread(), l.t);
        return l;
    }

    Object ok(String m, Consumer<L> call) {
        L l = go(call);
        // On a mismatch, the failure text, if any, becomes the assertion message.
        assertEquals(l.f, m, l.m);
        return l.d;
    }

    /**
     * Returns the live stored object, so later server-side changes show through it.
     */
    JsonObject db(String k, int i) { return Backend.server.data.getAsJsonArray(k).get(i).getAsJsonObject(); }

    @Test
    public void bookingLife() {
        BookingApi a = new BookingApi();
        // The new booking gets id 100 and sits at index 1, after the one seeded booking.
        assertEquals("100", ok("预约成功", l -> a.SimpleBooking(c, "李四", "2030-01-01", "09:00-11:00", "西湖小区", "13800000001", "纸箱", "", "1", l)));
        JsonObject b = db("bookings", 1);
        assertEquals("李四", b.get("publisher").getAsString());
        assertEquals("1", b.get("publishStatus").getAsString());
        assertEquals(2, ((List) ok("查询成功", l -> a.GetGarbageList(c, l))).size());
        assertNotNull(ok("查询成功", l -> a.GetGarbageStatus(c, "100", l)));
        assertEquals("取消成功", ok("取消成功", l -> a.CancelBookings(c, "100", "1", l)));
        // b is the stored object, so the cancel's status change to 3 shows in it.
        assertEquals("3", b.get("publishStatus").getAsString());
        assertNotNull(ok("查询成功", l -> a.SearchBookingList(c, 1, 10, "3", l)));
        // An empty result answers with message "0" and null data; here no booking is left in
        // status 1.
        assertNull(ok("0", l -> a.SearchBookingList(c, 1, 10, "1", l)));
        // With page size 1 the two bookings fill pages 1 and 2, so page 3 is empty.
        assertNotNull(ok("查询成功", l -> a.SearchBookingList(c, 2, 1, "", l)));
        assertNull(ok("0", l -> a.SearchBookingList(c, 3, 1, "", l)));
        assertEquals("删除成功", ok("删除成功", l -> a.DeleteBookingRecord(c, "100", l)));
        assertEquals(1, Backend.server.data.getAsJsonArray("bookings").size());
    }

    @Test
    public void exchangeLife() {
        ExchangeApi a = new ExchangeApi();
        assertNotNull(ok("查询成功", l -> a.getMachineGoodsList(c, l)));
        // Exchanging lowers the first machine good's track stock to 4.
        assertEquals("EX100", ok("兑换成功", l -> a.MachineGoodsExchange(c, 1, "10", "绿色居民", "T0001", "A1", 10, "5", 2, "", 1, l)));
        assertEquals(4, db("machineGoods", 0).get("trackStock").getAsInt());
        assertNotNull(ok("查询成功", l -> a.getGoodsFinishOrderList(c, 1, 10, l)));
        Map m = (Map) ok("查询成功", l -> a.scanGetTerminalState(c, "T0001", l));
        for (String k : new String[]{"terminalNo", "terminalState", "terminalStateInfo", "terminalType"}) {
            assertEquals(db("terminals", 0).get(k).getAsString(), m.get(k));
        }
        assertNotNull(ok("查询成功", l -> a.getCanExchangeGoodsList(c, 1, 10, "T0001", l)));
        // Dispensing leaves the second good's stock at 1 and adds a second exchange order.
        assertEquals("出货成功！", ok("出货成功", l -> a.submitAndOutGoods(c, "2", "", "洗衣液", 30, 2, 30, "2", 1, "A2", "T0001", l)));
        assertEquals(1, db("machineGoods", 1).get("trackStock").getAsInt());
        assertEquals(2, Backend.server.data.getAsJsonArray("exchangeOrders").size());
    }

    @Test
    public void exchangeListsWithNullDataAnswerEmpty() throws Exception {
        HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers every path with a success code and null data, without going through the stub.
        h.createContext("/", x -> {
            byte[] b = "{code:'10000',message:'查询成功',data:null}".getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        h.start();
        System.setProperty("sll.server", "http://127.0.0.1:" + h.getAddress().getPort());
        ExchangeApi a = new ExchangeApi();
        // Null data is treated as an empty list and gives the same "0" answer as an empty page.
        assertNull(ok("0", l -> a.getGoodsFinishOrderList(c, 1, 10, l)));
        assertNull(ok("0", l -> a.getCanExchangeGoodsList(c, 1, 10, "T0001", l)));
        h.stop(0);
    }

    @Test
    public void serverUrlRule() {
        System.setProperty("sll.server", "https://h.test:81/");
        // The property's trailing slash is dropped, and the match ends at the first / or ?. The
        // path and a query containing a slash are therefore kept, and a URL without a path gets
        // its query right after the new port.
        assertEquals("https://h.test:81/a/b?x=1&y=/", serverUrl("http://api.example:9095/a/b?x=1&y=/"));
        assertEquals("https://h.test:81?k=v", serverUrl("https://api.jisuapi.com?k=v"));
        System.clearProperty("sll.server");
        assertEquals("http://api.example:9095/a?x=1", serverUrl("http://api.example:9095/a?x=1"));
    }

    @Test
    public void httpPostSplit() throws Exception {
        // Even a reachable stub, answering on its download path, ends in onFailure with this text.
        assertEquals("连接超时", go(k -> ApiConfig.HttpPost(c, "http://api.example:9095/download/app.apk", 16, "", k)).f);
        ServerSocket s = new ServerSocket(0);
        // The property is set while the socket still holds the port, and the socket is then
        // closed, so the connection is refused; the failure text is the same.
        System.setProperty("sll.server", "http://127.0.0.1:" + s.getLocalPort());
        s.close();
        assertEquals("连接超时", go(k -> IntegralApi.get().getGiveYcoin(c, "1", "1", "1", "", k)).f);
    }
}
