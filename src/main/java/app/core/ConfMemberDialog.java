/*
 * Bottom dialog with actions for one conference member. The constructor inflates the layout,
 * routes every action view's clicks to onClick, and sets the labels to the action opposite the
 * member's current state. onClick dispatches on the view id to a ConferenceService call and then
 * always dismisses. onCreate pins the window to the bottom at full width.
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
import com.yuntongxun.plugin.conference.view.activity.ConfMembersActivity;

import java.util.ArrayList;

public final class ConfMemberDialog extends Dialog implements View.OnClickListener {


	/**
	 * The member whose actions this dialog offers; it is fixed at construction.
	 */
	private NetMeetingMember netMeetingMember;
	/**
	 * If this is null, every action is skipped and a click only dismisses the dialog.
	 */
	private ConfMemberCallback callback;

    /**
     * The interface declares no methods; onClick casts the callback to ConfMembersActivity, so any
     * other implementation throws ClassCastException on the video or voice actions.
     */
    public interface ConfMemberCallback {
    }


	public ConfMemberDialog(Context context, int theme, ConfMemberCallback confMemberCallback, NetMeetingMember netMeetingMember) {
		super(context, theme);
		this.callback = confMemberCallback;
		this.netMeetingMember = netMeetingMember;
		View inflate = getLayoutInflater().inflate(R.layout.dialog_bottom_conf_member_in_meet, null);
		TextView nameTv = (TextView) inflate.findViewById(R.id.nameTv);
		TextView videoTv = (TextView) inflate.findViewById(R.id.videoTv);
		TextView voiceTv = (TextView) inflate.findViewById(R.id.voiceTv);
		TextView mainPlaceTv = (TextView) inflate.findViewById(R.id.mainPlaceTv);
		View setHostLayout = inflate.findViewById(R.id.setHostView);
		TextView setHostTv = (TextView) inflate.findViewById(R.id.setHostTv);
		TextView moveOutTv = (TextView) inflate.findViewById(R.id.moveOutTv);
		videoTv.setOnClickListener(this);
		voiceTv.setOnClickListener(this);
		mainPlaceTv.setOnClickListener(this);
		setHostTv.setOnClickListener(this);
		moveOutTv.setOnClickListener(this);
		inflate.findViewById(R.id.cancelTv).setOnClickListener(this);
		// The set-host row is made visible only for members whose state isOngoingState rejects;
		// otherwise the layout's own visibility is kept.
		if(!ConferenceService.isOngoingState(netMeetingMember.getState())) {
			setHostLayout.setVisibility(View.VISIBLE);
			setHostTv.setVisibility(View.VISIBLE);
		}
		nameTv.setText(netMeetingMember.getNickName());
		// The labels name the action to take next, so a member whose video is on sees "close
		// camera"; the voice label follows the same pattern.
		videoTv.setText(context.getString(netMeetingMember.isVideoOn() ? R.string.yhc_close_camera_str : R.string.yhc_open_camera_str));
		voiceTv.setText(context.getString(netMeetingMember.isVoiceOn() ? R.string.yhc_mute_str : R.string.yhc_not_mute_str));
		// The label switches to "cancel main venue" only when this member equals the current
		// layout member.
		mainPlaceTv.setText(netMeetingMember.equals(ConferenceService.getInstance().getLayoutMember()) ? R.string.ytx_conf_cancel_main_venue_title : R.string.conf_set_main_place);
		// Android requires requestWindowFeature to run before setContentView adds content,
		// otherwise it throws, so these two calls must keep this order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(inflate);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.videoTv) {
			if(callback != null) {
				NetMeetingMember member = netMeetingMember;
				Context context = (ConfMembersActivity) callback;
				// For the local member, provincialMode 1 blocks the camera toggle with a toast;
				// otherwise the member's own video is flipped. For any other member, the current
				// video state is passed to controlMemberVideo.
				if(ConferenceService.getSelfMember().equals(member)) {
					if(ConferenceService.getInstance().provincialMode == 1) {
						ToastUtil.showMessage(context.getString(R.string.yhc_conf_close_and_open_camera), 0);
					} else {
						ConferenceService.publishVideo(!member.isVideoOn(), true);
					}
				} else {
					ConferenceService.controlMemberVideo(member, member.isVideoOn());
				}
			}
		} else if(v.getId() == R.id.voiceTv) {
			if(callback != null) {
				NetMeetingMember member = netMeetingMember;
				ConfMembersActivity activity = (ConfMembersActivity) callback;
				if(ConferenceService.getSelfMember().equals(member)) {
					// The negated state is computed once so that setSelfVoice and
					// ConfVoiceCallback receive the same target value.
					boolean voiceOn = !member.isVoiceOn();
					ConferenceService.publishVoice(voiceOn, new ConfVoiceCallback(activity, voiceOn));
				} else {
					ConferenceService.controlMemberSpeak(member, member.isVoiceOn());
				}
			}
		} else if(v.getId() == R.id.mainPlaceTv) {
			if(callback != null) {
				// Sends this member to setConfLayout, which is also the action the main-venue
				// label describes.
				ConferenceService.getInstance().setConfLayout(netMeetingMember);
			}
		} else if(v.getId() == R.id.moveOutTv) {
			if(callback != null) {
				String deleteConfNo = ConferenceService.DELETE_CONF_NO;
				// removeMembers takes a list, so the single member is wrapped in one.
				ArrayList<NetMeetingMember> members = new ArrayList<>();
				members.add(netMeetingMember);
				ConferenceService.kickMembers2(members);
			}
		} else if(v.getId() == R.id.setHostTv) {
			if(callback != null) {
				// Passes null as the second argument of transferModeratorMember.
				ConferenceService.transferModerator(netMeetingMember, null);
			}
		}
		// Every click dismisses the dialog, including cancelTv, which has no branch of its own,
		// and clicks skipped because the callback is null.
		dismiss();
	}

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, which gives a full-width window with height
        // fitted to its content.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

}
