/*
 * Shows one page of up to four conference members' video tiles in a two-column grid, plus a single
 * enlarged window (max_win inside max_view) for one member. fillMembers slices ConferenceService's
 * visible-member list by this tab's index into memberList, and MemberVideoAdapter turns it into
 * tiles. Conference events and video-frame callbacks find the matching tile by comparing members
 * with the adapter's data and then update, render or remove it. selfVisible, set by
 * onVideoModeChanged, gates nearly all rendering, and mScrolling mutes frame events while
 * closeMaxWin swaps views. requestTag, timeTag and needHandleTag are flags shared with
 * MemberRefreshTimer and with onConferenceEnded, which the helper classes reach through the static
 * accessors.
 */
package app.core;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.adapter.MyContentGridLayoutManager;
import com.yuntongxun.plugin.conference.view.ui.AbstractFrame;
import com.yuntongxun.plugin.conference.view.ui.TeleSurfaceFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.VideoFrame;

/**
 * 更多成员视图
 */
public class ConfMemberFragment extends ConfBaseFragment implements Availability {

    private String TAG = "YH" + ConfMemberFragment.class.getSimpleName();

    public static final int DEFAULT_ROW = 0;

    private FrameLayout mRootView;
    private RecyclerView members_recycler;

    private List<NetMeetingMember> memberList;
    /**
     * before and end are inclusive indexes into ConferenceService.getVisibleMembers() for this
     * page; fillMembers and refreshMembers recompute them, and the VAR_MEDIA_JOIN branch reads
     * them.
     */
    private int before;
    private int end;
    /**
     * Last value given to onVideoModeChanged; while false, tile rendering, frame requests and most
     * video events are skipped.
     */
    private boolean selfVisible;

    /**
     * Scratch field that setMembersVisible overwrites for each tile it visits.
     */
    TeleSurfaceFrameLayout layout_2;
    private FrameLayout max_view;
    private TeleSurfaceFrameLayout max_win;

    private ConfAttachListener mAttachListener;


    private MemberVideoAdapter memberAdapter;
    /**
     * True only while closeMaxWin runs; both frame callbacks and the video open, close and speak
     * events are dropped during that time.
     */
    private boolean mScrolling;
    //可见状态变化后需要处理的标志
    private int needHandleTag;
    /**
     * Set through markRequestTag; while set, refreshMembers requests frames again, and
     * onConferenceEnded clears it when the page is hidden.
     */
    private boolean requestTag;
    /**
     * Created on first use by scheduleRunnable and then posted again as the same instance.
     */
    private Runnable runnable;

    private CountDownTimer timer;
    //延时器是否正在计时
    private boolean timeTag;

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_conf_memebers;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRootView = (FrameLayout) findViewById(R.id.conf_running_member_root_view);
        members_recycler = (RecyclerView) findViewById(R.id.conf_running_members_recycler);
        max_view = (FrameLayout) findViewById(R.id.running_max_view);

        max_win = (TeleSurfaceFrameLayout) findViewById(R.id.conf_runnning_max_member);
        max_win.setOnFrameClickListener(new ListenerAdapter(this, 4));

        members_recycler.setOnTouchListener(new RecyclerTouchListener(this, 0));
        // Two columns with scrolling turned off both ways, so a page of four members appears as a
        // fixed 2x2 grid.
        MyContentGridLayoutManager layoutManager = new MyContentGridLayoutManager(getActivity(), 2);
        layoutManager.setCanScrollHorizontally(false);
        layoutManager.setCanScrollVertically(false);
        members_recycler.setLayoutManager(layoutManager);
        // memberList is kept if it already exists and is refilled in place; refresh 0 leaves each
        // member's state as it is.
        if (memberList == null) {
            memberList = new ArrayList<>();
        }
        fillMembers(0, memberList);

