// Stand-in for com.amap.api.maps.CameraUpdate of the AMap 3D map SDK: the new centre, or null.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng latLng;

    CameraUpdate(LatLng latLng) { this.latLng = latLng; }
}
