/*
 * Retrofit callback for an update check. It copies the received version details into the Updater's
 * client info, saves that info, and signals the Updater's handler. The handler gets message 2
 * after a successful save, and message 1 after a request failure or any exception while applying
 * or saving.
 */
package app.core;

import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.net.model.VersionInfo;
import com.yuntongxun.plugin.login.updateapp.Updater;

import retrofit2.Call;

public final class UpdateCallback extends ApiCallback {
    final Updater updater;

    public UpdateCallback(Updater updater) {
        this.updater = updater;
    }

    @Override
    public final void onGetResult(ApiResponse3 response, Object body) {
                VersionInfo versionInfo = (VersionInfo) body;
                // A null body, a code other than "000000" or a missing version leaves the handler
                // without any message.
                if (versionInfo != null) {
                    if ("000000".equals(response.getCode()) && versionInfo.getVersion() != null) {
                        Logger6.logVerboseTagged("checkUpdate", versionInfo.toString());
                        try {
                            // Client info is created on first use, so applyVersionInfo and the
                            // save always receive a non-null object.
                            if (Updater.getClientInfo(updater) == null) {
                                Updater.setClientInfo(updater, new RXClientInfo());
                            }
                            InviteUserManager.applyVersionInfo(versionInfo, Updater.getClientInfo(updater));
                            ClientInfoManager.getInstance().saveClientInfo(Updater.getClientInfo(updater));
                            Updater.getHandler(updater).sendEmptyMessage(2);
                        } catch (Exception e) {
                            Updater.getHandler(updater).sendEmptyMessage(1);
                            e.printStackTrace();
                        }
                    }
                } 
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        super.onFailure(call, th);
        Updater.getHandler(updater).sendEmptyMessage(1);
    }
}
