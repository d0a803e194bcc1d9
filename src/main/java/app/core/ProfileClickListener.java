/*
 * A click handler that asks the enterprise contact profile activity to open its extra functions
 * menu.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactProfileDetailActivity;

public final class ProfileClickListener implements View.OnClickListener {
   final EnterpriseContactProfileDetailActivity outer;

   public ProfileClickListener(EnterpriseContactProfileDetailActivity activity) {
      this.outer = activity;
   }

   @Override
   public void onClick(View v) {
      EnterpriseContactProfileDetailActivity.openMoreFunction(this.outer);
   }
}
