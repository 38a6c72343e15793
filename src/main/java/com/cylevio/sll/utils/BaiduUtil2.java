/*
 * Finds the device's last known position from Android's LocationManager without requesting a fresh
 * fix, then resolves it to an address with Geocoder on a worker thread. onStart runs synchronously
 * on the caller's thread. The success or error callback is posted to the main looper, so listeners
 * can update views directly.
 */
package com.cylevio.sll.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * 定位：系统最近一次位置 + Geocoder 反查地址
 */
public class BaiduUtil2 {
    /**
     * Order matters: the first provider that exists and has a cached location wins, so network is
     * preferred over GPS and GPS over passive.
     */
    private static final String[] PROVIDERS = {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER};
    private Context context;

    private BaiduUtil2(Context context) {
        this.context = context;
    }

    public static BaiduUtil2 get(Context context) {
        // Each call builds a new instance; nothing is shared between calls.
        return new BaiduUtil2(context);
    }

    public void start(final onLocationCompleteListener listener) {
        listener.onStart();
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            for (String provider : PROVIDERS) {
                // Once a location is found, later providers are skipped, and providers absent from
                // the device are never queried.
                if (location == null && lm.getAllProviders().contains(provider)) {
                    location = lm.getLastKnownLocation(provider);
                }
            }
        } catch (SecurityException e) {
            // Without location permission the lookup ends here with no geocoding.
            listener.onError("没有定位权限");
            return;
        }
        if (location == null) {
            listener.onError("定位失败");
            return;
        }
        final Location found = location;
        final Handler main = new Handler(Looper.getMainLooper());
        // 地址反查可能联网，放到子线程
        new Thread() {
            @Override
            public void run() {
                Address address = null;
                try {
                    List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(found.getLatitude(), found.getLongitude(), 1);
                    if (list != null && !list.isEmpty()) {
                        address = list.get(0);
                    }
                } catch (Exception e) {
                    // Any geocoding failure is treated the same as an empty result and reported as
                    // 获取地址失败.
                    address = null;
                }
                final Address result = address;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            listener.onError("获取地址失败");
                            return;
                        }
                        StringBuilder des = new StringBuilder();
                        for (int i = 0; i <= result.getMaxAddressLineIndex(); i++) {
                            des.append(result.getAddressLine(i));
                        }
                        // The thoroughfare is preferred, with the first address line as the
                        // fallback.
                        String street = result.getThoroughfare() != null ? result.getThoroughfare() : result.getAddressLine(0);
                        listener.onLocationSuccess(street, des.toString());
                    }
                });
            }
        }.start();
    }

    public interface onLocationCompleteListener {
        void onStart();

        void onLocationSuccess(String strLocation, String strLocationDes);

        void onError(String errorCode);
    }
}
