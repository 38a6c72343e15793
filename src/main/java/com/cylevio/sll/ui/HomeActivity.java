/*
 * Hosts the main screen: a navigation drawer whose header shows the user's avatar, nickname,
 * level, points and a daily sign-in label, around a Home fragment placed in the content area. The
 * user id comes from the UserState preferences in onCreate, and every presenter and binding
 * request uses it. Each onResume asks MinePresent for the user, and its MineView callbacks
 * (getData, getUserSign, getError) fill both the drawer header and the fragment. The sign-in label
 * doubles as state: its text decides what a tap does, and the LastLoginTime preferences decide
 * that text at start. Startup also checks for an app update and may show an update dialog.
 */
package com.cylevio.sll.ui;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylevio.sll.R;
import com.cylevio.sll.api.ApiConfig;
import com.cylevio.sll.api.UserApi;
import com.cylevio.sll.bean.UserData;
import com.cylevio.sll.bean.UserMsgInfo;
import com.cylevio.sll.bean.isBindBean;
import com.cylevio.sll.global.CustomDialog;
import com.cylevio.sll.global.LoadingDialog;
import com.cylevio.sll.ui.homefragment.Home;
import com.cylevio.sll.ui.minefragment.MineModel;
import com.cylevio.sll.ui.minefragment.MinePresent;
import com.cylevio.sll.ui.minefragment.MineView;
import com.cylevio.sll.ui.minefragment.activity.EPCoin;
import com.cylevio.sll.ui.minefragment.activity.LuckyBag;
import com.cylevio.sll.ui.minefragment.activity.Setting;
import com.cylevio.sll.ui.minefragment.activity.SignRecordActivity;
import com.cylevio.sll.ui.minefragment.activity.UserInfo;
import com.cylevio.sll.ui.minefragment.activity.VipDetail;
import com.cylevio.sll.ui.minefragment.activity.binduser.BindingListActivity;
import com.cylevio.sll.ui.minefragment.activity.binduser.ResidentBindingActivity;
import com.cylevio.sll.ui.minefragment.activity.binduser.UndeterminedActivity;
import com.cylevio.sll.utils.DialogUtil;
import com.cylevio.sll.utils.DownLoadManager;
import com.cylevio.sll.utils.StringUtil;
import com.cylevio.sll.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 首页
 */
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, MineView {
    /**
     * Time of the last back press that only showed the exit hint. onKeyDown compares against it to
     * detect a second press within 1500 ms.
     */
    private long lastExitTime;
    private ImageView header;
    private TextView nickname, user_lv;
    /**
     * Today's date as yyyy-MM-dd, set by isTodayFirstLogin and saved by getUserSign once a sign-in
     * succeeds.
     */
    private String todayTime;
    private HomeActivity mContext;
    private MinePresent minePresent;
    private LoadingDialog mLoadingDialog;
    /**
     * User id from the UserState preferences, or an empty string when none is stored.
     */
    private String id;
    /**
     * Set in onCreate to the latest instance. getError and onResume use it as the Toast context.
     */
    public static HomeActivity instance;
    /**
     * Null until getData gets a successful reply, so until then the bind menu item only shows a
     * wait message.
     */
    private UserData.DataBean user;
    private TextView tvQiandao, tvJifen;
    private Home home;
    /**
     * Set to 0 when the server reports update mode "0", which lets the back key on the update
     * dialog close the activity. Otherwise it stays at 2.
     */
    private int mUpdateMode = 2;
    private Dialog mUpdateDialog;
    private Dialog permissionsDialog;
    /**
     * Sent as the "type" extra to the scan screen opened by permission().
     */
    private String type = "a";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_home);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Must run before isTodayFirstLogin, which writes into tvQiandao found here.
        initHeader(navigationView);
        // Assigned before anything below reads mContext, such as LoadingDialog and the preference
        // lookups.
        mContext = this;
        instance = this;
        initView();
        SharedPreferences shared = mContext.getSharedPreferences("UserState", Context.MODE_PRIVATE);
        id = shared.getString("id", "");
        // Created here because onResume, which always follows onCreate, calls getUser on it.
        minePresent = new MinePresent(new MineModel(), this);
        mLoadingDialog = new LoadingDialog(mContext, "请稍候");
        isTodayFirstLogin();
        checkUpdate();
    }

    /**
     * 初始化导航头部头像等
     */
    private void initHeader(NavigationView navigationView) {
        // The drawer's first header view holds the avatar and labels. All three get this activity
        // as click listener, so onClick routes them by view id.
        View headerView = navigationView.getHeaderView(0);
        header = headerView.findViewById(R.id.imageView);
        nickname = headerView.findViewById(R.id.nickname);
        user_lv = headerView.findViewById(R.id.user_lv);
        tvQiandao = headerView.findViewById(R.id.tv_qiandao);
        tvJifen = headerView.findViewById(R.id.tv_jifen);
        header.setOnClickListener(this);
        tvQiandao.setOnClickListener(this);
        tvJifen.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                startActivity(new Intent(mContext, UserInfo.class));
                break;

            case R.id.tv_qiandao:
                // The label text is the sign-in state. "点击签到" means not yet signed today, so a tap
                // sends the sign request, whose reply arrives in getUserSign. Any other text opens
                // the record screen with the current points text.
                if (tvQiandao.getText().toString().equals("点击签到")) {
                    minePresent.getSign(id);
                } else {
                    Intent intent = new Intent(mContext, SignRecordActivity.class);
                    intent.putExtra("jifen", tvJifen.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.tv_jifen:
                startActivity(new Intent(mContext, VipDetail.class));
                break;
        }
    }

    private void isTodayFirstLogin() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("LastLoginTime", Context.MODE_PRIVATE);
        // The stored sign-in day is compared as a plain string with today's date. Only an exact
        // match shows the record label; a missing value falls back to the given default and is
        // compared the same way.
        String lastTime = sharedPreferences.getString("LoginTime", "2019-01-03");
        todayTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (lastTime.equals(todayTime)) {
            tvQiandao.setText("签到记录");
        } else {
            tvQiandao.setText("点击签到");
        }
    }
    /**
     * 侧边栏的点击事件
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // This local id shadows the user id field, which is why the lucky-bag extra reads this.id.
        int id = item.getItemId();
        switch (id) {
            case R.id.nav_hbb:
                startActivity(new Intent(mContext, EPCoin.class));
                break;
            case R.id.nav_fd:
                Intent intent = new Intent(mContext, LuckyBag.class);
                intent.putExtra("id", this.id);
                startActivity(intent);
                break;
            case R.id.nav_bind:
                // user is only set by a successful getData, so before that no binding lookup is
                // made. An isBind of "0" shows a notice instead of the lookup.
                if (user == null) {
                    Toast.makeText(mContext, "请稍候", Toast.LENGTH_SHORT).show();
                } else if ("0".equals(user.getIsBind())) {
                    new CustomDialog.Builder(this).setTitle("提示").setMessage("请您先在本小区设备上扫码领取环保袋，" +
                            "绑定设备后才能绑定住户！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                } else {
                    getResidentBindingInfo();
                }
                break;
            case R.id.nav_set:
                startActivity(new Intent(mContext, Setting.class));
                break;
        }

        // The drawer closes after any item, and returning true marks the selection as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void initView() {
        home = new Home();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The fragment is kept in the home field so getData can later hand it a header callback.
        transaction.replace(R.id.content, home).commit();
    }

    @Override
    public void getData(UserData data) {
        mLoadingDialog.dismiss();
        // Only this exact message counts as success. Any other reply just dismisses the loading
        // dialog and changes nothing on screen.
        if (data.getMessage().equals("查询成功")) {
            user = data.getData();
            tvJifen.setText(user.getPoints() + "");
            // Hands Home a callback that fills its avatar, balance, review progress as done/total,
            // and total points from this reply's user.
            home.setSh(new Home.SetHeader() {
                @Override
                public void setHeader(ImageView header, TextView amount, TextView reviewCompleted, TextView sumpoints) {
                    // The fragment avatar loads from the URL only when it contains the fixed
                    // image-host prefix; otherwise it uses the default drawable. The drawer avatar
                    // below accepts any non-null URL.
                    if (user.getHeadImgUrl() != null && user.getHeadImgUrl().contains("http://img.example/")) {
                        Glide.with(HomeActivity.this).load(user.getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(header);
                    } else {
                        Glide.with(HomeActivity.this).load(R.drawable.my_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(header);
                    }
                    amount.setText(user.getAmount() + "");
                    reviewCompleted.setText(user.getReviewCompleted() + "/" + user.getSumReviewCompleted());
                    sumpoints.setText(user.getSumPoints() + "");
                }
            });
            String name = user.getNickName();
            if (name != null) {
                nickname.setText(name);
            } else {
                nickname.setText("未设置");
            }

            String url = user.getHeadImgUrl();
            if (url != null) {
                Glide.with(this).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(header);
            } else {
                Glide.with(this).load(R.drawable.my_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(header);
            }

            // A null level shows LV1, and "1" to "6" map to the matching label. Any other value
            // leaves the previous text.
            if (user.getLevel() == null) {
                user_lv.setText("LV1");
            } else {
                switch (user.getLevel()) {
                    case "1":
                        user_lv.setText("LV1");
                        break;
                    case "2":
                        user_lv.setText("LV2");
                        break;
                    case "3":
                        user_lv.setText("LV3");
                        break;
                    case "4":
                        user_lv.setText("LV4");
                        break;
                    case "5":
                        user_lv.setText("LV5");
                        break;
                    case "6":
                        user_lv.setText("LV6");
                        break;
                }
            }
        }
    }

    @Override
    public void getUserSign(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // Saving today's date makes the next isTodayFirstLogin show the record label. The user is
        // then refetched, when online, so the points label updates.
        saveSignTime(todayTime);
        tvQiandao.setText("签到记录");
        if (Utils.isNetworkAvailable(mContext)) {
            minePresent.getUser(id);
        }
    }

    @Override
    public void getError(String message) {
        Toast.makeText(instance, message, Toast.LENGTH_SHORT).show();
    }
    /**
     * 查询住户绑定信息
     */
    private void getResidentBindingInfo(){
        // The binding state is fetched on a new thread and delivered on the main thread; its value
        // picks which screen opens.
        Utils.getRetrofit("https://api.example:9098/api/1.0/residentappeal/")
                .getIsBind(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<isBindBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(isBindBean isBindBean) {
                        Intent intent = new Intent();
                        if (isBindBean!=null){
                            // States 0 to 4 map as follows: 0 opens the binding form; 1 and 2 open
                            // the binding list with type 1 or 2; 3 opens the pending screen with
                            // type 0 and the appeal id; 4 opens the pending screen with type 3 and
                            // the quarters id.
                            switch (isBindBean.getData().getIsBindState()){
                                case 0:
                                    intent.setClass(mContext,ResidentBindingActivity.class);
                                    break;
                                case 1:
                                    intent.putExtra("type",1);
                                    // user is non-null here, because this request is only made
                                    // from the bind menu item after user was set.
                                    intent.putExtra("header",user.getHeadImgUrl());
                                    intent.setClass(mContext, BindingListActivity.class);
                                    break;
                                case 2:
                                    intent.putExtra("type",2);
                                    intent.putExtra("header",user.getHeadImgUrl());
                                    intent.setClass(mContext, BindingListActivity.class);
                                    break;
                                case 3:
                                    intent.putExtra("type",0);
                                    intent.putExtra("name",isBindBean.getData().getUserName());
                                    intent.putExtra("phone",UserMsgInfo.get().getAccount());
                                    intent.putExtra("address",isBindBean.getData().getAddress());
                                    intent.putExtra("appealId",isBindBean.getData().getAppealId());
                                    intent.setClass(mContext, UndeterminedActivity.class);
                                    break;
                                case 4:
                                    intent.putExtra("type",3);
                                    intent.putExtra("name",isBindBean.getData().getUserName());
                                    intent.putExtra("phone",UserMsgInfo.get().getAccount());
                                    intent.putExtra("address",isBindBean.getData().getAddress());
                                    intent.putExtra("residentQuartersId",isBindBean.getData().getResidentQuartersId());
                                    intent.setClass(mContext, UndeterminedActivity.class);
                                    break;
                            }
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure is shown as a timeout message, and no screen opens.
                        Toast.makeText(mContext, "连接超时", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 得到应用版本号
     */
    private String apkVersion() {
        try {
            // The installed versionName. If the lookup fails, a fixed text is returned instead and
            // passed to versionCompare like any other version.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "无法获取版本号";
    }
    /**
     * 检查版本更新
     */
    public void checkUpdate() {
        UserApi.get().getAppVersionInfo(mContext, new ApiConfig.ApiRequestListener<Map<String, String>>() {

            @Override
            public void onSuccess(String msg, final Map<String, String> data) {
                // A null or empty reply means no update dialog.
                if (data == null || data.size() <= 0) {
                    return;
                }
                // Stops when versionCompare returns true for the installed version against
                // latestVersion.
                if (StringUtil.versionCompare(apkVersion(), data.get("latestVersion"))) {
                    return;
                }
                if ("0".equals(data.get("updateMode"))) {
                    mUpdateMode = 0;
                }
                // Mode "2" shows no dialog. Mode "0" was recorded above so the back key handler
                // can close the activity.
                if ("2".equals(data.get("updateMode"))) {
                    return;
                }
                mUpdateDialog = DialogUtil.getUpdateDialog(mContext, data.get("updateMode"), data.get("description"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mUpdateDialog.dismiss();
                                // Either button dismisses the dialog and opens the update URL
                                // through a browser chooser. Only btnUpdateNow also finishes this
                                // activity.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(data.get("url")));
                                mContext.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                                switch (v.getId()) {
                                    case R.id.btnConfirm:
                                        break;
                                    case R.id.btnUpdateNow:
                                        finish();
                                        break;
                                }
                            }
                        }
                );
                mUpdateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                        // Requiring a repeat count of 0 makes a held key act only once. Returning
                        // true consumes the key, so the dialog is not cancelled by the usual back
                        // handling.
                        if (mUpdateMode == 0 && keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                            mUpdateDialog.dismiss();
                            finish();
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                mUpdateDialog.show();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
    /**
     * Shows a horizontal progress dialog, which is also passed to DownLoadManager, and downloads
     * on a new thread so the network call stays off the main thread.
     */
    protected void downLoadApk(final String url) {
        // 进度条
        final ProgressDialog pd = new ProgressDialog(this);    // 进度条对话框
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = DownLoadManager.getFileFromServer(url, pd);
                    // After the download returns, the thread waits three seconds before starting
                    // the installer.
                    sleep(3000);
                    installApk(file);
                    pd.dismiss(); //结束掉进度条对话框
                } catch (Exception e) {
                    // Toast 只能在主线程显示
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On any exception from the download, wait or install, the progress
                            // dialog is dismissed and a failure message shown.
                            pd.dismiss();
                            Toast.makeText(HomeActivity.this, "下载失败!", Toast.LENGTH_SHORT).show();
                        }
                    });
                    e.printStackTrace();
                }
            }
        }.start();
    }
    //安装apk
    protected void installApk(File file) {
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
        // The user is refetched every time the activity returns to the foreground, so the header
        // is refreshed after each screen opened from it.
        if (Utils.isNetworkAvailable(this)) {
            minePresent.getUser(id);
        } else {
            Toast.makeText(instance, "连接超时", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }
    private void permission() {
        // permission(String) returns true while the camera is not granted, so the scan screen
        // opens only once permission exists. Request code 1 identifies its result.
        if (permission(Manifest.permission.CAMERA)) {
            return;
        }
        Intent intent = new Intent(mContext, MipcaActivityCapture.class);
        intent.putExtra("whichjump", "whichjump");
        intent.putExtra("type", type);
        startActivityForResult(intent, 1);
    }
    /**
     * 检查权限，未授权时返回 true
     */
    private boolean permission(String permission) {
        int permissionCheck = ContextCompat.checkSelfPermission(this, permission);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // When the system advises a rationale, a dialog offers a shortcut to this app's
            // settings page. Otherwise the runtime request is sent with request code 0x9001. Both
            // paths report not granted.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                permissionsDialog = DialogUtil.getPermissionsDialog(mContext, "“扫一扫”功能需要开启相机权限才能正常使用，请设置“相机”权限", "去设置", "取消", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                });
                permissionsDialog.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, 0x9001);
            }
            return true;
        } else {
            // Once granted, a settings dialog still showing from an earlier denial is closed.
            if (permissionsDialog != null && permissionsDialog.isShowing()) {
                permissionsDialog.dismiss();
            }
            return false;
        }
    }
    /**
     * 保存当日时间用于判断签到
     */
    private void saveSignTime(String time) {
        // apply writes the date in the background without blocking the caller.
        SharedPreferences.Editor sharedPreferences = mContext.getSharedPreferences("LastLoginTime", Context.MODE_PRIVATE).edit();
        sharedPreferences.putString("LoginTime", time);
        sharedPreferences.apply();
    }
    /**
     * 退出监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with lastExitTime at 0, a press at 10000 ms is more than 1500 ms later, so
            // it records 10000 and shows the hint. A second press at 11000 ms is 1000 ms later, so
            // the activity finishes. The back key is always consumed here.
            if ((System.currentTimeMillis() - lastExitTime) > 1500) {
                lastExitTime = System.currentTimeMillis();
                Utils.showCustomToast(this, "再按一次，退出应用");
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
