/*
 * Callbacks for a login attempt: success with client info, failure with code and message, or
 * several enterprises to choose from.
 */
package app.core;

import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.net.model.ClientAuthMult;

import java.util.List;

public interface LoginListener {

    public void onLoginSuccess(RXClientInfo clientInfo);

    public void onLoginFailed(String code, String message);

    public void onLoginMultiEnterprise(List<ClientAuthMult> enterprises);
}
