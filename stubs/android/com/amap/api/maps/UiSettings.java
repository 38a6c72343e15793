// Stand-in for com.amap.api.maps.UiSettings of the AMap 3D map SDK: the settings are only kept.
package com.amap.api.maps;

public class UiSettings {
    private boolean allGestures = true;
    private boolean zoomControls = true;
    private boolean myLocationButton;

    public void setAllGesturesEnabled(boolean enabled) { allGestures = enabled; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
}
