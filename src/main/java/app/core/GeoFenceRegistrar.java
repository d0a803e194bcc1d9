/*
 * Handles geofence registration messages, a user validation request and the mail single sign-on
 * through one shared instance bound to a Context. registerGeoFence decodes the message payload through convertToGeoFence and
 * stops early if decoding fails or the b.e check on the fence rejects it. Otherwise it inserts a
 * row into the geofence table, registers a fence listener with the bound service when a center and
 * a positive radius exist, and reports the outcome. The report methods serialize the fence into a
 * new notification and send it through ProvisionWatcher.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.util.Log;

import android.text.TextUtils;

import cn.selrovel.library.core.base.BaseResponse;
import cn.selrovel.library.core.response.SsoResponse;
import com.brivatia.sunlogin.entity.EntityUtils;

public final class GeoFenceRegistrar {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully set-up
     * instance.
     */
    public static volatile GeoFenceRegistrar _instance;

    public Context context;

    /**
     * 获取单例
     */
    public static GeoFenceRegistrar getInstance(Context context) {
        // Only the context from the first call is stored; contexts passed later are ignored.
        if (_instance == null) {
            synchronized (GeoFenceRegistrar.class) {
                if (_instance == null) {
                    GeoFenceRegistrar pushClient = new GeoFenceRegistrar();
                    pushClient.context = context;
                    _instance = pushClient;
                }
            }
        }
        return _instance;
    }

    /**
     * 校验用户
     *
     * @param sid 会话 sid
     * @return BaseResponse
     */
    public BaseResponse validateUser(String sid, String faked) {
        // The base URL is read from preferences on every call. faked goes into a CookieInterceptor
        // and sid into a "sid=" parameter.
        String url = PreferenceStore.getString(context, "selrovel_sdk_sso_url");
        CookieInterceptor cookieInterceptor = new CookieInterceptor(faked);
        BaseResponse response = MailApiClient.request(url, "coremail/s/json?func=user:validateUser", cookieInterceptor,
            EntityUtils.concat("sid=", sid), true);
        Logger5.log("ValidateClient", "Response:" + response.toString());
        return response;
    }

    /**
     * 单点登录：用应用的 sid 换取邮箱会话
     *
     * @param appSid 应用会话 sid
     * @return SsoResponse, successful when the reply carries a mail sid
     */
    public SsoResponse login(String appSid) {
        // The SSO URL saved by the last password login is used; before one, the default URL.
        String url = PreferenceStore.getString(context, "selrovel_sdk_sso_url");
        if (TextUtils.isEmpty(url)) {
            url = PreferenceStore.getString(context, "selrovel_sdk_sso_default_url");
        }
        SsoResponse response = (SsoResponse) MailApiClient.request(url, "coremail/cmcu_addon/sso4sdk.jsp?", null,
            EntityUtils.concat("sid=", appSid), true);
        Logger5.log("SsoClient", "Response:" + response.toString());
        // Like a password login, a successful sign-on stores the account's uid, organisation, web
        // address and session cookie for the later calls.
        if (response.isSuccess()) {
            if (!TextUtils.isEmpty(response.uid)) {
                PreferenceStore.putString(context, "selrovel_sdk_uid", response.uid);
            }
            if (!TextUtils.isEmpty(response.orgId)) {
                PreferenceStore.putString(context, "selrovel_sdk_org_id", response.orgId);
            }
            if (!TextUtils.isEmpty(response.webname)) {
                PreferenceStore.putString(context, "selrovel_sdk_sso_url", response.webname);
                PreferenceStore.putString(context, "selrovel_sdk_mail_url", response.webname);
            }
            if (!TextUtils.isEmpty(response.cookies)) {
                PreferenceStore.putString(context, "selrovel_sdk_cookieHeader", response.cookies);
            }
        }
        return response;
    }

    /**
     * 注册地理围栏
     */
    public void registerGeoFence(com.xiaomi.xmpush.thrift.ae message) {
        com.xiaomi.xmpush.thrift.j geoFence = convertToGeoFence(message);
        // A null fence means the settings checks failed or the payload could not be decoded.
        // message.f is logged, and nothing is stored or reported.
        if (geoFence == null) {
            DeviceLog.log(4, "registration convert geofence object failed notification_id:" + message.f);
            return;
        }
        // When this check on the fence fails, a geo_package_uninstalled notification is sent
        // instead of registering.
        if (!com.xiaomi.channel.commonutils.android.b.e(context, geoFence.g)) {
            reportUninstalled(geoFence);
            return;
        }
        GeoFenceDatabase holder = GeoFenceDatabase.getInstance(context);
        long rowId;
        // Locking on the shared GeoFenceDatabase instance serializes this insert with any other code
        // that synchronizes on it. checkNotMainThread runs inside the lock before any database
        // work.
        synchronized (holder) {
            GeoFenceDatabase.checkNotMainThread();
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("id", geoFence.d);
                contentValues.put("appId", Long.valueOf(geoFence.f));
                contentValues.put("name", geoFence.e);
                contentValues.put("package_name", geoFence.g);
                contentValues.put("create_time", Long.valueOf(geoFence.h_2));
                contentValues.put("type", geoFence.i.name());
                contentValues.put("center_longtitude", geoFence.m == null ? null : String.valueOf(geoFence.m.d));
                contentValues.put("center_lantitude", geoFence.m == null ? null : String.valueOf(geoFence.m.e));
                contentValues.put("circle_radius", Double.valueOf(geoFence.n));
                contentValues.put("polygon_point", holder.serializePolygon(geoFence.o_3));
                contentValues.put("coordinate_provider", geoFence.p.name());
                // New fences start with the status Unknown.
                contentValues.put("current_status", "Unknown");
                SQLiteDatabase db = holder.helper.getWritableDatabase();
                // insert returns -1 on failure, and an exception also sets -1; the flow continues
                // in both cases.
                rowId = db.insert("geofence", null, contentValues);
                db.close();
            } catch (Exception e) {
                DeviceLog.log(4, e.toString());
                rowId = -1L;
            }
        }
        // A failed insert is only logged; the listener registration and the report below still
        // run.
        if (rowId == -1) {
            DeviceLog.info("GeoFenceRegMessageProcessor. insert a new geofence failed about geo_id:" + geoFence.d);
        }
        Context context1 = context;
        GeoFencingServiceWrapper serviceWrapper = new GeoFencingServiceWrapper(context1);
        com.xiaomi.xmpush.thrift.l center = geoFence.m;
        // The service is only used for a fence with a center and a radius above zero, and the
        // radius is narrowed to float.
        if (center != null && geoFence.n > 0.0d) {
            double latitude = center.e;
            double longitude = center.d;
            float radius = (float) geoFence.n;
            String fenceId = geoFence.d;
            String coordinateProvider = geoFence.p.name();
            serviceWrapper.bindService(context1);
            GeoFencingService service = serviceWrapper.service;
            // If binding leaves no service, listener registration is skipped without logging.
            if (service != null) {
                try {
                    service.registerFenceListener(latitude, longitude, radius, fenceId, coordinateProvider);
                } catch (RemoteException e) {
                    // A RemoteException propagates as a RuntimeException, so no report is sent in
                    // that case.
                    throw new RuntimeException("GeoFencingService has died", e);
                }
                Log.d("GeoFencingServiceWrapper", "calling registerFenceListener success");
            }
        }
        // Always reports with reg = true once this point is reached.
        reportRegistration(geoFence, true);
        DeviceLog.info("receive geo reg notification");
    }

    /**
     * 报告地理围栏所属应用未安装
     */
    public void reportUninstalled(com.xiaomi.xmpush.thrift.j fence) {
        // Serializes the fence into a new notification built with "-1" and false, with h set to
        // geo_package_uninstalled, and sends it as a Notification type.
        byte[] data = ThriftCodec.serialize(fence);
        com.xiaomi.xmpush.thrift.ae notification = new com.xiaomi.xmpush.thrift.ae("-1", false);
        notification.h = "geo_package_uninstalled";
        notification.a(data);
        ProvisionWatcher.getInstance(context).sendMessage(notification, com.xiaomi.xmpush.thrift.a.Notification, true, null);
        DeviceLog.info(new StringBuilder().append("GeoFenceRegMessageProcessor.report package not exist geo_fencing id:").append(fence.d).toString());
    }

    /**
     * 报告地理围栏注册与取消的结果
     */
    public void reportRegistration(com.xiaomi.xmpush.thrift.j fence, boolean reg) {
        byte[] data = ThriftCodec.serialize(fence);
        com.xiaomi.xmpush.thrift.ae notification = new com.xiaomi.xmpush.thrift.ae("-1", false);
        // reg only chooses between the two result strings for h and the word used in the log.
        if (reg) {
            notification.h = "geo_reg_result";
        } else {
            notification.h = "geo_unreg_result";
        }
        notification.a(data);
        ProvisionWatcher.getInstance(context).sendMessage(notification, com.xiaomi.xmpush.thrift.a.Notification, true, null);
        DeviceLog.info(new StringBuilder().append("GeoFenceRegMessageProcessor.report geo_fencing id:").append(fence.d)
            .append(" ").append(reg ? "geo_reg" : "geo_unreg").toString());
    }

    /**
     * 转换地理围栏对象
     */
    public com.xiaomi.xmpush.thrift.j convertToGeoFence(com.xiaomi.xmpush.thrift.ae  message) {
        Context context1 = context;
        // Both GeoFenceSettings checks must pass; otherwise null is returned and the payload is
        // never read.
        if (GeoFenceSettings.isEnabled(context1) && GeoFenceSettings.isPermitted(context1)) {
            try {
                com.xiaomi.xmpush.thrift.j fence = new com.xiaomi.xmpush.thrift.j();
                // message.q is replaced by the trimmed buffer before its backing array is decoded,
                // so this call modifies the message itself.
                ThriftCodec.deserialize(fence, (message.q = org.apache.thrift.TBaseHelper.rightSize(message.q)).array());
                return fence;
            } catch (org.apache.thrift.TException e) {
                // Decoding errors are printed and returned as null.
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }
}
