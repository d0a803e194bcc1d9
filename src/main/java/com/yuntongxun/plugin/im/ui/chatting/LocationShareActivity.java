/*
 * Shows a Tencent map on which the current user and the other members of a location-sharing room
 * appear as avatar markers, and keeps that room in sync with a REST backend. onCreate registers
 * for periodic location fixes, creates a room through the backend when the intent carried no room
 * number, loads the member list and registers a local broadcast receiver. Each successful fix
 * posts the position to the room and redraws the user's own marker, while broadcasts for the same
 * room refresh the member list or move and remove other members' markers. The shared state is
 * locationRoomNo, which gates every network call until it is set (from the intent or through
 * setLocationRoomNo), and markerHashMap, which holds one marker per account. destroyAll tears down
 * the listener, the receiver and this state, and onDestroy skips it while isNotFinish is set.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtil;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.net.model.LocSLocationShareUserData;
import com.yuntongxun.plugin.location.ui.RongXinMapView;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.ImApi;
import app.core.PostLocationCallback;
import app.core.LocationPoint;
import app.core.ShareMemberListCallback;
import app.core.CreateRoomRequest;
import app.core.HomeClickListener;
import app.core.ShareLocationApi;
import app.core.BackClickListener;
import app.core.AppContextHolder;
import app.core.LocationShareClickListener;
import app.core.Md5Utils;
import app.core.StatusBarCompat;
import app.core.MemberListRequest;
import app.core.MarkerClickListener;
import app.core.DensityUtils;
import app.core.LocationHeadAdapter;
import app.core.LocationInfo;
import app.core.LocationRoomCallback;
import app.core.QuitRoomCallback;
import app.core.GlideImageHelper;
import app.core.MiscUtils;
import app.core.JsonHelper;
import app.core.ToastUtil2;
import app.core.LocationManagerFactory;
import app.core.Logger6;

import retrofit2.Retrofit;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * Implements TencentLocationListener so that locationManager delivers fixes to onLocationChanged.
 * Implements SkinCompatSupportable so that a skin change runs applySkin again.
 */
public class LocationShareActivity extends Activity implements TencentLocationListener, SkinCompatSupportable {
    public static final String TAG = "RongXin.LocationShareActivity";
    private ImageButton mMyPosition;

    /*记录是否第一次定位*/
    private boolean mStartLocationFirst = true;
    private RongXinMapView mRongXinMapView;
    private TencentMap mTencentMap;
    /**
     * Last successful fix, replaced on every ERROR_OK callback and null until the first one;
     * getCurrentLocation exposes it to the other classes.
     */
    private TencentLocation currentTencentLocation;

    private LocationHeadAdapter locSHeadAdapter;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    private RecyclerView loc_head_rec;
    private double radius = 50;
    private Circle circle;
    private int colorOfCirle = 0x4d87cefa;
    /**
     * When true, onDestroy keeps the location listener, the receiver, the collections and the room
     * number alive; it is only set from outside through setNotFinish.
     */
    private boolean isNotFinish;
    private double lat = 0,lng=0;
    private TextView loc_title_tv;

    /*是否位置有更新*/
    private boolean isOnTouch=false;
    /*判断是否是单聊，是的话isPeerChat=true，是群组是false*/
    private boolean isPeerChat;
    /*idFrom 是其他人userName 或 groupId*/
    private String idFrom="";
    /*创建、加入、更新位置所需*/
    private String locationRoomNo="";

    /**
     * Created together with the activity so that destroyAll unregisters the same instance that
     * onCreate registered.
     */
    private LocationShareReceiver locationShareReceiver = new LocationShareReceiver();

    /**
     * Filled outside this class through getRxEmployeeList and emptied in destroyAll.
     */
    private List<RXEmployee> rxEmployeeList = new ArrayList<>();

    /**
     * Maps an account to the marker currently drawn for it; showUserMarker overwrites the entry on
     * each redraw, so each account keeps at most one entry.
     */
    private HashMap<String, Marker> markerHashMap = new HashMap<>();


    /**
     * These static accessors let the listener and callback classes from app.core read and write
     * the activity's private state.
     */
    public static TencentLocation getCurrentLocation(LocationShareActivity activity) {
        return activity.currentTencentLocation;
    }

    public static LocationHeadAdapter getHeadAdapter(LocationShareActivity activity) {
        return activity.locSHeadAdapter;
    }

    public static TextView getTitleView(LocationShareActivity activity) {
        return activity.loc_title_tv;
    }

