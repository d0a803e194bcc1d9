/*
 * Only holds a reference to the conference-room list activity passed at construction; nothing here
 * reads it.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.YHCConfRoomConfListActivity;

public final class ConfRoomConfListOwner {

    final YHCConfRoomConfListActivity activity;

    public ConfRoomConfListOwner(YHCConfRoomConfListActivity activity) {
        this.activity = activity;
    }

}
