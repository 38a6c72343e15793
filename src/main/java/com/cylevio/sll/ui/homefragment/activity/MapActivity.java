/*
 * Shows a map of equipment locations. onCreate sets up the map and the user's location dot, then
 * asks ZyhsPresent for the equipment list when a network is available. The presenter answers
 * through the ZyhsView callbacks: getEquipmentInfo copies the entries into mList and places one
 * marker per entry, and getError shows a toast. Tapping a marker looks up its entry in mList by
 * coordinates and shows that entry's address in a popup at the bottom of the screen. The location
 * listener keeps latLng current so the my-location button can recentre the camera, and the MapView
 * is passed each lifecycle step the activity goes through.
 */
package com.cylevio.sll.ui.homefragment.activity;

import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.cylevio.sll.R;
import com.cylevio.sll.bean.EquipmentBean;
import com.cylevio.sll.bean.ThrowTypeBean;
import com.cylevio.sll.ui.homefragment.activity.zyhsmvp.ZyhsModel;
import com.cylevio.sll.ui.homefragment.activity.zyhsmvp.ZyhsPresent;
import com.cylevio.sll.ui.homefragment.activity.zyhsmvp.ZyhsView;
import com.cylevio.sll.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends AppCompatActivity implements ZyhsView {
    @BindView(R.id.map)
    MapView mMapView;
    /**
     * Map controller taken from mMapView in initMap. Every camera, marker and listener call goes
     * through it, so it must be set before any of them run.
     */
    private AMap aMap;
    @BindView(R.id.back)
    ImageView back;

    /**
     * Equipment entries from the last getEquipmentInfo callback. It is created empty in onCreate
     * and read by markerClickListener to find a tapped marker's address.
     */
    private List<EquipmentBean.DataBean.ListBean> mList;
    /**
     * Latest position from the location listener. It stays null until the first fix arrives.
     */
    private LatLng latLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);

        //浅色状态栏（深色图标）
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        mMapView.onCreate(savedInstanceState); // 创建地图
        // mList must exist before the presenter can deliver results and before any marker tap
        // reads it.
        mList = new ArrayList<>();
        // initMap runs before initEquipment so aMap is ready when the equipment callback adds
        // markers.
        initMap(mMapView);
        initEquipment();
    }

    /**
     * Builds the presenter with this activity as its view, so results come back through
     * getEquipmentInfo or getError. Without a network only a toast is shown and the map gets no
     * markers.
     */
    private void initEquipment() {
        ZyhsPresent zyhsPresent = new ZyhsPresent(new ZyhsModel(), this);
        if (Utils.isNetworkAvailable(this)) {
            zyhsPresent.getEquipmentInfo("", "");
        } else {
            Toast.makeText(this, "网络出错啦！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds aMap once, since the null check keeps an existing controller. It then turns on the
     * location dot with a 2000 ms update interval, hides the built-in location and zoom buttons,
     * registers the location and marker listeners, and starts at zoom level 12.
     */
    private void initMap(MapView mMapView) {
        // 初始化地图控制器对象
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        MyLocationStyle myLocationStyle;
        //初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        //设置定位蓝点模式
        myLocationStyle.myLocationType(1);
        myLocationStyle.interval(2000);
        //隐藏定位按钮
        UiSettings settings = aMap.getUiSettings();
        settings.setMyLocationButtonEnabled(false);

        //定位回调监听
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // Overwritten on every update, so only the most recent fix is kept.
                latLng = new LatLng(latitude, longitude);
            }
        });

        // markerClickListener is a field initializer, so it is already built by the time onCreate
        // reaches this line.
        aMap.setOnMarkerClickListener(markerClickListener);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        //设置地图显示的放大级别
        CameraUpdate update = CameraUpdateFactory.zoomTo(12);
        aMap.moveCamera(update);
    }

    /**
     * Handles both bound views; the binding class routes their clicks here and the view id picks
     * the action.
     */
    @OnClick({R.id.back, R.id.myLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.myLocation:
                //设置地图显示的放大级别
                CameraUpdate update = CameraUpdateFactory.zoomTo(12);
                aMap.moveCamera(update);
                // Zoom first, then centre on the last reported fix, if one has arrived. The two
                // moves are applied in this order.
                if (latLng != null) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Arguments come longitude first, while LatLng takes latitude first; the call in
     * getEquipmentInfo passes them in this order. The icon bitmap is decoded from resources again
     * for each marker.
     */
    private void addEquipmentMarker(double longitude, double latitude, String name) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(latitude, longitude));
        markerOptions.title(name);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ljx1)));
        // 设置Marker不可拖动
        markerOptions.draggable(false);
        markerOptions.setFlat(true);
        aMap.addMarker(markerOptions);
    }

    /**
     * Finds the address by exact double equality between the marker position and each mList entry,
     * so it matches only entries whose stored coordinates equal the marker's. With several matches
     * the last one wins; with none the text keeps its layout default. Returning true marks the
     * click as handled by this listener.
     */
    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            final View popupView = LayoutInflater.from(MapActivity.this).inflate(R.layout.popup_window_equipmentinfo, null);
            TextView textView = popupView.findViewById(R.id.location);
            double latitude = marker.getPosition().latitude;
            double longitude = marker.getPosition().longitude;
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getLatitude() == latitude && mList.get(i).getLongitude() == longitude) {
                    textView.setText(mList.get(i).getAddress());
                }
            }

            PopupWindow popupWindow = new PopupWindow(MapActivity.this);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(popupView);
            // A transparent background, so only popupView's own drawing shows.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
            // Full width, anchored to the bottom edge of the mapActivity view with no offset.
            popupWindow.showAtLocation((View) findViewById(R.id.mapActivity), Gravity.BOTTOM, 0, 0);
            return true;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * The parameter shadows the field, so this.mList is the stored copy. Clearing first keeps
     * repeated callbacks from piling up duplicate entries. An empty result leaves mList empty and
     * adds no markers.
     */
    @Override
    public void getEquipmentInfo(List<EquipmentBean.DataBean.ListBean> mList) {
        this.mList.clear();

        if (mList.size() > 0) {
            this.mList.addAll(mList);
            for (int i = 0; i < mList.size(); i++) {
                addEquipmentMarker(mList.get(i).getLongitude(), mList.get(i).getLatitude(), mList.get(i).getTerminalName());
            }
        }
    }

    @Override
    public void getError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getThrowType(List<ThrowTypeBean.DataBean> list) {

    }
}
