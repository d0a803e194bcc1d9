/*
 * Download of a voice favorite's file: when the file is complete its path is stored on the
 * favorite (saved, so a later visit finds it) and handed to the presenter's view on the main
 * thread; a failed download is told with a toast. Progress is not shown.
 */
package app.core;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import java.io.File;

public final class VoiceDownloadCallback implements DownloadUtils.DownloadListener2 {
    final FavoritePresenter presenter;
    final Favorite favorite;

    public VoiceDownloadCallback(FavoritePresenter presenter, Favorite favorite) {
        this.presenter = presenter;
        this.favorite = favorite;
    }

    @Override
    public void onDownloadFailed() {
        ECHandlerHelper.postRunnOnUI(() -> ToastUtil2.showToastMessageRes(
                com.yuntongxun.plugin.common.R.string.ytx_tip_load_favorite_file_failed, 0));
    }

    @Override
    public void onProgress(long totalSize, long downloadSize) {
    }

    @Override
    public void onDownloadComplete(File file) {
        final String path = file.getAbsolutePath();
        favorite.setLocalPath(path);
        FavoriteManager.getInstance().updateFavorite(favorite, true);
        ECHandlerHelper.postRunnOnUI(() -> {
            Object view = presenter.mView;
            if (view instanceof VoiceDetailView) {
                ((VoiceDetailView) view).setVoiceUrl(path);
            }
        });
    }
}
