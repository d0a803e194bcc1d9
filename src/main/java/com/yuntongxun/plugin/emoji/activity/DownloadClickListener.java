/*
 * Handles the detail screen's download button as a toggle. If the install cache already holds the
 * package, it sends an uninstall request; otherwise it sends an install request, showing a
 * progress dialog meanwhile. A successful uninstall clears the package's emoticons and install
 * record. A successful install records the package, then fetches and caches its emoticons in a
 * second request. Each successful path broadcasts the detail screen's position with a status flag
 * so the package list can refresh that row, and flips the button label.
 */
package com.yuntongxun.plugin.emoji.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.emoji.R;

import java.util.List;

import app.core.AccountApi;
import app.core.ApiCallback;
import app.core.ApiResponse3;
import app.core.AppContextHolder;
import app.core.EmojiInstallCache;
import app.core.EmojiPackageHelper;
import app.core.EmoticonCache;
import app.core.InstallEmojiBean;
import app.core.NetworkUtils;
import app.core.ToastUtil;

public final class DownloadClickListener implements View.OnClickListener{
    final EmojiDetailShowActivity activity;
    final Button downloadBtn;


    public DownloadClickListener(EmojiDetailShowActivity activity, Button button) {
        this.activity = activity;
        this.downloadBtn = button;
    }


    @Override
    public void onClick(View v) {
        // The branch is chosen from the install cache at click time, not from the button label.
        // The same request call carries 0 for uninstall and 1 for install.
        if (EmojiInstallCache.getInstance().hasPackage(activity.emojiPackage.getId())) {
            activity.showPostingDialog("正在卸载");
            NetworkUtils.prepareRequest(AppContextHolder.getContext());
            AccountApi.downloadPackage(activity.emojiPackage.getId(), 0, new UninstallCallback());
            return;
        }
        activity.showPostingDialog("正在下载");
        NetworkUtils.prepareRequest(AppContextHolder.getContext());
        AccountApi.downloadPackage(activity.emojiPackage.getId(), 1, new InstallCallback());
    }

    public final class UninstallCallback extends ApiCallback {
        public UninstallCallback() {
        }

        @Override
        public final void onGetResult(ApiResponse3 result, Object data) {
            // Only the code "000000" counts as success. Any other code leaves the caches and label
            // unchanged and shows a toast.
            if ("000000".equals(result.getCode())) {
                EmojiPackageHelper.getInstance().getDao().delete(activity.emojiPackage);
                EmoticonCache.getInstance().deleteByPkgId(activity.emojiPackage.getId().intValue());
                EmojiInstallCache.getInstance().deleteByPkgId(activity.emojiPackage.getId());
                Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_UPDATA_EMOJI_ChatFooterPanel");
                // status_emoji 0 marks an uninstall; InstallListCallback sends 1 for the same
                // position.
                intent.putExtra("position_emoji", DownloadClickListener.this.activity.position);
                intent.putExtra("status_emoji", 0);
                AppContextHolder.sendLocalBroadcast(intent);
                downloadBtn.setText(R.string.emoji_download);
            } else {
                ToastUtil.showSuccess("请求失败");
            }
            // Runs on both paths, so the dialog closes whatever the result.
            DownloadClickListener.this.activity.dismissDialog();
        }
    }

    public final class InstallCallback extends ApiCallback {
        public InstallCallback() {
        }

        @Override
        public final void onGetResult(ApiResponse3 result, Object data) {
            if ("000000".equals(result.getCode())) {
                EmojiPackageHelper.getInstance().save(activity.emojiPackage, true);
                InstallEmojiBean bean = new InstallEmojiBean(activity.emojiPackage.getId(), AppMgr.getAccount(), activity.emojiPackage.getEmoIcon());
                EmojiInstallCache.getInstance().insertOrReplace(bean);
                // Second request, which fetches the package's emoticons. The dialog is dismissed
                // below without waiting for this request to answer.
                AccountApi.queryPackageInfo(activity.emojiPackage.getId().intValue(), new InstallListCallback());
            } else {
                ToastUtil.showSuccess("请求失败");
            }
            DownloadClickListener.this.activity.dismissDialog();
        }

        public final class InstallListCallback extends ApiCallback {
            public InstallListCallback() {
            }

            @Override
            public final void onGetResult(ApiResponse3 result, Object data) {
                // data is cast to a List before the code is checked. On success the whole list is
                // cached, and only after that are the broadcast sent and the label changed.
                List list = (List) data;
                if ("000000".equals(result.getCode())) {
                    EmoticonCache.getInstance().saveList(list, true);
                    Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_UPDATA_EMOJI_ChatFooterPanel");
                    intent.putExtra("position_emoji", activity.position);
                    intent.putExtra("status_emoji", 1);
                    AppContextHolder.sendLocalBroadcast(intent);
                    downloadBtn.setText(R.string.emoji_uninstall);
                } else {
                    EmojiInstallCache.getInstance().deleteByPkgId(activity.emojiPackage.getId());
                    ToastUtil.showSuccess("请求失败");
                }
            }
        }
    }
}
