/*
 * Hosts one video tile of a conference screen: it inflates the tile layout, binds a
 * NetMeetingMember to its YHCParticipantView renderer, and decides which parts to show (video
 * surface, avatar, name bar, waiting tip, speaking icons). The current member always lives in the
 * renderer, so getEmployee, hasValidAccount and isScreenSharing all read through getRendererView.
 * A polling layout (setPollItemLayout) cycles through a list of members with a delayed START_POLL
 * message, picking each one with getNextValidMember and then requesting frames. Single taps are
 * passed to the registered listener through a second, 300 ms delayed handler.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.core.media.VideoScaleType;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;

import java.util.List;

import app.core.AppLog;
import app.core.ConferenceUtils;
import app.core.DebugConfig;
import app.core.Logger6;
import app.core.MeetingLayoutItem;
import app.core.NewAVDConfFragment;
import app.core.StringUtils2;
import app.core.SwitchRunnable2;

/**
 * Each constructed instance registers itself in ConferenceService's frameLayouts list before
 * inflating its views.
 */
public class AVDSurfaceFrameLayout extends AVDAbstractFrame {
    /**
     * Prefix put in front of every log line written by this class.
     */
    public static final String TAG = "类 LaiDian.TeleSurfaceFrameLayout 方法：";

    private TextView mConCallTip;

    private ImageView mConfMemberIv;

    private TextView mConfMemberName;

    protected LinearLayout member_ll;

    private View mConfMemberMantel;

    private FrameLayout mConfCardParent;

    protected TextView mNickView;

    private TextView layoutChanger;

    protected TextView member_ssrc;

    protected TextView member_report;

    private ImageView member_state;

    private ImageView speakingState;

    /**
     * When true, updateMemberState hides both the mute and speaking icons whatever the member's
     * state.
     */
    public boolean hideStatus;

    private SwitchMemberListener switchMemberListener;

    protected FrameLayout rootView;

    protected TelVideoAvatarView mTelAvatarView;

    /**
     * Receives tap notifications; it is cast to NewAVDConfFragment before onFrameClick is called,
     * so it must be one.
     */
    private FrameClickListener mOnClickListener;// 点击事件监听

    /**
     * Declares no methods; the listener is only used through the NewAVDConfFragment cast.
     */
    public interface FrameClickListener {

    }

    /**
     * Registered nowhere: setOnLayoutSwitchMemberListener ignores its argument.
     */
    public interface SwitchMemberListener{//轮询布局中的切换监听


    }

    /**
     * The polling layout in effect; null means no polling, and equality with a new value decides
     * whether setPollItemLayout restarts the cycle.
     */
    private MeetingLayoutItem pollItemLayout;// 轮询布局
    /**
     * Index into the polling user list where getNextValidMember starts its search; it is reset to
     * 0 whenever polling is started, stopped or cleared.
     */
    private int pollPos = 0;//记录当前获取值的pos
    /**
     * Message code used both by the tap handler mHandle and by the polling handler, each on its
     * own queue.
     */
    public final int START_POLL  = 0x1;//开始轮询
    /**
     * Tap handler: a START_POLL message queued by onSingleTap arrives here 300 ms later and
     * forwards the tap to the listener, if one is set.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandle = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_POLL:

                    AppLog.log(TAG + "分发点击 1 ->  mOnClickListener:" + getOnClickListener(AVDSurfaceFrameLayout.this));
                    if (getOnClickListener(AVDSurfaceFrameLayout.this)!=null){
                        AppLog.log(TAG + "分发点击 2 ->");
                        FrameClickListener listener = getOnClickListener(AVDSurfaceFrameLayout.this);
                        // Result is discarded; only onFrameClick on the listener has an effect.
                        AVDSurfaceFrameLayout.this.getEmployee();
                        ((NewAVDConfFragment) listener).onFrameClick();
                    }

                    break;
            }
        }
    };

    /**
     * Polling handler, created lazily by setPollItemLayout; while it is null, startSwitchMessage
     * posts nothing.
     */
    private Handler handler;

    /**
     * Caller's wish to show video; the surface is made visible only when this is true and the
     * renderer is ready.
     */
    protected boolean isShow = true;

    public boolean canZoom = false;

    protected YHCParticipantView mOpenGlView;

    protected ImageView videoSmallIcon;

    private TextView videoInfo;

    private int screenHeight;

    private int screenWidth;

    protected TextView waitTip;