        memberAdapter = new MemberVideoAdapter(memberList);
        memberAdapter.bindToRecyclerView(members_recycler);
        //默认不显示，开启延迟代码
        if(mUiInterface.mCurrentItemPosition != getTabIndex()){
            setMembersVisible(false);
        }
        else{
            setMembersVisible(true);
            timeTag = true;
            timer = new MemberRefreshTimer(this, mUiInterface.loadViewTime, mUiInterface.loadViewTime);
            timer.start();
            Logger6.logInfoTagged(TAG, "requestAllFrame reading");
        }

        memberAdapter.setListener(new MemberAdapterListener(this));
    }

    @Override
    public final boolean isAvailable() {
        // Always hides the adapter's status bar, then returns true after closing the enlarged
        // window if it was showing, or false if it was not.
        if (memberAdapter.isVisibleStatus()) {
            memberAdapter.hideStatusBar();
        }

        if (max_win == null || max_win.getVisibility() != View.VISIBLE) { return false; }
        closeMaxWin(max_win.getEmployee());
        return true;
    }

    /**
     * Static accessors give helper classes such as the timer, the listeners and the updater access
     * to private state.
     */
    public static List getMemberList(ConfMemberFragment confMemberFragment) {
        return confMemberFragment.memberList;
    }

    public static int getBefore(ConfMemberFragment confMemberFragment) {
        return confMemberFragment.before;
    }

    public static int getEnd(ConfMemberFragment confMemberFragment) {
        return confMemberFragment.end;
    }

    public static ConfAttachListener getAttachListener(ConfMemberFragment confMemberFragment) {
        return confMemberFragment.mAttachListener;
    }

    public static FrameLayout getMaxView(ConfMemberFragment confMemberFragment) {
        return confMemberFragment.max_view;
    }

    public static TeleSurfaceFrameLayout getMaxWin(ConfMemberFragment confMemberFragment) {
        return confMemberFragment.max_win;
    }

    public static MemberVideoAdapter getMemberAdapter(ConfMemberFragment confMemberFragment) {
        return confMemberFragment.memberAdapter;
    }

    public static RecyclerView getMembersRecycler(ConfMemberFragment confMemberFragment) {
        return confMemberFragment.members_recycler;
    }

    public static boolean isSelfVisible(ConfMemberFragment confMemberFragment) {
        return confMemberFragment.selfVisible;
    }

    public static void markRequestTag(ConfMemberFragment confMemberFragment) {
        confMemberFragment.requestTag = true;
    }

    public static void clearTimeTag(ConfMemberFragment confMemberFragment) {
        confMemberFragment.timeTag = false;
    }

    public static void scheduleRunnable(ConfMemberFragment confMemberFragment) {
        if (confMemberFragment.runnable == null)
            confMemberFragment.runnable = new VisibleMemberUpdater(confMemberFragment);
        // Posted on the UI thread after the activity's cancelAllTime delay.
        ECHandlerHelper.postDelayedRunnOnUI(confMemberFragment.runnable, confMemberFragment.mUiInterface.cancelAllTime);
    }

    /**
     * Only hides the adapter's status bar.
     */
    public static void refreshMemberAdapter(ConfMemberFragment confMemberFragment) {
        confMemberFragment.memberAdapter.hideStatusBar();
    }

    public static void setBefore(ConfMemberFragment confMemberFragment, int before) {
        confMemberFragment.before = before;
    }

    public static void setEnd(ConfMemberFragment confMemberFragment, int end) {
        confMemberFragment.end = end;
    }

    public static void setScrolling(ConfMemberFragment confMemberFragment, boolean scrolling) {
        confMemberFragment.mScrolling = scrolling;
    }

    public final void closeMaxWin(NetMeetingMember employee) {
        // Raised for the whole method so that frame callbacks arriving mid-swap are ignored;
        // cleared again before the listener is notified.
        mScrolling = true;
        if (max_view != null) {
            max_view.setVisibility(View.GONE);
        }
        setMembersVisible(true);
        if (employee != null) {
            employee.setShowMode(0);
        }
        // If the enlarged member had video, its grid tile (the first equal entry) is reset, but
        // only when that tile's member is back in show mode 0.
        if ((max_win != null) && (max_win.getEmployee() != null)
                && (max_win.getEmployee().isVideoOpen())) {
            NetMeetingMember netMeetingMember = max_win.getEmployee();
            for (int i = 0; i < memberAdapter.getData().size(); i++) {
                if (netMeetingMember.equals(memberAdapter.getData().get(i))) {
                    TeleSurfaceFrameLayout frame = (TeleSurfaceFrameLayout) memberAdapter.getViewByPosition(i, R.id.conf_runnning_member_win);

                    if (frame != null
                            && frame.getEmployee() != null
                            && frame.getEmployee().getShowMode() == 0) {
                        frame.resetFrame();
                    }
                    break;
                }
            }
        }

        // The window is emptied as well as hidden, so later checks on getEmployee() no longer
        // match anyone.
        if (max_win != null) {
            max_win.setEmployee(null);
            max_win.setFrameVisible(false);
            max_win.setVisibility(View.GONE);
        }
        if (mUiInterface != null) {
            mUiInterface.setVideoOverlay(true);
        }
        mScrolling = false;

        // mAttachListener is null when the host activity does not implement ConfAttachListener,
        // and then no notification is sent.
        if (mAttachListener != null) {
            mAttachListener.setSlideEnabled(true);
        }
    }

    public final void renderFrame(TeleSurfaceFrameLayout frame, boolean render, ECAccountInfo who) {
        ConfLogger.info(TAG, "onHandleFrame render " + render + " , who " + who);
        // Nothing is done while the page is hidden or when provincialMode is 1.
        if (!selfVisible
                || ConferenceService.getInstance().provincialMode == 1) { return; }
        NetMeetingMember self = ConferenceService.getSelfMember();
        // The local user's own tile is never driven from here; its frames come through
        // onSelfVideoFrameEvent.
        if (who == null || (self != null && self.equals(who))) {
            return;
        }

        if (frame == null) {
            ConfLogger.error(TAG, "onHandleFrame fail frame nil");
            return;
        }

        // Opening marks the tile as shown before the redraw and then requests frames; closing
        // clears the member's video flag, redraws and cancels frames.
        if (render) {
            frame.setShow(true);
        }
        frame.refreshEmployee();

        if (render) {
            frame.requestFrame();
        } else {
            if (frame.getEmployee() != null) {
                frame.getEmployee().setVideoOpen(false);
            }
            frame.refreshEmployee();
            frame.cancelFrame();
        }
    }

    public final void refreshMembers() {
        boolean flag = false;
        int i;
        ArrayList<NetMeetingMember> arr = new ArrayList<>();
        // Builds a new page list with refresh 1, which resets each member's state; memberList
        // itself is left unchanged.
        fillMembers(1, arr);

        if (arr.size() == 0) {
            mUiInterface.onRefreshMembers();
        } else {
            // Same page bounds as fillMembers: tab index 3 gives before 4 and end 7, tab 2 gives 0
            // to 3.
            i = getTabIndex();
            //每页显示4个成员
            if (i == 2) {
                before = 0;
            } else {
                before = i * 4 - 8;
            }
            end = (i - 1) * 4 - 1;
            int count = 0;
            ArrayList visible = ConferenceService.getVisibleMembers();
            if (visible != null) {
                // Counts the non-null entries inside before..end; if there are none, the UI is
                // asked to refresh members instead of the adapter getting new data.
                for (int x = 0; x < visible.size(); x++) {
                    if (x < before) {
                        continue;
                    }
                    if (x > end) {
                        break;
                    }
                    NetMeetingMember netMeetingMember = (NetMeetingMember) visible.get(x);
                    if (netMeetingMember != null) {
                        count++;
                    }
                }
            }
            if (count == 0) {
                flag = true;
            }

            if (flag) {
                mUiInterface.onRefreshMembers();
            } else if (memberAdapter != null && isAdded()) {
                memberAdapter.setNewData(arr);
            }
        }
        // Frame requests are repeated only when the page is visible and requestTag has been set.
        if (!selfVisible || !requestTag || memberAdapter == null) {
            return;
        }

        for (i = 0; i < memberAdapter.getData().size(); i++) {
            final TeleSurfaceFrameLayout frame = (TeleSurfaceFrameLayout) memberAdapter.getViewByPosition(i, R.id.conf_runnning_member_win);
            if (frame == null) {
                continue;
            }

            NetMeetingMember frameConfUser = frame.getEmployee();
            // Tiles whose member is not in memberList are redrawn, and frames are requested for
            // them when their video is open.
            if (!memberList.contains(frameConfUser)) {
                if (frameConfUser != null && frameConfUser.isVideoOpen()) {
                    frame.requestFrame();
                }
                frame.refreshEmployee();
            }
        }
    }

    /**
     * 填充列表
     * @param memberList
     */
    public final void fillMembers(int refresh, List<NetMeetingMember> memberList) {
        // A null list does nothing and leaves the bounds as they were; a null visible list leaves
        // the list cleared but the bounds already updated. For example, tab index 3 with six
        // visible members gives before 4 and end 7, and the list receives the members at indexes 4
        // and 5.
        if (memberList == null) {
            return;
        }
        if (memberList.size() != 0) {
            memberList.clear();
        }
        int i = getTabIndex();
        //每页显示4个成员
        if (i == 2) {
            before = 0;
        } else {
            before = i * 4 - 8;
        }
        end = (i - 1) * 4 - 1;
        ArrayList arrayList = ConferenceService.getVisibleMembers();
        if (arrayList == null) {
            return;
        }

        for (i = 0; i < arrayList.size(); i++) {
            if (i < before) {
                continue;
            }
            if (i > end) {
                break;
            }
            NetMeetingMember netMeetingMember = (NetMeetingMember) arrayList.get(i);
            if (refresh == 1) {
                netMeetingMember.resetState();
            }
            memberList.add(netMeetingMember);
        }
    }

    @Override
    public final void onScreenShareChanged(boolean b){

    }

    @Override
    public final void onVideoModeChanged(boolean b) {
        // needHandleTag records whether the value actually flipped, and onConferenceEnded reads it
        // later; repeating the same value returns at once.
        needHandleTag = selfVisible != b ? 1 : 0;
        selfVisible = b;
        if (needHandleTag == 0){
            return;
        }

        // With ConferenceService's isShareWbss set, the grid on tab 2 is hidden as soon as the
        // page becomes invisible.
        if (ConferenceService.getInstance().isShareWbss && (getTabIndex() == 2) && !selfVisible){
            setMembersVisible(false);
        }

        LogHelper.appendAndLog(new StringBuilder("confmemberFragment selfVisible "), TAG, selfVisible);
    }

    public final void setMembersVisible(boolean b) {
        // Returns early when the recycler is missing or already in the requested state, so the
        // tiles are not toggled twice.
        if ((this.members_recycler == null) || (this.members_recycler.getVisibility() == View.VISIBLE && b) || (this.members_recycler.getVisibility() == View.GONE && !b)) { return; }

        if (memberAdapter != null) {
            for (int i = 0; i < memberAdapter.getData().size(); i++) {
                // Each bound tile's frame is switched before the recycler's own visibility
                // changes; positions with no bound view are skipped.
                layout_2 = (TeleSurfaceFrameLayout) memberAdapter.getViewByPosition(i, R.id.conf_runnning_member_win);
                if (layout_2 != null) {
                    layout_2.setFrameVisible(b);
                }
            }
        }

        if (members_recycler != null) {
            if (b) {
                members_recycler.setVisibility(View.VISIBLE);
            } else {
                members_recycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onMemberChanged(NetMeetingMember member, boolean state) {
        // Only the first matching tile is logged, and only while the grid is showing; the enlarged
        // window is checked on its own below.
        if (selfVisible && members_recycler != null && members_recycler.getVisibility() == View.VISIBLE) {
            MemberVideoAdapter adapter = memberAdapter;
            if (member != null) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (member.equals(adapter.getData().get(i))) {
                        TeleSurfaceFrameLayout frame = (TeleSurfaceFrameLayout) adapter.getViewByPosition(i, R.id.conf_runnning_member_win);
                        if (frame != null) {
                            frame.logVideoFrameChange(member.getAccount(), state);
                        }
                        break;
                    }
                }
            }
        }

        // A null member never equals the enlarged window's member, so getAccount() is reached only
        // with a match.
        if ((max_view != null) && (max_view.getVisibility() == View.VISIBLE) && max_win.getEmployee() != null && max_win.getEmployee().equals(member)) {
            max_win.logVideoFrameChange(member.getAccount(), state);
        }
    }

    @Override
    public final void onMemberVideoChanged(NetMeetingMember netMember, boolean open) {
        // Stops at the first adapter entry equal to netMember, even when no view is bound at that
        // position.
        if (!selfVisible || netMember == null || memberAdapter == null)
            return;
        for (int i = 0; i < memberAdapter.getData().size(); i++) {
            if (((NetMeetingMember) memberAdapter.getData().get(i)).equals(netMember)) {
                TeleSurfaceFrameLayout frame = (TeleSurfaceFrameLayout) memberAdapter.getViewByPosition(i, R.id.conf_runnning_member_win);
                if (frame != null) {
                    frame.init();
                    NetMeetingMember frameUser = frame.getEmployee();
                    if (frameUser != null) {
                        frameUser.setVideoOpen(open);
                    }
                    frame.refreshEmployee();
                }
                return;
            }
        }
    }

    @Override
    public void onConferenceEvent(int eventType, String method, ECAccountInfo... who) {
        // Events that arrive after the fragment has detached are ignored.
        if (!isAdded() || getContext() == null) {
            return;
        }

        // For each report, the first tile with the same ssrc receives it; report events do not use
        // the who array.
        if (eventType == ConfEventCodes.VAR_CONF_REPORT) {
            List<ConfReport> reports = ConferenceService.getInstance().reports;
            if (reports == null || memberAdapter == null) { return; }
            for (ConfReport report : reports) {
                for (int i = 0; i < memberAdapter.getData().size(); i++) {
                    NetMeetingMember data = (NetMeetingMember) memberAdapter.getData().get(i);
                    if (data == null || !report.getSsrc().equals(data.getSsrc())) {
                        continue;
                    }
                    TeleSurfaceFrameLayout viewByPosition = (TeleSurfaceFrameLayout) this.memberAdapter.getViewByPosition(i, R.id.conf_runnning_member_win);
                    if (viewByPosition != null) {
                        viewByPosition.setMemberReport(report);
                    }
                    break;
                }
            }
            return;
        }
        if (who == null || who.length == 0) { return; }

        // While scrolling or hidden, only the video open, close and speak events are dropped;
        // join, exit and info events still keep the list correct.
        if (mScrolling || !selfVisible) {
            if (eventType == ConfEventCodes.VAR_VIDEO_OPEN_ACTION || eventType == ConfEventCodes.VAR_VIDEO_ClOSE_ACTION || eventType == ConfEventCodes.VAR_SPEAK_OPT) { return; }
        }
        for (ECAccountInfo account : who) {
            NetMeetingMember netMeetingMember = null;
            TeleSurfaceFrameLayout frame = null;
            int position = 0;
            boolean flag = false;
            // flag records whether the account is in the adapter's data, since frame can still be
            // null when that position has no bound view.
            if (memberAdapter != null && account != null) {
                for (int i = 0; i < memberAdapter.getData().size(); i++) {
                    NetMeetingMember member = (NetMeetingMember) memberAdapter.getData().get(i);
                    if (member != null && member.equals(account)) {
                        position = i;
                        frame = (TeleSurfaceFrameLayout) memberAdapter.getViewByPosition(position, R.id.conf_runnning_member_win);
                        flag = true;
                        break;
                    }
                }
            }

            // Scans every visible member for a match on account id and device type whose status is
            // not a video status, recording its index; the last match wins. It is added only if
            // that index lies within before..end, it has video and it is not already in
            // the adapter's data. For example, on tab 3, index 5 is added and index 8 is not.
            if (eventType == ConfEventCodes.VAR_MEDIA_JOIN) {
                if (account != null) {
                    String accountId = account.getAccountId();
                    ECDeviceType deviceType = account.getDeviceType();
                    String deleteConfNo = ConferenceService.DELETE_CONF_NO;
                    if (!StringUtils2.isEmpty(accountId)) {
                        ArrayList visibleMembers = ConferenceService.getVisibleMembers();
                        if (visibleMembers != null) {
                            for (int m = 0; m < visibleMembers.size(); m++) {
                                NetMeetingMember v = (NetMeetingMember) visibleMembers.get(m);
                                if (v == null || StringUtils2.isEmpty(v.getAccount())
                                        || ConferenceService.isVideoStatus(v.getStatus())
                                        || !v.getAccount().equals(accountId)
                                        || deviceType != v.getDeviceType()) {
                                    continue;
                                }
                                v.setIndex(m);
                                netMeetingMember = v;
                            }
                        }
                    }
                    if (netMeetingMember != null && (netMeetingMember.getIndex() >= before) && (netMeetingMember.getIndex() <= end) && netMeetingMember.hasVideo() && !memberAdapter.getData().contains(netMeetingMember)) {
                        memberAdapter.addData(netMeetingMember);
                    }
                }
            } else if (eventType == ConfEventCodes.VAR_VIDEO_OPEN_ACTION) {
                renderFrame(frame, true, account);
            } else if (eventType == ConfEventCodes.VAR_VIDEO_ClOSE_ACTION) {
                renderFrame(frame, false, account);
            } else if (eventType == ConfEventCodes.VAR_EXIT || eventType == ConfEventCodes.VAR_REMOVE_MEMBER || eventType == ConfEventCodes.VAR_CUT) {
                // Removes the tile when the account was found, and closes the enlarged window if
                // it is showing that account.
                if (flag) {
                    memberAdapter.remove(position);
                }
                if ((max_win.getVisibility() == View.VISIBLE) && (max_win.getEmployee() != null) && (max_win.getEmployee().equals(account))) {
                    closeMaxWin(max_win.getEmployee());
                }
            } else if (eventType == ConfEventCodes.VAR_UPDATE_USER_INFO) {
                if (frame != null) {
                    frame.setNickName(ConferenceService.findMemberByAccount(account).getNickName());
                }
            } else if (eventType == ConfEventCodes.VAR_SPEAK_OPT) {
                if (frame != null) {
                    frame.refreshEmployee();
                }
            } else if ((eventType == 18674) && (frame != null)) {
                frame.refreshEmployee();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (memberAdapter != null) {
            // Rebinds every tile so the grid is laid out again for the new configuration.
            memberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (runnable != null) {
            ECHandlerHelper.removeCallbacksRunnOnUI(runnable);
        }
        if (max_win != null && max_win.getGlView() != null) {
            // Only the enlarged window's GL view is released here.
            max_win.getGlView().releaseRenderer();
        }
    }

    @Override
    public void onRemoteVideoFrameEvent(String account, ECDeviceType deviceType, VideoFrame frame) {
        super.onRemoteVideoFrameEvent(account, deviceType, frame);
        // Frames go to the adapter while the grid is visible, and also to the enlarged window when
        // both account and device type match, drawn without mirroring.
        if (mScrolling || !selfVisible || StringUtils2.isEmpty(account)) { return; }

        if (members_recycler != null && members_recycler.getVisibility() == View.VISIBLE) {
            memberAdapter.onRemoteVideoFrameEvent(account, deviceType, frame);
        }

        if ((max_view != null) && (max_view.getVisibility() == View.VISIBLE)
                && (max_win.getEmployee() != null && max_win.getEmployee().getAccount().equals(account))
                && max_win.getEmployee().getDeviceType() == deviceType ) {
            max_win.setMirror(false);
            max_win.renderFrame(frame);
        }
    }

    @Override
    public void onSelfVideoFrameEvent(String account, org.webrtc.VideoFrame frame) {
        super.onSelfVideoFrameEvent(account, frame);
        if (mScrolling || !selfVisible) { return; }

        if (members_recycler != null && members_recycler.getVisibility() == View.VISIBLE) {
            MeetingVideoSink up = null;
            if (memberAdapter != null) {
                for (int i = 0; i < memberAdapter.getData().size(); i++) {
                    NetMeetingMember netMeetingMember = (NetMeetingMember) memberAdapter.getData().get(i);
                    if (!account.equals(netMeetingMember.getAccount())) {
                        continue;
                    }
                    // The self tile is the first one with this account whose device type is null,
                    // UN_KNOW or ANDROID_PHONE; its frames, and the enlarged window's, are drawn
                    // mirrored.
                    if (netMeetingMember.getDeviceType() == null || netMeetingMember.getDeviceType() == ECDeviceType.UN_KNOW || netMeetingMember.getDeviceType() == ECDeviceType.ANDROID_PHONE) {
                        up = (MeetingVideoSink) memberAdapter.getViewByPosition(i, R.id.conf_runnning_member_win);
                        break;
                    }
                }
            }
            if (up != null) {
                if (up instanceof AbstractFrame) {
                    ((AbstractFrame) up).setMirror(true);
                }
                up.renderFrame(frame);
            }
        }
        if (max_view != null && max_view.getVisibility() == View.VISIBLE && max_win.getEmployee() != null && max_win.getEmployee().getAccount().equals(account))
            if (max_win.getEmployee().getDeviceType() == null || max_win.getEmployee().getDeviceType() == ECDeviceType.UN_KNOW || max_win.getEmployee().getDeviceType() == ECDeviceType.ANDROID_PHONE) {
                max_win.setMirror(true);
                max_win.renderFrame(frame);
            }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener stays null unless the host activity implements ConfAttachListener.
        if (!(activity instanceof ConfAttachListener)) {
            return;
        }
        mAttachListener = (ConfAttachListener) activity;
    }

    @Override
    public final void onConferenceEnded() {
        // Returns when visibility has not changed and no frames were requested; needHandleTag
        // itself is not reset here.
        if (needHandleTag == 0 && !requestTag) {
            return;
        }

        if (!selfVisible) {
            memberAdapter.hideStatusBar();
            setMembersVisible(false);
        } else {
            setMembersVisible(true);
        }
        // When the page becomes visible before any request, a new MemberRefreshTimer replaces any
        // running one.
        if (selfVisible && !requestTag){
            if (timer != null) {
                timer.cancel();
            }
            timeTag = true;
            timer = new MemberRefreshTimer(this, mUiInterface.loadViewTime, mUiInterface.loadViewTime);
            timer.start();
            Logger6.logInfoTagged(TAG, "requestAllFrame reading");
        } else if (!selfVisible && requestTag) {
            requestTag = false;
            if (memberAdapter != null) {
                for (int i = 0; i < memberAdapter.getData().size(); i++) {
                    TeleSurfaceFrameLayout frame2 = (TeleSurfaceFrameLayout) memberAdapter.getViewByPosition(i, R.id.conf_runnning_member_win);
                    if (frame2 != null) {
                        frame2.cancelFrame();
                    }
                }
            }
        } else if (!selfVisible && timeTag && timer != null) {
            timer.cancel();
        }
        Logger6.logInfoTagged(TAG, "confmemberFragment onFragmentStopSlide");
    }
}
