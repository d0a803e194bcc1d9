/*
 * Static entry point to the whiteboard SDK. init builds the shared ECCoreControlManager, checks
 * permissions and initializes the manager; on failure it logs and returns instead of throwing.
 * Every other method first checks that the manager exists, throws ECWbssException.getDefault() if
 * it does not, and otherwise delegates to it. init must therefore succeed before any configuration
 * or manager call.
 */
package com.yuntongxun.wbsssdk;

import android.content.Context;

import com.yuntongxun.wbsssdk.core.CommonImpl;
import com.yuntongxun.wbsssdk.core.ECCoreControlManager;
import com.yuntongxun.wbsssdk.core.exception.ECWbssException;
import com.yuntongxun.wbsssdk.core.tools.PermissionHelper;
import com.yuntongxun.wbsssdk.utils.ECWbssLogger;

public class ECWbss {

    public static final String TAG = ECWbssLogger.getLogger(ECWbss.class);

    /**
     * Null until init obtains a manager; all the static methods share it.
     */
    protected static ECCoreControlManager coreControlManager = null;

    public static ECWBSSManager getECWBSSManager() {
        if (coreControlManager == null) {
            throw ECWbssException.getDefault();
        }
        return coreControlManager.getECWBSSManager();
    }

    /**
     * 初始化SDK, 异常会记录到日志
     *
     * @param context 应用 context 对象
     */
    public static void init(Context context) {
        // A null context is the only init failure thrown to the caller; all other failures are
        // only logged.
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        try {
            coreControlManager = ECCoreControlManager.getInstance(context);
            // If the lookup fails, coreControlManager stays null, so later calls throw the default
            // exception.
            if (coreControlManager == null) {
                throw new ECWbssException("please check your so and jar");
            }
        } catch (ECWbssException e) {
            ECWbssLogger.printErrStackTrace(TAG, e, "get Exception on init");
            return;
        }


        try {
            PermissionHelper.checkNormalPermission(context);
        } catch (Exception e) {
            // Any permission exception is turned into an ECWbssException only so it can be logged.
            // init stops before initialize(), but coreControlManager is already set, so later
            // calls pass their null checks.
            try {
                throw new ECWbssException("please check your permissions is set true");
            } catch (ECWbssException e1) {
                ECWbssLogger.printErrStackTrace(TAG, e1, "get Exception on init");
                return;
            }
        }

        try {
            // A failure here is only logged, and the manager stays set.
            coreControlManager.initialize();
        } catch (ECWbssException e) {
            ECWbssLogger.printErrStackTrace(TAG, e, "get Exception on init");
        }
    }


    /**
     * destroy sdk control manager
     */
    public static void uninit() {
        if (coreControlManager != null) {
            coreControlManager.destroy();
        }
        // Runs even when init never created a manager.
        CommonImpl.unInitialize();
    }

    /**
     * @param appKey  moudule platform dispatch user AppKey
     * @param appPsd  moudule platform dispatch user token | password
     * @param userId  moudule platform dispatch userId
     * @param svrAddr module server addr
     */
    public static void setServerConfig(String appKey, String appPsd, String userId, String svrAddr) {
        if (coreControlManager == null) {
            throw ECWbssException.getDefault();
        }
        coreControlManager.setServerConfig(appKey, appPsd, userId, svrAddr);
    }

    /**
     * 设置服务器配置
     *
     * @param appKey appKey
     * @param appPsd appPsd
     * @param userId userId
     */
    public static void setServerConfig(String appKey, String appPsd, String userId) {
        if (coreControlManager == null) {
            throw ECWbssException.getDefault();
        }
        coreControlManager.setServerConfig(appKey, appPsd, userId);
    }

    /**
     * 设置全局异步通知监听对象
     */
    public static void setOnReceiveWbssNotifyListener(OnReceiveWbssNotifyListener l) {
        if (coreControlManager == null) {
            throw ECWbssException.getDefault();
        }
        ECWbssLogger.d(TAG, "setOnReceiveWbssNotifyListener");
        coreControlManager.setOnReceiveWbssNotifyListener(l);
    }

    /**
     * 获取SDK相关缓存文件路径
     *
     * @return SDK相关缓存文件路径
     */
    public static String getDataPath() {
        if (coreControlManager == null) {
            throw ECWbssException.getDefault();
        }
        return coreControlManager.getDataPath();
    }

    /**
     * 设置超时
     *
     * @param timeOutSec 超时时间
     * @param retrytimes 重试次数
     */
    public static void wbssSetTimeOut(int timeOutSec, int retrytimes) {
        if (coreControlManager == null) {
            throw ECWbssException.getDefault();
        }
        coreControlManager.wbssSetTimeOut(timeOutSec, retrytimes);
    }

    /**
     * 设置https端口
     *
     * @param paramJson JSON格式参数，例如 {"restSvrPort": "9001"}
     */
    public static void setWbssSetHttpsPort(String paramJson) {
        if (coreControlManager == null) {
            throw ECWbssException.getDefault();
        }
        coreControlManager.wbssSetHttpsPort(paramJson);
    }
}
