/*
 * A compression callback for sharing from WbssShowFragment. On success, the compressed file's
 * absolute path goes to the fragment presenter's startConvert with file type 1; on failure, an
 * error toast is shown.
 */
package app.core;

import com.yuntongxun.wbss.R;

import java.io.File;

public final class ConfShareCallback implements ImageCompressor.CompressCallback {
   final WbssShowFragment fragment;

   public ConfShareCallback(WbssShowFragment wbssShowFragment) {
      this.fragment = wbssShowFragment;
   }

   @Override
   public final void onSuccess(File file) {
      WbssShowFragment.getPresenterOf(this.fragment).startConvert(1, file.getAbsolutePath());
   }

   @Override
   public final void onFailure() {
      ToastUtil.showError(this.fragment.getString(R.string.yhc_conf_share_failed), 0);
   }
}
