/*
 * Registers the app with exactly one push channel, chosen by device vendor in a fixed order:
 * Xiaomi, Huawei or Honor, vivo, Flyme, OPPO, then FCM when Google Play services are available.
 * One shared instance keeps the application context and the per-vendor credentials.
 * initXiaomiConfig, initOppoConfig and initMeizuConfig must run before initPush, or those vendors
 * register with null credentials. Tokens reach listener objects created here, such as
 * OppoPushTokenListener, VivoPushActionListener and TokenCallback2.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.huawei.hms.push.HmsMessaging;
import com.meizu.cloud.pushsdk.PushManager;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;

import java.util.ArrayList;
import java.util.LinkedList;

public final class PushInitializer {

    private static final String TAG = PushInitializer.class.getSimpleName();
    /**
     * Always an application context, so the singleton does not keep an Activity alive.
     */
    private Context mAppContext;

    private String huaWeiAppid;
    private String xiaomiAppid;
    private String xiaomiAppKey;
    private String meizuAppid;
    private String meizuAppKey;
    private String oppoAppid;
    private String oppoAppKey;
    private static PushInitializer mInstance ;

    public static String getHuaWeiAppid(PushInitializer pushInitializer) {
        return pushInitializer.huaWeiAppid;
    }

    public static String getTag() {
        return TAG;
    }

    public static PushInitializer getInstance(Context context) {
        // Only the first caller's context is used; later calls return the same instance whatever
        // context they pass.
        if(mInstance == null){
            PushInitializer pushInitializer = new PushInitializer();
            pushInitializer.mAppContext  = context.getApplicationContext();
            mInstance = pushInitializer;
        }
        return mInstance;
    }

    public void initPush(){
        // The check runs on the lowercased MANUFACTURER, so any capitalisation of xiaomi, huawei
        // or honor matches. When a device matches more than one check, the earlier branch wins.
        if(Build.MANUFACTURER.toLowerCase().contains("xiaomi")){
            Logger6.logDebugTagged(TAG, "initPush: Xiaomi device, use MiPush");
            com.xiaomi.mipush.sdk.a.o(mAppContext, xiaomiAppid, xiaomiAppKey);
            LoggerAdapter xiaomiPushTokenListener = new LoggerAdapter(this);
            CollectionUtils2.registerLogger(mAppContext, xiaomiPushTokenListener);
        }else if(Build.MANUFACTURER.toLowerCase().contains("huawei")||Build.MANUFACTURER.toLowerCase().contains("honor")){
            Logger6.logDebugTagged(TAG, "initPush: Huawei/Honor device, use HMS Push");
            // HMS auto init is enabled only when the shared AppContextHolder context exists and is
            // an Application; otherwise this branch does nothing.
            if(AppContextHolder.getContext()!=null&&AppContextHolder.getContext() instanceof Application){
                HmsMessaging.getInstance(AppContextHolder.getContext()).setAutoInitEnabled(true);
            }
        }else if(RomUtils.isRom("VIVO")) {
            Logger6.logDebugTagged(TAG, "initPush: vivo device, use vivo Push");
            // A VivoPushException is only printed; turnOnPush below still runs.
            try {
                PushClient.getInstance(mAppContext).initialize();
            } catch(VivoPushException e){
                e.printStackTrace();
            }
            PushClient.getInstance(mAppContext).turnOnPush(new VivoPushActionListener(this));
        }else if(RomUtils.isRom("FLYME")){
            Logger6.logDebugTagged(TAG, "initPush: Flyme device, use Flyme Push");
            PushManager.register(mAppContext, meizuAppid, meizuAppKey);
        }
        else if(RomUtils.isRom("OPPO")) {
            Logger6.logDebugTagged(TAG, "initPush: OPPO device, use OPPO Push");

            // The MCS service is a shared holder singleton, so setting its context here affects
            // every other user of it.
            Context mcsContext = mAppContext;
            McsPushService pushInstance = McsPushService.Holder.INSTANCE;
            pushInstance.context = mcsContext.getApplicationContext();
            McsTaskData taskData = new McsTaskData();
            ThreadPools.executor.execute(new ServiceActionTask(3, taskData, pushInstance.context));
            // Debug and error logging in CommonUtils3 are switched on before any support check.
            CommonUtils3.mcsDebugEnabled = true;
            CommonUtils3.mcsErrorEnabled = true;
            // When push is not supported, this branch only logs and saves no token.
            boolean isSupport = pushInstance.isSupportPush();
            if (!isSupport) {
                Logger6.logDebugTagged(TAG, "initOppoPush pushToken: this oppo phone is not be supported");
            } else {
                //注册
                Context context = mAppContext;
                String appId = oppoAppid;
                String appKey = oppoAppKey;
                OppoPushTokenListener oppoPushTokenListener = new OppoPushTokenListener(this);
                // If the context is null, the listener gets a null token and registration stops.
                if (context == null) {
                    oppoPushTokenListener.savePushToken(null);
                    return;
                }
                String appPackage = context.getPackageName();
                PushRegisterEvent registerEvent = new PushRegisterEvent(0);
                registerEvent.eventTime = System.currentTimeMillis();
                registerEvent.appPackage = appPackage;
                // The list always holds exactly one register event, so the size check below always
                // passes and count is 1.
                LinkedList<PushRegisterEvent> list = new LinkedList<>();
                list.add(registerEvent);
                LinkedList<PushRegisterEvent> registerEvents = new LinkedList<>();
                registerEvents.addAll(list);
                StringBuilder append = new StringBuilder().append("isSupportStatisticByMcs:");
                String packageName2 = pushInstance.getMcsPackageName();
                // The statistic intent goes out only when the MCS package is installed with a
                // version code of at least 1017. This flag is computed only for the log line, and
                // the same test is repeated below.
                boolean isSupport2 = Utils4.isPackageInstalled(context, packageName2) && Utils4.getVersionCode(context, packageName2) >= 1017;
                CommonUtils3.logDebug(append.append(isSupport2).append(",list size:").append(registerEvents.size()).toString());
                if (registerEvents.size() > 0) {
                    String mcsPackageName = pushInstance.getMcsPackageName();
                    if (Utils4.isPackageInstalled(context, mcsPackageName) && Utils4.getVersionCode(context, mcsPackageName) >= 1017) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(pushInstance.getMcsAction());
                            intent.setPackage(pushInstance.getMcsPackageName());
                            intent.putExtra("appPackage", context.getPackageName());
                            intent.putExtra("type", 12291);
                            intent.putExtra("count", registerEvents.size());
                            ArrayList<String> arrayList = new ArrayList<>();
                            for (PushRegisterEvent event : registerEvents) {
                                arrayList.add(event.toJson());
                            }

                            intent.putStringArrayListExtra("list", arrayList);
                            context.startService(intent);
                        } catch (Exception e) {
                            CommonUtils3.logError("statisticMessage--Exception" + e.getMessage());
                        }
                    }
                }
                // Support is checked a second time; a false result gives the listener a null token
                // instead of registering.
                if (!pushInstance.isSupportPush()) {
                    oppoPushTokenListener.savePushToken(null);
                } else {
                    pushInstance.appId = appId;
                    pushInstance.appKey = appKey;
                    pushInstance.context = context.getApplicationContext();
                    pushInstance.pushCallback = oppoPushTokenListener;
                    // The register intent is built and started while holding pushInstance.lock, so
                    // it does not interleave with other code that synchronizes on the same lock.
                    synchronized (pushInstance.lock) {
                        Intent intent2 = pushInstance.buildRegisterIntent();
                        pushInstance.context.startService(intent2);
                    }
                }
            }
        }else{
            boolean gmsAvailable = false;
            try {
                // Any Throwable from the Play services check is logged and leaves gmsAvailable
                // false.
                int error = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mAppContext);
                gmsAvailable = error == ConnectionResult.SUCCESS;
            } catch (Throwable th) {

                String str = TAG;
                SharedHelpers.logExceptionMessage(str, new StringBuilder("isGmsAvailable check failed: "), th);
            }
            if (gmsAvailable) {
                Logger6.logDebugTagged(TAG, "initPush: GMS available, use FCM");
                TokenCallback2 tagLogTemplate = new TokenCallback2();
                // The FCM token arrives asynchronously in TokenCallback2, which stores it; nothing
                // here waits for it.
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(tagLogTemplate);
                return;
            }
            Logger6.logDebugTagged(TAG, "initPush: no available push channel (no major vendor & no GMS)");
        }
    }


    /**
     * Sets the credentials that the Xiaomi branch of initPush passes to MiPush.
     */
    public void initXiaomiConfig() {
        xiaomiAppid = "YOUR_XIAOMI_APP_ID";
        xiaomiAppKey = "YOUR_XIAOMI_APP_KEY";
    }

    /**
     * Sets the appId and appKey that the OPPO branch of initPush registers with.
     */
    public void initOppoConfig() {
        oppoAppid = "YOUR_OPPO_APP_ID";
        oppoAppKey = "YOUR_OPPO_APP_KEY";
    }

    /**
     * Sets the credentials that the Flyme branch of initPush passes to PushManager.register.
     */
    public void initMeizuConfig() {
        meizuAppid = "YOUR_MEIZU_APP_ID";
        meizuAppKey = "YOUR_MEIZU_APP_KEY";
    }

}
