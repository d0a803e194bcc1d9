/*
 * Keeps the logged-in user's client info and invite status, both tied to the current account.
 * Client info is cached in a static field and reloaded from ClientInfoManager when the account
 * changes or a fresh read is requested. setClientInfo stores it back and notifies the single
 * listener kept on the singleton. The user type is stored per account in shared preferences under
 * a prefixed key and written at most once. isInviteUser reads that stored type first and falls
 * back to the client info. Helpers also fetch an image captcha, open the password screen and copy
 * version fields onto client info.
 */
package app.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.login.baseview.VerifyCodeView;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.net.model.GetImgCode;
import com.yuntongxun.plugin.login.net.model.ImgCodeBase;
import com.yuntongxun.plugin.login.net.model.VersionInfo;
import com.yuntongxun.plugin.login.pcenter.SettingModifyOrSetPwdActivity;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;
import com.yuntongxun.rongxin.lite.impl.UserImpl;

import java.util.Arrays;
import java.util.UUID;

import retrofit2.Call;

public class InviteUserManager {

    public interface InviteCallback {
    }

    /** 邀请码用户相关日志使用的 TAG。 */
    public static final String INVITE_LOG_TAG = "RXINVITE";
    private static final String TAG = "UserManager";
    /**
     * User type value that marks an invite-code user; isInviteUser compares against it.
     */
    public static final String USER_TYPE_INVITE = "0";
    /** 本地持久化 userType 的键名前缀，按账号区分。 */
    private static final String USER_TYPE_KEY_PREFIX = "RX_INVITE_USERTYPE_";

    /**
     * Lazily created singleton whose only state is the user listener.
     */
    private static InviteUserManager instance;
    /**
     * Static cache of the current client info, shared by all callers and replaced by getClientInfo
     * reloads and by setClientInfo.
     */
    private static RXClientInfo mClientInfo;

    /**
     * The only listener that setClientInfo notifies; it is set by setUserListener and read by
     * getUserListener.
     */
    private ChatMenuListener mIUserListener;

    /**
     * Opens the modify-or-set password screen with the three values as extras, then saves false
     * for the register-active preference.
     */
    public static void openModifyPassword(SuperPresenterActivity activity, String from, String ticket, int source) {
        Intent intent = new Intent(activity, SettingModifyOrSetPwdActivity.class);
        intent.putExtra("flag", from);
        intent.putExtra("oldPwdStr", ticket);
        intent.putExtra("type", source);
        activity.startActivity(intent);
        AppMgr.savePreference(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, Boolean.FALSE);
    }

    /**
     * With useCache, the cached info is kept only if it exists and its account equals the current
     * one. Otherwise, or when useCache is false, it is reloaded by account. The result may be
     * null, and any non-null info gets initPluginUser on every call.
     */
    public static RXClientInfo getClientInfo(boolean useCache) {
        if (useCache) {
            if (mClientInfo == null || !mClientInfo.getAccount().equals(AppMgr.getAccount())) {
                mClientInfo = ClientInfoManager.getInstance().findByAccount(AppMgr.getAccount());
            }
        } else {
            mClientInfo = ClientInfoManager.getInstance().findByAccount(AppMgr.getAccount());
        }
        RXClientInfo rXClientInfo = mClientInfo;
        if (rXClientInfo != null) {
            rXClientInfo.initPluginUser();
            Logger6.logVerboseTagged("UserManager", "[getClientInfo] cache " + useCache + " clientInfo " + mClientInfo.toString());
        }
        return mClientInfo;
    }

