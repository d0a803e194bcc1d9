/*
 * Click handler that calls YHCConfDetailActivity.shareBySms with the activity, conference info and
 * popup window captured at construction. The clicked view is never read, so the result is the same
 * whichever view the handler is attached to.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

public final class YHCConfDetailMenuListener implements View.OnClickListener {
   public final YHCConfDetailActivity activity;
   public final ConferenceInfo actionData;
   public final PopupWindow popupWindow;

   public YHCConfDetailMenuListener(YHCConfDetailActivity activity, ConferenceInfo actionData, PopupWindow popupWindow) {
      this.activity = activity;
      this.actionData = actionData;
      this.popupWindow = popupWindow;
   }

   @Override
   public final void onClick(View view) {
      YHCConfDetailActivity.shareBySms(this.activity, this.actionData, this.popupWindow);
   }
}
