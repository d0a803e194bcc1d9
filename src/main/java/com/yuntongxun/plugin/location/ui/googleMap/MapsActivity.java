/*
 * Shows a map activity that either lets the user pick a location or just displays one passed in.
 * The mode is chosen in onCreate: nonzero latitude and longitude extras select a read-only view
 * mode; otherwise the user picks a point. In picking mode, each time the camera stops,
 * fetchAddress hands the camera target to FetchAddressIntentService. AddressResultReceiver puts
 * the first returned address at the head of the POI list and calls requestNearbyPlaces, which
 * queries the Places nearby-search service on a worker thread and posts the parsed response to
 * mHandle, which fills the POI list or the search list. The GoogleApiClient is connected in
 * onStart and disconnected in onStop, and onConnected centres the marker on the last known
 * location; static accessors let outside code read and replace several private fields.
 */
package com.yuntongxun.plugin.location.ui.googleMap;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.SafeJobIntentService;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.yuntongxun.plugin.location.R;
import com.yuntongxun.plugin.location.ui.RXLoadMoreListView;
import com.yuntongxun.plugin.location.ui.RXPoiHeaderView;
import com.yuntongxun.plugin.location.ui.SearchViewNotRealTimeHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import app.core.BackwardSupportUtil;
import app.core.CommonUtils2;
import app.core.CompositeHelper;
import app.core.ContextColors;
import app.core.PermissionUtils;
import app.core.AppContextHolder;
import app.core.HomeClickListener;
import app.core.LocaleHelper;
import app.core.LocationSendClickListener;
import app.core.Logger6;
import app.core.MapItemClickListener;
import app.core.MapsPositioningClickListener;
import app.core.MapsSearchListener;
import app.core.LogHelper;
import app.core.MiscUtils;
import app.core.JsonSerializer;
import app.core.NearbyLocation;
import app.core.PoiListAdapter;
import app.core.SearchResultClickListener;
import app.core.StatusBarCompat;
import app.core.ToastUtil;
import app.core.ToastUtil2;
import app.core.DoubleTapFilter;

/**
 * The activity is itself the listener for map, camera and API-client callbacks; onCreate registers
 * it with the client and onMapReady registers it with the map.
 */
