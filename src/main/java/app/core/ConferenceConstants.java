/*
 * Holds conference constants: the six-character meeting password limit and a shared, mutable
 * static cache of meeting room list entries.
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.ConfRoomBookListBean;

import java.util.ArrayList;
import java.util.List;

//会议的常量类
public class ConferenceConstants {
    public static final int CONFERENCE_SETTNG_PASSWORD_MAX_LENGTH = 6;//会议密码长度
    public static List<ConfRoomBookListBean> confRoomListCacheList = new ArrayList<>();//会议室列表
}
