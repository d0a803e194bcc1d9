/*
 * One click listener class for several screens. The type picks the action, and first and second
 * carry that action's two objects, cast to whatever that branch expects.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.permission.PermissionActivity;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.recents.RecentCallsListAdapter;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.view.activity.YtxConferenceDetailActivity;

public final class DispatchClickListener3
    implements View.OnClickListener {
  public final int type;
  public final Object first;
  public final Object second;

  public DispatchClickListener3(int type1,
                                Object value,
                                Object value2) {
    this.type = type1;
    this.first = value;
    this.second = value2;
  }

  @Override
  public final void onClick(View view) {
    // Each type must be constructed with matching objects; a mismatch throws ClassCastException
    // only when the click happens.
    switch (this.type) {
      case 1:
        PermissionActivity.c((PermissionActivity) this.first, (Dialog) this.second, view);
        break;
      // Copies the TextView's current text into the EditText as a plain String.
      case 2:
        ((EditText) this.first).setText(((TextView) this.second).getText().toString());
        break;
      case 3:
        RecentCallsListAdapter.a((RecyclerView.ViewHolder) this.first, (RecentCallsListAdapter) this.second, view);
        break;
      // Opens a map screen for a chat location message, passing its latitude, longitude and
      // address as extras.
      case 4:
        ChatMessage message = (ChatMessage) this.first;
        ListPageHost host = (ListPageHost) this.second;
        Intent intent = new Intent();
        intent.putExtra("com.yuntongxun.rongxin.location_lat", message.getLatitude());
        intent.putExtra("com.yuntongxun.rongxin.location_lng", message.getLongitude());
        intent.putExtra("com.yuntongxun.rongxin.location_addr", message.getMapAddress());
        // The target activity depends on the app flavor. The TRADITIONAL_CHINESE flavor or the
        // ChicTalk flavor opens googleMap.MapsActivity, and every other flavor opens
        // RongXinProxyUI. Both are named by string, so the class is resolved only when the
        // activity starts.
        String flavor = AppMgr.getAppFlavor();
        if (flavor.equals(AppConfig.TRADITIONAL_CHINESE) || AppConfig.isChicTalkFlavor()) {
          intent.setClassName(host.getActivity2(), "com.yuntongxun.plugin.location.ui.googleMap.MapsActivity");
        } else {
          intent.setClassName(host.getActivity2(), "com.yuntongxun.plugin.location.ui.RongXinProxyUI");
        }
        host.getActivity2().startActivity(intent);
        break;
      // Any type not listed above, including out-of-range values, takes this branch.
      default:
        YtxConferenceDetailActivity.modifyConference((YtxConferenceDetailActivity) this.first,
            (com.google.android.material.bottomsheet.BottomSheetDialog) this.second);
    }
  }
}
