/*
 * Turns device shakes into requests and shows a remaining-chance count kept per day. An
 * accelerometer listener, registered in onResume and removed in onStop, measures how fast the
 * readings change. A strong sample vibrates the phone and starts the shake animation, and once the
 * motion has stopped for 1.5 s one request goes out through ShakePresent. A successful reply sets
 * the remaining count and shows its message in a popup. The count and its day live in the
 * LastLoginTime preferences, read in onCreate and written in onDestroy.
 */
package com.cylevio.sll.ui.homefragment.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylevio.sll.R;
import com.cylevio.sll.bean.ShakeData;
import com.cylevio.sll.ui.homefragment.activity.shakemvp.ShakeModel;
import com.cylevio.sll.ui.homefragment.activity.shakemvp.ShakePresent;
import com.cylevio.sll.ui.homefragment.activity.shakemvp.ShakeView;
import com.cylevio.sll.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShakeActivity extends AppCompatActivity implements ShakeView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.imageViewShake)
    ImageView imageViewShake;
    @BindView(R.id.textViewChanges)
    TextView textViewChanges;
    /**
     * Holds this activity for use wherever a Context is needed, including inside the sensor
     * listener.
     */
    private ShakeActivity mContext;
    private Vibrator vibrator;
    private SensorManager sensorManager;
    /**
     * The previous accelerometer reading; each accepted sample is compared with it and then
     * replaces it.
     */
    private float lastX;
    private float lastY;
    private float lastZ;
    private boolean newDay;

    /**
     * Starts at 0, so the very first sample sees an interval equal to the whole clock value and a
     * speed near zero, which keeps it from counting as a shake.
     */
    private long lastUpdateTime = 0;
    private static final int UPDATE_INTERVAL_TIME = 70;
    /**
     * Set by a strong sample and cleared by ShakeAndShake, so the stop check fires once per shake.
     */
    boolean shaking = false;
    long lastShakeTime;
    int chances;
    private String id;
    private ShakePresent shakePresent;
    private String todayTime;
    private int tempStart;
    private int tempEnd;

    //两次检测的时间差小于70ms时，不进行加速度值的比较
    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {

            //现在检测时间
            long currentUpdateTime = System.currentTimeMillis();
            //两次更新的时间差
            long timeInterval = currentUpdateTime - lastUpdateTime;
            if (timeInterval < UPDATE_INTERVAL_TIME) {
                return;
            }
            //现在的时间变成last时间
            lastUpdateTime = currentUpdateTime;

            //获取x y z轴的重力加速度值
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];

            //x，y，z总的变化值
            float deltaX = x - lastX;
            float deltaY = y - lastY;
            float deltaZ = z - lastZ;

            //赋值上处理
            lastX = x;
            lastY = y;
            lastZ = z;

            // The size of the change, divided by the elapsed milliseconds and scaled by 10000. For
            // example, deltas of 3, 4 and 0 give 5, and over 100 ms that is 5 / 100 * 10000 = 500,
            // below the 800 threshold; a change of 8 over 100 ms gives exactly 800 and counts.
            double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;

            //如果加速度足够大的时候，就对系统进行摇动，
            AnimationDrawable animationDrawable = (AnimationDrawable) imageViewShake.getBackground();

            if (speed >= 800) {
                shaking = true;
                lastShakeTime = System.currentTimeMillis();
                tempStart++;
                Log.e("mark", "start: " + tempStart);
                // Vibrates for 100 ms on every strong sample, so a long shake buzzes repeatedly.
                vibrator.vibrate(100);
                animationDrawable.start();
            }
            // Every sample at or above 800 resets lastShakeTime, so this passes only after 1500 ms
            // with no strong sample, i.e. once the shaking has stopped.
            if (shaking && (currentUpdateTime - lastShakeTime) > 1500 && speed < 1400) {
                animationDrawable.stop();
                // ShakeAndShake clears shaking, so one shake sends one request.
                ShakeAndShake();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    /**
     * The same stored day restores the saved remaining count. Any other day, including the default
     * used when nothing is stored, resets the count to 20 and sets newDay.
     */
    private void isTodayFirstLogin() {
        SharedPreferences lastLoginTime = mContext.getSharedPreferences("LastLoginTime", MODE_PRIVATE);
        String data = lastLoginTime.getString("ShakeTime", "2019-01-03");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        todayTime = sdf.format(new Date());
        if (data.equals(todayTime)){
            // A missing count reads as 0.
            chances = mContext.getSharedPreferences("LastLoginTime", MODE_PRIVATE).getInt("time", 0);
            newDay = false;
        } else {
            chances=20;
            newDay=true;
        }

    }

    private void saveExitTime(String time) {
        SharedPreferences preferences = mContext.getSharedPreferences("LastLoginTime", MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("ShakeTime", time);
        edit.putInt("time", chances);
        // commit writes synchronously, so the values are stored before onDestroy returns.
        edit.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves under the day computed in onCreate, so the stored day is the creation day even if
        // the screen stays open past midnight.
        saveExitTime(todayTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake);
        ButterKnife.bind(this);
        mContext = this;
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        shakePresent = new ShakePresent(new ShakeModel(), this);
        SharedPreferences preferences = mContext.getSharedPreferences("UserState", MODE_PRIVATE);
        // An empty id is used when no user is stored, and it is passed unchanged to the request.
        id = preferences.getString("id", "");
        // Must run before the count is shown, because it sets chances.
        isTodayFirstLogin();
        textViewChanges.setText("你还有" + chances + "次机会");

    }

    private void stopShake() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    private void start() {
        // Resets the strong-sample counter before registering, so the logged count starts again
        // for each shake.
        tempEnd = 0;
        tempStart = 0;
        if (sensorManager != null) {
            // SENSOR_DELAY_NORMAL delivers samples at a modest rate, and the 70 ms check in the
            // listener thins them further.
            sensorManager.registerListener(sensorEventListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void ShakeAndShake() {
        start();
        shaking = false;
        //判断网络异常的情况下
        if (Utils.isNetworkAvailable(mContext)) {
            shakePresent.getShakeData(id);
        } else {
            Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopShake();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getShakeData(ShakeData data) {
        if (data.getStatus().equals("OK")) {
            // The server's remaining count replaces the local one and is what onDestroy will save;
            // a non-OK status changes nothing on screen.
            chances = data.getData().getSurplusnum();
            textViewChanges.setText("你还有" + chances + "次机会");
            View view = LayoutInflater.from(mContext).inflate(R.layout.pop_shake, null, false);
            TextView message = view.findViewById(R.id.message);
            message.setText(data.getMessage());
            Button ok = view.findViewById(R.id.ok);
            // The width wraps the content, the height is fixed at 800 px, and the true flag makes
            // the popup focusable so back and outside touches can dismiss it.
            final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, 800, true);
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
            window.setOutsideTouchable(true);
            window.setTouchable(true);
            window.showAtLocation(imageViewShake, Gravity.CENTER, 0, 0);
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    imageViewShake.setVisibility(View.VISIBLE);
                }
            });
            // The shake image is hidden while the popup is up and shown again by the dismiss
            // listener, whether the popup closes through the OK button or an outside touch.
            imageViewShake.setVisibility(View.INVISIBLE);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    window.dismiss();
                }
            });
        }
    }

    @Override
    public void getError(String data) {

    }
}