    /**
     * Starts an asynchronous captcha request and returns the random UUID message id sent with it
     * right away, before any reply arrives.
     */
    public static String fetchImageCaptcha(VerifyCodeView mVerifyCodeView, ImageView mPic) {
        VerifyCodeView view = mVerifyCodeView;
        // The loading indicator is optional: a null view skips both start and stop.
        if (view != null) {
            view.startLoading();
        }
        String msgid = UUID.randomUUID().toString();
        BaseRequestService.getRetrofit().create(LoginApi.class)
                .getImgCode(new RequestWrapper<>(new Envelope<>(new GetImgCode(msgid))))
                .enqueue(new ApiCallback() {

                    @Override
                    public final void onFailure(Call call, Throwable err) {
                        VerifyCodeView temp = mVerifyCodeView;
                        if (temp != null) {
                            temp.stopLoading();
                        }
                        super.onFailure(call, err);
                    }

                    @Override
                    public final void onGetResult(ApiResponse3 resp, Object result) {
                        ImgCodeBase data = (ImgCodeBase) result;
                        VerifyCodeView temp = mVerifyCodeView;
                        if (temp != null) {
                            temp.stopLoading();
                        }
                        // A status other than "000000", a null body or an empty Base64 string is
                        // ignored silently, and the old picture stays in place.
                        if (!"000000".equals(resp.getStatusCode()) || data == null || TextUtils.isEmpty(data.getImgBase64())) {
                            return;
                        }
                        try {
                            // Base64 is decoded to bytes and then to a bitmap. A null bitmap
                            // leaves the view unchanged, and a decode exception is only printed.
                            byte[] decodeFrom = android.util.Base64.decode(data.getImgBase64(), android.util.Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(decodeFrom, 0, decodeFrom.length);
                            if (bitmap != null) {
                                mPic.setImageBitmap(bitmap);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
        return msgid;
    }

    public static InviteUserManager getInstance() {
        if (instance == null) {
            synchronized (InviteUserManager.class) {
                instance = new InviteUserManager();
            }
        }
        return instance;
    }

    /**
     * Every read and write of the saved user type goes through this key, so changing the prefix
     * would leave older records unread.
     */
    public static String userTypeKey(String account) {
        return EntityUtils.concat(USER_TYPE_KEY_PREFIX, account);
    }

    /** 按账号读取已持久化的 userType；无记录或读取失败时返回 null。 */
    public static String getSavedUserType(String account) {
        if (StringUtils2.isEmpty(account)) {
            return null;
        }
        // The try guards only the preferences read, and an empty stored string is treated like no
        // record.
        try {
            String type = AppMgr.getSharedPreferences().getString(userTypeKey(account), null);
            return StringUtils2.isEmpty(type) ? null : type;
        } catch (Exception e) {
            Logger6.logDebugTagged(INVITE_LOG_TAG, "[getSavedUserType] read failed: " + e);
            return null;
        }
    }

    public static ChatMenuListener getUserListener() {
        return getInstance().mIUserListener;
    }

    /**
     * 判断当前登录账号是否为邀请码登录用户。
     * <p>
     * 优先读本地按账号持久化的 {@code RX_INVITE_USERTYPE_<account>}；未命中时再回退到
     * {@link RXClientInfo} 中的 userType。
     */
    public static boolean isInviteUser() {
        String saved = getSavedUserType(AppMgr.getAccount());
        if (saved != null) {
            // A saved record decides on its own even if client info disagrees; for example, a
            // saved "1" returns false without consulting client info.
            return USER_TYPE_INVITE.equals(saved);
        }
        RXClientInfo clientInfo = getClientInfo(true);
        if (clientInfo == null) {
            return false;
        }
        return USER_TYPE_INVITE.equals(clientInfo.getUserType());
    }


    /**
     * Splits the comma-separated authtag of the cached client info and looks for an exact match.
     * With no client info or an empty authtag it returns true, so any tag passes. For authtag
     * "a,b", "b" gives true but " b" gives false, since the parts are not trimmed.
     */
    public static boolean hasAuthtag(String string) {
        String[] tags;
        if (getClientInfo(true) != null) {
            String tag = getClientInfo(true).getAuthtag();
            if (StringUtils2.isEmpty(tag)) {
                tags = null;
            } else {
                tags = tag.split(",");
            }
        } else {
            tags = null;
        }
        if (tags == null) {
            return true;
        }
        return Arrays.asList(tags).contains(string);


    }

    /**
     * Copies each non-empty version field onto the client info and keeps the old value for empty
     * or null fields. It does nothing if either argument is null, and it does not save the info.
     */
    public static void applyVersionInfo(VersionInfo e, RXClientInfo clientInfo) {
        if (e != null && clientInfo != null) {
            if (!TextUtils.isEmpty(e.getVerdesc())) {
                clientInfo.setClientVerdesc(e.getVerdesc());
            }
            if (!TextUtils.isEmpty(e.getUrl())) {
                clientInfo.setDownloadAddr(e.getUrl());
            }
            if (!TextUtils.isEmpty(e.getTag())) {
                clientInfo.setClientUpdateTag(e.getTag());
            }
            if (!TextUtils.isEmpty(e.getVersion())) {
                clientInfo.setClientVersion(e.getVersion());
            }
            if (!TextUtils.isEmpty(e.getSize())) {
                clientInfo.setSize(e.getSize());
            }
        }
    }

    /**
     * 将 userType 按账号持久化（仅当尚无记录时写入）。
     * 写入后广播 {@code ACTION_USER_TYPE_UPDATED}。
     */
    public static void saveUserTypeIfAbsent(String account, String userType) {
        if (StringUtils2.isEmpty(account) || StringUtils2.isEmpty(userType)) {
            return;
        }
        if (getSavedUserType(account) != null) {
            // 已存在记录时不覆盖。
            return;
        }
        // The broadcast follows only a real write, never when a record already exists or an input
        // is empty.
        AppMgr.saveString(userTypeKey(account), userType);
        Logger6.logVerboseTagged(INVITE_LOG_TAG, "[saveUserTypeIfAbsent] backfill " + userTypeKey(account) + " = " + userType);
        // 通知监听者 userType 已更新。
        AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.ACTION_USER_TYPE_UPDATED");
    }


    /**
     * Stores the user type the server reports for the account, replacing an older record, and
     * tells the listeners as saveUserTypeIfAbsent does. Empty input is ignored.
     */
    public static void saveUserType(String account, String userType) {
        if (StringUtils2.isEmpty(account) || StringUtils2.isEmpty(userType)) {
            return;
        }
        if (userType.equals(getSavedUserType(account))) {
            return;
        }
        AppMgr.saveString(userTypeKey(account), userType);
        Logger6.logVerboseTagged(INVITE_LOG_TAG, "[saveUserType] " + userTypeKey(account) + " = " + userType);
        AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.ACTION_USER_TYPE_UPDATED");
    }

    /**
     * Whether the personal centre offers binding a company by invitation code: only to a user who
     * came in with an invitation code and so has no company of their own yet.
     */
    public static boolean canBindInviteCode() {
        return isInviteUser();
    }

    public static void setUserListener(UserImpl listener) {
        getInstance().mIUserListener = listener;
    }

    /**
     * Null is ignored. Otherwise the info becomes the static cache, gets initPluginUser, has its
     * account details saved through AppMgr and is stored in ClientInfoManager. The listener is
     * told last, after the cache and the store are updated.
     */
    public static void setClientInfo(RXClientInfo clientInfo) {
        if (clientInfo != null) {
            mClientInfo = clientInfo;
            clientInfo.initPluginUser();
            AppMgr.saveAccountInfo(clientInfo.getAccount(), clientInfo.getClientPwd(), clientInfo.getOaAccount(), clientInfo.getUsername(), clientInfo.getAccount());
            ClientInfoManager.getInstance().save(clientInfo, false);
            if (getInstance().mIUserListener != null) {
                getInstance().mIUserListener.onUpdateClientInfo(clientInfo);
            }
        }
    }

}
