/*
 * Handles an SDK result and acts only when the status code is "000000".
 */
package app.core;

public final class RegisterResultCallback extends ApiCallback {
    final EmojiPresenter presenter;

    public RegisterResultCallback(EmojiPresenter emojiPresenter) {
        this.presenter = emojiPresenter;
    }

    @Override
    public final void onGetResult(ApiResponse3 sdkResult, Object obj) {
        ResultPayload payload = (ResultPayload) obj;
        // On that code it notifies the emoji presenter and saves the payload data into the shared
        // ResultDataCache; any other status code does nothing.
        if ("000000".equals(sdkResult.getStatusCode())) {
            EmojiPresenter.notifySuccess();
            // The cache singleton is created here on first success if nothing has created it yet.
            if (ResultDataCache.instance == null) {
                ResultDataCache.instance = new ResultDataCache();
            }
            ResultDataCache.instance.save(payload.getData(), true);
        }
    }
}
