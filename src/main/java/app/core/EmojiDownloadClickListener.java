/*
 * Toggles an emoji package when its row button is tapped: an installed package is uninstalled, and
 * any other package is downloaded. Both paths show a progress dialog on the package manager
 * activity and run a network check. Each then sends the request through AccountApi with a mode
 * flag and a callback that carries the package and its list position.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.emoji.activity.EmojiPackageManagerListActivity;
import com.yuntongxun.plugin.emoji.dao.bean.EmojiPackage;

public final class EmojiDownloadClickListener implements View.OnClickListener {

    final EmojiPackageAdapter adapter;
    final int position;
    final EmojiPackage emojiPackage;

    public EmojiDownloadClickListener(EmojiPackageAdapter adapter, int position, EmojiPackage emojiPackage) {
        this.adapter = adapter;
        this.position = position;
        this.emojiPackage = emojiPackage;
    }


    // 下载或卸载表情
    @Override
    public void onClick(View v) {
        // Nothing happens without a callback. When one is set it is cast to
        // EmojiPackageManagerListActivity, so a callback of any other type would throw
        // ClassCastException.
        if (EmojiPackageAdapter.getCallBack(adapter) != null) {

            EmojiPackageManagerListActivity activity = (EmojiPackageManagerListActivity) EmojiPackageAdapter.getCallBack(adapter);
            EmojiPackage clickedPackage = emojiPackage;

            // Whether a package is installed comes from EmojiInstallCache by package id, not from
            // the package object.
            if (EmojiInstallCache.getInstance().hasPackage(clickedPackage.getId())) {
                activity.showPostingDialog("正在卸载...");
                NetworkUtils.checkNetwork(AppContextHolder.getContext());
                // Mode 0 with EmojiPackageResultCallback is the uninstall request. The download
                // branch uses mode 1 with EmojiDownloadCallback.
                AccountApi.downloadPackage(clickedPackage.getId(), 0, new EmojiPackageResultCallback(activity, emojiPackage, position));
            } else {
                activity.showPostingDialog("正在下载...");
                NetworkUtils.checkNetwork(AppContextHolder.getContext());
                AccountApi.downloadPackage(clickedPackage.getId(), 1, new EmojiDownloadCallback(activity, emojiPackage, position));
            }

        }
    }

}
