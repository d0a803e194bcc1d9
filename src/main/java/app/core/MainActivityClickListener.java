/*
 * On click, sets the activity's enabled flag to true before calling MainActivity.connectDesktop,
 * so the flag is already set when connecting starts.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
   public final MainActivity activity;

   public MainActivityClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.enabled = true;
      MainActivity.connectDesktop(activity);
   }
}
