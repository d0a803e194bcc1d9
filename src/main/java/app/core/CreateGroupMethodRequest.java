/*
 * Body of the request that makes a group chat of a whole company or department
 * (/common/group/createGroupMethod): the company id, the department id when it is for one
 * department, whether every member is taken (selectType 1), the operator as "appKey#account",
 * and the app's credentials.
 */
package app.core;

public final class CreateGroupMethodRequest {

    /** The app's key and token, as the group service checks them. */
    public static final class Credentials {
        private final String appKey;
        private final String token;

        public Credentials(String appKey, String token) {
            this.appKey = appKey;
            this.token = token;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getToken() {
            return token;
        }
    }

    private final Integer compId;
    private final Integer departId;
    private final Integer selectType;
    private final String isOperate;
    private final Credentials credentials;

    /** A group of the whole company. */
    public CreateGroupMethodRequest(Integer compId, Integer selectType, String isOperate, Credentials credentials) {
        this(compId, null, selectType, isOperate, credentials);
    }

    /** A group of one department. */
    public CreateGroupMethodRequest(Integer compId, Integer departId, Integer selectType, String isOperate,
                                    Credentials credentials) {
        this.compId = compId;
        this.departId = departId;
        this.selectType = selectType;
        this.isOperate = isOperate;
        this.credentials = credentials;
    }

    public Integer getCompId() {
        return compId;
    }

    public Integer getDepartId() {
        return departId;
    }

    public Integer getSelectType() {
        return selectType;
    }

    public String getIsOperate() {
        return isOperate;
    }

    public Credentials getCredentials() {
        return credentials;
    }
}
