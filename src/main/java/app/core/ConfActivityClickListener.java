/*
 * Click listener whose clickType picks a branch at click time. A value of 1 passes the clicked
 * view to GroupCallView.b, 0 refers to AVDConfActivity.Companion, and any other value refers to
 * MemberInMeetingActivity.Companion.
 */
package app.core;

import android.view.View;

import com.tencent.qcloud.tuikit.tuicallkit.view.GroupCallView;
import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;

public final class ConfActivityClickListener implements View.OnClickListener {
    /**
     * This is fixed at construction, so one class serves several buttons.
     */
    public final int clickType;

    public ConfActivityClickListener(int type) {
        this.clickType = type;
    }

    @Override
    public final void onClick(View view) {
        switch(clickType) {
            case 0:
                AVDConfActivity.CompanionBase companion = AVDConfActivity.Companion;
                break;
            case 1:
                GroupCallView.b(view);
                break;
            default:
                MemberInMeetingActivity.CompanionBase companion2 = MemberInMeetingActivity.Companion;
        }
    }
}
