/*
 * Click listener that finishes the detail activity it was built with, whichever view was clicked.
 */
package app.core;

import android.view.View;

import com.ralnebex.redpacketui.ui.activity.RPDetailActivity;

public final class FinishOnClickListener implements View.OnClickListener {
  public final RPDetailActivity activity;

  public FinishOnClickListener(RPDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
