/*
 * Shows one conference's details and switches the screen between three states: history, not yet
 * started, and running. onCreate binds the views through initView. Every onResume asks
 * ConferenceService for the detail of the routed confId, and the result comes back through
 * handleRefreshConferenceDetail, which stores it in conferenceRecordInfo. That stored record
 * drives every later decision: isConferenceStarted, isCurrentUserCreator, onClick, sharing, and
 * the bottom-sheet modify and cancel actions. The member lists are shared state. They are filled
 * by addMembers and later handed to other screens through EventDispatcher posts made just before
 * RouterHelper navigation.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.conference.ConfRoomInfo;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.base.ConferenceBasePresenterActivity;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.arouter.CalendarService;
import com.yuntongxun.plugin.conference.bean.ConfRoomBookListBean;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.SHARE_CONF_TYPE;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.AbsNavigationBar;
import app.core.AccountRequests;
import app.core.AppConfig;
import app.core.BackwardSupportUtil;
import app.core.BasePresenter;
import app.core.ClickHandler;
import app.core.ClickRouter;
import app.core.ClipboardUtils;
import app.core.CommonUtils2;
import app.core.ConfDetailBean;
import app.core.ConferenceDetailListener;
import app.core.ConferenceConstants;
import app.core.ConferenceInfo;
import app.core.ConferenceInfoHolder;
import app.core.ConferenceManager;
import app.core.ConferenceRecordListener;
import app.core.ConferenceUtils;
import app.core.ContextColors;
import app.core.DispatchClickListener3;
import app.core.EventDispatcher;
import app.core.MeetingPresenter;
import app.core.MemberAvatarAdapter;
import app.core.MultiTargetListener;
import app.core.NetworkUtils;
import app.core.RouterHelper;
import app.core.StringUtils;
import app.core.TitleBar;
import app.core.ToastUtil;
import app.core.ViewCallbackDispatcher;

import skin.support.content.res.SkinCompatResources;

/***
 *   跨平台会议的详情界面
 */

@Route(path = "/plugin_conference/ytxConferenceDetailActivity")
public class YtxConferenceDetailActivity extends ConferenceBasePresenterActivity implements View.OnClickListener {

    /**
     * Card holding the start/end times, the state text and the action button.
     * handleRefreshConferenceDetail hides it for history conferences and for running instant
     * conferences.
     */
    private ConstraintLayout clConferenceStatePrepare;
    /**
     * History-only block that shows the actual start, end and duration. It is visible only when
     * isHistoryConference is 1.
     */
    private LinearLayout llConferenceStateHistory;

    private Button btnConferenceState;
    private TextView tvConfName;
    private TextView tvStartTime;
    private TextView tvStartDate;
    private TextView tvEndTime;
    private TextView tvEndDate;
    private TextView tvState;
    private TextView tvDuration;
    private TextView tvConferenceHistoryStart;
    private TextView tvConferenceEnd;
    private TextView tvConferenceDuration;
    private TextView tvConferenceId;

    private TextView tvConferenceCreator;
    private TextView tvConferencePassword;
    private TextView tvConferenceLook;
    private TextView tvJoinConferenceNumbers;
    private RecyclerView rvConferenceList;
    private ImageView imgCopy;
    private RelativeLayout rlConferenceMember;

    private TextView tvConferencePlace;
    private TextView tvConferenceRoom;
    private TextView tvConferenceDetail;
    private TextView tvConferenceReview;

    private LinearLayout llConfernecePwd;
    private LinearLayout llConferenceLocation;
    private LinearLayout llConferenceRoom;
    private LinearLayout llConferenceSituation;
    private LinearLayout llConferenceRecord;
    private LinearLayout llConferenceDescription;

    private MemberAvatarAdapter memberAdapter;
    /**
     * Starts empty. It is only used to build the placeholder adapter in initView, which is never
     * attached to the RecyclerView.
     */
    List<ConfDetailBean> adapterListOnlyFive = new ArrayList<>();
    /**
     * Seeded with the current user in initView, then extended with the SDK's member infos on each
     * refresh. This list becomes the member list of a restarted conference and is posted to the
     * joined-members screen. Duplicates are skipped through contains, so repeated onResume
     * refreshes don't grow it.
     */
    List<YHCConfMember> allMembersJoinList = new ArrayList<>();
    /**
     * Invited members collected by addMembers. Its size is the member count shown, and its entries
     * feed both the avatar strip and allMemberAccountList.
     */
    List<YHCConfMember> inviteMembersList = new ArrayList<>();

    /**
     * The full invitee list as ConfDetailBean entries, unlike the avatar strip, which is capped.
     * It is rebuilt only in conference-plugin mode and posted when the member row is tapped.
     */
    List<ConfDetailBean> allMemberAccountList = new ArrayList<>();
    private TitleBar<AbsNavigationBar.NavigationBarOptions.NavigationBarParams> mTopNavigationBar;
    /**
     * The latest SDK record, replaced on every successful refresh. It stays null until the first
     * successful response arrives, and while it is null isConferenceStarted reports true.
     */
    private ECConferenceInfo conferenceRecordInfo;
    private int isHistoryConference = 0; // 0代表 预约会议 1代表历史会议
    public static final int defaultState = 0; // 未开始 0 进行中 1

