/*
 * Dialog confirm handler that, whichever button is pressed, asks the room-booking fragment to
 * check the captured list for conflicts and then save it.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.conference.view.activity.workconforder.AppointConferenceRoomFragment;

import java.util.List;

public final class ConfOrderConfirmListener implements DialogInterface.OnClickListener {
    final AppointConferenceRoomFragment fragment;
    final List list;

    public ConfOrderConfirmListener(AppointConferenceRoomFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The list is the one captured at construction, so changes made to it before the click are
        // included.
        this.fragment.checkConflictThenSave(this.list);
    }
}
