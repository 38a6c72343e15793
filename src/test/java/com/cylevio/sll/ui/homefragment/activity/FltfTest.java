/*
 * Robolectric tests for Fltf, which shows QR codes from the test server on three pages, and for
 * FltfRecord, the list it opens. qr pulls the bitmap out of an ImageView and decodes it with
 * ZXing, so the assertions compare the content of each code rather than its pixels. Each test
 * starts the Backend server before it runs and stops it after.
 */
package com.cylevio.sll.ui.homefragment.activity;

import static android.view.View.GONE;
import static com.cylevio.sll.Backend.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylevio.sll.R;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Fltf: the server's QR codes on three pages, tabs and pager in step, a refusal; FltfRecord's list. */
@RunWith(RobolectricTestRunner.class)
public class FltfTest {
    @Before public void up() { start(); }
    @After public void down() { stop(); }

    /**
     * The ImageView must hold a BitmapDrawable. getPixels fills p row by row with stride w, in the
     * packed ARGB form RGBLuminanceSource takes. decode throws if it finds no QR code.
     */
    static String qr(Activity a, int id) throws Exception {
        Bitmap b = ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
        int w = b.getWidth(), h = b.getHeight();
        int[] p = new int[w * h];
        b.getPixels(p, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, p)))).getText();
    }

    @Test
    public void qrPagesTabsAndRecords() throws Exception {
        Fltf a = buildActivity(Fltf.class).setup().get();
        // The code on the last page is awaited, and after that the latest dialog must no longer be
        // showing.
        await(() -> ((ImageView) a.findViewById(R.id.imgQRCode7_1)).getDrawable() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("SLL-3-CY-0001", qr(a, R.id.imgQRCode1_1));
        // Setting vp's item must check the matching tab, and clicking a tab must move vp, so the
        // link is tested in both directions.
        a.vp.setCurrentItem(1);
        assertTrue(a.other.isChecked());
        assertEquals("SLL-3-QT-0001", qr(a, R.id.imgQRCode7_2));
        a.harmfu.performClick();
        await(() -> a.vp.getCurrentItem() == 2);
        assertEquals("SLL-3-YH-0001", qr(a, R.id.imgQRCode4_3));
        a.record.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        // The login comes only after Fltf has loaded. The record added here has an empty opeTime,
        // and the wait then expects three items with at least one row laid out.
        login("1");
        server.data.getAsJsonArray("throwRecords").add(JsonParser.parseString("{userId:'1',opeTime:''}"));
        FltfRecord r = buildActivity(FltfRecord.class, i).setup().get();
        await(() -> r.rv.getAdapter().getItemCount() == 3 && r.rv.getChildCount() > 0);
        assertEquals(GONE, r.imgNodata.getVisibility());
        // The first row's time must equal the opeTime of the first stored record.
        assertEquals(server.data.getAsJsonArray("throwRecords").get(0).getAsJsonObject().get("opeTime").getAsString(),
                ((TextView) r.rv.getChildAt(0).findViewById(R.id.tvOpeTime)).getText().toString());
    }

    @Test
    public void refusalDisablesTabs() {
        // With useTypes removed, the request fails. The screen must toast the error, leave all
        // three tabs unclickable and have no dialog showing.
        server.data.remove("useTypes");
        Fltf a = buildActivity(Fltf.class).setup().get();
        await(() -> "请求错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.kitchen.isClickable() || a.other.isClickable() || a.harmfu.isClickable());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
