/*
 * Shows the detail screen for a conference held in a physical meeting room and lets its creator
 * manage it. The conference arrives as a parcel or an id in the intent, and its details are
 * re-queried through ConferenceService with a ConfEntityQueryListener. The static helpers
 * applyConferenceInfo, loadMembers and refreshDetailViews take this activity and fill three shared
 * things: the NetConference model, the allList of members and the tag view. Invites go from
 * onConfMembersSelected to inviteMembers3 and then to inviteMembersCallback. Deleting a tag goes
 * from removeTaggedMember to kickMember and then to removeMemberCallback. A detail type from 1 to
 * 4 decides which labels and buttons are shown.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConfRoomInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.CommonUtils;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.common.ui.tagview.ConfTagView;
import com.yuntongxun.plugin.conference.bean.NetConference;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;

import java.util.ArrayList;
import java.util.List;

import app.core.AlertDialogBuilder;
import app.core.TaskExecutor;
import app.core.BackwardSupportUtil;
import app.core.ConfDetailBackListener;
import app.core.ConfMemberListener;
import app.core.ConfMember;
import app.core.ConferenceManager;
import app.core.ConferenceUtils;
import app.core.DateUtils3;
import app.core.DensityUtils;
import app.core.EmptyClickListener3;
import app.core.GlideImageHelper;
import app.core.Logger6;
import app.core.MemberTagCallback2;
import app.core.StringUtils2;
import app.core.TagClickListener;
import app.core.TagDeleteListener;
import app.core.ToastUtil;

/**
 * Implements ConfMemberListener so that the member picker opened from the manage button can hand
 * its selection back to onConfMembersSelected.
 */
public class YHCConfEntityDeatailActivity extends AbsRongXinActivity implements View.OnClickListener, ConfMemberListener {


    private static final String TAG = "YHCConfEntityDeatailActivity";
    private TextView detailRoomName;
    private TextView detailRoomLocation;
    private TextView detailroomType;
    private TextView detailRoomMembers;

    private TextView detailEdit;
    private TextView detailTime;
    private TextView detailName;
    private TextView detailReserver;
    private TextView detailManager;
    private TextView detailCanel;
    private TextView confDetailType;
    private ImageView confDetailImage;
    private LinearLayout buttomView;
    private ConfTagView tagView;

    //与会成员
    private ArrayList<YHCConfMember> allList = new ArrayList<YHCConfMember>();

    /**
     * Comes from the parcelled conference when one is present, otherwise from the string extra; it
     * is used for the detail queries and for invitations.
     */
    private String confId;
    /**
     * Stays at 5 until applyConferenceInfo replaces it with the room capacity or the conference's
     * max member count; it is passed to the member picker as the limit.
     */
    private int maxMembers = 5; // 会议容量

    /**
     * Display name of the room master, resolved in applyConferenceInfo from confRoomMasterId.
     */
    public String confRoomMaster;

    /**
     * Shared model read by every helper; it is null when the intent carried only an id, until
     * applyConferenceInfo creates it. createMemberTag and onClick read its detail type without a
     * null check.
     */
    private NetConference netConference;

