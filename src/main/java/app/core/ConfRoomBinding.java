/*
 * Holds direct references to the views of a conference room screen, so callers reach them without
 * repeated lookups. Every reference is final and set once in the constructor. The class does no
 * inflation or lookup of its own, so whoever builds it must pass views from one layout, in
 * parameter order.
 */
package app.core;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.conference.view.ui.ConfControlBar;
import com.yuntongxun.plugin.conference.view.ui.TeleInActionTopBar;

public final class ConfRoomBinding {
    /**
     * The root layout of the screen, kept private, unlike the child views, which are public
     * fields.
     */
    private final RelativeLayout rootView;

    public final TextView cancelCountdown;

    public final TextView confCountdown;

    public final LinearLayout confCountdownRoot;

    public final LinearLayout firtstLy;

    /**
     * Typed as the plugin's own bar classes, so their specific methods can be called without
     * casts.
     */
    public final ConfControlBar mConfBottomBar;

    public final FrameLayout mConfLiveAndRecordBar;

    public final RecyclerView mConfLogMessage;

    /**
     * A second RelativeLayout, separate from the private rootView and exposed to callers.
     */
    public final RelativeLayout mConfRootView;

    public final FrameLayout mConfThreeTee;

    public final TeleInActionTopBar mConfTopBar;

    public final LinearLayout mExitMeetingCl;

    public final TextView mFinishMeetingTv;

    public final TextView mLeaveMeetingTv;

    public final FrameLayout mconfNetwork;

    public final TextView meetingHint;

    public final ImageView selfFirstIv;

    public final TextView selfUserNameTv;

    public final TextView speakMember;

    public final TextView yhcConfLiveStatus;

    public final ImageView yhcConfRecordingPause;

    /**
     * The recording group is a container plus state, pause and stop icons and a text, each passed
     * to the constructor separately.
     */
    public final LinearLayout yhcConfRecordingRoot;

    public final ImageView yhcConfRecordingState;

    public final ImageView yhcConfRecordingStop;

    public final TextView yhcConfRecordingTv;

    /**
     * Takes the root first, then the child views in ASCII order of field name. Swapping two
     * arguments of the same type, such as two TextViews, still compiles but binds the wrong view.
     */
    public ConfRoomBinding(RelativeLayout rootView, TextView cancelCountdown,
    TextView confCountdown, LinearLayout confCountdownRoot, LinearLayout firtstLy,
    ConfControlBar mConfBottomBar, FrameLayout mConfLiveAndRecordBar,
    RecyclerView mConfLogMessage, RelativeLayout mConfRootView,
    FrameLayout mConfThreeTee, TeleInActionTopBar mConfTopBar,
    LinearLayout mExitMeetingCl, TextView mFinishMeetingTv,
    TextView mLeaveMeetingTv, FrameLayout mconfNetwork, TextView meetingHint,
    ImageView selfFirstIv, TextView selfUserNameTv, TextView speakMember,
    TextView yhcConfLiveStatus, ImageView yhcConfRecordingPause,
    LinearLayout yhcConfRecordingRoot, ImageView yhcConfRecordingState,
    ImageView yhcConfRecordingStop, TextView yhcConfRecordingTv) {
      this.rootView = rootView;
      this.cancelCountdown = cancelCountdown;
      this.confCountdown = confCountdown;
      this.confCountdownRoot = confCountdownRoot;
      this.firtstLy = firtstLy;
      this.mConfBottomBar = mConfBottomBar;
      this.mConfLiveAndRecordBar = mConfLiveAndRecordBar;
      this.mConfLogMessage = mConfLogMessage;
      this.mConfRootView = mConfRootView;
      this.mConfThreeTee = mConfThreeTee;
      this.mConfTopBar = mConfTopBar;
      this.mExitMeetingCl = mExitMeetingCl;
      this.mFinishMeetingTv = mFinishMeetingTv;
      this.mLeaveMeetingTv = mLeaveMeetingTv;
      this.mconfNetwork = mconfNetwork;
      this.meetingHint = meetingHint;
      this.selfFirstIv = selfFirstIv;
      this.selfUserNameTv = selfUserNameTv;
      this.speakMember = speakMember;
      this.yhcConfLiveStatus = yhcConfLiveStatus;
      this.yhcConfRecordingPause = yhcConfRecordingPause;
      this.yhcConfRecordingRoot = yhcConfRecordingRoot;
      this.yhcConfRecordingState = yhcConfRecordingState;
      this.yhcConfRecordingStop = yhcConfRecordingStop;
      this.yhcConfRecordingTv = yhcConfRecordingTv;
    }

}
