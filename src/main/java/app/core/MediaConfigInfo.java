/*
 * Where the conference media service is and the keys to sign in to it: the service URL, the
 * access key and the secret key, as the app's LiveConfigProvider hands them to the conference
 * configuration.
 */
package app.core;

public final class MediaConfigInfo {
    private final String url;
    private final String accessKey;
    private final String secretKey;

    public MediaConfigInfo(String url, String accessKey, String secretKey) {
        this.url = url;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }

    public String getUrl() {
        return url;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
