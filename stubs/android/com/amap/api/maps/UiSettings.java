// Stand-in for com.amap.api.maps.UiSettings of the AMap 3D map SDK: no map is drawn, so nothing to set.
package com.amap.api.maps;

public class UiSettings {
    public void setAllGesturesEnabled(boolean enabled) {}

    public void setZoomControlsEnabled(boolean enabled) {}

    public void setMyLocationButtonEnabled(boolean enabled) {}
}
