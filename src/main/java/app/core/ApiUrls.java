/*
 * Path of the red-packet service's auth-token call, relative to the business server
 * (AppConfig.BASE_URL), as AppUtils2 sends it through HttpRequest2 once a refreshed sign has come:
 * it registers the red-packet user of the signed token (partner, user_id, timestamp,
 * reg_hongbao_user, sign).
 */
package app.core;

public final class ApiUrls {
    public static final String redPacketAuthTokenUrl = "redpacket/authToken";

    private ApiUrls() {
    }
}
