/*
 * Answers of the red-packet SMS code request (ObjectPool2) to the bank-card screens: the bill
 * reference the code belongs to, a top-up key, or the service's error message.
 */
package app.core;

public interface CaptchaCallback {
    void onCaptchaSent(String billRef);

    void onTopupKeyReceived(String topupKey);

    void onError(String errorMessage);
}
