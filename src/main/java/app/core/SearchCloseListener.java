/*
 * Click listener that closes the official-account search screen by finishing its activity, which
 * returns the user to the screen beneath it.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountSearchActivity;

public final class SearchCloseListener implements View.OnClickListener {
  final OfficialAccountSearchActivity activity;

  public SearchCloseListener(OfficialAccountSearchActivity officialAccountSearchActivity) {
    this.activity = officialAccountSearchActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
