// Stand-in for com.amap.api.maps.model.MyLocationStyle of the AMap 3D map SDK: no blue dot is drawn,
// so the style keeps nothing.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public MyLocationStyle interval(long interval) { return this; }

    public MyLocationStyle myLocationType(int type) { return this; }
}
