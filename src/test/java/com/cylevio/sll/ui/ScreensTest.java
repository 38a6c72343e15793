/*
 * Robolectric tests that start screens with string extras and check what each one shows, what it
 * returns and that its back control finishes it. The open helper turns its varargs into intent
 * extras, and text reads a TextView by id, so each test is a short sequence of open, read and
 * click. The scanner test hands raw frames straight to decode. The extras test writes a temporary
 * PNG and waits on Backend.await until the image has loaded.
 */
package com.cylevio.sll.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylevio.sll.Backend;
import com.cylevio.sll.R;
import com.cylevio.sll.bean.QuestionInfo;
import com.cylevio.sll.global.WebActivity;
import com.cylevio.sll.ui.communityfragment.exchange.fuli.*;
import com.cylevio.sll.ui.homefragment.activity.*;
import com.cylevio.sll.ui.minefragment.activity.*;
import com.cylevio.sll.ui.minefragment.activity.binduser.*;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** Issue 8 jobs 27 and 28: the scanner, the web screens, the plain screens and those handed extras. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Extras come as alternating key and value strings, so kv must have an even length; an odd
     * count makes kv[k + 1] throw ArrayIndexOutOfBoundsException on the last key. With no pairs,
     * the intent carries no extras. setup() runs the activity through create, start and resume
     * before it is returned.
     */
    static <T extends Activity> T open(Class<T> c, String... kv) {
        Intent i = new Intent();
        for (int k = 0; k < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * The cast is unchecked, so id must name a TextView in the activity's layout or a
     * ClassCastException follows; an id missing from the layout gives a NullPointerException.
     */
    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    @Test
    public void scanFrameWithQrReturnsItsText() throws Exception {
        MipcaActivityCapture a = open(MipcaActivityCapture.class);
        int n = 240;
        // A 240 by 240 frame of 4:2:0 size takes 240*240*3/2 = 86400 bytes: 57600 luminance bytes
        // followed by 28800 chroma bytes. Filling it all with 128 gives a uniform grey frame with
        // no code in it, so the first decode must leave the activity running.
        byte[] f = new byte[n * n * 3 / 2];
        Arrays.fill(f, (byte) 128);
        a.decode(f, n, n);
        assertFalse(a.isFinishing());
        // Only the first n*n luminance bytes are overwritten, and the chroma bytes keep 128. Dark
        // modules become 0 and light ones 255. BitMatrix.get takes x before y, and y * n + x walks
        // the frame row by row.
        BitMatrix m = new QRCodeWriter().encode("SLL-T42", BarcodeFormat.QR_CODE, n, n);
        for (int y = 0; y < n; y++)
            for (int x = 0; x < n; x++) f[y * n + x] = (byte) (m.get(x, y) ? 0 : 255);
        a.decode(f, n, n);
        // A successful decode finishes the screen with RESULT_OK and puts the decoded text under
        // the result extra.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("SLL-T42", shadowOf(a).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void webScreensLoadTheirUrl() {
        // The global WebActivity reads its address from http_url and its heading from title.
        Activity a = open(WebActivity.class, "http_url", "http://x.example/ad", "title", "示例回收");
        assertEquals("http://x.example/ad", shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("示例回收", text(a, R.id.tvTitleName));
        a.findViewById(R.id.tvGoBack).performClick();
        assertTrue(a.isFinishing());
        // The binduser WebActivity reads a different key, url. Given no title, it shows a fixed
        // heading.
        a = open(com.cylevio.sll.ui.minefragment.activity.binduser.WebActivity.class, "url", "http://x.example/p");
        assertEquals("http://x.example/p", shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("详情", text(a, R.id.tvTitleName));
    }

    @Test
    public void plainScreensShowTitleAndGoBack() {
        // cs and ts are parallel arrays matched by index, so a screen added to one must go into
        // the other at the same position. asSubclass fails at once if an entry is not an Activity.
        // The title doubles as the assertion message, so a failure names the screen.
        Class<?>[] cs = {Flkt.class, Zyhs.class, Jfdh.class, Fldf.class, AnswerQuestionsActivity.class, RecordCoinActivity.class,
                RecordGiftActivity.class, UserInfo.class, VipDetail.class, LuckyBag.class, ResidentBindingActivity.class};
        String[] ts = {"分类课堂", "资源回收", "积分兑换", "分类得分", "有奖答题", "环保币记录", "礼品记录", "个人信息", "会员详情", "福袋", "居民绑定"};
        for (int i = 0; i < cs.length; i++) {
            Activity a = open(cs[i].asSubclass(Activity.class));
            assertEquals(ts[i], text(a, R.id.tvTitleName));
            a.findViewById(R.id.tvGoBack).performClick();
            assertTrue(ts[i], a.isFinishing());
        }
    }

    @Test
    public void screensShowTheirExtras() throws Exception {
        Activity a = open(UndeterminedActivity.class, "name", "张三", "phone", "13800000001", "address", "一区2号");
        assertEquals("姓名：张三", text(a, R.id.tv_name));
        assertEquals("电话：13800000001", text(a, R.id.tv_phone));
        assertEquals("地址：一区2号", text(a, R.id.tv_address));
        // The QuestionInfo goes into the intent as a Serializable extra, which open cannot build
        // because it only puts strings.
        QuestionInfo q = new Gson().fromJson("{\"id\":\"7\",\"question\":\"废电池是什么垃圾？\"}", QuestionInfo.class);
        a = Robolectric.buildActivity(GainIntegralActivity.class, new Intent().putExtra("questionInfo", q)).setup().get();
        assertEquals("废电池是什么垃圾？", text(a, R.id.tv_question));
        // The 8 by 8 PNG gives the screen a real file path under header. The check passes as soon
        // as the ImageView holds a drawable, however long the load takes.
        File png = File.createTempFile("head", ".png");
        try (FileOutputStream o = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        ImageView iv = open(BindingListActivity.class, "header", png.getPath()).findViewById(R.id.iv_header);
        Backend.await(() -> iv.getDrawable() != null);
    }
}
