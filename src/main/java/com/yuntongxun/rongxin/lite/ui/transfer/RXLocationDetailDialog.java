/*
 * Shows a Tencent map inside an RXAlertDialog that this activity hosts, and runs in one of two
 * modes chosen by the intent's latitude and longitude extras. When both are non-zero it only
 * displays that point: search, send and list views are hidden, and each time the camera settles a
 * snapshot goes to LocationCallbackHolder's callback. Otherwise it is a picker: the first location
 * fix centres the map, reverse geocoding fills a list of nearby places, and keyword search offers
 * others. Send returns the chosen place plus a saved map snapshot as the activity result. Dragging
 * the place list slides the panel and the map between two heights.
 */
package com.yuntongxun.rongxin.lite.ui.transfer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.view.SearchView2;
import com.yuntongxun.plugin.location.R;
import com.yuntongxun.plugin.location.ui.LocationCallbackHolder;
import com.yuntongxun.plugin.location.ui.RXLoadMoreListView;
import com.yuntongxun.plugin.location.ui.RXPoiHeaderView;
import com.yuntongxun.plugin.location.ui.RongXinMapView;
import com.yuntongxun.plugin.location.ui.RongXinPickPoi;

import java.util.ArrayList;
import java.util.List;

import app.core.AppContextHolder;
import app.core.AppStorage;
import app.core.BackwardSupportUtil;
import app.core.BitmapUtil;
import app.core.DemoUtils;
import app.core.DimenUtil2;
import app.core.DoubleTapFilter;
import app.core.Logger6;
import app.core.NearbyLocation;
import app.core.PoiListAdapter;
import app.core.ToastUtil2;

/**
 * Implements TencentLocationListener to receive fixes from locationManager, and LocationSource so
 * that the map's my-location layer is fed from those same fixes through notifyMapMyLocation.
 */
public class RXLocationDetailDialog extends Activity implements TencentLocationListener, LocationSource {

