/*
 * Callbacks that carry out message forwarding: merged or one-by-one forwarding of selected
 * messages, handling the conversation ids chosen as targets, fetching members for a calendar
 * meeting, and forwarding a group link. Results are reported through ForwardResultCallback or
 * CalendarMemberCallback.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;
import com.yuntongxun.plugin.im.ui.calendar.bean.CalendarSelectMember;

import java.util.List;

/**
 * forwardGroupLink has an empty default body, so implementers that do not handle group links need
 * not override it.
 */
public interface MessageForwardCallback {

    /**
     * 合并消息转发
     *
     * @param mContext 上下文
     * @param mSelectedItems 选择的消息列表
     * @param callback 分发回调
     */
    void onForwardAction(Context mContext , List<RXMessage> mSelectedItems , ForwardResultCallback callback);

    /**
     * 逐条转发消息
     *
     * @param mContext 上下文
     * @param mSelectedItems 选择的消息列表
     * @param callback 分发回调
     */
    void onOneByOneForwardAction(Context mContext , List<RXMessage> mSelectedItems , ForwardResultCallback callback);

    /**
     * @param mContext 上下文
     * @param output 选择到的会话列表
     * @param callback 分发回调
     */
    void onReturnIdsClick(Context mContext, String output[], RETURN_TYPE type, boolean canShow, ForwardResultCallback callback, String ... title);

    /**
     * 获取会议会话成员
     */
    void onGetCalendarMember(Context mContext,CalendarMemberCallback calendarMemberCallback, List<CalendarSelectMember> checkedMember, int checkMaxIntCount);

    /**
     * @param mContext 上下文
     * @param groupId 讨论组id
     * @param callback 分发回调
     */
    default void forwardGroupLink(Context mContext , String groupId , ForwardResultCallback callback) {

    }

}
