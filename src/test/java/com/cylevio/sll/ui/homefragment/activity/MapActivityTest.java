/*
 * A Robolectric test for MapActivity against the Backend server. It grants fine location and
 * plants a known GPS fix, then builds the activity and checks three things in order. The server's
 * machines must appear as map children described by their terminal names. Clicking one must show
 * its address in a popup. The location button must bring the camera back to the fix.
 */
package com.cylevio.sll.ui.homefragment.activity;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static com.cylevio.sll.Backend.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.cylevio.sll.R;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MapActivity: the server's machines as markers, a marker's address, the location button. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    @Before public void up() { start(); }
    @After public void down() { stop(); }

    @Test
    public void markersPopupAndMyLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the fix at 30.25, 120.15 are set up before the activity is built, so
        // they are in place when it starts.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        Location l = new Location(GPS_PROVIDER);
        l.setLatitude(30.25);
        l.setLongitude(120.15);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(GPS_PROVIDER, l);
        MapActivity a = buildActivity(MapActivity.class).setup().get();
        MapView m = a.mMapView;
        // There must be three children, one per machine, each described by its terminal name in
        // the same order as the server data.
        await(() -> m.getChildCount() == 3);
        JsonArray ms = server.data.getAsJsonArray("machines");
        for (int i = 0; i < 3; i++)
            assertEquals(ms.get(i).getAsJsonObject().get("terminalName").getAsString(), m.getChildAt(i).getContentDescription());
        m.getChildAt(1).performClick();
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        assertTrue(p.isShowing());
        assertEquals("西湖小区南门", ((TextView) p.getContentView().findViewById(R.id.location)).getText().toString());
        // The camera is first moved to 0,0, so the location button has to move it back. The
        // listener captures the LatLng passed on a click of the map view, which must equal the fix
        // exactly, with zero tolerance.
        AMap map = m.getMap();
        LatLng[] c = {null};
        map.setOnMapClickListener(x -> c[0] = x);
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(0, 0)));
        a.findViewById(R.id.myLocation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        m.performClick();
        assertEquals(30.25, c[0].latitude, 0);
        assertEquals(120.15, c[0].longitude, 0);
    }
}