    /**
     * Holds the batch being invited between onConfMembersSelected and a successful
     * inviteMembersCallback; it is cleared at the start of each selection and after a successful
     * invite.
     */
    private List<YHCConfMember> inviteMembers = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhcconf_entity_deatail);
        // The parcel takes priority: when it is present, its conference id is used and the id
        // extra is ignored.
        netConference = (NetConference) this.getIntent().getParcelableExtra("newConfDetailActivity_conference_instance");
        if (netConference != null) {
            confId = netConference.getConferenceId();
        } else {
            confId = this.getIntent().getStringExtra("newConfDetailActivity_conference_id");
        }
        if (getIntent().getStringExtra("conference_sendtime") != null) {
            ConferenceManager.getInstance();
        }
        // Re-queries the conference even when a parcel was given, so the screen ends up showing
        // the server's current state.
        ConferenceService.getConferenceInfo(confId, new ConfEntityQueryListener(this));
        Toolbar toolbar = (Toolbar) findViewById(R.id.conf_entity_detail_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(com.yuntongxun.plugin.yhc.common.R.drawable.yh_common_back);
        // Toolbar back presses are handled by ConfDetailBackListener, which holds this activity.
        toolbar.setNavigationOnClickListener(new ConfDetailBackListener(this));
        getSupportActionBar().setTitle("");
        detailRoomName = (TextView) findViewById(R.id.meeting_room_name);
        detailRoomLocation = (TextView) findViewById(R.id.meeting_room_location);
        detailroomType = (TextView) findViewById(R.id.meeting_room_type);
        detailRoomMembers = (TextView) findViewById(R.id.meeting_room_members);

        detailEdit = (TextView) findViewById(R.id.conf_detail_edit);
        detailEdit.setOnClickListener(this);

        detailTime = (TextView) findViewById(R.id.conf_detail_time);
        detailName = (TextView) findViewById(R.id.conf_detail_name);
        detailReserver = (TextView) findViewById(R.id.conf_detail_reserver);

        detailManager = (TextView) findViewById(R.id.conf_detail_manager);
        detailManager.setOnClickListener(this);


        detailCanel = (TextView) findViewById(R.id.conf_cancel_reserve);
        detailCanel.setOnClickListener(this);

        confDetailType = findViewById(R.id.conf_detail_type);
        confDetailImage = findViewById(R.id.conf_detail_image);
        buttomView = findViewById(R.id.buttom_view);

        //自定义标签条初始化
        tagView = findViewById(R.id.conf_detail_tagview);
        // Tag delete and tag click events from the tag strip are routed to listener objects built
        // with this activity.
        tagView.setOnTagDeleteListener(new TagDeleteListener(this, 13));
        tagView.setOnTagClickListener(new TagClickListener(this, 16));
    }

    /**
     * Builds the tag for a newly invited member or for one whose removal failed. The label is the
     * remark when it is non-empty, otherwise the name; for example remark "" and name "Li" gives
     * "Li". The tag can be deleted only while the conference is upcoming (2) or ongoing (1) and
     * the current user is its creator. The account is copied so that removeTaggedMember can match
     * the tag back to allList.
     */
    public final ConfMember createMemberTag(YHCConfMember member) {
        ConfMember tag1 = new ConfMember(StringUtils2.isEmpty(member.getRemark()) ? member.getName() : member.getRemark());
        if (netConference.getDetailType() == 2 ||
                netConference.getDetailType() == 1) {
            if (AppMgr.getUserId().equals(netConference.getCreatorId())) {
                Logger6.logDebug("addSingleTag");
                tag1.isDeletable = true;
            }
        }
        tag1.layoutColor = Color.parseColor("#2d36d4");
        tag1.account = member.getAccount();
        return tag1;
    }


    public static void inviteMembersCallback(YHCConfEntityDeatailActivity aty, ECError ecError) {
        // Error code 200 counts as success: the batch is merged into allList and each member gets
        // a tag. On any other code allList and the tags stay unchanged and an error toast is
        // shown.
        if (ecError.errorCode == 200) {
            aty.allList.addAll(aty.inviteMembers);
            for (YHCConfMember member : aty.inviteMembers) {
                ConfMember tag1 = aty.createMemberTag(member);
                aty.tagView.addTag(tag1);
            }
            // Cleared only on success; after a failure the batch stays until the next selection
            // clears it.
            aty.inviteMembers.clear();
        } else {
            ToastUtil.showError(aty.getString(R.string.yhc_str_invite_fail), 0);
        }
    }


    public static void removeMemberCallback(YHCConfEntityDeatailActivity aty, YHCConfMember member1, ECError ecError) {
        // Closes the posting dialog opened in removeTaggedMember, on both success and failure.
        aty.dismissDialog();
        if (ecError.errorCode == 200) {
            // member1 is the same instance that removeTaggedMember took from allList, so the
            // removal finds it.
            aty.allList.remove(member1);
        } else {
            ToastUtil.showError(aty.getString(R.string.yhc_str_remove_fail), 0);
            // On failure a tag built by createMemberTag is added back to the tag view for the
            // member.
            ConfMember tag1 = aty.createMemberTag(member1);
            aty.tagView.addTag(tag1);
        }
    }


    /**
     * Shows a posting dialog, then kicks the first allList member whose account equals the tag's
     * account; the outcome goes to removeMemberCallback.
     */
    public static void removeTaggedMember(YHCConfEntityDeatailActivity aty, ConfMember tag1) {
        aty.showPostingDialog();
        final String account = tag1.account;
        boolean matched = false;
        if (!StringUtils2.isEmpty(account)) {
            // Linear scan with a break after the first match, so at most one kick request is sent
            // even if accounts repeat.
            for (int i = 0; i < aty.allList.size(); i++) {
                final YHCConfMember member = aty.allList.get(i);
                if (account.equals(member.getAccount())) {
                    ConferenceService.kickMember(member, aty.netConference.getConferenceId(), error ->
                            removeMemberCallback(aty, member, error));
                    matched = true;
                    break;
                }
            }
        }
        if (!matched) {
            aty.dismissDialog();
        }
    }

    /**
     * Static accessors that give code outside this class access to private state of the activity.
     */
    public static String getConfId(YHCConfEntityDeatailActivity aty) {
        return aty.confId;
    }

    public static NetConference getNetConference(YHCConfEntityDeatailActivity aty) {
        return aty.netConference;
    }

    public static ConfTagView getTagView(YHCConfEntityDeatailActivity aty) {
        return aty.tagView;
    }

    @Override
    public void onReturnMembers(List<YHCConfMember> confMembers, int maxMember) {
        // Keeps only members not already in allList, judged by contains and therefore by equals.
        // For example, a selection of {A, B} with allList {A} invites only B.
        inviteMembers.clear();//加入新邀请的人
        for (YHCConfMember member : confMembers) {
            if (!allList.contains(member)) {
                inviteMembers.add(member);
            }
        }

        // 多人邀请
        ConferenceService.inviteMembers3(inviteMembers, confId, ecError ->
                inviteMembersCallback(this, ecError));

    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 64 is the request code of the edit screen started in onClick; only a RESULT_OK return
        // triggers a re-query, so saved edits appear and cancelled ones cost no request.
        if (requestCode == 64 && resultCode == RESULT_OK) {
            ConferenceService.getConferenceInfo(confId, new ConfEntityQueryListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The cancel/end button opens a confirmation. Its message differs for an upcoming
        // conference (type 2) and for all other types, and confirming is handled by
        // EntityDetailCancelListener.
        if (id == (R.id.conf_cancel_reserve)) {
            AlertDialogBuilder b = new AlertDialogBuilder(this).builder();
            b.setTitle(getString(com.yuntongxun.plugin.common.R.string.app_tip));
            b.setMessage(getString(
                    netConference.getDetailType() == 2 ?
                            R.string.yhc_str_cancelling_reservation_free_room_resources :
                            R.string.yhc_str_ending_meeting_early_free_room_resources));
            b.setNegativeButton(getString(R.string.app_cancel), new EmptyClickListener3(this));
            b.setPositiveButton(getString(com.yuntongxun.plugin.common.R.string.app_ok), new EntityDetailCancelListener(this));
            b.show();
        } else if (id == (R.id.conf_detail_manager)) {
            // Passes the current members and the capacity to the member picker, tagged as an
            // entity conference. This activity is passed as the first and third arguments; as a
            // ConfMemberListener it can receive the picker's result.
            ConferenceManager.getInstance().onGetMemberListener.onGetConfMember(this, RETURN_TYPE.ENTITY_CONFERENCE, this, allList, maxMembers);

        } else if (id == (R.id.conf_detail_edit)) {
            // Opens the reservation screen in edit mode with the current model, for a result under
            // request code 64.
            Intent intent = new Intent(this, YHCReserEntityConfActivity.class);
            intent.putExtra("YHCReserEntityConfActivity_conference_instance", netConference);
            intent.putExtra("YHCReserEntityConfActivity_is_edit", true);
            startActivityForResult(intent, 64);

        }
    }


    /**
     * Copies SDK conference info into netConference and creates the model if it is null.
     * reserveEnable chooses between the live states (upcoming or ongoing) and the finished states
     * (cancelled or ended).
     */
    public static void applyConferenceInfo(YHCConfEntityDeatailActivity aty, ECConferenceInfo info, boolean reserveEnable) {
        if (aty.netConference == null) {
            aty.netConference = new NetConference();
        }
        ECConfRoomInfo roomInfo = info.getRoomInfo();
        // Room capacity wins when it is positive; for example capacity 0 with max member 10 gives
        // maxMembers 10.
        if (roomInfo != null && roomInfo.getCapacity() > 0) {
            aty.maxMembers = roomInfo.getCapacity();
        } else {
            aty.maxMembers = info.getMaxMember();
        }

        aty.netConference.setConfAbstractCount(info.getConfAbstractCount());
        aty.netConference.setConfFileCount(info.getConfFileCount());
        aty.netConference.setAllowCallOut(info.getAllowCallOut());
        aty.netConference.setTelNums(info.getTelNums());

        aty.netConference.setConferenceId(info.getConferenceId());
        aty.netConference.setConfName((info.getConfName()));
        aty.netConference.setMemberCount(info.getMemberCount());
        aty.netConference.setJoinState(info.getJoinState());
        aty.netConference.setMaxMember(info.getMaxMember());
        aty.netConference.setMediaType(info.getMediaType());
        aty.netConference.setMaxPublishVoiceMember(info.getMaxPublishVoiceMember());
        aty.netConference.setRoomInfo(info.getRoomInfo());
        aty.netConference.setContentType(info.getContentType());
        aty.netConference.setConfRoomId(info.getConfRoomId());


        List<ECConferenceMemberInfo> members = info.getMemberInfos();
        ECAccountInfo accountInfo = info.getCreator();
        if (accountInfo != null) {
            // The master id is the creator's account id after ConferenceUtils strips its prefix;
            // it is left unchanged when there is no creator.
            aty.netConference.confRoomMasterId = ConferenceUtils.stripCreatorIdPrefix(accountInfo.getAccountId());
        }
        // When members exist, the first member is taken as the creator for both id and name.
        // Otherwise the creator id falls back to the master id, and the creator name is not set
        // here.
        if (members != null && members.size() > 0) {
            ECConferenceMemberInfo memberInfo = members.get(0);
            ECAccountInfo member = memberInfo.getMember();
            final String accountId = member.getAccountId();
            aty.netConference.setCreatorId(accountId);
            aty.netConference.setCreatorName(memberInfo.getUserName());
        } else {
            aty.netConference.setCreatorId(aty.netConference.confRoomMasterId);
        }
        aty.confRoomMaster = ConferenceUtils.getMemberDisplayName(aty
                        , aty.netConference.getConferenceId(), aty.netConference.confRoomMasterId
                        , MEMBER_TYPE.MEMBER_APP_NUM);
        aty.netConference.setReserveEnable(info.getReserveEnable());
        aty.netConference.setConfTopic(info.getConfTopic());
        // The reserve start time is written only when reserve is enabled (1); otherwise any
        // earlier value on the model is left as it was.
        if (info.getReserveEnable() == 1) {
            aty.netConference.setReserveStartTime(ConferenceUtils.stripTimeSuffix(info.getReserveStartTime()));
        }
        aty.netConference.setCreateTime(ConferenceUtils.stripTimeSuffix(info.getCreateTime()));
        aty.netConference.setStartTime(ConferenceUtils.stripTimeSuffix(info.getStartTime()));
        aty.netConference.setEndTime(ConferenceUtils.stripTimeSuffix(info.getEndTime()));

        // Worked mapping: with reserveEnable true, info reserve 1 and state without flag 1 gives
        // 2, otherwise 1. With reserveEnable false, the same test gives 4, otherwise 3. For
        // example, false with reserve 1 and state 0 gives 4.
        if (reserveEnable) {
            if (info.getReserveEnable() == 1 && !ConferenceService.hasFlag(info.getState(), 1)) {
                aty.netConference.setDetailType(2);// 即将召开
            } else {
                aty.netConference.setDetailType(1);// 召开中
            }
        } else {
            // getReserveEnable here returns the value just copied from info above, so this test
            // matches the one in the true branch.
            if (aty.netConference.getReserveEnable() == 1 && !ConferenceService.hasFlag(info.getState(), 1)) {
                aty.netConference.setDetailType(4);// 已取消
            } else {
                aty.netConference.setDetailType(3);// 已结束
            }
        }
        aty.netConference.setDuration(info.getDuration());
    }


    /**
     * Rebuilds allList from the SDK member list and then rebuilds the tag strip. A null members
     * list would throw at the loop.
     */
    public static void loadMembers(final YHCConfEntityDeatailActivity aty, final List<ECConferenceMemberInfo> members) {
        if (aty.allList == null) {
            aty.allList = new ArrayList<YHCConfMember>();
        } else {
            aty.allList.clear();
        }
        for (ECConferenceMemberInfo memberinfo : members) {
            // Members whose role passes isVideoStatus are skipped, and so are entries whose
            // version is 13; neither appears in allList or as a tag.
            if (ConferenceService.isVideoStatus(memberinfo.getMember().getRoleId())) {
                continue;
            }
            if (memberinfo.version == 13) {
                continue;
            }
            YHCConfMember member = new YHCConfMember();
            // Members that are not app-number accounts are marked as out-call and are named by
            // phone-number lookup.
            final boolean isAppNumber = memberinfo.getMember().getEcAccountType() == ECConferenceEnums.ECAccountType.ECAccountType_AppNumber;

            member.setAccount(memberinfo.getMember().getAccountId());
            member.setPhoneNum(memberinfo.getMember().getPhoneNumber());

            // The server user name is used only when it is non-empty and differs from the account
            // id; otherwise the display name is looked up. For example, a user name equal to the
            // account id falls through to the lookup.
            String name = !StringUtils2.isEmpty(memberinfo.getUserName())
                    && !memberinfo.getMember().getAccountId().equals(memberinfo.getUserName())
                    ? memberinfo.getUserName()
                    : ConferenceUtils.getMemberDisplayName(aty
                    , member.getAccount(), member.getAccount()
                    , isAppNumber ? MEMBER_TYPE.MEMBER_APP_NUM : MEMBER_TYPE.MEMBER_PHONE_NUM);
            member.setName(name);
            member.setRoleId(memberinfo.getMember().getRoleId());
            member.setOutCall(!isAppNumber);
            aty.allList.add(member);
        }
        // Tags are rebuilt only when the model exists. Old tags are removed on the calling thread,
        // the new list is built on the executor and delivered to MemberTagCallback2.
        if (aty.netConference != null) {
            List<ConfMember> tags = aty.tagView.getTags();
            if (tags.size() > 0) {
                aty.tagView.removeAllTags();
            }
            final List<YHCConfMember> memberSnapshot = new ArrayList<YHCConfMember>(aty.allList);
            TaskExecutor.getInstance().execute(() -> {
                //加载标签
                List<ConfMember> tagList = new ArrayList<ConfMember>();
                // The creator gets a tag with the subscriber label appended that can never be
                // deleted; tags for other members follow the same delete rule as createMemberTag.
                for (YHCConfMember member1 : memberSnapshot) {
                    ConfMember tag1 = null;
                    if (!StringUtils2.isEmpty(member1.getAccount())
                            && member1.getAccount().equals(aty.netConference.getCreatorId())) {
                        tag1 = new ConfMember(member1.getName() + " " + aty.getString(R.string.yhc_str_subscriber));
                        tag1.tagTextColor = Color.parseColor("#aaaaaa");
                        tag1.isDeletable = false;
                        tag1.account = member1.getAccount();
                        tagList.add(tag1);
                        continue;
                    }
                    // Unlike createMemberTag, these tags use the name only, never the remark, and
                    // set the text colour rather than the layout colour.
                    tag1 = new ConfMember(member1.getName());
                    //如果是正在进行中的会议，只提供创建者删除的权限
                    if (aty.netConference.getDetailType() == 2 ||
                            aty.netConference.getDetailType() == 1) {
                        if (AppMgr.getUserId().equals(aty.netConference.getCreatorId())) {
                            tag1.isDeletable = true;
                        }
                    }
                    tag1.tagTextColor = Color.parseColor("#aaaaaa");
                    // The account falls back to the phone number when the member has no account
                    // id.
                    tag1.account = StringUtils2.isEmpty(member1.getAccount()) ? member1.getPhoneNum() : member1.getAccount();
                    tag1.isOutCall = member1.isOutCall();
                    tagList.add(tag1);
                }
                return tagList;
            }, new MemberTagCallback2(aty));
        }
    }


    /**
     * Pushes the model into the views and does nothing when the model is null.
     */
    public static void refreshDetailViews(YHCConfEntityDeatailActivity aty) {
        if (aty.netConference != null) {
            ECConfRoomInfo info = aty.netConference.getRoomInfo();
            if (info != null) {
                if (!StringUtils2.isEmpty(info.getConfRoomName())) {
                    aty.detailRoomName.setText(info.getConfRoomName());
                } else {
                    aty.detailRoomName.setText(aty.netConference.getConfName());
                }
                // The location reads "city-position" when both are present, otherwise whichever
                // one exists; for example city "A" and position "3F" give "A-3F".
                StringBuilder city = new StringBuilder("");
                if (!TextUtils.isEmpty(info.getCity()) &&
                        !TextUtils.isEmpty(info.getPosition())) {
                    city.append(info.getCity()).append("-");
                } else if (!TextUtils.isEmpty(info.getCity())) {
                    city.append(info.getCity());
                }

                if (!TextUtils.isEmpty(info.getPosition()))
                    city.append(info.getPosition());

                aty.detailRoomLocation.setText(city.toString());
                // The room-type label shows only when the room has a device user id.
                aty.detailroomType.setVisibility(TextUtils.isEmpty(info.getDeviceUserId()) ? View.GONE : View.VISIBLE);
                if (info.getCapacity() > 0) {
                    aty.detailRoomMembers.setVisibility(View.VISIBLE);
                    aty.detailRoomMembers.setText(aty.getString(com.yuntongxun.plugin.common.R.string.str_person_number, info.getCapacity()));
                } else {
                    aty.detailRoomMembers.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(info.getPhotoUrl())) {
                    GlideImageHelper.displayNormalPhoto(aty,
                            info.getPhotoUrl(), aty.confDetailImage, R.drawable.yhc_entity_conf_default_avatar);
                }

            }

            // Only the creator keeps the edit button; this call needs getCreatorId to be non-null,
            // which applyConferenceInfo sets on both of its paths.
            if (!aty.netConference.getCreatorId().equals(AppMgr.getUserId())) {
                aty.detailEdit.setVisibility(View.GONE);
            }
            // The displayed start is the reserve start time when one exists, otherwise the
            // creation time.
            String start_time = StringUtils2.isEmpty(aty.netConference.getReserveStartTime()) ?
                    aty.netConference.getCreateTime() : aty.netConference.getReserveStartTime();

            TextView date_tv = aty.detailTime;

            StringBuilder builder4 = new StringBuilder("");
            try {
                // A start 1, 0 or -1 days from today becomes a tomorrow, today or yesterday label
                // followed by the text after the first space. For example, "<date> 09:30" for
                // today shows the today label with "09:30"; any other day shows the full string.
                boolean tomorrow = DateUtils3.daysFromToday(start_time) == 1;
                if (tomorrow) {
                    builder4.append(aty.getString(com.yuntongxun.plugin.common.R.string.str_tomorrow) + " ");
                    builder4.append(start_time.split(" ")[1]);
                } else if (!BackwardSupportUtil.isEmpty(start_time) &&
                        DateUtils3.daysFromToday(start_time) == 0) {
                    builder4.append(aty.getString(com.yuntongxun.plugin.common.R.string.str_today) + " ");
                    builder4.append(start_time.split(" ")[1]);
                } else if (DateUtils3.daysFromToday(start_time) == -1) {
                    builder4.append(aty.getString(com.yuntongxun.plugin.common.R.string.str_yesterday) + " ");
                    builder4.append(start_time.split(" ")[1]);
                } else
                    builder4.append(start_time);
                // For a cancelled conference the end is computed as start plus duration in minutes
                // times 60000 ms; for example start 09:30 and duration 90 gives 5,400,000 ms,
                // shown as 11:00.
                if (aty.netConference.getDetailType() == 4) {
                    long t = CommonUtils.parseDate(start_time, null).getTime();
                    long millis = aty.netConference.getDuration() * 60000L;
                    String e = CommonUtils.formatHourMinute(t + millis);
                    builder4.append("-");
                    builder4.append(e);
                } else if (!TextUtils.isEmpty(aty.netConference.getEndTime())) {
                    // Otherwise the time part of the stored end time is used, and "00:00" is shown
                    // as "24:00" so that a midnight end reads as the end of the day.
                    String end = aty.netConference.getEndTime().split(" ")[1];
                    if ("00:00".equals(end)) {
                        end = "24:00";
                    }
                    builder4.append("-").append(end);
                }
            } catch (Exception ignore) {
            }
            // Also reached after a caught exception, in which case the label shows whatever text
            // was built before the failure.
            date_tv.setText(builder4.toString());
            aty.detailName.setText(aty.netConference.getConfName());

            aty.detailReserver.setText(aty.getString(R.string.yhc_str_subscriber) + "  " + aty.netConference.getCreatorName());
            int detailTyppe = aty.netConference.getDetailType();
            // Type 1 (ongoing) shows the bottom bar to the creator, reveals the state indicator,
            // hides edit and relabels the cancel button to end the meeting. Type 2 (upcoming)
            // shows the bottom bar to the creator and the cancel button. Types 3 and 4 hide edit
            // and manage.
            switch (detailTyppe) {
                case 1:// 已开始
                    if (aty.netConference.getCreatorId().equals(AppMgr.getUserId())) {
                        aty.buttomView.setVisibility(View.VISIBLE);
                    }
                    aty.confDetailType.setText(aty.getString(R.string.yhc_str_have_in_hand));
                    aty.findViewById(R.id.conf_detail_state).setVisibility(View.VISIBLE);
                    aty.detailEdit.setVisibility(View.GONE);
                    aty.detailCanel.setText(aty.getString(R.string.yhc_str_end_meeting));

                    break;
                case 2:// 预约中
                    if (aty.netConference.getCreatorId().equals(AppMgr.getUserId())) {
                        aty.buttomView.setVisibility(View.VISIBLE);
                    }
                    aty.confDetailType.setText(aty.getString(R.string.yhc_str_to_begin));
                    aty.detailCanel.setVisibility(View.VISIBLE);
                    break;
                case 3: // 已结束
                    aty.confDetailType.setText(aty.getString(R.string.yhc_str_has_ended));
                    aty.detailEdit.setVisibility(View.GONE);
                    aty.detailManager.setVisibility(View.GONE);
                    aty.detailEdit.setVisibility(View.GONE);

                    break;
                case 4: // 已取消
                    aty.confDetailType.setText(aty.getString(com.yuntongxun.plugin.common.R.string.yhc_str_cancelled));
                    aty.detailEdit.setVisibility(View.GONE);
                    aty.detailManager.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            // Removes the left margin of the capacity label when the room-type label beside it is
            // gone and the capacity label is visible, so the capacity label lines up at the start.
            if (aty.detailroomType != null && aty.detailRoomMembers != null) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) aty.detailRoomMembers.getLayoutParams();
                if (lp != null) {
                    if (aty.detailroomType.getVisibility() == View.GONE && aty.detailRoomMembers.getVisibility() == View.VISIBLE) {
                        lp.leftMargin = 0;
                    } else if (aty.detailroomType.getVisibility() == View.VISIBLE && aty.detailRoomMembers.getVisibility() == View.VISIBLE) {
                        lp.leftMargin = DensityUtils.dpToPx(5f);
                    }
                    aty.detailRoomMembers.setLayoutParams(lp);
                }
            }
        }
    }

}
