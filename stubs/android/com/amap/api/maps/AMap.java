// Stand-in for com.amap.api.maps.AMap of the AMap 3D map SDK: keeps the camera centre, the listeners
// and the markers (child views of the MapView); my-location reports the device's last known location.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }

    public interface OnMyLocationChangeListener { void onMyLocationChange(Location location); }

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private LatLng target;
    private OnMyLocationChangeListener locationListener;
    private OnMarkerClickListener markerListener;

    AMap(MapView view) { this.view = view; }

    public UiSettings getUiSettings() { return uiSettings; }

    // 不画定位蓝点，样式无处可用
    public void setMyLocationStyle(MyLocationStyle style) {}

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) { locationListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerListener = listener; }

    // 点击地图本身 -> onMapClick(镜头中心，尚无则 null)
    public void setOnMapClickListener(final OnMapClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMapClick(target);
            }
        });
    }

    // 开启定位：取设备最后一次已知位置，镜头移过去并通知监听器
    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            return;
        }
        LocationManager lm = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            Location location = null;
            try {
                location = lm.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                // 没有定位权限
            }
            if (location != null) {
                target = new LatLng(location.getLatitude(), location.getLongitude());
                if (locationListener != null) {
                    locationListener.onMyLocationChange(location);
                }
                return;
            }
        }
    }

    // 只有中心可记；缩放无处显示
    public void moveCamera(CameraUpdate update) {
        if (update.latLng != null) {
            target = update.latLng;
        }
    }

    // 标记 = MapView 的一个可点击子 View：图标，内容描述为标题；每行五个排开
    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options);
        ImageView icon = new ImageView(view.getContext());
        if (options.getIcon() != null) {
            icon.setImageBitmap(options.getIcon().getBitmap());
        }
        icon.setContentDescription(options.getTitle());
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerListener != null) {
                    markerListener.onMarkerClick(marker);
                }
            }
        });
        int n = view.getChildCount();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins((n % 5) * 120, (n / 5) * 120, 0, 0);
        view.addView(icon, lp);
        return marker;
    }
}
