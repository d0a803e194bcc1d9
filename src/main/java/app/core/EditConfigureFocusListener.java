/*
 * On click, requests focus for the view that EditConfigureActivity.q2 returns, then shows the soft
 * keyboard. Focus is moved first so that typing goes into that view.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.settings.EditConfigureActivity;

public final class EditConfigureFocusListener implements View.OnClickListener {
   final EditConfigureActivity activity;

   public EditConfigureFocusListener(EditConfigureActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      EditConfigureActivity.getContentView(this.activity).requestFocus();
      this.activity.showSoftKeyboard();
   }
}
