/*
 * Bottom-sheet dialog that offers leave, end and cancel for a conference. The constructor inflates
 * the layout, makes this dialog the click handler for all three options and hides the end option
 * outside a conference. onCreate then pins the window to the bottom at full width.
 */
package app.core;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;

public final class ConfLeaveDialog extends Dialog implements View.OnClickListener {
   private LeaveListener callback;

   public ConfLeaveDialog(ConfBaseActivity activity, int themeResId, LeaveListener callback) {
      super(activity, themeResId);
      this.callback = callback;
      View contentView = this.getLayoutInflater().inflate(R.layout.dialog_bottom_conf_leave, null);
      View endView = contentView.findViewById(R.id.endView);
      View endTv = (TextView)contentView.findViewById(R.id.endTv);
      contentView.findViewById(R.id.leaveTv).setOnClickListener(this);
      endTv.setOnClickListener(this);
      contentView.findViewById(R.id.cancelTv).setOnClickListener(this);
      // 8 is View.GONE, so the end row and its divider take no space when there is no conference.
      if (!ConferenceService.isInConference()) {
         endView.setVisibility(View.GONE);
         endTv.setVisibility(View.GONE);
      }

      // 1 is Window.FEATURE_NO_TITLE. The feature must be requested before setContentView.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.setContentView(contentView);
   }

   @Override
   public void onClick(View view) {
      // Leave and end are forwarded only when a listener was given. A null listener just closes
      // the dialog.
      if (view.getId() == R.id.leaveTv) {
         LeaveListener listener = this.callback;
         if (listener != null) {
            listener.onLeaveConf();
         }
      } else if (view.getId() == R.id.endTv) {
         LeaveListener listener = this.callback;
         if (listener != null) {
            listener.onEndConf();
         }
      }

      // Runs for every clicked option, so cancel simply dismisses.
      this.dismiss();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // 80 is Gravity.BOTTOM.
      this.getWindow().setGravity(Gravity.BOTTOM);
      WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
      // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height, giving a
      // full-width sheet sized to its content.
      attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
      attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
      this.getWindow().setAttributes(attributes);
   }

   public interface LeaveListener {
      void onEndConf();

      void onLeaveConf();
   }
}
