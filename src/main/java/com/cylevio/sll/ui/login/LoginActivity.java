/*
 * Launch screen that skips straight to HomeActivity when the saved "state" flag in the UserState
 * preferences is true; otherwise it shows an account/password form and posts the pair to the auth
 * service. A successful reply writes id, state and account to UserState and fills UserMsgInfo
 * before opening HomeActivity. Setting clears the state flag on logout, and Mine reads the stored
 * id. Network work runs on a new thread and the callbacks run on the main thread.
 */
package com.cylevio.sll.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cylevio.sll.R;
import com.cylevio.sll.bean.LoginData;
import com.cylevio.sll.bean.UserMsgInfo;
import com.cylevio.sll.ui.HomeActivity;
import com.cylevio.sll.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录（启动页）
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText etAccount, etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences shared = getSharedPreferences("UserState", MODE_PRIVATE);
        //已登录直接进入首页
        if (shared.getBoolean("state", false)) {
            // UserMsgInfo is filled from preferences here because this path skips the login reply
            // that normally sets it.
            UserMsgInfo.get().setAccount(shared.getString("account", ""));
            startActivity(new Intent(this, HomeActivity.class));
            // finish() keeps the back button from returning to this screen. The early return skips
            // setContentView, so the form fields stay unset.
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The account is trimmed, but the password is sent exactly as typed, so spaces around it
        // count.
        final String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        // An account made only of spaces becomes empty after the trim and is rejected here without
        // a request.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("password", password);
        Utils.getRetrofit("https://api.example:9094/api/1.0/auth/")
                .getLogin(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginData value) {
                        // Comparing from the literal side means a null code takes the else branch
                        // rather than throwing.
                        if ("10000".equals(value.getCode())) {
                            //保存登录状态
                            getSharedPreferences("UserState", MODE_PRIVATE).edit()
                                    .putString("id", value.getData().getId())
                                    .putBoolean("state", true)
                                    .putString("account", account)
                                    .commit();
                            // commit() above writes synchronously, so the saved state is on disk
                            // before the screen switches.
                            UserMsgInfo.get().setAccount(account);
                            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, value.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, not only a timeout, shows the same fixed toast.
                        Toast.makeText(LoginActivity.this, "连接超时", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
