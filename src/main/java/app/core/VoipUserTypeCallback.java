/*
 * Callback for a VoIP user-info lookup. It finds the entry whose account matches the one given at
 * construction and caches that entry's user type through InviteUserManager. Failures and misses
 * are only logged.
 */
package app.core;

import java.util.List;

import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;
import com.yuntongxun.plugin.login.net.model.VoipUserInfoList;

public final class VoipUserTypeCallback extends ApiCallback {
    final String account;

    public VoipUserTypeCallback(String str) {
        this.account = str;
    }

    @Override
    public final void onFail(Throwable th) {
        LogUtil.logDebugTagged("RXINVITE", "[ensureUserTypeCached] onFail: " + th);
    }

    @Override
    public final void onGetResult(ApiResponse3 apiResponse, Object obj) {
        List<RXVoipUserInfo> voipinfo;
        VoipUserInfoList voipUserInfoList = (VoipUserInfoList) obj;
        // Goes on only when the response exists, its status code equals "000000", and both the
        // body and its list are non-null. Any other case falls through to the error log below.
        if (apiResponse != null && "000000".equals(apiResponse.getStatusCode()) && voipUserInfoList != null && (voipinfo = voipUserInfoList.getVoipinfo()) != null) {
            for (RXVoipUserInfo rXVoipUserInfo : voipinfo) {
                if (rXVoipUserInfo != null && this.account.equals(rXVoipUserInfo.getAccount())) {
                    // Stops at the first matching entry, so later duplicates of the same account
                    // are ignored.
                    InviteUserManager.saveUserTypeIfAbsent(this.account, rXVoipUserInfo.getUserType());
                    return;
                }
            }
            LogUtil.logErrorTagged("RXINVITE", "[ensureUserTypeCached] self not in response");
            return;
        }
        LogUtil.logErrorTagged("RXINVITE", "[ensureUserTypeCached] request failed or empty body");
    }
}
