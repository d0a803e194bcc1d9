/*
 * Lets the user pick a location to send, or shows one location passed in through the intent, on a
 * Tencent map. With no coordinates in the intent (pick mode), fixes from the location manager move
 * the camera once, feed the map's my-location layer through the LocationSource callbacks, and fill
 * the place list through reverse geocoding, while the search panel runs paged keyword searches.
 * With coordinates (view mode), the list and send button are hidden, the camera flies to the
 * point, and a map snapshot is handed to LocationCallbackHolder. The public static accessors
 * expose private state to the listener and task objects built with this activity in onCreate. The
 * selection (mNearByLocation), the map center, mProvince and the startup flags are the shared
 * state between these paths.
 */
package com.yuntongxun.plugin.location.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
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
import com.yuntongxun.plugin.common.view.SearchView2;
import com.yuntongxun.plugin.location.R;

import app.core.AppContextHolder;
import app.core.StatusBarCompat;
import app.core.DensityUtils;
import app.core.PoiItemClickListener;
import app.core.PoiListAdapter;
import app.core.ProxyClickListener;
import app.core.ProxyClickListener2;
import app.core.LogHelper;
import app.core.SearchTextWatcher4;
import app.core.NearbyLocation;
import app.core.SearchItemClickListener;
import app.core.ToastUtil2;
import app.core.SendLocationTask;
import app.core.DoubleTapFilter;
import app.core.SuggestionSearchCallback;
import app.core.BackwardSupportUtil;
import app.core.ProxyClickListener3;
import app.core.MarkerClickListener;
import app.core.LocationManagerFactory;
import app.core.BackClickListener3;
import app.core.RongXinProxyClickListener;
import app.core.Logger6;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * 融信地图实现
 */
@Route(path = "/1_plugin_location/RongXinProxyUI")
public class RongXinProxyUI extends Activity implements TencentLocationListener, SkinCompatSupportable, LocationSource {
    public static final String TAG = "RongXin.RongXinProxyUI";
    /**
     * 地图控件对象
     */
    private RongXinMapView mRongXinMapView;
    /**
     * 融信poi选择对象
     */
    private RongXinPickPoi mPickPoi;
    /**
     * 腾讯地图对象
     */
    private TencentMap mTencentMap;
    /**
     * 地图中心点经纬度
     */
    double mMapCenterX = -1000, mMapCenterY = -1000;
    /**
     * 为true时定位结果不再移动地图
     */
    private boolean mStartLocationFirstFalse = false;
    /**
     * 查看模式：传入了经纬度时只显示该位置
     */
    boolean mViewMode = false;
    /**
     * Read from the intent. In view mode, a non-null value makes every finished camera change take
     * a snapshot and report it together with this id.
     */
    private String mLocationMsgId;
    /**
     * 附近poi列表adapter
     */
    private PoiListAdapter mPoiAdapter;
    /**
     * 当前选中的位置
     */
    private NearbyLocation mNearByLocation;
    /**
     * poi搜索结果适配器
     */
    private PoiListAdapter mSearchAdapter;
    private TextView mTitleTv;

    private ImageButton mMyPosition;

    private RXLoadMoreListView mListView;
    private RXPoiHeaderView mPoiHeaderView;

    private FrameLayout mControllerLayout;
    private Button mLocationSend;

    private LinearLayout mLlSerachView;
    private LinearLayout mLlAddressList;

    private SearchView2 mSearchView;
    private RXLoadMoreListView mSearchListView;

    private TextView mEmptyView;
    private RelativeLayout mSearchProgress;
    private RelativeLayout mInitProcessDialog;
    private boolean mStartRequestLocation = false;

    private FrameLayout mMapFrameLayout;

    private FrameLayout mFlRoot;
    //通过定位sdk获取的位置信息
    private TencentLocation currentTencentLocation;
    /**
     * Set by activate and cleared by deactivate; notifyLocationChanged does nothing while it is
     * null.
     */
    private LocationSource.OnLocationChangedListener mMapLocationChangedListener;
    private TencentLocationRequest locationRequest;
    private TencentLocationManager locationManager;
    /**
     * Coordinates from the intent. A value of 0 means the coordinate was not supplied, so the pair
     * (0, 0) selects pick mode.
     */
    private double lat = 0f, lng = 0f;
    //当前省份信息
    private String mProvince;


