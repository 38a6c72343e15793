/*
 * Robolectric tests for OrderDetailActivity against the Backend server. In one mode the screen
 * gets an order id and loads the order; in the other it gets the whole order object. in builds the
 * intent, with or without showType, and wo reads the stored orders, so a rating made on screen can
 * be checked on the server side. showType 2 allows rating, 3 shows the order read-only, and with
 * no showType the feedback parts are hidden.
 */
package com.cylevio.sll.ui.homefragment.activity;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.content.Intent;
import android.view.View;

import com.cylevio.sll.Backend;
import com.cylevio.sll.bean.WorkOrderInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Order detail by id (rating stored) and by object (read-only and plain). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    @Before public void up() { Backend.start(); }
    @After public void down() { Backend.stop(); }

    /**
     * showType is set only when t > 0, so in(0) gives an intent without that extra.
     */
    Intent in(int t) { Intent i = new Intent(getApplication(), OrderDetailActivity.class); return t > 0 ? i.putExtra("showType", t) : i; }
    /**
     * Reads work order i straight from the server data, so the checks see what the server actually
     * stored.
     */
    JsonObject wo(int i) { return Backend.server.data.getAsJsonArray("workOrders").get(i).getAsJsonObject(); }

    @Test public void rateById() {
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, in(2).putExtra("id", "1001")).setup().get();
        Backend.await(() -> a.tvWorkOlderNum.getText().toString().equals("WO0001"));
        assertEquals("满意", a.tvSatisficing.getText().toString());
        assertEquals("已更换投放口", a.tvFeedBack.getText().toString());
        assertEquals(View.VISIBLE, a.btnOrderCommit.getVisibility());
        // Clicking cscv child 2 changes the rating text. After the commit, the stored userGrade is
        // 3, one more than the index.
        a.cscv.getChildAt(2).performClick();
        assertEquals("一般", a.tvSatisficing.getText().toString());
        // The space and the ampersand in the feedback check that the text reaches the server
        // unchanged.
        a.etUserFeedBack.setText("很好 & 快");
        a.btnOrderCommit.performClick();
        Backend.await(a::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, wo(0).get("userGrade").getAsInt());
        assertEquals("很好 & 快", wo(0).get("userFeedback").getAsString());
    }

    @Test public void commitBeforeDetailsArrive() {
        Backend.unreachable();
        // The server is unreachable, so the details never arrive; a commit at that point must
        // leave the screen open.
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, in(2).putExtra("id", "1001")).setup().get();
        a.btnOrderCommit.performClick();
        assertFalse(a.isFinishing());
    }

    @Test public void byObject() {
        // Order 1 is turned into a bean and passed whole. Under showType 3, clicking a cscv child
        // and typing must leave the rating, the selected child 3 and the feedback as they were
        // loaded.
        WorkOrderInfo.ListBean b = new Gson().fromJson(wo(1), WorkOrderInfo.ListBean.class);
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, in(3).putExtra("workOrder", b)).setup().get();
        assertEquals("WO0002", a.tvWorkOlderNum.getText().toString());
        assertEquals("良好", a.tvSatisficing.getText().toString());
        assertEquals(View.GONE, a.btnOrderCommit.getVisibility());
        a.cscv.getChildAt(0).performClick();
        a.etUserFeedBack.append("x");
        assertEquals("良好", a.tvSatisficing.getText().toString());
        assertTrue(a.cscv.getChildAt(3).isSelected());
        assertEquals("处理及时", a.etUserFeedBack.getText().toString());
        // Without showType, both feedback sections and the commit button are hidden.
        a = Robolectric.buildActivity(OrderDetailActivity.class, in(0).putExtra("workOrder", b)).setup().get();
        assertEquals(View.GONE, a.llUserFeedBack.getVisibility());
        assertEquals(View.GONE, a.llfeedback.getVisibility());
        assertEquals(View.GONE, a.btnOrderCommit.getVisibility());
    }
}
