/*
 * When an exit-chat-room request returns, logs the error and marks the controller as out of the
 * chat room, whether the exit succeeded or failed.
 */
package app.core;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECLiveCallBack;

public final class ExitChatRoomCallback implements ECLiveCallBack.OnExitLiveChatRoomListener {
	final LiveRoomController controller;

	public ExitChatRoomCallback(LiveRoomController controller) {
		this.controller = controller;
	}

	@Override
	public final void onResult(ECError error) {
		LogUtil.info(LiveRoomController.getTag(), "exitChatRoom onResult " + error);
		LiveRoomController.setEnteredChatRoom(this.controller, false);
	}
}
