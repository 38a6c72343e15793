/*
 * Settings screen: it shows the installed version name and opens the profile and password screens.
 * It logs out by clearing the UserState flag that LoginActivity checks at launch, then closes both
 * itself and HomeActivity. The toolbar's back action just finishes the activity.
 */
package com.cylevio.sll.ui.minefragment.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylevio.sll.R;
import com.cylevio.sll.ui.HomeActivity;
import com.cylevio.sll.ui.login.LoginActivity;
import com.cylevio.sll.utils.Utils;
import com.cylevio.sll.view.CustomToolBarView;

/**
 * 设置
 */
public class Setting extends AppCompatActivity implements CustomToolBarView.OnGoBackClickListener {

    @BindView(R.id.ctbv)
    CustomToolBarView ctbv;
    @BindView(R.id.ll_personal_info_setting)
    LinearLayout llPersonalInfoSetting;
    @BindView(R.id.ll_modify_pwd)
    LinearLayout llModifyPwd;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.ll_feedBack)
    LinearLayout llFeedBack;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Requests dark status-bar icons for a light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Bind only after setContentView, since ButterKnife looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        ctbv.setOnGoBackClickListener(this);
        try {
            // Flags 0 asks for basic package info, which includes versionName.
            tvAppVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvAppVersion.setText("无法获取版本号");
        }
    }

    @OnClick({R.id.ll_personal_info_setting, R.id.ll_modify_pwd, R.id.ll_about, R.id.ll_feedBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_personal_info_setting:
                startActivity(new Intent(this, UserInfo.class));
                break;
            case R.id.ll_modify_pwd:
                Intent intent = new Intent(this, ChangePsw.class);
                // The stored account is sent under the phone key, so ChangePsw receives it as the
                // phone value; it is empty if no account is saved.
                intent.putExtra("phone", getSharedPreferences("UserState", MODE_PRIVATE).getString("account", ""));
                startActivity(intent);
                break;
            // About and feedback share the maintenance toast.
            case R.id.ll_about:
            case R.id.ll_feedBack:
                Utils.showCustomToast(this, "功能正在维护中");
                break;
        }
    }

    //退出登录
    @OnClick(R.id.btn_logout)
    public void onViewClicked() {
        // Only state is reset; id and account stay in UserState. commit() writes synchronously, so
        // the login screen reads false.
        getSharedPreferences("UserState", MODE_PRIVATE).edit().putBoolean("state", false).commit();
        startActivity(new Intent(this, LoginActivity.class));
        // HomeActivity is reached through its static instance so the home screen closes too and
        // back cannot return to it.
        HomeActivity.instance.finish();
        finish();
    }

    @Override
    public void onGoBack(View v) {
        finish();
    }
}
