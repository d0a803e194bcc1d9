/*
 * Receives the status of the room-occupancy load of YHCReserEntityConfActivity (see
 * ReserEntityLoadCallback: 1 data built, 2 query failed, 4 no data and the screen is closing).
 * The loading dialog is closed in every case; on 1 the room header and time grid are bound again
 * from the room bean that buildOccupiesList has just refilled.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.YHCReserEntityConfActivity;

import io.reactivex.functions.Consumer;

public final class ConfLoadCallback implements Consumer<Integer> {
    final YHCReserEntityConfActivity activity;

    public ConfLoadCallback(YHCReserEntityConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer status) {
        activity.dismissDialog();
        if (status != null && status == 1 && YHCReserEntityConfActivity.getRoomBean(activity) != null) {
            activity.bindRoomData(YHCReserEntityConfActivity.getRoomBean(activity));
        }
    }
}
