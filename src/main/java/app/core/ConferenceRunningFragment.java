/*
 * Runs the in-meeting video screen, which holds a main video frame, a small frame, a screen-share
 * frame, a whiteboard fragment container, a top bar, a bottom control bar and a self-hiding list
 * of meeting-log entries. Conference events come into onConferenceEvent, and decoded frames come
 * into onRemoteVideoFrameEvent and onSelfVideoFrameEvent. Each is routed to the frame whose member
 * matches the account and device type, found through findVideoFrame over mVidyoFrames, where slot
 * 0 is the main frame and slot 1 the small one. State is shared with the object from conf.a.m0()
 * (isShareWbss, provincialMode, the share and lock states), with the static pcShareId/pcShareType,
 * and with mUiInterface (canSwitch, visibleState, timing values). mScrolling works as a busy flag:
 * while it is true, frame swaps, speaker-driven switching and frame delivery are skipped.
 * onActivityCreated binds every view, so the other methods expect it to have run first.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.V3Media;
import com.yuntongxun.ecsdk.core.media.VideoScaleType;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;
import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.receiver.HeadsetPlugReceiver;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfMembersActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfRunningActivity;
import com.yuntongxun.plugin.conference.view.ui.AbstractFrame;
import com.yuntongxun.plugin.conference.view.ui.TelConfCustomFrameLayout;
import com.yuntongxun.plugin.conference.view.ui.TeleSurfaceFrameLayout;
import com.yuntongxun.plugin.conference.view.ui.YHCConfControlBar;
import com.yuntongxun.plugin.conference.view.ui.YHCTeleInActionTopBar;
import com.yuntongxun.wbss.main.callback.OnWbssConfigListener;
import com.yuntongxun.wbss.utils.WbssManagerUtil;
import com.yuntongxun.wbsssdk.ECWBSSError;
import com.yuntongxun.wbsssdk.ECWBSSRoomManager;
import com.yuntongxun.wbsssdk.room.ECWBSSRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.webrtc.VideoFrame;

/**
 * 视频通话窗
 */
public class ConferenceRunningFragment extends ConfBaseFragment implements ConferenceControl, TeleSurfaceFrameLayout.OnViewPagerLeftSlipListener {

    private static final String TAG = "Youhui.ConferenceRunningFragment";

    /**
     * Slide-in animation played on the control bar each time toggleBars shows it again; loaded in
     * onActivityCreated.
     */
    private Animation bottom_anim;
    private RecyclerView confImMessage;
    /**
     * Backing list handed to logAdapter; it is created in onActivityCreated together with the
     * adapter and is never replaced afterwards.
     */
    private List<MeetingLog> confLogList;
    private YHCConfControlBar controlBar;
    /**
     * Holds the latest timer started by startDownTimer; each call overwrites this
     * reference with a new timer.
     */
    private CountDownTimer downTimer;
    private ConfLogAdapter logAdapter;
    private ConfAttachListener mAttachListener;
    private ConstraintLayout mExitMeetingCl;
    private ImageView mFinishMeetingIv;
    private TextView mFinishMeetingTv;
    private ImageView mLeaveMeetingIv;
    /**
     * Member currently shown in the main frame. switchMainWindow and resetMainWindow re-read it
     * from mMainWindowsLayout after setEmployee, and several handlers fill it lazily from the main
     * frame when it is still null.
     */
    private NetMeetingMember mMainEmployee;
    /**
     * Main video frame, registered as key 0 of mVidyoFrames in onActivityCreated.
     */
    private TelConfCustomFrameLayout mMainWindowsLayout;
    private TextView mMeetingEndTimeTv;

    /**  视频容器     */
    private RelativeLayout mRootView;

    /**
     * Call-duration timer created in onJoinMeeting, which schedules ConferenceTimerTask every 1000
     * ms; onMeetingFinishByRemote and onDestroy cancel it and clear the reference.
     */
    private Timer mTimer;
    private YHCTeleInActionTopBar mTitleLayout;
    private TextView member_report;
    private TextView member_videossrc;

    /**
     * 0 ： 正常状态 <br/>
     * 1 ： 小窗是大，大窗不可见的状态
     */
    private int minState;

    /**
     * Small video frame; initVideoMemberWindows registers it as key 1 of mVidyoFrames only once it
     * has a member, and resetMainWindow removes that key again.
     */
    private TeleSurfaceFrameLayout mini_win;
    private String namea;
    /**
     * 1 when the last onFragmentVisibility call changed selfVisible, 0 when the value stayed the
     * same; handleVisibilityChange does nothing while it is 0.
     */
    private int needHandleTag;

    /** 当前白板房间ID */
    private int nowWbssRoomId;

    /** 页跳 */
    private int pageJumpTag;

    /**
     * Frame for a remote screen share. It is not in mVidyoFrames, so findVideoFrame never returns
     * it, and onRemoteVideoFrameEvent feeds it by matching its member's account plus the
     * "screenShare" suffix.
     */
    private TeleSurfaceFrameLayout pcShare;
    /**
     * Created once by scheduleCancelAll and posted again on later calls.
     */
    private Runnable runnable;
    private ImageView self_sound_state;

    /**  主界面小窗切换 成大窗口  */
    private Button switch_self;

    /**
     * Auto-hide countdown for the bars, replaced by resetHideTimer (5000 ms) and
     * onScreenShareChanged (3000 ms); hideBars and setWbssMode call cancel() on it directly, so
     * they expect one of those two to have run first.
     */
    private CountDownTimer timer;
    private int toggleState;
    private Animation top_anim;
    private WbssShowFragment wbssShowFragment;

    /** 白板容器 */
    private FrameLayout wbss_fragment_view;

    /**
     * Request code that onActivityResult matches; on RESULT_OK the result code and data are passed
     * to m0().f2.
     */
    private final int MEDIA_PROJECTION_REQUEST_CODE = 101;

    /** 绘制容器，0 为主窗口，1 为小窗 */
    private SparseArray<AbstractFrame> mVidyoFrames = new SparseArray<>(2);

    /** 摄像头方向      */
    int usedCamera = 0;

    /** 当前界面是否在切换中 */
    private boolean mScrolling = false;

    /**
     * 是否打开了摄像头
     */
    private boolean mOpenCamera = true;

    /** 当前控制栏 是否处在消失状态  */
    private boolean isFullScreen = false;

