/*
 * A single click listener for several screens. type picks the branch, and that branch casts target
 * and payload to the types it expects. Arguments that don't match their type fail with
 * ClassCastException only when the click happens. Any type outside 0 to 5 falls into the
 * conference-detail branch.
 */
package app.core;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuicallkit.view.component.recents.RecentCallsListAdapter;
import com.trtc.tuikit.common.permission.PermissionActivity;
import com.trtc.tuikit.common.permission.PermissionRequester;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.activity.YtxConferenceDetailActivity;
import com.yuntongxun.plugin.im.net.model.CalendarListResponseV2;

public final class ClickHandler implements View.OnClickListener {
    public final Object payload;
    public final Object target;
    public final int type;

    public ClickHandler(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    public final void onClick(View view) {
        int type = this.type;
        Object payload = this.payload;
        Object target = this.target;
        switch (type) {
            case 0:
                // Closes the dialog first and then forwards the click to the optional listener in
                // payload; with a null listener the click only closes the dialog.
                Dialog dialog = (BuildDialog) target;
                android.view.View.OnClickListener onClickListener = (View.OnClickListener) payload;
                dialog.dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            case 1:
                CalendarScheduleAdapter.onScheduleItemClick((CalendarScheduleAdapter) target, (CalendarListResponseV2.CalendarListBean) payload);
                return;
            case 2:
                // Closes the dialog and passes PermissionRequester.Result.Denied to the activity's
                // a method.
                PermissionActivity permissionActivity = (PermissionActivity) target;
                Dialog permissionDialog = (Dialog) payload;
                int ignored = PermissionActivity.i;
                permissionActivity.getClass();
                permissionDialog.dismiss();
                permissionActivity.a(PermissionRequester.Result.Denied);
                return;
            // Replaces the edit field's content with the text currently shown in payload.
            case 3:
                ((EditText) target).setText(((TextView) payload).getText().toString());
                return;
            case 4:
                MemberListAdapter2.MemberViewHolder.notifyItemClicked((MemberListAdapter2.MemberViewHolder) target, (MemberListAdapter2) payload);
                return;
            case 5:
                // Hands the view holder, the adapter and the clicked view to
                // RecentCallsListAdapter.d.
                RecentCallsListAdapter.d((RecyclerView.ViewHolder) target, (RecentCallsListAdapter) payload, view);
                return;
            default:
                // Closes the bottom sheet, then shows a dialog with the release-conference and
                // cancel-with-room strings, and its clicks go to ConfDetailDialogClickListener.
                YtxConferenceDetailActivity ytxConferenceDetailActivity = (YtxConferenceDetailActivity) target;
                com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) payload;
                int state = YtxConferenceDetailActivity.defaultState;
                ytxConferenceDetailActivity.getClass();
                sheetDialog.dismiss();
                ConfDialogs.showConfirmDialog(ytxConferenceDetailActivity, ytxConferenceDetailActivity.getString(R.string.conf_realse_conference), ytxConferenceDetailActivity.getString(R.string.conf_cancel_with_room), new ConfDetailDialogClickListener(ytxConferenceDetailActivity));
                return;
        }
    }
}
