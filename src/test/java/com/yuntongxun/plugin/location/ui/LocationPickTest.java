package com.yuntongxun.plugin.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.yuntongxun.plugin.location.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.core.NearbyLocation;
import app.core.PoiListAdapter;

/**
 * J20, sending and viewing a location: the pick screen (RongXinProxyUI) as the chat opens it, on
 * the map and location stand-ins, with positions that the test puts into the platform locator.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPickTest {

    private static final String EXTRA = "com.yuntongxun.rongxin.location_";
    /** The place search stand-in lists this many places around a point ... */
    private static final int NEARBY = 5;
    /** ... and finds this many places for a keyword, 20 a page. */
    private static final int RESULTS = 30;

    private static Intent pickIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // The chat names the screen by its class name, as ChattingListClickListener does.
        return new Intent().setClassName(app, "com.yuntongxun.plugin.location.ui.RongXinProxyUI");
    }

    private static void putFix(double lat, double lng, String city) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("city", city);
        extras.putString("name", "我的位置");
        extras.putString("address", city + "人民路1号");
        fix.setExtras(extras);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CameraPosition camera(RongXinProxyUI ui) {
        return ((RongXinMapView) ui.findViewById(R.id.g_mapView)).getMap().getCameraPosition();
    }

    @Test
    public void pickTheCurrentPlaceAndSendIt() {
        putFix(31.2304, 121.4737, "上海");
        ActivityController<RongXinProxyUI> c = Robolectric.buildActivity(RongXinProxyUI.class, pickIntent()).setup();
        RongXinProxyUI ui = c.get();
        idle();
        // the first fix moves the camera to it at zoom 16
        assertEquals(31.2304, camera(ui).target.latitude, 1e-6);
        assertEquals(121.4737, camera(ui).target.longitude, 1e-6);
        assertEquals(16f, camera(ui).zoom, 0.01f);
        // the reverse geocode fills the list: the chosen place first, then the places around it
        PoiListAdapter poi = RongXinProxyUI.getPoiAdapter(ui);
        assertEquals(1 + NEARBY, poi.getCount());
        assertTrue(poi.getItem(0).choice);
        assertEquals("北纬31.23040 东经121.47370", poi.getItem(0).address);
        Button send = (Button) ui.findViewById(R.id.action_option_button);
        assertFalse(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(send.isEnabled());

        // tapping a nearby place selects it and flies there
        ListView list = (ListView) ui.findViewById(R.id.poi_list);
        list.performItemClick(null, 3, 3);
        idle();
        NearbyLocation chosen = poi.getItem(3);
        assertTrue(chosen.choice);
        assertFalse(poi.getItem(0).choice);
        assertEquals(chosen.location.latitude, camera(ui).target.latitude, 1e-9);

        send.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        idle();
        assertTrue(ui.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ui).getResultCode());
        Intent result = shadowOf(ui).getResultIntent();
        assertEquals((float) chosen.location.latitude, result.getFloatExtra(EXTRA + "lat", 0), 1e-6f);
        assertEquals((float) chosen.location.longitude, result.getFloatExtra(EXTRA + "lng", 0), 1e-6f);
        assertEquals(chosen.address, result.getStringExtra(EXTRA + "addr"));
        assertEquals(chosen.title, result.getStringExtra(EXTRA + "title"));
        assertNotNull(result.getStringExtra(EXTRA + "shot_map"));
    }

    @Test
    public void viewAPlaceFromAMessage() {
        Intent intent = pickIntent()
                .putExtra(EXTRA + "lat", 39.9087)
                .putExtra(EXTRA + "lng", 116.3975)
                .putExtra(EXTRA + "addr", "北京天安门");
        RongXinProxyUI ui = Robolectric.buildActivity(RongXinProxyUI.class, intent).setup().get();
        idle();
        assertEquals(39.9087, camera(ui).target.latitude, 1e-6);
        assertEquals(116.3975, camera(ui).target.longitude, 1e-6);
        RXPoiHeaderView header = (RXPoiHeaderView) ui.findViewById(R.id.poi_header);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("北京天安门", ((TextView) header.findViewById(R.id.header_text)).getText().toString());
        // nothing to pick or send while viewing
        assertEquals(View.GONE, ui.findViewById(R.id.action_option_button).getVisibility());
        assertEquals(View.GONE, ui.findViewById(R.id.ll_address_list).getVisibility());
    }

    @Test
    public void searchPagesThroughThePlacesOfTheCity() {
        putFix(30.5728, 104.0668, "成都");
        RongXinProxyUI ui = Robolectric.buildActivity(RongXinProxyUI.class, pickIntent()).setup().get();
        idle();
        ui.findViewById(R.id.ytx_search_holder).performClick();
        assertEquals(View.VISIBLE, ui.findViewById(R.id.ll_search_view).getVisibility());
        ((EditText) ui.findViewById(R.id.ytx_search_et)).setText("火锅");
        idle();
        PoiListAdapter found = RongXinProxyUI.getSearchAdapter(ui);
        assertEquals(20, found.getCount());
        assertEquals("火锅1", found.getItem(0).title);
        assertEquals(2, found.getNextPageIndex());
        // the list asks for the next page at its end; the last page holds the rest
        ((RXLoadMoreListView) ui.findViewById(R.id.search_list)).loadMore();
        idle();
        assertEquals(RESULTS, found.getCount());
        // a result taken from the search closes the panel and becomes the chosen place
        ListView results = (ListView) ui.findViewById(R.id.search_list);
        results.performItemClick(null, 5, 5);
        idle();
        assertEquals(View.GONE, ui.findViewById(R.id.ll_search_view).getVisibility());
        NearbyLocation chosen = RongXinProxyUI.getNearByLocation(ui);
        assertEquals(found.getItem(5).location.latitude, chosen.location.latitude, 1e-4);
        assertEquals(found.getItem(5).location.longitude, chosen.location.longitude, 1e-4);
        assertEquals(found.getItem(5).location.latitude, camera(ui).target.latitude, 1e-9);
        // its address comes back from the reverse geocode, and the nearby places follow it
        assertTrue(chosen.address.startsWith("北纬"));
        assertEquals(1 + NEARBY, RongXinProxyUI.getPoiAdapter(ui).getCount());
    }

    @Test
    public void withoutPermissionNothingIsPickedAndNothingSent() {
        RongXinProxyUI ui = Robolectric.buildActivity(RongXinProxyUI.class, pickIntent()).setup().get();
        idle();
        assertEquals(ui.getString(R.string.loc_location_permission_check), ShadowToast.getTextOfLatestToast());
        assertEquals(0, RongXinProxyUI.getPoiAdapter(ui).getCount());
        assertNull(RongXinProxyUI.getNearByLocation(ui));
        // sending with nothing chosen cancels
        RongXinProxyUI.onSendClick(ui);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ui).getResultCode());
        assertTrue(ui.isFinishing());
    }
}
