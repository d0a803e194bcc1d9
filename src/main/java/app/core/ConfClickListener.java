/*
 * Click handler for a conference member row. It forwards the row index and the row's six views to
 * one of two activity handlers, chosen by a mode fixed at construction. All views are captured
 * when the listener is built, so the handler always receives those same views.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;

public final class ConfClickListener implements View.OnClickListener {
    public final int mode;
    public final int index;
    public final ConfBaseActivity activity;
    public final TextView titleView;
    public final View contentView;
    public final TextView statusView;
    public final TextView timeView;
    public final TextView countView;
    public final TextView actionView;

    /**
     * textView becomes titleView and view becomes contentView; textView2 to textView5 become the
     * status, time, count and action views. The handlers receive them in that same order.
     */
    public ConfClickListener(ConfBaseActivity confBaseActivity, int i, TextView textView, View view, TextView textView2, TextView textView3, TextView textView4, TextView textView5, int mode) {
        this.mode = mode;
        this.activity = confBaseActivity;
        this.index = i;
        this.titleView = textView;
        this.contentView = view;
        this.statusView = textView2;
        this.timeView = textView3;
        this.countView = textView4;
        this.actionView = textView5;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 needs the activity to be an AVDConfActivity; every other mode casts it to
        // MemberInMeetingActivity, and a mismatched activity throws ClassCastException.
        switch (mode) {
            case 0:
                AVDConfActivity confActivity = (AVDConfActivity) this.activity;
                int i = this.index;
                TextView textView = this.titleView;
                View view2 = this.contentView;
                View view3 = view2;
                TextView textView2 = this.statusView;
                TextView textView3 = this.timeView;
                TextView textView4 = this.countView;
                TextView textView5 = this.actionView;
                AVDConfActivity.handleMemberClick(confActivity, i, textView, view3, textView2, textView3, textView4, textView5);
                return;
            default:
                MemberInMeetingActivity memberActivity = (MemberInMeetingActivity) this.activity;
                int i2 = this.index;
                TextView textView6 = this.titleView;
                View view4 = this.contentView;
                View view5 = view4;
                TextView textView7 = this.statusView;
                TextView textView8 = this.timeView;
                TextView textView9 = this.countView;
                TextView textView10 = this.actionView;
                MemberInMeetingActivity.handleMemberClick(memberActivity, i2, textView6, view5, textView7, textView8, textView9, textView10);
                return;
        }
    }
}
