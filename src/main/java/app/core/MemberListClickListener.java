/*
 * Routes a member-row click to one of two conference screens, chosen by the mode given at
 * construction. Mode 0 calls AVDConfActivity.handleMemberOption, and any other mode calls
 * MemberInMeetingActivity.applyDelay30; both receive the stored id and the same six views.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;

public final class MemberListClickListener implements View.OnClickListener {
    public final int mode;
    public final ConfBaseActivity activity;
    public final TextView nameView;
    public final int id;
    public final View rootView;
    public final TextView timeView;
    public final TextView statusView;
    public final TextView actionView;
    public final TextView extraView;

    /**
     * Arguments map in order: i to id, view to nameView, view2 to rootView, view3 through view6 to
     * timeView, statusView, actionView and extraView, and m2 to mode.
     */
    public MemberListClickListener(ConfBaseActivity activity, int i, TextView view, View view2, TextView view3, TextView view4, TextView view5, TextView view6, int m2){
        this.mode = m2;
        this.activity = activity;
        this.id = i;
        this.nameView = view;
        this.rootView = view2;
        this.timeView = view3;
        this.statusView = view4;
        this.actionView = view5;
        this.extraView = view6;
    }
    @Override
    public final void onClick(View view) {
        // The activity is cast to the class its mode expects, so a different activity type throws
        // ClassCastException on click.
        switch (this.mode){
            case 0:
                AVDConfActivity.handleMemberOption((AVDConfActivity)this.activity, this.id, this.nameView, this.rootView, this.timeView, this.statusView, this.actionView, this.extraView);
                break;
            default:
                MemberInMeetingActivity.applyDelay30((MemberInMeetingActivity)this.activity, this.id, this.nameView, this.rootView, this.timeView, this.statusView, this.actionView, this.extraView);
        }
    }
}
