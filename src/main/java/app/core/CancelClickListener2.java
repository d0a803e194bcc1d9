/*
 * Dialog button handler for the running-conference screen: it logs the cancel click and dismisses
 * the dialog, doing nothing else.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.conference.view.activity.ConfRunningActivity;

public final class CancelClickListener2 implements DialogInterface.OnClickListener {
  final ConfRunningActivity activity;

  public CancelClickListener2(ConfRunningActivity confRunningActivity) {
    this.activity = confRunningActivity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    Logger3.logInfoTagged(ConfRunningActivity.getLogTag(this.activity), "onClick cancel");
    dialogInterface.dismiss();
  }
}
