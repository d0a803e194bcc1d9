/*
 * Body of the access-token refresh request: the signed-in user's name and the refresh token the
 * last login or refresh gave.
 */
package app.core;

public class RefreshTokenRequest {
    private String userName;
    private String refreshToken;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
