/*
 * Profile tab fragment. When its view is created it reads the logged-in id from UserState, chooses
 * the sign-in label by comparing today's yyyy-MM-dd string with the one saved under LastLoginTime,
 * and asks MinePresent for the user's data. Clicks either sign in, open the sign record, or launch
 * the profile sub-screens. A successful sign-in saves today's date, changes the label and reloads
 * the user data so the totals shown refresh.
 */
package com.cylevio.sll.ui.minefragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylevio.sll.R;
import com.cylevio.sll.bean.UserData;
import com.cylevio.sll.ui.minefragment.activity.EPCoin;
import com.cylevio.sll.ui.minefragment.activity.LuckyBag;
import com.cylevio.sll.ui.minefragment.activity.Setting;
import com.cylevio.sll.ui.minefragment.activity.SignRecordActivity;
import com.cylevio.sll.ui.minefragment.activity.UserInfo;
import com.cylevio.sll.ui.minefragment.activity.VipDetail;
import com.cylevio.sll.ui.minefragment.activity.binduser.ResidentBindingActivity;
import com.cylevio.sll.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我的
 */
public class Mine extends Fragment implements MineView {
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.btn_jifen)
    LinearLayout btnJifen;
    @BindView(R.id.qiandao)
    LinearLayout qiandao;
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.fudai)
    RelativeLayout fudai;
    @BindView(R.id.dingdan)
    RelativeLayout dingdan;
    @BindView(R.id.qudai)
    RelativeLayout qudai;
    @BindView(R.id.bindUser)
    RelativeLayout bindUser;
    @BindView(R.id.setting)
    RelativeLayout setting;
    @BindView(R.id.tv_qiandao)
    TextView tvQiandao;
    @BindView(R.id.user_lv)
    TextView userLv;
    @BindView(R.id.huanbaobi)
    RelativeLayout huanbaobi;
    @BindView(R.id.tv_huanbaobi)
    TextView tvHuanbaobi;
    @BindView(R.id.tv_fudai)
    TextView tvFudai;
    /**
     * Released in onDestroyView; the bound views cannot be used after that.
     */
    private Unbinder unbinder;
    private MinePresent minePresent;
    /**
     * Empty string when the login screen has saved no id.
     */
    private String id;
    /**
     * Computed once per view creation and reused when recording a sign-in, so the label check and
     * the saved value use the same day string.
     */
    private String todayTime;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        id = getActivity().getSharedPreferences("UserState", Context.MODE_PRIVATE).getString("id", "");
        //与侧边栏相同：今天已签到显示“签到记录”
        todayTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String lastTime = getActivity().getSharedPreferences("LastLoginTime", Context.MODE_PRIVATE).getString("LoginTime", "");
        // Example: if the stored string equals today's, the label reads 签到记录; if nothing or an
        // earlier day is stored, it reads 点击签到.
        tvQiandao.setText(todayTime.equals(lastTime) ? "签到记录" : "点击签到");
        minePresent = new MinePresent(new MineModel(), this);
        // Results arrive later through getData or getError.
        minePresent.getUser(id);
        return view;
    }

    @OnClick({R.id.btn_jifen, R.id.qiandao, R.id.head_icon, R.id.fudai, R.id.dingdan, R.id.qudai, R.id.bindUser, R.id.setting, R.id.huanbaobi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_jifen:
                startActivity(new Intent(getActivity(), VipDetail.class));
                break;
            case R.id.qiandao:
                // The label text itself holds the sign-in state, so changing either label string
                // here or above breaks this branch.
                if (tvQiandao.getText().toString().equals("点击签到")) {
                    minePresent.getSign(id);
                } else {
                    Intent intent = new Intent(getActivity(), SignRecordActivity.class);
                    // The displayed points text is passed on as the jifen extra, so it holds
                    // whatever the label showed last, whether or not getData has arrived yet.
                    intent.putExtra("jifen", tvJifen.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.head_icon:
                startActivity(new Intent(getActivity(), UserInfo.class));
                break;
            case R.id.fudai:
                startActivity(new Intent(getActivity(), LuckyBag.class));
                break;
            case R.id.huanbaobi:
                startActivity(new Intent(getActivity(), EPCoin.class));
                break;
            case R.id.setting:
                startActivity(new Intent(getActivity(), Setting.class));
                break;
            case R.id.bindUser:
                startActivity(new Intent(getActivity(), ResidentBindingActivity.class));
                break;
            // dingdan and qudai fall through to here and only show the maintenance toast.
            default:
                Utils.showCustomToast(getActivity(), "功能正在维护中");
                break;
        }
    }

    @Override
    public void getData(UserData userData) {
        // Success is judged by the message text, not a code; any other message leaves every field
        // unchanged.
        if (userData.getMessage().equals("查询成功")) {
            UserData.DataBean data = userData.getData();
            nickname.setText(data.getNickName() != null ? data.getNickName() : "未设置");
            String level = data.getLevel();
            // Example: null shows LV1 and "4" shows LV4, while "0", "7" or "12" match nothing and
            // leave the previous label in place.
            if (level == null) {
                userLv.setText("LV1");
            } else if (level.matches("[1-6]")) {
                userLv.setText("LV" + level);
            }
            // Concatenating with an empty string turns the values into text for the labels.
            tvJifen.setText(data.getPoints() + "");
            tvHuanbaobi.setText(data.getAmount() + "");
        }
    }

    @Override
    public void getUserSign(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        // Saving today's string is what makes the next onCreateView show 签到记录; apply() writes it
        // in the background.
        getActivity().getSharedPreferences("LastLoginTime", Context.MODE_PRIVATE).edit().putString("LoginTime", todayTime).apply();
        tvQiandao.setText("签到记录");
        // Fetches the user again so that points and coin totals are reloaded after signing in.
        minePresent.getUser(id);
    }

    @Override
    public void getError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
