/*
 * Discards the room held in WbssManagerUtil's static room field and puts a newly constructed
 * WbssRoom in its place.
 */
package app.core;

import com.yuntongxun.wbss.beans.WbssRoom;
import com.yuntongxun.wbss.utils.WbssManagerUtil;

public class WbssRoomReset implements MainDisplayModel {
    // Replace the shared room with a fresh one
    public final void resetRoom() {
        // The getInstance results are unused; room is static and is assigned directly.
        WbssManagerUtil.getInstance();
        WbssManagerUtil.room = null;
        WbssManagerUtil.getInstance();
        WbssManagerUtil.room = new WbssRoom();
    }
}
