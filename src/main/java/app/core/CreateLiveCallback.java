/*
 * Handles the result of creating a live channel for CreateLiveActivity. Either way the progress
 * dialog is dismissed first. Failure shows a toast with the error code; success opens the
 * channel's live chat and closes the activity.
 */
package app.core;

import android.widget.Toast;

import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.model.Channel;
import com.yuntongxun.plugin.live.ui.activity.CreateLiveActivity;

public final class CreateLiveCallback implements LiveUrlFetcher.LiveUrlErrorListener {
    final CreateLiveActivity activity;

    public CreateLiveCallback(CreateLiveActivity createLiveActivity) {
        activity = createLiveActivity;
    }

    @Override
    public final void onError(int code) {
        activity.dismissDialog();
        ToastUtil2.showToastMessage(activity.getString(R.string.ytx_live_str_create_live_failure, code), Toast.LENGTH_SHORT);
    }

    @Override
    public final void onChannel(Channel channel) {
        activity.dismissDialog();
        activity.hideSoftKeyboard();
        ToastUtil2.showToastRes(R.string.ytx_live_str_create_live_success, Toast.LENGTH_SHORT);
        LiveRoomController.getInstance().openLiveChat(activity.getActivity(), channel);
        // finish runs last, after the chat has been opened from this activity.
        activity.finish();
    }

}
