/*
 * Renders and drives the detail page of one conference. onCreate takes the conference from the
 * intent, or only its id from the router injection, and wires every view and listener. Each
 * onResume queries the server, and the result flows through applyConferenceInfo, which copies it
 * into netConference and derives a detail type from 1 to 4. It then goes through loadMemberList
 * and bindConfDetail, which show or hide controls by that type. Members live in four lists:
 * memberList from the intent, the merged allList, spokesList and liveList. Static helpers take the
 * activity first so separate listener classes can reach its private state.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConfAbstract;
import com.yuntongxun.ecsdk.ECConfRoomInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceFilterInfo;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.utils.CommonUtils;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.common.ui.tagview.ConfTagView;
import com.yuntongxun.plugin.conference.bean.ConfFileInfosBean;
import com.yuntongxun.plugin.conference.bean.NetConference;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.CONF_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.SHARE_CONF_TYPE;
import com.yuntongxun.plugin.conference.view.adapter.MyContentLinearLayoutManager;
import com.yuntongxun.plugin.conference.view.ui.YHCIssuesEditorView;
import com.yuntongxun.plugin.conference.view.widget.ExpandableTextView;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import app.core.AppConfig;
import app.core.ApiRequestHelper;
import app.core.AsyncCallback;
import app.core.CancelConfCallback;
import app.core.ClickActionListener;
import java.util.Collections;
import app.core.ConfDetailConfirmListener;
import app.core.ListenerAdapter;
import app.core.CalendarApi;
import app.core.AppContextHolder;
import app.core.ClickDispatcher;
import app.core.ClickRouter;
import app.core.ConferenceConstants;
import app.core.ConferenceFlags;
import app.core.ConferenceInfo;
import app.core.ConferenceItem3;
import app.core.ConferenceManager;
import app.core.ConferenceUtils;
import app.core.ConfDebugLog;
import app.core.ConfDetailClickListener;
import app.core.ConfDetailDialogClickListener2;
import app.core.ConfDetailDialogListener;
import app.core.ConfDetailDismissListener;
import app.core.ConfDetailHolder;
import app.core.ConfDetailMemberListener;
import app.core.ConfDialogClickListener;
import app.core.ConfFileUploadResult;
import app.core.ConfInfoCallback;
import app.core.ConfInviteMessageBuilder;
import app.core.ConfMember;
import app.core.ConfMemberListener;
import app.core.ConfAbstractBean;
import app.core.ConfSummaryAdapter;
import app.core.ConfirmClickListener;
import app.core.DelegatingClickListener;
import app.core.DensityUtils;
import app.core.DialogCancelListener;
import app.core.DetailEventListener;
import app.core.DismissClickListener4;
import app.core.DispatchClickListener;
import app.core.DocumentAdapter;
import app.core.GetPushMsgRequest;
import app.core.IssuesEditorListener;
import app.core.Logger3;
import app.core.MemberClickCallback;
import app.core.MemberTagCallback;
import app.core.NetworkUtils;
import app.core.PermissionUtils;
import app.core.PushMsgCallback;
import app.core.RouterHelper;
import app.core.ShareConfClickListener;
import app.core.ShareWeixinClickListener;
import app.core.StatusBarUtils;
import app.core.StringUtils2;
import app.core.TaskExecutor;
import app.core.TaskRunner;
import app.core.ToastUtil;
import app.core.ToastUtil2;
import app.core.ViewCallbackDispatcher;
import app.core.VoipHolder;
import app.core.YHCConfDetailMenuListener;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(path = "/plugin_conference/YHCConfDetailActivity")
public class YHCConfDetailActivity extends AbsRongXinActivity implements View.OnClickListener, ConfMemberListener {
    /**
     * Intent extra keys read in onCreate and written when other pages are started;
     * CONFERENCE_ORDER is read here as a boolean, but the order button writes a NetConference
     * parcelable under the same key for the next page.
     */
    public static final String CONFERENCE_INSTANCE = "newConfDetailActivity_conference_instance";
    public static final String CONFERENCE_NAME = "newConfDetailActivity_conference_name";
    public static final String CONFERENCE_ID = "newConfDetailActivity_conference_id";
    public static final String CONFERENCE_ORDER = "conference_order";
    public static final String CONFERENCE_ISHIDEEDIT = "newConfDetailActivity_conference_ishidecreate";
    public static final String CONFERENCE_MEMBERS = "CONFERENCE_MEMBERS" ;
    public static final String CONFERENCE_ENTER_METTINGLIVE = "newConfDetailActivity_conference_enter_mettinglive";

    /**
     * Set from the intent in onCreate, or created by applyConferenceInfo when only an id arrived;
     * its detail type decides almost every visibility choice on the page.
     */
    private NetConference netConference;//会议信息类
    private TextView conf_state_tv;
    private TextView cancel_conf;
    private TextView start_conf;
    private TextView invite;
    private TextView edit_conf;
    private TextView share_conf;
    private View poptag;
    private ImageView conf_enterprise;
    private ImageView conf_tel;
    private TextView conf_holder;
    private TextView memeber_count;
    private ConfTagView tagView;
    private ConfTagView spokesTagView;
    private TextView conf_theme;
    private TextView time_tv;
    private TextView spokesTitle;
    private TextView spokesInvite;
    private View detailDivider;
    private LinearLayout conf_detail_invite_ll;
    private LinearLayout spokesRootView;
    private LinearLayout tel_ll;
    private TextView inviteTitle;
    /**
     * Member cap handed to the member picker; starts at 5 and is replaced by the server's maximum
     * in applyConferenceInfo.
     */
    private int maxMembers = 5;
    private TextView conf_tel_num;
    private ConfTagView live_tagview;
    private TextView confLocation;
    private ExpandableTextView invited_participant_list;
    private Button mOrderBtn;
    private Button mReopenBtn;
    /**
     * Display name of the room master, resolved from confRoomMasterId in applyConferenceInfo.
     */
    public  String confRoomMaster;
    private TextView invited_participant;
    private FrameLayout yhcFlJoinConf;

    /**
     * Written by the global-layout listener in onCreate: true when the visible window frame ends
     * more than 300 px above the root view's bottom.
     */
    private boolean isShowKeyboard;
    private Toolbar mToolbar;

    private String TAG = YHCConfDetailActivity.class.getSimpleName();
    private ConfDetailHolder detailHolder;

    /**
     * memberList holds members passed in with CONFERENCE_MEMBERS and is handed to netConference;
     * allList is the merged list behind attendee tags, the invite picker and relaunching;
     * spokesList holds members with role id 3; liveList collects recipients picked for the live
     * push.
     */
    ArrayList<YHCConfMember> memberList = new ArrayList<>();
    ArrayList<YHCConfMember> allList = new ArrayList<>();
    ArrayList<YHCConfMember> spokesList = new ArrayList<>();
    ArrayList<YHCConfMember> liveList = new ArrayList<>();

    private RelativeLayout start_view;
    private View deviceAndMobileJoin;
    private boolean isLiveConf;
    private NestedScrollView scrollView;
    private YHCIssuesEditorView issueEditLayout;
    private RecyclerView document_library_recycle;
    private DocumentAdapter documentLibAdapter;
    private LinearLayout documentUpload;
    private LinearLayout document_library_empty;
    private LinearLayout fileLibraryRoot;
    private TextView conf_doc_size;
    /**
     * Set to 1 when a share target is tapped and back to 0 in onResume or when editing starts;
     * with inVisibleState it lets finishIfReturnedFromShare close the page after a share.
     */
    private int intentState;
    private LinearLayout mReopenParentLL;
    /**
     * Public ids of the files from the last loadConfFiles response; stays null until a file list
     * arrives, and is forwarded to a relaunch only when not null.
     */
    private ArrayList<String> fileIds;
    /**
     * Picked members that are not already in allList, sent in one invite call; cleared only when
     * the server answers 200.
     */
    private List<YHCConfMember> inviteMembers = new ArrayList<>();
    /**
     * Topics parsed in bindConfDetail; null when the conference topic string is empty, and
     * forwarded only when the relaunch dialog keeps topics.
     */
    private ArrayList<String> topicList;
    private RecyclerView conf_summary_recycle;

    /**
     * Filled by the router injection from the extras key of the same name, then overwritten in
     * onCreate by the id of a conference passed in the intent.
     */
    @Autowired(name = "newConfDetailActivity_conference_id")
    String confId;
    /**
     * Set in bindConfDetail to 1 for types 3 and 4 and to 0 for types 1 and 2; the file query,
     * summary query and adapters read it, so anything created before binding sees the default 0.
     */
    private int historyConf;

    /**
     * Set to 1 in onStop and to 0 in onResume, so it is 1 only while the page is stopped.
     */
    private int inVisibleState;

    /**
     * Opens the full summary page with the room master id, this conference id and the history
     * flag; netConference must already be set.
     */
    public static void
    openConfAllSummary(final YHCConfDetailActivity activity) {
        final Intent intent = new Intent(activity, ConfAllSummaryActivity.class);
        intent.putExtra("creatorId", activity.netConference.confRoomMasterId);
        intent.putExtra("confId", activity.confId);
        intent.putExtra("historyConf", activity.historyConf); // 1 历史会议， 0 进行中会议
        activity.startActivity(intent);
    }

    /**
     * Handles a re-query of the conference: on 200 it updates name, reserved start (only when
     * reservation is enabled) and duration and refreshes the title and time views; any other code
     * shows a failure toast and closes the page. The time view gets the raw reserved start here,
     * not the range from formatTimeRange.
     */
    public static void applyConfInfoUpdate(final YHCConfDetailActivity activity, final ECError error, final ECConferenceInfo conferenceInfo) {
        if (error.errorCode == 200) {
            activity.netConference.setConfName(conferenceInfo.getConfName());
            if (conferenceInfo.getReserveEnable() == 1) {
                activity.netConference.setReserveStartTime(ConferenceUtils.stripTimeSuffix(conferenceInfo.getReserveStartTime()));
            }
            activity.conf_theme.setText(activity.netConference.getConfName());
            activity.time_tv.setText(activity.netConference.getReserveStartTime());
            activity.netConference.setDuration(conferenceInfo.getDuration());
        } else {
            ToastUtil.showError(activity.getString(com.yuntongxun.plugin.common.R.string.str_select_fail), Toast.LENGTH_SHORT);
            activity.finish();
        }
    }

    /**
     * Records that a share began, asks ConferenceUtils to share through QQ and dismisses the
     * sheet; unlike the WeChat path it shows no toast when netConference is null and does not
     * finish the page.
     */
    public static void shareConference(final YHCConfDetailActivity activity, final ConferenceInfo conferenceInfo, final PopupWindow popupWindow) {
        if (activity.netConference == null) {
            return;
        }
        activity.intentState = 1;
        ConferenceUtils.notifyConfShare(activity, conferenceInfo, SHARE_CONF_TYPE.QQ);
        popupWindow.dismiss();
    }

    /**
     * Shows an invalid-meeting toast when there is no conference; otherwise marks intentState,
     * hands the info to ConferenceUtils for WeChat, dismisses the sheet and closes this page at
     * once.
     */
    public static void shareToWeixin(final YHCConfDetailActivity activity, final ConferenceInfo conferenceInfo, final PopupWindow popupWindow) {
        if (activity.netConference == null) {
            ToastUtil.showError(activity.getString(R.string.yhc_str_invalid_meeting), Toast.LENGTH_SHORT);
            return;
        }
        activity.intentState = 1;
        ConferenceUtils.notifyConfShare(activity, conferenceInfo, SHARE_CONF_TYPE.WEIXIN);
        popupWindow.dismiss();
        activity.finish();
    }

    /**
     * Calls ConferenceService.endMeeting for the current conference with the flag true;
     * CancelConfCallback, holding this activity, receives the outcome.
     */
    public static void refreshConfRecord(final YHCConfDetailActivity activity) {
        ConferenceService.disMeeting(activity.netConference.getConferenceId(), true, new CancelConfCallback(activity));
    }

    /**
     * Static accessors through which listener classes and the anonymous callbacks below read or
     * replace private fields; they add no checks, so a null field comes back as null.
     */
    public static String getLogTag(YHCConfDetailActivity yhcConfDetailActivity) {
        return yhcConfDetailActivity.TAG;
    }

    public static TextView getConfDocSizeView(YHCConfDetailActivity yhcConfDetailActivity) {
        return yhcConfDetailActivity.conf_doc_size;
    }

    public static TextView getConfThemeView(YHCConfDetailActivity yhcConfDetailActivity) {
        return yhcConfDetailActivity.conf_theme;
    }

    public static DocumentAdapter getDocumentLibAdapter(YHCConfDetailActivity yhcConfDetailActivity) {
        return yhcConfDetailActivity.documentLibAdapter;
    }

    public static LinearLayout getDocumentUploadView(YHCConfDetailActivity yhcConfDetailActivity) {
        return yhcConfDetailActivity.documentUpload;
    }

    public static LinearLayout getDocumentLibraryEmptyView(YHCConfDetailActivity yhcConfDetailActivity) {
        return yhcConfDetailActivity.document_library_empty;
    }

    public static RecyclerView getDocumentLibraryRecycle(YHCConfDetailActivity yhcConfDetailActivity) {
        return yhcConfDetailActivity.document_library_recycle;
    }

    public static ArrayList getFileIds(YHCConfDetailActivity yhcConfDetailActivity) {
        return yhcConfDetailActivity.fileIds;
    }

    public static boolean isKeyboardShown(YHCConfDetailActivity activity) {
        return activity.isShowKeyboard;
    }

    public static
    YHCIssuesEditorView getIssueEditLayout(YHCConfDetailActivity activity) {
        return activity.issueEditLayout;
    }

    public static NetConference getNetConference(YHCConfDetailActivity activity) {
        return activity.netConference;
    }

    public static TextView getConfNameView(YHCConfDetailActivity activity) {
        return activity.conf_theme;
    }

    public static YHCIssuesEditorView getIssueLayout(YHCConfDetailActivity activity) {
        return activity.issueEditLayout;
    }

    public static
    ConfTagView getSpokesTagView(YHCConfDetailActivity activity) {
        return activity.spokesTagView;
    }

    public static ConfTagView getTagView(YHCConfDetailActivity activity) {
        return activity.tagView;
    }

    public static TextView getTimeTextView(YHCConfDetailActivity activity) {
        return activity.time_tv;
    }

    public static
    void setFileIds(YHCConfDetailActivity activity, ArrayList fileIdList) {
        activity.fileIds = fileIdList;
    }

    /**
     * Adds a view-all footer under the file list and routes its taps to ClickRouter with code 15,
     * the same code the upload row and empty view use in onCreate; does nothing when the adapter
     * was never created because the file library is off.
     */
    public static void setupDocumentFooter(final YHCConfDetailActivity aty) {
        if (aty.documentLibAdapter != null) {
            View view = View.inflate(aty, R.layout.empty, null);
            if (view != null) {
                TextView tvFootTitle = (TextView) view.findViewById(R.id.empty_title);
                if (tvFootTitle != null) {
                    tvFootTitle.setText(aty.getString(R.string.yhc_str_view_all));
                }

                aty.documentLibAdapter.setFooterView(view);
                aty.documentLibAdapter.getFooterLayout().setOnClickListener(new ClickRouter(aty, 15));
                aty.documentLibAdapter.notifyDataSetChanged();
            }
        }
    }

    public static
    void applyConferenceInfo(YHCConfDetailActivity activity, ECConferenceInfo conferenceInfo, boolean ended) {
        if (activity.netConference == null) {
            activity.netConference = new NetConference();
        }
        activity.maxMembers = conferenceInfo.getMaxMember();
        activity.netConference.setConfAbstractCount(conferenceInfo.getConfAbstractCount());
        activity.netConference.setConfFileCount(conferenceInfo.getConfFileCount());
        activity.netConference.setAllowCallOut(conferenceInfo.getAllowCallOut());
        activity.netConference.setTelNums(conferenceInfo.getTelNums());
        activity.netConference.setConferenceId(conferenceInfo.getConferenceId());
        activity.netConference.setConfName(conferenceInfo.getConfName());
        activity.netConference.setMemberCount(conferenceInfo.getMemberCount());
        activity.netConference.setJoinState(conferenceInfo.getJoinState());
        activity.netConference.setMaxMember(conferenceInfo.getMaxMember());
        activity.netConference.setMediaType(conferenceInfo.getMediaType());
        activity.netConference.setMaxPublishVoiceMember(conferenceInfo.getMaxPublishVoiceMember());
        activity.netConference.setRoomInfo(conferenceInfo.getRoomInfo());
        activity.netConference.setContentType(conferenceInfo.getContentType());
        //密码
        String pswd = StringUtils2.isEmpty(conferenceInfo.getPassword())?"":conferenceInfo.getPassword();
        activity.netConference.setPassword(pswd);

        List<ECConferenceMemberInfo> rids = conferenceInfo.getMemberInfos();
        ECAccountInfo confRoomMaster = conferenceInfo.getCreator();
        if (confRoomMaster != null) {
            activity.netConference.confRoomMasterId = ConferenceUtils.stripCreatorIdPrefix(confRoomMaster.getAccountId());
        }

        // Only the first entry is read here, to take the creator account and name.
        if (rids != null && rids.size() > 0) {
            ECConferenceMemberInfo remove = rids.get(0);
            String accountId = remove.getMember().getAccountId();
            activity.netConference.setCreatorId(accountId);
            activity.netConference.setCreatorName(remove.getUserName());
        } else {
            activity.netConference.setCreatorId(activity.netConference.confRoomMasterId);
        }
        // Resolved with the app-number member type, whatever account type the room master has.
        activity.confRoomMaster  = ConferenceUtils.getMemberDisplayName(activity,
                activity.netConference.getConferenceId(), activity.netConference.confRoomMasterId,
                MEMBER_TYPE.MEMBER_APP_NUM);
        activity.netConference.setReserveEnable(conferenceInfo.getReserveEnable());
        activity.netConference.setConfTopic(conferenceInfo.getConfTopic());
        if (conferenceInfo.getReserveEnable() == 1) {
            activity.netConference.setReserveStartTime(ConferenceUtils.stripTimeSuffix(conferenceInfo.getReserveStartTime()));
        }
        activity.netConference.setCreateTime(ConferenceUtils.stripTimeSuffix(conferenceInfo.getCreateTime()));
        activity.netConference.setStartTime(ConferenceUtils.stripTimeSuffix(conferenceInfo.getStartTime()));
        activity.netConference.setEndTime(ConferenceUtils.stripTimeSuffix(conferenceInfo.getEndTime()));
        // Type choice, for example: ended true with reservation enabled and state flag 1 clear
        // gives 2, any other ended case gives 1; ended false gives 4 for that same reservation
        // case and 3 otherwise. bindConfDetail treats 3 and 4 as history and offers reopening for
        // them.
        if (ended) {
            if (conferenceInfo.getReserveEnable() == 1 &&
                    !ConferenceService.hasFlag(conferenceInfo.getState(), 1)) {
                activity.netConference.setDetailType(2);
            } else {
                activity.netConference.setDetailType(1);
            }
        } else {
            //是否启用预约
            if (activity.netConference.getReserveEnable() == 1
                    && !ConferenceService.hasFlag(conferenceInfo.getState(), 1)) {
                activity.netConference.setDetailType(4);
            } else {
                activity.netConference.setDetailType(3);
            }
        }

        activity.netConference.setDuration(conferenceInfo.getDuration());
        // netConference is linked to memberList, the list filled from the intent, not to allList.
        activity.netConference.setConfMembers(activity.memberList);
    }

    /**
     * Writes the speaker header as label plus count over the limit, so 2 tags with a limit of 5
     * read "label (2/5)"; netConference must be set whenever spokesTitle exists.
     */
    public static void
    updateSpokesTitle(final YHCConfDetailActivity activity, final int sourceSize) {
        if (activity.spokesTitle != null) {
            activity.spokesTitle.setText(activity.getString(R.string.yhc_str_set_spokesman) + " (" + sourceSize + "/" + activity.netConference.getMaxPublishVoiceMember() + ")");
        }
    }

    /**
     * Turns server member entries into YHCConfMember objects, adds new ones to allList and, for
     * media type 105, members with role id 3 to spokesList, then merges memberList in. Duplicates
     * are filtered with contains, so the result depends on YHCConfMember.equals.
     */
    public static void
    loadMemberList(final YHCConfDetailActivity activity, List<ECConferenceMemberInfo> rids) {
        for (ECConferenceMemberInfo remove : rids) {
            if (remove.getMember() != null) {
                // Entries accepted by ConferenceService.isVideoStatus for their role id, or whose
                // version is 13, are skipped and never listed.
                if (ConferenceService.isVideoStatus(remove.getMember().getRoleId()) || remove.version == 13) {
                    continue;
                }
                if (remove.getMember() == null) {
                    continue;
                }
                // 成员账号为空时不再继续处理
                if (StringUtils2.isEmpty(remove.getMember().getAccountId())) {
                    // Only this entry is skipped; later entries, the memberList merge, the tag
                    // build and the speaker section still run.
                    continue;
                }
                YHCConfMember confAbstractMember = new YHCConfMember();
                boolean onlyPhoneMember = remove.getMember().getEcAccountType() == ECConferenceEnums.ECAccountType.ECAccountType_AppNumber;

                confAbstractMember.setAccount(remove.getMember().getAccountId());
                confAbstractMember.setPhoneNum(remove.getMember().getPhoneNumber());
                // The server user name is kept unless it is empty or equal to the account id; then
                // a display name is looked up, as an app number for app-number accounts and as a
                // phone number for the rest.
                String userName = !StringUtils2.isEmpty(remove.getUserName()) && !remove.getUserName().equals(remove.getMember().getAccountId()) ? remove.getUserName() :
                        ConferenceUtils.getMemberDisplayName(activity, confAbstractMember.getAccount(), confAbstractMember.getAccount(), onlyPhoneMember ? MEMBER_TYPE.MEMBER_APP_NUM : MEMBER_TYPE.MEMBER_PHONE_NUM);
                confAbstractMember.setName(userName);

                int roleId = remove.getMember().getRoleId();
                confAbstractMember.setRoleId(roleId);
                // App-number accounts are marked not out-call; every other account type is marked
                // out-call.
                confAbstractMember.setOutCall(!onlyPhoneMember);
                if (!activity.allList.contains(confAbstractMember)) {
                    activity.allList.add(confAbstractMember);
                }

                // Speakers are collected only when the media type is 105 and the role id is 3;
                // other conferences leave spokesList unchanged here.
                if (activity.netConference != null && activity.netConference.getMediaType() > 0 && activity.netConference.getMediaType() == 105 && confAbstractMember.getRoleId() == 3
                        && !activity.spokesList.contains(confAbstractMember)) {
                    activity.spokesList.add(confAbstractMember);
                }
            }
        }
        // Members passed in through the intent are appended after the server's members, so when
        // equal objects appear in both the server's object stays in allList.
        if (activity.memberList != null && activity.memberList.size() > 0) {
            for (YHCConfMember member : activity.memberList) {
                if (!activity.allList.contains(member)) {
                    activity.allList.add(member);
                }
            }
        }

        // buildAllMemberTags is handed to TaskExecutor, and its ArrayList result goes to
        // MemberTagCallback, which holds this activity.
        TaskExecutor.getInstance().execute(() -> buildAllMemberTags(activity), new MemberTagCallback(activity));
        //处理讲话人状态
        if (activity.netConference != null && (activity.netConference.getDetailType() == 2 ||
                activity.netConference.getDetailType() == 1) && activity.netConference.getMediaType() > 0) {
            // The speaker section is shown only for types 1 and 2 with media type 105, and the
            // add-speaker entry only for the host of a type 2 conference.
            if (activity.netConference.getMediaType() == 105 && (activity.netConference.getDetailType() == 2 ||
                    activity.netConference.getDetailType() == 1)) {
                activity.spokesRootView.setVisibility(View.VISIBLE);

                if (activity.isCurrentUserHost() && activity.netConference.getDetailType() == 2) {
                    activity.spokesInvite.setVisibility(View.VISIBLE);
                }
                activity.refreshSpokesTags();
            }
        }
    }

    /**
     * 绑定会议详情
     *
     */
    public static void
    bindConfDetail(YHCConfDetailActivity activity) {
        // Fills the detail views from netConference and sets visibility by detail type, so it must
        // run after applyConferenceInfo; the attendee text reads allList, which loadMemberList
        // fills. Type 2 shows invite, and edit and cancel for the host, and hides summaries; types
        // 1 and 3 load summaries; types 3 and 4 show the reopen row.
        if (activity.netConference.getConfRoomType() == 2) {
            activity.conf_enterprise.setVisibility(View.VISIBLE);
        } else {
            activity.conf_enterprise.setVisibility(View.GONE);
        }

        // Dial-in numbers are shown when present, but the row is hidden again whenever
        // ConferenceConstants.ALLOW_OUT_CALL is false.
        if (activity.netConference.getTelNums() != null) {
            activity.tel_ll.setVisibility(View.VISIBLE);
            activity.conf_tel_num.setText(ConferenceUtils.joinWithComma(activity.netConference.getTelNums()));
        } else {
            activity.tel_ll.setVisibility(View.GONE);
        }

        if (!ConferenceConstants.ALLOW_OUT_CALL) {
            activity.tel_ll.setVisibility(View.GONE);
        }

        activity.conf_theme.setText(activity.netConference.getConfName());
        boolean hasEdit = false;

        // With reservation on, the reserved start is shown; otherwise the creation time is shown
        // only when state flag 1 is clear, leaving the view as it was when it is set. Type 3
        // overwrites it below.
        if (activity.netConference.getReserveEnable() == 1) {
            activity.time_tv.setText(activity.formatTimeRange(activity.netConference.getReserveStartTime()));
        } else {
            if (!ConferenceService.hasFlag(activity.netConference.getState(), 1)) {
                activity.time_tv.setText(activity.formatTimeRange(activity.netConference.getCreateTime()));
            }
        }
        activity.memeber_count.setText(activity.getString(R.string.yhc_str_join_meeting_number, activity.netConference.getMemberCount()));
        activity.conf_holder.setText(activity.getString(R.string.yhc_str_creator) + "  " + activity.netConference.getCreatorName());
        if (activity.netConference.getRoomInfo() != null) {
            // City and position are joined as "city-position"; with only a city the text ends in
            // "-", and the view is shown only when something was appended.
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(activity.netConference.getRoomInfo().getCity())) {
                builder.append(activity.netConference.getRoomInfo().getCity()).append("-");
            }
            if (!TextUtils.isEmpty(activity.netConference.getRoomInfo().getPosition())) {
                builder.append(activity.netConference.getRoomInfo().getPosition());
            }
            if (!TextUtils.isEmpty(builder.toString())) {
                activity.confLocation.setVisibility(View.VISIBLE);
                activity.confLocation.setText(builder.toString());
            }
        }

        if (activity.netConference != null) {
            ECConfRoomInfo roomInfo = activity.netConference.getRoomInfo();
            int detailType = activity.netConference.getDetailType();
            // Type 1 shows the start area and the device join view; type 2 shows the start button
            // only to the host, only when the room type is not 2 and only when Can_Start_Early is
            // on; types 3 and 4 hide the start area.
            switch (detailType) {
                case 1:
                    activity.start_view.setVisibility(View.VISIBLE);
                    activity.deviceAndMobileJoin.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    if (activity.isCurrentUserHost()) {
                        if (roomInfo != null && roomInfo.getConfRoomType() == 2) {
                            activity.start_view.setVisibility(View.GONE);
                        } else {
                            if (ConferenceConstants.Can_Start_Early) {
                                activity.start_view.setVisibility(View.VISIBLE);
                                activity.start_conf.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case 3:
                case 4:
                    activity.start_view.setVisibility(View.GONE);
                    break;
            }
        }

        int dType =  activity.netConference.getDetailType();
        if (dType == 2) {
            activity.conf_holder.setVisibility(View.VISIBLE);
            activity.conf_state_tv.setText(activity.getString(R.string.yhc_str_to_begin));
            activity.invite.setVisibility(View.VISIBLE);
            activity.conf_detail_invite_ll.setVisibility(View.VISIBLE);
            // historyConf is decided here, before loadConfSummary and the file adapter read it
            // further down.
            activity.historyConf = 0;
            if (activity.isCurrentUserHost()) {
                activity.edit_conf.setVisibility(View.VISIBLE);
                activity.cancel_conf.setVisibility(View.VISIBLE);
                // hasEdit lets the topic editor allow changes only for the host of a type 2
                // conference.
                hasEdit = true;
            }
            //目前没有显示会议记录
            activity.conf_summary_recycle.setVisibility(View.GONE);
            activity.share_conf.setVisibility(View.VISIBLE);
        } else if (dType == 3) {
            activity.conf_state_tv.setText(activity.getString(R.string.yhc_str_has_ended));
            activity.share_conf.setVisibility(View.GONE);
            activity.historyConf = 1;
            // For type 3 the time is rebuilt from the creation time, and formatTimeRange appends
            // the end time for this type.
            activity.time_tv.setText(activity.formatTimeRange(activity.netConference.getCreateTime()));
        } else if (dType == 4) {
            activity.conf_state_tv.setText(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_cancelled));
            activity.share_conf.setVisibility(View.GONE);
            activity.historyConf = 1;
        } else if (dType == 1) {
            activity.conf_state_tv.setText(activity.getString(R.string.yhc_str_have_in_hand));
            activity.historyConf = 0;
            activity.share_conf.setVisibility(View.VISIBLE);
        }

        //能否重新开启
        if (activity.netConference.getDetailType() == 3 || activity.netConference.getDetailType() == 4) {
            activity.mReopenParentLL.setVisibility(View.VISIBLE);
        } else {
            activity.mReopenParentLL.setVisibility(View.GONE);
        }

        if (activity.netConference.getDetailType() == 1 || activity.netConference.getDetailType() == 3) {
            activity.loadConfSummary();
            // Non-hosts get the index icon in the topic editor; the host does not.
            activity.issueEditLayout.setShowIndexIcon(!activity.isCurrentUserHost());
            activity.conf_summary_recycle.setVisibility(View.VISIBLE);
        } else {
            //预约会议时隐藏会议记录
            activity.conf_summary_recycle.setVisibility(View.GONE);
        }
        // For every type but 2, the invited names are joined with "、" and counted from allList, so
        // members A, B and C give "A、B、C" and a count of 3; nothing is written when the server
        // member count is 0, even if allList has entries.
        if (activity.netConference.getDetailType() != 2) {
            if (activity.netConference.getMemberCount() > 0) {
                activity.invited_participant.setText(activity.getString(R.string.yhc_str_invited_participants) + "(" + activity.allList.size() + ")");
                StringBuilder builder = new StringBuilder("");
                List<YHCConfMember> members = activity.allList;
                for (int i = 0, size = members.size(); i < size; i++) {
                    YHCConfMember member = activity.allList.get(i);
                    if (i == size - 1) {
                        builder.append(member.getName());
                    } else {
                        builder.append(member.getName()).append("、");
                    }
                }
                activity.invited_participant_list.setText(builder.toString());
                activity.invited_participant.setVisibility(View.VISIBLE);
                activity.invited_participant_list.setVisibility(View.VISIBLE);
            }
        }

        String conferenceTopic = activity.netConference.getConfTopic();
        // The topic JSON becomes the single entry loadIssues parses; an empty string gives a
        // null list, which loadIssues then receives.
        activity.topicList = StringUtils2.isEmpty(conferenceTopic) ? null : new ArrayList<>(Collections.singletonList(conferenceTopic));
        activity.issueEditLayout.setConference(activity.netConference);
        activity.issueEditLayout.loadIssues(activity.topicList, hasEdit);
        // conf_doc_size is looked up only here, so a loadConfFiles response that arrives before
        // the first bind finds it null and skips the count label.
        activity.conf_doc_size = (TextView) activity.findViewById(R.id.conf_doc_size);

        // With the file library off, onCreate never created the adapter and the file views, so
        // returning here keeps them from being touched.
        if (!ConferenceConstants.SHOW_FILE_LIBRARY) {
            return;
        }

        // A positive server file count triggers loadConfFiles, which then picks between the list
        // and the empty view from the actual response.
        if (activity.netConference.getConfFileCount() > 0) {
            activity.loadConfFiles();
            activity.documentUpload.setVisibility(View.VISIBLE);
            activity.conf_doc_size.setText(activity.getString(R.string.yhc_str_meeting_data) + " （" + activity.netConference.getConfFileCount() + "）");
        } else {
            activity.document_library_empty.setVisibility(View.VISIBLE);
            activity.documentUpload.setVisibility(View.GONE);
        }

        // The adapter gets the history flag and creator id only after binding; a null creator id
        // is passed as an empty string.
        activity.documentLibAdapter.setHistoryConf(activity.historyConf);
        activity.documentLibAdapter.setCreatorId(StringUtils2.isEmpty(activity.netConference.getCreatorId()) ? "" : activity
                .netConference.getCreatorId());
    }

    public static
    void removeMemberByAccount(YHCConfDetailActivity activity, String account) {
        if (!StringUtils2.isEmpty(account)) {
            for (int i = 0; i < activity.allList.size(); i++) {
                YHCConfMember confMember = activity.allList.get(i);
                if (account.equals(confMember.getAccount())) {
                    // The role is changed on the listed object before the server has answered.
                    confMember.setRoleId(111);
                    activity.showPostingDialog();
                    ConferenceService.setMemberRole2(confMember, activity.netConference.getConferenceId(), new MemberRoleResultListener(activity, confMember));
                    return;
                }
            }
        }
    }

    /**
     * Clears the pending invite list only on success; on failure the list is kept and a toast is
     * shown.
     */
    public static void onInviteResult(YHCConfDetailActivity activity, ECError error) {
        if (error.errorCode == 200) {
            activity.inviteMembers.clear();
        } else {
            ToastUtil.showError(activity.getString(R.string.yhc_str_invite_fail), Toast.LENGTH_SHORT);
        }
    }

    public static void onRemoveMemberResult(YHCConfDetailActivity activity, YHCConfMember member, ECError error) {
        // The progress dialog from removeMemberByAccount is closed first, whatever the outcome.
        activity.dismissDialog();
        if (error.errorCode == 200) {
            // On success the member leaves allList, the attendee count is refreshed and, if the
            // member was a speaker, the speaker tags are rebuilt.
            activity.allList.remove(member);
            activity.updateInviteTitle(activity.allList.size());
            if (activity.spokesList.contains(member)) {
                activity.spokesList.remove(member);
                activity.refreshSpokesTags();
            }
        } else {
            ToastUtil.showError(activity.getString(R.string.yhc_str_remove_fail), Toast.LENGTH_SHORT);
            String remark = member.getRemark();
            // On failure a tag for the member is added back to tagView, labelled by remark or else
            // name, and deletable only when the current user created a type 2 conference.
            ConfMember tag = new ConfMember(StringUtils2.isEmpty(remark) ? member.getName() : remark);

            if (activity.netConference.getDetailType() == 2 && AppMgr.getUserAccount().equals(activity.netConference.getCreatorId())) {
                tag.isDeletable = true;
            }
            tag.layoutColor = Color.parseColor("#2d36d4");

            tag.account = member.getAccount();
            activity.tagView.addTag(tag);
        }
    }

    /**
     * Shows an invalid-meeting toast when there is no conference; otherwise marks intentState,
     * shares by SMS and dismisses the sheet, leaving the page open for finishIfReturnedFromShare.
     */
    public static void shareBySms(final YHCConfDetailActivity activity, final ConferenceInfo conferenceInfo, final PopupWindow popupWindow) {
        if (activity.netConference == null) {
            ToastUtil.showError(activity.getString(R.string.yhc_str_invalid_meeting), Toast.LENGTH_SHORT);
            return;
        }
        activity.intentState = 1;
        ConferenceUtils.notifyConfShare(activity, conferenceInfo, SHARE_CONF_TYPE.SMS);
        popupWindow.dismiss();
    }

    public static
    ArrayList buildAllMemberTags(YHCConfDetailActivity activity) {
        int loadMargin = DensityUtils.dp2px(5.f);
        YHCConfMember member;
        ArrayList<ConfMember> tagList = new ArrayList<>();
        //添加所有成员
        List<YHCConfMember> members = activity.allList;
        for (int i = 0, size = members.size(); i < size; i++) {
            member = activity.allList.get(i);
            // Members without an account are never matched as the creator, which also keeps equals
            // from being called on a null account.
            if (StringUtils2.isEmpty(member.getAccount()) || !member.getAccount().equals(activity.netConference.getCreatorId())) {
                ConfMember tag = new ConfMember(member.getName());
                if (activity.netConference.getDetailType() == 2 && AppMgr.getUserAccount().equals(activity.netConference.getCreatorId())) {
                    tag.isDeletable = true;
                }
                tag.layoutColor = Color.parseColor("#2d36d4");
                tag.account = StringUtils2.isEmpty(member.getAccount()) ? member.getPhoneNum() : member.getAccount();
                tag.isOutCall = member.isOutCall();
                tagList.add(tag);
            } else {
                ConfMember tag = new ConfMember(member.getName()+" "+activity.getString(R.string.yhc_str_creator));
                tag.layoutColor = Color.parseColor("#667bff");
                tag.isDeletable = false;
                tag.account = member.getAccount();
                tagList.add(tag);
            }
        }


        return tagList;
    }

    public final
    void updateInviteTitle(int allSize) {
        if (inviteTitle != null) {
            if (ConferenceConstants.SHOW_PARTICIPANT_STYTLE) {
                inviteTitle.setText(getString(com.yuntongxun.plugin.common.R.string.yhc_str_attendee) + " (" + allSize + ")");
            } else {
                inviteTitle.setText(getString(com.yuntongxun.plugin.common.R.string.yhc_str_attendee));
            }
        }
    }

    public final
    String formatTimeRange(String rRange) {
        StringBuilder showRangeTime = new StringBuilder();
        try {
            showRangeTime.append(rRange);
            if (this.netConference.getDetailType() == 3 && !TextUtils.isEmpty(netConference.getEndTime())) {
                String[] tp = netConference.getEndTime().split(" ");
                String eTime = tp[1];
                if ("00:00".equals(eTime)) {
                    eTime = "24:00";
                }
                showRangeTime.append("-").append(eTime);
            }
        } catch (Exception e) {

        }
        return showRangeTime.toString();
    }

    /**
     * Closes the page only when a share set intentState to 1 and onStop has since set
     * inVisibleState to 1 with no onResume in between to reset them.
     */
    public static void finishIfReturnedFromShare(final YHCConfDetailActivity yhcConfDetailActivity) {
        if (yhcConfDetailActivity.intentState == 1 && yhcConfDetailActivity.inVisibleState == 1) {
            yhcConfDetailActivity.finish();
        }
    }

    /**
     * Hides the keyboard and joins this conference at once; the join state comes from the
     * video-disabled and voice-enabled settings, not from netConference, and the page then
     * finishes.
     */
    public static void startConfInAdvance(YHCConfDetailActivity activity) {
        activity.hideSoftKeyboard();
        String meetingNo = activity.netConference.getConferenceId();
        ConferenceService.goToConfMeetingPage(ConferenceUtils.getVideoFlags(!ConferenceUtils.isSelfVoiceOn(),
                ConferenceUtils.isSelfVideoOpen()), 0, meetingNo, "", null, true, false);
        activity.finish();
    }

    /**
     * Re-enables the reopen button that onClick disabled; on 200 it flags the conference list for
     * refresh and closes the page, otherwise it shows a toast and stays.
     */
    public static void onReopenResult(YHCConfDetailActivity activity, int code) {
        activity.mReopenBtn.setEnabled(true);
        if (code == 200) {
            ConferenceService.getInstance().setRefreshConfList(true);
            activity.finish();
            return;
        }
        ToastUtil2.showToastMessage("reopen failed", 0);
    }

    /**
     * Saves edited topics; the editor reports back through IssueSaveListener with code 12.
     */
    public static void saveIssueChanges(YHCConfDetailActivity activity) {
        activity.issueEditLayout.saveIssues(new ListenerAdapter(activity, 12));
    }

    /**
     * Relaunch confirm: opens ReStartConfActivity with the room settings, all members and this id
     * as lastConfId. Topics go only when the main box is checked, file ids only when the sub box
     * is checked and a file list was loaded; the dialog is dismissed after the new page starts.
     */
    public static void startReStartConf(YHCConfDetailActivity activity, RXAlertDialog dialog,
            YHCConfDetailActivity context, DialogInterface dialogInterface) {
        boolean keepTopics = dialog.isMainBoxChecked();
        boolean keepFiles = dialog.isSubBoxChecked();
        Intent intent = new Intent(context, ReStartConfActivity.class);
        intent.putExtra("page_type", 2);
        if (keepTopics) {
            intent.putStringArrayListExtra("conf_topic", activity.topicList);
        }
        intent.putExtra("conf_room_type", activity.netConference.getConfRoomType());
        intent.putExtra("conf_room_allowCall", activity.netConference.getAllowCallOut());
        intent.putExtra("conf_members", activity.allList);
        intent.putExtra("lastConfId", activity.confId);
        intent.putExtra("StartGroupConfActivity_group_conf_type", 1);
        if (keepFiles && activity.fileIds != null) {
            intent.putStringArrayListExtra("conf_room_fileIds", activity.fileIds);
        }
        context.startActivity(intent);
        dialogInterface.dismiss();
    }

    public final
    void loadConfFiles() {
        if (!ConferenceConstants.SHOW_FILE_LIBRARY || netConference == null) {
            return;
        }

        Callback<ConfFileUploadResult> callback = new Callback<ConfFileUploadResult>() {
                    @Override
                    public void onResponse(Call<ConfFileUploadResult> call, Response<ConfFileUploadResult> response) {
                        // A response without a body still shows the list and hides the empty view,
                        // keeping whatever the adapter already held.
                        if (response == null || response.body() == null) {
                            getDocumentLibraryRecycle(YHCConfDetailActivity.this).setVisibility(View.VISIBLE);
                            getDocumentLibraryEmptyView(YHCConfDetailActivity.this).setVisibility(View.GONE);
                            return;
                        }

                        if (getDocumentLibAdapter(YHCConfDetailActivity.this) != null) {
                            // File links use the server's partial URL when it is given, else
                            // AppConfig.BASE_URL.
                            getDocumentLibAdapter(YHCConfDetailActivity.this).setBaseUrl(StringUtils2.isEmpty(response.body().getPartialUrl()) ? AppConfig.BASE_URL : response.body().getPartialUrl());
                            List<ConfFileInfosBean> confFileInfos = response.body().getConfFileInfos();
                            if (confFileInfos != null) {
                                // fileIds is rebuilt on every response, so it matches the latest
                                // list that a relaunch would forward.
                                if (getFileIds(YHCConfDetailActivity.this) == null) {
                                    setFileIds(YHCConfDetailActivity.this, new ArrayList<String>());
                                } else {
                                    getFileIds(YHCConfDetailActivity.this).clear();
                                }
                                for (ConfFileInfosBean confFileInfos1 : confFileInfos) {
                                    getFileIds(YHCConfDetailActivity.this).add(confFileInfos1.getFilePubId());
                                }
                                // Up to three files are shown: 0 shows the empty view; 5 shows the
                                // first 3, stores a count of 5 and adds the view-all footer;
                                // exactly 3 shows all with the footer; 1 or 2 shows all without a
                                // footer.
                                if (confFileInfos.size() == 0) {
                                    getDocumentLibraryRecycle(YHCConfDetailActivity.this).setVisibility(View.GONE);
                                    getDocumentLibraryEmptyView(YHCConfDetailActivity.this).setVisibility(View.VISIBLE);
                                } else if (confFileInfos.size() >= 3) {
                                    if (getDocumentLibraryEmptyView(YHCConfDetailActivity.this) != null)
                                        getDocumentLibraryEmptyView(YHCConfDetailActivity.this).setVisibility(View.GONE);
                                    if (confFileInfos.size() > 3) {
                                        getDocumentLibAdapter(YHCConfDetailActivity.this).setNewData(confFileInfos.subList(0, 3));
                                    } else {
                                        getDocumentLibAdapter(YHCConfDetailActivity.this).setNewData(confFileInfos);
                                    }
                                    getDocumentUploadView(YHCConfDetailActivity.this).setVisibility(View.VISIBLE);
                                    getNetConference(YHCConfDetailActivity.this).setConfFileCount(confFileInfos.size());
                                    getDocumentLibraryRecycle(YHCConfDetailActivity.this).setVisibility(View.VISIBLE);
                                    setupDocumentFooter(YHCConfDetailActivity.this);
                                } else {
                                    getDocumentUploadView(YHCConfDetailActivity.this).setVisibility(View.VISIBLE);
                                    getNetConference(YHCConfDetailActivity.this).setConfFileCount(confFileInfos.size());
                                    if (getDocumentLibraryEmptyView(YHCConfDetailActivity.this) != null)
                                        getDocumentLibraryEmptyView(YHCConfDetailActivity.this).setVisibility(View.GONE);
                                    getDocumentLibAdapter(YHCConfDetailActivity.this).setNewData(confFileInfos);
                                    getDocumentLibraryRecycle(YHCConfDetailActivity.this).setVisibility(View.VISIBLE);
                                }
                                if (getConfDocSizeView(YHCConfDetailActivity.this) != null) {
                                    // The label carries a count only when it is above 0, for
                                    // example "label （5）".
                                    getConfDocSizeView(YHCConfDetailActivity.this).setText(getString(R.string.yhc_str_meeting_data) + (confFileInfos.size() == 0 ? "" : (" （" + confFileInfos.size() + "）")));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ConfFileUploadResult> call, Throwable t) {
                        ToastUtil.showError(t.getMessage(), Toast.LENGTH_SHORT);
                    }
                };
        // Sends the current account, the conference id, 0, historyConf and 20, so history pages
        // need historyConf set by bindConfDetail before this call.
        BaseRequestService.getRetrofit().create(CalendarApi.class).getConfFileList(AppMgr.getUserAccount(),
                netConference.getConferenceId(), 0, historyConf, 20).enqueue(callback);
    }

    @Override
    public final void onReturnMembers(List<YHCConfMember> memberList, int returnType) {
        if (returnType == 1) {
            inviteMembers.clear();
            for (YHCConfMember member : memberList) {
                if (!allList.contains(member)) {
                    inviteMembers.add(member);
                }
            }
            ConferenceService.inviteMembers3(inviteMembers, confId, error -> onInviteResult(this, error));
        }else if (returnType == 4) {
            for (YHCConfMember member : memberList) {
                if (!liveList.contains(member)) {
                    liveList.add(member);
                    String remark = member.getRemark();
                    ConfMember tag = new ConfMember(StringUtils2.isEmpty(remark) ? member.getName() : remark);
                    tag.isDeletable = true;

                    tag.layoutColor = Color.parseColor("#2d36d4");

                    tag.account = member.getAccount();
                    live_tagview.addTag(tag);
                }
            }
        }
    }

    public final void loadConfSummary() {
        // Fetches summaries and shows a group for the current user and a group for others, both
        // collapsed when built and then opened by expandAll; a failed query hides the list. Runs
        // only when SHOW_CONF_SUMMARY is on and the SDK conference manager exists.
        if (ConferenceConstants.SHOW_CONF_SUMMARY) {
            if (netConference != null && ECDevice.getECConferenceManager() != null) {
                ECDevice.getECConferenceManager().getConferenceAbstractList(confId, historyConf == 1, new ECConferenceFilterInfo(),
                        (error, abstracts) -> {
                            if (error.errorCode == 200) {
                                ConferenceItem3 item = new ConferenceItem3(YHCConfDetailActivity.this.getString(R.string.yhc_str_my_minutes), 1);
                                ConferenceItem3 item2 = new ConferenceItem3(YHCConfDetailActivity.this.getString(R.string.yhc_str_minutes_of_others), 2);
                                if (abstracts.size() > 0) {
                                    for (int i = 0; i < abstracts.size(); i++) {
                                        ECConfAbstract abstract1 = abstracts.get(i);
                                        ConfAbstractBean abstract2 = new ConfAbstractBean();
                                        abstract2.setConfId(abstract1.getConfId());
                                        abstract2.setCreateTime(abstract1.getCreateTime());
                                        abstract2.setAbstractData(abstract1.getAbstractData());
                                        abstract2.setMemberId(abstract1.getMember().getAccountId());
                                        abstract2.setAbstractId(abstract1.getAbstractId());
                                        // Private summaries get type 1; any other summary type
                                        // gets 2.
                                        abstract2.setAbstractType((abstract1.getType() == ECConferenceEnums.ECConfAbstractType.ECConfAbstractType_Private) ? 1 : 2);
                                        abstract2.setUpdateTime(abstract1.getUpdateTime());
                                        // Summaries by the current user go into the first group,
                                        // which takes the type of the last one added; all others
                                        // go into the second group, typed 3.
                                        if (abstract1.getMember() != null && AppMgr.getUserAccount().equals(abstract1.getMember().getAccountId())) {
                                            item.setConferenceType(abstract2.getAbstractType());
                                            item.addChild(abstract2);
                                        } else {
                                            item2.setConferenceType(3);
                                            item2.addChild(abstract2);
                                        }
                                    }
                                }

                                // When the user has none, a blank summary owned by the current
                                // user is added so the first group has an entry to show.
                                if (item.getChildren() != null && item.getChildren().size() == 0) {
                                    ConfAbstractBean summary = new ConfAbstractBean();
                                    summary.setMemberId(AppMgr.getUserAccount());
                                    item.setConferenceType(summary.getAbstractType());
                                    item.addChild(summary);
                                }

                                item2.setExpanded(false);
                                item.setExpanded(false);

                                List<ConferenceItem3> data = new ArrayList<>();
                                data.add(item);
                                // The group for others is listed only when it holds at least one
                                // summary.
                                if (item2.getChildren() != null && item2.getChildren().size() > 0) {
                                    data.add(item2);
                                }

                                ConfSummaryAdapter summaryAdapter = new ConfSummaryAdapter(this, data.size() > 3 ? data.subList(0, 3) : data);
                                summaryAdapter.setCreatorId(netConference.confRoomMasterId);
                                conf_summary_recycle.setAdapter(summaryAdapter);
                                summaryAdapter.expandAll();
                                summaryAdapter.setConfId(confId);
                                summaryAdapter.setHistoryConf(historyConf);
                                if (summaryAdapter.getData().size() == 5) {
                                    View view = View.inflate(this, R.layout.empty, null);
                                    summaryAdapter.setFooterView(view);
                                    ((TextView) view.findViewById(R.id.empty_title)).setTextColor(Color.parseColor("#aaaaaa"));
                                    summaryAdapter.getFooterLayout().setOnClickListener(new ClickDispatcher(this, 20));
                                    summaryAdapter.notifyDataSetChanged();
                                }
                            } else {
                                conf_summary_recycle.setVisibility(View.GONE);
                            }
                        });
            }
        }
    }

    @Override
    public final
    String[] getReceiverAction() {
        return new String[]{
                "com.yuntongxun.action.intent.refresh_conf_now_list",
                "com.yuntongxun.action.intent.refresh_conf_spokes_mans",
                "UPDATE_SUMMARY",
                "com.yuntongxun.action.intent.refresh_conf_histroy_list",
                "com.yuntongxun.action.intent.conf_kick_off_conf",
                "com.yuntongxun.action.intent.delete_conf_notify",
        };
    }

    public final
    void refreshSpokesTags() {
        final ArrayList<YHCConfMember> spokesSnapshot = new ArrayList<>(spokesList);
        TaskExecutor.getInstance().execute(() -> {
            int loadMargin = DensityUtils.dp2px(5.f);
            YHCConfMember member;
            ArrayList<ConfMember> tagList = new ArrayList<>();
            //添加所有成员
            for (int i = 0, size = spokesSnapshot.size(); i < size; i++) {
                member = spokesSnapshot.get(i);
                if (StringUtils2.isEmpty(member.getAccount()) || !member.getAccount().equals(netConference.getCreatorId())) {
                    ConfMember tag = new ConfMember(member.getName());
                    if (netConference.getDetailType() == 2 && AppMgr.getUserAccount().equals(netConference.getCreatorId())) {
                        tag.isDeletable = true;
                    }

                    tag.layoutColor = Color.parseColor("#2d36d4");

                    tag.account = StringUtils2.isEmpty(member.getAccount()) ? member.getPhoneNum() : member.getAccount();
                    tag.isOutCall = member.isOutCall();
                    tagList.add(tag);
                } else {
                    ConfMember tag = new ConfMember(member.getName());
                    tag.layoutColor = Color.parseColor("#667bff");
                    tag.isDeletable = false;
                    tag.account = member.getAccount();
                    spokesTagView.post(() -> spokesTagView.setPadding(loadMargin, loadMargin, loadMargin, loadMargin));
                    tagList.add(tag);
                }
            }
            return tagList;
        }, new AsyncCallback() {
            @Override
            public
            void onSuccess(Object o) {
                List<ConfMember> tagList = (List<ConfMember>) o;
                if (tagList != null) {
                    getSpokesTagView(YHCConfDetailActivity.this).removeAllTags();
                    getSpokesTagView(YHCConfDetailActivity.this).addTags(tagList);
                    updateSpokesTitle(YHCConfDetailActivity.this, tagList.size());
                }
            }

            @Override
            public
            void onError(Throwable e) {
                Logger3.error(getLogTag(YHCConfDetailActivity.this), "handlerSpokesTagView " + e);
            }
        });
    }


    public final
    boolean isCurrentUserHost() {
        return AppMgr.getUserAccount().equals(netConference.getCreatorId());
    }
    @Override
    public final
    boolean isEnableSwipe() {
        return true;
    }
    @Override
    public final
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16 && resultCode == RESULT_OK) {

            boolean closePage = data.getBooleanExtra("close_page", false);
            if (closePage) {
                finish();
            }
        } else if (requestCode == 18) {//文件
            loadConfFiles();
        }
    }

    @Override
    public final
    void onBackPressed() {
        if (issueEditLayout != null && issueEditLayout.hasNetChanges()) {
            showUnsavedIssueDialog();
            return;
        }
        super.onBackPressed();
    }

    public
    void onClick(View view) {

        final int id = view.getId();
        if (id == R.id.conf_detail_edit) {
            if (netConference == null) {
                return;
            }
            Intent intent = new Intent(this, YHCReserConfActivity.class);
            intent.putExtra("createAppointmentActivity_title", 1);
            intent.putExtra("createAppointmentActivity_conference_instance", netConference);
            // The title extra is written twice under one key, so the edit page receives the string
            // "detail", not 1.
            intent.putExtra("createAppointmentActivity_title", "detail");
            startActivityForResult(intent, 16);
            // intentState is reset so an earlier share cannot close the page while the edit page
            // is open.
            intentState = 0;
        } else if (id == R.id.conf_detail_share) {
            poptag = this.poptag;
            new ConfInviteMessageBuilder();
            ConfInviteMessageBuilder.setNetConference(netConference);
            View popView = View.inflate(this, R.layout.yhc_share_bottom_pop_layout, null);
            View conf_share = popView.findViewById(R.id.conf_share);
            conf_share.setVisibility(View.VISIBLE);
            // 弹出框淡入并从底部滑入
            AnimationSet animationSet = new AnimationSet(false);
            Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(300L);
            Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            translateAnimation.setDuration(300L);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(translateAnimation);
            popView.startAnimation(animationSet);
            TextView pt = (TextView) popView.findViewById(R.id.yhc_pop_title);
            pt.setText(getString(com.yuntongxun.plugin.common.R.string.yhc_str_share));
            // The share info falls back to the current account as creator when none is known, and
            // uses the reserved start for reservations and the creation time otherwise.
            String creatorId = StringUtils2.isEmpty(netConference.getCreatorId()) ?
                    AppMgr.getUserAccount() : netConference.getCreatorId();
            String sTime = netConference.getReserveEnable() == 1 ?
                    netConference.getReserveStartTime() : netConference.getCreateTime();
            final ConferenceInfo confEntity = new ConferenceInfo(AppMgr.getUserAccount(), creatorId, netConference.getConfName(),
                    netConference.getConferenceId(), sTime);
            confEntity.setTelNums(netConference.getTelNums());
            confEntity.setCreaterName(netConference.getCreatorName());
            confEntity.setInviterName(AppMgr.getUserDisplayName());
            confEntity.setPassword(netConference.getPassword());

            final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            View wexinShare = popView.findViewById(R.id.share_wexin);

            // Each share target gets its own listener holding this page, the share info and the
            // popup, so the static share helpers can act on both.
            wexinShare.setOnClickListener(new ShareWeixinClickListener(this, confEntity, popupWindow, 2));

            popView.findViewById(R.id.share_qq).setOnClickListener(new DispatchClickListener(this, confEntity, popupWindow, 2));//qq分享

            View viewContacts = popView.findViewById(R.id.share_contact);

            viewContacts.setVisibility(View.GONE);
            View shareBySms = popView.findViewById(R.id.share_sms);
            shareBySms.setOnClickListener(new YHCConfDetailMenuListener(this, confEntity, popupWindow));

            TextView rongXinShare = (TextView) popView.findViewById(R.id.share_rongxin);//融信分享

            // The RongXin share entry is hidden unless AppConfig reports that flavor, though its
            // listener is still set.
            if (!AppConfig.isRongXinFlavor()) {
                rongXinShare.setVisibility(View.GONE);
            }

            rongXinShare.setOnClickListener(new ShareConfClickListener(this, confEntity, popupWindow));
            popView.findViewById(R.id.copy_share).setOnClickListener(new ClickActionListener(10, this, confEntity));
            popView.findViewById(R.id.cancel).setOnClickListener(new ClickDispatcher(popupWindow, 19));

            View thirdPartDevice = popView.findViewById(R.id.third_part_device);
            thirdPartDevice.setOnClickListener(new DelegatingClickListener(this, 17));
            thirdPartDevice.setVisibility(ConferenceFlags.USER_INVITE_THIRD_DEVICE ? View.VISIBLE : View.GONE);

            wexinShare.setVisibility(View.VISIBLE);

            // The SMS entry appears only when a share listener is registered with
            // ConferenceManager.
            shareBySms.setVisibility(ConferenceManager.getInstance().confShareListener != null ? View.VISIBLE : View.GONE);

            // A transparent background with outside-touchable and focusable set lets taps outside
            // close the popup; update applies these settings after showing.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.showAtLocation(poptag, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.update();

            // The page is dimmed to 0.7 alpha while the popup shows; ConfDetailDismissListener is
            // attached for its dismissal.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.7f;
            getWindow().setAttributes(params);
            popupWindow.setOnDismissListener(new ConfDetailDismissListener(this));

        } else if (id == R.id.conf_detail_cancel) {

            RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
            builder.setMessageRes(R.string.phone_conf_cancel_tip);
            // Confirming goes to ConfirmClickListener with code 0; the unsaved-topics dialog uses
            // the same class with code 1.
            builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok, new ConfDetailConfirmListener(this, 0));
            builder.setNegativeButtonRes(R.string.app_cancel, new ConfDialogClickListener(2));
            builder.create().show();
        } else if (id == R.id.yh_detail_start || id == R.id.yhc_join_conf || id == R.id.yhc_fl_conf) {

            // Start, join and the join frame share this path. Missing permissions are requested
            // with code 25 and the tap is dropped, so the user must tap again after granting.
            String[] permissions = PermissionActivity.needPermissionsJoin;

            if (!PermissionUtils.hasPermissions(this, permissions)) {
                PermissionUtils.requestPermissions(this, getString(com.yuntongxun.plugin.common.R.string.rationaleCameraExternal), 25, permissions);
                return;
            }

            if (netConference != null) {
                // For types 3 and 4 a relaunch dialog replaces joining; it asks whether to carry
                // topics (main box) and, with the file library on, files (sub box), and
                // ConfDetailDialogClickListener2 reads the boxes.
                if (netConference.getDetailType() == 3 || netConference.getDetailType() == 4) {
                    RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
                    builder.setMessage(getString(ConferenceConstants.SHOW_FILE_LIBRARY ? R.string.yhc_str_issue_data_bring_new_meeting :  R.string.yhc_str_issue_bring_new_meeting));
                    RXAlertDialog.AlertParams alertParams = builder.mAlertParams;
                    alertParams.isShowMainBox = true;
                    alertParams.mainBoxTitle = getString(R.string.yhc_str_meeting_issue);
                    alertParams.isShowSubBox = ConferenceConstants.SHOW_FILE_LIBRARY;
                    alertParams.subBoxTitle = getString(R.string.yhc_str_meeting_data);
                    builder.setTitle2(getString(R.string.yhc_str_relaunch_meeting));
                    builder.setNegativeButtonRes(R.string.app_cancel, new DismissClickListener4());
                    RXAlertDialog dialog = builder.create();
                    dialog.setPositiveButton(getString(com.yuntongxun.plugin.common.R.string.app_ok), new ConfDetailDialogClickListener2(this, dialog, this), false);
                    dialog.show();
                } else {
                    // Another conference already running blocks the join with a toast; this same
                    // conference running reopens its meeting page with the minimized-window extra;
                    // otherwise the join goes ahead below.
                    if (!StringUtils2.isEmpty(ConferenceService.getInstance().mMeetingNo) && !ConferenceService.getInstance().mMeetingNo.equals(netConference.getConferenceId())
                            && ConferenceService.hasConfData()) {
                        ToastUtil.showError(getString(R.string.yhc_conf_running_tips), Toast.LENGTH_SHORT);
                    } else if (!StringUtils2.isEmpty(ConferenceService.getInstance().mMeetingNo) && ConferenceService.getInstance().mMeetingNo.equals(netConference.getConferenceId())) {
                        Intent intent = new Intent(this, ConferenceService.getConfActivityClass());
                        intent.putExtra("confrunningactivity_is_min_win", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        //针对当前预定会议开启，判断是否到开启时间
                        if (netConference != null && netConference.getDetailType() == 2) {
                            // A type 2 reservation whose start is still ahead of the current
                            // minute asks before starting early; an unparsable start time is
                            // treated as the current time.
                            String rStartTime = netConference.getReserveStartTime();
                            long rstartTime;
                            try {
                                rstartTime = CommonUtils.noSecondFormat.parse(rStartTime).getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                                rstartTime = System.currentTimeMillis();
                            }
                            if (rstartTime > CommonUtils.currentMinuteTime()) {
                                RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
                                builder.setMessage(getString(R.string.yhc_str_appointment_meeting_not_yet_begun_is_it_early, netConference.getReserveStartTime()));
                                builder.setTitleRes(com.yuntongxun.plugin.common.R.string.app_tip);
                                builder.setPositiveButton(getString(R.string.yhc_str_start_in_advance), new ConfDetailDialogListener(this));
                                builder.setNegativeButtonRes(R.string.app_cancel, new DismissClickListener4());
                                builder.create().show();
                                return;
                            }
                        }
                        final String meetingNo = netConference.getConferenceId();
                        // Joins with the join state stored from the server and closes this page.
                        ConferenceService.goToConfMeetingPage(netConference.getJoinState(), 0, meetingNo, "",
                                null, true, false);
                        finish();
                    }
                }
            }

        } else if (id == R.id.conf_detail_invite) {
            // Opens the member picker with allList and maxMembers; the picks come back through
            // onMembersSelected.
            ConferenceManager.getInstance().onGetMemberListener.onGetConfMember(this, RETURN_TYPE.APPOINTMENT_CONFERENCE, this, allList, maxMembers);
        } else if (id == R.id.conf_live_invite) {
            ConferenceManager.getInstance().onGetMemberListener.onGetConfMember(this, RETURN_TYPE.LIVE_CONFERENCE, this, liveList, maxMembers);
        } else if (id == R.id.yh_conf_order) {
            // Sends a live push to every account in liveList; with no player URL or no recipients
            // the page just closes.
            String url = ConferenceService.getInstance().playerUrls;
            ECConferenceInfo ecConferenceInfo = netConference;
            ArrayList<YHCConfMember> liveList1 = liveList;
            GetPushMsgRequest msgRequest = null;
            if (TextUtils.isEmpty(url)||liveList1.size()==0) {
                Logger3.error("pushMsg playerUrls ", url);
                finish();
            } else {
                showPostingDialog();
                try {
                    GetPushMsgRequest request = new GetPushMsgRequest();
                    request.setDefaultPushType();
                    request.setMsgType("1");
                    request.setDefaultReceiverType();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("confName", ecConferenceInfo.getConfName());
                    String confTime = ecConferenceInfo.getReserveStartTime();
                    long confTime2;
                    try {
                        // The reserved start is sent as epoch milliseconds, falling back to the
                        // current time when it cannot be parsed.
                        confTime2 = DateUtils2.sdf_minute.parse(confTime).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        confTime2 = System.currentTimeMillis();
                    }
                    jsonObject.put("confTime", confTime2);
                    jsonObject.put("createTime", DateUtils2.formatDisplayTime(ecConferenceInfo.getCreateTime()));
                    jsonObject.put("confId", ecConferenceInfo.getConferenceId());
                    jsonObject.put("type", "11");
                    jsonObject.put("playerUrls", url);
                    jsonObject.put("senderAccount", AppMgr.getUserAccount());
                    jsonObject.put("sMsgType", "34");
                    request.setMsgDomain(jsonObject.toString());
                    request.setMsgContent("会议直播");

                    ArrayList<String> memberList = new ArrayList<String>();
                    for (YHCConfMember confAbstractMember : liveList1) {
                        memberList.add(confAbstractMember.getAccount());
                    }
                    request.setReceiver(memberList);
                    request.setClientType("rx5");
                    request.setAppId(AppConfig.APP_ID);
                    msgRequest = request;
                } catch (JSONException e) {
                    Logger3.error("ConfMineSumaryActivity", " sendSummaryMsg " + e.toString());
                }
                // The signed request reports to PushMsgCallback, which holds this page.
                ApiRequestHelper.requestSignedCall(msgRequest, new PushMsgCallback(this));
            }
        } else if (id == R.id.conf_detail_spokesman_invite) {
            // The speaker editor gets all members, the speaker limit and the conference id.
            Intent intent = new Intent(this, DealSpokesManUI.class);
            intent.putParcelableArrayListExtra("conf_members_list", allList);
            intent.putExtra("spokes_man_max_count", netConference.getMaxPublishVoiceMember());
            intent.putExtra("conf_id", netConference.getConferenceId());
            startActivity(intent);
        } else if (id == R.id.yhc_control_join_conf){
            if (!StringUtils2.isEmpty(netConference.getConferenceId())) {
                if (!StringUtils2.isEmpty(ConferenceService.getInstance().mMeetingNo) && ConferenceService.hasConfData()) {
                    ToastUtil.showError(getString(R.string.yhc_conf_running_tips), Toast.LENGTH_SHORT);
                } else {
                    ConferenceManager.getInstance();
                }
            }
        } else if (id == R.id.yh_conf_order_btn) {
            // The order and reopen buttons share one gate: a disconnected SDK triggers a reconnect
            // with a progress dialog when the network is up and the tap is dropped; then
            // permissions, then an active call blocks; without network the tap does nothing.
            if (!SDKCoreHelper.isConnected()) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    showPostingDialog(com.yuntongxun.plugin.common.R.string.yhc_str_connect, false);
                    SDKCoreHelper.initAuto(AppContextHolder.getContext());
                }
                return;
            }
            String[] perms2 = PermissionActivity.needPermissionsJoin;
            if (!PermissionUtils.hasPermissions(this, perms2)) {
                PermissionUtils.requestPermissions(this, getString(com.yuntongxun.plugin.common.R.string.rationaleCameraExternal), 25, perms2);
                return;
            }

            if ((VoipHolder.getVoip() != null && VoipHolder.getVoip().isHoldingCallState()) || AppConfig.isVoip) {
                ToastUtil.showStringRes(R.string.yhc_str_on_call);
                return;
            }

            if (NetworkUtils.isNetworkAvailable(this)) {
                Intent intent = new Intent();
                // netConference takes allList before it is passed, so the next page sees the
                // merged members both inside the conference object and as a separate extra.
                netConference.setConfMembers(allList);
                intent.putExtra(CONFERENCE_ORDER, netConference);
                intent.putExtra(CONFERENCE_MEMBERS, allList);
                intent.setClass(this, YHCConfStartAndReserveActivity.class);
                startActivity(intent);
                return;
            }
        } else if (id==R.id.yh_conf_reopen_btn){
            if (!SDKCoreHelper.isConnected()) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    showPostingDialog(com.yuntongxun.plugin.common.R.string.yhc_str_connect, false);
                    SDKCoreHelper.initAuto(AppContextHolder.getContext());
                }
                return;
            }
            String[] perms2 = PermissionActivity.needPermissionsJoin;
            if (!PermissionUtils.hasPermissions(this, perms2)) {
                PermissionUtils.requestPermissions(this, getString(com.yuntongxun.plugin.common.R.string.rationaleCameraExternal), 25, perms2);
                return;
            }

            if ((VoipHolder.getVoip() != null && VoipHolder.getVoip().isHoldingCallState()) || AppConfig.isVoip) {
                ToastUtil.showStringRes(R.string.yhc_str_on_call);
                return;
            }

            if (NetworkUtils.isNetworkAvailable(this)) {
                // The button stays disabled until onReopenResult enables it again.
                mReopenBtn.setEnabled(false);

                ConferenceService.getInstance().mMeetingNo = null;

                YHCConfInfo confInfo = new YHCConfInfo();
                // The new conference starts 60,000 ms (one minute) from now and lasts 1 × 60 × 60
                // × 1000 = 3,600,000 ms, one hour, with the voice and video flags false and the
                // same id, member limit, members and password.
                confInfo.setReserStartTime(System.currentTimeMillis()+1*60*1000);
                confInfo.setOpenVoice(false);
                confInfo.setOpenVideo(false);

                confInfo.setConfName(netConference.getConfName());
                confInfo.setConfType(CONF_TYPE.CONF_SAFE);
                int duration = 1 * 60 * 60 * 1000;
                confInfo.setDuration(duration);
                confInfo.setConfRoomId(null);
                confInfo.setConferenceId(netConference.getConferenceId());
                confInfo.setMaxMember(netConference.getMaxMember());
                confInfo.setMemberList(allList);
                String startPassword = netConference.getPassword();
                // The creation result reaches ViewCallbackDispatcher with code 17.
                ConferenceManager.getInstance().createConfWithListener(this, confInfo, startPassword, 1, new ViewCallbackDispatcher(this, 17));

                return;
            }
        }
    }
    @Override
    public final
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RouterHelper.getInstance().inject(this); // @Autowired 相关绑定
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_new_conf_detail);
        showPostingDialog();
        StatusBarUtils.setup(this);
        //统一详情入口（创建完成后，主动点入 历史会议，进行中会议）
        this.netConference = getIntent().getParcelableExtra(CONFERENCE_INSTANCE);
        // A conference in the intent overrides the injected id; otherwise the plain id extra is
        // read again.
        if (netConference != null) {
            this.confId = netConference.getConferenceId();
        } else {
            this.confId = getIntent().getStringExtra("newConfDetailActivity_conference_id");
        }

        // An empty id shows a toast and calls finish, which only schedules closing, so the rest of
        // setup still runs.
        if (TextUtils.isEmpty(confId)) {
            ToastUtil.showError(getString(R.string.yhc_str_meeting_id_empty),Toast.LENGTH_SHORT);
            this.finish();
        }

        // The CONFERENCE_ORDER flag forces type 2 on an intent conference before the first query
        // returns.
        boolean only_button = getIntent().getBooleanExtra(
                CONFERENCE_ORDER, false);
        if (netConference != null && only_button) {
            netConference.setDetailType(2);
        }

        // Members passed in are kept in memberList and merged into allList after the server
        // members in loadMemberList.
        if (getIntent().hasExtra(CONFERENCE_MEMBERS)) {
            ArrayList<YHCConfMember> confMembers = getIntent().getParcelableArrayListExtra(
                    CONFERENCE_MEMBERS);
            memberList.addAll(confMembers);
        }
        String conference_sendtime = getIntent().getStringExtra("conference_sendtime");
        if (conference_sendtime != null) {
            ConferenceManager.getInstance();
        }
        invite = (TextView) findViewById(R.id.conf_detail_invite);
        invite.setOnClickListener(this);
        cancel_conf = (TextView) findViewById(R.id.conf_detail_cancel);
        cancel_conf.setVisibility(View.GONE);
        cancel_conf.setOnClickListener(this);
        conf_detail_invite_ll = (LinearLayout) findViewById(R.id.conf_detail_invite_ll);
        inviteTitle = (TextView) findViewById(R.id.conf_detail_invite_title);
        conf_state_tv = (TextView) findViewById(R.id.conf_detail_state);
        fileLibraryRoot = (LinearLayout) findViewById(R.id.file_library_root_view);
        if (!ConferenceConstants.SHOW_FILE_LIBRARY) {
            fileLibraryRoot.setVisibility(View.GONE);
        }

        mToolbar = (Toolbar) findViewById(R.id.conf_detail_toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(com.yuntongxun.plugin.yhc.common.R.drawable.yh_common_back_black);
        mToolbar.setNavigationOnClickListener(new ConfDetailClickListener(this));
        getSupportActionBar().setTitle("");
        StatusBarUtils.refresh(this);
        share_conf = (TextView) mToolbar.findViewById(R.id.conf_detail_share);

        // Sharing starts hidden when no share listener is registered; bindConfDetail shows it
        // again for types 1 and 2.
        if (ConferenceManager.getInstance().confShareListener == null) {
            share_conf.setVisibility(View.GONE);
        }
        TextView midTitle = (TextView) mToolbar.findViewById(R.id.conf_detail_id);

        midTitle.setText(confId);
        issueEditLayout = (YHCIssuesEditorView) findViewById(R.id.issueEditLayout);

        edit_conf = (TextView) mToolbar.findViewById(R.id.conf_detail_edit);
        //分享控件
        share_conf.setOnClickListener(this);
        edit_conf.setOnClickListener(this);
        spokesRootView = (LinearLayout) findViewById(R.id.conf_detail_spokesman_ll);
        spokesTitle = (TextView) findViewById(R.id.conf_detail_spokesman_title);
        spokesInvite = (TextView) findViewById(R.id.conf_detail_spokesman_invite);
        spokesTagView = (ConfTagView) findViewById(R.id.conf_detail_tagview_spokes);
        spokesInvite.setOnClickListener(this);
        spokesTagView.setOnTagDeleteListener(new ConfDetailMemberListener(this));
        spokesTagView.setOnTagClickListener(new MemberClickCallback(this));
        scrollView = (NestedScrollView) findViewById(R.id.conf_detail_scrollview);
        scrollView.setOnScrollChangeListener(new DetailEventListener(this));
        // On every layout pass the root view height is compared with the visible frame's bottom; a
        // gap above 300 px marks the keyboard as shown, which isKeyboardShown exposes.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int heightDiff = getWindow().getDecorView().getRootView().getHeight() - r.bottom;
            isShowKeyboard = heightDiff > 300;
        });
        start_view = (RelativeLayout) findViewById(R.id.yh_detail_start_view);

        // With SHOW_RE_START_CONF off, types 3 and 4 from the intent hide the start area before
        // the first query.
        if (netConference != null && !ConferenceConstants.SHOW_RE_START_CONF) {
            if (netConference.getDetailType() == 4 || netConference.getDetailType() == 3) {
                start_view.setVisibility(View.GONE);
            }
        }

        start_conf = (TextView) findViewById(R.id.yh_detail_start);
        start_conf.setOnClickListener(this);

        conf_holder = (TextView) findViewById(R.id.conf_detail_holder);
        memeber_count = (TextView) findViewById(R.id.conf_detail_memebers_count);

        conf_theme = (TextView) findViewById(R.id.conf_detail_theme);
        time_tv = (TextView) findViewById(R.id.conf_detail_time);
        tagView = (ConfTagView) findViewById(R.id.conf_detail_tagview);

        detailDivider = findViewById(R.id.conf_detail_divider);
        conf_enterprise = (ImageView) findViewById(R.id.enterprise_conf);
        conf_tel = (ImageView) findViewById(R.id.tel_conf);
        conf_tel_num = (TextView) findViewById(R.id.conf_tel_num);
        tel_ll = (LinearLayout) findViewById(R.id.tel_ll);
        confLocation = findViewById(R.id.yhc_conf_location);
        invited_participant_list = findViewById(R.id.invited_participant_list);

        //预约对话框弹出按钮
        mReopenParentLL = (LinearLayout) findViewById(R.id.yh_conf_reopen_parent_ll);

        mOrderBtn = (Button) findViewById(R.id.yh_conf_order_btn);
        mOrderBtn.setOnClickListener(this);
        mReopenBtn = (Button) findViewById(R.id.yh_conf_reopen_btn);
        mReopenBtn.setOnClickListener(this);
        invited_participant = (TextView) findViewById(R.id.invited_participants);

        deviceAndMobileJoin = findViewById(R.id.yh_hardware_detail_start_view);

        findViewById(R.id.yhc_join_conf).setOnClickListener(this);

        yhcFlJoinConf = (FrameLayout) findViewById(R.id.yhc_fl_conf);
        yhcFlJoinConf.setOnClickListener(this);
        findViewById(R.id.yhc_control_join_conf).setOnClickListener(this);

        tagView.setOnTagDeleteListener(new AllMemberRemovedListener(this));
        //实现成员点击
        tagView.setOnTagClickListener(new MemberClickCallback(this));

        // Live mode is turned on only by the CONFERENCE_ENTER_METTINGLIVE extra; live_tagview
        // stays null otherwise, and onMembersSelected with type 4 uses it.
        isLiveConf =getIntent().getBooleanExtra(CONFERENCE_ENTER_METTINGLIVE,false);
        LinearLayout live_ll = (LinearLayout) findViewById(R.id.conf_live_invite_ll);
        if (isLiveConf) {
            TextView live_invite = (TextView) findViewById(R.id.conf_live_invite);
            live_invite.setOnClickListener(this);
            live_ll.setVisibility(View.VISIBLE);
            live_tagview = (ConfTagView) findViewById(R.id.conf_live_tagview);
            live_tagview.setOnTagDeleteListener(new LiveMemberRemovedListener(this));
            Button yh_conf_order = (Button) findViewById(R.id.yh_conf_order);
            yh_conf_order.setVisibility(View.VISIBLE);
            yh_conf_order.setOnClickListener(this);
        }
        poptag = findViewById(R.id.conf_detail_pop_tag);
        // 会议主题编辑
        issueEditLayout.setEditIssueListener(new IssuesEditorListener(this));

        String String_page = getIntent().getStringExtra("fromActivity");
        // Opening from the reserve list turns the topic editor's edit mode off.
        if (!TextUtils.isEmpty(String_page) && "YHCReserveListFragment".equals(String_page)) {
            issueEditLayout.setEditMode(false);
        }

        documentUpload = (LinearLayout) findViewById(R.id.conf_document_library_upload);
        documentUpload.setOnClickListener(new ClickRouter(this, 15));
        // The file list, its adapter and the empty view exist only with the file library on;
        // bindConfDetail, loadConfFiles and setupDocumentFooter check the flag or the adapter
        // before use.
        if (ConferenceConstants.SHOW_FILE_LIBRARY) {
            document_library_recycle = (RecyclerView) findViewById(R.id.document_library_recycle);
            MyContentLinearLayoutManager documentLibraryManager = new MyContentLinearLayoutManager(this);
            documentLibraryManager.disableVerticalScroll(false);
            document_library_recycle.setLayoutManager(documentLibraryManager);
            // The adapter is built while historyConf is still 0; bindConfDetail sets the real
            // value later.
            documentLibAdapter = new DocumentAdapter(this, historyConf, confId);
            documentLibAdapter.bindToRecyclerView(document_library_recycle);
            document_library_empty = (LinearLayout) findViewById(R.id.document_library_empty);
            document_library_empty.setOnClickListener(new ClickRouter(this, 15));
        }
        conf_summary_recycle = (RecyclerView) findViewById(R.id.conf_summary_recycle);
        MyContentLinearLayoutManager layoutManager = new MyContentLinearLayoutManager(this);
        layoutManager.disableVerticalScroll(false);
        conf_summary_recycle.setLayoutManager(layoutManager);
        ConferenceManager conferenceManager = ConferenceManager.getInstance();
        detailHolder = new ConfDetailHolder(this);
        conferenceManager.onlineListeners.add(detailHolder);
        //会议修改后，更新会议详情页面相关信息
        ConferenceService.getInstance().setChangeListener(new ConfUpdateListener(this));
    }

    public final
    void showUnsavedIssueDialog() {
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
        builder.setMessage(getString(R.string.yhc_str_edit_issue_unsaved));
        builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok, new ConfDetailConfirmListener(this, 1));
        builder.setNegativeButtonRes(R.string.app_cancel, new ConfDetailConfirmListener(this, 2));
        builder.create().show();
    }

    @Override
    public final
    void onHandleReceiver(Context context, Intent intent) {
        super.onHandleReceiver(context, intent);
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        if ("com.yuntongxun.action.intent.refresh_conf_now_list".equals(intent.getAction())
                && netConference != null && netConference.getDetailType() == 2) {
            ConferenceService.getConferenceInfo(netConference.getConferenceId(), new ConfInfoCallback(this, 0));
        } else if ("com.yuntongxun.action.intent.refresh_conf_spokes_mans".equals(intent.getAction())) {
            //刷新讲话人
            YHCConfMember confAbstractMember = intent.getParcelableExtra("refresh_spokes_man");
            if (confAbstractMember != null) {
                if (confAbstractMember.getRoleId() == 3) {
                    if (!spokesList.contains(confAbstractMember)) {
                        spokesList.add(confAbstractMember);
                    }
                } else {
                    spokesList.remove(confAbstractMember);
                }
                if (allList.contains(confAbstractMember)) {
                    allList.get(allList.lastIndexOf(confAbstractMember)).setRoleId(confAbstractMember.getRoleId());
                }
                refreshSpokesTags(); //更新tags
            }
        } else if ("com.yuntongxun.action.intent.refresh_conf_histroy_list".equals(intent.getAction()) ||
                "com.yuntongxun.action.intent.conf_kick_off_conf".equals(intent.getAction())) {
            finish();
        } else if ("com.yuntongxun.action.intent.delete_conf_notify".equals(intent.getAction())) {
            ToastUtil.showSuccess(getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_cancel));
            finish();
        }

        // 接收会议摘要更新广播
        if (intent.getAction().equals("UPDATE_SUMMARY")) {
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    loadConfSummary();
                }
            }, 500);
        }
    }

    @Override
    public final
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 25 is the code the join permission requests in onClick use; the VoIP setup then
        // initializes the device whether or not permission was granted.
        if (requestCode == 25) {
            ECVoIPSetupManager setupManager = ECDevice.getECVoIPSetupManager();
            if (setupManager != null) {
                setupManager.initDeviceInApp();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ConferenceService.getConferenceInfo(confId, new ConfDetailQueryListener(this));
        hideSoftKeyboard();
        this.intentState = 0;
        inVisibleState = 0;
    }

    @Override
    public final
    void onRestart() {
        super.onRestart();
    }

    @Override
    public final
    void onStop() {
        super.onStop();
        inVisibleState = 1;
        ECHandlerHelper.postDelayedRunnOnUI(new TaskRunner(this, 25), 15000L);
    }

    @Override
    public void onDestroy() {
        ConferenceManager.getInstance().onlineListeners.remove(detailHolder);
        super.onDestroy();
    }
}
