/*
 * Handles the server reply to an emoji package request made from the package manager list screen.
 * A reply code equal to "000000" removes the package from the helper, the item store and the
 * install cache, then broadcasts an update intent that carries the list position. Any other code
 * shows a failure toast.
 */
package app.core;

import android.content.Intent;

import com.yuntongxun.plugin.emoji.activity.EmojiPackageManagerListActivity;
import com.yuntongxun.plugin.emoji.dao.bean.EmojiPackage;

public final class EmojiPackageResultCallback extends ApiCallback {
    final EmojiPackageManagerListActivity activity;
    final EmojiPackage emojiPackage;
    final int position;

    public EmojiPackageResultCallback(
        EmojiPackageManagerListActivity activity,
        EmojiPackage emojiPackage,
        int position) {

        super();
        this.activity = activity;
        this.emojiPackage = emojiPackage;
        this.position = position;
    }

    @Override
    public final void onGetResult(ApiResponse3 sdkResult, Object defaultValue) {
        if ("000000".equals(sdkResult.getCode())) {
            
            EmojiPackageHelper.getInstance().getDao().delete(emojiPackage);
            // Both this removal and the cache removal use the value of n(). intValue() unboxes it
            // here, so it must be non-null.
            EmoticonCache.getInstance().deleteByPkgId(emojiPackage.getId().intValue());
            EmojiInstallCache.getInstance().deleteByPkgId(emojiPackage.getId());
            
            Intent localIntent = new Intent("com.yuntongxun.action.intent.ACTION_UPDATA_EMOJI_ChatFooterPanel");
            localIntent.putExtra("position_emoji", position);
            localIntent.putExtra("status_emoji", 0);
            AppContextHolder.sendLocalBroadcast(localIntent);
        } else {
            
            ToastUtil.showShort("请求失败");
        }
        
        // This runs on both branches, so the dialog closes whether the request succeeded or
        // failed.
        activity.dismissDialog();
    }
}
