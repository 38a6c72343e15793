/*
 * Lets a merchant deduct either points or eco-coins from a household, showing the household head
 * and each member's balance. onCreate binds the views and builds the loading dialog. init then
 * reads the household and the mode from intent extras, and initView fills in the labels and member
 * rows. Tapping the affirm row checks the entered amount against the household total and opens a
 * confirmation dialog. Its confirm button sends the deduction through IntegralApi with the stored
 * user id; on success the screen finishes, and on failure the dialog is re-enabled.
 */
package com.cylevio.sll.ui.minefragment.activity;

import android.animation.LayoutTransition;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylevio.sll.R;
import com.cylevio.sll.api.ApiConfig;
import com.cylevio.sll.api.IntegralApi;
import com.cylevio.sll.bean.UserDetailsByHouseCodeInfo;
import com.cylevio.sll.global.LoadingDialog;
import com.cylevio.sll.utils.DialogUtil;
import com.cylevio.sll.view.CustomToolBarView;

import java.math.BigDecimal;
import java.util.List;

/**
 * 积分与环保币删除(U币)
 */

public class UCoinDeleteActivity extends AppCompatActivity implements
        View.OnClickListener, CustomToolBarView.OnGoBackClickListener {
    @BindView(R.id.ctbv)
    CustomToolBarView ctbv;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserHasNum)
    TextView tvUserHasNum;
    @BindView(R.id.llMambers)
    LinearLayout llMambers;
    @BindView(R.id.tvDeleteNumTitle)
    TextView tvDeleteNumTitle;
    @BindView(R.id.etDeleteNum)
    EditText etDeleteNum;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.llAffirm)
    LinearLayout llAffirm;
    /**
     * 上下文
     */
    private UCoinDeleteActivity mContext;
    /**
     * 提示框
     */
    private Dialog mDialog;

    /**
     * Household data from the launching intent. init reads it before the mode extras, whose
     * branches call its getters.
     */
    private UserDetailsByHouseCodeInfo info;
    private List<UserDetailsByHouseCodeInfo.ListBean> members;
    private String userCode;

    /**
     * Display word for the unit; it defaults to eco-coin and init replaces it according to the
     * mode.
     */
    String coinType = "环保币";
    /**
     * mainNum is the head's balance and allNum the household total. Both stay null when no mode
     * extra is present; they then display as 0 and any deduction is refused.
     */
    BigDecimal mainNum = null;
    BigDecimal allNum = null;
    /**
     * Sent as the API type: "2" for points, "1" for coins, and "-1" when neither mode extra is
     * present.
     */
    String deleteType = "-1";
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucoin_delete);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//把状态栏文字图标也变成黑色
        ButterKnife.bind(this);
        mContext = this;
        mLoadingDialog = new LoadingDialog(this, "请稍候");
        mLoadingDialog.setCanceledOnTouchOutside(true);
        // init must run before initView, which reads the values init sets.
        init();
        initView();
    }

    /**
     * 加载弹框
     *
     * @param msg
     */
    public void showLoadingDialog(String msg) {
        // Returns early when the dialog is already showing, so repeated calls do not stack; a null
        // message keeps the current text.
        if (mLoadingDialog == null) {
            return;
        }
        if (mLoadingDialog.isShowing()) {
            return;
        }
        if (msg != null) {
            mLoadingDialog.setLoadingText(msg);
        }
        mLoadingDialog.show();
    }

    /**
     * 加载弹框消除
     */
    public void dismissLoadingDialog() {
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 弹出Toast消息
     *
     * @param msg
     */
    private void showCustomToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    private void init() {
        if (getIntent().hasExtra("UCoinDeleteActivity")) {
            info = (UserDetailsByHouseCodeInfo) getIntent().getSerializableExtra("UCoinDeleteActivity");
            members = info.getList();
        }
        if (getIntent().hasExtra("usercode")) {
            userCode = getIntent().getStringExtra("usercode");
        }
        if (getIntent().hasExtra("deletePoint")) {
            deleteType = "2";
            coinType = "积分";
            mainNum = info.getMainPoints();
            allNum = info.getPointsAll();
        }
        // If both mode extras are present, this branch runs last and its coin values win.
        if (getIntent().hasExtra("deleteCoin")) {
            deleteType = "1";
            coinType = "环保币";
            mainNum = info.getMainAmount();
            allNum = info.getAmountAll();
        }
    }

    private void initView() {
        ctbv.setOnGoBackClickListener(this);
        llAffirm.setOnClickListener(this);

        ctbv.setTextTitleName("商户" + coinType);
        tvTotalNum.setText("总" + coinType + "数：" + (allNum == null ? new BigDecimal(0) : allNum));
        tvUserName.setText("户主：" + info.getUserName());
        tvUserHasNum.setText(coinType + "数：" + (mainNum == null ? new BigDecimal(0) : mainNum));
        tvDeleteNumTitle.setText("消费" + coinType + "：");
        etDeleteNum.setHint("请输入相应的" + coinType + "数");

        addMembers(members);
    }

    private void addMembers(List<UserDetailsByHouseCodeInfo.ListBean> list) {
        //先把控件移除，然后重新添加进来
        llMambers.removeAllViews();
        // A new LayoutTransition is set on each call, so rows animate in as they are added.
        llMambers.setLayoutTransition(new LayoutTransition());
        if(list == null){
            return;
        }
        int size = list.size();
        if (list.size() > 0) {
            BigDecimal pointsOrAmount = null;
            for (int i = 0; i < size; i++) {
                //用循环添加控件
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_delete_mamber, null);
                TextView tvMemberName = view.findViewById(R.id.tvMemberName);
                TextView tvHasNum = view.findViewById(R.id.tvHasNum);
                // Each member's value is either points or coin amount, chosen by the same extras
                // that init checks.
                if (getIntent().hasExtra("deletePoint")) {
                    pointsOrAmount = list.get(i).getPoints();
                } else if (getIntent().hasExtra("deleteCoin")) {
                    pointsOrAmount = list.get(i).getAmount();
                }
                // Members are numbered from 1, so the first row begins "成员1：" followed by the
                // name.
                tvMemberName.setText("成员" + (i + 1) + "：" + list.get(i).getCustomerName());
                tvHasNum.setText(coinType + "数：" + pointsOrAmount);
                llMambers.addView(view);
            }
        }
    }

    /**
     * 积分或者环保币扣除时相应的弹框
     *
     * @param deleteNum 扣除的数
     */
    public void getDialog(String deleteNum) {
        // A new dialog is built on every affirm tap so its message carries the current amount.
        // mDialog holds the latest one, which deleteYcoin's callbacks dismiss or re-enable.
        mDialog = DialogUtil.getPopupAffirmDialog(mContext, coinType + "扣除确认", "本次扣除" + deleteNum + coinType + "，对方确认无误后扣除!", "确认", "取消", this);
    }

    /**
     * 扣除商户积分或环保币
     */
    public void deleteYcoin(String type) {
        showLoadingDialog("请稍后...！");
        // Sends the raw amount and remarks text, the type, and the user id from the "UserState"
        // preferences (empty when none is stored).
        IntegralApi.get().getGiveYcoin(mContext, etDeleteNum.getText().toString(),
                type, mContext.getSharedPreferences("UserState", Context.MODE_PRIVATE).getString("id", ""), etRemarks.getText().toString(),
                new ApiConfig.ApiRequestListener<String>() {
                    @Override
                    public void onSuccess(String message, String data) {
                        dismissLoadingDialog();
                        showCustomToast(message);
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(String errorEvent) {
                        dismissLoadingDialog();
                        showCustomToast(errorEvent);
                        if (mDialog != null) {
                            // Re-enables the dialog content that the confirm tap disabled, so the
                            // user can try again.
                            mDialog.findViewById(R.id.llDialog).setEnabled(true);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonConfirm:
                if (mDialog != null) {
                    // Disabled while the request is in flight; deleteYcoin's failure callback
                    // turns it back on.
                    mDialog.findViewById(R.id.llDialog).setEnabled(false);
                }
                deleteYcoin(deleteType);
                break;
            case R.id.llAffirm:
                if (TextUtils.isEmpty(etDeleteNum.getText().toString())) {
                    showCustomToast("请输入要扣除的" + coinType + "数！");
                    return;
                }
                // compareTo returns -1 when the household total is below the entered amount: with
                // a total of 10, an input of 12 is refused and 10 passes. The check uses allNum,
                // not the head's own mainNum.
                if (allNum == null ||
                        allNum.compareTo(new BigDecimal(etDeleteNum.getText().toString().trim())) == -1) {
                    showCustomToast("该用户" + coinType + "数不足！");
                    return;
                }
                // Spaces are stripped only for the dialog message; deleteYcoin reads the field
                // again when it sends.
                getDialog(etDeleteNum.getText().toString().trim().replace(" ", ""));
                if (mDialog != null) {
                    mDialog.show();
                }
                break;
        }
    }

    @Override
    public void onGoBack(View v) {
        finish();
    }
}
