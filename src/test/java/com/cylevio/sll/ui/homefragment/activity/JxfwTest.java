/*
 * Robolectric tests for Jxfw, logged in as user 1 against the Backend server. open waits until the
 * entry list has arrived, and click idles the main looper around a button press and returns the
 * intent it started, or null. The tests check where each entry leads, the maintenance toast when
 * the list is missing or empty, and the daily question, which stops once the user has answered.
 */
package com.cylevio.sll.ui.homefragment.activity;

import static com.cylevio.sll.Backend.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Intent;
import android.os.Looper;

import com.cylevio.sll.R;
import com.cylevio.sll.bean.QuestionInfo;
import com.cylevio.sll.ui.communityfragment.exchange.fuli.AnswerQuestionsActivity;
import com.cylevio.sll.ui.communityfragment.exchange.fuli.GainIntegralActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jxfw: the web entries from the server's list or the maintenance toast, the screens, the daily question. */
@RunWith(RobolectricTestRunner.class)
public class JxfwTest {
    /**
     * These five buttons take their targets from the server's list. Their order matches urls in
     * entriesOpenTheirScreens.
     */
    static final int[] WEB = {R.id.btn_02, R.id.btn_03, R.id.btn_04, R.id.btn_11, R.id.btn_12};

    @Before public void up() { start(); login("1"); }
    @After public void down() { stop(); }

    /**
     * The private field peoplemanageList is read by reflection, so clicks come only after the list
     * has been set.
     */
    static Jxfw open() {
        Jxfw a = buildActivity(Jxfw.class).setup().get();
        await(() -> getField(a, "peoplemanageList") != null);
        return a;
    }

    /**
     * The main looper is idled before the click and again after it. The result is null when the
     * click started nothing.
     */
    static Intent click(Jxfw a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirScreens() {
        Jxfw a = open();
        int[] ids = {R.id.btn_05, R.id.btn_13, R.id.btn_06, R.id.btn_01, R.id.btn_14};
        // cs has ten entries. The first five pair with WEB and must carry a url extra. The last
        // five pair with ids and carry none. For i < 5 the loop clicks WEB[i], otherwise ids[i -
        // 5], so i = 7 clicks btn_06 and expects AnswerQuestionsActivity.
        Class<?>[] cs = {AiXinGongyiActivity.class, XianzhiHaowuActivity.class, XunWuQiShiActivity.class, ZhiHuiSiFaActivity.class,
                ZhiHuiChuXingActivity.class, ShakeActivity.class, Pfpm.class, AnswerQuestionsActivity.class, Jfdh.class, Fldf.class};
        String[] urls = {"aixin", "xianzhi", "xunwu", "sifa", "chuxing"};
        for (int i = 0; i < 10; i++) {
            Intent n = click(a, i < 5 ? WEB[i] : ids[i - 5]);
            assertEquals(cs[i].getName(), n.getComponent().getClassName());
            assertEquals(i < 5 ? "http://app.example/" + urls[i] : null, n.getStringExtra("url"));
        }
    }

    @Test
    public void notLoadedOrEmptyListShowsMaintenance() {
        // Without peoplemanage the field never loads, so the first click toasts maintenance
        // instead of starting anything.
        server.data.remove("peoplemanage");
        assertNull(click(buildActivity(Jxfw.class).setup().get(), R.id.btn_02));
        assertEquals("功能正在维护中", ShadowToast.getTextOfLatestToast());
        // An empty list does load. Each of the five buttons still toasts, and the count i + 2 adds
        // the earlier toast to one toast per click: 2 after the first, 6 after the fifth.
        server.data.add("peoplemanage", new JsonArray());
        Jxfw a = open();
        for (int i = 0; i < 5; i++) {
            assertNull(click(a, WEB[i]));
            assertEquals(i + 2, ShadowToast.shownToastCount());
            assertEquals("功能正在维护中", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void dailyQuestionOpensUntilNoneLeft() {
        Jxfw a = open();
        a.btn07.performClick();
        // Jxfw finishes itself when it opens the question screen, so the test waits for that
        // before reading the started intent.
        await(a::isFinishing);
        Intent n = shadowOf(a).getNextStartedActivity();
        assertEquals(GainIntegralActivity.class.getName(), n.getComponent().getClassName());
        assertEquals("废电池属于哪类垃圾？", ((QuestionInfo) n.getSerializableExtra("questionInfo")).getQuestion());
        // Adding 2 to the first user's asked list makes the next attempt refuse. The new screen
        // must toast, start nothing and stay open.
        server.data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("asked").add(2);
        Jxfw b = open();
        b.btn07.performClick();
        await(() -> "今天答题已完".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(b).getNextStartedActivity());
        assertFalse(b.isFinishing());
    }
}
