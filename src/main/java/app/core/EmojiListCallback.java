/*
 * Passes the result of an emoji package list request to an optional panel callback and caches the
 * list on success.
 */
package app.core;

import java.util.List;

public final class EmojiListCallback extends ApiCallback {
    final EmojiPackagePresenter.PackageDetailCallback callback;

    public EmojiListCallback(EmojiPackagePresenter.PackageDetailCallback packageCallback) {
        this.callback = packageCallback;
    }

    @Override
    public final void onFail(Throwable th) {
        // On failure the callback receives null before the base class handles the error.
        if (callback != null) {
            callback.onPackagesLoaded(null);
        }
        super.onFail(th);
    }

    @Override
    public final void onGetResult(ApiResponse3 apiResponse, Object obj) {
        List emojiInstallLists = (List) obj;
        // Only status "000000" with a non-null list is saved to the install cache and delivered. A
        // success status with a null list reaches neither the cache nor the callback, and any
        // other status, or no answer at all, delivers null.
        if (apiResponse != null && "000000".equals(apiResponse.getStatusCode())) {
            if (emojiInstallLists != null) {
                EmojiInstallCache.getInstance().saveList(emojiInstallLists, true);
                if (callback != null) {
                    callback.onPackagesLoaded(emojiInstallLists);
                }
            }
        } else if (callback != null) {
            callback.onPackagesLoaded(null);
        }
    }
}
