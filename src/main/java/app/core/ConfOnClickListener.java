/*
 * Forwards a click, together with viewType and six captured views, to one of three static handlers
 * chosen by action. Action 0 goes to AVDConfActivity.onOptionClick and 1 to
 * AVDConfActivity.onMenuOptionClick; any other value goes to MemberInMeetingActivity.applyDelay15.
 * The stored activity is cast to the concrete class the chosen handler expects, so the creator
 * must pair each action with a matching activity or the cast throws ClassCastException.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;

public final class ConfOnClickListener implements View.OnClickListener {
    public final int action;
    public final ConfBaseActivity activity;
    public final int viewType;
    public final TextView textLeft;
    public final TextView textRight;
    public final TextView textTop;
    public final View divider;
    public final TextView textBottom;
    public final TextView textExtra;

    public ConfOnClickListener(ConfBaseActivity activity, int viewType, TextView topTextView, View centerView, TextView bottomTextView, TextView leftTextView, TextView rightTextView, TextView extraTextView, int action) {
        this.action = action;
        this.activity = activity;
        this.viewType = viewType;
        this.textLeft = leftTextView;
        this.textRight = rightTextView;
        this.textTop = topTextView;
        this.divider = centerView;
        this.textBottom = bottomTextView;
        this.textExtra = extraTextView;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // Although written first, default matches only values other than 0 and 1; its break
            // ends the switch.
            default: {
                MemberInMeetingActivity.applyDelay15((MemberInMeetingActivity) activity, viewType, textTop, divider, textBottom, textLeft, textRight, textExtra);
            }
            break;
            case 0: {
                AVDConfActivity.onOptionClick((AVDConfActivity) activity, viewType, textTop, divider, textBottom, textLeft, textRight, textExtra);
                break;
            }
            case 1: {
                AVDConfActivity.onMenuOptionClick((AVDConfActivity) activity, viewType, textTop, divider, textBottom, textLeft, textRight, textExtra);
                break;
            }
        }
    }
}
