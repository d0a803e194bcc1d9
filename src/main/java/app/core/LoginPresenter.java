/*
 * Drives login and reports results to a ContactsRetryView. When a licence key is given and
 * checking is requested, it first fetches environment config. It stores the first app server URL
 * in preferences, reloads server settings and then calls login again without the key. Otherwise it
 * sends client auth directly and passes the response text to LoginResultHandler. Failures reach
 * the view as a message or as code "-2".
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.common.LoginCheckUtils;
import com.yuntongxun.plugin.login.net.model.GetEnvironmentConfigResp;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends BasePresenter<ContactsRetryView> {
 
    private static final String TAG = ".LoginPresenter";

    private LoginResultHandler mLoginModel;

    public LoginPresenter() {
        mLoginModel = new LoginResultHandler();
    }

    public void login(final String compId, String licencekey,
                      boolean bLicencekey, LoginCheckUtils.PurposeType purposeType, final String account, final String psw,
                      String codeKey, String imgCode) {
        // Logs only whether a licence key exists, showing "***" in its place, never the key
        // itself.
        Logger6.logVerboseTagged(TAG, "[login] licenseKey:" + (TextUtils.isEmpty(licencekey) ? "" : "***") + ",checkLicenseKey:" + bLicencekey);
        if (!TextUtils.isEmpty(licencekey) && bLicencekey) {
            AccountRequests.getEnvironmentConfig(licencekey, new ApiCallback() {
                @Override
                public void onFail(Throwable throwable) {
                    super.onFail(throwable);
                    // Every view call is guarded because mView may be null when a reply arrives.
                    if (mView != null) {
                        mView.onInputSubmit(AppContextHolder.getLocalizedContext().getString(R.string.errormsg_server));
                    }
                }

                @Override
                public void onGetResult(ApiResponse3 responseClazz, Object o) {
                    GetEnvironmentConfigResp response = (GetEnvironmentConfigResp) o;
                    if ("000000".equals(responseClazz.getCode())) {
                        List appServerUrls = response.getAppServer();
                        String appServerUrl = (String) appServerUrls.get(0);
                        // The URL is stored before loadServerSettings runs, so the reload reads
                        // the new server.
                        AppMgr.getEditor().putString(ECPreferenceSettings.SETTINGS_SERVERIP.getId(), appServerUrl).apply();
                        AppConfig.loadServerSettings();
                        if (mView != null) {
                            mView.onRetry();
                        }
                        // retry the login against the configured server
                        login(compId, null,
                                false, purposeType, account, psw, codeKey, imgCode);
                    } else {
                        if (mView != null) {
                            mView.onInputSubmit(responseClazz.getMessage());
                        }
                    }
                }
            });
        } else {
            AccountRequests.clientAuth(compId, account, purposeType,
                    codeKey, imgCode,
                    psw, new Callback<JSONObject>() {
                        @Override
                        public void onFailure(Call call, Throwable throwable) {
                            // Shows the localized server error toast and also reports code "-2" to
                            // the view.
                            ToastUtil2.showToastMessage(AppContextHolder.getLocalizedContext().getString(R.string.errormsg_server), 0);
                            if (mView != null) {
                                mView.onLoginFailed("-2", "client account exception");
                            }
                        }
                        @Override
                        public void onResponse(Call call, Response response) {
                            // A null response does nothing, while a null body is reported as
                            // failure "-2".
                            if (response != null) {
                                Object body = response.body();
                                if (body != null) {
                                    // The body's string form is passed along with the account and
                                    // purpose type, for LoginResultHandler to interpret.
                                    mLoginModel.handleLoginResponse(account, body.toString(), mView, purposeType);
                                } else if (mView != null) {
                                    mView.onLoginFailed("-2", "client account exception");
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Starts the launcher activity by class name with CLEAR_TOP and closes the calling activity.
     * Any exception, such as the activity being missing, is printed and then ignored.
     */
    public final void openLauncher(Context context) {
        try {
            Intent intent = new Intent();
            intent.putExtra("launcher_from", 1);
            intent.setClassName(context, "com.yuntongxun.rongxin.lite.ui.LauncherUI");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor for the presenter's LoginResultHandler.
     */
    public static final LoginResultHandler getLoginModel(LoginPresenter loginPresenter) {
        return loginPresenter.mLoginModel;
    }

}
