/*
 * Shows the user's amount and a QR code built from getHouseCodeX(). It loads them through the same
 * MinePresent and MineModel used for the profile data. onCreate checks the network, asks the
 * presenter for the user data by the id saved in UserState, and shows a loading dialog. The result
 * comes back on the main thread: getData fills the screen and dismisses the dialog, and getError
 * dismisses it and shows a toast. Two buttons open the coin record screen and the gift record
 * screen.
 */
package com.cylevio.sll.ui.minefragment.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylevio.sll.R;
import com.cylevio.sll.bean.UserData;
import com.cylevio.sll.global.LoadingDialog;
import com.cylevio.sll.ui.minefragment.MineModel;
import com.cylevio.sll.ui.minefragment.MinePresent;
import com.cylevio.sll.ui.minefragment.MineView;
import com.cylevio.sll.utils.BitmapUtils;
import com.cylevio.sll.utils.Utils;
import com.cylevio.sll.view.CustomToolBarView;

public class EPCoin extends AppCompatActivity implements CustomToolBarView.OnGoBackClickListener, MineView {

    @BindView(R.id.ctbv)
    CustomToolBarView ctbv;
    @BindView(R.id.tv_coins)
    TextView tvCoins;
    @BindView(R.id.imageViewQRCode)
    ImageView imageViewQRCode;
    @BindView(R.id.textViewSerialNumber)
    TextView textViewSerialNumber;
    @BindView(R.id.tvShowMessage)
    TextView tvShowMessage;
    @BindView(R.id.btn_record_gift)
    TextView btnRecordGift;
    @BindView(R.id.btn_record_coin)
    TextView btnRecordCoin;
    @BindView(R.id.rlHeaderView)
    RelativeLayout rlHeaderView;
    /**
     * Created in onCreate before any request starts, so both getData and getError can dismiss it.
     * showLoadingDialog still checks it for null.
     */
    private LoadingDialog mLoadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epcoin);
        //注解关联上控件
        ButterKnife.bind(this);
        //浅色状态栏（深色图标）
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //设置监听器
        ctbv.setOnGoBackClickListener(this);

        mLoadingDialog = new LoadingDialog(this, "请稍候");
        //判断网路是否可用
        if (Utils.isNetworkAvailable(this)) {
            //初始化present对象
            MinePresent minePresent = new MinePresent(new MineModel(), this);
            SharedPreferences userState = getSharedPreferences("UserState", MODE_PRIVATE);
            String id = userState.getString("id", "");
            //获取用户数据
            minePresent.getUser(id);
            // The request is sent before the dialog is shown. Results are posted to the main
            // thread, so they run only after onCreate returns, and by then the dialog is already
            // showing.
            showLoadingDialog("请稍候");

        } else {
            Utils.showCustomToast(this, "网络异常，请检查网络连接!");
            mLoadingDialog.dismiss();
        }
    }

    //开始显示dialog
    private void showLoadingDialog(String text) {
        //检测dialog是否存在
        if (mLoadingDialog == null) {
            return;
        }
        //检测dialog是否显示
        if (mLoadingDialog.isShowing()) {
            // Returning early when the dialog is already showing stops a second call from showing
            // it again or changing its text.
            return;
        }
        //显示dialog
        if (text != null) {
            mLoadingDialog.setLoadingText(text);

        }
        mLoadingDialog.show();
    }

    //初始化界面数据
    private void initView(UserData.DataBean dataBean) {
        String houseCodeX = dataBean.getHouseCodeX();
        // TextUtils.isEmpty treats null and "" alike. Either one takes the else branch: no QR
        // code, the serial number hidden and a placeholder image shown.
        if(!TextUtils.isEmpty(houseCodeX)){
            // Width and height use the same dp2px value, so the code is drawn square.
            Bitmap twoCode = BitmapUtils.create2DCode(houseCodeX, Utils.dp2px(this, 225.0F), Utils.dp2px(this, 225.0F));
            // A null bitmap leaves the image view unchanged, but the serial number and the message
            // below are still shown.
            if (twoCode != null) {
                imageViewQRCode.setImageBitmap(twoCode);
            }
            textViewSerialNumber.setVisibility(View.VISIBLE);
            // The QR code encodes getHouseCodeX(), while the text shows getHouseCode(). The two
            // values come from different getters.
            textViewSerialNumber.setText(dataBean.getHouseCode());
            tvShowMessage.setText("将二维码展示给活动工作人员，待工作人员扫码后即可扣除您相应的环保币并赠送礼品！");
        }else{
            textViewSerialNumber.setVisibility(View.GONE);
            imageViewQRCode.setImageResource(R.drawable.ic_no_twocode);
            tvShowMessage.setText("请先绑定住户，才能显示二维码哦！");
        }
        // The amount is set in both branches. On the success path, this is the only place the
        // dialog is dismissed.
        tvCoins.setText(String.valueOf(dataBean.getAmount()));
        mLoadingDialog.dismiss();
    }


    //重写返回键点击事件，实现返回上页功能
    @Override
    public void onGoBack(View v) {
        finish();
    }

    //注解button事件
    @OnClick({R.id.btn_record_coin, R.id.btn_record_gift})
    public void onViewClicked(View view) {
        // Both record buttons share this handler and are told apart by their ids.
        switch (view.getId()) {
            case R.id.btn_record_coin:
                //环保币记录
                startActivity(new Intent(this,RecordCoinActivity.class));
                break;
            case R.id.btn_record_gift:
                //领取记录
                startActivity(new Intent(this,RecordGiftActivity.class));
                break;
        }
    }

    @Override
    public void getData(UserData userData) {
        String code = userData.getCode();
        // MineModel passes data on only when the code is "10000", so for results coming through
        // MinePresent this check always passes.
        if(code.equals("10000")){
            initView(userData.getData());
        }

    }

    @Override
    public void getUserSign(String message) {

    }

    @Override
    public void getError(String message) {
        // An error also ends the loading state, and the message is then shown as a short toast.
        mLoadingDialog.dismiss();
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }
}
