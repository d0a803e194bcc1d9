/*
 * Body of the QR-code login requests: the scanned code's content, the secret key of the signed-in
 * account and the device token (the scan request sends only the content).
 */
package app.core;

public class QrcodeRequest {
    private String qrcodeContent;
    private String secretKey;
    private String deviceToken;

    public final void setQrcodeContent(String qrcodeContent) {
        this.qrcodeContent = qrcodeContent;
    }

    public final void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public final void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
