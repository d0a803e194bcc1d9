/*
 * Dialog button handler that asks the conference SDK to delete a room booking by the id string it
 * was given, with ConfRoomDeleteCallback reporting the outcome to WorkConfRoomCheckActivity.
 */
package com.yuntongxun.plugin.conference.view.activity.workconforder;

import android.content.DialogInterface;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECDevice;

import app.core.Logger6;

public final class ConfRoomDeleteClickListener implements DialogInterface.OnClickListener {
    /**
     * Passed unchanged as the booking id argument of the delete request.
     */
    final String bookIdsJsonStr;

    final WorkConfRoomCheckActivity activity;

    public ConfRoomDeleteClickListener(WorkConfRoomCheckActivity activity, String bookIdsJsonStr) {
        this.activity = activity;
        this.bookIdsJsonStr = bookIdsJsonStr;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String bookId = this.bookIdsJsonStr;
        ConfRoomDeleteCallback confRoomDeleteCallback = new ConfRoomDeleteCallback(this);
        ECConferenceManager manager = ECDevice.getECConferenceManager();
        // If the SDK manager is missing, only a debug log is written and no request is sent.
        if (manager != null) {
            manager.deleteConferenceRoomBook("", bookId, confRoomDeleteCallback);
        } else {
            Logger6.logDebugTagged("会议Presenter", "deleteConferenceRoomBook manager is null");
        }
    }
}