    public static String getLocationMsgId(RongXinProxyUI proxyUI) {
        return proxyUI.mLocationMsgId;
    }

    public static RelativeLayout getInitProcessDialog(RongXinProxyUI proxyUI) {
        return proxyUI.mInitProcessDialog;
    }

    /**
     * 发送所选位置，没有可用地址时直接关闭页面
     */
    public static void onSendClick(RongXinProxyUI proxyUI) {
        // Sending needs a selection that has a non-empty address; a selection with only a title is
        // treated as nothing chosen.
        Logger6.logVerboseTagged(TAG, "mLocationSend onClick:" + proxyUI.mNearByLocation + ",mTencentMap:" + proxyUI.mTencentMap);
        NearbyLocation nearByLocation = proxyUI.mNearByLocation;
        if (nearByLocation != null && !TextUtils.isEmpty(nearByLocation.address)) {
            // The my-location layer is switched off first. SendLocationTask then runs 120 ms later
            // on the map view's message queue.
            proxyUI.mTencentMap.setMyLocationEnabled(false);
            proxyUI.mRongXinMapView.postDelayed(new SendLocationTask(proxyUI), 120L);
            return;
        }
        // With no usable address the caller gets RESULT_CANCELED instead of a location.
        proxyUI.setResult(RESULT_CANCELED);
        proxyUI.finish();
    }

    public static PoiListAdapter getPoiAdapter(RongXinProxyUI proxyUI) {
        return proxyUI.mPoiAdapter;
    }

    public static NearbyLocation getNearByLocation(RongXinProxyUI proxyUI) {
        return proxyUI.mNearByLocation;
    }

    public static void setNearByLocation(RongXinProxyUI proxyUI, NearbyLocation nearByLocation) {
        proxyUI.mNearByLocation = nearByLocation;
    }

    public static PoiListAdapter getSearchAdapter(RongXinProxyUI proxyUI) {
        return proxyUI.mSearchAdapter;
    }

    public static Button getLocationSend(RongXinProxyUI proxyUI) {
        return proxyUI.mLocationSend;
    }

    public static RelativeLayout getSearchProgress(RongXinProxyUI proxyUI) {
        return proxyUI.mSearchProgress;
    }

    public static TextView getEmptyView(RongXinProxyUI proxyUI) {
        return proxyUI.mEmptyView;
    }

    public static double getLat(RongXinProxyUI proxyUI) {
        return proxyUI.lat;
    }

    public static double getLng(RongXinProxyUI proxyUI) {
        return proxyUI.lng;
    }

    public static String getAddress(RongXinProxyUI proxyUI) {
        return proxyUI.address;
    }

    public static TencentMap getTencentMap(RongXinProxyUI proxyUI) {
        return proxyUI.mTencentMap;
    }

    /**
     * Clearing the flag lets later fixes in onLocationChanged reach the camera and isOnTouch logic
     * again.
     */
    public static void clearStartLocationFirstFlag(RongXinProxyUI proxyUI) {
        proxyUI.mStartLocationFirstFalse = false;
    }

    public static TencentLocation getCurrentTencentLocation(RongXinProxyUI proxyUI) {
        return proxyUI.currentTencentLocation;
    }

    public static boolean isOnTouch(RongXinProxyUI proxyUI) {
        return proxyUI.isOnTouch;
    }

    private String address;
    private boolean isOnTouch = false;


    /**
     * 激活定位
     */
    @Override
    public final void activate(OnLocationChangedListener onLocationChangedListener) {
        // The cached fix is pushed at once, so the map can draw the current position without
        // waiting up to 5 s for the next update.
        mMapLocationChangedListener = onLocationChangedListener;
        notifyLocationChanged(currentTencentLocation);
    }

