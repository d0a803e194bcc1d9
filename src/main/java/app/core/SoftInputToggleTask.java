/*
 * Wraps the official-account search screen's soft-keyboard toggle in a Runnable so the toggle can
 * be scheduled or posted.
 */
package app.core;

import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountSearchActivity;

public final class SoftInputToggleTask implements Runnable {

  final OfficialAccountSearchActivity activity;

  public SoftInputToggleTask(OfficialAccountSearchActivity activity) {
    this.activity = activity;
  }

  public final void run() {
    activity.toggleSoftInput();
  }
}