    /**
     * Tap callbacks from the main frame. onViewTap leaves provincial mode without forcing the
     * camera back on, and onViewSingleClick toggles the bars.
     */
    private TelConfCustomFrameLayout.TapClickListener mPreviewTabClickListener = new TelConfCustomFrameLayout.TapClickListener() {
        @Override
        public final void onViewTap() {
            exitProvincialMode(false);
        }

        @Override
        public final void onViewSingleClick() {
            ConfLogger.e(TAG, "onViewClick ");
            // While the whiteboard is shared and its fragment is attached, taps on the video area
            // do not toggle the bars.
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss && isWbssFragmentShowing()) {
                return;
            }
            toggleBars();
        }
    };

    /**
     * Bottom control bar callbacks. Each starts with resetHideTimer so that, outside whiteboard
     * sharing, the bars stay up for another 5000 ms after any button press.
     */
    private YHCConfControlBar.ControlCallBack onControlClickListener = new YHCConfControlBar.ControlCallBack() {
        // Opens the member list screen.
        @Override
        public final void handleConfControlEvent() {
            resetHideTimer();
            ConferenceRunningFragment.this.startActivity(new Intent(ConferenceRunningFragment.this.getContext(), ConfMembersActivity.class));
        }

        // Builds and shows the "more" options dialog at the bottom of the screen, with the
        // conference lock, whiteboard share lock and whiteboard mark lock toggles.
        @Override
        public final void handleMoreControlEvent() {
            resetHideTimer();
            ConferenceRunningFragment fragment = ConferenceRunningFragment.this;
            View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.popwin_conf_more, null);
            View scrollView = (ScrollView) view.findViewById(R.id.linearlayout);
            Dialog dialog = new Dialog(fragment.getActivity(), com.yuntongxun.plugin.yhc.common.R.style.AlertDialogStyle);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.setContentView(view);
            // false gives each child its own interpolator. The view fades from 0 to 1 and slides
            // up from one full height of itself below to its place, both over 300 ms.
            AnimationSet set = new AnimationSet(false);
            Animation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
            alphaAnimation.setDuration(300L);
            Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                    Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
            translateAnimation.setDuration(300L);
            set.addAnimation(alphaAnimation);
            set.addAnimation(translateAnimation);
            view.startAnimation(set);
            // Each toggle is checked only when its state value equals 1, and its listener is given
            // both the fragment and the item so that a failed request can act on that item.
            ConfSettingItem confLock = (ConfSettingItem) view.findViewById(R.id.conf_lock);
            int lockState = com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().lockState;
            confLock.setCheck(lockState == 1);
            confLock.setDoggleChangeListener(new ConfLockToggleListener(fragment, confLock));
            ConfSettingItem wbssLock = (ConfSettingItem) view.findViewById(R.id.wbss_lock);
            wbssLock.setCheck(com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().wbShareState == 1);
            wbssLock.setDoggleChangeListener(new SwitchCheckListener(fragment, wbssLock));
            // These items are made visible only when T0() (conference lock) or b1() (mark lock) is
            // true; otherwise they keep the visibility the layout gives them.
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference()) {
                confLock.setVisibility(View.VISIBLE);
            }
            ConfSettingItem docLib = (ConfSettingItem) view.findViewById(R.id.conf_doc_lib);
            ConfSettingItem wbssMarkLock = (ConfSettingItem) view.findViewById(R.id.wbss_mark_lock);
            wbssMarkLock.setCheck(com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().wbOperateState == 1);
            wbssMarkLock.setDoggleChangeListener(new ConfSettingCheckListener(fragment, wbssMarkLock));
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.isSelfMember()) {
                wbssMarkLock.setVisibility(View.VISIBLE);
            }
            // The cancel button gets the dialog so that its listener can close it.
            view.findViewById(R.id.cancel).setOnClickListener(new DismissDialogClickListener(fragment, dialog));
            // 宽度取屏幕宽高中较小的一边
            scrollView.setLayoutParams(new FrameLayout.LayoutParams(com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().defaultScreenWidth
                    > com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().defaultScreenHeight
                    ? com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().defaultScreenHeight
                    : com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().defaultScreenWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
            // The scroll view width was set just above to the shorter screen side. For 1080x2340
            // and for 2340x1080 both give 1080, so the sheet keeps the same width after rotation.
            dialog.show();
        }

        // Toggles the microphone. It returns the new mute value at once, so the bar flips before
        // the server answers, and rolls back when the answer is not 200.
        @Override
        public final boolean handleMuteControlEvent() {
            resetHideTimer();
            // Captured before the request; the callback uses it both to restore the bar and to
            // store the new state.
            final boolean canSpeak = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember().canSpeak();
            boolean mute = !canSpeak;
            com.yuntongxun.plugin.conference.conf.ConferenceService.setSelfMute(mute, new ActionResultCallback() {
                @Override
                public final void onActionResult(int code) {
                    // Example: canSpeak true gives mute true and y(true); a 403 reply calls
                    // setMuteState(true) so the bar shows the old state and a toast is shown,
                    // while 200 stores G(false).
                    if (code != 200) {
                        controlBar.setMuteState(canSpeak);
                        Toast.makeText(ConferenceRunningFragment.this.getContext(),
                                ConferenceRunningFragment.this.getResources()
                                        .getString(R.string.yhc_the_host_does_not_allow_participants_to_unmute_themselves),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember().setAudioOpen(!canSpeak);
                }
            });
            return mute;
        }

        // Share button. A running screen share blocks everything. While the whiteboard is shared,
        // b1() stops the share and other users get a toast. With no whiteboard share, the share
        // sheet opens only when wbShareState is 0 or T0() is true.
        @Override
        public final void handleScreenShareControlEvent() {
            resetHideTimer();
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.isScreenSharing2()) {
                ToastUtil.showMessage(ConferenceRunningFragment.this.getString(R.string.yhc_conf_there_is_currently_a_screen_sharing_in_progress), 0);
                return;
            }
            // Stopping needs both the flag and an existing fragment; with the flag set but no
            // fragment, control falls through to the wbShareState checks below.
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss && wbssShowFragment != null) {
                // Order matters: setWbssShare(false) closes the fragment and leaves the room
                // first, then k2() runs, the three share flags are cleared, and setMuted(false)
                // sends lock type 5.
                if (com.yuntongxun.plugin.conference.conf.ConferenceService.isSelfMember()) {
                    setWbssShare(false);
                    com.yuntongxun.plugin.conference.conf.ConferenceService.stopWhiteboardSharing2();
                    com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss = false;
                    com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().wbSharingState = 0;
                    com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().screenSharingState = 0;
                    setMuted(false);
                    return;
                }
                // isShareWbss is known to be true here, so for T0() the toast below is what shows.
                if (com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference()) {
                    if (!com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss) {
                        Fragment fragment = ConferenceRunningFragment.this;
                        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(fragment.getContext());
                        builder.setMessageRes(R.string.reset_wb_tips);
                        builder.setNegativeButtonRes(R.string.app_cancel, new DismissClickListener3());
                        builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.re_start, new ConfirmClickListener(ConferenceRunningFragment.this));
                        builder.create().show();
                        return;
                    }
                    ToastUtil.showMessage(ConferenceRunningFragment.this.getString(R.string.yhc_conf_screen_sharing_early), 0);
                    return;
                }
                ToastUtil.showMessage(ConferenceRunningFragment.this.getString(R.string.yhc_conf_screen_sharing_early), 0);
                return;
            }
            // 0 means sharing is not locked, so any member may open the sheet; when it is locked
            // only T0() passes, and everyone else gets the lock message through mUiInterface.b.
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().wbShareState == 0) {
                showShareMenu(false);
                return;
            }
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference()) {
                showShareMenu(false);
                return;
            }
            mUiInterface.onMeetingMsg(ConferenceRunningFragment.this.getString(R.string.yhc_conf_lock_sereen_sharing));
        }

        // Camera toggle. It returns the camera state the bar should show.
        @Override
        public final boolean handleCameraControlEvent() {
            resetHideTimer();
            // In provincial mode the camera is not switched here. The user is asked to confirm,
            // and the unchanged mOpenCamera is returned so the bar keeps its state; confirming
            // calls exitProvincialMode(true), which forces capture back on.
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().provincialMode == 1) {
                AlertDialogBuilder builder = new AlertDialogBuilder(ConferenceRunningFragment.this.getActivity()).builder();
                builder.setTitle(ConferenceRunningFragment.this.getString(R.string.conf_prompt));
                builder.setMsg(ConferenceRunningFragment.this.getString(R.string.yhc_conf_when_the_video_is_turned_on_the_stream_saving_mode_is_turned_off));
                builder.setNegativeButton(ConferenceRunningFragment.this.getString(R.string.app_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                builder.setPositiveButton(ConferenceRunningFragment.this.getString(com.yuntongxun.plugin.common.R.string.app_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitProvincialMode(true);
                    }
                });
                builder.show();
                return mOpenCamera;
            }
            NetMeetingMember member = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
            // With no member from K1() nothing is sent and the bar shows the camera as off.
            if (member == null) {
                return false;
            }
            // The target state is the negation of z() on the member, not of mOpenCamera, so the
            // toggle follows the member state even when the two drift apart.
            mOpenCamera = !member.isVideoOpen();
            com.yuntongxun.plugin.conference.conf.ConferenceService.toggleCapture(mOpenCamera, true);
            return mOpenCamera;
        }
    };

    /**
     * Top bar callbacks for camera switch, speaker switch, the exit layer, and the second handler
     * d() with its overlay-permission path.
     */
    private YHCTeleInActionTopBar.TopBarCallback mOnVidyoTopBarCallback = new YHCTeleInActionTopBar.TopBarCallback() {
        // Alternates usedCamera between 0 and 1 and stores it in m0().usedCamaraIndex before
        // asking the engine to switch. Example: 0 becomes 1 and returns false, and the next press
        // becomes 0 and returns true.
        @Override
        public final boolean onSwitchCamera() {
            resetHideTimer();
            usedCamera = (usedCamera + 1) % 2;
            com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().usedCamaraIndex = usedCamera;
            ECDevice.getECVoIPSetupManager().getV3RtcEngine().switchCamera();
            ConfLogger.d(TAG, "onSwitchCamera " + usedCamera);
            return usedCamera == 0;
        }

        // Flips the speaker through p2 and then reads C0() again, so the value returned is what
        // C0() reports after the call.
        @Override
        public final boolean onSwitchHandsfree() {
            resetHideTimer();
            com.yuntongxun.plugin.conference.conf.ConferenceService.setSpeakerOn(!com.yuntongxun.plugin.conference.conf.ConferenceService.isSpeakerOn());
            boolean speakerOn = com.yuntongxun.plugin.conference.conf.ConferenceService.isSpeakerOn();
            ConfLogger.d(TAG, "onSwitchSpeaker " + speakerOn);
            return speakerOn;
        }

        // Shows the exit layer and dims the window; the finish-meeting button and its label are
        // hidden unless T0() is true.
        @Override
        public final void onHangUp() {
            resetHideTimer();
            if (ConferenceRunningFragment.this.getActivity() != null && !ConferenceRunningFragment.this.getActivity().isFinishing()
                    && ConferenceRunningFragment.this.getActivity() != null && !ConferenceRunningFragment.this.getActivity().isFinishing()) {
                showExitMeetingLayer(true);
                // This is read after showExitMeetingLayer(true) has set alpha to 0.7, so the
                // restore timer starts whenever that call got past its isAdded check.
                if (ConferenceRunningFragment.this.requireActivity().getWindow().getAttributes().alpha != 1.0F) {
                    new TimeoutCountDownTimer(ConferenceRunningFragment.this).start();
                }
                if (!com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference()) {
                    mFinishMeetingIv.setVisibility(View.GONE);
                    mFinishMeetingTv.setVisibility(View.GONE);
                }
            }
        }

        // The first call after onMeetingFinishByRemote only clears isExitIng and returns.
        // Otherwise, while updateMeetingState() holds, it needs the overlay permission, then shows
        // the self member in the small window and finishes the activity.
        @Override
        public final void onMinimize() {
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isExitIng) {
                com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isExitIng = false;
                return;
            }
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.updateMeetingState()) {
                // Without the overlay permission the settings page for this package opens with
                // request code 111, and the activity stays open.
                if (!Settings.canDrawOverlays(ConferenceRunningFragment.this.getActivity())) {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + AppContextHolder.getPackageName()));
                    ConferenceRunningFragment.this.startActivityForResult(intent, 111);
                    return;
                }
                com.yuntongxun.plugin.conference.conf.ConferenceService.postSmallWindowMemberEvent(
                        com.yuntongxun.plugin.conference.conf.ConferenceService.findMember(AppMgr.getUserId(), null));
                com.yuntongxun.plugin.conference.conf.ConferenceService.postSmallWindowEvent();
                ConferenceRunningFragment.this.getActivity().finish();
            }
        }
    };

    /**
     * Posted 2000 ms after a remote finish; it marks the screen finished before finishing, in that
     * order.
     */
    final Runnable OnCallFinish = new Runnable() {
        @Override
        public final void run() {
            Logger6.e(TAG, "OnCallFinish time is " + System.currentTimeMillis());
            ConferenceRunningFragment.this.markFinish(true);
            ConferenceRunningFragment.this.finish();
        }
    };

    /**
     * Registered in onCreateView and unregistered in onDestroyView. Both branches of a() sync the
     * handsfree icon with C0(); the icon is clickable only when the argument is true, and b()
     * makes it clickable again.
     */
    private HeadsetPlugReceiver mHeadsetPlugReceiver = new HeadsetPlugReceiver(new HeadsetPlugReceiver.HeadsetPlugListener() {
        @Override
        public final void onSpeakerphoneChanged(boolean isUsingSpeakerphone) {
            if (isUsingSpeakerphone) {
                if (mTitleLayout != null) {
                    mTitleLayout.setHandsfreeState(com.yuntongxun.plugin.conference.conf.ConferenceService.isSpeakerOn());
                    mTitleLayout.setHandsfreeClick(true);
                }
            } else if (mTitleLayout != null) {
                mTitleLayout.setHandsfreeState(com.yuntongxun.plugin.conference.conf.ConferenceService.isSpeakerOn());
                mTitleLayout.setHandsfreeClick(false);
            }
        }

        @Override
        public final void onHeadsetUnplugged() {
            if (mTitleLayout != null) {
                mTitleLayout.setHandsfreeClick(true);
            }
        }
    });

    /**
     * Follows onFragmentVisibility. Rendering, speaker switching and the share paths return early
     * while it is false.
     */
    private boolean selfVisible = true;

    /**
     * Posts the fragment's updateVideoSize runnable (ActionRunnable2's code 14) after mUiInterface.cancelAllTime;
     * handleVisibilityChange calls it once the windows have been shown again.
     */
    public static void scheduleCancelAll(ConferenceRunningFragment fragment) {
        if (fragment.runnable == null) {
            final ConferenceRunningFragment target = fragment;
            // What ActionRunnable2 code 14 runs.
            fragment.runnable = new Runnable() {
                @Override
                public void run() {
                    updateVideoSize(target);
                }
            };
        }
        ECHandlerHelper.postDelayedRunnOnUI(fragment.runnable, fragment.mUiInterface.cancelAllTime);
    }

    /**
     * force calls k2() first and creates the meeting room 200 ms later through
     * MeetingCreateRunnable. Otherwise the room is created directly for m0().mMeetingNo, and the
     * caller's callback is handed on in both cases.
     */
    public static void createWbssRoom(ConferenceRunningFragment fragment, boolean force, ActionResultCallback callback) {
        fragment.showPostingDialog(fragment.getString(R.string.yhc_str_create_room));
        if (force) {
            com.yuntongxun.plugin.conference.conf.ConferenceService.stopWhiteboardSharing2();
            ECHandlerHelper.postDelayedRunnOnUI(new MeetingCreateRunnable(fragment, callback), 200L);
            return;
        }
        ConfStateSender.createRoom("123456", com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().mMeetingNo, new CreateRoomCallback(fragment, callback));
    }

    /**
     * 开始共享白板
     */
    public static void startShareWbss(ConferenceRunningFragment fragment) {
        // The bar's share state goes to false before the fragment opens; setWbssShare(true) also
        // leaves the current WbssRoomHolder room because it passes removeWbss true.
        YHCConfControlBar controlBar = fragment.controlBar;
        if (controlBar != null) {
            controlBar.setShareState(false);
        }
        fragment.setWbssShare(true);
        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss = true;
    }

    /**
     * Swaps the members of frame 0 and frame 1 and calls j() on each frame whose new member has
     * z() true. mScrolling stays true during the swap so that events arriving meanwhile skip these
     * frames.
     */
    public static void switchGlWindowFromSmallToBig(ConferenceRunningFragment fragment) {
        if (fragment.mScrolling) {
            return;
        }
        AbstractFrame maxFrame = fragment.mVidyoFrames.get(0);
        AbstractFrame minFrame = fragment.mVidyoFrames.get(1);
        if (minFrame != null && maxFrame != null) {
            fragment.mScrolling = true;
            NetMeetingMember minMember = minFrame.getEmployee();
            NetMeetingMember maxMember = maxFrame.getEmployee();
            if (minMember != null && maxMember != null) {
                minFrame.setEmployee(maxMember);
                maxFrame.setEmployee(minMember);
                if (maxMember.isVideoOpen()) {
                    maxFrame.requestFrame();
                }
                if (minMember.isVideoOpen()) {
                    minFrame.requestFrame();
                }
                fragment.mScrolling = false;
                ConfLogger.d(TAG, "switchGlWindowFromSmallToBig min:" + minMember.getAccount() + " max " + maxMember.getAccount());
                return;
            }
            fragment.mScrolling = false;
            ConfLogger.e(TAG, "switchGlWindowFromSmallToBig fail  , minMember " + minMember + " or maxMember " + maxMember);
            return;
        }
        ConfLogger.e(TAG, "switchGlWindowFromSmallToBig fail  , minFrame " + minFrame + " or maxFrame " + maxFrame);
    }

    //关闭白板
    public static void leaveWbssRoom() {
        // The flag is cleared even when there is no room. -1 from WbssRoomHolder counts as no
        // room, so leaving and reset() happen only for a real id.
        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss = false;
        if (WhiteboardSession.getRoomId() != -1) {
            ConfStateSender.leaveRoom(WhiteboardSession.getInstance().getRoomId(), null);
            WhiteboardSession.getInstance().reset();
        }
    }

    /**
     * Copies e(), i() and t() of the member from K1() into the whiteboard info; when either side
     * is null nothing changes. startWbss calls it before creating a room.
     */
    public static void syncCurrentMember() {
        ConfWhiteboardInfo wbss = WhiteboardSession.getInstance().getWhiteboardInfo();
        NetMeetingMember self = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
        if (self != null && wbss != null) {
            wbss.setUserId(self.getAccount());
            wbss.setDeviceType(self.getDeviceType());
            wbss.setUserName(self.getDisplayName());
        }
    }

    /**
     * Calls E(member, false) for each member from w() that passes c(), is not the screen-share
     * placeholder, is in neither the main nor the small frame, and has z() true. Example: main A,
     * small B, list [A, B, C] with C.z() true gives only E(C, false). It stops as soon as
     * mUiInterface.mScrolling is set.
     */
    public static void updateVideoSize(ConferenceRunningFragment fragment) {
        if (fragment.selfVisible && fragment.mMainEmployee != null) {
            ArrayList list = com.yuntongxun.plugin.conference.conf.ConferenceService.getMembers();
            if (list != null) {
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object item = list.get(index);
                    index++;
                    NetMeetingMember member = (NetMeetingMember) item;
                    if (fragment.mUiInterface.mScrolling) {
                        return;
                    }
                    if (member != null && member.isJoined() && !"&*PC桌面共享*&".equals(member.getDisplayName())
                            && !member.equals(fragment.mMainEmployee) && !member.equals(fragment.mini_win.getEmployee())
                            && member.isVideoOpen()) {
                        com.yuntongxun.plugin.conference.conf.ConferenceService.cancelRequestFrame(member, false);
                    }
                }
            }
        }
    }

    /**
     * True only while the fragment exists and is attached; a removed fragment kept in the field
     * reads as not showing.
     */
    private boolean isWbssFragmentShowing() {
        Fragment fragment = wbssShowFragment;
        return fragment != null && fragment.isAdded();
    }

    @Override
    public final int getState() {
        return com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().wbOperateState;
    }

    @Override
    public final boolean isEnabled() {
        return com.yuntongxun.plugin.conference.conf.ConferenceService.isSelfMember();
    }

    /**
     * 开启或关闭白板共享
     *
     * @param isShareWbss  true 启动白板共享，false 停止白板共享
     * @param isWbssCreate true 白板房间由自己创建
     * @param removeWbss   true 离开白板房间；false 不离开
     */
    public final void switchWbssShare(boolean isShareWbss, boolean isWbssCreate, boolean removeWbss) {
        // Without an activity or context it returns before touching isShareWbss, so the flag then
        // keeps its old value.
        if (getActivity() == null || getContext() == null) {
            return;
        }
        FragmentManager activityFragmentManager = getActivity().getSupportFragmentManager();
        if (activityFragmentManager == null) {
            return;
        }
        // One transaction object serves both branches; each branch commits it with k(true) after
        // adding or removing the fragment.
        androidx.fragment.app.FragmentTransaction transaction = activityFragmentManager.beginTransaction();
        // Written before the early return below, so the flag is updated even when the fragment is
        // already showing or, on close, not attached.
        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss = isShareWbss;

        if (isShareWbss) {
            if (isWbssFragmentShowing()) {
                return;
            }
            ((ConfRunningActivity) getActivity()).viewPager.setCurrentItem(1);
            // Blocks speaker switching, frame swaps and frame delivery while the whiteboard covers
            // the video; the close branch clears it through setWbssMode(0) and again directly.
            mScrolling = true;
            setVideoWindowsVisible(false);
            wbss_fragment_view.setVisibility(View.VISIBLE);

            // The fragment instance is created once and reused for later opens, with its arguments
            // set again each time.
            if (wbssShowFragment == null) {
                wbssShowFragment = new WbssShowFragment(this);
            }
            if (isWbssCreate) {
                WbssManagerUtil.getInstance().selfAlreadyCreate = true;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("WbssShowFragment_page_back_type", 1);
            wbssShowFragment.setArguments(bundle);
            // Switching is locked before the fragment is added; the close branch unlocks it.
            mUiInterface.canSwitch = false;
            transaction.replace(R.id.wbss_fragment, wbssShowFragment, null);
            transaction.commitAllowingStateLoss();

            // The room left here is the one in WbssRoomHolder. startWbss then creates or enters a
            // room based on WhiteboardSession state, and the listener only logs.
            if (removeWbss) {
                ConfStateSender.leaveRoom(WhiteboardSession.getRoomId(), new ECWBSSRoomManager.OnLeaveRoomListener() {
                    @Override
                    public void onLeaveRoom(ECWBSSError ecwbssError, ECWBSSRoom ecwbssRoom) {
                        Logger6.e(ConferenceRunningFragment.class.getSimpleName(), "onLeaveRoom: ");
                    }
                });
            }
            startWbss();

            if (confImMessage.getVisibility() == View.VISIBLE) {
                confImMessage.setVisibility(View.GONE);
            }

            // Orientation changes 300 ms after the commit; getActivity() is read again when the
            // runnable runs.
            wbss_fragment_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }, 300L);
            return;
        }
        // On close, nothing but the flag changes unless the fragment is attached.
        if (wbssShowFragment != null && wbssShowFragment.isAdded()) {
            wbssShowFragment.isUploadFiled = false;
            // Mode 0 clears mScrolling, unlocks switching, clears isShareWbss, shows both bars and
            // restarts the hide timer.
            setWbssMode(0);
            if (removeWbss) {
                ConfStateSender.leaveRoom(WhiteboardSession.getInstance().getRoomId(), null);
            }
            // The session is reset even when removeWbss is false and the room was not left.
            WhiteboardSession.getInstance().reset();
            transaction.remove(wbssShowFragment);
            transaction.commitAllowingStateLoss();

            wbss_fragment_view.setVisibility(View.GONE);

            ConfBaseActivity uiInterface = mUiInterface;
            uiInterface.canSwitch = true;
            uiInterface.setSlideEnabled(true);
            mScrolling = false;

            setVideoWindowsVisible(true);
            YHCConfControlBar bar = controlBar;
            if (bar != null) {
                bar.setShareState(true);
            }

            // The main frame is refreshed only after the video windows are visible again, then
            // orientation goes back to follow the user.
            refreshMainWindow();
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    }

    /**
     * true 启动白板共享
     * false 停止白板共享
     */
    public final void setWbssShare(boolean b) {
        // true opens the whiteboard and false closes it. Both leave the current room because
        // removeWbss is true, and both pass false for isWbssCreate.
        switchWbssShare(b, false, true);
    }

    /**
     * Used while a screen share fills the screen: the small frame shows the main-venue member
     * found through v0, or the member from K1() when there is no main venue, then requests its
     * frame with i(false, false).
     */
    public final void updateMiniWindowForPcShare() {
        if (mini_win == null || pcShare == null) {
            return;
        }
        NetMeetingMember member = com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().getLayoutMember();
        NetMeetingMember mainVenueMember;
        if (member != null) {
            mainVenueMember = com.yuntongxun.plugin.conference.conf.ConferenceService.findMember(member.getAccount(), member.getDeviceType());
        } else {
            mainVenueMember = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
        }
        if (mainVenueMember == null) {
            Logger6.d("ControlWindow  memberUser is null");
            return;
        }
        switchMiniWindow(mainVenueMember);
        mini_win.requestFrameWithOptions(false, false);
    }

    /**
     * Stores the selected room id in the field and in the session and sets session state 1, which
     * makes the next startWbss enter the room rather than create one.
     */
    @Override
    public final void onSelectionChanged(int selected) {
        nowWbssRoomId = selected;
        WhiteboardSession.getInstance().setRoomId(selected);
        WhiteboardSession.getInstance().setState(1);
    }

    /**
     * Sets the main and small frames from the main venue. With a main venue from q0(), it goes to
     * the main frame and K1()'s member to the small frame; without one, the owner from f0() is
     * used, or z0() when that owner is K1()'s member.
     */
    public final void switchToMainVenue() {
        NetMeetingMember member = com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().getLayoutMember();

        if (member == null) {
            NetMeetingMember target = com.yuntongxun.plugin.conference.conf.ConferenceService.findMemberByAccount(com.yuntongxun.plugin.conference.conf.ConferenceService.getConfHostInfo());
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember().equals(target)) {
                target = com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().getFirstOtherMember();
            }
            // When no member matches the owner, the main frame is switched by the owner's account
            // anyway; switchMiniWindow(null) still makes the small frame visible with an empty
            // member.
            if (target == null) {
                String accountId = com.yuntongxun.plugin.conference.conf.ConferenceService.getConfHostInfo().getAccountId();
                switchMainWindowByAccount(accountId, com.yuntongxun.plugin.conference.conf.ConferenceService.getConfHostInfo().getDeviceType());
                switchMiniWindow(null);
                return;
            }
            switchMainWindowByAccount(target.getAccount(), target.getDeviceType());
            switchMiniWindow(com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember());
            return;
        }

        NetMeetingMember self = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
        String memberAccount = member.getAccount();
        if (self != null && !StringUtils2.isEmpty(memberAccount) && !StringUtils2.isEmpty(self.getAccount())) {
            self.getAccount().equals(memberAccount);
        }
        switchMainWindowByAccount(member.getAccount(), member.getDeviceType());
        switchMiniWindow(com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember());
    }

    /**
     * Needs a non-empty whiteboard address, read from "config_wbss_ip" with AppConfig3.WBSS_IP as
     * the default. Otherwise it shows a toast and changes nothing, not even the main frame.
     */
    public final void startWbss() {
        if (StringUtils2.isEmpty(AppMgr.getSharedPreferences().getString("config_wbss_ip", AppConfig3.WBSS_IP))) {
            ToastUtil.showMessage(getString(R.string.yhc_conf_whiteboard_address_is_empty), 0);
            return;
        }

        // State 0 creates a room for the meeting number in edit mode (2). State 1 enters the
        // existing room in edit mode for b1() and in watch mode (3) otherwise. Any other state
        // skips the room step.
        int state = WhiteboardSession.getInstance().getState();
        if (state == 0) {
            syncCurrentMember();
            setWbssMode(2);
            String mMeetingNo = com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().mMeetingNo;
            ECWBSSRoom ecwbssRoom = new ECWBSSRoom();
            ecwbssRoom.setPassword("123456");
            ecwbssRoom.setConferenceId(mMeetingNo);
            WbssManagerUtil.getInstance().openWbssRoom(ecwbssRoom, false, false);
        } else if (state == 1) {
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.isSelfMember()) {
                setWbssMode(2);
            } else {
                setWbssMode(3);
            }
            WhiteboardSession.getInstance().enterRoom();
        }

        // Runs after the room step in every state, so the main frame is switched off whenever the
        // fragment is visible.
        AbstractFrame mainWindow = mMainWindowsLayout;
        if (mainWindow != null && selfVisible) {
            // 关闭主窗口
            mainWindow.cancelRendererFrame(false);
        }
    }

    public final boolean isChairman() {
        return com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference();
    }

    /**
     * Resets provincialMode to 0 first, even when K1() returns null and nothing else runs. Capture
     * restarts through c2 when the camera was on before or force is set.
     */
    public final void exitProvincialMode(boolean force) {
        NetMeetingMember self = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().provincialMode = 0;
        if (self != null) {
            if (mOpenCamera || force) {
                com.yuntongxun.plugin.conference.conf.ConferenceService.startCapture(false, true, true);
            }

            // Only a remote main member with z() true gets a new frame request; the user's own
            // main frame needs none.
            if (mMainEmployee != null && !mMainEmployee.equals(self) && mMainEmployee.isVideoOpen()) {
                AbstractFrame layout = mMainWindowsLayout;
                if (layout != null) {
                    layout.requestFrameWithOptions(false, false);
                }
            }
            // Both frames resume rendering with q(true) only when neither a screen share (Z0) nor
            // the whiteboard is active; otherwise rendering stays off and the small frame is
            // hidden.
            if (mMainWindowsLayout != null) {
                if (!com.yuntongxun.plugin.conference.conf.ConferenceService.isScreenSharing2() && !com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss) {
                    mMainWindowsLayout.setPreviewVisible(true);
                } else {
                    mMainWindowsLayout.setPreviewVisible(false);
                }
                mMainWindowsLayout.release();
            }

            if (mini_win != null && mini_win.getEmployee() != null) {
                if (!com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss && !com.yuntongxun.plugin.conference.conf.ConferenceService.isScreenSharing2()) {
                    mini_win.setFrameVisible(true);
                    mini_win.setVisibility(View.VISIBLE);
                } else {
                    mini_win.setFrameVisible(false);
                    mini_win.setVisibility(View.GONE);
                }
            }

            ConfBaseActivity uiInterface = mUiInterface;
            if (uiInterface != null) {
                uiInterface.setVideoOverlay(false);
            }
        }
    }

    /**
     * Passes the member's account and the render flag to g() on the frame that holds that member;
     * it does nothing when no frame holds it.
     */
    public final void obtainVideoFrameChange(NetMeetingMember member, boolean render) {
        AbstractFrame frame = findVideoFrame(member.getAccount(), member.getDeviceType());
        ConfLogger.d(TAG, "obtainVideoFrameChange URI " + member.getAccount() + " , SUCCESS_CODE true , render " + render);
        if (frame != null) {
            frame.logVideoFrameChange(member.getAccount(), render);
        }
    }

    /**
     * Handles a meeting ended by others. disable picks the message, isExitIng makes the next
     * top-bar d() call return early, the call timer stops, and OnCallFinish runs 2000 ms later
     * unless the activity is already finishing.
     */
    public final void onMeetingFinishByRemote(boolean disable) {
        if (!isAdded()) {
            return;
        }
        String message = getString(!disable ? R.string.net_be_dismiss : R.string.net_be_disable);
        if (mUiInterface != null && !isFinishing()) {
            mUiInterface.showPostingDialog(message, true);
        }
        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().endConference(disable, null);
        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isExitIng = true;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (isFinishing()) {
            ConfLogger.d(TAG, "activity isFinishing ");
        } else {
            Logger6.e(TAG, "onMeetingFinishByRemote time is " + System.currentTimeMillis());
            ECHandlerHelper.postDelayedRunnOnUI(OnCallFinish, 2000L);
        }
        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().setConfBuilder(false);
    }

    @Override
    public final boolean isMuted() {
        return ConferenceConstants.SHOW_FILE_LIBRARY;
    }

    /**
     * Adds a log entry and shows the list for 5000 ms. Entries are dropped only when the content
     * is empty, the views are missing, or layout 3 and whiteboard sharing hold together. Example:
     * layout 3 with the whiteboard on drops the entry, and layout 3 without it keeps the entry.
     */
    @Override
    public final void onDataChanged(MeetingLog log) {
        if (!StringUtils2.isEmpty(log.getLogContent()) && confImMessage != null && getContext() != null
                && (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().requesConfImLayout != 3
                || !com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss)) {
            if (logAdapter == null) {
                logAdapter = new ConfLogAdapter(getActivity(), confLogList);
            }
            logAdapter.addData(log);
            // The entry is always stored, but the list is shown and scrolled to the last index
            // (size - 1) only when visibleState is 0.
            if (mUiInterface.visibleState == 0) {
                if (confImMessage.getVisibility() == View.GONE) {
                    confImMessage.setVisibility(View.VISIBLE);
                }
                confImMessage.scrollToPosition(logAdapter.getData().size() - 1);
                logAdapter.notifyDataSetChanged();
                startDownTimer(5000);
            }
        }
    }

    /**
     * Takes the nickname from the matched member, falling back to ConferenceUtils with the account
     * id as both id and name source. It returns "" instead of null or empty text, so callers can
     * concatenate it safely.
     */
    public final String getDisplayName(ECAccountInfo info) {
        NetMeetingMember member = com.yuntongxun.plugin.conference.conf.ConferenceService.findMember(info.getAccountId(), info.getDeviceType());
        String name;
        if (member != null && !StringUtils2.isEmpty(member.getDisplayName())) {
            name = member.getDisplayName();
        } else {
            name = ConferenceUtils.getMemberDisplayName(getContext(), info.getAccountId(), info.getAccountId(), MEMBER_TYPE.MEMBER_APP_NUM);
        }
        return TextUtils.isEmpty(name) ? "" : name;
    }

    /**
     * Walks the SparseArray by index and reads it by key, which works only while the keys are
     * exactly 0..size-1. Slot 0 is added first and only key 1 is ever removed, which keeps them
     * that way. A frame matches on both account and device type.
     */
    private AbstractFrame findVideoFrame(String id, ECDeviceType type) {
        for (int i = 0; i < mVidyoFrames.size(); i++) {
            NetMeetingMember mMember = mVidyoFrames.get(i).getEmployee();
            if (mMember != null && id.equals(mMember.getAccount()) && type == mMember.getDeviceType()) {
                return mVidyoFrames.get(i);
            }
        }
        return null;
    }

    /**
     * Mute request through the lock path: true sends type 4 and false sends type 5, with no toggle
     * item to roll back.
     */
    @Override
    public final void setMuted(boolean b) {
        setConfMode(b, 4, 5, null);
    }

    /**
     * Acts only on true. It titles the top bar with the meeting number, schedules hideBars(true)
     * after 3000 ms, and raises VAR_CONFERENCE_INIT through onConferenceEvent itself when X0() is
     * false, between the two bar calls.
     */
    @Override
    public final void onScreenShareChanged(boolean enabled) {
        Logger6.e(TAG, "onCreateMeeting " + enabled + " time is " + System.currentTimeMillis());
        if (!enabled) {
            return;
        }

        YHCTeleInActionTopBar topBar = mTitleLayout;
        if (topBar != null) {
            topBar.setMainNickName(com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().mMeetingNo);
        }
        ActionResultCallback hideCallback = new ActionResultCallback() {
            @Override
            public void onActionResult(int code) {
                hideBars(true);
            }
        };
        timer = new ConferenceCountDownTimer2(this, 3000L, hideCallback);
        timer.start();

        YHCConfControlBar bar = controlBar;
        if (bar != null) {
            if (AppConfig.isRestrictedFlavor()) {
                bar.hideShareButton();
            }
        }
        if (!com.yuntongxun.plugin.conference.conf.ConferenceService.isIncoming()) {
            onConferenceEvent(ConfEventCodes.VAR_CONFERENCE_INIT, com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().mMeetingNo);
        }

        YHCConfControlBar controlBar1 = controlBar;
        if (controlBar1 != null) {
            controlBar1.updateMoreVisibility();
        }
    }

    /**
     * The static share id and type are cleared even while the fragment is hidden; the frame and
     * list cleanup below runs only when it is visible.
     */
    public final void hidePcShare() {
        com.yuntongxun.plugin.conference.conf.ConferenceService.pcShareId = null;
        com.yuntongxun.plugin.conference.conf.ConferenceService.pcShareType = null;
        if (!selfVisible) {
            return;
        }

        refreshMainWindow();
        pcShare.cancelRendererFrame(false);
        pcShare.getGlView().setVisibility(View.GONE);
        pcShare.setVisibility(View.GONE);
        pcShare.setEmployee(null);
        setVideoWindowsVisible(true);

        // Removes the placeholder members that showPcShare added to w(), identified by their
        // marker nickname.
        for (int i = 0; i < com.yuntongxun.plugin.conference.conf.ConferenceService.getMembers().size(); i++) {
            if ("&*PC桌面共享*&".equals(com.yuntongxun.plugin.conference.conf.ConferenceService.getMembers().get(i).getUserName())) {
                com.yuntongxun.plugin.conference.conf.ConferenceService.getMembers().remove(i);
            }
        }
    }

    @Override
    public final String getDisplayName() {
        return com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().mMeetingNo;
    }

    /**
     * 与会人员列表处理
     */
    public final boolean initVideoMemberWindows() {
        // Fills the small frame once at least two members exist. It returns false when there are
        // fewer than two or both slots are already filled, and true otherwise, even if no switch
        // happens.
        ArrayList members = com.yuntongxun.plugin.conference.conf.ConferenceService.getVisibleMembers();
        if (members == null || members.size() <= 1) {
            Logger6.e(TAG, " initVideoMemberWindows employee's is null or size smaller than one");
            return false;
        }
        Logger6.e(TAG, "initVideoMemberWindows , mVidyoFrames size=" + mVidyoFrames.size());
        if (mVidyoFrames.size() >= 2) {
            return false;
        }

        NetMeetingMember to = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
        NetMeetingMember mainVenueMember = com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().getLayoutMember();

        // During a screen share the small frame gets the main-venue member, or K1()'s member.
        // Otherwise it gets K1()'s member unless that is the main venue by account, and then the
        // small frame stays empty.
        if (com.yuntongxun.plugin.conference.conf.ConferenceService.isScreenSharing2()) {
            if (mainVenueMember != null) {
                to = com.yuntongxun.plugin.conference.conf.ConferenceService.findMember(mainVenueMember.getAccount(), mainVenueMember.getDeviceType());
            } else {
                to = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
            }
        } else if (mainVenueMember != null) {
            String account = mainVenueMember.getAccount();
            if (to != null && !StringUtils2.isEmpty(account) && !StringUtils2.isEmpty(to.getAccount()) && to.getAccount().equals(account)) {
                to = null;
            }
        }

        // Visible only in normal mode (provincialMode 0), and rendering also needs no whiteboard
        // share; M() is called on the member before it is assigned. The slot write is guarded by
        // the class lock, as in onActivityCreated.
        if (to != null) {
            TeleSurfaceFrameLayout miniWindow = mini_win;
            to.setVideoSize(NetMeetingMember.VIDEO_SIZE.SMALL);
            miniWindow.setEmployee(to);
            miniWindow.hideStatus = true;
            miniWindow.setVisibility(com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().provincialMode == 0 ? View.VISIBLE : View.GONE);
            miniWindow.setFrameVisible(com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().provincialMode == 0
                    && !com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss);
            miniWindow.setOnFrameClickListener(new MemberClickListener2(this));

            synchronized (ConferenceRunningFragment.class) {
                mVidyoFrames.put(1, miniWindow);
            }
        }
        // Expects slot 0 to be filled, which onActivityCreated does.
        if (mMainEmployee == null) {
            mMainEmployee = mVidyoFrames.get(0).getEmployee();
        }

        // When both frames show the same member, the main frame moves to the main venue; without
        // one, to the owner from f0(), or to z0() when the main member is that owner.
        if (mVidyoFrames.size() == 2 && mMainEmployee.equals(mini_win.getEmployee())) {
            if (mainVenueMember != null) {
                switchMainWindowByAccount(mainVenueMember.getAccount(), mainVenueMember.getDeviceType());
                return true;
            }
            ECAccountInfo owner = com.yuntongxun.plugin.conference.conf.ConferenceService.getConfHostInfo();
            Logger6.e(TAG, "initVideoMemberWindows , admin acount=" + mMainEmployee.getAccount());
            if (owner != null) {
                Logger6.e(TAG, "initVideoMemberWindows , admin acount=" + owner.getAccountId() + ",roleID=" + owner.getRoleId());
            }
            if (mMainEmployee.equals(owner)) {
                NetMeetingMember leader = com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().getFirstOtherMember();
                if (leader != null) {
                    switchMainWindowByAccount(leader.getAccount(), leader.getDeviceType());
                    return true;
                }
            } else if (owner != null) {
                switchMainWindowByAccount(owner.getAccountId(), owner.getDeviceType());
            }
        }
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragememt_teleconf_video_conf_running;
    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    public final void stopShareWbss() {
        setWbssShare(false);
    }

    /**
     * @param render true 显示画面  false 关闭画面
     */
    public final void onHandleFrame(boolean render, ECAccountInfo who) {
        // Skipped while hidden or in provincial mode, and for the user's own account, whose frames
        // come from onSelfVideoFrameEvent.
        if (!selfVisible || com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().provincialMode == 1) {
            return;
        }
        ConfLogger.d(TAG, "onHandleFrame render " + render + " , who " + who);
        NetMeetingMember self = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
        if (self == null || self.equals(who)) {
            return;
        }
        if (mVidyoFrames == null || mVidyoFrames.size() == 0) {
            ConfLogger.e(TAG, "onHandleFrame mVidyoFrames empty");
            return;
        }
        AbstractFrame frame = findVideoFrame(who.getAccountId(), who.getDeviceType());
        if (frame == null) {
            ConfLogger.e(TAG, "onHandleFrame fail frame nil");
            return;
        }
        // c() runs before either branch. Opening then calls h(), while closing marks the member
        // S(false) and calls c() again before d().
        frame.release();
        if (render) {
            frame.resetFrame();
        } else {
            if (frame.getEmployee() != null) {
                frame.getEmployee().setVideoOpen(false);
            }
            frame.release();
            frame.cancelFrame();
        }
    }

    public final void restoreVideoMode() {
        exitProvincialMode(false);
    }

    /**
     * Applies the change recorded by onFragmentVisibility. Hidden: windows and all three frames
     * are switched off. Visible: a stale whiteboard fragment is closed, and after
     * mUiInterface.loadViewTime the windows come back, provided the fragment is still visible
     * then.
     */
    @Override
    public final void onConferenceEnded() {
        if (needHandleTag == 0) {
            return;
        }

        // A fragment still attached while isShareWbss is false is closed here, before the delayed
        // refresh runs.
        if (!selfVisible) {
            setVideoWindowsVisible(false);
        } else if (!com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss && isWbssFragmentShowing()) {
            setWbssShare(false);
        }

        if (selfVisible) {
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (!selfVisible) {
                        return;
                    }
                    setVideoWindowsVisible(true);
                    refreshMainWindow();
                    scheduleCancelAll(ConferenceRunningFragment.this);
                }
            }, mUiInterface.loadViewTime);
            return;
        }

        TelConfCustomFrameLayout mainWindow = this.mMainWindowsLayout;
        if (mainWindow != null) {
            mainWindow.cancelRendererFrame(false);
        }
        // The screen-share frame is touched only when a share id is stored.
        if (pcShare != null && !StringUtils2.isEmpty(com.yuntongxun.plugin.conference.conf.ConferenceService.pcShareId)) {
            pcShare.cancelRendererFrame(false);
            pcShare.getGlView().setVisibility(View.GONE);
            pcShare.setVisibility(View.GONE);
        }
        TeleSurfaceFrameLayout miniWindow = mini_win;
        if (miniWindow != null) {
            miniWindow.cancelRendererFrame(false);
            miniWindow.getGlView().setVisibility(View.GONE);
            miniWindow.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a new LogCountDownTimer with the same value for both arguments; onMeetingLog passes
     * 5000 and onResume 2000.
     */
    public final void startDownTimer(int duration) {
        downTimer = new LogCountDownTimer(this, duration, duration);
        downTimer.start();
    }

    /**
     * needHandleTag is worked out before selfVisible is overwritten. Example: true to false gives
     * 1, false to false gives 0.
     */
    @Override
    public final void onVideoModeChanged(boolean enabled) {
        needHandleTag = selfVisible != enabled ? 1 : 0;
        selfVisible = enabled;
        Logger6.dFormat(TAG, "onFragmentVisibility selfVisible:%b", enabled);
        // While hidden the listener is always told fullscreen. When shown it is told isFullScreen,
        // except during whiteboard sharing, when it is told false.
        if (selfVisible) {
            if (mAttachListener != null) {
                mAttachListener.onFullScreenChanged(!com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss && isFullScreen);
            }
        } else {
            if (mAttachListener != null) {
                mAttachListener.onFullScreenChanged(true);
            }
        }

        if (selfVisible && com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().provincialMode == 1) {
            mUiInterface.setVideoOverlay(true);
        }
        if (selfVisible) {
            // With an attached whiteboard fragment whose notEdit is false, u2(false) is called
            // again on return.
            if (wbssShowFragment != null && wbssShowFragment.isAdded() && !wbssShowFragment.notEdit) {
                mUiInterface.setSlideEnabled(false);
            }
        }
    }

    /**
     * Brings the main area back in line with shared state: it opens the whiteboard fragment or
     * re-enters a changed room, requests the main member's frame, refreshes it, and re-shows a
     * running screen share.
     */
    public final void refreshMainWindow() {
        if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss) {
            if (!isWbssFragmentShowing()) {
                setWbssShare(true);
            } else {
                ConfWhiteboardInfo info = WhiteboardSession.getInstance().getWhiteboardInfo();
                // A different session room from the last one selected means the room changed while
                // away, so startWbss runs again and the config listener gets o(false).
                if (nowWbssRoomId != info.getRoomId()) {
                    startWbss();
                    OnWbssConfigListener listener = WbssManagerUtil.onWbssConfigListener;
                    if (listener != null) {
                        listener.onConfigChanged(false);
                    }
                }
            }
        }

        // Requests a new frame for a remote main member with z() true whose w() is not BIG, and
        // only in normal mode with no share of either kind.
        if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().provincialMode != 1
                && !com.yuntongxun.plugin.conference.conf.ConferenceService.isScreenSharing2()
                && !com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss) {
            NetMeetingMember mainMember = mMainEmployee;
            if (mainMember != null && mainMember.isVideoOpen() && mainMember.getVideoSize() != NetMeetingMember.VIDEO_SIZE.BIG) {
                mMainWindowsLayout.requestFrameWithOptions(false, false);
            }
        }
        mMainWindowsLayout.release();
        // Re-shows the share from the stored static id and type; showPcShare returns early when
        // the same share is already visible.
        if (com.yuntongxun.plugin.conference.conf.ConferenceService.isScreenSharing2() && !com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss && pcShare != null) {
            showPcShare(com.yuntongxun.plugin.conference.conf.ConferenceService.pcShareId, com.yuntongxun.plugin.conference.conf.ConferenceService.pcShareType);
        }
    }

    /**
     * Acts only on true. Order: query members, start the per-second timer after 1000 ms, sync
     * media, reopen a whiteboard that has a room but is hidden, refresh the main frame when its
     * member's z() is false, then enable both bars.
     */
    @Override
    public final void onAudioModeChanged(boolean enabled) {
        if (enabled) {
            if (mUiInterface != null && !isFinishing()) {
                mUiInterface.showPostingDialog(R.string.yh_conf_query_members_ing, false);
            }
            com.yuntongxun.plugin.conference.conf.ConferenceService.queryMembers(null, null);

            // Each join replaces any earlier Timer and schedules a new ConferenceTimerTask on the
            // new one.
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = new Timer("Vidyo_video_talking_count");
            ConfLogger.d(TAG, "CallTimer start");
            mTimer.schedule(new ConferenceTimerTask(this), 1000L, 1000L);

            updateMediaState(true);

            // Session state 1 with the container still gone means the whiteboard is open in the
            // session but not on screen; for b1() the bar's share state is set false first.
            if (WhiteboardSession.getInstance().getState() == 1 && wbss_fragment_view.getVisibility() == View.GONE) {
                if (com.yuntongxun.plugin.conference.conf.ConferenceService.isSelfMember()) {
                    YHCConfControlBar bar = controlBar;
                    if (bar != null) {
                        bar.setShareState(false);
                    }
                }
                setWbssShare(true);
            }

            TelConfCustomFrameLayout mainWindow = mMainWindowsLayout;
            if (mainWindow != null && !mainWindow.getEmployee().isFrameActivated()) {
                mainWindow.release();
            }

            YHCConfControlBar bar = controlBar;
            if (bar != null) {
                bar.setCanClick(true);
            }

            YHCTeleInActionTopBar topBar = mTitleLayout;
            if (topBar != null) {
                topBar.setCanClick(true);
            }
        }
    }

    /**
     * Cancels any running countdown. While the whiteboard is shared no new one starts, so the bars
     * stay as they are; otherwise ResetHideTimerCallback fires after 5000 ms.
     */
    public final void resetHideTimer() {
        if (timer != null) {
            timer.cancel();
        }
        if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss) {
            return;
        }

        ActionResultCallback resetHideTimerCallback = new ActionResultCallback() {
            @Override
            public void onActionResult(int code) {
                hideBars(true);
            }
        };
        timer = new ConferenceCountDownTimer2(this, 5000L, resetHideTimerCallback);
        timer.start();
    }

    /**
     * Sets a new publish state on the frame's member between init() and c(); it does nothing for a
     * null member or one with no frame.
     */
    @Override
    public final void onMemberVideoChanged(NetMeetingMember member, boolean publish) {
        if (member != null) {
            AbstractFrame frame = findVideoFrame(member.getAccount(), member.getDeviceType());
            if (frame != null) {
                frame.init();
                NetMeetingMember employee = frame.getEmployee();
                if (employee != null) {
                    employee.setVideoOpen(publish);
                }
                frame.release();
            }
        }
    }

    /**
     * Builds the share sheet. The whiteboard item is left out when isTaiWanVersion is set or the
     * whiteboard is hidden, and the document library item's visibility follows SHOW_FILE_LIBRARY.
     */
    public final void showShareMenu(final boolean force) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity());
        actionSheetDialog.createDialog();
        actionSheetDialog.setCancelable();
        actionSheetDialog.setCanceledOnTouchOutside();

        if (!AppConfig.isTaiWanVersion && !AppConfig.isWhiteboardHidden()) {
            actionSheetDialog.addSheetItem(getString(com.yuntongxun.plugin.common.R.string.yhc_conf_whiteboard),
                    ActionSheetDialog.SheetItemColor.Blue, true, new ActionSheetDialog.OnItemClickListener() {
                        @Override
                        public final void onItemClick(int position) {
                            // With force, a share that is already running (either state equal to
                            // 1) blocks with a toast. Otherwise k2() runs and the whiteboard
                            // starts 200 ms later; without force it starts at once, with no state
                            // check.
                            if (force) {
                                if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().wbSharingState != 1
                                        && com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().screenSharingState != 1) {
                                    com.yuntongxun.plugin.conference.conf.ConferenceService.stopWhiteboardSharing2();
                                    ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                                        @Override
                                        public void run() {
                                            startShareWbss(ConferenceRunningFragment.this);
                                        }
                                    }, 200L);
                                    return;
                                }
                                ToastUtil2.showToastMessage(ConferenceRunningFragment.this.getString(R.string.yhc_there_is_currently_a_hared_state), 0);
                                return;
                            }
                            startShareWbss(ConferenceRunningFragment.this);
                        }
                    });
        }
        actionSheetDialog.addSheetItem(getContext().getString(com.yuntongxun.plugin.common.R.string.conf_add_doc_lib),
                ActionSheetDialog.SheetItemColor.Blue, ConferenceConstants.SHOW_FILE_LIBRARY, new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public final void onItemClick(int position) {
                        if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().wbSharingState != 1
                                && com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().screenSharingState != 1) {
                            // Opens the document library for request 58 only after the room
                            // callback reports 200 and the activity still exists; onActivityResult
                            // then shares the chosen network file as type 3.
                            createWbssRoom(ConferenceRunningFragment.this, force, new ActionResultCallback() {
                                @Override
                                public void onActionResult(int status) {
                                    if (status == 200 && ConferenceRunningFragment.this.getActivity() != null) {
                                        Intent intent = new Intent();
                                        intent.setClassName(ConferenceRunningFragment.this.getActivity(),
                                                "com.yuntongxun.plugin.conference.view.activity.DocumentLibraryActivity");
                                        intent.putExtra("confId", com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().getMeetingNo());
                                        intent.putExtra("historyConf", 0);
                                        intent.putExtra("inmeeting", true);
                                        ConferenceRunningFragment.this.startActivityForResult(intent, 58);
                                    }
                                }
                            });
                            return;
                        }
                        ToastUtil2.showToastMessage(ConferenceRunningFragment.this.getString(R.string.yhc_there_is_currently_a_hared_state), 0);
                    }
                });
        if (!AppConfig.isTaiWanVersion) {
            getContext().getString(R.string.local_image);
            FileSelector.prepare();
        }
        FileSelector.prepare(actionSheetDialog, getContext().getString(R.string.local_document), this, 42);
        getContext().getString(R.string.cloud_disk_file);
        if (!AppMgr.isOuterUser()) {
            FileSelector.prepare();
        }
        actionSheetDialog.show();
    }

    public final void onHandsfreeChanged(boolean speakerPhone) {
        YHCTeleInActionTopBar topBar = mTitleLayout;
        if (topBar != null) {
            topBar.setHandsfreeState(speakerPhone);
        }
    }

    /**
     * Does nothing before the fragment is attached. The window alpha is 0.7 while the layer shows
     * and 1.0 otherwise, and it is applied before the layer's visibility changes.
     */
    public final void showExitMeetingLayer(boolean show) {
        if (!isAdded()) {
            return;
        }
        WindowManager.LayoutParams attributes = requireActivity().getWindow().getAttributes();
        attributes.alpha = show ? 0.7f : 1.0f;
        requireActivity().getWindow().setAttributes(attributes);
        if (!show) {
            mExitMeetingCl.setVisibility(View.GONE);
            return;
        }
        mExitMeetingCl.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a screen share. During an existing share with a new id, the B0() member is moved onto
     * the new stream. Otherwise the id and type are stored, video windows hide, and a placeholder
     * member is created or the GL view is shown again.
     */
    public final void showPcShare(String id, ECDeviceType type) {
        if (StringUtils2.isEmpty(id)) {
            return;
        }

        if (com.yuntongxun.plugin.conference.conf.ConferenceService.isScreenSharing2() && !id.equals(com.yuntongxun.plugin.conference.conf.ConferenceService.pcShareId)) {
            NetMeetingMember who = com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().getPcShareMember();
            if (who != null) {
                // UN_KNOW is folded into null on both sides before comparing. Example: stored
                // UN_KNOW and incoming null both become null, so the member is moved; the same
                // non-null type on both sides skips this and falls through.
                if (type == ECDeviceType.UN_KNOW) {
                    type = null;
                }
                if (com.yuntongxun.plugin.conference.conf.ConferenceService.pcShareType == ECDeviceType.UN_KNOW) {
                    com.yuntongxun.plugin.conference.conf.ConferenceService.pcShareType = null;
                }
                if ((type == null && com.yuntongxun.plugin.conference.conf.ConferenceService.pcShareType == null)
                        || type != com.yuntongxun.plugin.conference.conf.ConferenceService.pcShareType) {
                    com.yuntongxun.plugin.conference.conf.ConferenceService.pcShareId = id;
                    com.yuntongxun.plugin.conference.conf.ConferenceService.pcShareType = type;
                    if (pcShare.getVisibility() != View.VISIBLE) {
                        pcShare.setVisibility(View.VISIBLE);
                    }
                    this.pcShare.cancelRendererFrame(false);
                    who.setAccount(id);
                    who.setDeviceType(type);
                    this.pcShare.setEmployee(who);
                    this.pcShare.requestFrameWithOptions(false, true);
                    return;
                }
            }
        }

        // A share that is already visible keeps its current stream, and the stored id is left
        // unchanged.
        if (com.yuntongxun.plugin.conference.conf.ConferenceService.isScreenSharing2() && pcShare.getVisibility() == View.VISIBLE) {
            return;
        }
        com.yuntongxun.plugin.conference.conf.ConferenceService.pcShareId = id;
        com.yuntongxun.plugin.conference.conf.ConferenceService.pcShareType = type;

        // The id and type are stored even while hidden, so refreshMainWindow can show the share
        // later through pcShareId.
        if (!selfVisible) {
            return;
        }

        setVideoWindowsVisible(false);
        this.pcShare.setVisibility(View.VISIBLE);
        // The placeholder carries the marker nickname, is marked S(true) and is added to w();
        // hidePcShare and updateVideoSize recognise it by that nickname.
        if (this.pcShare.getEmployee() == null) {
            NetMeetingMember who = new NetMeetingMember();
            who.type = NetMeetingMember.Type.IN;
            who.setAccount(id);
            who.setUserName("&*PC桌面共享*&");
            who.setVideoOpen(true);
            who.setDeviceType(type);
            com.yuntongxun.plugin.conference.conf.ConferenceService.getMembers().add(who);
            this.pcShare.setEmployee(who);
        } else {
            this.pcShare.getGlView().setVisibility(View.VISIBLE);
        }
        AbstractFrame layout = mMainWindowsLayout;
        if (layout != null) {
            layout.cancelRendererFrame(false);
        }
        this.pcShare.requestFrameWithOptions(false, true);
        Logger6.d("ControlWindow showPcShare");
        // Last step: the small frame moves to the main venue while the share fills the main area.
        updateMiniWindowForPcShare();
    }

    /**
     * Binds all views, registers the main frame as slot 0, gives it mMainEmployee or K1()'s
     * member, and prepares the log list, whose animation is top_anim.
     */
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Only the stored "namea" value from the "Pc_name" preferences is read here; an empty
        // string is the default.
        namea = requireContext().getSharedPreferences("Pc_name", Context.MODE_PRIVATE).getString("namea", "");
        mRootView = (RelativeLayout) findViewById(R.id.video_parent_view);
        mMainWindowsLayout = (TelConfCustomFrameLayout) findViewById(R.id.video_main_surface_view);
        mMainWindowsLayout.setOnViewTapClickListener(mPreviewTabClickListener);
        TelConfCustomFrameLayout mainWindow = mMainWindowsLayout;
        // Slot writes are guarded by the class lock, matching the slot 1 write in
        // initVideoMemberWindows.
        synchronized (ConferenceRunningFragment.class) {
            mVidyoFrames.put(0, mainWindow);
        }
        mTitleLayout = (YHCTeleInActionTopBar) findViewById(R.id.conf_status_layout);
        mMeetingEndTimeTv = (TextView) findViewById(R.id.meeting_end_time_tv);
        View topView = findViewById(R.id.top_view);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topView.getLayoutParams();
        // Pushes the top view below the status bar by setting its top margin to the status bar
        // height.
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(getContext());
        topView.setLayoutParams(layoutParams);
        mTitleLayout.setOnVidyoTopBarCallback(mOnVidyoTopBarCallback);
        controlBar = (YHCConfControlBar) findViewById(R.id.conf_control_bottom_view);
        controlBar.setOnControlClickListener(onControlClickListener);
        mini_win = (TeleSurfaceFrameLayout) findViewById(R.id.video_sub_surface_view);
        // The small frame fills its area with ASPECT_FILL; the share frame can be zoomed and
        // reports left swipes to this fragment.
        mini_win.setVideoScalingType(VideoScaleType.ASPECT_FILL);
        mini_win.hideMemberInfo();
        pcShare = (TeleSurfaceFrameLayout) findViewById(R.id.pc_share_view);
        pcShare.canZoom = true;
        pcShare.setOnViewPagerLeftSlip(this);
        pcShare.setOnFrameClickListener(new CallbackDispatcher(this, 7));
        member_videossrc = (TextView) findViewById(R.id.conf_memeber_main_ssrc_tv);
        member_report = (TextView) findViewById(R.id.conf_member_report_tv);
        if (!DebugConfig.isDebug()) {
            member_videossrc.setVisibility(View.GONE);
        }
        member_videossrc.setVisibility(View.GONE);
        switch_self = (Button) findViewById(R.id.switch_self_min);
        switch_self.setOnClickListener(new EmptyClickListener2(this));
        wbss_fragment_view = (FrameLayout) findViewById(R.id.wbss_fragment);
        mLeaveMeetingIv = (ImageView) findViewById(R.id.mLeaveMeetingIv);
        mFinishMeetingIv = (ImageView) findViewById(R.id.mFinishMeetingIv);
        mFinishMeetingTv = (TextView) findViewById(R.id.mFinishMeetingTv);
        mExitMeetingCl = (ConstraintLayout) findViewById(R.id.mExitMeetingCl);
        // With neither a stored main member nor K1()'s member, the main frame stays without init()
        // or a member.
        if (mMainEmployee == null) {
            NetMeetingMember self = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
            if (self != null) {
                mMainWindowsLayout.init();
                mMainWindowsLayout.setEmployee(self);
            }
        } else {
            mMainWindowsLayout.init();
            mMainWindowsLayout.setEmployee(mMainEmployee);
        }
        if (mAttachListener != null) {
            mAttachListener.onFullScreenChanged(!com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss && isFullScreen);
        }
        confImMessage = (RecyclerView) findViewById(R.id.conf_im_message);
        confImMessage.setVisibility(View.GONE);
        confImMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        confLogList = new ArrayList<>();
        logAdapter = new ConfLogAdapter(getActivity(), confLogList);
        confImMessage.setAdapter(logAdapter);
        logAdapter.openLoadAnimation(3);
        // Layout value 3 hides the control bar from the start; setVideoEnabled(true) sets that
        // same value.
        if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().requesConfImLayout == 3) {
            controlBar.setVisibility(View.GONE);
        }
        mLeaveMeetingIv.setOnClickListener(new DelegatingClickListener(this, 6));
        mFinishMeetingIv.setOnClickListener(new ClickRouter(this, 5));
        // bottom_anim (push_bottom_in) is used for showing the control bar, and top_anim
        // (push_bottom_out) for the top bar and the log list.
        bottom_anim = AnimationUtils.loadAnimation(getContext(), com.yuntongxun.plugin.common.R.anim.mainactivity_push_bottom_in);
        top_anim = AnimationUtils.loadAnimation(getContext(), com.yuntongxun.plugin.common.R.anim.mainactivity_push_bottom_out);
        if (confImMessage != null) {
            confImMessage.setAnimation(top_anim);
        }
    }

    /**
     * Handles photo (4), file (42) and document library (58) picks, then hands the
     * media-projection result on for code 101.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger6.iFormat(TAG, "onActivityResult requestCode:%d, resultCode:%d, data:%s", requestCode, resultCode, data);
        // For the three share requests, busy mode is cleared, and a null result closes the
        // whiteboard, because no file arrived.
        if (requestCode == 42 || requestCode == 58 || requestCode == 4) {
            mScrolling = false;
            if (data == null) {
                leaveWbssRoom();
                return;
            }
        }
        // Only b1() may share the picked file; others get a failure toast, and the whiteboard
        // opened for the pick stays as it is.
        if ((requestCode == 42 || requestCode == 58 || requestCode == 4) && !com.yuntongxun.plugin.conference.conf.ConferenceService.isSelfMember()) {
            ToastUtil.showMessage(getString(com.yuntongxun.plugin.common.R.string.yhc_conf_share_failed), 0);
            return;
        }
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                String path = FileSelector.getSelectedPath(getContext(), data, "plugin_select_photo_result");
                if (StringUtils2.isEmpty(path)) {
                    leaveWbssRoom();
                    ToastUtil.showMessage(getString(com.yuntongxun.plugin.common.R.string.yhc_conf_upload_failed), 0);
                    return;
                }
                // Images are compressed first and ShareCallback uploads the result; other files
                // upload directly as type 1.
                if (FileUtils2.isImageFile(FileUtils2.getFileExtension(path))) {
                    ImageCompressor.compress(getContext(), path, new ShareCallback(this));
                    return;
                }
                uploadFile(1, path);
            }
        } else if (requestCode == 42) {
            if (resultCode == Activity.RESULT_OK) {
                String path = FileSelector.getSelectedPath(getContext(), data, "plugin_select_file_result");
                if (StringUtils2.isEmpty(path)) {
                    leaveWbssRoom();
                    ToastUtil.showMessage(getString(com.yuntongxun.plugin.common.R.string.yhc_conf_upload_failed), 0);
                    return;
                }
                if (FileUtils2.isImageFile(FileUtils2.getFileExtension(path))) {
                    ImageCompressor.compress(getContext(), path, new ShareCallback(this));
                    return;
                }
                uploadFile(1, path);
            }
        } else if (requestCode == 58) {
            // The library returns a string under "plugin_select_network_file_result", shared as
            // type 3; an empty value closes the whiteboard with an upload-failed toast.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("plugin_select_network_file_result");
                if (StringUtils2.isEmpty(result)) {
                    leaveWbssRoom();
                    ToastUtil.showMessage(getString(com.yuntongxun.plugin.common.R.string.yhc_conf_upload_failed), 0);
                    return;
                }
                uploadFile(3, result);
            }
        } else if (requestCode == MEDIA_PROJECTION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().startScreenShare(resultCode, data);
        }
    }

    /**
     * The listener is set only when the activity implements ConfAttachListener, so every call
     * through it is null-checked.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ConfAttachListener) {
            mAttachListener = (ConfAttachListener) activity;
        }
    }

    /**
     * Central event dispatcher. Each branch returns, so one event code runs only one branch,
     * tested in this order, and account is the first entry of who or null.
     */
    @Override
    public void onConferenceEvent(int reason, String error, ECAccountInfo... who) {
        Logger6.e(TAG, " event is " + reason);

        if (getContext() == null || mUiInterface == null) {
            return;
        }
        ECAccountInfo account = who.length > 0 ? who[0] : null;
        // Init: sync media with video, fill the small frame, switch to calling mode when X0() is
        // true, then call h() on each frame holding a remote member that passes c(), fails b(),
        // and has z() true.
        if (reason == ConfEventCodes.VAR_CONFERENCE_INIT) {
            updateMediaState(true);
            initVideoMemberWindows();
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.isIncoming()) {
                mUiInterface.setCallMode(ConfRunningActivity.CallMode.CALLING);
            }
            for (int i = 0; i < mVidyoFrames.size(); i++) {
                AbstractFrame layout = mVidyoFrames.get(i);
                NetMeetingMember employee = layout.getEmployee();
                if (employee != null && employee.isJoined()
                        && !employee.equals(com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember()) && !layout.isActive()
                        && layout.getEmployee() != null && layout.getEmployee().isFrameActivated()) {
                    layout.resetFrame();
                }
            }
            return;
        }

        // Capture start or stop succeeds when the error text contains "200". On success, the
        // user's frame and the small frame refresh. On failure, preview stops. mOpenCamera takes
        // the requested state either way.
        if (reason == ConfEventCodes.VAR_CAPTURE_START || reason == ConfEventCodes.VAR_CAPTURE_STOP) {
            boolean open = reason == ConfEventCodes.VAR_CAPTURE_START;
            boolean success = !StringUtils2.isEmpty(error) && error.contains("200");

            if (mUiInterface != null && !isFinishing()) {
                mUiInterface.dismissDialog();
            }

            if (success) {
                NetMeetingMember self = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
                if (self != null) {
                    AbstractFrame frame = findVideoFrame(self.getAccount(), self.getDeviceType());
                    if (frame != null) {
                        NetMeetingMember employee = frame.getEmployee();
                        if (employee != null && employee.isVideoOpen() != open) {
                            employee.setVideoOpen(open);
                        }
                        frame.release();
                        AbstractFrame miniFrame = mVidyoFrames.get(1);
                        if (miniFrame != null) {
                            miniFrame.release();
                        }
                    }
                    ConfLogger.d(TAG, "onMuteCamera " + mOpenCamera);
                    mOpenCamera = open;
                }
            } else {
                ECDevice.getECVoIPSetupManager().getV3RtcEngine().stopPreview(false);
                mOpenCamera = open;
            }

            // The S() value and both bar icons follow the event code, not the outcome. Example:
            // VAR_CAPTURE_START whose text lacks "200" still marks K1()'s member as S(true).
            NetMeetingMember self = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
            if (self != null) {
                self.setVideoOpen(reason == ConfEventCodes.VAR_CAPTURE_START);
                YHCConfControlBar bar = controlBar;
                if (bar != null) {
                    bar.setVideoState(self.isVideoOpen());
                }
                YHCTeleInActionTopBar topBar = mTitleLayout;
                if (topBar != null) {
                    topBar.setCamaraVisible(!self.isVideoOpen());
                }
            }
            return;
        }
        // 其他有人退出也会产生影响
        if (reason == ConfEventCodes.VAR_EXIT || reason == ConfEventCodes.VAR_REMOVE_MEMBER || reason == ConfEventCodes.VAR_CUT) {
            // Exit, removal or cut. A departed screen sharer hides the share, and a departed main
            // member makes resetMainWindow choose a new one.
            TelConfCustomFrameLayout mainWindow = mMainWindowsLayout;
            if (mainWindow != null) {
                NetMeetingMember mainEmployee = mainWindow.getEmployee();
                // When the main frame shows K1()'s member, the comparison uses the stored
                // mMainEmployee.
                if (com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember().equals(mainEmployee)) {
                    mainEmployee = this.mMainEmployee;
                }
                TeleSurfaceFrameLayout pcShareLayout = this.pcShare;
                if (pcShareLayout != null && pcShareLayout.getEmployee() != null) {
                    for (ECAccountInfo exited : who) {
                        if (this.pcShare.getEmployee().equals(exited)) {
                            hidePcShare();
                            return;
                        }
                    }
                }
                if (mainEmployee != null) {
                    for (ECAccountInfo exited : who) {
                        if (exited != null && mainEmployee.equals(exited) && resetMainWindow()) {
                            return;
                        }
                    }
                }
            }
            return;
        }
        // Media is synced without touching the bar's video icon, and only when K1()'s member is
        // among the accounts.
        if (reason == ConfEventCodes.VAR_SPEAK_OPT || reason == 18674) {
            NetMeetingMember self = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
            for (ECAccountInfo info : who) {
                if (self != null && self.equals(info)) {
                    updateMediaState(false);
                }
            }
            return;
        }
        // Frame open and close events are dropped while busy (mScrolling) rather than queued.
        if (reason == ConfEventCodes.VAR_VIDEO_OPEN_ACTION) {
            if (!mScrolling) {
                for (ECAccountInfo info : who) {
                    onHandleFrame(true, info);
                }
            }
            return;
        }
        if (reason == ConfEventCodes.VAR_VIDEO_ClOSE_ACTION) {
            if (!mScrolling) {
                for (ECAccountInfo info : who) {
                    onHandleFrame(false, info);
                }
            }
            return;
        }

        // 切换音频发言源
        if (reason == ConfEventCodes.VAR_SPEAKING_MEMBER) {
            // Speaker-driven switching. Each guard below stops the switch and logs why: no
            // account, busy, small-as-big state, hidden, a share, a main venue, switching locked,
            // or no main member.
            if (account == null || mScrolling) {
                Logger6.wFormat(TAG, "VAR_SPEAKING_MEMBER who is %s or mScrolling is %b", account, mScrolling);
                return;
            }
            if (minState == 1 || !selfVisible) {
                Logger6.wFormat(TAG, "VAR_SPEAKING_MEMBER minState is %d or selfVisible is %b", minState, selfVisible);
                return;
            }
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss || com.yuntongxun.plugin.conference.conf.ConferenceService.isScreenSharing2()) {
                Logger6.wFormat(TAG, "VAR_SPEAKING_MEMBER isShareWbss is %b or isPCSharing is %b",
                        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss, com.yuntongxun.plugin.conference.conf.ConferenceService.isScreenSharing2());
                return;
            }
            NetMeetingMember member = com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().getLayoutMember();
            if (member != null) {
                Logger6.wFormat(TAG, "VAR_SPEAKING_MEMBER exists mainVenueMember:%s", member);
                return;
            }

            if (!mUiInterface.canSwitch) {
                Logger6.e(TAG, "VAR_SPEAKING_MEMBER canSwitch is false.");
                return;
            }

            if (mMainEmployee == null) {
                TelConfCustomFrameLayout layout = mMainWindowsLayout;
                if (layout != null && layout.getGlView() != null) {
                    mMainEmployee = layout.getEmployee();
                    Logger6.iFormat(TAG, "VAR_SPEAKING_MEMBER getMainWindows member:%s", mMainEmployee);
                }
            }

            if (mMainEmployee == null) {
                Logger6.e(TAG, "VAR_SPEAKING_MEMBER mMainEmployee is null.");
                return;
            }

            // When the speaker is K1()'s account, the current main member is passed in, so the
            // main frame keeps its member; switchMainWindow still locks switching until its
            // countdown reports 200.
            if (!mMainEmployee.equals(account)) {
                Logger6.wFormat(TAG, "VAR_SPEAKING_MEMBER switch main screen member:%s", account.getAccountId());
                if (account.getAccountId().equals(com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember().getAccount())) {
                    switchMainWindowByAccount(mMainEmployee.getAccount(), mMainEmployee.getDeviceType());
                } else {
                    switchMainWindowByAccount(account.getAccountId(), account.getDeviceType());
                }
            }
            return;
        }

        // A role change syncs media with video and calls b() on the control bar.
        if (reason == ConfEventCodes.VAR_SET_ROLE) {
            updateMediaState(true);
            if (controlBar != null) {
                controlBar.updateMoreVisibility();
            }
            return;
        }
        // Only frames that are TeleSurfaceFrameLayout instances get the new nickname.
        if (reason == ConfEventCodes.VAR_UPDATE_USER_INFO) {
            NetMeetingMember member = com.yuntongxun.plugin.conference.conf.ConferenceService.findMemberByAccount(account);
            if (member != null) {
                AbstractFrame layout = findVideoFrame(account.getAccountId(), account.getDeviceType());
                if (layout instanceof TeleSurfaceFrameLayout) {
                    ((TeleSurfaceFrameLayout) layout).setNickName(member.getDisplayName());
                }
            }
            return;
        }

        // A joining remote member becomes main when the main frame shows K1()'s member. With a
        // main venue, the main venue rule wins instead.
        if (reason == ConfEventCodes.VAR_MEDIA_JOIN) {
            NetMeetingMember member = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
            if (member != null && member.equals(account)) {
                return;
            }
            Logger6.v("=Fruit=", "ControlWindow VAR_MEDIA_JOIN");
            if (mMainEmployee == null) {
                mMainEmployee = mMainWindowsLayout.getEmployee();
            }
            if (mMainEmployee == null) {
                return;
            }
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().getLayoutMember() != null) {
                switchToMainVenue();
            } else if (mMainEmployee.equals(com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember()) && account != null) {
                switchMainWindowByAccount(account.getAccountId(), account.getDeviceType());
            }
            if (DebugConfig.isDebug()) {
                member_videossrc.setText(mMainEmployee.getVideoSsrc());
            }
            return;
        }

        // Shows the report whose ssrc equals the main member's y(); it is skipped while busy or
        // when either side is missing.
        if (reason == ConfEventCodes.VAR_CONF_REPORT) {
            if (mScrolling) {
                return;
            }
            List<ConfReport> reports = com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().reports;
            if (reports == null || mMainEmployee == null) {
                return;
            }
            for (ConfReport report : reports) {
                if (report.getSsrc().equals(mMainEmployee.getVideoSsrc())) {
                    member_report.setText("width : " + report.getWidth()
                            + "\n" + "height : " + report.getHeight()
                            + "\n" + "codecName : " + report.getCodecName()
                            + "\n" + "transmit : " + report.getTransmitBitrate()
                            + "\n" + "frameRate : " + report.getFrameRate()
                            + "\n" + "lossPercent : " + report.getLossPercent()
                            + "\n" + "rttMs : " + report.getRttMs());
                    return;
                }
            }
            return;
        }
        // Starting the whiteboard opens the fragment and, for b1(), sets the bar's share state to
        // false.
        if (reason == ConfEventCodes.VAR_START_SHARE_WBSS) {
            setWbssShare(true);
            com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss = true;
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.isSelfMember()) {
                controlBar.setShareState(false);
            }
            return;
        }
        if (reason == ConfEventCodes.VAR_STOP_SHARE_WBSS) {
            setWbssShare(false);
            return;
        }

        // The start and stop messages put the display name before the text; the share frame opens
        // only with an account, while stopping also goes back to the main venue.
        if (reason == ConfEventCodes.VAR_START_SCREEN_SHARE) {
            mUiInterface.onMeetingMsg((account != null ? getDisplayName(account) : "") + getString(R.string.yhc_conf_pc_open_screen_sharing));
            if (account != null) {
                showPcShare(account.getAccountId(), account.getDeviceType());
            }
            return;
        }
        if (reason == ConfEventCodes.VAR_STOP_SCREEN_SHARE) {
            mUiInterface.onMeetingMsg((account != null ? getDisplayName(account) : "") + getString(R.string.yhc_conf_pc_close_screen_sharing));
            hidePcShare();
            switchToMainVenue();
            return;
        }

        // Main venue events (the log calls them VAR_SET_MAIN_VENUE) are ignored while busy or
        // during the whiteboard; during a screen share only the small frame follows.
        if (reason == 18669 || reason == 18671) {
            Logger6.v("=Fruit=", "ControlWindow VAR_SET_MAIN_VENUE");
            if (mScrolling || com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss) {
                return;
            }
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.isScreenSharing2()) {
                Logger6.e("ControlWindow MAIN_VENUE isPCSharing  is who", "" + account);
                updateMiniWindowForPcShare();
                return;
            }
            switchToMainVenue();
            return;
        }
        // A joining member that passes U0() on its role goes to the main frame, unless a screen
        // share or a main venue already decides it.
        if (reason == ConfEventCodes.VAR_JOIN && account != null
                && com.yuntongxun.plugin.conference.conf.ConferenceService.isOngoingState(account.getRoleId())) {
            NetMeetingMember mainVenueMember = com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().getLayoutMember();
            if (!com.yuntongxun.plugin.conference.conf.ConferenceService.isScreenSharing2() && mainVenueMember == null) {
                switchMainWindowByAccount(account.getAccountId(), account.getDeviceType());
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Listens for Bluetooth headset connection changes and wired headset plugging before the view
     * is built; onDestroyView unregisters the receiver.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.intent.action.HEADSET_PLUG");
        AppContextHolder.registerReceiver(mHeadsetPlugReceiver, filter);
        return super.onCreateView(inflater, group, bundle);
    }

    /**
     * Cancels the hide timer and calls i() on the GL views of the small, main and share frames,
     * then on the renderer view of every slot, before the superclass teardown.
     */
    @Override
    public final void onDestroy() {
        Logger6.e(TAG, "onDestroy time is " + System.currentTimeMillis());
        if (timer != null) {
            timer.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        TeleSurfaceFrameLayout miniWindow = mini_win;
        if (miniWindow != null && miniWindow.getGlView() != null) {
            miniWindow.getGlView().releaseRenderer();
            Logger6.e(TAG, "mini_win onDestroy time is " + System.currentTimeMillis());
        }

        TelConfCustomFrameLayout mainWindow = mMainWindowsLayout;
        if (mainWindow != null && mainWindow.getGlView() != null) {
            mainWindow.getGlView().releaseRenderer();
            Logger6.e(TAG, "mMainWindowsLayout onDestroy time is " + System.currentTimeMillis());
        }

        TeleSurfaceFrameLayout pcShareLayout = pcShare;
        if (pcShareLayout != null && pcShareLayout.getGlView() != null) {
            pcShareLayout.getGlView().releaseRenderer();
            Logger6.e(TAG, "pcShare onDestroy time is " + System.currentTimeMillis());
        }

        if (mVidyoFrames != null && mVidyoFrames.size() > 0) {
            for (int i = 0; i < mVidyoFrames.size(); i++) {
                AbstractFrame frame = mVidyoFrames.get(i);
                if (frame != null && frame.getRendererView() != null && frame.getRendererView() != null) {
                    frame.getRendererView().releaseRenderer();
                }
            }
        }

        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        AppContextHolder.unregisterReceiver(mHeadsetPlugReceiver);
        super.onDestroyView();
    }

    /**
     * Marks pageJumpTag and closes any open dialog before pausing; onStop also sets pageJumpTag to
     * 1.
     */
    @Override
    public final void onPause() {
        pageJumpTag = 1;
        dismissDialog();
        super.onPause();
    }

    /**
     * Routes remote frames. While the share frame shows, its stream is the sharer's account plus
     * "screenShare", so member 1001 arrives as "1001screenShare"; the small frame's member is
     * matched separately. Neither is mirrored.
     */
    @Override
    public void onRemoteVideoFrameEvent(String who, ECDeviceType type, VideoFrame frame) {
        super.onRemoteVideoFrameEvent(who, type, frame);
        if (mScrolling || BackwardSupportUtil.isEmpty(who)) {
            return;
        }

        if (mMainEmployee == null) {
            mMainEmployee = mMainWindowsLayout.getEmployee();
        }

        if (pcShare != null && pcShare.getVisibility() == View.VISIBLE && pcShare.getEmployee() != null) {
            if (who.equals(pcShare.getEmployee().getAccount() + "screenShare")) {
                pcShare.setMirror(false);
                pcShare.renderFrame(frame);
                return;
            }
            if (mini_win != null && who.equals(mini_win.getEmployee().getAccount())) {
                mini_win.setMirror(false);
                mini_win.renderFrame(frame);
                return;
            }
        }

        // The frame lookup below still needs both account and type to match, so this gate only
        // limits when a lookup is made.
        if (mMainEmployee == null || mMainEmployee.getAccount().equals(who) || mMainEmployee.getDeviceType() == type) {
            AbstractFrame layout = findVideoFrame(who, type);
            Logger6.e(TAG, "req onRemoteVideoFrameEvent URI " + who + " , layout " + layout);
            if (layout != null) {
                layout.renderFrame(frame);
            }
        }
    }

    /**
     * On return, a log list with entries shows again for 2000 ms, except with layout value 3.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().requesConfImLayout != 3 && confImMessage != null
                && logAdapter != null && logAdapter.getData().size() > 0) {
            confImMessage.setVisibility(View.VISIBLE);
            startDownTimer(2000);
        }
    }

    /**
     * Routes the user's own camera frames, mirrored. They are dropped while the camera is off or
     * while busy.
     */
    @Override
    public void onSelfVideoFrameEvent(String requestResult, VideoFrame frame) {
        super.onSelfVideoFrameEvent(requestResult, frame);
        if (!mOpenCamera || mScrolling) {
            return;
        }
        NetMeetingMember self = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
        if (self == null) {
            return;
        }
        AbstractFrame target;
        // While a share fills the screen, own frames go only to a visible small frame whose
        // member's e() equals requestResult; otherwise they go to the frame holding K1()'s member.
        if (pcShare != null && pcShare.getVisibility() == View.VISIBLE && pcShare.getEmployee() != null) {
            TeleSurfaceFrameLayout miniWindow = mini_win;
            target = (miniWindow == null || miniWindow.getVisibility() != View.VISIBLE
                    || !requestResult.equals(miniWindow.getEmployee().getAccount())) ? null : miniWindow;
        } else {
            target = findVideoFrame(self.getAccount(), self.getDeviceType());
        }

        if (target != null) {
            target.setMirror(true);
            target.renderFrame(frame);
        }
    }

    /**
     * The log list is hidden when leaving the screen; onResume can show it again.
     */
    @Override
    public final void onStop() {
        pageJumpTag = 1;
        super.onStop();
        if (confImMessage != null && confImMessage.getVisibility() == View.VISIBLE) {
            confImMessage.setVisibility(View.GONE);
        }
    }

    /**
     * 主界面 顶栏、控制栏的隐藏显示
     */
    public final void toggleBars() {
        // The top bar and control bar flip separately, each by its own visibility. Showing the top
        // bar restarts the hide timer, and hiding it also removes the exit layer.
        try {
            if (mTitleLayout.getVisibility() == View.VISIBLE) {
                mTitleLayout.setVisibility(View.GONE);
                showExitMeetingLayer(false);
            } else {
                mTitleLayout.startAnimation(top_anim);
                mTitleLayout.setVisibility(View.VISIBLE);
                resetHideTimer();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        controlBar.updateMoreVisibility();
        // isFullScreen follows the control bar: hiding it means fullscreen. The listener is told
        // so only outside whiteboard sharing.
        if (controlBar.getVisibility() == View.VISIBLE) {
            isFullScreen = true;
            controlBar.setVisibility(View.GONE);
        } else {
            isFullScreen = false;
            controlBar.startAnimation(bottom_anim);
            controlBar.setVisibility(View.VISIBLE);
        }

        if (mAttachListener != null) {
            mAttachListener.onFullScreenChanged(!com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss && isFullScreen);
        }
    }

    /**
     * Sends lockType when lock is true and unlockType otherwise. ConfLockCallback gets the toggle
     * item, which is null when setMuted calls in. Example: setMuted(false) sends 5.
     */
    public final void setConfMode(boolean lock, int lockType, int unlockType, ConfSettingItem doggle) {
        com.yuntongxun.plugin.conference.conf.ConferenceService.lockConference(!lock ? unlockType : lockType, new ConfLockCallback(this, doggle));
    }

    /**
     * Only clears the static isInMainActivity flag.
     */
    @Override
    public final void release() {
        com.yuntongxun.plugin.conference.conf.ConferenceService.isInMainActivity = false;
    }

    /**
     * Shows or hides the video frames. Showing also applies immersive mode, and a small-as-big
     * state (minState 1) with K1()'s member in the main frame is first switched back.
     */
    public final void setVideoWindowsVisible(boolean visible) {
        if (visible) {
            StatusBarUtil.initStatusBar(getActivity());
        }
        boolean isShareWbss = com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss;
        if (mMainWindowsLayout != null) {
            if (minState == 1
                    && com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember().equals(mMainWindowsLayout.getEmployee())
                    && !mScrolling) {
                if (mMainEmployee == null) {
                    mMainEmployee = mMainWindowsLayout.getEmployee();
                }
                if (mMainEmployee == null) {
                    ConfLogger.e(TAG, "switchGlWindowToBig fail  , mMainEmployee null ");
                } else {
                    AbstractFrame maxFrame = mVidyoFrames.get(0);
                    AbstractFrame minFrame = mVidyoFrames.get(1);
                    if (minFrame != null && maxFrame != null) {
                        mScrolling = true;
                        NetMeetingMember minMember = minFrame.getEmployee();
                        // Going back to normal shows the small frame again, puts mMainEmployee
                        // into the main frame, and calls j() for a remote member with z() true.
                        if (minState == 1) {
                            minState = 0;
                            switch_self.setVisibility(View.GONE);
                            ((TeleSurfaceFrameLayout) minFrame).setFrameVisible(true);
                            minFrame.setVisibility(View.VISIBLE);
                            maxFrame.setEmployee(mMainEmployee);
                            if (!mMainEmployee.equals(com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember()) && mMainEmployee.isVideoOpen()) {
                                maxFrame.requestFrame();
                            }
                            mScrolling = false;
                        } else {
                            minState = 1;
                            maxFrame.setEmployee(minMember);
                            if (minFrame instanceof TeleSurfaceFrameLayout) {
                                ((TeleSurfaceFrameLayout) minFrame).setFrameVisible(false);
                                minFrame.setVisibility(View.GONE);
                            }
                            switch_self.setVisibility(View.VISIBLE);
                            switch_self.setVisibility(View.GONE);
                            minFrame.release();
                            mScrolling = false;
                            ConfLogger.d(TAG, "switchGlWindowToBig min max " + minMember.getAccount());
                        }
                    } else {
                        ConfLogger.e(TAG, "switchGlWindowToBig fail  , minFrame " + minFrame + " or maxFrame " + maxFrame);
                    }
                }
            }
            // The main frame is visible only without a screen share (Z0), and renders only in
            // normal mode with no share of either kind.
            mMainWindowsLayout.setVisibility(!com.yuntongxun.plugin.conference.conf.ConferenceService.isScreenSharing2() && visible ? View.VISIBLE : View.GONE);
            mMainWindowsLayout.setPreviewVisible(com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().provincialMode == 0
                    && !com.yuntongxun.plugin.conference.conf.ConferenceService.isScreenSharing2() && visible && !isShareWbss);
            // A missing main member, or one that fails c(), makes resetMainWindow pick a new one.
            if (mMainEmployee == null || !mMainEmployee.isJoined()) {
                resetMainWindow();
            }
        }
        // During a screen share the small frame is left alone here; updateMiniWindowForPcShare
        // handles it. When hiding, a visible GL view has rendering turned off.
        if (!com.yuntongxun.plugin.conference.conf.ConferenceService.isScreenSharing2()) {
            if (mini_win != null && mini_win.getEmployee() != null
                    && com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().provincialMode == 0) {
                mini_win.setFrameVisible(visible && !isShareWbss);
                mini_win.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
            if (!visible) {
                if (mini_win != null && mini_win.getGlView() != null && mini_win.getGlView().getVisibility() == View.VISIBLE) {
                    mini_win.setFrameVisible(false);
                }
            }
        }
    }

    /**
     * Chooses a new main member. true means handled or nothing to do, including a null list; false
     * means the list had no usable entry, for example an empty list, or one entry that is not
     * K1()'s member.
     */
    public final boolean resetMainWindow() {
        ArrayList members = com.yuntongxun.plugin.conference.conf.ConferenceService.getVisibleMembers();
        if (members == null) {
            return true;
        }

        // 如果只有主画面是自己
        NetMeetingMember self = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
        // When K1()'s member is alone, it takes the main frame and slot 1 is removed with the
        // small frame cleared, so findVideoFrame sees one slot; mMainEmployee must already be set.
        if (members.size() == 1 && self != null && self.equals(members.get(0))) {
            if (mMainEmployee == null) {
                ConfLogger.e(TAG, "switchMainWindow fail  , mMainEmployee null ");
                return true;
            }
            NetMeetingMember to = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
            if (to == null) {
                Logger6.e(TAG, "switchMainWindow member is null");
                return true;
            }

            mScrolling = true;
            mUiInterface.canSwitch = true;
            mMainWindowsLayout.setEmployee(to);
            if (mVidyoFrames.size() == 2) {
                mVidyoFrames.remove(1);
                mini_win.setEmployee(null);
                mini_win.setFrameVisible(false);
                mini_win.setVisibility(View.GONE);
                if (switch_self.getVisibility() == View.VISIBLE) {
                    switch_self.setVisibility(View.GONE);
                }
            }

            mMainEmployee = mMainWindowsLayout.getEmployee();
            mScrolling = false;
            ConfLogger.d(TAG, "switchGlWindowToBig max " + to.getAccount());
            return true;
        }

        // With two or more members, the first one that is not K1()'s member goes to the main
        // frame.
        if (members.size() >= 2) {
            int size = members.size();
            for (int i = 0; i < size; i++) {
                NetMeetingMember to = (NetMeetingMember) members.get(i);
                if (to != null && !to.equals(com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember())) {
                    switchMainWindow(to);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Puts a member in the main frame. Switching locks at once and unlocks only when a 5000 ms
     * ConferenceCountDownTimer2 reports 200, so events in between leave the main frame alone.
     */
    public final void switchMainWindow(final NetMeetingMember to) {
        if (mMainEmployee == null) {
            Logger6.w(TAG, "switchMainWindow fail  , mMainEmployee null ");
            return;
        }
        mUiInterface.canSwitch = false;
        new ConferenceCountDownTimer2(this, 5000L, new ActionResultCallback() {
            @Override
            public void onActionResult(int i) {
                if (i == 200) {
                    mUiInterface.canSwitch = true;
                }
            }
        }).start();

        // With fewer than two slots the small frame is filled first, and a failure stops the
        // switch with the lock still set.
        if (mVidyoFrames != null && mVidyoFrames.size() < 2 && !initVideoMemberWindows()) {
            Logger6.w(TAG, "ControlWindow initVideoMemberWindows fail   ");
            return;
        }
        Logger6.iFormat(TAG, "current main screen member:%s", mMainEmployee);
        Logger6.iFormat(TAG, "new main screen member:%s", to);
        if (mMainEmployee.equals(to)) {
            Logger6.i(TAG, "current main screen equal new member.");
            return;
        }

        // mMainEmployee is read back from the frame rather than set from to.
        mMainWindowsLayout.setEmployee(to);
        mMainEmployee = mMainWindowsLayout.getEmployee();

        // A new frame is requested only for a remote member with z() true in normal mode with no
        // share. Rendering continues with c() unless a share is active, in which case q(false)
        // turns it off.
        if (selfVisible) {
            Logger6.dFormat(TAG, "main screen isSelf:%b", to.equals(com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember()));
            Logger6.dFormat(TAG, "provincialMode:%d", com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().provincialMode);
            Logger6.dFormat(TAG, "isPCSharing:%b", com.yuntongxun.plugin.conference.conf.ConferenceService.isScreenSharing2());
            Logger6.dFormat(TAG, "isShareWbss:%b", com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss);
            Logger6.dFormat(TAG, "new member isPublishFrame:%b", to.isVideoOpen());
            if (!to.equals(com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember())) {
                if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().provincialMode != 1
                        && !com.yuntongxun.plugin.conference.conf.ConferenceService.isScreenSharing2()
                        && !com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss && to.isVideoOpen()) {
                    mMainWindowsLayout.setPreviewVisible(true);
                    mMainWindowsLayout.requestFrameWithOptions(false, false);
                } else {
                    Logger6.w(TAG, "don't requestFrame.");
                }
            } else {
                Logger6.w(TAG, "main screen is self.");
            }

            if (!com.yuntongxun.plugin.conference.conf.ConferenceService.isScreenSharing2() && !com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss) {
                mMainWindowsLayout.release();
            } else {
                mMainWindowsLayout.setPreviewVisible(false);
            }
        } else {
            Logger6.e(TAG, "selfVisible is false.");
        }
        member_videossrc.setText(mMainEmployee.getVideoSsrc());
        // Clears the busy flag unconditionally at the end, even if another path had set it.
        mScrolling = false;
        Logger6.dFormat(TAG, "switchMainWindow member:%s nickName:%s", to.getAccount(), to.getDisplayName());
    }

    /**
     * Looks the member up through v0(account, type); an empty account, no current main member, or
     * no match logs and leaves both frames unchanged.
     */
    public final void switchMainWindowByAccount(String account, ECDeviceType type) {
        if (BackwardSupportUtil.isEmpty(account)) {
            Logger6.e(TAG, "switchMainWindow account is null");
            return;
        }
        if (mMainEmployee == null) {
            Logger6.e(TAG, "switchMainWindow mMainEmployee is null");
            return;
        }
        NetMeetingMember member = com.yuntongxun.plugin.conference.conf.ConferenceService.findMember(account, type);
        if (member == null) {
            Logger6.e(TAG, "switchMainWindow memberUser not found.");
            return;
        }
        switchMainWindow(member);
    }

    /**
     * 切换小窗显示的成员
     */
    public final void switchMiniWindow(final NetMeetingMember to) {
        // The log always prints TRUE. The frame is made visible and rendering even when to is
        // null.
        Logger6.wFormat(TAG, "switchMiniWindow isShow:%b , employee:%s", Boolean.TRUE, to);
        if (mini_win != null) {
            mini_win.setEmployee(to);
            mini_win.setFrameVisible(true);
            mini_win.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏顶栏和控制栏
     */
    public final void hideBars(boolean z) {
        // Hides only the bars that are showing; the listener hears fullscreen only outside
        // whiteboard sharing. With z true and the log list gone, the hide countdown is cancelled.
        YHCTeleInActionTopBar topBar = mTitleLayout;
        if (topBar != null && controlBar != null) {
            if (topBar.getVisibility() == View.VISIBLE) {
                mTitleLayout.setVisibility(View.GONE);
                showExitMeetingLayer(false);
            }
            if (controlBar.getVisibility() == View.VISIBLE) {
                isFullScreen = true;
                if (mAttachListener != null && !com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss) {
                    mAttachListener.onFullScreenChanged(true);
                }
                controlBar.setVisibility(View.GONE);
            }
            if (z && confImMessage.getVisibility() == View.GONE) {
                timer.cancel();
            }
        }
    }

    /**
     * Like onSelectionChanged, but it also calls g2(), sets busy mode and calls u2(false).
     */
    @Override
    public final void onSelectionCleared(int selected) {
        WhiteboardSession.getInstance().setRoomId(selected);
        nowWbssRoomId = selected;
        WhiteboardSession.getInstance().setState(1);
        com.yuntongxun.plugin.conference.conf.ConferenceService.startShareWbss();
        mScrolling = true;
        mUiInterface.setSlideEnabled(false);
    }

    /**
     * 推送分享会议图片/文件
     */
    public final void uploadFile(int fileType, String url) {
        // Uploads to the current session room with the posting dialog open; callers pass type 1
        // for local files and 3 for library files, and DocUploadListener2 receives the result.
        showPostingDialog();
        mUiInterface.hideCallControls();
        ConfStateSender.uploadFile(url, fileType, WhiteboardSession.getInstance().getRoomId(), new DocUploadListener2(this));
    }

    /**
     * Closes the whiteboard without leaving the room, unlike setWbssShare(false).
     */
    @Override
    public final void close() {
        switchWbssShare(false, false, false);
    }

    /**
     * 同步麦克风和摄像头状态
     */
    public final void updateMediaState(boolean videoState) {
        // Syncs the handsfree icon with C0() and passes T0() to setInMeeting.
        YHCTeleInActionTopBar topBar = mTitleLayout;
        if (topBar != null) {
            topBar.setHandsfreeState(com.yuntongxun.plugin.conference.conf.ConferenceService.isSpeakerOn());
            topBar.setInMeeting(com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference());
        }

        // Expects K1() to return a member. Microphone and camera are both applied to the engine
        // from d() and z(); videoState only decides whether the bar's video icon is updated.
        NetMeetingMember self = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
        YHCConfControlBar bar = controlBar;
        if (bar != null) {
            bar.setMuteState(self.canSpeak());
            if (videoState) {
                bar.setVideoState(self.isVideoOpen());
            }
        }

        V3Media rtcEngine = ECDevice.getECVoIPSetupManager().getV3RtcEngine();
        rtcEngine.setAudioMicEnabled(self.canSpeak());
        rtcEngine.setLocalVideoEnabled(self.isVideoOpen());
    }

    /**
     * true switches to layout value 3: bars hidden, log list hidden, u2(false). false sets value 1
     * and brings back the control bar; the top bar and u2(true) apply only when b1() is false.
     */
    @Override
    public final void setVideoEnabled(boolean k) {
        if (k) {
            mUiInterface.setSlideEnabled(false);
            hideBars(false);
            com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().requesConfImLayout = 3;
            if (confImMessage != null && confImMessage.getVisibility() == View.VISIBLE) {
                confImMessage.setVisibility(View.GONE);
            }
        } else {
            com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().requesConfImLayout = 1;
            if (!com.yuntongxun.plugin.conference.conf.ConferenceService.isSelfMember()) {
                mUiInterface.setSlideEnabled(true);
            }
            if (!com.yuntongxun.plugin.conference.conf.ConferenceService.isSelfMember() && mTitleLayout.getVisibility() != View.VISIBLE) {
                mTitleLayout.setVisibility(View.VISIBLE);
            }
            if (controlBar.getVisibility() != View.VISIBLE) {
                controlBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * @param mode 0 退出白板，2 白板编辑，3 白板观看
     */
    public final void setWbssMode(int mode) {
        // Mode 0 clears isShareWbss, unlocks switching and restarts the hide timer. Modes 2 and 3
        // cancel the timer, set busy and lock switching; mode 2 also hides the top bar and exit
        // layer, while mode 3 keeps the top bar.
        if (mode == 0) {
            mScrolling = false;
            mUiInterface.canSwitch = true;
            com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss = false;
            controlBar.setVisibility(View.VISIBLE);
            mTitleLayout.setVisibility(View.VISIBLE);
            resetHideTimer();
        } else if (mode == 2) {
            timer.cancel();
            mScrolling = true;
            mUiInterface.canSwitch = false;
            controlBar.setVisibility(View.VISIBLE);
            mTitleLayout.setVisibility(View.GONE);
            mExitMeetingCl.setVisibility(View.GONE);
            mUiInterface.setSlideEnabled(false);
            showExitMeetingLayer(false);
        } else if (mode == 3) {
            timer.cancel();
            mScrolling = true;
            mUiInterface.canSwitch = false;
            controlBar.setVisibility(View.VISIBLE);
            mTitleLayout.setVisibility(View.VISIBLE);
        }
        // Every mode, including values other than 0, 2 and 3, tells the listener it is not
        // fullscreen.
        if (mAttachListener != null) {
            mAttachListener.onFullScreenChanged(false);
        }
    }

    /**
     * Leaves the meeting through the exit layer: true (leave button) quits only this member, false
     * (finish button) ends the meeting for everyone when this member is the host, as
     * ConferenceService.endConference decides. The screen closes once the request has answered.
     */
    public final void finishMeeting(boolean isQuitOnly) {
        showExitMeetingLayer(false);
        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().endConference(isQuitOnly, new ActionResultCallback() {
            @Override
            public void onActionResult(int code) {
                ConfLogger.d(TAG, "finishMeeting result " + code);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    finish();
                }
            }
        });
    }

    /**
     * Leave button of the exit layer (DelegatingClickListener case 6): same as finishMeeting.
     */
    public final void refreshView(boolean isQuitOnly) {
        finishMeeting(isQuitOnly);
    }

    /**
     * A tap on the screen-share frame (CallbackDispatcher kind 7) shows or hides the bars.
     */
    public final void handleMemberClick() {
        toggleBars();
    }

    /** Unused slot marker read by ConferenceTimerUpdate. */
    public static final int EMPTY_INDEX = -1;

    public static int getToggleState(ConferenceRunningFragment fragment) {
        return fragment.toggleState;
    }

    public static void setToggleState(ConferenceRunningFragment fragment, int state) {
        fragment.toggleState = state;
    }

    public static YHCTeleInActionTopBar getTitleLayout(ConferenceRunningFragment fragment) {
        return fragment.mTitleLayout;
    }

    public static TextView getMeetingEndTimeTv(ConferenceRunningFragment fragment) {
        return fragment.mMeetingEndTimeTv;
    }

    public static ConfLogAdapter getLogAdapter(ConferenceRunningFragment fragment) {
        return fragment.logAdapter;
    }

    public static CountDownTimer getDownTimer(ConferenceRunningFragment fragment) {
        return fragment.downTimer;
    }

    public static RecyclerView getLogView(ConferenceRunningFragment fragment) {
        return fragment.confImMessage;
    }

    public static YHCConfControlBar getControlBar(ConferenceRunningFragment fragment) {
        return fragment.controlBar;
    }
}