public class MapsActivity extends AppCompatActivity implements GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMyLocationClickListener,
        OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,GoogleMap.OnCameraMoveListener,GoogleMap.OnCameraMoveCanceledListener,GoogleMap.OnCameraMoveStartedListener{

    private static final String TAG = "MapsActivity1";
    /**
     * Request code for location permission request.
     *
     * @see #onRequestPermissionsResult(int, String[], int[])
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    /**
     * Flag indicating whether a requested permission has been denied after returning in
     * {@link #onRequestPermissionsResult(int, String[], int[])}.
     */
    private boolean mPermissionDenied = false;
    /**
     * Null until onMapReady runs; showLocation, showDraggableMarker and the camera callbacks
     * dereference it without checking.
     */
    private GoogleMap mMap;
    /**
     * Location that onConnected found before the map was ready; onMapReady shows it.
     */
    private com.google.android.gms.maps.model.LatLng mPendingLatLng;
    /**
     * True only when the intent supplied nonzero coordinates; fetchAddress and requestNearbyPlaces
     * then return at once, so no geocoding or place lookup happens in view mode.
     */
    boolean mViewMode = false;

    /**
     * Address text from the intent, used only to fill the POI header in view mode.
     */
    private String address;
    /**
     * Gates onCameraMove so the marker follows the camera only in picking mode. onCreate sets it
     * false, every onCameraIdle sets it true, and a my-location button press sets it false again
     * until the next idle.
     */
    boolean isCanceled = true;

    /**
     * Coordinates from the intent, 0 when absent; every mode check uses "lat != 0 && lng != 0", so
     * either value being exactly 0 counts as no location given.
     */
    private double lat = 0;
    private double lng = 0;

    /**
     * Geocoded entry that AddressResultReceiver places first in the POI list.
     */
    private NearbyLocation mNearByLocation;
    /**
     * Created in onCreate and shared by the address result (head entry) and nearby results of any
     * type other than 1.
     */
    private PoiListAdapter mPoiAdapter;
    /**
     * Left null until the first search-type result reaches mHandle, which then creates it and
     * attaches it to mSearchListView, unless setSearchAdapter has already set one.
     */
    private PoiListAdapter mSearchAdapter;

    private FrameLayout mMapFrameLayout;
    private RelativeLayout mTipsRelativeLayout;
    private RelativeLayout mTopBarView;
    private RXPoiHeaderView mPoiHeaderView;
    private RelativeLayout mInitProcessDialog;
    private ImageButton mMyPosition;
    private RXLoadMoreListView mListView;
    private TextView mLocationSend;
    private SearchViewNotRealTimeHelper mSearchViewNotRealTimeHelper;
    private RXLoadMoreListView mSearchListView;

    /**
     * Built in onCreate with a Handler on the main thread, so onReceiveResult runs on the UI
     * thread.
     */
    private AddressResultReceiver mResultReceiver;

    private TextView mEmptyView;
    private RelativeLayout mSearchProgress;
    /**
     * Never null after onCreate; an empty value makes requestNearbyPlaces skip the network call.
     */
    private String mMapApiKey;

    /**
     * Single marker shared by showLocation and showDraggableMarker; whichever creates it first
     * decides whether it is draggable, and later calls only move it.
     */
    private Marker perth;
    /**
     * Created invisible with no stroke; after that it is only re-centred and never shown or
     * resized.
     */
    private Circle accuracy;
    private SupportMapFragment mapFragment;

    /**
     * Set by onMyLocationButtonClick and consumed by the next onCameraIdle, which then moves the
     * marker to the camera target.
     */
    private boolean isClickMyLocationButtonClick = false;

    private GoogleApiClient mGoogleApiClient;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private KickOffReceiver internalReceiver;

    /**
     * Makes the first showLocation zoom to level 14; later calls keep the current zoom.
     */
    private boolean isFirst = true;

    private boolean mAddressRequested;
    /**
     * Message "what" value used by requestNearbyPlaces and handled by mHandle.
     */
    public static final int POSITIONING_DATA = 1;
    /**
     * Created on the thread that constructs the activity (the main thread), so results posted from
     * the worker thread in requestNearbyPlaces are applied to the views on the UI thread.
     */
    Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case POSITIONING_DATA:
                    // The loading overlay is hidden for every response, whatever its status.
                    mInitProcessDialog.setVisibility(View.GONE);
                    PlacesResponse placesResponse = (PlacesResponse) msg.obj;
                    Log.e("MapsActivity", "" + placesResponse.getResults().size());
                    // Only a status of "OK" is turned into list entries; any other status shows
                    // the response's error message as a toast.
                    if (placesResponse.getStatus().equals("OK")) {
                        ArrayList<NearbyLocation> nearbyLocations = new ArrayList<>();
                        for (PlacesResponse.PlaceResult placeResult : placesResponse.getResults()) {
                            NearbyLocation nearByLocation = new NearbyLocation();
                            nearByLocation.title = placeResult.getName();
                            nearByLocation.address = placeResult.getVicinity();
                            // Coordinates are narrowed to float for the imported LatLng type used
                            // by NearbyLocation, not the Google Maps one.
                            nearByLocation.location = new LatLng((float) placeResult.getGeometry().getLocation().getLat(), (float) placeResult.getGeometry().getLocation().getLng());
                            nearbyLocations.add(nearByLocation);
                        }
                        // arg1 carries the type passed to requestNearbyPlaces: 1 sends results to
                        // the search list and reveals it; any other value, such as 2 from
                        // AddressResultReceiver, appends to the POI list after the geocoded head
                        // entry.
                        if (msg.arg1 == 1) {
                            mSearchProgress.setVisibility(View.GONE);
                            mSearchListView.setVisibility(View.VISIBLE);
                            if (mSearchAdapter == null) {
                                mSearchAdapter = new PoiListAdapter(MapsActivity.this);
                                mSearchListView.setAdapter(mSearchAdapter);
                            }
                            mSearchAdapter.addItems(nearbyLocations);
                        } else {
                            mPoiAdapter.addItems(nearbyLocations);
                        }
                    } else {
                        ToastUtil2.showToastMessage(placesResponse.getErrorMessage(), Toast.LENGTH_SHORT);
                    }
                default:
                    break;
            }
        }
    };

    /**
     * These static accessors let code outside the class read or replace private fields; each takes
     * the activity explicitly.
     */
    public static PoiListAdapter getSearchAdapter(MapsActivity activity) {
        return activity.mSearchAdapter;
    }

    public static String getMapApiKey(MapsActivity activity) {
        return activity.mMapApiKey;
    }

    public static void setSearchAdapter(MapsActivity activity, PoiListAdapter searchAdapter) {
        activity.mSearchAdapter = searchAdapter;
    }

    public static RelativeLayout getInitProcessDialog(MapsActivity activity) {
        return activity.mInitProcessDialog;
    }

    public static RelativeLayout getSearchProgress(MapsActivity activity) {
        return activity.mSearchProgress;
    }

    public static RXLoadMoreListView getSearchListView(MapsActivity activity) {
        return activity.mSearchListView;
    }

    public static NearbyLocation getNearByLocation(MapsActivity activity) {
        return activity.mNearByLocation;
    }

    public static void setNearByLocation(MapsActivity activity, NearbyLocation nearByLocation) {
        activity.mNearByLocation = nearByLocation;
    }

    public static GoogleMap getMap(MapsActivity activity) {
        return activity.mMap;
    }

    public static PoiListAdapter getPoiAdapter(MapsActivity activity) {
        return activity.mPoiAdapter;
    }

    public static TextView getLocationSend(MapsActivity activity) {
        return activity.mLocationSend;
    }

    /**
     * Returns immediately in view mode or without an API key; otherwise runs the request on a new
     * thread and hands the result to mHandle with type in arg1. Each call adds items without
     * clearing, so callers clear the adapter first when needed.
     */
    public final void requestNearbyPlaces(final int type, final float latitude, final float longitude) {

        if (mViewMode) {
            return;
        }
        if (TextUtils.isEmpty(mMapApiKey)) {
            Logger6.logDebugTagged(TAG, "requestGeocoder skipped: google map api key is empty");
            return;
        }
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {

                        HttpURLConnection connection = null;
                        InputStream is = null;
                        try {
                            // The app locale's language is sent so place names come back in that
                            // language.
                            String language = LocaleHelper.getAppLocale(MapsActivity.this).getLanguage();
                            // The query asks for places within 300 metres of the given point, with
                            // the language and the API key.
                            String s = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location="
                                    + latitude + ","
                                    + longitude + "&radius="
                                    + 300 + "&language="
                                    + language + "&key="
                                    + getMapApiKey(MapsActivity.this);
                            URL url = new URL(s);
                            connection = (HttpURLConnection) url.openConnection();
                            connection.setRequestMethod("GET");
                            // Only a connect timeout of 6000 ms is set here.
                            connection.setConnectTimeout(6 * 1000);
                            StringBuilder sb = new StringBuilder();
                            int code = connection.getResponseCode();
                            // A non-200 response leaves the buffer empty, and that empty text is
                            // still handed to the parser and posted.
                            if (code == HttpURLConnection.HTTP_OK) {
                                is = connection.getInputStream();
                                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                                String str;
                                while ((str = br.readLine()) != null) {
                                    sb.append(str);
                                }
                            }
                            // The API key is left out of the log
                            Logger6.logDebugTagged("MapsActivity", "" + s.substring(0, s.indexOf("&key=")));
                            JsonSerializer js = new JsonSerializer();
                            PlacesResponse placesResponse = js.fromJson(PlacesResponse.class, sb.toString());
                            Message msg = new Message();
                            msg.obj = placesResponse;
                            msg.what = POSITIONING_DATA;
                            msg.arg1 = type;
                            mHandle.sendMessage(msg);
                        } catch (Exception e) {
                            Log.e("MapsActivityException", "" + e.toString());
                            mHandle.post(new Runnable() {
                                @Override
                                public void run() {
                                    mInitProcessDialog.setVisibility(View.GONE);
                                    if (type == 1) {
                                        mSearchProgress.setVisibility(View.GONE);
                                    }
                                }
                            });
                        } finally {
                            // Both the connection and the stream are released whether the request
                            // succeeded or not.
                            if (connection != null) {
                                connection.disconnect();
                            }
                            try {
                                if (is != null) {
                                    is.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
        ).start();
    }

    /**
     * Creates the marker and the accuracy circle on first use, then moves both to latLng and
     * animates the camera there. The first call zooms to 14; later calls keep the zoom, e.g. a
     * user at zoom 17 stays at 17.
     */
    public final void showLocation(com.google.android.gms.maps.model.LatLng latLng) {
        Logger6.logVerboseTagged("MapsActivity", "first get location isDraggable:" + false);
        if (perth == null) {
            // Create a new marker
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_on));
            markerOptions.anchor(0.5f,0.5f);//定位点中心
            perth = mMap.addMarker(markerOptions);
            // Markers created here cannot be dragged, so showDraggableMarker's draggable setting
            // never applies once this has run first.
            perth.setDraggable(false);
        }
        if (accuracy == null) {
            // The circle is kept invisible and only its centre is updated.
            CircleOptions circleOptions = new CircleOptions()
                    .center(latLng)
                    .visible(false)
                    .fillColor(0x440000FF)
                    .strokeWidth(0f);
            accuracy = mMap.addCircle(circleOptions);
        }
        perth.setPosition(latLng);
        accuracy.setCenter(latLng);
        if (isFirst) {
            isFirst = false;
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
        }else {
            CameraPosition currentCameraPosition = mMap.getCameraPosition();
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, currentCameraPosition.zoom));
        }
    }

    /**
     * Asks FetchAddressIntentService to reverse-geocode the point; the answer comes back through
     * mResultReceiver to AddressResultReceiver.onReceiveResult. Does nothing in view mode.
     */
    public final void fetchAddress(com.google.android.gms.maps.model.LatLng location) {
        if (mViewMode) {
            return;
        }
        Intent intent = new Intent(MapsActivity.this, FetchAddressIntentService.class);
        // The receiver and the coordinates travel as extras under these key strings, and the
        // result is read back under a matching key in onReceiveResult.
        intent.putExtra("com.example.mylocationdemo.RECEIVER", mResultReceiver);
        intent.putExtra("com.example.mylocationdemo.LATLNG_DATA_EXTRA", location);
        SafeJobIntentService.startService(
                this,
                FetchAddressIntentService.class,
                48,
                intent);
    }


    /**
     * Passing true shows the top bar, hides the search helper and the search list, keeps the
     * search entry visible and hides the keyboard. Passing false hides the top bar, shows the
     * helper and shows the search entry only in view mode. onKeyDown uses true to leave the helper
     * state on Back.
     */
    public final void setSearchMode(boolean searchMode) {
        mTopBarView.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        mSearchViewNotRealTimeHelper.setVisibility(!searchMode ? View.VISIBLE : View.GONE);
        if (mViewMode || searchMode) {
            mSearchListView.setVisibility(View.GONE);
        }
        findViewById(R.id.ytx_search_et).setVisibility(mViewMode || searchMode ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mSearchProgress.setVisibility(View.GONE);
        // 切换
        if (searchMode) {
            hideKeyboard();
        } else {
            // Toggles the soft keyboard, and only when a focused view is attached to a window.
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                View focus = getCurrentFocus();
                if (focus != null && focus.getWindowToken() != null) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }



    /**
     * Returns true whenever a focused view with a window token exists, even if hiding failed or
     * threw; returns false only when there is no input service or no such view.
     */
    public final boolean hideKeyboard() {
        boolean hidden = false;
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View focus = getCurrentFocus();
            if (focus != null && focus.getWindowToken() != null) {
                IBinder token = focus.getWindowToken();
                try {
                    hidden = imm.hideSoftInputFromWindow(token, 0);
                } catch (Exception e) {
                    Logger6.logDebugTagged(TAG, "hide VKB exception " + e.getLocalizedMessage());
                }
                Logger6.logWarn(TAG, "hide VKB result " + hidden);
                return true;
            }
        }
        return hidden;
    }


    /**
     * Runs each time the camera stops: the camera target is reverse-geocoded (a no-op in view
     * mode), the marker jumps there if the stop followed a my-location button press, and
     * marker-following in onCameraMove is switched back on.
     */
    @Override
    public void onCameraIdle() {
        com.google.android.gms.maps.model.LatLng latLng = mMap.getCameraPosition().target;
        fetchAddress(latLng);

        if (isClickMyLocationButtonClick) {
            isClickMyLocationButtonClick = false;
            showDraggableMarker(latLng);
        }
        isCanceled = true;
        Log.d(TAG,"onCameraIdle");
    }

    /**
     * In picking mode and after the first idle, each move frame moves the marker to the camera
     * target. For example, with no intent coordinates (lat is 0), dragging the map after it first
     * settles keeps calling showLocation with the new target.
     */
    @Override
    public void onCameraMove() {
        Log.d(TAG,"onCameraMove");
        if((lat == 0 || lng == 0) && isCanceled){
            com.google.android.gms.maps.model.LatLng latLng = mMap.getCameraPosition().target;
            showLocation(latLng);
        }
    }

    @Override
    public void onCameraMoveCanceled() {
        Log.d(TAG,"onCameraMoveCancelled");
    }
    @Override
    public void onCameraMoveStarted(int reason) {
        LogHelper.logInt(reason, "onCameraMoveStarted: ", TAG);
    }



    /**
     * Requires fine or coarse location permission; without either it shows a message and stops.
     * With a last known location it places the marker there, or at the intent coordinates in view
     * mode, then requests an address if a Geocoder exists. A null last location does nothing.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Log.i("MapsActivity", "--onConnected--");
        if (ContextColors.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextColors.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showSuccess(
                    "Permission to access the location is missing.");
            return;
        }
        android.location.Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(
                mGoogleApiClient);
        if (lastLocation != null) {
            com.google.android.gms.maps.model.LatLng lastLatLng = new com.google.android.gms.maps.model.LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            // In view mode the passed coordinates take precedence over the device's last location.
            if(lat != 0 && lng != 0){
                lastLatLng = new com.google.android.gms.maps.model.LatLng(lat, lng);
            }
            if (mMap != null) {
                showLocation(lastLatLng);
            } else {
                mPendingLatLng = lastLatLng;
            }

            Logger6.logDebugTagged(TAG, "onConnected lastLatLng:" + lastLatLng.latitude);

            // Determine whether a Geocoder is available.
            if (!Geocoder.isPresent()) {
                Toast.makeText(MapsActivity.this, "No geocoder available",
                        Toast.LENGTH_LONG).show();
                return;
            }

            fetchAddress(new com.google.android.gms.maps.model.LatLng(lastLatLng.latitude, lastLatLng.longitude));
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Inner receiver that turns the service's geocoding result into the head POI entry and then
     * starts the nearby lookup for the same point.
     */
    public class AddressResultReceiver extends ResultReceiver {
        private ArrayList<Address> mAddressOutput;

        public AddressResultReceiver(Handler handler) {
            super(handler);
        }


        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // The send button, disabled since onCreate, is re-enabled one second after any result,
            // successful or not.
            mLocationSend.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLocationSend.setEnabled(true);
                }
            }, 1000);
            mAddressOutput = resultData.getParcelableArrayList("com.example.mylocationdemo.RESULT_DATA_KEY");
            // Result code 0 is treated as success; any other code only re-enables the send button.
            if (resultCode == 0) {
                if (mAddressOutput != null && mAddressOutput.size() > 0) {
                    Log.i("MapsActivity", "mAddressOutput-->" + mAddressOutput.get(0).getCountryName());
                    NearbyLocation nearByLocation = new NearbyLocation();
                    nearByLocation.address = mAddressOutput.get(0).getAddressLine(0);
                    nearByLocation.location = new LatLng((float) mAddressOutput.get(0).getLatitude(), (float) mAddressOutput.get(0).getLongitude());
                    // The first address becomes mNearByLocation. The POI list is cleared so it
                    // holds only this entry, and nearby places around the same point are then
                    // requested with type 2 so they append after it.
                    setNearByLocation(MapsActivity.this, nearByLocation);
                    // 清空
                    getPoiAdapter(MapsActivity.this).clear();
                    getPoiAdapter(MapsActivity.this).addItem(getNearByLocation(MapsActivity.this));
                    requestNearbyPlaces(2,(float) mAddressOutput.get(0).getLatitude(),(float) mAddressOutput.get(0).getLongitude());


                }

            }
        }
    }


    /**
     * Steps run in order: read the API key, read the intent extras, bind the views, build the API
     * client, attach listeners, choose view or picking mode, request the map, then register the
     * kick-off receiver. onMapReady later reads lat and lng set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            // The key comes from the application's manifest meta-data; a missing bundle, a missing
            // entry or any lookup error leaves it as an empty string.
            mMapApiKey = bundle != null ? bundle.getString("com.google.android.geo.API_KEY") : "";

            if (TextUtils.isEmpty(mMapApiKey)) {
                mMapApiKey = "";
            }
        } catch (Exception e) {
            String errorInfo = "getMapApiKey failed: ";
            CompositeHelper.logException(e, new StringBuilder(errorInfo), TAG);
            mMapApiKey = "";
        }
        StatusBarCompat.setLightStatusBar(this, getResources().getColor(com.yuntongxun.plugin.common.R.color.action_bar_color));

        // Missing coordinate extras default to 0, which selects picking mode below.
        address = getIntent().getStringExtra("com.yuntongxun.rongxin.location_addr");
        lat = getIntent().getDoubleExtra("com.yuntongxun.rongxin.location_lat", 0);
        lng = getIntent().getDoubleExtra("com.yuntongxun.rongxin.location_lng", 0);

        // Stops onCameraMove from moving the marker until the first onCameraIdle sets this back to
        // true.
        isCanceled = false;

        mMapFrameLayout = (FrameLayout) findViewById(R.id.map_content);

        mTipsRelativeLayout = (RelativeLayout) findViewById(R.id.poi_ly);
        mTopBarView = (RelativeLayout) findViewById(R.id.header_bar);
        mPoiHeaderView = (RXPoiHeaderView) findViewById(R.id.poi_header);
        mInitProcessDialog = (RelativeLayout) findViewById(R.id.load);
        mMyPosition = (ImageButton) findViewById(R.id.locate_to_my_position);
        mSearchListView = (RXLoadMoreListView) findViewById(R.id.search_list);
        mSearchListView.resetLoadMore();
        mEmptyView = (TextView) findViewById(R.id.search_empty);
        mSearchProgress = (RelativeLayout) findViewById(R.id.search_prg);
        findViewById(R.id.ytx_search_et).setVisibility(View.VISIBLE);
        mMyPosition.setVisibility(View.GONE);
        mPoiHeaderView.setVisibility(View.GONE);
        // Handler built on the main thread so geocoding results are delivered on the UI thread.
        mResultReceiver = new AddressResultReceiver(new Handler());


        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }


        findViewById(R.id.ytx_search_et).setOnClickListener(new MapsPositioningClickListener(this));
        mSearchViewNotRealTimeHelper = (SearchViewNotRealTimeHelper) findViewById(R.id.search_view_helper);
        mSearchViewNotRealTimeHelper.setSearchBtnText(getString(com.yuntongxun.plugin.common.R.string.search));
        mSearchViewNotRealTimeHelper.setSearchHintColor(com.yuntongxun.plugin.common.R.color.hint_text_color);
        mSearchViewNotRealTimeHelper.setSearchColor(com.yuntongxun.plugin.common.R.color.normal_text_color);
        mSearchViewNotRealTimeHelper.setCallBack(new MapsSearchListener(this));

        //title click back to home;
        findViewById(R.id.title_btn_home).setOnClickListener(new HomeClickListener(this));

        mLocationSend = (TextView) findViewById(R.id.action_option_button);
        // Stays disabled until the first address result arrives in AddressResultReceiver.
        mLocationSend.setEnabled(false);
        mLocationSend.setText(com.yuntongxun.plugin.common.R.string.app_send);
        mLocationSend.setOnClickListener(new LocationSendClickListener(this));

        mListView = (RXLoadMoreListView) findViewById(R.id.poi_list);
        // The footer is set up and then hidden straight away, so the POI list starts without it.
        mListView.setupLoadMore();
        mPoiAdapter = new PoiListAdapter(this);
        mListView.setAdapter(mPoiAdapter);
        mListView.resetLoadMore();

        mListView.setOnItemClickListener(new MapItemClickListener(this));
        mSearchListView.setOnItemClickListener(new SearchResultClickListener(this));

        // View-mode branch: shows the POI header with the passed location, hides the send button,
        // the lists and the loading overlay, and resizes the map frame and tips panel.
        if(lat != 0 && lng != 0){
            mPoiHeaderView.setVisibility(View.VISIBLE);
            mViewMode = true;
            int statusBarHeight = 0;
            // Total height is the display height plus the navigation bar height; the map frame,
            // the my-position button and the tips panel are then placed using fixed dp offsets
            // converted to pixels, with the button and the panel sharing the same top margin.
            int height = getWindowManager().getDefaultDisplay().getHeight();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMapFrameLayout.getLayoutParams();
            statusBarHeight = BackwardSupportUtil.getNavigationBarHeight(this);
            height = height + statusBarHeight;
            params.height = height - BackwardSupportUtil.dpToPxFloat(this, 180.00357f);
            mMapFrameLayout.setLayoutParams(params);

            FrameLayout.LayoutParams myParams = (FrameLayout.LayoutParams) mMyPosition.getLayoutParams();
            myParams.topMargin = height - BackwardSupportUtil.dpToPxFloat(this, 245.70418f);
            mMyPosition.setLayoutParams(myParams);

            FrameLayout.LayoutParams tempParams = (FrameLayout.LayoutParams) mTipsRelativeLayout.getLayoutParams();
            tempParams.topMargin = height - BackwardSupportUtil.dpToPxFloat(this, 245.70418f);
            tempParams.height = BackwardSupportUtil.dpToPxFloat(this, 180.00357f);
            mTipsRelativeLayout.setLayoutParams(tempParams);

            mSearchListView.setVisibility(View.GONE);
            mSearchProgress.setVisibility(View.GONE);
            mLocationSend.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
            mInitProcessDialog.setVisibility(View.GONE);
            findViewById(R.id.ytx_search_et).setVisibility(View.INVISIBLE);
            mPoiHeaderView.showLocation(lat,lng,address);
        } else {
            mPoiHeaderView.setVisibility(View.GONE);
        }

        // getMapAsync later calls onMapReady on this activity.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);


        // Listens for the kick-off action through AppContextHolder's local broadcast registration,
        // undone in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.yuntongxun.Intent_ACTION_KICK_OFF");
        if (internalReceiver == null) {
            internalReceiver = new KickOffReceiver();
        }
        AppContextHolder.registerLocalReceiver(internalReceiver, filter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppContextHolder.unregisterLocalReceiver(internalReceiver);
    }

    /**
     * On the kick-off action it passes this activity's class name to DoubleTapFilter.pop and then
     * finishes the activity; a null intent or action is ignored.
     */
    public final class KickOffReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null
                    || intent.getAction() == null) {
                return;
            }
            if ("com.yuntongxun.Intent_ACTION_KICK_OFF".equals(intent.getAction())) {
                Activity activity = MapsActivity.this;
                DoubleTapFilter.pop(activity.getClass().getName());
                activity.finish();
            }
        }
    }

    /**
     * Back is always consumed: when the search helper is visible it switches to
     * setSearchMode(true) instead of leaving, and otherwise it finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mSearchViewNotRealTimeHelper.getVisibility() == View.VISIBLE) {
                setSearchMode(true);
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        Logger6.logDebugTagged(TAG, "onPointerCaptureChanged: " + hasCapture);
    }


    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        if (mMap != null) {
            try {
                // Uses the night style resource when CommonUtils2 reports a night skin and the
                // default style otherwise; a missing resource is only logged.
                if (CommonUtils2.isNightSkin()) {
                    mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style_night));
                } else {
                    mMap.setMapStyle(null);
                }
            } catch (Resources.NotFoundException e) {
                Logger6.logDebugTagged(TAG, "applyMapStyle failed: " + e.getMessage());
            }
        }

        // Listeners are attached here because the map object only exists from this callback
        // onward.
        mMap.setOnMyLocationButtonClickListener(this);
        mMap.setOnMyLocationClickListener(this);
        mMap.setOnCameraMoveListener(this);
        mMap.setOnCameraMoveCanceledListener(this);
        mMap.setOnCameraIdleListener(this);
        mMap.setOnCameraMoveStartedListener(this);

        // In view mode a draggable marker is placed at the passed coordinates; in picking mode the
        // my-location layer is turned on. Both need fine location permission, and without it the
        // permission is requested and nothing more happens here.
        if (lat != 0&& lng != 0) {
            // 检查权限
            if (ContextColors.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // A later grant is handled in onRequestPermissionsResult, which only turns on the
                // my-location layer.
                PermissionUtils.requestLocationPermission(this);
                return;
            }
            com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps.model.LatLng(lat, lng);
            showDraggableMarker(latLng);
        } else {
            // 检查权限
            if (ContextColors.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                PermissionUtils.requestLocationPermission(this);
                return;
            }
            //Enable location and enable the "My Location" layer.

            if (mMap != null) {
                mMap.setMyLocationEnabled(true);
            }
        }
        if (mPendingLatLng != null) {
            showLocation(mPendingLatLng);
            mPendingLatLng = null;
        }

    }

    /**
     * Creates a draggable marker on first use, otherwise just moves the existing one; the camera
     * is left where it is.
     */
    public final void showDraggableMarker(com.google.android.gms.maps.model.LatLng latLng) {
        if (perth == null) {
            // Create a new marker
            perth = mMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_on)));
            perth.setDraggable(true);
        }
        perth.setPosition(latLng);
    }

    /**
     * Turns off marker-following while the camera animates to the device location, and marks the
     * press so the next onCameraIdle moves the marker to where the camera stops.
     */
    @Override
    public boolean onMyLocationButtonClick() {

        isCanceled = false;
        isClickMyLocationButtonClick = true;
        // Return false so that we don't consume the event and the default behavior still occurs
        // (the camera animates to the user's current position).
        return false;
    }

    @Override
    public void onMyLocationClick(Location location) {
    }

    /**
     * The denial dialog is shown here, after the fragments have resumed, rather than directly from
     * the permission callback; the flag is cleared so it is shown only once per denial.
     */
    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        if (mPermissionDenied) {
// Permission was not granted, display error dialog.
            Bundle args = new Bundle();
            args.putBoolean("finish", true);
            PermissionUtils.PermissionDeniedDialog dialogFragment = new PermissionUtils.PermissionDeniedDialog();
            dialogFragment.setArguments(args);
            dialogFragment.show(getSupportFragmentManager(), "dialog");
            mPermissionDenied = false;
        }
    }

    /**
     * For request code 1 it looks only at the fine-location entry: granted turns on the
     * my-location layer, and denied sets mPermissionDenied for onResumeFragments. If no
     * fine-location entry is present, for example when the platform returns empty arrays after an
     * interrupted request, it also counts as denied. Other codes show a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Make sure it's our original location request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE:
                for (int i = 0; i < permissions.length; i++) {
                    if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                            // request the location permission.
                            if (ContextColors.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {
                                PermissionUtils.requestLocationPermission(this);
                                return;
                            }
                            if (mMap != null) {
                                mMap.setMyLocationEnabled(true);
                            }
                        } else {
                            mPermissionDenied = true;
                        }
                        return;
                    }
                }
                mPermissionDenied = true;
                break;
            default:
                Toast.makeText(getApplicationContext(),
                        "Permission to access the location is missing.",
                        Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Connecting triggers onConnected once the client is ready; the client built in onCreate is
     * reused on every start.
     */
    @Override
    public void onStart() {
        // Connect the client.
        mGoogleApiClient.connect();
        super.onStart();
    }

    /**
     * The client is disconnected on every stop and reconnected in the next onStart.
     */
    @Override
    public void onStop() {
        // Disconnecting the client invalidates it.
        mGoogleApiClient.disconnect();
        super.onStop();
    }
}
