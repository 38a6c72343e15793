// Stand-in for com.amap.api.maps.CameraUpdateFactory of the AMap 3D map SDK.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {
    // 没有渲染，缩放不改变什么
    public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate(null); }

    public static CameraUpdate changeLatLng(LatLng latLng) { return new CameraUpdate(latLng); }
}
