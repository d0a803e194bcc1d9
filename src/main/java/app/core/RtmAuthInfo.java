/*
 * Authentication the live room's messaging engine (RTM) is initialised with: the user's auth
 * token, sent to the engine as JSON.
 */
package app.core;

public final class RtmAuthInfo {
    private String authToken;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthToken() {
        return authToken;
    }
}
