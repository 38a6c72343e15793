package com.cylevio.sll.ui.login;

import static com.cylevio.sll.Backend.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.*;

import android.content.SharedPreferences;
import android.widget.TextView;
import com.cylevio.sll.R;
import com.cylevio.sll.bean.UserMsgInfo;
import com.cylevio.sll.ui.HomeActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Issue 8 job 1: logging in from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    LoginActivity a;

    @Before
    public void setUp() {
        start();
        a = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After public void tearDown() { stop(); }

    void logIn(String u, String p, int toasts) {
        ((TextView) a.findViewById(R.id.et_account)).setText(u);
        ((TextView) a.findViewById(R.id.et_password)).setText(p);
        a.findViewById(R.id.btn_login).performClick();
        await(() -> shownToastCount() == toasts);
    }

    void home() {
        assertTrue(a.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginReachesHomeAndIsRemembered() {
        logIn("13800000001", "123456", 0);
        await(a::isFinishing);
        home();
        SharedPreferences p = a.getSharedPreferences("UserState", 0);
        assertEquals("1", p.getString("id", ""));
        assertTrue(p.getBoolean("state", false));
        UserMsgInfo.get().setAccount(null);
        a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        home();
        assertEquals("13800000001", UserMsgInfo.get().getAccount());
    }

    @Test
    public void refusedLogins() {
        logIn("13800000001", "654321", 1);
        assertEquals("账号或密码错误", getTextOfLatestToast());
        logIn("13800000001", "", 2);
        logIn(" ", "123456", 3);
        assertEquals("请输入账号和密码", getTextOfLatestToast());
        server.stop();
        logIn("13800000001", "123456", 4);
        assertEquals("连接超时", getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(a.getSharedPreferences("UserState", 0).contains("state"));
    }
}
