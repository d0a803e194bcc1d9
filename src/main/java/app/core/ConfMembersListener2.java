/*
 * Handles the conference member query for the call dialog. On code 200 it goes through the
 * returned members, whose account ids must be non-empty. It fills in the caller name from the
 * member whose account id matches the invite id, adds members to the calling list, and collects
 * every account id. It then may set the invite title and always broadcasts the collected ids. Any
 * other code returns before the title or broadcast.
 */
package app.core;

import android.content.Intent;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.activity.ConfCallDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConfMembersListener2 implements ECConferenceManager.OnGetMembersListener{
    final ConfCallDialog confCallDialog;

    public ConfMembersListener2(ConfCallDialog dialog) {
        confCallDialog = dialog;
    }

    @Override
    public final void onGetMember(ECError error, List<ECConferenceMemberInfo> list) {
        // A non-200 result ends the handler, so no title update and no broadcast happen.
        if (error.errorCode != 200) {
            return;
        }else if(list !=null){
            Iterator<ECConferenceMemberInfo> iterator = list.iterator();
            while (iterator.hasNext()){
                ECConferenceMemberInfo next = iterator.next();
                // Null entries and members with an empty account id add nothing.
                if(next !=null){
                    if(!StringUtils2.isEmpty(next.getMember().getAccountId())){
                        if(!StringUtils2.isEmpty(ConfCallDialog.getInviteId(confCallDialog))){
                            // The name is filled only while still empty, so the first matching
                            // member with a non-empty user name sets it.
                            if(StringUtils2.isEmpty(ConfCallDialog.getCallName(confCallDialog))) {
                                if (next.getMember().getAccountId().equals(ConfCallDialog.getInviteId(confCallDialog))) {
                                    ConfCallDialog.setCallName(confCallDialog, next.getUserName());
                                }
                            }
                        }
                        // Members with state flag 0x200 are not added to the calling list
                        if ((next.getState() & 0x200) <= 0) {
                            confCallDialog.callingMember.add(next);
                        }
                        // Every member with an account id is recorded here, including members left
                        // out of the calling list.
                        ArrayList<String> memberId = ConfCallDialog.getMemberId(confCallDialog);
                        memberId.add(next.getMember().getAccountId());
                    }
                }
            }

        }
        // The title shows the caller name, or the invite id when no name was found.
        if (ConfCallDialog.isUpInvite(confCallDialog)) {
            TextView callname = ConfCallDialog.getConfInviteTitleTv(confCallDialog);
            int arg1 = R.string.grid_conf_invite_member;
            CharSequence ts1 = (StringUtils2.isEmpty(ConfCallDialog.getCallName(confCallDialog)))
                    ? ConfCallDialog.getInviteId(confCallDialog):ConfCallDialog.getCallName(confCallDialog);
            String ts = confCallDialog.getString(arg1,ts1);
            callname.setText(ts);
        }

        // The broadcast carries all collected ids under "groupConfList", even when none were
        // added.
        Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_QUERY_MEMBERS_INFO");
        intent.putStringArrayListExtra("groupConfList", ConfCallDialog.getMemberId(confCallDialog));
        AppContextHolder.sendLocalBroadcast(intent);
    }
}
