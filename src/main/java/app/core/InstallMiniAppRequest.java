/*
 * Body of the install request of the work store: the user, the company, the app and the install
 * type, as the screen passes them (user first); the server's field order is AccountInfo2's.
 */
package app.core;

public class InstallMiniAppRequest extends AccountInfo2 {

    public InstallMiniAppRequest(String userId, String companyId, String appId, String installType) {
        super(companyId, userId, appId, installType);
    }
}