    /**
     * Stores the wish and applies it at once to the video surface.
     */
    public final void setFrameShown(boolean shown) {
        this.isShow = shown;
        // 控制画面
        if (mOpenGlView == null) {
            return;
        }
        // All three must hold for the surface to show: shown requested, a member bound, and the
        // renderer's frame activated.
        if (!shown || getEmployee() == null || !isRendererReady()) {
            mOpenGlView.setVisibility(View.GONE);
        } else {
            mOpenGlView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike setFrameShown, only records the flag; it takes effect at the next visibility update.
     */
    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * The renderer owns the member, so with no renderer this frame has no member.
     */
    @Override
    public NetMeetingMember getEmployee() {
        return getRendererView() == null ? null : getRendererView().getEmployee();
    }

    /**
     * Starts, restarts or clears polling. Passing an equal layout keeps the running cycle and only
     * moves on if the current member has no account.
     */
    public void setPollItemLayout(MeetingLayoutItem itemLayout) {
        Logger6.logDebugTagged(TAG, " [setPollItemLayout]  pollItemLayout is " + itemLayout + " old itemLayout is " + this.pollItemLayout);
        // Same layout as before: the timer keeps running, and a new member is picked only when the
        // current one has an empty account.
        if (pollItemLayout != null && pollItemLayout.equals(itemLayout)) {
            if (!hasValidAccount()) {
                getNextValidMember();
            }
            return;
        }

        this.pollItemLayout = itemLayout;//保存布局
        //回收资源
        if (pollItemLayout == null) {
            //如果收到空值的时候，需要回收所有资源
            removeAllMessages();
            // A shared screen stays on the tile even when polling is cleared.
            if(!isScreenSharing())
                setEmployee(null);
            return;
        }
        // Builds a debug line of each member's nickname, device type name and the interval, e.g.
        // two members and interval 5000 give "Alice… Bob… 5000   ".
        List<NetMeetingMember> showMember =pollItemLayout.getUserList();
        int poolTime = pollItemLayout.getInterval();
        StringBuilder stringBuilder = new StringBuilder();
        for (NetMeetingMember c : showMember) {
            stringBuilder.append(c.getNickName()).append(ConferenceUtils.getDeviceTypeName(c.getDeviceType())).append(" ");
        }
        stringBuilder.append(poolTime).append("   ");
        layoutChanger.setText(stringBuilder.toString());

        // Screen sharing takes priority; removeAllMessages also wipes the text just written to
        // layoutChanger.
        if (isScreenSharing()) {
            //正在共享屏幕 不处理轮询
            removeAllMessages();
            return;
        }

        // Only this path creates the polling handler, so polling cannot run before a non-null
        // layout has been set.
        if (this.handler == null) {
            this.handler = new PollHandler(this);
        }

        // Every new layout starts the search from the first user in its list.
        this.pollPos = 0;
        getNextValidMember();

        // With a single member there is nothing to cycle through, so no timer is queued.
        if (pollItemLayout.getUserList().size() > 1) {//有两个以上的成员轮询才有意义
            startSwitchMessage();
        }

    }

    /**
     * Stops polling, rewinds the position and clears the debug text; stopHandle does the same
     * except the text.
     */
    public final void removeAllMessages() {
        Logger6.logVerboseTagged(TAG, "[removeAllMessage] self id is " + getId());
        if (this.handler != null) {
            this.handler.removeMessages(START_POLL);
        }
        this.pollPos = 0;
        this.layoutChanger.setText(""); // 将动态布局显示文本清空
    }

    /**
     * Queues the next polling tick after the layout's interval, in milliseconds. Any pending tick
     * is replaced, so at most one is queued.
     */
    public final void startSwitchMessage() {

        if(pollItemLayout == null || pollItemLayout.getUserList() == null ){

            return ;
        }

        long time = pollItemLayout.getInterval();//每一次间隔取帧时间

        // A negative interval queues nothing; zero queues a tick to run as soon as possible.
        if( time < 0  )//异常数据
            return ;

        Logger6.logVerboseTagged(TAG, "[startSwitchMsg] to start,time is " + time);


        // Both branches leave exactly one START_POLL pending, delayed by the full interval from
        // now.
        if (handler != null) {//将消息添加到Handle中
            if (!handler.hasMessages(START_POLL)) {
                handler.sendEmptyMessageDelayed(START_POLL, time);
            }else if(handler.hasMessages(START_POLL)){//移除上一次消息
                handler.removeMessages(START_POLL);
                handler.sendEmptyMessageDelayed(START_POLL, time);//本次消息
            }
        }

    }

    /**
     * Cancels the pending polling tick without touching layoutChanger text.
     */
    public final void stopHandle() {
        Logger6.logVerboseTagged(TAG, "[stopHandle] to stop");
        this.pollPos = 0;
        if (this.handler != null) {
            this.handler.removeMessages(START_POLL);
        }
    }

    // 切换到下一个有效的轮询成员
    public final void getNextValidMember() {
        // Picks the first member with a non-empty account, starting at pollPos and wrapping to the
        // list head, then rebinds the tile if it changed and re-arms the timer. Nothing happens
        // while screen sharing, or when no member is bound and no polling layout is set.
        if(isScreenSharing()){//在屏幕共享中，不处理轮询
            return;
        }

        NetMeetingMember curMem = getEmployee();
        if (curMem == null && pollItemLayout == null) {
            return;
        }

        // An out-of-range position, e.g. 3 in a list of 3, restarts the search at 0.
        int index = pollPos;
        Logger6.logDebug(" aaaa   getNextValidMember pollPos " + this.pollPos);
        List<NetMeetingMember> showMember =pollItemLayout.getUserList();
        if (index < 0 || index >= showMember.size()) {
            index = 0;
        }
        // Example: users [A(no account), B, C(no account)] with pollPos 2: the first loop checks
        // only C and fails, the second checks A then B, so B is chosen and pollPos becomes 1.
        NetMeetingMember nextMember = null;//下一个轮询成员
        Logger6.logVerboseTagged(TAG, "[getNextValidMember] showMember size " +showMember.size());
        // 优先找下一个用户
        for (int i = index; i < showMember.size(); i++) {//直接从当前索引开始到后面的数据从中找到一个有效的成员
            Logger6.logVerboseTagged(TAG, "[getNextValidMember] get next 111 is " + i);
            NetMeetingMember member = showMember.get(i);
            if (member != null && !TextUtils.isEmpty(member.getAccount())) {
                nextMember = member;
                this.pollPos = i;
                break;//找到一个有效的成员，跳出循环
            }
        }

        // Wrap-around pass over the entries before the start index.
        if (nextMember == null) {
            //如果查不到，从头到当前索引之前查找
            for (int i = 0; i < index; i++) {
                Logger6.logVerboseTagged(TAG, "[getNextValidMember] get next 222 is " + i);
                NetMeetingMember member = showMember.get(i);
                if (member != null && !TextUtils.isEmpty(member.getAccount())) {
                    nextMember = member;
                    this.pollPos = i;
                    break;//找到一个有效的成员，跳出循环
                }
            }
        }

        Logger6.logVerboseTagged(TAG, "[getNextValidMember] pollPos is " + this.pollPos + " nextMember is " + nextMember);

        // Rebinds only when a different member was found; the old video is cancelled first so
        // frames of the old member are not drawn for the new one.
        if (nextMember != null && !nextMember.equals(curMem)) {
            //如果下一个和当前显示数据不相等，结束当前视频画面
            cancelFrame();
            //并且绘制最新的视频画面
            setEmployee(nextMember);
            // Frames are requested only for members whose video is open; others show their avatar.
            if (nextMember.isVideoOpen()) {
                AppLog.log(TAG + "requestFrame -》 执行 switchVaildPollMember");
                requestFrame();
            }
        } else if (nextMember == null) {//如果取不到值，就直接清空画面
            // No member in the list has an account: an empty member is bound so the tile shows its
            // waiting state, and polling is stopped.
            setEmployee(new NetMeetingMember());
            removeAllMessages();
        }

        // Re-arms the timer so the cycle continues; startSwitchMessage drops any tick already
        // queued.
        if (pollItemLayout.getUserList().size() > 1) {//有两个以上的成员轮询才有意义
            startSwitchMessage();
        }
    }



    /**
     * Static accessor for the polling layout of the given frame.
     */
    public static MeetingLayoutItem getPollItemLayout2(AVDSurfaceFrameLayout frameLayout) {

        return frameLayout.pollItemLayout;

    }

    public MeetingLayoutItem getPollItemLayout(){
        return pollItemLayout;
    }



    /**
     * Static access to another frame's poll position, used to read or restore where its search
     * starts.
     */
    public static int getPollPos(AVDSurfaceFrameLayout frameLayout) {

        return frameLayout.pollPos;

    }
    public static void setPollPos(AVDSurfaceFrameLayout frameLayout, int pos) {

        frameLayout.pollPos = pos;

    }

    /**
     * True only when the bound member's nickname equals the fixed screen-sharing marker; false
     * with no member.
     */
    public final boolean isScreenSharing() {
        return getEmployee() == null ? false : "&*PC桌面共享*&"
                .equals(getEmployee().getNickName());
    }

    /**
     * True when a polling layout with a user list is set; used to pick the waiting-tip text.
     */
    public final boolean hasPollMembers() {
        return pollItemLayout != null && pollItemLayout.getUserList() != null;
    }

    public void setOnFrameClickListener(FrameClickListener listener){
        this.mOnClickListener = listener;
    }

    public void setOnLayoutSwitchMemberListener(SwitchMemberListener listener) {
    }

    /**
     * Static accessor for the given frame's tap listener.
     */
    public static FrameClickListener getOnClickListener(AVDSurfaceFrameLayout frameLayout) {
        return frameLayout.mOnClickListener;
    }

    /**
     * Each tap queues a START_POLL on mHandle for 300 ms later. A tap arriving while one is still
     * pending drops it and calls onFrameClick at once, then queues a new one, so the listener is
     * notified again when that fires.
     */
    @Override
    public final void onSingleTap() {

        AppLog.log(TAG + "dispatchOnClickListener 1 -> 响应点击");

        // A pending message means the previous tap was less than 300 ms ago.
        if( mHandle.hasMessages(START_POLL)){
            AppLog.log(TAG + "dispatchOnClickListener 2 -> 响应点击");
            mHandle.removeMessages(START_POLL);//清空消息
            // 触发点击事件
            if (mOnClickListener != null) {
                AppLog.log(TAG + "dispatchOnClickListener 3 -> 响应点击");
                FrameClickListener listener = mOnClickListener;
                getEmployee();
                ((NewAVDConfFragment) listener).onFrameClick();
            }
        }

        AppLog.log(TAG + "dispatchOnClickListener 4 -> 响应点击");
        // Always queued, also after the immediate dispatch above.
        mHandle.sendEmptyMessageDelayed(START_POLL, 300);

    }

    /**
     * The three constructors differ only in the super call; each registers the frame and inflates
     * its views.
     */
    public AVDSurfaceFrameLayout(Context context) {
        super(context);
        ConferenceService.getInstance().frameLayouts.add(this);
        initView();
    }

    public AVDSurfaceFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ConferenceService.getInstance().frameLayouts.add(this);
        initView();
    }

    public AVDSurfaceFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ConferenceService.getInstance().frameLayouts.add(this);
        initView();
    }

