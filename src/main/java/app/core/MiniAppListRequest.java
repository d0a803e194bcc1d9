/*
 * The all-apps request as the work store screen builds it: user id, company id, page and page
 * size.
 */
package app.core;

public class MiniAppListRequest extends AllAppsRequest {

    public MiniAppListRequest(String userId, String companyId, String page, String limit) {
        super(userId, companyId, page, limit);
    }
}
