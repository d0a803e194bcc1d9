/*
 * Dialog with actions for one conference member who is not in the meeting: call again, move out,
 * or cancel. The constructor inflates the layout, routes all three buttons to this class's
 * onClick, hides the move-out row when no conference is active and shows the member's name.
 * onCreate pins the window to the bottom at full width. onClick passes a one-element list holding
 * the stored member to ConferenceService.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import java.util.ArrayList;

public final class MemberNotInMeetDialog extends Dialog implements View.OnClickListener {
    /**
     * Used only as a gate: call-again and move-out run only when it is non-null, and the interface
     * declares no methods to call.
     */
    private MemberActionCallback callback;
    private NetMeetingMember netMeetingMember;

    public interface MemberActionCallback {
    }

    public MemberNotInMeetDialog(Context context, int theme, MemberActionCallback memberActionCallback, NetMeetingMember member) {
        super(context, theme);
        this.callback = memberActionCallback;
        this.netMeetingMember = member;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_bottom_conf_member_not_in_meet, null);
        TextView nameTv = (TextView) contentView.findViewById(R.id.nameTv);
        View moveOutView = contentView.findViewById(R.id.moveOutView);
        TextView moveOutTv = (TextView) contentView.findViewById(R.id.moveOutTv);
        contentView.findViewById(R.id.callAgainTv).setOnClickListener(this);
        moveOutTv.setOnClickListener(this);
        contentView.findViewById(R.id.cancelTv).setOnClickListener(this);
        // 8 is View.GONE: with no active conference, the move-out row and its label both
        // disappear, so that action cannot be chosen.
        if (!ConferenceService.isInConference()) {
            moveOutView.setVisibility(View.GONE);
            moveOutTv.setVisibility(View.GONE);
        }
        nameTv.setText(member.getDisplayName());
        // 1 is Window.FEATURE_NO_TITLE; window features must be requested before setContentView,
        // hence this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.callAgainTv) {
            if (this.callback != null) {
                NetMeetingMember member = this.netMeetingMember;
                ArrayList<NetMeetingMember> arrayList = new ArrayList<>();
                arrayList.add(member);
                ConferenceService.callMembersAgain(arrayList);
            }
        } else if (view.getId() == R.id.moveOutTv) {
            MemberActionCallback currentCallback = this.callback;
            if (currentCallback != null) {
                NetMeetingMember member = this.netMeetingMember;
                String deleteConfNo = ConferenceService.DELETE_CONF_NO;
                ArrayList<NetMeetingMember> arrayList = new ArrayList<>();
                arrayList.add(member);
                ConferenceService.kickMembers2(arrayList);
            }
        }
        // Runs for every click, including cancel and actions skipped because the callback is null.
        dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 80 is Gravity.BOTTOM; width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT) make the
        // window span the full width at its content height.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }
}
