/*
 * Callback that receives a conference member lookup: the context, a return type, a listener, the
 * member list and the start index.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;

import java.util.List;

/**
 * 获取会议成员的回调.
 */
public interface ConfMemberCallback {

    void onGetConfMember(Context context, RETURN_TYPE type,
                         ConfMemberListener listener, List<YHCConfMember> conferenceMemberList, int startIndex);


}
