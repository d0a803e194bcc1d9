/*
 * The banner request as the work index screen builds it: user id and banner type.
 */
package app.core;

public class BannerRequest extends AppStoreBannersRequest {

    public BannerRequest(String account, String type) {
        super(account, type);
    }
}