    public void setMirror(boolean mirror) {
        if (mOpenGlView != null)
            mOpenGlView.setMirror(mirror);
    }

    public void setVideoScalingType(VideoScaleType scalingType) {
        if (mOpenGlView != null) {
            mOpenGlView.setVideoScalingType(scalingType);
        }
    }

    /**
     * Requires initView to have run; unlike the other setters it has no null check on the surface.
     */
    public void setPatchOnZoomEnabled(boolean enabled) {
        mOpenGlView.setPatchOnZoomEnabled(enabled);
    }

    /**
     * Called once from every constructor; finds all child views and starts with video surface and
     * nickname hidden.
     */
    public final void initView() {

        LayoutInflater.from(getContext()).inflate(
                R.layout.ld_avd_sub_member_layout, this, true);
        mConfCardParent = (FrameLayout) findViewById(R.id.conf_card_parent);
        mConfMemberIv = (ImageView) findViewById(R.id.conf_member_iv);
        mConfMemberName = (TextView) findViewById(R.id.conf_member_name);
        mConfMemberMantel = findViewById(R.id.conf_member_mantel);
        mConCallTip = (TextView) findViewById(R.id.conf_call_tip);
        mNickView = (TextView) findViewById(R.id.video_sub_surface_view_nick);

        member_ll = (LinearLayout) findViewById(R.id.conf_name_ll);
        member_ssrc = (TextView) findViewById(R.id.conf_memeber_ssrc_tv);

        // The ssrc label is only visible in debug builds.
        if (!DebugConfig.isDebugMode()) {
            member_ssrc.setVisibility(View.GONE);
        }

        layoutChanger = (TextView) findViewById(R.id.layoutChanger);

        member_report = (TextView) findViewById(R.id.conf_member_sub_report_tv);
        member_state = (ImageView) findViewById(R.id.conf_running_member_state);
        speakingState = (ImageView) findViewById(R.id.conf_running_member_speaking_state);
        rootView = (FrameLayout) findViewById(R.id.video_layout_frame_root);
        mTelAvatarView = (TelVideoAvatarView) findViewById(R.id.video_sub_surface_view_2_cover);
        waitTip = (TextView) findViewById(R.id.conf_member_wait_tip);

        mOpenGlView = (YHCParticipantView) findViewById(R.id.yhc_gl_view_fl);

        // Video stays hidden until a member is bound and the renderer is ready.
        mOpenGlView.setVisibility(View.GONE);

        videoSmallIcon = (ImageView) findViewById(R.id.yhc_video_small_icon);
        videoInfo = (TextView) findViewById(R.id.yhc_tv_video_info);

        this.screenWidth = ConferenceService.getInstance().defaultScreenWidth;
        this.screenHeight = ConferenceService.getInstance().defaultScreenHeight;

        mNickView.setVisibility(View.GONE);

    }

