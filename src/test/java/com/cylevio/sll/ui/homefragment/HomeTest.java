/*
 * Robolectric tests for the Home fragment inside HomeActivity, run against the Backend test
 * server. setUp starts that server and logs in user 1 before building the activity, and tearDown
 * stops it and resets RxJava's global hooks. The helpers click a view, call Backend.await and then
 * read the next started activity from the shadow s, so each check follows the click that caused
 * it. Two tests host Home in a bare FragmentActivity, one to detach and reattach it and one to
 * face an unreachable server. The location test swaps in the shadow G for Geocoder.
 */
package com.cylevio.sll.ui.homefragment;

import static android.Manifest.permission.*;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static android.view.View.*;
import static com.cylevio.sll.Backend.*;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.*;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.TextView;
import com.cylevio.sll.R;
import com.cylevio.sll.global.WebActivity;
import com.cylevio.sll.ui.HomeActivity;
import com.cylevio.sll.ui.MipcaActivityCapture;
import com.cylevio.sll.ui.homefragment.activity.*;
import com.youth.banner.Banner;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

/** Home fragment: banner, header, shortcuts, scan, location. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    HomeActivity a;
    ShadowActivity s;

    @Before
    public void setUp() {
        start();
        login("1");
        a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        s = shadowOf(a);
    }

    /**
     * RxJavaPlugins.reset clears any error handler a test installed, so that handler does not
     * carry over into the next test.
     */
    @After public void tearDown() { stop(); RxJavaPlugins.reset(); }

    String t(int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /**
     * await is given a condition that is already true, and the caller's next check comes after it.
     */
    void click(int id) {
        a.findViewById(id).performClick();
        await(() -> true);
    }

    /**
     * getNextStartedActivity pops the oldest recorded start, so each call consumes one intent. A
     * click that starts nothing makes getComponent throw a NullPointerException.
     */
    void opens(int id, Class<?> c) {
        click(id);
        assertEquals(c.getName(), s.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerAndHeader() {
        Banner b = a.findViewById(R.id.banner);
        // The test waits for both banner children and the point value before reading the other
        // header fields.
        await(() -> b.getChildCount() == 2 && t(R.id.point).equals("50"));
        assertEquals("8/10", t(R.id.times));
        assertEquals("300", t(R.id.totalPoints));
        // The second child starts hidden, and the loop expects each child to be visible when its
        // turn comes. Idling the main looper for three seconds after each click lets the banner
        // move on.
        assertEquals(GONE, b.getChildAt(1).getVisibility());
        for (int i = 0; i < 2; i++) {
            assertEquals(VISIBLE, b.getChildAt(i).getVisibility());
            b.getChildAt(i).performClick();
            Intent n = s.getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), n.getComponent().getClassName());
            // Child i opens ad i + 1, so child 0 maps to ad1 and child 1 to ad2, both with the
            // same title.
            assertEquals("http://app.example/ad" + (i + 1), n.getStringExtra("http_url"));
            assertEquals("示例回收", n.getStringExtra("title"));
            ShadowLooper.idleMainLooper(3, SECONDS);
        }
    }

    @Test
    public void recreatedViewGetsItsMapAndNoLateBanner() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava would send to its default handler are collected instead, so the test can
        // require that none were raised after the view went away.
        RxJavaPlugins.setErrorHandler(errors::add);
        FragmentActivity b;
        Home f = new Home();
        // The add and the detach both run while this thread holds server.data's monitor. Any
        // server code that synchronizes on that object therefore waits until the view is already
        // gone. The sleep and the await then let those late replies arrive.
        synchronized (server.data) {
            b = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            b.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            b.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        }
        Thread.sleep(300);
        await(() -> true);
        assertEquals("[]", errors.toString());
        // Reattaching builds a fresh view, which must load its own banner and get a working map
        // shortcut.
        b.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        Banner n = b.findViewById(R.id.banner);
        await(() -> n.getChildCount() == 2);
        b.findViewById(R.id.map).performClick();
        assertEquals(MapActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerFailureIsShown() {
        // With the server unreachable, Home must show the timeout toast even when hosted in a
        // plain FragmentActivity.
        unreachable();
        FragmentActivity f = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        f.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Home()).commitNow();
        await(() -> "连接超时".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mapShortcutsDrawerScan() {
        opens(R.id.map, MapActivity.class);
        opens(R.id.flkt, Flkt.class);
        opens(R.id.yyhs, Fltf.class);
        opens(R.id.hszn, Rmzn.class);
        opens(R.id.znhs, Zyhs.class);
        click(R.id.header);
        // The looper is idled for a second and the decor view is drawn once before the drawer's
        // open state is checked.
        ShadowLooper.idleMainLooper(1, SECONDS);
        a.getWindow().getDecorView().draw(new android.graphics.Canvas());
        await(() -> true);
        assertTrue(((DrawerLayout) a.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        // The scan button is tried in three permission states, in this order. Without the
        // permission, it requests CAMERA alone. With a rationale due, it shows a dialog whose
        // confirm starts an intent with this package's URI. Once CAMERA is granted, it starts the
        // scanner for a result, with whichjump under the key whichjump.
        click(R.id.sys);
        assertArrayEquals(new String[]{CAMERA}, s.getLastRequestedPermission().requestedPermissions);
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        click(R.id.sys);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPermissionConfirm).performClick();
        Intent n = s.getNextStartedActivity();
        assertEquals("package:com.cylevio.sll", n.getDataString());
        shadowOf(a.getApplication()).grantPermissions(CAMERA);
        click(R.id.sys);
        n = s.getNextStartedActivityForResult().intent;
        assertEquals(MipcaActivityCapture.class.getName(), n.getComponent().getClassName());
        assertEquals("whichjump", n.getStringExtra("whichjump"));
    }

    @Test
    @Config(shadows = G.class)
    public void location() {
        shadowOf(a.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION);
        Location l = new Location(NETWORK_PROVIDER);
        l.setLatitude(30.27);
        l.setLongitude(120.13);
        shadowOf((LocationManager) a.getSystemService("location")).setLastKnownLocation(NETWORK_PROVIDER, l);
        ((Home) a.getSupportFragmentManager().findFragmentById(R.id.content)).getLocation();
        await(() -> !ShadowLog.getLogsForTag("-- 百度地图获取到的位置描述").isEmpty());
        assertEquals("== 文三路", ShadowLog.getLogsForTag("-- 百度地图获取到的街道").get(0).msg);
        assertEquals("== 杭州市文三路1号", ShadowLog.getLogsForTag("-- 百度地图获取到的位置描述").get(0).msg);
    }

    @Implements(Geocoder.class)
    public static class G {
        @Implementation
        protected List<Address> getFromLocation(double x, double y, int n) {
            Address d = new Address(Locale.CHINA);
            d.setThoroughfare("文三路");
            d.setAddressLine(0, "杭州市");
            d.setAddressLine(1, "文三路1号");
            return Arrays.asList(d);
        }
    }
}
