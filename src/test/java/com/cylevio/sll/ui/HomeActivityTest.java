/*
 * Each test seeds or edits the stub's data, logs a user in and builds HomeActivity. It then drives
 * the drawer header, menu items, dialogs and key events, and checks texts, toasts, started intents
 * and server data. Started screens are popped from the shadow's queue, which open empties first.
 * All waiting runs the main looper, so network replies are handled.
 */
package com.cylevio.sll.ui;

import static android.view.KeyEvent.KEYCODE_BACK;
import static com.cylevio.sll.Backend.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Dialog;
import android.content.Intent;
import android.os.*;
import android.support.design.widget.NavigationView;
import android.view.*;
import android.widget.TextView;
import com.cylevio.sll.R;
import com.cylevio.sll.api.ApiConfig;
import com.cylevio.sll.bean.UserMsgInfo;
import com.cylevio.sll.global.CustomDialog;
import com.cylevio.sll.ui.minefragment.activity.*;
import com.cylevio.sll.ui.minefragment.activity.binduser.*;
import com.google.gson.JsonObject;
import java.io.File;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.*;
import okhttp3.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

/** Issue 8 jobs 2-7: HomeActivity's drawer, sign-in, resident binding, update check, back. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The activity, its shadow, the navigation drawer and the drawer's header, all from the last
     * open call.
     */
    HomeActivity a;
    ShadowActivity s;
    NavigationView nv;
    View h;

    @Before public void setUp() { start(); }
    @After public void tearDown() { stop(); }

    void open(String id) {
        login(id);
        a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        s = shadowOf(a);
        nv = a.findViewById(R.id.nav_view);
        h = nv.getHeaderView(0);
        // The nickname filling in shows that the user's details have loaded. The loop then
        // discards screens started during startup, so next sees only new ones.
        await(() -> !t(h, R.id.nickname).isEmpty());
        while (s.getNextStartedActivity() != null) ;
    }

    static String t(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    static JsonObject u(int i) { return server.data.getAsJsonArray("users").get(i).getAsJsonObject(); }

    static JsonObject ver() { return server.data.getAsJsonObject("version"); }

    Intent next(Class<?> c) {
        Intent[] n = {null};
        // The array lets the lambda keep the intent it pops, since getNextStartedActivity removes
        // it from the queue.
        await(() -> (n[0] = s.getNextStartedActivity()) != null);
        if (c != null) assertEquals(c.getName(), n[0].getComponent().getClassName());
        return n[0];
    }

    Intent click(int id, Class<?> c) {
        h.findViewById(id).performClick();
        return next(c);
    }

    Intent nav(int id, Class<?> c) {
        // Calls the menu handler directly; a null class means no screen is expected.
        a.onNavigationItemSelected(nv.getMenu().findItem(id));
        return c == null ? null : next(c);
    }

    static void sel(View v, Set<String> out) {
        // Collects the texts of selected leaf views, which in SignDate are the signed day cells.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sel(((ViewGroup) v).getChildAt(i), out);
        else if (v.isSelected()) out.add(((TextView) v).getText().toString());
    }

    void settle() throws Exception {
        // Reads ApiConfig's static OkHttpClient by reflection and waits until its dispatcher has
        // no running or queued calls. It then idles once more so their callbacks run, which lets a
        // test assert that nothing appeared.
        Field f = ApiConfig.class.getDeclaredField("client");
        f.setAccessible(true);
        Dispatcher d = ((OkHttpClient) f.get(null)).dispatcher();
        await(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerShowsUser() {
        open("1");
        assertEquals("绿色居民", t(h, R.id.nickname));
        assertEquals("LV3", t(h, R.id.user_lv));
        assertEquals("120", t(h, R.id.tv_jifen));
    }

    @Test
    public void signInThenRecord() {
        open("1");
        h.findViewById(R.id.tv_qiandao).performClick();
        // Signing in adds 5 points plus 10 for a third consecutive day, 120 + 15 = 135, and the
        // label switches to the record text.
        await(() -> t(h, R.id.tv_jifen).equals("135"));
        assertEquals("签到记录", t(h, R.id.tv_qiandao));
        assertEquals("签到成功", getTextOfLatestToast());
        assertEquals("135", u(0).get("points").getAsString());
        Intent n = click(R.id.tv_qiandao, SignRecordActivity.class);
        assertEquals("135", n.getStringExtra("jifen"));
        SignRecordActivity r = Robolectric.buildActivity(SignRecordActivity.class, n).setup().get();
        Set<String> want = new HashSet<>(), got = new HashSet<>();
        LocalDate now = LocalDate.now();
        // Today plus the seeded signs from 1, 2 and 6 days back are expected as selected cells,
        // counting only days in the current month, since the calendar shows only this month.
        for (int d : new int[]{0, 1, 2, 6}) if (now.minusDays(d).getMonth() == now.getMonth()) want.add("" + now.minusDays(d).getDayOfMonth());
        await(() -> {
            got.clear();
            sel(r.findViewById(R.id.signDate), got);
            return got.equals(want) && t(r.getWindow().getDecorView(), R.id.textViewTotal).equals("4天");
        });
        View v = r.getWindow().getDecorView();
        assertEquals("3天", t(v, R.id.textViewContinuation));
        assertEquals("1.每日签到可获得5积分", t(v, R.id.textViewRule1));
        assertEquals("2.连续签到3日可额外获得10积分", t(v, R.id.textViewRule2));
        assertEquals("我的积分: 135", t(v, R.id.textViewMyScore));
        // A fresh screen already shows the record text, so today's sign is read back from the
        // server.
        open("1");
        assertEquals("签到记录", t(h, R.id.tv_qiandao));
    }

    @Test
    public void signRefusedWhenServerHasToday() {
        // A sign for today already on the server makes the sign-in refused and leaves the points
        // at 120.
        u(0).getAsJsonArray("signs").add(LocalDate.now() + " 07:00:00");
        open("1");
        h.findViewById(R.id.tv_qiandao).performClick();
        await(() -> "今日已签到".equals(getTextOfLatestToast()));
        assertEquals("120", u(0).get("points").getAsString());
    }

    @Test
    public void offlineBindWaitsAndSignInCanBeRetried() {
        // The server is made unreachable before the activity starts, so loading the user fails
        // with a toast. open can't be used, because it waits for the nickname.
        unreachable();
        login("1");
        a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        nv = a.findViewById(R.id.nav_view);
        h = nv.getHeaderView(0);
        await(() -> "连接超时".equals(getTextOfLatestToast()));
        nav(R.id.nav_bind, null);
        assertEquals("请稍候", getTextOfLatestToast());
        h.findViewById(R.id.tv_qiandao).performClick();
        await(() -> "连接超时".equals(getTextOfLatestToast()));
        // A failed sign-in keeps the sign-in label, so tapping retries it, and the retry succeeds
        // once the property points back at the stub.
        assertEquals("点击签到", t(h, R.id.tv_qiandao));
        System.setProperty("sll.server", server.url());
        h.findViewById(R.id.tv_qiandao).performClick();
        await(() -> t(h, R.id.tv_jifen).equals("135"));
        assertEquals("签到记录", t(h, R.id.tv_qiandao));
    }

    @Test
    public void drawerRowsOpenScreens() {
        open("1");
        click(R.id.imageView, UserInfo.class);
        click(R.id.tv_jifen, VipDetail.class);
        nav(R.id.nav_hbb, EPCoin.class);
        assertEquals("1", nav(R.id.nav_fd, LuckyBag.class).getStringExtra("id"));
        nav(R.id.nav_set, Setting.class);
    }

    @Test
    public void residentBinding() {
        open("2");
        nav(R.id.nav_bind, null);
        // User 2 gets the dialog asking them to receive a bag first, and no screen starts.
        await(() -> getLatestDialog() instanceof CustomDialog);
        assertTrue(t(getLatestDialog().getWindow().getDecorView(), R.id.tvDialogMessage).startsWith("请您先在本小区设备上扫码领取环保袋"));
        assertNull(s.getNextStartedActivity());
        open("1");
        UserMsgInfo.get().setAccount("13800000001");
        // Values 0 to 4 of isBindState on user 1's appeal select the screen in cs, the extras in
        // ex and the type extra in ty. In ty, -1 means there is no type extra.
        Class<?>[] cs = {ResidentBindingActivity.class, BindingListActivity.class, BindingListActivity.class, UndeterminedActivity.class, UndeterminedActivity.class};
        String hd = "header=http://img.example/head1.png, type=", ad = "address=西湖小区1幢1单元101, ";
        String[] ex = {"{}", "{" + hd + "1}", "{" + hd + "2}", "{" + ad + "appealId=A001, name=张三, phone=13800000001, type=0}",
                "{" + ad + "name=张三, phone=13800000001, residentQuartersId=Q001, type=3}"};
        int[] ty = {-1, 1, 2, 0, 3};
        for (int i = 0; i < 5; i++) {
            u(0).getAsJsonObject("appeal").addProperty("isBindState", i);
            Intent n = nav(R.id.nav_bind, cs[i]);
            // The TreeMap sorts the extras by key, so their string form can be compared.
            Map<String, Object> m = new TreeMap<>();
            Bundle b = n.getExtras();
            if (b != null) for (String k : b.keySet()) m.put(k, b.get(k));
            assertEquals(ex[i], m.toString());
            assertEquals(ty[i], n.getIntExtra("type", -1));
        }
    }

    @Test
    public void newerVersionOffersUpdate() {
        open("1");
        // The seeded version is newer and not forced, so the optional dialog appears with only
        // btnConfirm.
        await(() -> getLatestDialog() != null);
        Dialog d = getLatestDialog();
        assertEquals("修复已知问题，优化使用体验", t(d.getWindow().getDecorView(), R.id.tvUpdateDescription));
        assertEquals(View.GONE, d.findViewById(R.id.btnUpdateNow).getVisibility());
        d.findViewById(R.id.btnConfirm).performClick();
        chooser();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        ver().addProperty("updateMode", "0");
        open("1");
        // The earlier dialog stays the latest until the new one shows.
        await(() -> getLatestDialog() != d);
        Dialog f = getLatestDialog();
        assertEquals(View.GONE, f.findViewById(R.id.btnConfirm).getVisibility());
        f.findViewById(R.id.btnUpdateNow).performClick();
        chooser();
        // In forced mode, the update-now click also finishes the home screen.
        assertTrue(a.isFinishing());
    }

    void chooser() {
        Intent n = next(null);
        assertEquals(Intent.ACTION_CHOOSER, n.getAction());
        assertEquals(server.url() + "/download/app.apk", ((Intent) n.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void noUpdateDialogForSameVersionOrSilentMode() throws Exception {
        // Neither a latestVersion of 1.0.0 nor 1.0.1 with updateMode 2 brings up a dialog. Absence
        // can't be awaited, so settle waits for all calls to end.
        ver().addProperty("latestVersion", "1.0.0");
        open("1");
        settle();
        ver().addProperty("latestVersion", "1.0.1");
        ver().addProperty("updateMode", "2");
        open("1");
        settle();
        assertNull(getLatestDialog());
    }

    @Test
    public void downloadWritesApkThenInstalls() {
        open("1");
        // The file is saved in external storage under the URL's last path segment and holds the
        // stub's 4096 bytes. An install intent with the APK MIME type follows.
        a.downLoadApk(server.url() + "/download/app.apk");
        Intent n = next(null);
        assertEquals("application/vnd.android.package-archive", n.getType());
        File f = new File(n.getData().getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "app.apk"), f);
        assertEquals(4096, f.length());
    }

    @Test
    public void backTwiceExits() {
        open("1");
        KeyEvent e = new KeyEvent(KeyEvent.ACTION_DOWN, KEYCODE_BACK);
        // The first back press is consumed with a toast and the screen stays; the second press
        // finishes it.
        assertTrue(a.onKeyDown(KEYCODE_BACK, e));
        assertEquals("再按一次，退出应用", getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KEYCODE_BACK, e);
        assertTrue(a.isFinishing());
    }
}
