/*
 * Opens a screen that shows the directed-notice list: it sets the action bar title, then places a
 * new NotifyFragment into the layout's notify_activity container.
 */
package com.yuntongxun.plugin.im.housekeeper.ui.notify;

import android.os.Bundle;

import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.im.R;

import app.core.NotifyFragment;

public class NotifyListActivity extends RongXinCompatActivity {

  @Override
  public final int getLayoutId() {
    return R.layout.activity_notify_list;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setActionBarTitle(getString(R.string.directed_notice));
    NotifyFragment fragment = new NotifyFragment();
    // The fragment is added after super.onCreate, which must already have inflated the layout that
    // holds the notify_activity container.
    if (getSupportFragmentManager().findFragmentById(R.id.notify_activity) == null) {
      getSupportFragmentManager().beginTransaction().add(R.id.notify_activity, fragment).commit();
    }
  }
}
