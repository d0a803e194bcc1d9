/*
 * The company-store request as the work store screen builds it from the company id.
 */
package app.core;

public class MiniAppCAppsRequest extends CAppsRequest {

    public MiniAppCAppsRequest(String companyId) {
        super(companyId);
    }
}