    /**
     * Filled as a side effect of getConfRoomText. modifyConference reads it, so it holds rooms
     * only after a refresh has run.
     */
    private List<ConfRoomInfo> confRoomInfoList = new ArrayList<ConfRoomInfo>();
    /**
     * Cap on the avatars shown. With 8 invitees the strip shows the first 5, while the count label
     * still reads 8.
     */
    private static final int MEMBER_LIST_ADAPTER_MAX_SIZE = 5;
    /**
     * Separator whose last occurrence trimSeconds cuts at.
     */
    private static final String CONFERENCE_END_SYMBOL = ":";

    /**
     * Injected from the "historyConf" intent extra and passed through unchanged as the first
     * argument of getConferenceDetail in onResume.
     */
    @Autowired(name = "historyConf")
    int historyConfParms;

    /**
     * Injected from the "confId" intent extra. onResume skips the detail request when it is empty,
     * and onClick joins with it.
     */
    @Autowired(name = "confId")
    String confId;

    @Autowired(name = "/plugin_im/calendarService")
    CalendarService mCalendarService;


    /**
     * Applies a detail response to the screen. Nothing happens unless basicInfo is non-null and
     * error.errorCode is 200. Note that error is dereferenced only after basicInfo passes the null
     * check. The steps order matters: conferenceRecordInfo and isHistoryConference must be set
     * first, because every later visibility choice reads them through isConferenceStarted and
     * isCurrentUserCreator.
     */
    public static void handleRefreshConferenceDetail(YtxConferenceDetailActivity activity, ECError error, ECConferenceInfo basicInfo) {
        if (basicInfo != null) {
            if (error.errorCode == 200) {
                activity.conferenceRecordInfo = basicInfo;

                if (basicInfo.getMemberInfos() != null) {
                    // Both lists are extended in place rather than cleared, so members from
                    // earlier refreshes stay in them.
                    activity.addMembers(basicInfo.getMemberInfos(), activity.allMembersJoinList);
                }

                if (basicInfo.getInviteMembers() != null) {
                    activity.addMembers(basicInfo.getInviteMembers(), activity.inviteMembersList);
                }
                // Taken from the record itself, not from historyConfParms. The record's flag
                // decides every history-versus-current branch below.
                activity.isHistoryConference = basicInfo.getHistoryConf();
                // Prepare-card rule: history → hidden; running instant conference → hidden;
                // running reserved conference (reserveEnable 1) → shown; not started → shown.
                if (activity.isHistoryConference == 1) {
                    activity.clConferenceStatePrepare.setVisibility(View.GONE);
                } else if (activity.isConferenceStarted()) {
                    boolean isBookConference = (activity.conferenceRecordInfo != null) && (activity.conferenceRecordInfo.getReserveEnable() == 1);
                    if (!isBookConference) {
                        // 即时会议
                        activity.clConferenceStatePrepare.setVisibility(View.GONE);
                    } else {
                        // 预约会议
                        activity.clConferenceStatePrepare.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.clConferenceStatePrepare.setVisibility(View.VISIBLE);
                }
                // 处理会议状态 是历史会议还是当前会议
                if (activity.isHistoryConference == 1) {

                    // A history conference can't be joined, so the copy icon is hidden. The id
                    // text's right margin is set to zero so the text doesn't leave a gap where the
                    // icon was.
                    activity.imgCopy.setVisibility(View.GONE);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) activity.tvConferenceId.getLayoutParams();
                    layoutParams.rightMargin = 0;
                    activity.tvConferenceId.setLayoutParams(layoutParams);
                    activity.llConferenceStateHistory.setVisibility(View.VISIBLE);

                } else {
                    activity.imgCopy.setVisibility(View.VISIBLE);
                    activity.llConferenceStateHistory.setVisibility(View.GONE);
                }
                //会议地点
                if (BackwardSupportUtil.isEmpty(activity.conferenceRecordInfo.getConfPlace())) {
                    activity.llConferenceLocation.setVisibility(View.GONE);
                } else {
                    activity.llConferenceLocation.setVisibility(View.VISIBLE);
                    activity.tvConferencePlace.setText(activity.conferenceRecordInfo.getConfPlace());
                }
                //会议室
                if (BackwardSupportUtil.isEmpty(activity.getConfRoomText())) {
                    activity.llConferenceRoom.setVisibility(View.GONE);
                } else {
                    activity.llConferenceRoom.setVisibility(View.VISIBLE);
                    activity.tvConferenceRoom.setText(activity.getConfRoomText());
                }

                // Situation and record rows make sense only once a conference has run, so they
                // show for history or started conferences.
                if (activity.isHistoryConference == 1 || activity.isConferenceStarted()) {
                    //会议情况
                    activity.llConferenceSituation.setVisibility(View.VISIBLE);
                    //会议记录
                    activity.llConferenceRecord.setVisibility(View.VISIBLE);
                } else {
                    //会议情况
                    activity.llConferenceSituation.setVisibility(View.GONE);
                    //会议记录
                    activity.llConferenceRecord.setVisibility(View.GONE);
                }
                // The description is hidden in exactly one case: started, not reserved, and not
                // history. Every other combination shows it.
                if (activity.isConferenceStarted()) {
                    if (activity.conferenceRecordInfo == null || activity.conferenceRecordInfo.getReserveEnable() != 1) {
                        // 即时会议 是否隐藏描述 1-显示，0-隐藏
                        if (activity.isHistoryConference == 0) {
                            activity.llConferenceDescription.setVisibility(View.GONE);
                        } else {
                            activity.llConferenceDescription.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // 预约会议
                        activity.llConferenceDescription.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.llConferenceDescription.setVisibility(View.VISIBLE);
                }
                // Button rule: history → "start again" in grey; started → "enter"; not started →
                // the creator sees "start now" and everyone else gets an invisible button that
                // still keeps its space.
                if (activity.isHistoryConference == 1) {
                    // 历史会议
                    //当前会议的状态
                    activity.btnConferenceState.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.conference_button_history_bg));
                    activity.btnConferenceState.setTextColor(SkinCompatResources.getColor(activity, com.yuntongxun.plugin.common.R.color.text_grey_grey2));
                    activity.btnConferenceState.setText(R.string.yhc_start_again);
                } else {
                    if (activity.isConferenceStarted()) {
                        // 会议开始中或者是已经开始了
                        activity.tvState.setText(R.string.calendar_status_1);
                        activity.tvState.setTextColor(SkinCompatResources.getColor(activity, com.yuntongxun.plugin.common.R.color.text_green_green1));
                        activity.btnConferenceState.setText(com.yuntongxun.plugin.common.R.string.join_conf_enter);
                        activity.btnConferenceState.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.join_conference_button_normal));
                        activity.btnConferenceState.setTextColor(activity.getResources().getColor(com.yuntongxun.plugin.R.color.white));
                    } else {
                        // 显示还没开始的状态
                        activity.tvState.setText(R.string.yhc_str_to_begin);
                        activity.tvState.setTextColor(SkinCompatResources.getColor(activity, com.yuntongxun.plugin.common.R.color.text_gold_gold1));
                        // 如果是普通成员进入显示出来的会议
                        if (activity.isCurrentUserCreator()) {
                            // 创建者
                            activity.btnConferenceState.setVisibility(View.VISIBLE);
                            activity.btnConferenceState.setText(R.string.yhc_start_now);
                            // The "start now" button uses the disable drawable, but its click
                            // still reaches onClick and joins the conference.
                            activity.btnConferenceState.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.join_conference_button_disable));
                            activity.btnConferenceState.setTextColor(ContextColors.getColor(activity, com.yuntongxun.plugin.R.color.white));
                        } else {
                            // 不是创建者
                            activity.btnConferenceState.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                // 处理右上角的历史会议 当前会议顶上方 都需要处理
                if (activity.isHistoryConference == 1) {
                    // 如果是历史会议 不可能看到
                    activity.mTopNavigationBar.setFirstRightIconVisibility(View.GONE);
                    TitleBar.Builder.Params params = activity.mTopNavigationBar.getParams();
                    params.secondRightIconVisibility = View.GONE;
                    activity.mTopNavigationBar.setVisibility(com.yuntongxun.plugin.common.R.id.right_second_icon, View.GONE);

                } else {
                    // 预约会议的右上角按钮的显示的数量都是需要判断的
                    activity.mTopNavigationBar.setFirstRightIconVisibility(View.VISIBLE);
                    TitleBar.Builder.Params params = activity.mTopNavigationBar.getParams();
                    params.secondRightIconVisibility = View.VISIBLE;
                    activity.mTopNavigationBar.setVisibility(com.yuntongxun.plugin.common.R.id.right_second_icon, View.VISIBLE);
                    // The first icon (the more/modify sheet) is left only for the creator before
                    // the start. The second icon (share) stays visible for every non-history
                    // conference.
                    if (activity.isCurrentUserCreator() && !activity.isConferenceStarted()) {
                        // 显示第一个 取消会议
                        activity.mTopNavigationBar.setFirstRightIconVisibility(View.VISIBLE);
                    } else {
                        // 不显示第一个
                        activity.mTopNavigationBar.setFirstRightIconVisibility(View.GONE);
                    }
                    activity.mTopNavigationBar.getParams().secondRightIconVisibility = View.VISIBLE;
                    activity.mTopNavigationBar.setVisibility(com.yuntongxun.plugin.common.R.id.right_second_icon, View.VISIBLE);
                }

                // Review label: history → "view" in blue; started → "generating record" in grey; a
                // not-started conference keeps the layout text.
                if (activity.isHistoryConference == 1) {
                    // 处理会议回顾历史会议
                    activity.tvConferenceReview.setText(activity.getResources().getString(R.string.conf_meeting_view));
                    activity.tvConferenceReview.setTextColor(SkinCompatResources.getColor(activity, com.yuntongxun.plugin.common.R.color.text_imblue_blue1));
                } else {
                    // 正在生成回顾 或者会议回顾 当前会议处理
                    if (activity.isConferenceStarted()) {
                        activity.tvConferenceReview.setText(activity.getResources().getString(R.string.conf_generating_record));
                        activity.tvConferenceReview.setTextColor(SkinCompatResources.getColor(activity, com.yuntongxun.plugin.common.R.color.text_grey_grey4));
                    }
                }

                // 会议进行中 请求已经加入会议的成员
                if (activity.isHistoryConference == 0 && activity.isConferenceStarted()) {
                    // Only a running, non-history conference asks for its joined members.
                    // ConferenceMembersCallback receives the result against this activity.
                    ConferenceService.getHistoryMembers(activity.conferenceRecordInfo.getConferenceId(), 0, new ConferenceMembersCallback(activity));
                }

                //会议室成员
                if (activity.inviteMembersList != null && activity.inviteMembersList.size() > 0) {
                    // The count label uses the invitee total before any cap, so 8 invitees read
                    // "8人" even though the strip shows 5 avatars.
                    int inviteSize = activity.inviteMembersList.size();
                    if (activity.tvJoinConferenceNumbers != null) {
                        activity.tvJoinConferenceNumbers.setText(MessageFormat.format("{0}人", inviteSize));
                    }

                    // In conference-plugin mode the avatars are built locally from name and
                    // account. Otherwise the accounts are sent to AccountRequests, and
                    // MemberAccountQueryCallback handles the lookup result.
                    if (AppConfig.isConferencePlugin) {
                        activity.allMemberAccountList.clear();
                        List<ConfDetailBean> allAdapterList = new ArrayList<ConfDetailBean>();
                        for (int i = 0; i < inviteSize; i++) {
                            // Two separate beans are made per invitee: one for the possibly
                            // truncated avatar strip, one for the full list that the member screen
                            // receives.
                            ConfDetailBean wc = new ConfDetailBean();
                            String conferenceMemeberName = activity.inviteMembersList.get(i).getName();
                            String account = activity.inviteMembersList.get(i).getAccount();
                            wc.name = conferenceMemeberName;
                            wc.accountId = account;
                            allAdapterList.add(wc);
                            ConfDetailBean wc1 = new ConfDetailBean();
                            wc1.name = conferenceMemeberName;
                            wc1.accountId = account;
                            wc1.description = "";
                            activity.allMemberAccountList.add(wc1);
                        }
                        // subList returns a view of allAdapterList's first five entries. A fresh
                        // adapter and layout manager replace the ones set in initView.
                        if (allAdapterList.size() <= MEMBER_LIST_ADAPTER_MAX_SIZE) {
                            activity.memberAdapter = new MemberAvatarAdapter(activity, allAdapterList);
                        } else {
                            List<ConfDetailBean> onlyFiveList = allAdapterList.subList(0, MEMBER_LIST_ADAPTER_MAX_SIZE);
                            activity.memberAdapter = new MemberAvatarAdapter(activity, onlyFiveList);
                        }
                        LinearLayoutManager manager = new LinearLayoutManager(activity);
                        manager.setOrientation(RecyclerView.HORIZONTAL);
                        activity.rvConferenceList.setLayoutManager(manager);
                        activity.rvConferenceList.setAdapter(activity.memberAdapter);
                    } else {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < activity.inviteMembersList.size(); i++) {
                            list.add(activity.inviteMembersList.get(i).getAccount());
                        }
                        AccountRequests.loadUserInfo(list, new MemberAccountQueryCallback(activity));
                    }
                }

                // Always true at this point, because conferenceRecordInfo was just assigned from a
                // non-null basicInfo.
                if (activity.conferenceRecordInfo != null) {
                    activity.tvConfName.setText(activity.conferenceRecordInfo.getConfName());
                    if (!StringUtils.isEmpty(activity.conferenceRecordInfo.getConfCreatorName())) {
                        activity.tvConferenceCreator.setText(activity.conferenceRecordInfo.getConfCreatorName());
                    } else {
                        activity.tvConferenceCreator.setText(R.string.conf_router_delay_unknown);
                    }

                    if (!StringUtils.isEmpty(activity.conferenceRecordInfo.getEndTime())) {
                        activity.tvConferenceEnd.setText(activity.conferenceRecordInfo.getEndTime());
                        // Times are expected as "date time" split by one space. The date half goes
                        // to formatChineseDate and the time half to trimSeconds, so "10:30:00"
                        // shows as "10:30".
                        String endTime = activity.conferenceRecordInfo.getEndTime();
                        String[] arr = new String[]{};
                        if(!StringUtils.isEmpty(endTime)){
                             arr = endTime.split(" ");
                        }

                        activity.tvEndDate.setText(formatChineseDate(arr[0]));
                        activity.tvEndTime.setText(trimSeconds(arr[1]));
                    }

                    activity.tvConferenceHistoryStart.setText(activity.conferenceRecordInfo.getStartTime());

                    // Reserved conferences show their reserved start. Others show the actual start
                    // time. Both paths use the same split-and-format steps.
                    if (activity.conferenceRecordInfo != null && activity.conferenceRecordInfo.getReserveEnable() == 1) {
                        // 是预约会议
                        // 开始时间 和 日期
                        if (!StringUtils.isEmpty(activity.conferenceRecordInfo.getReserveStartTime())) {
                            String reserveStartTime = activity.conferenceRecordInfo.getReserveStartTime();
                            String[] arr1 = new String[]{};
                            if(!StringUtils.isEmpty(reserveStartTime)){
                                arr1 = reserveStartTime.split(" ");
                            }
                            activity.tvStartDate.setText(formatChineseDate(arr1[0]));
                            activity.tvStartTime.setText(trimSeconds(arr1[1]));
                        }

                    } else {
                        if (!StringUtils.isEmpty(activity.conferenceRecordInfo.getStartTime())) {
                            String startTime = activity.conferenceRecordInfo.getStartTime();
                            String[] arr1 = new String[]{};
                            if(!StringUtils.isEmpty(startTime)){
                                arr1 = startTime.split(" ");
                            }
                            activity.tvStartDate.setText(formatChineseDate(arr1[0]));
                            activity.tvStartTime.setText(trimSeconds(arr1[1]));
                        }
                    }

                    // The same formatted duration is shown in the prepare card and in the history
                    // block.
                    String duration = com.yuntongxun.plugin.common.common.utils.DateUtils2.formatDuration(activity.conferenceRecordInfo.getDuration());
                    activity.tvDuration.setText(duration);
                    activity.tvConferenceId.setText(YtxJoinConferenceActivity.formatConferenceId(activity.conferenceRecordInfo.getConferenceId()));
                    activity.tvConferenceDuration.setText(duration);

                    // The password row appears only when a password exists.
                    if (!StringUtils.isEmpty(activity.conferenceRecordInfo.getPassword())) {
                        activity.llConfernecePwd.setVisibility(View.VISIBLE);
                        activity.tvConferencePassword.setText(activity.conferenceRecordInfo.getPassword());
                    } else {
                        activity.llConfernecePwd.setVisibility(View.GONE);
                    }

                    activity.tvConferenceDetail.setText(activity.conferenceRecordInfo.getConfComment());
                }

            }
        }
    }

    /**
     * 底部弹窗中修改会议：缓存会议室信息后跳转到修改界面
     */
    public static void modifyConference(YtxConferenceDetailActivity activity, BottomSheetDialog dialog) {
        dialog.dismiss();
        List<ConfRoomBookListBean> list = new ArrayList<>();
        if (activity.confRoomInfoList != null && activity.confRoomInfoList.size() > 0) {
            for (ConfRoomInfo roomInfo : activity.confRoomInfoList) {
                ConfRoomBookListBean bookBean = new ConfRoomBookListBean();
                ConfRoomBookListBean.RoomInfoBean roomInfoBean = new ConfRoomBookListBean.RoomInfoBean();
                bookBean.setBookId(String.valueOf(roomInfo.getBookId()));
                bookBean.setStartTime(roomInfo.getvStartTime());
                bookBean.setEndTime(roomInfo.getvEndTime());
                bookBean.setConfRoomId(roomInfo.getConfRoomId());
                bookBean.setVideoMeetingType();
                bookBean.setConfRoomTopic(activity.conferenceRecordInfo.getConfName());
                roomInfoBean.setConfRoomName(roomInfo.getConfRoomName());
                roomInfoBean.setCityName(roomInfo.getCity());
                roomInfoBean.setBuildingName(roomInfo.getBuilding());
                roomInfoBean.setFloor(roomInfo.getFloor());
                bookBean.setRoomInfo(roomInfoBean);
                list.add(bookBean);
            }
        }
        ConferenceConstants.confRoomListCacheList.addAll(list);
        EventDispatcher.getDefault().post(new ConferenceInfoHolder(activity.conferenceRecordInfo));
        RouterHelper.getInstance().build("/plugin_conference/ytxConferenceModifyActivity").navigation();
        activity.finish();
    }

    public static MemberAvatarAdapter getMemberAdapter(YtxConferenceDetailActivity activity) {
        return activity.memberAdapter;
    }

    public static RecyclerView getConferenceListView(YtxConferenceDetailActivity activity) {
        return activity.rvConferenceList;
    }

    /**
     *底部弹窗创建者取消会议
     */
    public static void requestCancelConference(YtxConferenceDetailActivity activity) {
        ECConferenceInfo info = activity.conferenceRecordInfo;
        if (info != null && !BackwardSupportUtil.isEmpty(info.getConferenceId())) {
            ConferenceService.disMeeting(activity.conferenceRecordInfo.getConferenceId(), true, new ConfDetailCancelCallback(activity));
        }
    }

    /**
     * "Started" means the state is anything but 0, which covers running and any other non-zero
     * state. It also holds while no record has arrived yet, so before the first response the
     * screen takes the started branches.
     */
    public final boolean isConferenceStarted() {
        return conferenceRecordInfo == null || conferenceRecordInfo.getState() != 0;
    }

    /**
     * Compares the logged-in user id with the creator's account id after
     * ConferenceUtils.stripCreatorPrefix. It is false whenever the record or its creator is
     * missing.
     */
    public final boolean isCurrentUserCreator() {
        if (conferenceRecordInfo != null && conferenceRecordInfo.getCreator() != null) {
            return AppMgr.getUserId().equals(ConferenceUtils.stripCreatorIdPrefix(conferenceRecordInfo.getCreator().getAccountId()));
        }
        return false;
    }

    /**
     * Creates the MeetingPresenter lazily on first access and reuses it afterwards.
     */
    @Override
    public final BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new MeetingPresenter();
        }
        return (MeetingPresenter) mPresenter;
    }

    @Override
    public final void initView() {
        // The current user is put into the join list first, so a conference restarted from history
        // always includes the caller.
        YHCConfMember creatorMember = new YHCConfMember();
        creatorMember.setAccount(AppMgr.getUserId());
        creatorMember.setName(AppMgr.getUserName());
        if (!allMembersJoinList.contains(creatorMember)) {
            allMembersJoinList.add(creatorMember);
        }
        // The title bar is built before the views are looked up. handleRefreshConferenceDetail
        // relies on mTopNavigationBar existing.
        setupNavigationBar();

        clConferenceStatePrepare = findViewById(R.id.cl_conference_state_prepare);
        llConferenceStateHistory = findViewById(R.id.ll_conference_state_history);
        btnConferenceState = findViewById(R.id.btn_conference_state);
        tvConfName = findViewById(R.id.tv_confName);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvStartDate = findViewById(R.id.tv_start_date);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvEndDate = findViewById(R.id.tv_end_date);
        tvState = findViewById(R.id.tv_state);
        tvDuration = findViewById(R.id.tv_duration);

        tvConferenceHistoryStart = findViewById(R.id.tv_conference_history_start);
        tvConferenceEnd = findViewById(R.id.tv_conference_end);
        tvConferenceDuration = findViewById(R.id.tv_conference_duration);

        tvConferenceId = findViewById(R.id.tv_conference_id);
        tvConferenceCreator = findViewById(R.id.tv_conference_creator);
        tvConferencePassword = findViewById(R.id.tv_conference_password);
        tvConferenceLook = findViewById(R.id.tv_conference_look);

        tvJoinConferenceNumbers = findViewById(R.id.tv_join_conference_numbers);
        rvConferenceList = findViewById(R.id.rv_conference_list);
        imgCopy = findViewById(R.id.img_copy);
        rlConferenceMember = findViewById(R.id.rl_conference_member);

        tvConferencePlace = findViewById(R.id.tv_conference_place);
        tvConferenceRoom = findViewById(R.id.tv_conference_room);
        tvConferenceDetail = findViewById(R.id.tv_conference_detail);
        tvConferenceReview = findViewById(R.id.tv_conference_review);

        llConfernecePwd = findViewById(R.id.ll_conference_pwd);
        llConferenceLocation = findViewById(R.id.ll_conference_location);
        llConferenceRoom = findViewById(R.id.ll_conference_room);
        llConferenceSituation = findViewById(R.id.ll_conference_situation);
        llConferenceRecord = findViewById(R.id.ll_conference_record);
        llConferenceDescription = findViewById(R.id.ll_conference_description);

        // Sets the horizontal layout without an adapter attached. Avatars appear only after a
        // refresh assigns one.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvConferenceList.setLayoutManager(manager);
        memberAdapter = new MemberAvatarAdapter(this, adapterListOnlyFive);
    }


    @Override
    public final void setupNavigationBar() {
        TitleBar.Builder builder = new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.conf_detail_root));
        builder.setTitle(getString(R.string.conf_detail));
        builder.enableBoldTitle();
        // Icon resources follow the night skin. The first icon opens the more sheet and the second
        // shares.
        builder.setRightFirstIconRes(CommonUtils2.isNightSkin() ? R.drawable.ic_conference_detail_more_night : R.drawable.ic_conference_detail_more);
        builder.setRightSecondIconRes(CommonUtils2.isNightSkin() ? R.drawable.ic_conference_detail_share_night : R.drawable.ic_conference_detail_share);
        builder.showTitle();
        builder.setRightTextVisibility(View.VISIBLE);
        builder.setLeftTextVisibility(View.GONE);
        builder.showLeftIcon();
        builder.setFirstRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The modify/cancel sheet is offered only with a network connection. Without one
                // an error toast is shown instead.
                if (!NetworkUtils.isConnected(YtxConferenceDetailActivity.this)) {
                    ToastUtil.showError(getString(com.yuntongxun.plugin.common.R.string.voip_net_unavailable), 0);
                } else {
                    navigateToModifyMoreFunc();
                }
            }
        });

        builder.setSecondRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In conference-plugin mode sharing is replaced by a toast, so shareConference is
                // never reached there.
                if (AppConfig.isConferencePlugin) {
                    ToastUtil.showSuccess("请结合其他插件使用");
                    return;
                }
                shareConference(YtxConferenceDetailActivity.this);
            }
        });

        builder.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTopNavigationBar = builder.build();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_conference_state) {
            // History conferences are recreated as a new conference with the old name, member list
            // and maximum size, and with voice and video off. Other conferences are joined by
            // confId.
            if (isHistoryConference == 1) {
                //重新发起会议 直接点击发起通话或视频会议
                getPresenter();
                YHCConfInfo confInfo = new YHCConfInfo();
                if (conferenceRecordInfo != null) {
                    confInfo.setConfName(conferenceRecordInfo.getConfName());
                    confInfo.setOpenVoice(false);
                    confInfo.setOpenVideo(false);
                    confInfo.setMemberList(allMembersJoinList);
                    confInfo.setMaxMember(conferenceRecordInfo.getMaxMember());
                }
                String password = conferenceRecordInfo.getPassword();
                ConferenceManager.getInstance().createConfWithListener(this, confInfo, password, 1, new MultiTargetListener(this, 22));
            } else {
                if (!isConferenceStarted() && isCurrentUserCreator()) {
                    ConferenceService.goToConfMeetingPage(
                            128, 1, confId, AppMgr.getUserName(), new ViewCallbackDispatcher(this, 21),
                            false, false);
                } else {
                    ConferenceService.goToConfMeetingPage(
                            128, 1, confId, AppMgr.getUserName(), new ViewCallbackDispatcher(this, 21),
                            false, false);
                }

            }
        } else if (v.getId() == R.id.tv_conference_look) {
            // The joined-members screen receives the join list, state and id through the event
            // bus, and the post happens before navigation.
            if (conferenceRecordInfo == null) {
                return;
            }
            ConfDetailBean confDetailBean = new ConfDetailBean(allMembersJoinList, conferenceRecordInfo.getState(), conferenceRecordInfo.getConferenceId());
            EventDispatcher.getDefault().post(confDetailBean);
            RouterHelper.getInstance().build("/plugin_conference/ytxConferenceMemberJoinActivity").navigation();
        } else if (v.getId() == R.id.img_copy) {
            // Copies the formatted id text shown on screen, trimmed of surrounding spaces.
            ClipboardUtils.copyText(this, tvConferenceId.getText().toString().trim());
            ToastUtil.showSuccess("复制成功");
        } else if (v.getId() == R.id.rl_conference_member) {
            //跳转到会议成员列表界面
            ConfDetailBean confDetailBean = new ConfDetailBean();
            confDetailBean.setConferenceDetailAllMemberList(allMemberAccountList);
            EventDispatcher.getDefault().post(confDetailBean);
            RouterHelper.getInstance().build("/plugin_conference/ytxConferenceMemberListActivity").navigation();
        } else if (v.getId() == R.id.tv_conference_review) {
            // 会议回顾
            ECConferenceManager confManager = ECDevice.getECConferenceManager();
            if (confManager != null && conferenceRecordInfo != null) {
                // Requests the conference's record list with the fixed arguments 1, 0 and 10.
                // ConferenceRecordListener receives the result. Nothing happens when the SDK
                // manager is unavailable.
                confManager.getConferenceRecordList(conferenceRecordInfo.getConferenceId(), 1, 0, 10, new ConferenceRecordListener(this));
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_detail);
        RouterHelper.getInstance().inject(this);
        initView();
        btnConferenceState.setOnClickListener(this);
        tvConferenceLook.setOnClickListener(this);
        imgCopy.setOnClickListener(this);
        tvConferenceReview.setOnClickListener(this);
        rlConferenceMember.setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!StringUtils.isEmpty(confId)) {
            ConferenceService.getConferenceDetail(historyConfParms, confId, new ConferenceDetailListener(this));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_conference_detail;
    }

    /**
     * Builds the share payload from the loaded record. When the stripped creator account is empty,
     * the creator falls back to the current user, while the host account keeps the raw stripped
     * value. Reserved conferences share their reserved start; others share their creation time.
     */
    public static void shareConference(YtxConferenceDetailActivity activity) {
        if (activity.conferenceRecordInfo == null || activity.conferenceRecordInfo.getCreator() == null) {
            return;
        }
        String accountId = ConferenceUtils.stripCreatorIdPrefix(activity.conferenceRecordInfo.getCreator().getAccountId());
        String creatorAccount = StringUtils.isEmpty(accountId) ? AppMgr.getUserId() : accountId;
        String reserveStartTime = activity.conferenceRecordInfo.getReserveEnable() == 1 ? activity.conferenceRecordInfo.getReserveStartTime() : activity.conferenceRecordInfo.getCreateTime();
        ConferenceInfo conferenceInfo = new ConferenceInfo(AppMgr.getUserId(), creatorAccount, activity.conferenceRecordInfo.getConfName(), activity.conferenceRecordInfo.getConferenceId(), reserveStartTime);
        conferenceInfo.setTelNums(activity.conferenceRecordInfo.getTelNums());
        conferenceInfo.setInviterName(AppMgr.getUserName());
        conferenceInfo.setPassword(activity.conferenceRecordInfo.getPassword());
        conferenceInfo.setStatus(activity.conferenceRecordInfo.getState());
        conferenceInfo.setHostAccount(accountId);
        ConferenceUtils.notifyConfShare(activity, conferenceInfo, SHARE_CONF_TYPE.RONGZIN);
    }


    /**
     * Shows the more sheet with modify, cancel and dismiss rows. Each row's listener is given the
     * sheet, plus a numeric code and this activity where needed.
     */
    private void navigateToModifyMoreFunc() {
        //底部弹窗
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        //通过view来添加
        View view = View.inflate(this, R.layout.dialog_bottom_conference_more, null);
        //设置弹窗内容
        mBottomSheetDialog.setContentView(view);

        TextView tvModifyConference = mBottomSheetDialog.findViewById(R.id.tv_modify_conference);
        TextView tvCancelConference = mBottomSheetDialog.findViewById(R.id.tv_cancel_conference);
        TextView tvCancelDialog = mBottomSheetDialog.findViewById(R.id.tv_cancel_dialog);

        tvModifyConference.setOnClickListener(new DispatchClickListener3(5, this, mBottomSheetDialog));
        tvCancelConference.setOnClickListener(new ClickHandler(6, this, mBottomSheetDialog));
        tvCancelDialog.setOnClickListener(new ClickRouter(mBottomSheetDialog, 22));

        mBottomSheetDialog.show();
    }


    /**
     * Converts a "yyyy-MM-dd" string to the "yyyy年MM月dd日" pattern. When the input can't be parsed,
     * the stack trace is printed and "" is returned.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatChineseDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = null;
        try {
            date = sdf.parse(time);
            String newDate = sdf1.format(date);
            return newDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Drops everything from the last ':' onward, so "10:30:00" becomes "10:30" and "10:30" becomes
     * "10". Input without ':' or empty input gives "".
     */
    public static String trimSeconds(String time) {
        String newTime = "";
        if (!StringUtils.isEmpty(time)) {
            if (time.contains(CONFERENCE_END_SYMBOL)) {
                newTime = time.substring(0, time.lastIndexOf(CONFERENCE_END_SYMBOL));
            }
        }
        return newTime;
    }

    /**
     * Joins city, building, floor and room name for each room, one room per line, with no trailing
     * newline. A record without rooms gives "", which hides the room row. It also stores the room
     * list in confRoomInfoList for modifyConference.
     */
    public final String getConfRoomText() {
        StringBuffer confRoomName = new StringBuffer();
        if (conferenceRecordInfo != null) {
            confRoomInfoList = conferenceRecordInfo.getConfRoomInfoList();
            if (confRoomInfoList != null && confRoomInfoList.size() > 0) {
                int size = conferenceRecordInfo.getConfRoomInfoList().size();
                for (int i = 0; i < size; i++) {
                    ConfRoomInfo roomInfo = conferenceRecordInfo.getConfRoomInfoList().get(i);
                    String confroom = roomInfo.getCity() + roomInfo.getBuilding() + roomInfo.getFloor() + roomInfo.getConfRoomName();
                    if (i == size - 1) {
                        confRoomName.append(confroom);
                    } else {
                        confRoomName.append(confroom);
                        confRoomName.append("\n");
                    }
                }
            }
        }
        return confRoomName.toString();
    }


    //添加会议成员到一个列表中
    public final void addMembers(List<ECConferenceMemberInfo> members, List<YHCConfMember> confMembers) {
        if (members == null || members.size() <= 0) {
            return;
        }

        // 会议成员列表，绑定数据
        for (ECConferenceMemberInfo conferenceMember : members) {
            if (conferenceMember.getMember() != null) {
                if (ConferenceService.isVideoStatus(conferenceMember.getMember().getRoleId())) {
                    continue;
                }
                if (conferenceMember.version == 13) {
                    continue;
                }
                if (conferenceMember.getMember() == null) {
                    continue;
                }
                if (StringUtils.isEmpty(conferenceMember.getMember().getAccountId())) {
                    continue;
                }
                YHCConfMember confMember = new YHCConfMember();
                boolean appNum = conferenceMember.getMember().getEcAccountType() == ECConferenceEnums.ECAccountType.ECAccountType_AppNumber;
                confMember.setAccount(conferenceMember.getMember().getAccountId());
                confMember.setPhoneNum(conferenceMember.getMember().getPhoneNumber());
                // When the SDK name is missing or equals the account id, a display name is looked
                // up instead. The lookup uses the app-number member type for app accounts and the
                // phone-number type otherwise.
                String displayName = conferenceMember.getUserName();
                if (StringUtils.isEmpty(displayName) || displayName.equals(conferenceMember.getMember().getAccountId())) {
                    displayName = ConferenceUtils.getMemberDisplayName(this, confMember.getAccount(), confMember.getAccount(), appNum ? MEMBER_TYPE.MEMBER_APP_NUM : MEMBER_TYPE.MEMBER_PHONE_NUM);
                }
                confMember.setName(displayName);
                confMember.setRoleId(conferenceMember.getMember().getRoleId());
                // Members that are not app-number accounts are marked as outside calls.
                confMember.setOutCall(!appNum);
                confMember.setJoinTime(conferenceMember.getJoinTime());
                confMember.setLeaveTime(conferenceMember.getLeaveTime());
                if (!confMembers.contains(confMember)) {
                    confMembers.add(confMember);
                }
            }
        }
    }
}
