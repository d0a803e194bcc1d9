/*
 * Shows the members of the current conference, split into joined and not-joined lists, one at a
 * time in a RecyclerView, and lets the user invite people and toggle mute-all or video-off-all.
 * onCreate finds the views, builds the adapter, fills both lists from ConferenceService and
 * registers helper listener objects on the ConferenceService singleton. Those helpers reach this
 * activity's private state through the static accessor methods. The isInvite flag links
 * inviteMembers, onPause and onUserLeaveHint, so leaving for the invite picker does not reopen the
 * conference screen or release the conference. Broadcasts listed in getReceiverAction either close
 * the screen or show a tip.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.YHCRongXinCompatActivity;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;

import java.util.ArrayList;
import java.util.List;

import app.core.AppContextHolder;
import app.core.AppLog;
import app.core.BackwardSupportUtil;
import app.core.CloudMemberListenerImpl;
import app.core.ConfBaseDialog;
import app.core.ConfControlDialog;
import app.core.ConfInviteDialog;
import app.core.ConfMemberDialog;
import app.core.ConfMemberListener;
import app.core.ConfMembersListAdapter;
import app.core.ConfServiceListener;
import app.core.ConferenceConstants;
import app.core.ConferenceManager;
import app.core.ConferenceUtils;
import app.core.Logger6;
import app.core.MemberActionDialog;
import app.core.MembersActionListenerImpl;
import app.core.MembersChildClickListener;
import app.core.MembersMenuItemClickListener;
import app.core.NetworkUtils;
import app.core.StringUtils2;
import app.core.ToastUtil;
import app.core.ToastUtil2;

public class ConfMembersActivity extends YHCRongXinCompatActivity implements View.OnClickListener, ConfMemberListener,
		ConfMemberDialog.ConfMemberCallback, MemberActionDialog.MemberActionCallback, ConfInviteDialog.ConfMembersCallback,
		ConfBaseDialog.ConfBaseCallback, ConfControlDialog.ConfControlCallback {
	/**
	 * Intent extra key; onCreate stores its value in deviceUserId.
	 */
	public static final String DEVICE_USER_ID = "ConfMembersActivity_page_type";
	private String TAG = ConfMembersActivity.class.getSimpleName();
	private View invisible_line;
	private LinearLayout control_view;
	private TextView open_all_video;
	private TextView open_all_mute;
	private RecyclerView members_recycler;
	private TextView conf_members_im;
	private View inMeetView;
	private View notInMeetView;
	private TextView inMeetTv;
	private TextView notInMeetTv;
	private TextView inviteTv;
	private TextView voiceTv;
	private TextView videoTv;
	private SharedPreferences close_speak;
	private SharedPreferences.Editor close;
	private ConfMembersListAdapter membersAdapter;
	private TextView mCallHintView;
	ConfMembersActivity confMembersActivity;

	/**
	 * Both flags are reloaded per conference from shared preferences in refreshMemberLists,
	 * flipped by the toggle methods, and passed to ConfControlDialog so it opens showing the
	 * current state.
	 */
	private boolean is_all_mute = false;
	private boolean is_all_video_closed = false;
	private String deviceUserId;
	private boolean isShowWindowPop = true;
	private TextView justInviteTv;
	/**
	 * Set just before handing control to the external member picker, so the pause that follows
	 * neither reopens the conference activity nor releases the conference; onPause clears it
	 * again.
	 */
	private boolean isInvite = false;
	private boolean skipConfReturn = false;
	/**
	 * True from the first onResume until onDestroy; read by other classes through isSelfVisible.
	 */
	private boolean selfVisible;
	/**
	 * Picks which list the adapter shows: activeList when true, notActive when false.
	 */
	private boolean isInMeetMembers = true;
	private List<NetMeetingMember> activeList;
	private List<NetMeetingMember> notActive;
	private ClickListener onClick;


	@Override
	public final int getLayoutId() {
		return R.layout.activity_conf_members_1;
	}

	/**
	 * 注册 action
	 */
	@Override
	public final String[] getReceiverAction() {
		// onHandleReceiver finishes the screen for the first three actions and shows a tip for the
		// last.
		return new String[]{"com.yuntongxun.action.intent.current_conf_del",
				"com.yuntongxun.action.intent.conf_kick_off_conf",
				"com.yuntongxun.laidian.intent.CASIntent.ACTION_COMMON_DIAL_CALL",
				"com.yuntongxun.action.intent.ACTION_MEET_TIP"};
	}

	@Override
	public final void onBackPressed() {
		// Cleared before super because the default back handling may finish the activity.
		isShowWindowPop = false;
		super.onBackPressed();

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Checked before any branch, so while offline even switching between the two tabs only
		// shows the error toast.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtil.showError(getString(R.string.yhc_conf_set_fail_check_net), 0);
			return;
		}
		if (id == R.id.videoTv) {//主持人全体关闭视频
			toggleAllVideo();

		} else if (id == R.id.voiceTv) {//主持人全体禁言
			toggleAllMute();

		} else if (id == R.id.conf_members_im_icon) {
			// onResume makes it focusable again when it is visible.
			conf_members_im.setFocusable(false);
			String chatGroupId = ConferenceService.getInstance().chatGroupId;
			if (StringUtils2.isEmpty(chatGroupId)) {
				ToastUtil.showError(getResources().getString(R.string.yhc_group_id_empty), 0);
				return;
			}
			ConferenceManager.getInstance();

		} else if (R.id.inviteTv == id || R.id.justInviteTv == id) {//邀请成员
			ConfInviteDialog confInviteDialog = new ConfInviteDialog(ConfMembersActivity.this, R.style.BottomFullDialog, this);
			confInviteDialog.show();
		} else if (R.id.controlTv == id) {
			ConfControlDialog confControlDialog = new ConfControlDialog(ConfMembersActivity.this, R.style.BottomFullDialog,
					this, is_all_mute, is_all_video_closed);
			confControlDialog.show();
		} else if (R.id.inMeetLayout == id) {
			// Only acts when the tab really changes; the inactive tab text uses white with alpha
			// 0x99, about 60% opacity.
			if (!isInMeetMembers) {
				isInMeetMembers = true;
				inMeetTv.setTextColor(Color.WHITE);
				inMeetView.setVisibility(View.VISIBLE);
				notInMeetTv.setTextColor(Color.parseColor("#99ffffff"));
				notInMeetView.setVisibility(View.GONE);
				membersAdapter.setNewData(activeList);
			}
		} else if (R.id.notInMeetLayout == id) {
			if (isInMeetMembers) {
				isInMeetMembers = false;
				notInMeetTv.setTextColor(Color.WHITE);
				notInMeetView.setVisibility(View.VISIBLE);
				inMeetTv.setTextColor(Color.parseColor("#99ffffff"));
				inMeetView.setVisibility(View.GONE);
				membersAdapter.setNewData(notActive);
			}
		}
	}

	public interface ClickListener {
	}

	@Override
	public final void onDestroy() {
		isInvite = false;
		selfVisible = false;
		ConferenceService.getInstance().setListener(null);
		ConferenceService.getInstance().cloudMemberListener = null;
		ConferenceService.getInstance().membersActionListener = null;
		super.onDestroy();

	}

	/**
	 * Scans the rows the adapter currently shows and stops at the first member whose account and
	 * device type both match, skipping role 1 entries. It fetches that row's status, voice, video,
	 * call-again and more views and passes them to updateStatusViews. If the adapter is null or
	 * the account is empty, it only logs.
	 */
	public static void updateMemberStatus(ConfMembersActivity that, String account, ECDeviceType deviceType) {
		if (that.membersAdapter != null && !StringUtils2.isEmpty(account)) {
			int i = 0;
			while (true) {
				if (i < that.membersAdapter.getData().size()) {
					NetMeetingMember netMeetingMember = that.membersAdapter.getData().get(i);
					//主持人不需要返回状态
					if (netMeetingMember != null && netMeetingMember.getRole() != 1) {
						String accountId = netMeetingMember.getAccount();
						if (accountId.equals(account) && netMeetingMember.getDeviceType() == deviceType) {
							TextView statusTv = (TextView) that.membersAdapter.getViewByPosition(that.members_recycler, i, R.id.member_status_conf);
							ImageView voice_iv = (ImageView) that.membersAdapter.getViewByPosition(that.members_recycler, i, R.id.voiceIv);
							ImageView video_iv = (ImageView) that.membersAdapter.getViewByPosition(that.members_recycler, i, R.id.videoIv);
							ImageView call_again_iv = (ImageView) that.membersAdapter.getViewByPosition(that.members_recycler, i, R.id.callAgainIv);
							ImageView more_iv = (ImageView) that.membersAdapter.getViewByPosition(that.members_recycler, i, R.id.moreIv);
							that.membersAdapter.updateStatusViews(statusTv, voice_iv, video_iv, call_again_iv, more_iv, netMeetingMember);
							break;
						}
					}
					i++;
				} else {
					break;
				}
			}
		} else {
			Logger6.logDebugTagged(that.TAG, "membersAdapter  or  account is null");
		}

	}

	/**
	 * These static accessors let the listener classes registered in onCreate read and change
	 * private fields of a given instance.
	 */
	public static String getTag(ConfMembersActivity that) {
		return that.TAG;
	}

	public static List getActiveList(ConfMembersActivity activity) {
		return activity.activeList;
	}

	public static TextView getInMeetTv(ConfMembersActivity that) {
		return that.inMeetTv;
	}

	public static boolean isInMeetMembers(ConfMembersActivity confMembersActivity) {
		return confMembersActivity.isInMeetMembers;
	}

	public static TextView getCallHintView(ConfMembersActivity that) {
		return that.mCallHintView;
	}

	public static ConfMembersListAdapter getMembersAdapter(ConfMembersActivity that) {
		return that.membersAdapter;
	}

	public static List getNotActive(ConfMembersActivity that) {
		return that.notActive;
	}

	public static TextView getNotInMeetTv(ConfMembersActivity that) {
		return that.notInMeetTv;
	}

	public static boolean isSelfVisible(ConfMembersActivity that) {
		return that.selfVisible;
	}

	public static void disableWindowPop(ConfMembersActivity that) {
		that.isShowWindowPop = false;
	}

	/**
	 * Hides the share icon on every non-role-1 row of the shown list, touching only rows whose
	 * icon is not already GONE.
	 */
	public static void hideShareWbIcons(ConfMembersActivity that) {
		if (that.membersAdapter == null) {
			Logger6.logDebugTagged(that.TAG, "membersAdapter  or  account is null");
			return;
		}
		for (int i = 0; i < that.membersAdapter.getData().size(); i++) {
			NetMeetingMember netMeetingMember = that.membersAdapter.getData().get(i);
			if (netMeetingMember.getRole() != 1) {
				ImageView share_wb_icon = (ImageView) that.membersAdapter.getViewByPosition(that.members_recycler, i, R.id.conf_member_share_wb);
				if (share_wb_icon != null && share_wb_icon.getVisibility() != View.GONE) {
					share_wb_icon.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 邀请用户
	 */
	public final void inviteMembers() {
		int lockState = ConferenceService.getInstance().lockState;
		// A lock state of 1 blocks inviting and shows the locked toast.
		if (lockState == 1) {
			ToastUtil2.showToastMessage(getString(R.string.yhc_str_meeting_locked), 0);
			return;
		}
		RETURN_TYPE return_type = RETURN_TYPE.INSTANT_CONFERENCE;
		AppLog.log("邀请 memebersCount：" + countInvitableMembers() + " maxMembers：" + ConferenceService.getInstance().maxMembers);
		//判断是否超过最大会议人数
		if (countInvitableMembers() > ConferenceService.getInstance().maxMembers) {
			ToastUtil.showError(getString(R.string.yhc_str_over_maximum_number_people), 0);
			return;
		}
		// Without a registered onGetMemberListener nothing happens. Otherwise each non-null
		// service member is copied into a YHCConfMember with only account, out-call flag and phone
		// number.
		if (ConferenceManager.getInstance().onGetMemberListener != null) {
			List<NetMeetingMember> memberList = ConferenceService.getMembers();
			ArrayList<YHCConfMember> members = new ArrayList<>();
			if (memberList != null) {
				for (int i = 0; i < memberList.size(); i++) {
					NetMeetingMember netMeetingMember = memberList.get(i);
					if (netMeetingMember != null) {
						YHCConfMember confMember = new YHCConfMember();
						confMember.setAccount(netMeetingMember.getAccount());
						confMember.setOutCall(netMeetingMember.isOutCall());
						confMember.setPhoneNum(netMeetingMember.getPhoneNum());
						members.add(confMember);
					}
				}
			}
			// Set before the callback opens the picker, so the onPause it triggers is ignored.
			isInvite = true;
			ConferenceManager.getInstance().onGetMemberListener.onGetConfMember(this, return_type, this, members, ConferenceService.getInvitedCount());
		}
	}

	/**
	 * Skips members for which isMemberVideoStatus is true and members with role 1. Example: rows
	 * [role 1 host, A with video status, B, C] give 2.
	 */
	public final int countInvitableMembers() {
		int count = 0;
		List<NetMeetingMember> all = new ArrayList<>(activeList);
		if (notActive != null) {
			all.addAll(notActive);
		}
		for (NetMeetingMember item : all) {
			if (ConferenceService.isVideoPublishing(item)) {
				continue;
			}
			if (item.getRole() == 1) {
				continue;
			}
			count += 1;
		}
		return count;
	}

	/**
	 * 刷新会议成员页面view
	 * （主持人和成员的区别）
	 */
	public final void updateControlView() {
		// When AppMgr hides controls, the bar stays hidden whatever the conference state.
		if (AppMgr.isControlHidden()) {
			control_view.setVisibility(View.GONE);
			return;
		}
		// When not in conference: with no chat group id or IM turned off, only the standalone
		// invite button is shown. Otherwise the bar is shown with the IM button and without the
		// all-video and all-mute buttons.
		if (!ConferenceService.isInConference()) {//成员
			String chatGroupId = ConferenceService.getInstance().chatGroupId;
			if (StringUtils2.isEmpty(chatGroupId) || !ConferenceConstants.SHOW_CONF_IM) {
				control_view.setVisibility(View.GONE);
				justInviteTv.setVisibility(View.VISIBLE);
				return;
			}
			control_view.setVisibility(View.VISIBLE);
			open_all_video.setVisibility(View.GONE);
			open_all_mute.setVisibility(View.GONE);
			conf_members_im.setVisibility(View.VISIBLE);
		} else {//主持人
			control_view.setVisibility(View.VISIBLE);
			justInviteTv.setVisibility(View.GONE);
			String chatGroupId = ConferenceService.getInstance().chatGroupId;
			if (StringUtils2.isEmpty(chatGroupId) || !ConferenceConstants.SHOW_CONF_IM) {
				conf_members_im.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 刷新会议成员页面view
	 **/
	public final void refreshMemberLists() {
		// A null service list leaves both lists and the adapter as they were.
		List<NetMeetingMember> memberList = ConferenceService.getMembers();
		if (memberList == null) {
			return;
		}
		if (activeList == null) {
			activeList = new ArrayList<>();
		}
		// Both lists are reused and cleared rather than replaced, so the references handed out by
		// getActiveList and getNotActive stay the same objects.
		if (activeList.size() > 0) {
			activeList.clear();
		}
		if (notActive == null) {
			notActive = new ArrayList<>();
		}
		if (notActive.size() > 0) {
			notActive.clear();
		}
		// Splits members by isJoined; video members go to the front of their list, so they show
		// first but in reverse order. Example: joined A (audio), B (video), C (video) gives [C, B,
		// A].
		for (NetMeetingMember item : memberList) {
			if (item.isJoined()) {//在会议中
				if (ConferenceService.isVideoPublishing(item)) {
					activeList.add(0, item);
				} else {
					activeList.add(item);
				}
			} else {
				if (ConferenceService.isVideoPublishing(item)) {
					notActive.add(0, item);
				} else {
					notActive.add(item);
				}
			}
		}
		//刷新会议中成员
		inMeetTv.setText(getString(R.string.yhc_already_join_members_conf, activeList.size()));
		//刷新不在会议中成员
		notInMeetTv.setText(getString(R.string.yhc_str_not_join_members_conf, notActive.size()));
		// Both tab counts are refreshed, but only the selected tab's list goes to the adapter.
		membersAdapter.setNewData(isInMeetMembers ? activeList : notActive);

		countInvitableMembers();
		setActionBarTitle(getString(R.string.conf_member_managerment));

		String confId = ConferenceService.getInstance().getMeetingNo();
		SharedPreferences preferences = AppMgr.getSharedPreferences();
		// A missing preferences object or key yields false, so a new conference starts with both
		// flags off.
		is_all_mute = preferences != null && preferences.getBoolean("all_mute_" + confId, false);
		String confId1 = ConferenceService.getInstance().getMeetingNo();
		SharedPreferences preferences1 = AppMgr.getSharedPreferences();
		is_all_video_closed = preferences1 != null && preferences1.getBoolean("all_video_close_" + confId1, false);
		setAllMuteText(is_all_mute);
		setAllVideoText(is_all_video_closed);
	}

	public final void toggleAllVideo() {
		// The local flag is flipped first, and the label, toast, publish call and stored value all
		// follow from its new value.
		is_all_video_closed = !is_all_video_closed;
		setAllVideoText(is_all_video_closed);
		ToastUtil2.showToastMessage(is_all_video_closed ? getResources().getString(R.string.yhc_you_have_turned_off_all_cameras)
				: getResources().getString(R.string.yhc_you_have_turned_on_all_cameras), 0);
		// Publishing is on exactly when video is not closed for everyone.
		ConferenceService.setVideoPublish(!is_all_video_closed);
		//主持人在这里关闭全体视频，在设备设置中记录
		ConferenceUtils.saveAllVideoClose(ConferenceService.getInstance().getMeetingNo(), is_all_video_closed);
	}

	public final void toggleAllMute() {
		is_all_mute = !is_all_mute;
		setAllMuteText(is_all_mute);
		ToastUtil2.showToastMessage(is_all_mute ? getResources().getString(R.string.yhc_you_have_turned_on_all_mute)
				: getResources().getString(R.string.yhc_you_have_unmuted_everyone), 0);
		// The second argument is the negated flag, so speaking is allowed when not all-muted.
		ConferenceService.setMemberSpeak(1, !is_all_mute);
		//主持人在这里关闭全体禁音，在设备设置中记录
		ConferenceUtils.saveAllMute(ConferenceService.getInstance().getMeetingNo(), is_all_mute);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Views must be found before updateControlView and refreshMemberLists run below, because
		// both write to them.
		deviceUserId = intent.getStringExtra(DEVICE_USER_ID);
		mCallHintView = (TextView) findViewById(R.id.meeting_hint);
		invisible_line = findViewById(R.id.invisible_line);
		open_all_video = (TextView) findViewById(R.id.conf_members_open_all_video);
		open_all_mute = (TextView) findViewById(R.id.conf_members_open_all_mute);
		conf_members_im = (TextView) findViewById(R.id.conf_members_im_icon);
		members_recycler = (RecyclerView) findViewById(R.id.conf_members_recycler);
		control_view = (LinearLayout) findViewById(R.id.conf_member_btn_view);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		members_recycler.setLayoutManager(layoutManager);
		if (activeList == null) {
			activeList = new ArrayList<>();
		}
		// The adapter starts on activeList, which is empty at this point; refreshMemberLists fills
		// the lists afterwards.
		if (membersAdapter == null) {
			membersAdapter = new ConfMembersListAdapter(ConfMembersActivity.this, activeList);
		}
		members_recycler.setAdapter(membersAdapter);

		open_all_video.setOnClickListener(this);
		open_all_mute.setOnClickListener(this);
		conf_members_im.setOnClickListener(this);
		inMeetTv = (TextView) findViewById(R.id.inMeetTv);
		inMeetView = findViewById(R.id.inMeetView);
		notInMeetTv = (TextView) findViewById(R.id.notInMeetTv);
		notInMeetView = findViewById(R.id.notInMeetView);

		inviteTv = (TextView) findViewById(R.id.inviteTv);
		voiceTv = (TextView) findViewById(R.id.voiceTv);
		videoTv = (TextView) findViewById(R.id.videoTv);
		justInviteTv = (TextView) findViewById(R.id.justInviteTv);
		findViewById(R.id.inMeetLayout).setOnClickListener(this);
		findViewById(R.id.notInMeetLayout).setOnClickListener(this);
		findViewById(R.id.controlTv).setOnClickListener(this);
		inviteTv.setOnClickListener(this);
		voiceTv.setOnClickListener(this);
		videoTv.setOnClickListener(this);
		justInviteTv.setOnClickListener(this);
		updateControlView();
		getToolBar().setBackgroundColor(Color.parseColor("#121212"));
		getToolBar().setNavigationIcon(R.drawable.ic_conf_show_members);
		setNavigationOnClickListener(new MembersMenuItemClickListener(ConfMembersActivity.this));
		refreshMemberLists();
		// These listeners keep a reference to this activity and report service events back through
		// the static accessors; onDestroy takes them off the service again.
		ConferenceService.getInstance().setListener(new ConfServiceListener(ConfMembersActivity.this));
		membersAdapter.setOnItemChildClickListener(new MembersChildClickListener(ConfMembersActivity.this));
		ConferenceService.getInstance().cloudMemberListener = new CloudMemberListenerImpl(ConfMembersActivity.this);
		ConferenceService.getInstance().membersActionListener = new MembersActionListenerImpl(ConfMembersActivity.this);
		ConferenceService.isInMainActivity = false;
	}

	@Override
	public final void onHandleReceiver(Context context, Intent intent) {
		super.onHandleReceiver(context, intent);
		if (intent == null) {
			return;
		}
		// Being kicked, the conference being deleted, or the dial-call action all close the
		// screen.
		if ("com.yuntongxun.action.intent.conf_kick_off_conf".equals(intent.getAction())
				|| "com.yuntongxun.action.intent.current_conf_del".equals(intent.getAction())
				|| "com.yuntongxun.laidian.intent.CASIntent.ACTION_COMMON_DIAL_CALL".equals(intent.getAction())) {
			skipConfReturn = !"com.yuntongxun.laidian.intent.CASIntent.ACTION_COMMON_DIAL_CALL".equals(intent.getAction());
			finish();
		} else if ("com.yuntongxun.action.intent.ACTION_MEET_TIP".equals(intent.getAction())) {
			String tip = intent.getStringExtra("tip");
			//本人操作或者通话中不需要提示
			NetMeetingMember member = ConferenceService.getInstance().getLayoutMember();
			// The tip is skipped when the layout member is the current user or when isInConference
			// is true.
			boolean isOpen = member != null && member.getAccount().equals(AppMgr.getUserId());
			if (isOpen || ConferenceService.isInConference()) {
				return;
			}
			ToastUtil.showInfo(tip);
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// A pause from an ordinary close sends the user back to the conference activity, started
		// in a new task. A pause caused by the invite picker only clears the flag, so the next pause
		// returns as usual.
		if (!isInvite && isFinishing() && !skipConfReturn) {
			overridePendingTransition(R.anim.conf_member_close, 0);
			//跳转到视频会议主页面
			Intent intent = new Intent(this, ConferenceService.getConfActivityClass());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);

		} else {
			isInvite = false;

		}
	}


	@Override
	public final void onResume() {
		super.onResume();
		selfVisible = true;
		if (conf_members_im != null && conf_members_im.getVisibility() == View.VISIBLE) {
			conf_members_im.setFocusable(true);
		}
	}

	@Override
	public final void onUserLeaveHint() {
		super.onUserLeaveHint();
		// When the user leaves the app outside an invite and updateMeetingState returns true, a
		// close broadcast is sent and the small window is hidden. The conference is released and
		// this screen finished only if the app may draw overlays.
		if (ConferenceService.updateMeetingState() && !isInvite) {
			AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.ACTION_CLOSE_RUNNING_CONF");
			ConferenceService.getInstance().getVoipSmallWindow().removeSmallView();
			if (Settings.canDrawOverlays(ConfMembersActivity.this)) {
				ConferenceService.postSmallWindowEvent();
				ConferenceService.isInMainActivity = false;
				skipConfReturn = true;
				finish();
			}
		}
	}


	/**
	 * 设置全员禁言按钮的文字
	 *
	 * @param isAllMuteChecked 是否全员静音
	 */
	@SuppressLint("NewApi")
	public final void setAllMuteText(boolean isAllMuteChecked) {
		// Returns without changing anything once the activity is finishing or destroyed; otherwise
		// the label is chosen from the flag.
		if (isDestroyed() || isFinishing()) {
			return;
		}
		if (open_all_mute == null) {
			return;
		}
		if (isAllMuteChecked) {
			voiceTv.setText(getString(R.string.conf_all_member_voice_on));
		} else {
			voiceTv.setText(getString(R.string.conf_all_member_voice_off));
		}
	}

	/**
	 * 设置全员关闭视频按钮的文字
	 *
	 * @param isAllVideoChecked 是否全员关闭视频
	 */
	@SuppressLint("NewApi")
	public final void setAllVideoText(boolean isAllVideoChecked) {
		// Same guard and choice as setAllMuteText, applied to the video button label.
		if (isDestroyed() || isFinishing()) {
			return;
		}
		if (open_all_video == null) {
			return;
		}
		if (isAllVideoChecked) {
			videoTv.setText(getString(R.string.conf_all_member_video_on));
		} else {
			videoTv.setText(getString(R.string.conf_all_member_video_off));
		}
	}

	@Override
	public void onReturnMembers(List<YHCConfMember> selectedList, int addMemberId) {//主持人添加成员之后回调
		List<NetMeetingMember> members = new ArrayList<>();
		for (YHCConfMember member : selectedList) {
			NetMeetingMember netMeetingMember = new NetMeetingMember();
			boolean hasAccount = !StringUtils2.isEmpty(member.getAccount());
			netMeetingMember.setAccount(hasAccount ? member.getAccount() : member.getPhoneNum());
			netMeetingMember.setAppAccount(hasAccount);
			netMeetingMember.setOutCall(member.isOutCall() && !StringUtils2.isEmpty(member.getPhoneNum()));
			netMeetingMember.setPhoneNum(member.getPhoneNum());
			netMeetingMember.setName(member.getName());
			netMeetingMember.setRemark(member.getRemark());
			members.add(netMeetingMember);
		}
		ConferenceService.addMembers(new ArrayList<>(members));
	}

	/**
	 * A null reason is shown as empty text; the hint is hidden again 1000 ms later.
	 */
	public final void showCallHint(long status, String reason) {
		if (mCallHintView == null) {
			return;
		}
		mCallHintView.setText(BackwardSupportUtil.nullToEmpty(reason));
		mCallHintView.setVisibility(View.VISIBLE);
		mCallHintView.setShadowLayer(0, 0, 0, 0);
		mCallHintView.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.voip_toast_bg);

		// 一秒后隐藏提示
		ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
			@Override
			public void run() {
				// The delayed task can run after the activity starts finishing, so it checks that
				// first and then looks up the view again.
				if (!isFinishing() && getCallHintView(ConfMembersActivity.this) != null)
					getCallHintView(ConfMembersActivity.this).setVisibility(View.GONE);
			}
		}, 1000L);
	}
}
