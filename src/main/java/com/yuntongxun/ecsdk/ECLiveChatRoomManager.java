/*
 * Live chat rooms: enter, leave, members and messages of a live broadcast room.
 */
package com.yuntongxun.ecsdk;

public interface ECLiveChatRoomManager {
}
