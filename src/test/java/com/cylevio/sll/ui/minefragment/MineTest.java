package com.cylevio.sll.ui.minefragment;

import static android.os.Looper.getMainLooper;
import static com.cylevio.sll.Backend.await;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import static org.robolectric.shadows.ShadowToast.shownToastCount;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylevio.sll.Backend;
import com.cylevio.sll.R;
import com.cylevio.sll.bean.UserDetailsByHouseCodeInfo;
import com.cylevio.sll.ui.HomeActivity;
import com.cylevio.sll.ui.login.LoginActivity;
import com.cylevio.sll.ui.minefragment.activity.*;
import com.cylevio.sll.ui.minefragment.activity.binduser.ResidentBindingActivity;
import com.google.gson.Gson;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Mine and the screens behind it: ChangePsw, EPCoin, Setting, UCoinDeleteActivity. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Before public void up() { Backend.start(); Backend.login("1"); }
    @After public void down() { Backend.stop(); }

    static TextView v(Activity a, int id) { return a.findViewById(id); }
    static String t(Activity a, int id) { return v(a, id).getText().toString(); }
    static void click(Activity a, int id) { a.findViewById(id).performClick(); shadowOf(getMainLooper()).idle(); }
    static Intent opened(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }
    static boolean state() { return getApplication().getSharedPreferences("UserState", 0).getBoolean("state", true); }
    static String user(String k) { return Backend.server.data.getAsJsonArray("users").get(0).getAsJsonObject().get(k).getAsString(); }
    static <T extends Activity> T start(Class<T> c, Intent i) { return buildActivity(c, i).setup().get(); }

    @Test public void mine() {
        FragmentActivity a = start(FragmentActivity.class, null);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Mine()).commitNow();
        await(() -> t(a, R.id.tv_jifen).equals("120"));
        assertEquals("绿色居民 LV3 50", t(a, R.id.nickname) + " " + t(a, R.id.user_lv) + " " + t(a, R.id.tv_huanbaobi));
        int[] ids = {R.id.btn_jifen, R.id.head_icon, R.id.fudai, R.id.huanbaobi, R.id.setting, R.id.bindUser, R.id.dingdan, R.id.qudai};
        Class<?>[] to = {VipDetail.class, UserInfo.class, LuckyBag.class, EPCoin.class, Setting.class, ResidentBindingActivity.class};
        for (int i = 0; i < 8; i++) {
            click(a, ids[i]);
            if (i < 6) opened(a, to[i]);
            else assertEquals(i - 5, shownToastCount());
        }
        assertEquals("功能正在维护中", getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test public void changePsw() {
        HomeActivity.instance = buildActivity(HomeActivity.class).get();
        ChangePsw a = start(ChangePsw.class, new Intent().putExtra("phone", "13800000001"));
        assertEquals("13800000001", t(a, R.id.textViewPhone));
        v(a, R.id.editTextOldPwd).setText("1");
        v(a, R.id.editTextNewPwd).setText("654321");
        v(a, R.id.editTextNewPwdConfirm).setText("65432");
        click(a, R.id.btn_finish);
        assertEquals("密码不一致，请重新输入", getTextOfLatestToast());
        v(a, R.id.editTextNewPwdConfirm).setText("654321");
        click(a, R.id.btn_finish);
        await(() -> "原密码错误".equals(getTextOfLatestToast()));
        v(a, R.id.editTextOldPwd).setText("123456");
        click(a, R.id.btn_finish);
        await(a::isFinishing);
        assertEquals("654321", user("password"));
        assertFalse(state());
        opened(a, LoginActivity.class);
    }

    @Test public void epCoin() {
        EPCoin a = start(EPCoin.class, null);
        await(() -> t(a, R.id.tv_coins).equals("50"));
        assertTrue(((ImageView) a.findViewById(R.id.imageViewQRCode)).getDrawable() instanceof BitmapDrawable);
        assertEquals("1幢1单元101", t(a, R.id.textViewSerialNumber));
        click(a, R.id.btn_record_gift);
        opened(a, RecordGiftActivity.class);
        click(a, R.id.btn_record_coin);
        opened(a, RecordCoinActivity.class);
        Backend.login("2");
        EPCoin b = start(EPCoin.class, null);
        await(() -> t(b, R.id.tvShowMessage).equals("请先绑定住户，才能显示二维码哦！"));
        assertEquals("0", t(b, R.id.tv_coins));
        assertEquals(View.GONE, b.findViewById(R.id.textViewSerialNumber).getVisibility());
    }

    @Test public void epCoinClosesLoadingOnError() {
        System.setProperty("sll.server", Backend.server.url() + "/none");
        start(EPCoin.class, null);
        await(() -> "连接超时".equals(getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test public void setting() {
        HomeActivity.instance = buildActivity(HomeActivity.class).get();
        getApplication().getSharedPreferences("UserState", 0).edit().putString("account", "13800000001").commit();
        Setting a = start(Setting.class, null);
        assertEquals("1.0.0", t(a, R.id.tv_app_version));
        click(a, R.id.ll_personal_info_setting);
        opened(a, UserInfo.class);
        click(a, R.id.ll_modify_pwd);
        assertEquals("13800000001", opened(a, ChangePsw.class).getStringExtra("phone"));
        click(a, R.id.ll_about);
        click(a, R.id.ll_feedBack);
        assertEquals(2, shownToastCount());
        assertEquals("功能正在维护中", getTextOfLatestToast());
        click(a, R.id.btn_logout);
        opened(a, LoginActivity.class);
        assertFalse(state());
        assertTrue(a.isFinishing());
    }

    @Test public void uCoinDelete() {
        UserDetailsByHouseCodeInfo info = new Gson().fromJson("{userName:'张三',mainAmount:50,amountAll:80,mainPoints:120,pointsAll:120,"
                + "list:[{customerName:'李四',amount:30,points:9},{customerName:'王五',amount:0}]}", UserDetailsByHouseCodeInfo.class);
        Activity a = start(UCoinDeleteActivity.class, new Intent().putExtra("UCoinDeleteActivity", info).putExtra("deleteCoin", true));
        LinearLayout m = a.findViewById(R.id.llMambers);
        assertEquals(2, m.getChildCount());
        assertEquals("成员1：李四", ((TextView) m.getChildAt(0).findViewById(R.id.tvMemberName)).getText().toString());
        assertEquals("环保币数：30", ((TextView) m.getChildAt(0).findViewById(R.id.tvHasNum)).getText().toString());
        click(a, R.id.llAffirm);
        assertEquals("请输入要扣除的环保币数！", getTextOfLatestToast());
        v(a, R.id.etDeleteNum).setText("80.5");
        click(a, R.id.llAffirm);
        assertEquals("该用户环保币数不足！", getTextOfLatestToast());
        v(a, R.id.etDeleteNum).setText("60");
        click(a, R.id.llAffirm);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.buttonConfirm).performClick();
        assertFalse(d.findViewById(R.id.llDialog).isEnabled());
        await(() -> "余额不足".equals(getTextOfLatestToast()));
        assertTrue(d.findViewById(R.id.llDialog).isEnabled());
        assertEquals("50", user("amount"));
        v(a, R.id.etDeleteNum).setText("20");
        click(a, R.id.llAffirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonConfirm).performClick();
        await(a::isFinishing);
        assertEquals("扣除成功", getTextOfLatestToast());
        assertEquals("30", user("amount"));
        Activity p = start(UCoinDeleteActivity.class, new Intent().putExtra("UCoinDeleteActivity", info).putExtra("deletePoint", true));
        v(p, R.id.etDeleteNum).setText("20");
        click(p, R.id.llAffirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonConfirm).performClick();
        await(p::isFinishing);
        assertEquals("100", user("points"));
    }
}
