/*
 * Robolectric tests for the Flzs article list and the Search screen, run against the Backend
 * server. The list test adds an article without a picture and checks the rows shown and where a
 * row leads. The search test covers blank input, a real term and an unreachable server, in that
 * order, on one screen.
 */
package com.cylevio.sll.ui.homefragment.activity;

import static com.cylevio.sll.Backend.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;
import com.cylevio.sll.R;
import com.cylevio.sll.ui.minefragment.activity.binduser.WebActivity;
import com.google.gson.JsonObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** Flzs article list and Search. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Before public void setUp() { start(); }
    @After public void tearDown() { stop(); }

    @Test
    public void flzsListsArticlesWithPictures() {
        // The added article has no picture field. Even with it present, the list holds one item:
        // the first article with its picture, leading to its own url.
        JsonObject o = new JsonObject();
        o.addProperty("title", "垃圾分类无图");
        o.addProperty("url", "http://news.example/9");
        server.data.getAsJsonArray("news").add(o);
        Flzs f = Robolectric.buildActivity(Flzs.class, new Intent()).setup().get();
        RecyclerView rv = f.findViewById(R.id.rv);
        await(() -> rv.getChildCount() > 0);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("垃圾分类新规下月起实施", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertNotNull(row.findViewById(R.id.ivPic));
        row.performClick();
        Intent n = shadowOf(f).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), n.getComponent().getClassName());
        assertEquals("http://news.example/1", n.getStringExtra("url"));
    }

    @Test
    public void searchFindsOrRefuses() {
        Search a = Robolectric.buildActivity(Search.class).setup().get();
        EditText et = a.findViewById(R.id.et_search);
        TextView r = a.findViewById(R.id.search);
        // Two spaces count as empty input. The search must toast a prompt and leave the result
        // text blank even after pending work runs.
        et.setText("  ");
        et.performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        await(() -> true);
        assertEquals("", r.getText().toString());
        et.setText("回收");
        et.performClick();
        await(() -> r.getText().length() > 0);
        assertEquals("找到2条", r.getText().toString());
        // The same search repeated with the server unreachable must toast the timeout.
        unreachable();
        et.performClick();
        await(() -> "连接超时".equals(ShadowToast.getTextOfLatestToast()));
    }
}
