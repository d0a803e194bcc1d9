/*
 * Confirm button of the "download over mobile data?" dialog shown when a favorite video is opened
 * off Wi-Fi: downloads the video (which then opens it).
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

public final class FavoriteDialogClickListener implements DialogInterface.OnClickListener {
    final FavoritePresenter presenter;
    final Favorite favorite;

    public FavoriteDialogClickListener(FavoritePresenter presenter, Favorite favorite) {
        this.presenter = presenter;
        this.favorite = favorite;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.downloadVideo(favorite);
    }
}