    /**
     * Resets the speaking icon's image before returning it.
     */
    public ImageView getMemberSpeaking() {

        if (speakingState != null) {
            speakingState.setImageResource(R.drawable.yh_member_speaking);
        }

        return speakingState;

    }

    /**
     * Sets the given status icon from the member's state; it is passed in rather than read from
     * the field.
     */
    public final void updateMemberState(ImageView member_state,NetMeetingMember member) {

        // A null member hides only the speaking icon; the status icon keeps its state.
        if (member == null) {
            if (speakingState != null) {
                speakingState.setVisibility(View.GONE);
            }
            return;
        } else {
            member_state.setVisibility(View.VISIBLE);
        }

        // hideStatus overrides the VISIBLE set just above.
        if (hideStatus) {
            this.speakingState.setVisibility(View.GONE);
            member_state.setVisibility(View.GONE);
            return;
        }

        // 控制显示状态
        if (!member.isOnline()) {
            // Checked in order: offline hides the icon, muted shows the closed-mic image, speaking
            // shows the speaking image, otherwise hidden.
            member_state.setVisibility(View.GONE);
        } else if (!member.isSpeakEnabled()) {
            member_state.setImageResource(R.drawable.yh_member_close_speak);
        } else if (member.isSpeaking()) {
            member_state.setImageResource(R.drawable.yh_member_speaking);
        } else {
            member_state.setVisibility(View.GONE);
        }
    }