    public static String getLocationRoomNo(LocationShareActivity activity) {
        return activity.locationRoomNo;
    }

    public static HashMap getMarkerHashMap(LocationShareActivity activity) {
        return activity.markerHashMap;
    }

    public static List getRxEmployeeList(LocationShareActivity activity) {
        return activity.rxEmployeeList;
    }

    public static void setNotFinish(LocationShareActivity activity, boolean isNotFinish) {
        activity.isNotFinish = isNotFinish;
    }

    /**
     * Once a non-empty room number is set here, onLocationChanged starts posting fixes and
     * requestLocationRoom starts querying members.
     */
    public static void setLocationRoomNo(LocationShareActivity activity, String locationRoomNo) {
        activity.locationRoomNo = locationRoomNo;
    }

    /**
     * Re-reads the status-bar colour from the current skin; onCreate runs the same two steps once
     * at startup.
     */
    @Override
    public final void applySkin() {
        int houseSearchHead = SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_bg);
        StatusBarCompat.setLightStatusBar(this,houseSearchHead);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed before setContentView so that the privacy consent is already set when the map
        // view in the layout is created.
        TencentMapInitializer.setAgreePrivacy(true);
        setContentView(R.layout.activity_location_share);
        int houseSearchHead = SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_bg);
        StatusBarCompat.setLightStatusBar(this,houseSearchHead);
        loc_title_tv = (TextView) findViewById(R.id.loc_title_tv);
        findViewById(R.id.loc_title_btn_home).setOnClickListener(new HomeClickListener(this));
        findViewById(R.id.loc_title_btn_back).setOnClickListener(new BackClickListener(this));
        mMyPosition = (ImageButton) findViewById(R.id.location_to_my_position);
        mMyPosition.setOnClickListener(new LocationShareClickListener(this));

        mRongXinMapView = (RongXinMapView) findViewById(R.id.location_mapView);
        // The map is fetched before init runs, and the marker click listener is attached to
        // this same instance.
        mTencentMap = mRongXinMapView.getMap();
        mRongXinMapView.init();

        mTencentMap.setOnMarkerClickListener(new MarkerClickListener(this));


        loc_head_rec = (RecyclerView) findViewById(R.id.loc_head_rec);
        // Lays out the member avatar strip horizontally.
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        loc_head_rec.setLayoutManager(ms);

        locSHeadAdapter = new LocationHeadAdapter(this);
        loc_head_rec.setAdapter(locSHeadAdapter);

        //TencentLocationManager
        locationManager = LocationManagerFactory.getInstance(AppContextHolder.getContext());
        // Requests a fix every 5000 ms, with GPS and direction allowed; each fix arrives in
        // onLocationChanged.
        locationRequest = TencentLocationRequest.create();
        locationRequest.setRequestLevel(3);
        locationRequest.setInterval(5000);
        locationRequest.setAllowGPS(true);
        locationRequest.setAllowDirection(true);
        // The registration result is only logged, and onCreate continues in every case, including
        // codes not listed here.
        int error = locationManager.requestLocationUpdates(locationRequest, this);
        switch (error) {
            case 1:
                Logger6.error("location", "设备缺少使用腾讯定位服务需要的基本条件");
                break;
            case 2:
                Logger6.error("location", "manifest 中配置的 key 不正确");
                break;
            case 3:
                Logger6.error("location", "自动加载libtencentloc.so失败");
                break;
            case 0:
                Logger6.error("location", "成功注册监听器");
                break;
        }

        // The chat type and peer are read only when the extra is present; otherwise isPeerChat
        // stays false and idFrom stays empty.
        if(getIntent().hasExtra("isPeerChat")) {
            isPeerChat = getIntent().getBooleanExtra("isPeerChat", false);
            idFrom = getIntent().getStringExtra("recipients");
        }

        if(getIntent().hasExtra("locationRoomNo")) {
            locationRoomNo = getIntent().getStringExtra("locationRoomNo");
            MiscUtils.appendAndLog(new StringBuilder("onCreate locationRoomNo: "), locationRoomNo, TAG);
        }
        // A room is created only when no room number came in the intent. The host, appid and
        // apptoken default to empty strings, and the reply arrives asynchronously in
        // LocationRoomCallback.
        if(TextUtils.isEmpty(locationRoomNo)){
            //创建房间
            String host = AppMgr.getPreferences().getString("config_rest_host", "");
            String appid = AppMgr.getPreferences().getString("config_appid", "");
            String apptoken = AppMgr.getPreferences().getString("config_apptoken", "");

            String userName = "";
            String groupId;
            if(isPeerChat){
                userName = idFrom;
                groupId = "";
            } else {
                groupId = idFrom;
            }
            LocationRoomCallback callback = new LocationRoomCallback(this);
            // 签名为 appid + apptoken + 时间戳 的MD5大写
            String timestamp = DateUtil.formatDate(System.currentTimeMillis(), DateUtil.sequenceFormat);
            String sig = Md5Utils.md5(appid + apptoken + timestamp).toUpperCase();
            // The client is built from the same timestamp that went into sig; when it comes back
            // null, the create request is silently skipped.
            Retrofit retrofit = BaseRequestService.createRetrofit(host, appid, timestamp);
            CreateRoomRequest request = new CreateRoomRequest();
            // The current user is sent as the room creator.
            request.creator = AppMgr.getUserId();
            request.userName = userName;
            request.groupId = groupId;
            if (retrofit != null) {
                retrofit.create(ImApi.class).createShareLocationRoom(appid, sig, request).enqueue(callback);
            }
        }

        // When the room number came from the intent, this loads the members at once. When a room
        // is still being created, locationRoomNo is empty at this point, so the call does nothing.
        requestLocationRoom();

        // Both actions are handled by LocationShareReceiver; this registration is undone in
        // destroyAll.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.yuntongxun.action.intent.ACTION_LOCATION_SHARE");
        filter.addAction("com.yuntongxun.action.intent.ACTION_LOCATION_SHARE_ACTIVITY_DESTROY");
        AppContextHolder.registerLocalReceiver(locationShareReceiver, filter);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Every lifecycle call is forwarded to the map view only when it exists; the same guard
        // repeats in each callback below.
        if (mRongXinMapView != null) {
            mRongXinMapView.onStart();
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
    public final void onPause() {
        super.onPause();
        if (mRongXinMapView != null) {
            mRongXinMapView.onPause();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (mRongXinMapView != null) {
            mRongXinMapView.onStop();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mRongXinMapView != null) {
            mRongXinMapView.onDestroy();
        }
        // The map view is always released, but the room state and listeners survive when
        // isNotFinish was set beforehand.
        if (isNotFinish) return;

        destroyAll();
    }

    // 屏蔽返回键
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event){
        // Consumes both the key-down and the key-up of the back key, so leaving the screen goes
        // through the title-bar button listeners instead of the system back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Stops location updates, unregisters the receiver, and empties the marker map (leaving the
     * markers themselves on the map) and the member list. It runs from onDestroy and from the
     * destroy broadcast, so it can run more than once.
     */
    public final void destroyAll() {
        Logger6.logInfoTagged(TAG, "----------------------------------------------------------------destroyAll()");
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }

        if (locationShareReceiver != null) {
            AppContextHolder.unregisterLocalReceiver(locationShareReceiver);
        }

        if (markerHashMap != null) {
            markerHashMap.clear();
        }
        if (rxEmployeeList != null) {
            rxEmployeeList.clear();
        }
        // An empty room number turns onLocationChanged posting, requestLocationRoom and
        // quitShareLocationRoom into no-ops, and makes the receiver skip messages for any real
        // room.
        locationRoomNo = "";
    }


    /**
     * A null location is ignored. The first fix centres and zooms to level 18, while later calls
     * only re-centre and keep the user's zoom.
     */
    public final void moveCameraToLocation(TencentLocation location, boolean isFirstLocation) {
        if (location == null) {
            return;
        }
        LatLng curLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (isFirstLocation) {
            mTencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(curLatLng, 18));
        } else {
            mTencentMap.animateCamera(CameraUpdateFactory.newLatLng(curLatLng));
        }
    }

    /**
     * Builds the marker icon by inflating the marker layout, loading the avatar into markIv and
     * rendering mark_rootview to a bitmap, then replaces the account's old marker. Returns null
     * without drawing when the map is null.
     */
    public final Marker showUserMarker(double lat, double lng, String account){
        RXEmployee rxEmployee = ImChatManager.getInstance().getEmployee(account);

        View custom = LayoutInflater.from(this)
                .inflate(com.yuntongxun.plugin.location.R.layout.marker_info_layout, null, false);

        ImageView markIv = (ImageView) custom.findViewById(com.yuntongxun.plugin.location.R.id.markIv);
        LinearLayout markRootView = (LinearLayout) custom.findViewById(com.yuntongxun.plugin.location.R.id.mark_rootview);
        // For an account with no known employee, the account string is used as both the name and
        // the account, with an empty URL and md5.
        if(rxEmployee != null){
            Context context = AppContextHolder.getContext();
            String url = rxEmployee.getUrl();
            String md5 = rxEmployee.getMd5();
            String unm = rxEmployee.getUnm();
            String employeeAccount = rxEmployee.getAccount();
            DensityUtils.dp2px(18);
            GlideImageHelper.displayAvatar(context, url, md5, unm, employeeAccount, markIv);
        } else {
            Context context = AppContextHolder.getContext();
            DensityUtils.dp2px(18);
            GlideImageHelper.displayAvatar(context, "", "", account, account, markIv);
        }

        // The view is rendered to a bitmap at this point, so the icon shows whatever markIv holds
        // right after displayAvatar returns.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markRootView);
        if (mTencentMap != null) {
            // Removing the previous marker first keeps one marker per account on the map. The call
            // also removes the circle whenever one exists.
            removeUserMarker(account);
            //当前经纬度
            LatLng curLatLng = new LatLng(lat, lng);
            final Marker marker = mTencentMap.addMarker(new MarkerOptions()
                    .position(curLatLng)
                    .anchor(0.5f, 0.5f)
                    .icon(bitmapDescriptor)
            );
            // The marker is drawn above the others and tagged with the account, which is the same
            // key used in markerHashMap.
            marker.setZIndex(markerHashMap.size() + 1);
            marker.setTag(account);
            AppMgr.getUserId().equals(account);
            markerHashMap.put(account, marker);
            return marker;
        }
        return null;
    }

    /**
     * Takes the old marker off the map but leaves its map entry in place; the next put in
     * showUserMarker overwrites it.
     */
    public final void removeUserMarker(String account) {
        /*移除原来的位置*/
        if(markerHashMap != null && markerHashMap.containsKey(account)) {
            Marker oM = markerHashMap.get(account);
            oM.remove();
        }
        if (circle != null) {
            circle.remove();
        }
    }

    @Override
    public final void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // On a good fix, the first callback moves the camera with zoom and clears
        // mStartLocationFirst, so later fixes never move the camera.
        if (i == TencentLocation.ERROR_OK) {
            isOnTouch=true;
            currentTencentLocation = tencentLocation;
            if (mStartLocationFirst) {
                moveCameraToLocation(tencentLocation,mStartLocationFirst);
                mStartLocationFirst = false;
            }

            Logger6.debug(TAG, "Location " + tencentLocation.getAddress());
            // The position is serialized to a JSON string and sent as the location field; the
            // receiver parses the same LocationPoint format from status-3 messages.
            LocationPoint rlocationInfo = new LocationPoint();
            rlocationInfo.lat = tencentLocation.getLatitude();
            rlocationInfo.lon = tencentLocation.getLongitude();

            String locStr = JsonHelper.getInstance().toJson(rlocationInfo);
            MiscUtils.appendAndLog(new StringBuilder("postShareLocationData locationRoomNo: "), locationRoomNo, TAG);
            // Fixes are posted only after a room number is known; before that they only update the
            // user's own marker.
            if(!TextUtils.isEmpty(locationRoomNo)){
                String host = AppMgr.getPreferences().getString("config_rest_host", "");
                String appid = AppMgr.getPreferences().getString("config_appid", "");
                String apptoken = AppMgr.getPreferences().getString("config_apptoken", "");
                String userId = AppMgr.getUserId();
                String roomNo = locationRoomNo;
                PostLocationCallback callback = new PostLocationCallback(this);
                String timestamp = DateUtil.formatDate(System.currentTimeMillis(), DateUtil.sequenceFormat);
                String sig = Md5Utils.md5(appid + apptoken + timestamp).toUpperCase();
                Retrofit retrofit = BaseRequestService.createRetrofit(host, appid, timestamp);
                LocationInfo request = new LocationInfo();
                request.userName = userId;
                request.locationRoomNo = roomNo;
                request.location = locStr;
                if (retrofit != null) {
                    retrofit.create(ImApi.class).postShareLocationData(appid, sig, request).enqueue(callback);
                }
            }

            // The own marker is redrawn on every good fix, whether or not a room exists.
            showUserMarker(rlocationInfo.lat, rlocationInfo.lon, AppMgr.getUserId());

        } else if (i == TencentLocation.ERROR_NETWORK) {
            isOnTouch = false;
            ToastUtil2.showToastRes(R.string.im_location_failed_network, Toast.LENGTH_SHORT);
        } else if (i == 2) {
            isOnTouch = false;
            ToastUtil2.showToastRes(R.string.im_location_permission_check, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public final void onStatusUpdate(String s, int i, String s1) {

    }


    /**
     * An inner class, so it reads and changes the activity's fields directly; it reacts only while
     * registered, between onCreate and destroyAll.
     */
    public class LocationShareReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            if ("com.yuntongxun.action.intent.ACTION_LOCATION_SHARE".equals(intent.getAction())) {
                String message = intent.getStringExtra("com.yuntongxun.action.intent.ACTION_LOCATION_SHARE");
                // The extra carries a JSON message with type, userName, locationRoomNo and, for
                // position updates, a location string.
                LocSLocationShareUserData usermodel = JSON.parseObject(message, LocSLocationShareUserData.class);

                if (null != usermodel) {
                    int status = usermodel.type;
                    final String userName = usermodel.userName;

                    boolean isExist = false;
                    String oldLocationRoomNo = usermodel.locationRoomNo;
                    // Messages for other rooms are dropped. For example, after destroyAll blanks
                    // locationRoomNo, a message for any real room never matches.
                    if(oldLocationRoomNo.equals(locationRoomNo)){
                        isExist = true;
                    }

                    if(isExist){
                        // Types 1 and 2 only refresh the member list; type 3 moves the sender's
                        // marker; type 4 removes it and refreshes. Other types are ignored.
                        if(status == 1){

                            requestLocationRoom();

                        } else if(status == 2){

                            requestLocationRoom();

                        } else if(status == 3){
                            String location = usermodel.location;
                            // A location that cannot be parsed into a LocationPoint leaves the
                            // sender's marker unchanged.
                            LocationPoint rlocationInfo = JsonHelper.getInstance().fromJson(LocationPoint.class, location);

                            if (null != rlocationInfo) {
                                Logger6.debug(TAG, rlocationInfo.toString());
                                showUserMarker(rlocationInfo.lat, rlocationInfo.lon, userName);
                            }
                        } else if(status == 4){
                            if (markerHashMap != null) {
                                removeUserMarker(userName);
                            }

                            requestLocationRoom();
                        }
                    }
                }

            } else if("com.yuntongxun.action.intent.ACTION_LOCATION_SHARE_ACTIVITY_DESTROY".equals(intent.getAction())){
                // Tears down the state and listeners without finishing the activity itself.
                destroyAll();
            }
        }

    }

    /**
     * Does nothing until locationRoomNo is set; otherwise it asks for all members of the room,
     * sending an empty userName, and ShareMemberListCallback handles the reply.
     */
    public final void requestLocationRoom(){
        if(!TextUtils.isEmpty(locationRoomNo)){
            String host = AppMgr.getPreferences().getString("config_rest_host", "");
            String appid = AppMgr.getPreferences().getString("config_appid", "");
            String apptoken = AppMgr.getPreferences().getString("config_apptoken", "");
            String roomNo = locationRoomNo;
            ShareMemberListCallback callback = new ShareMemberListCallback(LocationShareActivity.this);
            String timestamp = DateUtil.formatDate(System.currentTimeMillis(), DateUtil.sequenceFormat);
            String sig = Md5Utils.md5(appid + apptoken + timestamp).toUpperCase();
            Retrofit retrofit = BaseRequestService.createRetrofit(host, appid, timestamp);
            MemberListRequest request = new MemberListRequest();
            request.userName = "";
            request.locationRoomNo = roomNo;
            if (retrofit != null) {
                retrofit.create(ImApi.class).getShareLocationMemberList(appid, sig, request).enqueue(callback);
            }
        }
    }

    /**
     * Static so that callers outside the activity can trigger it. It does nothing when the room
     * number is empty, for example after destroyAll. Otherwise it hands the host, credentials,
     * current user and room to ShareLocationApi, and QuitRoomCallback handles the reply.
     */
    public static void quitShareLocationRoom(LocationShareActivity context) {
        MiscUtils.appendAndLog(new StringBuilder("quitShareLocationRoom locationRoomNo: "), context.locationRoomNo, TAG);
        if (!TextUtils.isEmpty(context.locationRoomNo)) {
            String host = AppMgr.getPreferences().getString("config_rest_host", "");
            String appid = AppMgr.getPreferences().getString("config_appid", "");
            String apptoken = AppMgr.getPreferences().getString("config_apptoken", "");

            ShareLocationApi.quitLocationRoom(host, appid, apptoken, AppMgr.getUserId(), context.locationRoomNo, new QuitRoomCallback(context));
        }
    }
}
