// Stand-in for com.amap.api.maps.MapView of the AMap 3D map SDK (not available here): a plain
// FrameLayout that draws no map; it holds one AMap, shows each marker as a clickable child view and
// hands a click on itself to the map-click listener.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public AMap getMap() { return map; }

    // 生命周期：没有地图渲染，无事可做
    public void onCreate(Bundle savedInstanceState) {}
    public void onResume() {}
    public void onPause() {}
    public void onSaveInstanceState(Bundle outState) {}
    public void onDestroy() {}
}
