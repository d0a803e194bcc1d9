/*
 * Answer to installing an emoji package from the package list: on success the package and its
 * install record are stored, its emoticons are fetched and stored, and the chat footer's emoji
 * panel is told (status_emoji 1) to show the package at position. The progress dialog closes in
 * every case.
 */
package app.core;

import android.content.Intent;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.emoji.activity.EmojiPackageManagerListActivity;
import com.yuntongxun.plugin.emoji.dao.bean.EmojiPackage;

import java.util.List;

public final class EmojiDownloadCallback extends ApiCallback {
    final EmojiPackageManagerListActivity activity;
    final EmojiPackage emojiPackage;
    final int position;

    public EmojiDownloadCallback(EmojiPackageManagerListActivity activity, EmojiPackage emojiPackage, int position) {
        this.activity = activity;
        this.emojiPackage = emojiPackage;
        this.position = position;
    }

    @Override
    public final void onGetResult(ApiResponse3 result, Object data) {
        if (result != null && "000000".equals(result.getCode())) {
            EmojiPackageHelper.getInstance().save(emojiPackage, true);
            EmojiInstallCache.getInstance().insertOrReplace(
                    new InstallEmojiBean(emojiPackage.getId(), AppMgr.getAccount(), emojiPackage.getEmoIcon()));
            AccountApi.queryPackageInfo(emojiPackage.getId().intValue(), new EmoticonListCallback());
        } else {
            ToastUtil.showShort("请求失败");
        }
        activity.dismissDialog();
    }

    /** The package's emoticons: stored, then the emoji panel is told about the new package. */
    final class EmoticonListCallback extends ApiCallback {
        @Override
        public final void onGetResult(ApiResponse3 result, Object data) {
            if (result != null && "000000".equals(result.getCode()) && data instanceof List) {
                EmoticonCache.getInstance().saveList((List) data, true);
                Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_UPDATA_EMOJI_ChatFooterPanel");
                intent.putExtra("position_emoji", position);
                intent.putExtra("status_emoji", 1);
                AppContextHolder.sendLocalBroadcast(intent);
            } else {
                EmojiInstallCache.getInstance().deleteByPkgId(emojiPackage.getId());
                ToastUtil.showShort("请求失败");
            }
        }
    }
}
