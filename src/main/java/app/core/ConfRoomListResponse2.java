/*
 * Holds a conference room list response: status, message, a recommended room id and the rooms, of
 * which only the rooms and status code are exposed.
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.ConEntityfRoomBean;

import java.util.List;

/**
 * 会议室列表对象封装
 * 
 */
public class ConfRoomListResponse2 {

	private String StatusCode;
	private String StatusMsg;

	private String RecommendConfRoomId;
	private List<ConEntityfRoomBean> ConfRooms;

	public final List<ConEntityfRoomBean> getConfRooms() {
		return this.ConfRooms;
	}

   public final String getStatusCode() {
      return this.StatusCode;
   }
}
