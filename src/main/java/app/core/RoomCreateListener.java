/*
 * Passes the result of a room creation request to MainDisplayPresenter.
 */
package app.core;

import com.yuntongxun.wbsssdk.ECWBSSError;
import com.yuntongxun.wbsssdk.ECWBSSRoomManager;
import com.yuntongxun.wbsssdk.room.ECWBSSRoom;

/**
 * 创建房间的回调
 */
public final class RoomCreateListener implements ECWBSSRoomManager.OnCreateRoomListener {
	final MainDisplayPresenter presenter;

	public RoomCreateListener(MainDisplayPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onCreateRoom(ECWBSSError error, ECWBSSRoom room) {
		Logger6.logVerbose("Wbss " + " errorCode is" + error.getErrorCode());
		// Only code 200 enters the room. Any other code goes to the view if one is still attached,
		// and otherwise is only logged.
		if (error.getErrorCode() == 200) {
			presenter.onRoomEntered(room);
		} else {
			if (presenter.mainDisplayView != null) {
				presenter.mainDisplayView.onCreateRoomFail(error.getErrorCode());
			}
		}
	}
}
