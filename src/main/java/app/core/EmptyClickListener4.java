/*
 * Dialog button listener that keeps an AppointConferenceRoomFragment and does nothing on click,
 * beyond the dialog's own button handling.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.conference.view.activity.workconforder.AppointConferenceRoomFragment;

public final class EmptyClickListener4 implements DialogInterface.OnClickListener {

    final AppointConferenceRoomFragment fragment;
    public EmptyClickListener4(AppointConferenceRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
