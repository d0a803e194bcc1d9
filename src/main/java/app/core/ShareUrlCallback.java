/*
 * Keeps the share URL activity and is typed as SharePreviewDialog's modify listener.
 */
package app.core;

import com.yuntongxun.plugin.linkshare.activity.ShareUrlActivity;

public final class ShareUrlCallback implements SharePreviewDialog.ModifyOperateListener {
   final ShareUrlActivity activity;

   public ShareUrlCallback(ShareUrlActivity activity) {

      this.activity = activity;
   }
}