    /**
     * While the small video icon is visible, most visibility updates and frame requests are
     * skipped.
     */
    public final boolean isSmallIconVisible() {
        if (videoSmallIcon != null) {
            if (videoSmallIcon.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when a member is bound and its account is not empty.
     */
    public final boolean hasValidAccount() {
        //检查是否有用户
        if (getEmployee() != null) {
            String account = getEmployee().getAccount();

            AppLog.log(TAG + "用户的账号account:" + account);

            return !StringUtils2.isEmpty(account);
        }

        return false;
    }

    /**
     * Applies visibility for the bound member. Without an account the tile switches to a waiting
     * state and stops accepting events; otherwise video and status icons follow the member.
     */
    public final void updateFrameVisibility() {

        //检查是否有用户
        NetMeetingMember member = getEmployee();

        if (member == null)
            return;

        // The small-icon mode keeps its own layout, so nothing is changed here.
        if (isSmallIconVisible())
            return;

        boolean vaildUser = hasValidAccount();

        // A member without an account, such as the empty one bound by getNextValidMember, shows
        // the waiting tip and hides video, name bar and avatar.
        if (!vaildUser) {
            // 无效的用户
            mFrameActivate = false;//设置为不接受事件
            if (waitTip != null)
                waitTip.setVisibility(View.VISIBLE);
            //显示等待中的空白画面
            if(hasPollMembers()){
                //如果有轮询成员
                waitTip.setText(getResources()
                        .getString(R.string.yhc_polling_butthe_poller_is_not_in_the_meeting));
            }

            if (mOpenGlView != null)
                mOpenGlView.setVisibility(View.GONE);

            member_ll.setVisibility(View.GONE);

            if ( mTelAvatarView != null )
                mTelAvatarView.setVisibility(View.GONE);

            return;
        }

        // Not null-checked here, unlike the check inside the invalid-account branch.
        waitTip.setVisibility(View.GONE);

        if (mOpenGlView != null) {
            // Shared screen content is shown at once without checking isShow or renderer
            // readiness.
            if ("&*PC桌面共享*&".equals(member.getNickName())) {//如果为屏幕共享数据
                AppLog.log(TAG + "mOpenGlView 展示");
                mOpenGlView.setVisibility(View.VISIBLE);
            } else {
                int i;
                //数据为用户
                if (!isShow || !isRendererReady()) {
                    i = View.GONE;
                } else {
                    i = View.VISIBLE;
                }
                AppLog.log(TAG + "mOpenGlView 展示 isShow："+isShow +" isRender:"+isRendererReady()+" i:"+i);
                mOpenGlView.setVisibility(i);
            }
        }

        // Status icons are set only on the valid-account path.
        updateMemberState(member_state,member);

    }

    /**
     * Like updateFrameVisibility, but always applies isShow and readiness to the video, and takes
     * the member whose state drives the status icons.
     */
    public final void invalidateFrame(NetMeetingMember member) {

        AppLog.log(TAG + "invalidateFrame -> 进入");

        //检查是否有用户
        NetMeetingMember employee = getEmployee();

        if (employee == null) {
            AppLog.log(TAG + "invalidateFrame -> 11");
            return;
        }

        if (isSmallIconVisible()) {

            AppLog.log(TAG + "invalidateFrame -> 22");

            return;
        }

        // During screen sharing the bound member replaces the argument for the status icons.
        if ("&*PC桌面共享*&".equals(employee.getNickName())) {//如果为屏幕共享
            member = employee;
        }

        boolean vaildUser = hasValidAccount();

        // The same waiting state as updateFrameVisibility, but without null checks and without the
        // polling text.
        if (!vaildUser) {
            // 无效的用户
            AppLog.log(TAG + "invalidateFrame ->  mOpenGlView.setVisibility(GONE)");
            mFrameActivate = false;
            waitTip.setVisibility(View.VISIBLE);
            mOpenGlView.setVisibility(View.GONE);
            member_ll.setVisibility(View.GONE);
            mTelAvatarView.setVisibility(View.GONE);
            return;
        }

        waitTip.setVisibility(View.GONE);

        // Visible only when shown is requested and the renderer's frame is activated.
        if (mOpenGlView != null) {
            int i;
            if (!isShow || !isRendererReady()) {
                i = View.GONE;
            } else {
                i = View.VISIBLE;
            }
            AppLog.log(TAG + "invalidateFrame ->  i："+(i==View.GONE));
            mOpenGlView.setVisibility(i);

        }

        this.updateMemberState(member_state,member);
    }

    /**
     * True when the renderer exists and reports its frame as activated.
     */
    public final boolean isRendererReady() {
        AppLog.log(TAG +" getRendererView() != null:"+(getRendererView() != null)+" render:"+getRendererView().isFrameActivated());
        return getRendererView() != null && getRendererView().isFrameActivated();
    }

    /**
     * The OpenGL participant view doubles as the renderer that holds the member.
     */
    @Override
    public YHCParticipantView getRendererView() {
        return mOpenGlView;
    }

    /**
     * Hides the avatar on attach when the bound member has an account and open video, since video
     * will cover the tile.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        AppLog.log(TAG + "onAttachedToWindow -> 依附在window");

        if (getEmployee() != null && getEmployee().getAccount() != null
                && getEmployee().isVideoOpen()) {
            if (mTelAvatarView != null)
                mTelAvatarView.setVisibility(View.GONE);
        }
    }

    /**
     * 绘制视频流
     */
    public final void doRequestFrame(){

        // Makes the surface visible, registers this frame as the renderer's frame listener and
        // asks it for frames; onFirstFrameRendered is the callback that follows.
        AppLog.log(TAG + "requestFrame -》执行");

        NetMeetingMember employee = getEmployee();
        if( employee != null ){
            mOpenGlView.setVisibility(View.VISIBLE);
            AppLog.log("LaiDian.AbstractFrame" + "requestFrame -> 绘制针 注册回调 1 screenShare:false");

            // The renderer must already hold a member, set by setEmployee, before frames are
            // requested.
            boolean empty = getRendererView() == null;
            boolean hasEmployee = getRendererView().mEmployee != null;

            if (!empty && hasEmployee) {
                YHCParticipantView participantView = getRendererView();
                if (participantView != null) {
                    AppLog.log("LaiDian.AbstractFrame" + "requestFrame -> 绘制针 注册回调 2 screenShare:false");
                    participantView.setOnFrameListener(AVDSurfaceFrameLayout.this);
                    participantView.requestFrame(false, false);
                }
            } else {
                AppLog.log("LaiDian.AbstractFrame" + "requestFrame -> requestFrame fail ");
            } }
    }

    /**
     * Entry point for drawing video: skips members with closed video and the small-icon mode,
     * otherwise delegates to doRequestFrame.
     */
    public final void requestFrame() {

        // Requires a bound member.
        if (!getEmployee().isVideoOpen() ){

            AppLog.log(TAG + "requestFrame -》 返回1");

            return;
        }

        if (isSmallIconVisible()) {

            AppLog.log(TAG + "requestFrame -》 返回2");

            return;
        }

        doRequestFrame();

    }

    /**
     * Renderer callback after the first frame is drawn; shows the video surface.
     */
    @Override
    public final void onFirstFrameRendered() {

        AppLog.log(TAG + "onFirstFrameRendered -> 第一针绘制 mOpenGlView:" + mOpenGlView);

        if (mOpenGlView != null) {
            mOpenGlView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 显示当前成员的用户nick
     * 和网络状态
     *
     * @param member
     */
    @Override
    public void setEmployee(final NetMeetingMember member) {

        AppLog.log(TAG + "setEmployee 1 执行");

        // Without a renderer there is nowhere to store the member, so the call is ignored.
        if (getRendererView() == null) {

            AppLog.log(TAG + "setEmployee 1 返回");

            return;
        }

        AppLog.log(TAG + "setEmployee 2 执行");

        AppLog.log(TAG + "setEmployee 3 执行");

        // Stored before the checks below, because hasValidAccount and updateFrameVisibility read
        // the member back from the renderer.
        getRendererView().setEmployee(member);

        // In small-icon mode only the member is updated, not the views.
        if (isSmallIconVisible()) {

            AppLog.log(TAG + "setEmployee 3 返回");

            return;
        }

        // Both are shown first; updateFrameVisibility below hides whatever the member's state does
        // not allow.
        mTelAvatarView.setVisibility(View.VISIBLE);

        mOpenGlView.setVisibility(View.VISIBLE);

        boolean vaildUser = hasValidAccount();

        AppLog.log(TAG + "setEmployee 4 执行  vaildUser:" + vaildUser);

        if (vaildUser) {
            // 有效的用户
            AppLog.log(TAG + "setEmployee 5 执行");


            // Posted rather than run inline, so the runnable runs later on the UI thread's queue
            // after this method returns.
            post(new SwitchRunnable2(1, this, member));
            if (member != null) {
                Logger6.logVerboseFormatted(TAG, "setEmployee %s , invalidateFrame.", member.getNickName());
            }
        }
        AppLog.log("绘制视频流");

        // Final pass that settles visibility; it returns at once for a null member, leaving the
        // views shown above.
        updateFrameVisibility();

    }

    //设置用户昵称
    @SuppressLint("SetTextI18n")
    public void setNickName(String nickName) {


        // Sets the nickname text with the device type in brackets, then the avatar, for any member
        // except a screen share.
        AppLog.log("用户昵称：" + nickName);


        NetMeetingMember member = getEmployee();
        if (member != null) {
            String deviceType = ConferenceUtils.getDeviceTypeName(member.getDeviceType());

            // An empty nickname or missing label changes nothing, including the avatar.
            if (mNickView == null || StringUtils2.isEmpty(nickName) ) {
                return;
            } else if (TextUtils.isEmpty(deviceType)) {
                mNickView.setText(nickName);
            } else {
                mNickView.setText(nickName + "(" + deviceType + ")");
            }

            if (mTelAvatarView != null) {
                // A shared screen keeps no avatar, so the avatar code is skipped for it.
                if (!"&*PC桌面共享*&".equals(member.getNickName())) {
                    Logger6.logVerboseTagged(TAG, "setVisible nickName mEmplyee is " + member);
                    mTelAvatarView.setVisibility(View.VISIBLE);
                    if (mTelAvatarView.mUserPhoto != null) {
                        if (!StringUtils2.isEmpty(member.getNickName())) {

                            NetMeetingMember m = null;
                            String number = member.getNickName();
                            String confNo = ConferenceService.DELETE_CONF_NO;
                            if( !StringUtils2.isEmpty(number) ){
                                // A nickname of the form "1001@2" is looked up as account "1001"
                                // with device type 2; without "@" the whole nickname is used with
                                // no type.
                                String[] split = number.split("@");
                                if( split.length > 1 ){//含@
                                    try {
                                        ECDeviceType type = ConferenceUtils.toDeviceType(
                                                Integer.parseInt(split[1]));
                                        m = ConferenceService.findMember(split[0], type);
                                    } catch (NumberFormatException e) {
                                        m = ConferenceService.findMember(number, null);
                                    }
                                }else{
                                    m = ConferenceService.findMember(number, null);
                                }
                            }

                            // Hardware terminals get the hardware avatar type and nothing else.
                            boolean isHardware = ConferenceService.isHardwareMember(m);
                            if( isHardware ){
                                //如果是硬件终端
                                ConferenceUtils.bindAvatar(getContext(), mTelAvatarView.mUserPhoto,
                                        AVATAR_TYPE.CONF_HARDWARE_MEMBER, nickName,
                                        member.getNickName(), MEMBER_TYPE.MEMBER_APP_NUM);
                                return;
                            }

                            // Regular members get the running-member avatar.
                            ConferenceUtils.bindAvatar(getContext(), mTelAvatarView.mUserPhoto, AVATAR_TYPE.CONF_RUNNING_MEMBER,
                                    nickName, member.getNickName(), MEMBER_TYPE.MEMBER_APP_NUM);

                        }else{
                            mTelAvatarView.mUserPhoto.setImageResource(com.yuntongxun.plugin.yhc.common.R.drawable.yhc_default_avatar);
                        }
                    }
                }
            }

        }


    }

    //设置当前成员
    public static void updateMemberView(AVDSurfaceFrameLayout frameLayout,NetMeetingMember member) {

        // Fills the name bar, avatar, video visibility and status icons of the frame for a member.
        // The local member's tile is marked inactive. Requires a non-null member.
        if (member
                .equals(ConferenceService.getSelfMember())) {
            frameLayout.mFrameActivate = false; // 设置窗口为不激活
        }

        // The name bar becomes visible here; the invalid-account paths hide it again.
        frameLayout.member_ll.setVisibility(View.VISIBLE); // 显示网名和连接网络状态

        String tName ;

        // For a shared screen the name is the sharer's nickname, found by account, or a display
        // name built from the account, wrapped in the sharing text.
        if ("&*PC桌面共享*&".equals(member.getNickName())) {
            //设置桌面共享昵称
            AppLog.log(TAG + "setEmployee 6 执行");
            // 昵称
            NetMeetingMember employee = ConferenceService.findMember(member.getAccount(),null);
            // The lookup falls back to a generated display name when the member is unknown or has
            // no nickname.
            if (employee == null || StringUtils2.isEmpty(employee.getNickName())) {
                tName = ConferenceUtils.getMemberDisplayName(frameLayout.getContext(),
                        member.getAccount(), member.getAccount(), MEMBER_TYPE.MEMBER_APP_NUM);
            } else {
                tName = employee.getNickName();
            }
            // The sharing text is only applied to a non-empty name.
            if (!StringUtils2.isEmpty(tName)) {
                tName = frameLayout.getContext().getString(
                        R.string.yhc_str_person_screen_sharing, tName);
            }
        } else {
            AppLog.log(TAG + "setEmployee 7 执行");
            if (!TextUtils.isEmpty(member.getNickName())) {
                tName = member.getNickName();
            } else {
                tName = ConferenceUtils.getMemberDisplayName(frameLayout.getContext(),
                        member.getAccount(), member.getAccount(), MEMBER_TYPE.MEMBER_APP_NUM);
            }
        }

        // Adds the device type in brackets when one is known.
        if (frameLayout.mNickView != null) {
            AppLog.log(TAG + "setEmployee 8 执行");
            String type = ConferenceUtils.getDeviceTypeName(member.getDeviceType());
            if (TextUtils.isEmpty(type)) {
                frameLayout.mNickView.setText(tName);
            } else {
                AppLog.log(TAG + "setEmployee 9 执行");
                frameLayout.mNickView.setText(tName + "(" + type + ")");
            }
        }
        // The avatar is hidden for a shared screen and shown for everyone else.
        frameLayout.mTelAvatarView.setVisibility("&*PC桌面共享*&"
                .equals(member.getNickName()) ? View.GONE : View.VISIBLE);
        // 设置头像
        if (frameLayout.mTelAvatarView != null
                && !"&*PC桌面共享*&".equals(member.getNickName())) {
            if (frameLayout.mTelAvatarView.mUserPhoto != null) {//设置用户头像
                AppLog.log(TAG + "setEmployee 10 执行");

                // Members without an account get the default avatar.
                if (!StringUtils2.isEmpty(member.getAccount())) {
                    AppLog.log(TAG + "setEmployee 11 执行");
                    // Avatar choice order: provincial mode, then a visitor member, then a visitor
                    // local user, otherwise a built avatar that bindAvatar then updates.
                    if (member.isProvincialMode()) {
                        frameLayout.mTelAvatarView
                                .mUserPhoto
                                .setImageResource(R.drawable.provincial_mode_default_icon);
                    } else if (ConferenceUtils.isVisitor(member.getAccount())) {//判断当前成员是否为游客
                        frameLayout.mTelAvatarView
                                .mUserPhoto
                                .setImageDrawable(ConferenceUtils.buildAvatar(
                                        AVATAR_TYPE.CONF_CONTROL_MEMBER, member.getNickName(), member.getAccount()));
                    } else if(AppMgr.getUserId().contains("vistor")){//判断当前用户是否为游客
                        frameLayout.mTelAvatarView
                                .mUserPhoto
                                .setImageDrawable(ConferenceUtils.buildAvatar(
                                        AVATAR_TYPE.CONF_CONTROL_MEMBER, member.getNickName(), member.getAccount()));
                    }else {
                        // 设置头像
                        frameLayout.mTelAvatarView
                                .mUserPhoto
                                .setImageDrawable(ConferenceUtils.buildAvatar(AVATAR_TYPE.CONF_RUNNING_MEMBER, member.getNickName(),
                                        member.getAccount()));
                        ConferenceUtils.bindAvatar(
                                frameLayout.getContext(), frameLayout.mTelAvatarView.mUserPhoto, AVATAR_TYPE.CONF_RUNNING_MEMBER,
                                member.getNickName(), member.getAccount(), MEMBER_TYPE.MEMBER_APP_NUM);
                    }
                } else {
                    AppLog.log(TAG + "setEmployee 12 执行");
                    frameLayout.mTelAvatarView.mUserPhoto.setImageResource(com.yuntongxun.plugin.yhc.common.R.drawable.yhc_default_avatar);
                }

            }

            if (frameLayout.mOpenGlView != null && frameLayout.getEmployee() != null) {//设置当前视频画面状态
                // Provincial mode 1 always hides video; otherwise a shared screen shows it and
                // regular members need a ready renderer and isShow.
                if (ConferenceService.getInstance().provincialMode == 1) {
                    frameLayout.mOpenGlView.setVisibility(View.GONE);
                } else if ("&*PC桌面共享*&".equals(frameLayout.getEmployee().getNickName())) {//如果当前正在屏幕共享
                    frameLayout.mOpenGlView.setVisibility(View.VISIBLE);
                }else{

                    frameLayout.mOpenGlView
                            .setVisibility(frameLayout.isRendererReady()
                                    && frameLayout.isShow ? View.VISIBLE
                                    : View.GONE);
                }


            }


        }

        // Status icons are updated for every member, screen shares included.
        frameLayout.updateMemberState(frameLayout.member_state,member);

    }

}
