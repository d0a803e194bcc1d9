/*
 * Data holder for a user list: a total count plus UserInfo records whose string fields are read
 * through getters.
 */
package app.core;

import java.util.List;

public class UserListResponse {
    private int total;
    private List<UserInfo> data;

    /**
     * Returns the list itself, so callers share and can change the same instance; it is null if
     * never populated.
     */
    public final List<UserInfo> getData() {
        return data;
    }

    public static class UserInfo {
        private String account;
        private String unm;
        private String dnm;
        private String url;
        private String udid;
        private String uid;
        private String sort;

        public final String getAccount() {
            return account;
        }

        public final String getDnm() {
            return dnm;
        }

        public final String getUrl() {
            return url;
        }

        public final String getUdid() {
            return udid;
        }

        public final String getUnm() {
            return unm;
        }
    }
}