    /**
     * 停止定位
     */
    @Override
    public final void deactivate() {
        mMapLocationChangedListener = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Privacy consent is set before setContentView inflates the map view and before the
        // location manager is created.
        TencentMapInitializer.setAgreePrivacy(true);
        setContentView(R.layout.location_ytx_poi_map_ui);
        applySkin();
        address = getIntent().getStringExtra("com.yuntongxun.rongxin.location_addr");
        lat = getIntent().getDoubleExtra("com.yuntongxun.rongxin.location_lat", 0);
        lng = getIntent().getDoubleExtra("com.yuntongxun.rongxin.location_lng", 0);
        mLocationMsgId = getIntent().getStringExtra("com.yuntongxun.rongxin.location_msgId");
        Logger6.logVerboseTagged(TAG, " location lat " + lat + " lng " + lng + " mLocationMsgId " + mLocationMsgId);
        TencentLocationManager.setUserAgreePrivacy(true);
        locationManager = LocationManagerFactory.getInstance(AppContextHolder.getContext());
        locationRequest = TencentLocationRequest.create();
        // Updates arrive every 5000 ms. GPS, direction and indoor positioning are all allowed.
        locationRequest.setRequestLevel(3);
        locationRequest.setInterval(5000);
        locationRequest.setAllowGPS(true);
        locationRequest.setAllowDirection(true);
        locationRequest.setIndoorLocationMode(true);
        //默认发送当前位置，查看显示查看的位置
        if (lat == 0 && lng == 0) {
            mStartRequestLocation = true;
            // The return code only feeds the log below. The activity keeps running even when
            // registration fails.
            int err = locationManager.requestLocationUpdates(locationRequest, this);

            // 把错误码输出到日志
            Logger6.logDebug("[startRequestLocationUpdates] locationManager.requestLocationUpdates error = " + err);
            switch (err) {
                case 1:
                    Logger6.logDebugTagged("location", "设备缺少使用腾讯定位服务需要的基本条件");
                    break;
                case 2:
                    Logger6.logDebugTagged("location", "manifest 中配置的 key 不正确");
                    break;
                case 3:
                    Logger6.logDebugTagged("location", "自动加载libtencentloc.so失败");
                    break;
                case 0:
                    Logger6.logDebugTagged("location", "成功注册监听器");
                    break;
            }
        }
        mMyPosition = (ImageButton) findViewById(R.id.locate_to_my_position);
        mMyPosition.setOnClickListener(new ProxyClickListener3(this));
        mFlRoot = findViewById(R.id.fl_root);
        mMapFrameLayout = findViewById(R.id.map_content);
        mRongXinMapView = findViewById(R.id.g_mapView);
        mTencentMap = mRongXinMapView.getMap();
        mRongXinMapView.init();
        mTencentMap.setOnMarkerClickListener(new MarkerClickListener(this));
        mRongXinMapView.setMapViewOnTouchListener(new MapTouchListener(this));
        mPoiHeaderView = (RXPoiHeaderView) findViewById(R.id.poi_header);
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener3(this));
        mLocationSend = (Button) findViewById(R.id.action_option_button);
        // The button starts disabled. onSendClick also checks that a selection with an address
        // exists.
        mLocationSend.setEnabled(false);
        mLocationSend.setText(com.yuntongxun.plugin.common.R.string.app_send);
        mLocationSend.setOnClickListener(new RongXinProxyClickListener(this));
        // When opened from a calendar, the same page acts as a picker whose button reads as
        // finish. It gets no background and takes its text color from the skin.
        boolean fromCalendar = getIntent().getBooleanExtra("fromCalendar", false);
        mTitleTv = findViewById(R.id.title);
        if (fromCalendar) {
            mTitleTv.setText(R.string.location_position);
            mLocationSend.setText(R.string.location_finish);
            mLocationSend.setBackground(null);
            mLocationSend.setTextColor(SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_tab_selected));
        }
        mInitProcessDialog = (RelativeLayout) findViewById(R.id.load);
        mListView = (RXLoadMoreListView) findViewById(R.id.poi_list);
        // The load-more state is reset before the adapter is attached, so the list starts without
        // a pending load.
        mListView.resetLoadMore();
        mListView.setOnItemClickListener(new PoiItemClickListener(this));
        mPoiAdapter = new PoiListAdapter(this);
        mListView.setAdapter(mPoiAdapter);
        mListView.setupLoadMore();
        findViewById(R.id.ytx_search_holder).setOnClickListener(new ProxyClickListener(this));
        findViewById(R.id.cancel_btn).setOnClickListener(new ProxyClickListener2(this));
        mLlSerachView = (LinearLayout) findViewById(R.id.ll_search_view);
        mLlAddressList = (LinearLayout) findViewById(R.id.ll_address_list);
        mSearchView = (SearchView2) findViewById(R.id.search_view);
        mSearchView.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.ytx_bg_search_bar2);
        mSearchView.setSearchIcon(com.yuntongxun.plugin.common.R.drawable.s_search_more);
        mSearchView.setOnSearchTextChangeListener(new SearchTextWatcher4(this));
        mSearchListView = (RXLoadMoreListView) findViewById(R.id.search_list);
        mSearchListView.setupLoadMore();
        mEmptyView = (TextView) findViewById(R.id.search_empty);
        mSearchProgress = (RelativeLayout) findViewById(R.id.search_prg);
        mSearchListView.setOnLoadMoreListener(new LoadMoreListener(this));
        mSearchListView.setOnItemClickListener(new SearchItemClickListener(this));
        mControllerLayout = (FrameLayout) findViewById(R.id.control_id);
        // The pick-point marker is drawn in a layer above the map. updatePickPoiCenter animates it
        // and reads the map center.
        mPickPoi = new RongXinPickPoi(this);
        mPickPoi.setLocationArrow(R.drawable.location_on);
        mControllerLayout.addView(mPickPoi);
        // In pick mode the activity itself becomes the map's location source, so its activate and
        // deactivate methods control whether the my-location layer gets fixes.
        if (lat == 0 || lng == 0) {
            mTencentMap.setLocationSource(this);
            mTencentMap.setMyLocationStyle(new MyLocationStyle().myLocationType(1));
            mTencentMap.setMyLocationEnabled(true);
        }
        if (lat != 0 && lng != 0) {
            mLlAddressList.setVisibility(View.GONE);
            mMyPosition.setVisibility(View.GONE);
            mPoiHeaderView.setVisibility(View.VISIBLE);
            // The height is computed in a posted runnable because the root view has no measured
            // height until layout has run.
            mFlRoot.post(new Runnable() {
                @Override
                public void run() {
                    adjustMapHeight(RongXinProxyUI.this, 0);
                }
            });
            mViewMode = true;
            // Flies to the given point at zoom 16 over 1000 ms.
            mTencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16), 1000, new TencentMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    Logger6.logVerboseTagged(TAG, "onAnimateToFinish");
                }

                @Override
                public void onCancel() {

                }
            });
            mTencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    Logger6.logVerboseTagged(TAG, "onCameraChange");
                }

                @Override
                public void onCameraChangeFinished(CameraPosition cameraPosition) {
                    // This runs after every camera move finishes, not only the first one.
                    Logger6.logVerboseTagged(TAG, "onCameraChangeFinish " + getLocationMsgId(RongXinProxyUI.this) + " " + getLat(RongXinProxyUI.this) + " " + getLng(RongXinProxyUI.this));
                    if (getLocationMsgId(RongXinProxyUI.this) != null) {
                        // A snapshot is only taken when a message id was supplied. The bitmap,
                        // that id and the intent's address go to the holder's callback if one is
                        // registered.
                        getTencentMap(RongXinProxyUI.this).snapshot(new TencentMap.SnapshotReadyCallback() {
                            @Override
                            public void onSnapshotReady(Bitmap bitmap) {
                                Logger6.logVerboseTagged(TAG, " onMapScreenShot " + bitmap + " " + bitmap);
                                if (LocationCallbackHolder.mOnLocationCallback != null) {
                                    LocationCallbackHolder.mOnLocationCallback.onSnapshot(bitmap, getLocationMsgId(RongXinProxyUI.this), getAddress(RongXinProxyUI.this));
                                }
                            }
                        });
                    }
                }
            });
            mSearchProgress.setVisibility(View.GONE);
            mLocationSend.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
            mInitProcessDialog.setVisibility(View.GONE);
            mPoiHeaderView.showLocation(lat, lng, address);
            // Later location fixes will not move the camera away from the point being viewed.
            mStartLocationFirstFalse = true;
        } else {
            mLlAddressList.setVisibility(View.VISIBLE);
            mMyPosition.setVisibility(View.VISIBLE);
            mPoiHeaderView.setVisibility(View.GONE);
            mFlRoot.post(new Runnable() {
                @Override
                public void run() {
                    adjustMapHeight(RongXinProxyUI.this, 1);
                }
            });
        }

        // A kick-off broadcast closes this page. The receiver is created only once and registered
        // on the local broadcast channel.
        IntentFilter kickOff = new IntentFilter();
        kickOff.addAction("com.yuntongxun.Intent_ACTION_KICK_OFF");
        if (internalReceiver == null) {
            internalReceiver = new KickOffReceiver();
        }
        AppContextHolder.registerLocalReceiver(internalReceiver, kickOff);
    }

    public static void adjustMapHeight(RongXinProxyUI poiMapUI, int type) {
        // dp320 is computed but the branches below set their own heights.
        int dp320 = DensityUtils.dpToPx(280);
        int height = poiMapUI.mFlRoot.getHeight();
        //查看模式：隐藏列表，地图占满布局，只留出地址条目的高度
        if (type == 0) {
            // 100为地址描述条目部分的高度
            height = height - DensityUtils.dpToPx(100);
        }
        //选择模式：地图使用固定高度，下方显示地址列表
        else {
            // Pick mode uses a fixed 280 dp whatever the root height, and the place list fills the
            // rest.
            height = DensityUtils.dpToPx(280);
        }
        ViewGroup.LayoutParams params2 = poiMapUI.mMapFrameLayout.getLayoutParams();
        params2.height = height;
        poiMapUI.mMapFrameLayout.setLayoutParams(params2);
    }


    private KickOffReceiver internalReceiver;

    public final class KickOffReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent && intent.getAction() != null && "com.yuntongxun.Intent_ACTION_KICK_OFF".equals(intent.getAction())) {
                // The page key is this activity's class name. Popping it from DoubleTapFilter
                // before finishing removes this page's entry there.
                String pageKey = RongXinProxyUI.this.getClass().getName();
                DoubleTapFilter.pop(pageKey);
                RongXinProxyUI.this.finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mRongXinMapView != null) {
            mRongXinMapView.onDestroy();
        }
        // Stops the 5 s updates registered in onCreate. locationManager is always created there,
        // so it is never null here.
        locationManager.removeUpdates(this);
        // Clearing the static callback stops later snapshots from reaching a listener that
        // outlives this page.
        LocationCallbackHolder.mOnLocationCallback = null;
        if (internalReceiver != null) {
            AppContextHolder.unregisterLocalReceiver(internalReceiver);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back first closes an open search panel and consumes the key. Only a second Back
            // finishes the page.
            if (mLlSerachView.getVisibility() == View.VISIBLE) {
                toggleSearchView(true);
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public final void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        Logger6.logVerboseTagged(TAG, "Location i== " + i + "---" + s);
        // mProvince takes the fix's city even when the fix failed, and it later serves as the
        // search region.
        mProvince = tencentLocation.getCity();
        if (i == TencentLocation.ERROR_OK) {
            currentTencentLocation = tencentLocation;
            notifyLocationChanged(tencentLocation);
            // In view mode the fix still updates the my-location layer above, but the camera stays
            // on the viewed point.
            if (mStartLocationFirstFalse) {
                return;
            }
            isOnTouch = true;
            // The camera moves only for the first fix or while a zoom-in is still pending. After
            // moveCameraToFirstLocation stores the center and clears mStartRequestLocation, later
            // fixes update only the blue dot.
            if (mMapCenterX == -1000 || mMapCenterY == -1000 || mStartRequestLocation) {
                mMapCenterX = tencentLocation.getLatitude();
                mMapCenterY = tencentLocation.getLongitude();
                moveCameraToFirstLocation(tencentLocation);
            }
            Logger6.logVerboseTagged(TAG, "Location " + tencentLocation.getAddress());
        } else {
            /**
             * 如果获取不到定位信息，提示用户
             */
            if (i == 2) {
                if (mInitProcessDialog != null)
                    mInitProcessDialog.setVisibility(View.GONE);
                isOnTouch = false;
                ToastUtil2.showToastRes(R.string.loc_location_permission_check, Toast.LENGTH_SHORT);
            } else if (i == TencentLocation.ERROR_NETWORK) {
                if (mInitProcessDialog != null)
                    mInitProcessDialog.setVisibility(View.GONE);
                isOnTouch = false;
                ToastUtil2.showToastRes(R.string.loc_location_failed_network, Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (mRongXinMapView != null) {
            mRongXinMapView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (mRongXinMapView != null) {
            mRongXinMapView.onResume();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (mRongXinMapView != null) {
            mRongXinMapView.onStart();
        }
    }

    @Override
    public final void onStatusUpdate(String s, int i, String s1) {
        // Status changes from the location SDK (name, code and description) are only logged.
        LogHelper.appendAndLog(new StringBuilder(" S ").append(s).append(" , i ").append(i).append(", s1 "), s1, TAG);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (mRongXinMapView != null) {
            mRongXinMapView.onStop();
        }
    }

    /**
     * poi检索实现
     *
     * @param page 页码，从1开始
     */
    public final void searchPoi(final int page) {
        String content = mSearchView.getSearchContent();
        // An empty or all-space keyword does not search and only resets the list's load-more
        // state.
        if (content.trim().length() == 0) {
            mSearchListView.resetLoadMore();
            return;
        }
        // The search adapter is created on the first real search and reused for every later page.
        if (mSearchAdapter == null) {
            mSearchAdapter = new PoiListAdapter(this);
            mSearchListView.setAdapter(mSearchAdapter);
        }
        // Page 1 starts a new result set, so earlier results are cleared. Later pages append, and
        // the keyword is passed on for the adapter.
        if (page == 1) {
            mSearchAdapter.clear();
        }
        mSearchAdapter.setKeyword(content);
        if (page == 1) {
            if (!mViewMode) {
                mSearchProgress.setVisibility(View.VISIBLE);
            }
        }
        mEmptyView.setVisibility(View.GONE);
        // Without a city from a location fix, the search falls back to the localized string
        // resource location_beijing.
        if (BackwardSupportUtil.isEmpty(mProvince)) {
            mProvince = AppContextHolder.getLocalizedContext().getString(R.string.location_beijing);
        }
        // autoExtend(false) keeps results inside that region instead of widening the search.
        SearchParam.Region region = new SearchParam.Region().poi(mProvince).autoExtend(false);
        int page_index = page;
        // With 20 results per page, page 3 asks for results 41 to 60. The callback receives the
        // page number so it can tell a first page from an appended one.
        int page_size = 20;
        /**
         * 发起poi检索
         */
        TencentSearch tencentSearch = new TencentSearch(this);
        SearchParam searchParam = new SearchParam().keyword(content).page_index(page_index).orderby(true).page_size(page_size).boundary(region);
        tencentSearch.search(searchParam, new SuggestionSearchCallback(this, page));
    }

    /**
     * 隐藏软键盘
     *
     * @return 存在带窗口令牌的焦点控件时返回true
     */
    public final boolean hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm == null) {
            return false;
        }
        View currentView = getCurrentFocus();
        if (currentView == null) {
            return false;
        }
        // The keyboard can only be hidden through the window token of a focused view; without one,
        // false is returned.
        if (currentView.getWindowToken() == null) {
            return false;
        }
        IBinder token = currentView.getWindowToken();
        boolean result = false;
        try {
            result = imm.hideSoftInputFromWindow(token, 0);
        } catch (Exception ex) {
            Logger6.logDebugTagged(TAG, "hide VKB exception " + ex.getLocalizedMessage());
        }
        Logger6.logWarn(TAG, "hide VKB result " + result);
        // Once a token exists the method returns true, even if hiding returned false or threw an
        // exception (the exception is logged).
        return true;
    }



    public final void notifyLocationChanged(TencentLocation tencentLocation) {
        // Does nothing until the map has called activate, or while no fix has arrived yet.
        if (mMapLocationChangedListener != null && tencentLocation != null) {
            // The Tencent fix is copied into a platform Location with provider "tencent", because
            // the map's listener takes that type.
            Location locationBean = new Location("tencent");
            locationBean.setLatitude(tencentLocation.getLatitude());//设置纬度
            locationBean.setLongitude(tencentLocation.getLongitude());//设置经度
            locationBean.setAccuracy(tencentLocation.getAccuracy());//设置精度信息
            locationBean.setBearing(tencentLocation.getBearing()); //设置方向角
            mMapLocationChangedListener.onLocationChanged(locationBean);
        }
    }

    /**
     * 定位 跳到用户当前位置 与 定位完成回调
     */
    public final void moveCameraToFirstLocation(TencentLocation tencentLocation) {
        Logger6.logVerboseTagged(TAG, "first get location");
        final LatLng cur = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
        // The first fix after startup zooms to level 16; otherwise the camera pans without
        // changing zoom.
        if (mStartRequestLocation) {
            mTencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cur, 16f));
        } else {
            mTencentMap.animateCamera(CameraUpdateFactory.newLatLng(cur));
        }
        // The fix's name and address become the initial selection, and nearby places are then
        // loaded through reverse geocoding.
        showNearByLocation((float) tencentLocation.getLatitude(), (float) tencentLocation.getLongitude(), tencentLocation.getName(), tencentLocation.getAddress());
        // Clearing this flag means later fixes no longer force the camera to move.
        mStartRequestLocation = false;
        mProvince = tencentLocation.getCity();
    }

    /**
     * 更新当前地图中心点位置
     */
    public final void updatePickPoiCenter() {
        if (mPickPoi != null) {
            // Restarts the marker's translate animation from the beginning even if a previous run
            // has not ended.
            mPickPoi.clearAnimation();
            mPickPoi.startAnimation(mPickPoi.mPointTranslate);
            // Dividing by 1E6 turns map-view center values such as 39908000 into degrees such as
            // 39.908.
            mMapCenterX = mRongXinMapView.getMapCenterX() / 1E6;
            mMapCenterY = mRongXinMapView.getMapCenterY() / 1E6;
        }
    }

    /**
     * 显示地理逆向解码
     *
     * @param lat    纬度
     * @param lon    经度
     * @param title  label
     * @param adress 地址
     */
    public final void showNearByLocation(float lat, float lon, String title, String adress) {
        // An empty title falls back to the address, so the list row always has a heading.
        title = TextUtils.isEmpty(title) ? adress : title;
        NearbyLocation location = new NearbyLocation();
        location.choice = true;
        location.title = title;
        location.address = adress;
        location.location = new LatLng(lat, lon);
        // The list is replaced by this single point, which is marked as chosen and becomes the
        // current selection that onSendClick sends.
        mPoiAdapter.clear();
        mPoiAdapter.addItem(location);
        mNearByLocation = location;
        LatLng latLng = new LatLng(lat, lon);
        /*腾讯地图自己的逆向解析地址*/
        TencentSearch tencentSearch = new TencentSearch(this);
        // get_poi(true) asks for nearby places along with the address, and ReverseGeocodeListener
        // processes the response.
        Geo2AddressParam geo2AddressParam = new Geo2AddressParam().location(latLng).get_poi(true);
        tencentSearch.geo2address(geo2AddressParam, new ReverseGeocodeListener(this));
    }

    @Override
    public final void applySkin() {
        // Status bar color comes from the current skin, so skin changes recolor it.
        StatusBarCompat.setLightStatusBar(this, SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_bg));
    }

    /**
     * 打开或者关闭 poi搜索区域
     *
     * @param open true 时隐藏搜索区域并收起软键盘，false 时显示搜索区域并弹出软键盘
     */
    public final void toggleSearchView(boolean open) {
        mLlSerachView.setVisibility(open ? View.GONE : View.VISIBLE);
        // Closing the panel also clears the keyword, so the next opening starts empty.
        if (open)
            mSearchView.clearText();
        // Focus moves to the search view before the keyboard calls, so getCurrentFocus below finds
        // a window token.
        mSearchView.requestFocus();
        mEmptyView.setVisibility(View.GONE);
        mSearchProgress.setVisibility(View.GONE);
        if (open) {
            hideSoftKeyboard();
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                View currentView = getCurrentFocus();
                if (currentView != null && currentView.getWindowToken() != null) {
                    // Opening toggles the keyboard, but only when a focused view with a window
                    // token exists.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

}
