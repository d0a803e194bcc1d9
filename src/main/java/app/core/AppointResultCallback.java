/*
 * Relays a picked-slot result to the adapter's callback, which is looked up at call time.
 */
package app.core;

import java.util.List;

public final class AppointResultCallback implements ResultCallback6 {

    final ConfAppointClickListener clickListener;

    public AppointResultCallback(ConfAppointClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void accept(Object result) {
        // Any result that isn't a List throws ClassCastException here.
        List parts = (List) result;
        RoomListAdapter.getCallBack(clickListener.adapter).accept(parts);
    }
}
