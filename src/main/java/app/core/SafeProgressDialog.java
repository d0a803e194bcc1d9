/*
 * Progress dialog whose dismiss catches any Exception raised while closing and logs it under the
 * dialog's tag, so the exception never reaches the caller.
 */
package app.core;

import android.app.ProgressDialog;
import android.content.Context;

public class SafeProgressDialog extends ProgressDialog {
   private static final String TAG = "RongXin.RXSafeProgressDialog";

   public SafeProgressDialog(Context context, int theme) {
      super(context, theme);
   }

   @Override
   public void dismiss() {
      try {
         super.dismiss();
      } catch (Exception e) {
         LogHelper.logExceptionMessage("RongXin.RXSafeProgressDialog", new StringBuilder("dismiss exception, e = "), e);
      }

   }
}
