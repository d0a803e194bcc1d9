/*
 * Reply of the emoji package page request (AccountApi.queryEmoticonPage) for the package
 * management screen: with status "000000" the packages go to the listener; any other status or a
 * failed request gives it null, so the screen keeps its list and closes its progress dialog.
 */
package app.core;

import com.yuntongxun.plugin.emoji.dao.bean.EmojiPackage;

import java.util.List;

public final class EmojiPackageListRequest extends ApiCallback<List<EmojiPackage>> {
    final EmojiPackagePresenter.PackageDetailListener listener;

    public EmojiPackageListRequest(EmojiPackagePresenter.PackageDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGetResult(ApiResponse3 head, List<EmojiPackage> body) {
        if (listener != null) {
            listener.onPackagesLoaded(head != null && "000000".equals(head.getStatusCode()) ? body : null);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        if (listener != null) {
            listener.onPackagesLoaded(null);
        }
        super.onFail(throwable);
    }
}
