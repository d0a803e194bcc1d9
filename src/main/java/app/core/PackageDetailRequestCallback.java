/*
 * Handles the server reply to EmojiPackagePresenter.loadPackageDetail when the package's
 * emoticons are not stored yet. A successful reply ("000000") is saved to the emoticon table and
 * handed to the presenter's view, if one is attached; any other reply is dropped.
 */
package app.core;

import java.util.List;

public final class PackageDetailRequestCallback extends ApiCallback {
    final EmojiPackagePresenter presenter;

    public PackageDetailRequestCallback(EmojiPackagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onGetResult(ApiResponse3 result, Object data) {
        List list = (List) data;
        if (result == null || !"000000".equals(result.getCode()) || list == null) {
            return;
        }
        EmoticonCache.getInstance().saveList(list, true);
        Object view = EmojiPackagePresenter.getView(this.presenter);
        if (view != null) {
            ((EmojiPackageDetailView) view).onPackageDetailLoaded(list);
        }
    }
}
