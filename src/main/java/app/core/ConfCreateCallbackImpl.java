/*
 * Result listener for creating a conference. It holds the creation parameters captured at
 * construction and, on success, starts the conference in the room returned by the service.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import java.util.List;

public final class ConfCreateCallbackImpl implements ResultListener3 {
    final int autoRecord;
    final Context context;
    final ConferenceManager conferenceManager;
    final boolean isDevicesConf;
    final int joinState;
    final List memberList;
    final String passWord;
    final YHCConfInfo info;


    public ConfCreateCallbackImpl(ConferenceManager conferenceManager, Context context, List list,

                          YHCConfInfo YHCConfInfo, int i, String Str, int autoRecord) {
        this.conferenceManager = conferenceManager;
        this.context = context;
        this.memberList = list;
        this.info = YHCConfInfo;
        this.joinState = i;
        // Always false here, since the constructor takes no parameter for it.
        this.isDevicesConf = false;
        this.passWord = Str;
        this.autoRecord = autoRecord;
    }

    @Override
    public void onResult(List list, boolean z) {
        // A false flag, a null list or an empty result counts as failure: an error toast is shown
        // and ConferenceService's createConfResultListener is cleared, which only this branch does
        // in this class.
        if (!z || list == null || list.size() <= 0) {
            ToastUtil2.showError(context.getString(R.string.yhc_str_create_fail), 0);
            ConferenceService.getInstance().createConfResultListener = null;
            return;
        }
        // Only the first result's room id is used; everything else comes from the captured info,
        // joinState, password and autoRecord, with the conference type converted by
        // toConfTypeCode.
        ConferenceManager.startConference(
                this.context,
                this.memberList,
                this.info.getConfName(),
                this.joinState,
                ConferenceManager.toConfTypeCode(  // 会议方式
                        this.info.getConfType()),
                ((ConferenceInfo3) list.get(0)).getConfRoomId(),    // 会议 roomId
                this.info.getDuration(),
                this.info.getConfTopics(),
                this.info.getConfFileIds(),
                this.info.getOldConfId(),
                this.info.isPutHandsSpeaking(),
                this.info.isEnterDirectly(),
                this.isDevicesConf,
                this.info.getMaxMember(),
                this.passWord,
                this.info,
                this.autoRecord);
    }
}
