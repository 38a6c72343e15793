/*
 * Shows three swipeable pages, each holding seven image views that all display the same QR code,
 * with three radio buttons kept in step with the current page. onCreate builds the pages, shows a
 * loading dialog and, when the network is available, asks FltfPresent to fetch the codes. The
 * presenter answers through getImage with a list of strings or through getError with a message.
 * getImage encodes strings 0, 1 and 2 into 1000×1000 bitmaps and gives each one to every view on
 * the matching page. The dialog is dismissed on every path: no network, success or error.
 */
package com.cylevio.sll.ui.homefragment.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.cylevio.sll.R;
import com.cylevio.sll.global.LoadingDialog;
import com.cylevio.sll.global.adapter.VpAdapter;
import com.cylevio.sll.ui.homefragment.activity.fltf_mvp.FltfModel;
import com.cylevio.sll.ui.homefragment.activity.fltf_mvp.FltfPresent;
import com.cylevio.sll.ui.homefragment.activity.fltf_mvp.FltfView;
import com.cylevio.sll.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fltf extends AppCompatActivity implements FltfView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.record)
    TextView record;
    @BindView(R.id.kitchen)
    RadioButton kitchen;
    @BindView(R.id.other)
    RadioButton other;
    @BindView(R.id.harmfu)
    RadioButton harmfu;
    @BindView(R.id.vp)
    ViewPager vp;
    private LoadingDialog mLoadingDialog;
    /**
     * Seven views per page; the first digit is the position on the page and the suffix after the
     * underscore is the page (1, 2 or 3) whose shared bitmap the view shows.
     */
    private ImageView
            imgQRCode1_1, imgQRCode2_1, imgQRCode3_1, imgQRCode4_1, imgQRCode5_1, imgQRCode6_1, imgQRCode7_1,
            imgQRCode1_2, imgQRCode2_2, imgQRCode3_2, imgQRCode4_2, imgQRCode5_2, imgQRCode6_2, imgQRCode7_2,
            imgQRCode1_3, imgQRCode2_3, imgQRCode3_3, imgQRCode4_3, imgQRCode5_3, imgQRCode6_3, imgQRCode7_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fltf);
        // Asks for dark status bar icons so they stay visible on a light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Must run before initViewPage, which uses vp, and before kitchen is checked.
        ButterKnife.bind(this);
        initViewPage();
        // Page 0 is shown first, so its matching button starts checked.
        kitchen.setChecked(true);
        mLoadingDialog = new LoadingDialog(Fltf.this, "请稍候");
        // A tap outside the dialog cancels it; showLoadingDialog then skips the text update and
        // shows it.
        mLoadingDialog.setCanceledOnTouchOutside(true);
        showLoadingDialog("请稍候");
        if (Utils.isNetworkAvailable(Fltf.this)) {
            new FltfPresent(new FltfModel(), Fltf.this).getHttp();
        } else {
            Utils.showCustomToast(Fltf.this, "网络异常，请检查网络连接!");
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Inflates the three pages with no parent and looks up each page's image views before handing
     * the pages to VpAdapter. The order of list.add fixes the page indexes 0, 1 and 2, which
     * onPageSelected and onViewClicked both map to kitchen, other and harmfu.
     */
    private void initViewPage() {
        View page1 = getLayoutInflater().inflate(R.layout.vp_1, null);
        imgQRCode1_1 = page1.findViewById(R.id.imgQRCode1_1);
        imgQRCode2_1 = page1.findViewById(R.id.imgQRCode2_1);
        imgQRCode3_1 = page1.findViewById(R.id.imgQRCode3_1);
        imgQRCode4_1 = page1.findViewById(R.id.imgQRCode4_1);
        imgQRCode5_1 = page1.findViewById(R.id.imgQRCode5_1);
        imgQRCode6_1 = page1.findViewById(R.id.imgQRCode6_1);
        imgQRCode7_1 = page1.findViewById(R.id.imgQRCode7_1);

        View page2 = getLayoutInflater().inflate(R.layout.vp_2, null);
        imgQRCode1_2 = page2.findViewById(R.id.imgQRCode1_2);
        imgQRCode2_2 = page2.findViewById(R.id.imgQRCode2_2);
        imgQRCode3_2 = page2.findViewById(R.id.imgQRCode3_2);
        imgQRCode4_2 = page2.findViewById(R.id.imgQRCode4_2);
        imgQRCode5_2 = page2.findViewById(R.id.imgQRCode5_2);
        imgQRCode6_2 = page2.findViewById(R.id.imgQRCode6_2);
        imgQRCode7_2 = page2.findViewById(R.id.imgQRCode7_2);

        View page3 = getLayoutInflater().inflate(R.layout.vp_3, null);
        imgQRCode1_3 = page3.findViewById(R.id.imgQRCode1_3);
        imgQRCode2_3 = page3.findViewById(R.id.imgQRCode2_3);
        imgQRCode3_3 = page3.findViewById(R.id.imgQRCode3_3);
        imgQRCode4_3 = page3.findViewById(R.id.imgQRCode4_3);
        imgQRCode5_3 = page3.findViewById(R.id.imgQRCode5_3);
        imgQRCode6_3 = page3.findViewById(R.id.imgQRCode6_3);
        imgQRCode7_3 = page3.findViewById(R.id.imgQRCode7_3);
        List<View> list = new ArrayList<>();
        list.add(page1);
        list.add(page2);
        list.add(page3);
        VpAdapter vpAdapter = new VpAdapter(list);
        vp.setAdapter(vpAdapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping moves the radio selection; indexes outside 0 to 2 leave it unchanged.
                switch (i) {
                    case 0:
                        kitchen.setChecked(true);
                        break;
                    case 1:
                        other.setChecked(true);
                        break;
                    case 2:
                        harmfu.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Does nothing when the dialog is missing or already showing; a null text keeps the dialog's
     * current text.
     */
    private void showLoadingDialog(String text) {
        if (mLoadingDialog == null) {
            return;
        }
        if (mLoadingDialog.isShowing()) {
            return;
        }
        if (text != null) {
            mLoadingDialog.setLoadingText(text);
        }
        mLoadingDialog.show();
    }

    /**
     * The three radio buttons move the pager to pages 0, 1 and 2, the reverse of onPageSelected,
     * so buttons and pages stay in step either way.
     */
    @OnClick({R.id.back, R.id.record, R.id.kitchen, R.id.other, R.id.harmfu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.record:
                startActivity(new Intent(Fltf.this, FltfRecord.class));
                break;
            case R.id.kitchen:
                vp.setCurrentItem(0);
                break;
            case R.id.other:
                vp.setCurrentItem(1);
                break;
            case R.id.harmfu:
                vp.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void getImage(ArrayList<String> qrCodes) {
        // A null list skips drawing but still dismisses the dialog below. Otherwise the list needs
        // at least three entries, since indexes 0 to 2 are read.
        if (qrCodes != null) {
            // Undoes the setClickable(false) done in getError, so a later successful reply makes
            // the buttons work again.
            kitchen.setClickable(true);
            other.setClickable(true);
            harmfu.setClickable(true);
            // Each string is encoded only once, and the same bitmap object is shared by all seven
            // views on its page.
            final Bitmap qrCode_1 = generateBitmap(qrCodes.get(0), 1000, 1000);
            final Bitmap qrCode_2 = generateBitmap(qrCodes.get(1), 1000, 1000);
            final Bitmap qrCode_3 = generateBitmap(qrCodes.get(2), 1000, 1000);
            imgQRCode1_1.setImageBitmap(qrCode_1);
            imgQRCode2_1.setImageBitmap(qrCode_1);
            imgQRCode3_1.setImageBitmap(qrCode_1);
            imgQRCode4_1.setImageBitmap(qrCode_1);
            imgQRCode5_1.setImageBitmap(qrCode_1);
            imgQRCode6_1.setImageBitmap(qrCode_1);
            imgQRCode7_1.setImageBitmap(qrCode_1);

            imgQRCode1_2.setImageBitmap(qrCode_2);
            imgQRCode2_2.setImageBitmap(qrCode_2);
            imgQRCode3_2.setImageBitmap(qrCode_2);
            imgQRCode4_2.setImageBitmap(qrCode_2);
            imgQRCode5_2.setImageBitmap(qrCode_2);
            imgQRCode6_2.setImageBitmap(qrCode_2);
            imgQRCode7_2.setImageBitmap(qrCode_2);

            imgQRCode1_3.setImageBitmap(qrCode_3);
            imgQRCode2_3.setImageBitmap(qrCode_3);
            imgQRCode3_3.setImageBitmap(qrCode_3);
            imgQRCode4_3.setImageBitmap(qrCode_3);
            imgQRCode5_3.setImageBitmap(qrCode_3);
            imgQRCode6_3.setImageBitmap(qrCode_3);
            imgQRCode7_3.setImageBitmap(qrCode_3);
        }
        mLoadingDialog.dismiss();
    }


    @Override
    public void getError(String msg) {
        Toast.makeText(Fltf.this, msg, Toast.LENGTH_SHORT).show();
        // After an error the buttons stop responding to taps until getImage runs again.
        kitchen.setClickable(false);
        other.setClickable(false);
        harmfu.setClickable(false);
        mLoadingDialog.dismiss();
    }

    /**
     * 画二维码
     *
     * @param content 二维码内容
     * @param QR_WIDTH 二维码宽
     * @param QR_HEIGHT 二维码高
     */
    private Bitmap generateBitmap(String content, int QR_WIDTH, int QR_HEIGHT) {
        // Encodes content as a QR code into a QR_WIDTH×QR_HEIGHT bitmap. It returns null when
        // encoding throws WriterException, and setImageBitmap(null) then leaves the view empty.
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, String> hst = new HashMap<>();
        // A UTF-8 character set lets non-ASCII content be encoded.
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

        BitMatrix m = null;
        try {
            m = writer.encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
            // m为一个二维矩阵（有0，1组成）
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            // Walks the matrix row by row, storing pixels in row-major order: with width 1000, the
            // module at x=5, y=2 goes to index 2*1000+5 = 2005.
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (m.get(x, y)) {
                        // Set modules get 0x00000000; RGB_565 has no alpha, so they come out
                        // black, and unset modules come out white.
                        pixels[y * QR_WIDTH + x] = 0x00000000;// 黑点
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;// 白点
                    }
                }
            }
            // Offset 0 and stride QR_WIDTH match the row-major layout filled above.
            return Bitmap.createBitmap(pixels, 0, QR_WIDTH, QR_WIDTH, QR_HEIGHT, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


}
