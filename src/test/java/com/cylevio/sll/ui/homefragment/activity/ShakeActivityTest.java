package com.cylevio.sll.ui.homefragment.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.cylevio.sll.Backend;
import com.cylevio.sll.R;
import com.cylevio.sll.ui.HomeActivity;

import java.time.LocalDate;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

/** One strong shake uses one of the day's chances; shake and sign-in keep separate days. */
@RunWith(RobolectricTestRunner.class)
public class ShakeActivityTest {
    @Before public void up() { Backend.start(); Backend.login("1"); }
    @After public void down() { Backend.stop(); }

    String chances(ShakeActivity a) { return a.textViewChanges.getText().toString(); }
    void feed(ShadowSensorManager s, float v, long ms) throws Exception {
        s.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(1)).setValues(new float[]{v, v, v}).build());
        Thread.sleep(ms);
    }

    @Test public void shake() throws Exception {
        ActivityController<ShakeActivity> c = Robolectric.buildActivity(ShakeActivity.class).setup();
        ShakeActivity a = c.get();
        assertEquals("你还有20次机会", chances(a));
        ShadowSensorManager s = shadowOf((SensorManager) a.getSystemService(Context.SENSOR_SERVICE));
        feed(s, 0, 80);
        feed(s, 20, 1510);
        feed(s, 20, 80);
        feed(s, 20, 0);
        Backend.await(() -> chances(a).equals("你还有19次机会"));
        assertEquals(19, Backend.server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("shakeLeft").getAsInt());
        List<View> w = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        assertEquals("恭喜获得2积分", ((TextView) w.get(w.size() - 1).findViewById(R.id.message)).getText().toString());
        assertEquals(View.INVISIBLE, a.imageViewShake.getVisibility());
        c.pause().stop().destroy();
        assertEquals("你还有19次机会", chances(Robolectric.buildActivity(ShakeActivity.class).setup().get()));
        HomeActivity h = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("点击签到", ((TextView) h.findViewById(R.id.tv_qiandao)).getText().toString());
        a.getSharedPreferences("LastLoginTime", 0).edit().clear().putString("LoginTime", LocalDate.now().toString()).commit();
        assertEquals("你还有20次机会", chances(Robolectric.buildActivity(ShakeActivity.class).setup().get()));
    }
}