    /**
     * Configured in onCreate, started by startRequestLocationUpdates and released in onDestroy
     * through removeUpdates(this).
     */
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    private InternalReceiver internalReceiver;
    private String mLocationMsgId;
    /**
     * Last chosen map centre, with latitude in X and longitude in Y. -1000 lies outside every
     * valid coordinate range and means "not set yet"; onLocationChanged tests for it to decide
     * whether a fix should recentre the map.
     */
    double mMapCenterX = -1000;
    double mMapCenterY = -1000;
    public static final String TAG = "RongXin.RongXinProxyUI";
    /**
     * Becomes true only when the activity opens with a non-zero lat and lng. It keeps the search
     * progress hidden and makes geocoder results be ignored.
     */
    boolean mViewMode = false;
    private LinearLayout mSearchLayout;
    /**
     * Listens only for the kick-off action, creates the receiver once and reuses it. onDestroy
     * unregisters the same instance.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.yuntongxun.Intent_ACTION_KICK_OFF");
        if (internalReceiver == null) {
            internalReceiver = new InternalReceiver();
        }
        AppContextHolder.registerLocalReceiver(internalReceiver, filter);
    }

    /**
     * Private constructor, so only registerReceiver creates instances.
     */
    public class InternalReceiver extends BroadcastReceiver {
        private InternalReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no intent or no action are dropped before the action is compared.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            if ("com.yuntongxun.Intent_ACTION_KICK_OFF".equals(intent.getAction())) {
                handleKickOffAction(intent);
                return;
            }
        }
    }

    /**
     * Calls DoubleTapFilter.pop with this class's name, then closes the activity.
     */
    public void handleKickOffAction(Intent intent) {
        DoubleTapFilter.pop(getClass().getName());
        finish();
    }

    private String address;
    /**
     * A value of 0 is the default when the extra is absent. The mode checks test each coordinate
     * for exactly 0, so a point with either coordinate equal to 0 is handled the same as no point.
     */
    private double lat = 0d;
    private double lng = 0d;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content is attached to the window; the visible UI is the dialog
        // created later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set before any map or location SDK object is obtained in this activity.
        TencentMapInitializer.setAgreePrivacy(true);
        locationManager = TencentLocationManager.getInstance(this);
        locationRequest = TencentLocationRequest.create();
        locationRequest.setRequestLevel(3);
        address = getIntent().getStringExtra("com.yuntongxun.rongxin.location_addr");
        lat = getIntent().getDoubleExtra("com.yuntongxun.rongxin.location_lat", 0);
        lng = getIntent().getDoubleExtra("com.yuntongxun.rongxin.location_lng", 0);
        mLocationMsgId = getIntent().getStringExtra("com.yuntongxun.rongxin.location_msgId");
        Logger6.logVerboseTagged(TAG, " location lat " + lat + " lng " + lng + " mLocationMsgId " + mLocationMsgId);
        // Must run before the branch below, because that branch uses mPoiHeaderView, mTencentMap
        // and the layout views that initMapView assigns.
        initMapView();
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
        // Either coordinate equal to 0 means picker mode, and the header stays hidden. Otherwise
        // the given point is shown read-only.
        if (lat == 0 || lng == 0) {
            mPoiHeaderView.setVisibility(View.GONE);
        } else {
            mPoiHeaderView.setVisibility(View.VISIBLE);
            mViewMode = true;

            LatLng latLng = new LatLng(lat, lng);
            // Moves to the given point at zoom 16 over 1000 ms. Both callbacks only log.
            mTencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f),
                    1000,
                    new TencentMap.CancelableCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onFinish() {
                            Logger6.logVerboseTagged(TAG, "onAnimateToFinish");
                        }
                    });

            // Each time the camera settles, a snapshot is taken only if a message id was passed.
            // The static callback is checked for null when the bitmap arrives, because onDestroy
            // clears it.
            mTencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    Logger6.logVerboseTagged(TAG, "onCameraChange");
                }

                @Override
                public void onCameraChangeFinished(CameraPosition cameraPosition) {
                    Logger6.logVerboseTagged(TAG, "onCameraChangeFinish "
                            + mLocationMsgId + " " + lat + " " + lng);
                    if (mLocationMsgId != null) {
                        mTencentMap.snapshot(new TencentMap.SnapshotReadyCallback() {
                            @Override
                            public void onSnapshotReady(Bitmap bitmap) {
                                Logger6.logVerboseTagged(TAG, " onMapScreenShot " + bitmap + " " + bitmap);
                                if (LocationCallbackHolder.mOnLocationCallback != null) {
                                    LocationCallbackHolder.mOnLocationCallback.onSnapshot(
                                            bitmap,
                                            mLocationMsgId,
                                            address
                                    );
                                }
                            }
                        });
                    }
                }
            });

            // The window height plus the navigation bar gives the full height. The map frame gets
            // that height minus 180.00357 dp, and the button and panel are placed 245.70418 dp
            // above the bottom. Example at density 3 with heightSum 2400: 180.00357 dp is about
            // 540 px, so the map is about 1860 px tall.
            int height = getWindowManager().getDefaultDisplay().getHeight();

            int heightSum = height + BackwardSupportUtil.getNavigationBarHeight(RXLocationDetailDialog.this);

            ViewGroup.LayoutParams frameLayoutParams = mMapFrameLayout.getLayoutParams();
            frameLayoutParams.height = heightSum -
                    BackwardSupportUtil.dpToPxFloat(RXLocationDetailDialog.this, 180.00357f);
            mMapFrameLayout.setLayoutParams(frameLayoutParams);

            FrameLayout.LayoutParams myPositionLp = (FrameLayout.LayoutParams) mMyPosition.getLayoutParams();
            myPositionLp.topMargin = heightSum - BackwardSupportUtil.dpToPxFloat(RXLocationDetailDialog.this,
                    245.70418f);
            mMyPosition.setLayoutParams(myPositionLp);

            ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) mTipsRelativeLayout.getLayoutParams());
            layoutParams.topMargin = heightSum - BackwardSupportUtil.dpToPxFloat(RXLocationDetailDialog.this,
                    245.70418f);
            layoutParams.height = BackwardSupportUtil.dpToPxFloat(RXLocationDetailDialog.this, 180.00357f);

            mTipsRelativeLayout.setLayoutParams(layoutParams);

            // Hides every picker control. The search field is set to INVISIBLE rather than GONE,
            // so it keeps its space in the header.
            mSearchListView.setVisibility(View.GONE);
            mSearchProgress.setVisibility(View.GONE);
            mLocationSend.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
            mInitProcessDialog.setVisibility(View.GONE);
            view.findViewById(R.id.ytx_search_et).setVisibility(View.INVISIBLE);
            mPoiHeaderView.showLocation(lat, lng,
                    address);
            // Makes onLocationChanged stop right after feeding the my-location dot, so later fixes
            // never move the camera away from the shown point.
            mStartLocationFirstFalse = true;
        }
        // Updates start in both modes. In view mode they only drive the my-location layer until
        // the my-position button is pressed.
        startRequestLocationUpdates();
        registerReceiver();
        builder.setSubView(view);
        // No buttons and no padding; the subview fills a MATCH_PARENT by 1000 px area.
        RXAlertDialog.AlertParams alertParams = builder.mAlertParams;
        alertParams.showButton = false;
        alertParams.isHasPadding = false;
        builder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1000));

        // Closing the dialog also ends the hosting activity, which triggers the teardown in
        // onDestroy.
        builder.setOnDismissListener2(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    private RXAlertDialog mAlertDialog;
    private FrameLayout mControllerLayout;
    private RongXinPickPoi mPickPoi;

    // 地图定位控件成员变量
    private ImageButton mMyPosition;
    private RongXinMapView mRongXinMapView;
    private FrameLayout mMapFrameLayout;
    private TencentMap mTencentMap;
    /**
     * True while a panel slide animation runs. ACTION_MOVE on the list then keeps the list at its
     * first row.
     */
    private boolean mMapAnimation = false;
    // 地图POI列表的成员变量
    private RXLoadMoreListView mListView;
    private RelativeLayout mInitProcessDialog;
    private RelativeLayout mTipsRelativeLayout;
    private PoiListAdapter mPoiAdapter;
    private View view;
    /**
     * Set by startRequestLocationUpdates and cleared by setLocationByPosition, so exactly one fix
     * after each request recentres the map and reloads places.
     */
    private boolean mStartRequestLocation = false;
    /**
     * Panel top margin last recorded by markTopMargin or tryUpdateLayout. tryUpdateLayout uses it
     * as the starting point for the map's half-distance shift.
     */
    private int markToTopValue;

    /**
     * Bounds for the panel's top margin in px: 280 dp when lowered and 150 dp when raised.
     */
    private int mTopMax;
    private int mTopMin;

    /**
     * False while the slide animation plays; the list's touch listener then consumes every event.
     */
    private boolean mOnAnimationEnd = true;

    private TextView mLocationSend;
    private RXPoiHeaderView mPoiHeaderView;

    private void initMapView() {
        view = View.inflate(this, R.layout.location_ytx_poi_map_ui, null);
        mTipsRelativeLayout = (RelativeLayout) view.findViewById(R.id.poi_ly);

        mMyPosition = (ImageButton) view.findViewById(R.id.locate_to_my_position);
        // Clearing the flag and re-requesting updates makes the next fix recentre the map and
        // rebuild the place list, even in view mode.
        mMyPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStartLocationFirstFalse = false;
                startRequestLocationUpdates();
            }
        });

        mMapFrameLayout = (FrameLayout) view.findViewById(R.id.map_content);
        mRongXinMapView = (RongXinMapView) view.findViewById(R.id.g_mapView);

        mTencentMap = mRongXinMapView.getMap();
        mRongXinMapView.init();
        // Only ACTION_UP acts, and only once a fix has set isOnTouch. It returns false, so the map
        // still receives the gesture for panning and zooming.
        mRongXinMapView.setMapViewOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Logger6.logVerboseTagged(TAG, "onMapViewOnTouch event " + motionEvent.getAction());
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && isOnTouch) {
                    startLocationPoiPick();
                    // These camera-target values overwrite the ones startLocationPoiPick just
                    // derived, so the camera target is what gets geocoded.
                    mMapCenterX = mTencentMap.getCameraPosition().target.latitude;
                    mMapCenterY = mTencentMap.getCameraPosition().target.longitude;
                    // The float cast rounds coordinates. Near 40 degrees a float steps by about
                    // 4e-6 degrees, so the stored place is slightly off the camera target.
                    startRequestPoiMessage((float) mMapCenterX, (float) mMapCenterY,
                            getString(R.string.location_selected));
                    mInitProcessDialog.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        mPoiHeaderView = (RXPoiHeaderView) view.findViewById(R.id.poi_header);

        mSearchLayout = (LinearLayout) view.findViewById(R.id.ll_search_view);
        mSearchView = (SearchView2) view.findViewById(R.id.search_view);
        mSearchView.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.ytx_bg_search_bar2);
        mSearchView.setSearchIcon(com.yuntongxun.plugin.common.R.drawable.s_search_more);
        // Every text change drops the old results and requests page 1 for the new text.
        // doSuggestion ignores blank text.
        mSearchView.setOnSearchTextChangeListener(new SearchView2.OnSearchTextChangeListener() {
            @Override
            public void onSearchTextChange(CharSequence charSequence, int i, int i1, int i2) {
                if (mSearchAdapter != null) {
                    mSearchAdapter.clear();
                }
                doSuggestion(charSequence.toString(), 1);
            }
        });

        // The argument true means leaving search: the normal header comes back and the search text
        // is cleared.
        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTopBarViewToSearchView(true);
            }
        });

        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        mTopBarView = view.findViewById(R.id.header_bar);

        mLocationSend = (TextView) view.findViewById(R.id.action_option_button);
        // Stays disabled until a geocoder reply arrives; requestGeocoder enables it 1000 ms later.
        // It is never enabled in view mode.
        mLocationSend.setEnabled(false);
        mLocationSend.setText(com.yuntongxun.plugin.common.R.string.app_send);
        mLocationSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Logger6.logVerboseTagged(TAG,
                        "mLocationSend onClick:" + mNearByLocation + ",mTencentMap:" + mTencentMap);

                // With a place chosen, the my-location layer is turned off and the snapshot waits
                // 120 ms for the map to redraw. The file name is the md5 of address, latitude and
                // longitude, so the same place always maps to the same path. With no place, the
                // activity returns RESULT_CANCELED.
                if (mNearByLocation != null) {

                    mTencentMap.setMyLocationEnabled(false);
                    mRongXinMapView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTencentMap.snapshot(new TencentMap.SnapshotReadyCallback() {
                                @Override
                                public void onSnapshotReady(Bitmap bitmap) {
                                    String path = AppStorage.IMESSAGE_IMAGE + "/"
                                            + DemoUtils.md5("mapShot2_"
                                            + mNearByLocation.address
                                            + "_" + mNearByLocation.location.latitude + "_"
                                            + mNearByLocation.location.longitude);
                                    BitmapUtil.saveBitmap(bitmap, path, TAG);

                                    Intent intent = new Intent();
                                    intent.putExtra("com.yuntongxun.rongxin.location_addr", mNearByLocation.address);
                                    intent.putExtra("com.yuntongxun.rongxin.location_lat", mNearByLocation.location.latitude);
                                    intent.putExtra("com.yuntongxun.rongxin.location_lng", mNearByLocation.location.longitude);
                                    intent.putExtra("com.yuntongxun.rongxin.location_shot_map", path);

                                    Logger6.logVerboseTagged(TAG, "mLocationSend intent:" + intent.toUri(1));
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        }
                    }, 120);
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });

        mInitProcessDialog = (RelativeLayout) view.findViewById(R.id.load);
        mListView = (RXLoadMoreListView) view.findViewById(R.id.poi_list);
        // The nearby-place list is filled in one go by requestGeocoder and never pages.
        mListView.resetLoadMore();
        mListView.setOnTouchListener(new View.OnTouchListener() {

            private float mRawY;
            private short mUp = 0;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the slide animation runs, every event is consumed so the list cannot
                // scroll under the moving panel.
                if (!mOnAnimationEnd) {
                    return true;
                }
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Logger6.logVerboseTagged(TAG, "jorstin newpoi action down " + motionEvent.getRawY());
                        mRawY = motionEvent.getRawY();
                        mMapAnimation = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        Logger6.logVerboseTagged(TAG, "newpoi action up ");
                        mMapAnimation = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Logger6.logVerboseTagged(TAG, "jorstin newpoi action move " + motionEvent.getRawY());
                        if (mMapAnimation) {
                            Logger6.logVerboseTagged(TAG, "jorstin newpoi blocked");
                            mListView.setSelection(0);
                        }
                        // Positive when the finger has moved up since ACTION_DOWN. Example: down
                        // at 1200 px and now at 1100 gives 100. At density 3 the 20 dp threshold
                        // is 60 px, so mUp becomes 1.
                        float distance = mRawY - motionEvent.getRawY();
                        Logger6.logVerboseTagged(TAG, "jorstin distance " + distance);
                        if (Math.abs(distance) < BackwardSupportUtil.dpToPxFloat(RXLocationDetailDialog.this, 20.0f)) {
                            mUp = 0;
                        } else if (distance > 0) {
                            mUp = 1;
                        } else {
                            mUp = -1;
                        }
                        Logger6.logVerboseTagged(TAG, "jorstin mUp " + mUp + " , mOnAnimationEnd " + mOnAnimationEnd);
                        // The panel is already raised to its limit, so an upward drag just scrolls
                        // the list.
                        if (markTopMargin() <= mTopMin && mUp == 1) {
                            return false;
                        }
                        // A downward drag first scrolls the list back to its top before the panel
                        // may be lowered.
                        if (!mListView.getScroll2Top() && mUp == -1 && markTopMargin() < mTopMax) {
                            return false;
                        }
                        // The panel is already lowered to its limit, so a downward drag goes to
                        // the list.
                        if (mUp == -1 && markTopMargin() >= mTopMax) {
                            return false;
                        }
                        // Starts the slide and returns false, so the list still sees the event.
                        if (mOnAnimationEnd && mUp != 0) {
                            Logger6.logVerboseTagged(TAG, "jorstin newpoi start play isUP " + mUp);
                            if (mUp == 1) {
                                doRongXinMapUpOrDown(true);
                                Logger6.logVerboseTagged(TAG, "jorstin to up ");
                            } else {
                                doRongXinMapUpOrDown(false);
                                Logger6.logVerboseTagged(TAG, "jorstin to down ");
                            }
                            return false;
                        }
                        // Only movements under the threshold (mUp 0) reach here; they are consumed
                        // so small jitters don't scroll the list.
                        return true;
                }
                return false;
            }
        });
        // Selecting a nearby place moves the camera there and makes it the place that Send
        // returns. The list is not reloaded.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int pos, long id) {
                NearbyLocation ci = mPoiAdapter.getItem(pos);
                mTencentMap.animateCamera(CameraUpdateFactory.newLatLng(
                        new LatLng(ci.location.latitude, ci.location.longitude)));
                mNearByLocation = ci;
                mPoiAdapter.setSelectedPosition(pos);
            }
        });

        mPoiAdapter = new PoiListAdapter(this);
        mListView.setAdapter(mPoiAdapter);
        mListView.setupLoadMore();

        view.findViewById(R.id.ytx_search_et).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTopBarViewToSearchView(false);
            }
        });
        mSearchListView = (RXLoadMoreListView) view.findViewById(R.id.search_list);
        mSearchListView.setupLoadMore();
        mEmptyView = (TextView) view.findViewById(R.id.search_empty);
        mSearchProgress = (RelativeLayout) view.findViewById(R.id.search_prg);
        // Uses the adapter's next page index, or page 1 if no results have arrived yet, and
        // repeats the current query text.
        mSearchListView.setOnLoadMoreListener(new RXLoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                int pageIndex = 1;
                if (mSearchAdapter != null) {
                    pageIndex = mSearchAdapter.getNextPageIndex();
                }
                doSuggestion(mSearchView.getSearchContent(), pageIndex);
            }
        });
        // Leaves search, recentres on the chosen result, rebuilds the nearby list around it and
        // hides the keyboard. A null item is ignored.
        mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NearbyLocation ci = mSearchAdapter.getItem(i);
                if (ci == null) {
                    return;
                }
                switchTopBarViewToSearchView(true);
                mTencentMap.animateCamera(CameraUpdateFactory.newLatLng(
                        new LatLng(ci.location.latitude, ci.location.longitude)));
                startRequestPoiMessage((float) ci.location.latitude, (float) ci.location.longitude, ci.address);
                hideSoftKeyboard();
            }
        });
        mControllerLayout = (FrameLayout) view.findViewById(R.id.control_id);

        // The centre pointer overlaid on the map; startLocationPoiPick animates it after each map
        // drag.
        mPickPoi = new RongXinPickPoi(this);
        mPickPoi.setLocationArrow(R.drawable.location_on);
        mControllerLayout.addView(mPickPoi);

        // Only in picker mode does the map take its my-location dot from this LocationSource.
        if (lat == 0 || lng == 0) {
            mTencentMap.setLocationSource(this);
            mTencentMap.setMyLocationStyle(new MyLocationStyle().myLocationType(1));
            mTencentMap.setMyLocationEnabled(true);
        }

        this.mTopMax = BackwardSupportUtil.dpToPxFloat(this, 280f);
        this.mTopMin = BackwardSupportUtil.dpToPxFloat(this, 150.f);

        // List panel height = screen height + navigation bar − mTopMin − status bar − action bar,
        // applied only on screens taller than ytx_map_list_height. Example: 2340 + 0 − 450 − 72 −
        // 168 gives 1650 px.
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenHeight +=BackwardSupportUtil.getNavigationBarHeight(this);
        int status_bar_height = 0;
        Resources resources = getApplicationContext().getResources();
        // The system status bar dimension is looked up by name. If it is missing, the height stays
        // 0.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            status_bar_height = getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }

        int defaultActionBarHeight = DimenUtil2.getDimensionPixelSize(
                com.yuntongxun.plugin.common.R.dimen.action_bar_height, this);

        int reset = screenHeight - mTopMin - status_bar_height - defaultActionBarHeight;
        if (screenHeight > DimenUtil2.getDimensionPixelSize(R.dimen.ytx_map_list_height, this)) {
            Logger6.logInfoTagged(TAG, "reset listview height: " + reset + ", statusBar: " + status_bar_height + ", actionBar: " + defaultActionBarHeight);
            ViewGroup.LayoutParams layoutParams = mTipsRelativeLayout.getLayoutParams();
            layoutParams.height = reset;
            mTipsRelativeLayout.setLayoutParams(layoutParams);
        }
    }


    private RXLoadMoreListView mSearchListView;
    private RelativeLayout mSearchProgress;
    private PoiListAdapter mSearchAdapter;
    private TextView mEmptyView;

    private SearchView2 mSearchView;

    /**
     * Lets the search region extend automatically beyond mProvince.
     */
    public void doSuggestion(String query, int pageCount) {
        doSuggestion(query, pageCount, true);
    }

    public void doSuggestion(String query, int pageCount, boolean auto) {

        // Blank or whitespace-only queries send no request and leave the current results as they
        // are.
        if (query.trim().length() == 0) {
            return;
        }
        // The progress view shows only for a fresh query (page 1), and never in view mode; later
        // pages rely on the list footer.
        if (pageCount == 1) {
            if (!mViewMode) {
                mSearchProgress.setVisibility(View.VISIBLE);
            }
        }
        mEmptyView.setVisibility(View.GONE);
        // Before any fix has supplied a province, searches are bounded by a fixed default region
        // string.
        if (BackwardSupportUtil.isEmpty(mProvince)) {
            mProvince = "\u5317\u4eac";
        }

        SearchParam.Region boundary = new SearchParam.Region()
                .poi(mProvince)
                .autoExtend(auto);
        TencentSearch mSearch = new TencentSearch(this);
        // Requests 20 results per page at the given page index, sorted, within the region
        // boundary.
        SearchParam suggestionParam = new SearchParam()
                .keyword(query)
                .page_index(pageCount)
                .orderby(true)    // 本参数表示是否需要排序
                .page_size(20)
                .boundary(boundary);

        mSearch.search(suggestionParam, new HttpResponseListener<SearchResultObject>() {
            @Override
            public void onSuccess(int i, SearchResultObject searchResultObject) {
                mSearchProgress.setVisibility(View.GONE);
                mSearchListView.setVisibility(View.VISIBLE);
                // Each hit becomes a NearbyLocation and is appended. The adapter is created on the
                // first non-empty page, and later pages add to it.
                if (searchResultObject != null && searchResultObject.data != null && searchResultObject.data.size() != 0) {
                    List<NearbyLocation> mPois = new ArrayList<NearbyLocation>();

                    for (SearchResultObject.SearchResultData searchResultData : searchResultObject.data) {
                        NearbyLocation nearbyLocation = new NearbyLocation();
                        nearbyLocation.title = searchResultData.title;
                        nearbyLocation.address = searchResultData.address;
                        nearbyLocation.location = searchResultData.latLng;
                        mPois.add(nearbyLocation);
                    }
                    if (mSearchAdapter == null) {
                        mSearchAdapter = new PoiListAdapter(RXLocationDetailDialog.this);
                        mSearchListView.setAdapter(mSearchAdapter);
                    }
                    mSearchAdapter.addItems(mPois);
                    return;
                }
                // An empty first page shows the empty view. An empty later page leaves the
                // existing results untouched.
                if (pageCount == 1) {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // The failure path posts its view changes through ECHandlerHelper to the UI
                // thread.
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        mSearchProgress.setVisibility(View.GONE);
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * True once a successful fix has arrived; false again after error code 2. Until it is true,
     * releasing a map drag does not pick a place.
     */
    private boolean isOnTouch;
    /**
     * True means fixes only update the my-location dot and never move the camera. It is set in
     * view mode and cleared by the my-position button.
     */
    private boolean mStartLocationFirstFalse = false;

    /**
     * Sets the recentre flag before registering, so the first fix delivered afterwards recentres
     * the map. The return code is only logged; nothing else depends on it.
     */
    private void startRequestLocationUpdates() {
        mStartRequestLocation = true;
        int error = locationManager.requestLocationUpdates(locationRequest, this);
        switch (error) {
            case 1://设备缺少使用腾讯定位服务需要的基本条件
                Logger6.logErrorTagged("location", "设备缺少使用腾讯定位服务需要的基本条件");
                break;
            case 2://manifest 中配置的 key 不正确
                Logger6.logErrorTagged("location", "manifest 中配置的 key 不正确");
                break;
            case 3://自动加载libtencentloc.so失败
                Logger6.logErrorTagged("location", "自动加载libtencentloc.so失败");
                break;

            case 0://成功注册监听器
                Logger6.logErrorTagged("location", "成功注册监听器");
                break;
            default:
                break;
        }
    }

    /**
     * Every successful fix updates the map's dot first. The camera and place list change only on
     * the first fix or right after an explicit request.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, final String s) {

        Logger6.logVerboseTagged(TAG, "Location i== " + i + "---" + s);

        if (i == TencentLocation.ERROR_OK) {
            notifyMapMyLocation(tencentLocation);
            if (mStartLocationFirstFalse) return;
            isOnTouch = true;
            // mStartRequestLocation is true for the first fix after each request. Later continuous
            // fixes fail every clause because the centre is already set, so the map stays where
            // the user left it.
            if (mMapCenterX == -1000 || mMapCenterY == -1000 || mStartRequestLocation) {
                mMapCenterX = tencentLocation.getLatitude();
                mMapCenterY = tencentLocation.getLongitude();
                mProvince = tencentLocation.getProvince();
                setLocationByPosition(tencentLocation);
            }

            Logger6.logVerboseTagged(TAG, "Location " + tencentLocation.getAddress());
        } else if (i == 2) {
            if (mInitProcessDialog != null) {
                mInitProcessDialog.setVisibility(View.GONE);
            }
            isOnTouch = false;
            ToastUtil2.showToastRes(com.yuntongxun.rongxin.lite.R.string.rx_location_permission_check, Toast.LENGTH_SHORT);
        }
    }


    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        Logger6.logVerboseTagged(TAG, " S " + s + " , i " + i + ", s1 " + s1);
    }

    /**
     * Centres at zoom 16 on the fix, puts the fix's address at the top of the list, and starts
     * reverse geocoding. Clearing the flag makes later fixes leave the camera alone.
     */
    private void setLocationByPosition(TencentLocation tencentLocation) {
        Logger6.logVerboseTagged(TAG, "first get location");
        LatLng mCurrectPosition = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
        mTencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mCurrectPosition, 16f));
        startRequestPoiMessage((float) tencentLocation.getLatitude(), (float) tencentLocation.getLongitude(),
                tencentLocation.getAddress());
        mStartRequestLocation = false;
    }

    private View mTopBarView;
    /**
     * The argument true leaves search: it shows mTopBarView, hides the search layout, clears the
     * text and hides the keyboard. The argument false opens search and toggles the keyboard on.
     */
    private void switchTopBarViewToSearchView(boolean search) {
        mTopBarView.setVisibility(search ? View.VISIBLE : View.GONE);
        mSearchLayout.setVisibility(search ? View.GONE : View.VISIBLE);
        if (search) {
            mSearchView.clearText();
        }
        // When opening search in picker mode, the results list keeps whatever visibility it
        // already had.
        if(mViewMode || search) {
            mSearchListView.setVisibility(View.GONE);
        }
        mEmptyView.setVisibility(View.GONE);
        mSearchProgress.setVisibility(View.GONE);
        if (search) {
            hideSoftKeyboard();
        } else{
            toggleSoftInput();
        }

    }

    /**
     * Returns true whenever a focused view with a window token exists, even if hiding failed or
     * threw. It returns false when there is nothing to hide from.
     */
    public boolean hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View focusView = getCurrentFocus();
            if (focusView != null && focusView.getWindowToken() != null) {
                IBinder binder = focusView.getWindowToken();
                boolean result = false;
                try {
                    result = imm.hideSoftInputFromWindow(binder, 0);
                } catch (Exception e) {
                    Logger6.logErrorTagged(TAG, "hide VKB exception " + e.getLocalizedMessage());
                }
                Logger6.logWarn(TAG, "hide VKB result " + result);
                return true;
            }
        }

        return false;
    }

    /**
     * The search layout is visible exactly while search is open. onKeyDown relies on this.
     */
    public boolean inSearchMode() {
        return mSearchLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Clears any pointer animation still running so each drag restarts it from the beginning. The
     * centre values it stores are replaced by the caller right afterwards.
     */
    public void startLocationPoiPick() {
        if (mPickPoi != null) {
            // 移除上一次的动画
            mPickPoi.clearAnimation();
            mPickPoi.startAnimation(mPickPoi.mPointTranslate);
            mMapCenterX = mRongXinMapView.getMapCenterX() / 1E6;
            mMapCenterY = mRongXinMapView.getMapCenterY() / 1E6;
        }
    }

    private String mProvince;

    /**
     * Asks for the address and nearby places at the point. On success the list becomes
     * mNearByLocation, now carrying the recommended formatted address, followed by the returned
     * places. A null result or view mode stops right after the loading view is hidden.
     */
    public void requestGeocoder(float lat, float lng) {
        LatLng latlng = new LatLng(lat, lng);
        TencentSearch mTenCentSearch = new TencentSearch(this);
        Geo2AddressParam geo2AddressParam = new Geo2AddressParam()
            .location(latlng).get_poi(true);
        mTenCentSearch.geo2address(geo2AddressParam, new HttpResponseListener<Geo2AddressResultObject>() {
            @Override
            public void onSuccess(int statusCode, Geo2AddressResultObject resultObject) {
                mInitProcessDialog.setVisibility(View.GONE);
                if (resultObject == null) {
                    return;
                }
                if (mViewMode) {
                    return;
                }
                // Send becomes clickable 1000 ms after the first successful reply and then stays
                // enabled.
                mLocationSend.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLocationSend.setEnabled(true);
                    }
                }, 1000);

                if (resultObject.result != null && resultObject.result.formatted_addresses != null) {
                    Logger6.logVerboseTagged(TAG, "arg0 " + resultObject.result.formatted_addresses.recommend);
                    mNearByLocation.address = resultObject.result.formatted_addresses.recommend;
                }
                mPoiAdapter.clear();
                mPoiAdapter.addItem(mNearByLocation);

                List<NearbyLocation> mPois = new ArrayList<NearbyLocation>();
                if (resultObject.result != null) {
                    List<Poi> pois = resultObject.result.pois;
                    if (pois != null) {
                        for (Poi poi : pois) {
                            NearbyLocation nearbyLocation = new NearbyLocation();
                            nearbyLocation.title = poi.title;
                            nearbyLocation.address = poi.address;
                            nearbyLocation.location = poi.latLng;
                            mPois.add(nearbyLocation);
                        }
                    }
                }
                mPoiAdapter.addItems(mPois);
            }

            @Override
            public void onFailure(int statusCode, String message, Throwable throwable) {
                mInitProcessDialog.setVisibility(View.GONE);
                Logger6.logErrorTagged(TAG, message);
            }
        });
    }

    /**
     * Forces the keyboard only when a focused view with a window token exists; otherwise it does
     * nothing.
     */
    public void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View focusView = getCurrentFocus();
            if (focusView != null && focusView.getWindowToken() != null) {
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    /**
     * The place that Send returns. It is set by startRequestPoiMessage and by taps on the nearby
     * list, and requestGeocoder overwrites its address.
     */
    private NearbyLocation mNearByLocation;

    /**
     * Shows the point at once as the single selected entry and makes it the current choice, then
     * fetches its address and neighbours asynchronously.
     */
    private void startRequestPoiMessage(float lat, float lng, String address) {
        NearbyLocation nearbyLocation = new NearbyLocation();
        nearbyLocation.choice = true;
        nearbyLocation.address = address;
        nearbyLocation.location = new LatLng(lat, lng);
        mPoiAdapter.clear();
        mPoiAdapter.addItem(nearbyLocation);
        mNearByLocation = nearbyLocation;
        requestGeocoder(lat, lng);
    }


    /**
     * Set by the map through activate and cleared through deactivate. While it is null,
     * notifyMapMyLocation does nothing.
     */
    private OnLocationChangedListener mMapLocationChangedListener;

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mMapLocationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mMapLocationChangedListener = null;
    }

    /**
     * Copies latitude, longitude, accuracy and bearing into an android.location.Location with
     * provider "tencent" for the map's dot.
     */
    private void notifyMapMyLocation(TencentLocation tencentLocation) {
        if (mMapLocationChangedListener != null
                && tencentLocation != null) {
            Location location = new Location("tencent");
            location.setLatitude(tencentLocation.getLatitude());
            location.setLongitude(tencentLocation.getLongitude());
            location.setAccuracy(tencentLocation.getAccuracy());
            location.setBearing(tencentLocation.getBearing());
            mMapLocationChangedListener.onLocationChanged(location);
        }
    }

    /**
     * Vertical translate animation that is played on every view added with setView.
     */
    public static class ViewTranslateAnimation extends TranslateAnimation {

        /**
         * Every view added here runs this same animation instance when start is called.
         */
        private List<View> views = new ArrayList<>();

        public ViewTranslateAnimation(float distance) {
            super(0, 0, 0, distance);
        }

        final public ViewTranslateAnimation setView(View view) {
            views.add(view);
            return this;
        }

        /**
         * Fill-after keeps each view at its end offset until its animation is cleared.
         * onAnimationEnd clears them once the margins have been updated.
         */
        final public ViewTranslateAnimation create() {
            setFillEnabled(true);
            setFillAfter(true);
            return this;
        }

        @Override
        public void start() {
            for (View view : views) {
                view.startAnimation(this);
            }
        }
    }

    /**
     * The panel and the my-position button move the full distance to the target bound, and the map
     * moves half of it. Example: raising from a margin of 840 with mTopMin 450 slides the panel by
     * −390 and the map by −195. Only the panel animation has a listener, and it commits the new
     * margins at the end.
     */
    public void doRongXinMapUpOrDown(boolean isUp) {
        Logger6.logVerboseTagged(TAG, "jorstin doRongXinMapUpOrDown isUp " + isUp);
        mOnAnimationEnd = false;
        ViewTranslateAnimation trans;
        ViewTranslateAnimation mapTrans;
        if (isUp) {
            trans = new ViewTranslateAnimation(-(markTopMargin() - mTopMin));
            mapTrans = new ViewTranslateAnimation(-(markTopMargin() - mTopMin) / 2);
        } else {
            trans = new ViewTranslateAnimation(mTopMax - markTopMargin());
            mapTrans = new ViewTranslateAnimation((mTopMax - markTopMargin()) / 2);
        }
        trans.setDuration(200);
        ViewTranslateAnimation animUp = trans.create();

        animUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Logger6.logVerboseTagged(TAG, "jorstin newpoi start animation "
                        + System.currentTimeMillis());
                mOnAnimationEnd = false;
                mMapAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Commits the target margin first, then clears the fill-after offsets. Clearing
                // them first would make the views jump back for a frame.
                tryUpdateLayout(isUp ? mTopMin : mTopMax);
                mOnAnimationEnd = true;
                mTipsRelativeLayout.clearAnimation();
                mMyPosition.clearAnimation();
                mMapFrameLayout.clearAnimation();
                mListView.clearFocus();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animUp.setView(mTipsRelativeLayout).setView(mMyPosition)
                .start();
        mapTrans.setDuration(200);
        ViewTranslateAnimation animMapUp = mapTrans.create();
        animMapUp.setView(mMapFrameLayout).start();

    }

    /**
     * Also records the current margin in markToTopValue, which tryUpdateLayout uses as its
     * starting point.
     */
    public final int markTopMargin() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTipsRelativeLayout.getLayoutParams();
        int topMargin = layoutParams.topMargin;
        markToTopValue = topMargin;
        Logger6.logVerboseTagged(TAG, "jorstin markTopMargin " + topMargin);
        return layoutParams.topMargin;
    }

    /**
     * Places the my-position button 65 dp above the panel top. The map's top margin snaps to −65
     * dp at mTopMin and 0 at mTopMax; any other value shifts it by half of the change from
     * markToTopValue. Example: going from 840 to 600 moves the map by −120.
     */
    public void tryUpdateLayout(int topMarginValue) {
        Logger6.logVerboseTagged(TAG, "jorstin topMargin " + topMarginValue);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTipsRelativeLayout.getLayoutParams();
        layoutParams.topMargin = topMarginValue;
        int distance = BackwardSupportUtil.dpToPxFloat(RXLocationDetailDialog.this, 65f);
        FrameLayout.LayoutParams myPositionLayoutParahs = (FrameLayout.LayoutParams) mMyPosition.getLayoutParams();
        myPositionLayoutParahs.topMargin = layoutParams.topMargin - distance;
        Logger6.logVerboseTagged(TAG, "jorstin topMargin " + myPositionLayoutParahs.topMargin);
        int toTopDistance = (topMarginValue - markToTopValue) / 2;
        ViewGroup.MarginLayoutParams mapLayoutParams = (ViewGroup.MarginLayoutParams) mMapFrameLayout.getLayoutParams();
        if (topMarginValue == mTopMin) {
            mapLayoutParams.topMargin = BackwardSupportUtil.dpToPxFloat(RXLocationDetailDialog.this, -65f);
        } else if (topMarginValue == mTopMax) {
            mapLayoutParams.topMargin = 0;
        } else {
            mapLayoutParams.topMargin += toTopDistance;
        }
        Logger6.logVerboseTagged(TAG, "jorstin topMargin " + mapLayoutParams.topMargin);
        mMapFrameLayout.requestLayout();
        markToTopValue = topMarginValue;

        mTipsRelativeLayout.requestLayout();

        mMyPosition.requestLayout();
    }

    private void goBack() {
        finish();
    }

    public void initData() {

    }

    /**
     * The map view's lifecycle calls mirror the activity's. The null checks cover lifecycle calls
     * that arrive before initMapView has assigned the view.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mRongXinMapView != null) {
            mRongXinMapView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRongXinMapView != null) {
            mRongXinMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRongXinMapView != null) {
            mRongXinMapView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mRongXinMapView != null) {
            mRongXinMapView.onStop();
        }
    }

    /**
     * Stops location updates, drops the static snapshot callback so it won't fire later, and
     * unregisters the kick-off receiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRongXinMapView != null) {
            mRongXinMapView.onDestroy();
        }
        locationManager.removeUpdates(this);
        LocationCallbackHolder.mOnLocationCallback = null;
        AppContextHolder.unregisterLocalReceiver(internalReceiver);
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * Back first closes an open search and only otherwise ends the activity. The event is always
     * consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        final int KEYCODE_BACK = 4;
        if (keyCode == KEYCODE_BACK) {
            if (inSearchMode()) {
                switchTopBarViewToSearchView(true);
            } else {
                goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
