/*
 * Screen for changing the password. It shows the phone number passed in the intent and checks that
 * the two new-password fields match. It then submits the old and new passwords, together with the
 * user id saved in the UserState preferences, through ChangePswPresent. The presenter reports back
 * through getChange or getError. On code "10000" the screen opens the login screen, finishes
 * HomeActivity, stores the logged-out state and closes itself.
 */
package com.cylevio.sll.ui.minefragment.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylevio.sll.R;
import com.cylevio.sll.bean.PasswordBean;
import com.cylevio.sll.ui.HomeActivity;
import com.cylevio.sll.ui.login.LoginActivity;
import com.cylevio.sll.ui.minefragment.activity.changepswmvp.ChangePswModel;
import com.cylevio.sll.ui.minefragment.activity.changepswmvp.ChangePswPresent;
import com.cylevio.sll.ui.minefragment.activity.changepswmvp.ChangePswView;
import com.cylevio.sll.view.CustomToolBarView;

/**
 * 修改密码
 */
public class ChangePsw extends AppCompatActivity implements CustomToolBarView.OnGoBackClickListener, ChangePswView {

    @BindView(R.id.ctbv)
    CustomToolBarView ctbv;
    @BindView(R.id.textViewPhone)
    TextView textViewPhone;
    @BindView(R.id.editTextOldPwd)
    EditText editTextOldPwd;
    @BindView(R.id.editTextNewPwd)
    EditText editTextNewPwd;
    @BindView(R.id.editTextNewPwdConfirm)
    EditText editTextNewPwdConfirm;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in it.
        setContentView(R.layout.activity_change_psw);
        //浅色状态栏（深色图标）
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        //注解关联上控件
        ButterKnife.bind(this);

        //设置监听器
        ctbv.setOnGoBackClickListener(this);

        Intent intent = getIntent();
        // If the intent has no "phone" extra, this is null and the TextView shows empty text.
        String phone = intent.getStringExtra("phone");

        textViewPhone.setText(phone);

    }

    //完成按钮点击事件，提交修改密码
    @OnClick(R.id.btn_finish)
    public void onViewClicked() {
        String newPwd = editTextNewPwd.getText().toString();
        String newPwdConfirm = editTextNewPwdConfirm.getText().toString();

        // Only the two new-password fields are compared. The old password is sent exactly as
        // typed, and an empty new password that matches an empty confirmation still passes this
        // check.
        if (newPwd.equals(newPwdConfirm)) {
            SharedPreferences userState = getSharedPreferences("UserState", MODE_PRIVATE);
            //获取用户id
            String id = userState.getString("id", "");
            // A new presenter and model are built on every tap. This activity is passed in as the
            // ChangePswView that receives the result.
            ChangePswPresent changePswPresent = new ChangePswPresent(new ChangePswModel(), this);
            changePswPresent.getChange(id, editTextOldPwd.getText().toString(), newPwd);
        } else {
            Toast.makeText(ChangePsw.this, "密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
        }
    }

    //重写返回键点击事件，实现返回上页功能
    @Override
    public void onGoBack(View v) {
        finish();
    }

    //提交修改密码回调是否成功
    //修改成功重新登陆
    @Override
    public void getChange(PasswordBean bean) {
        // A null bean is ignored and no message is shown.
        if (bean != null) {
            String message = bean.getMessage();
            if (bean.getCode().equals("10000")) {
                Toast.makeText(this, message + ",请重新登陆", Toast.LENGTH_SHORT).show();
                // Login is started first, and then HomeActivity.instance is finished, so the user
                // cannot go back into the home screen.
                startActivity(new Intent(this,LoginActivity.class));
                HomeActivity.instance.finish();
                //让登陆状态改为未登陆
                SharedPreferences loginstate = ChangePsw.this.getSharedPreferences("UserState", MODE_PRIVATE);
                SharedPreferences.Editor edit = loginstate.edit();
                edit.putBoolean("state", false);
                // commit writes synchronously, so the false state is saved before finish runs.
                edit.commit();
                finish();
            } else {
                // Any other code shows the returned message and keeps the form open so the user
                // can try again.
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void getError(String message) {
        // The message comes from the presenter. The typed fields are left as they are.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
