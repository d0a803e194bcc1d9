/*
 * Base for conference screens hosted by a ConfBaseActivity. Subclasses must implement
 * onConferenceEvent and onVideoModeChanged; the other callbacks are empty hooks to override as
 * needed. The host is captured in mUiInterface when the fragment attaches, or set directly through
 * setUiInterface.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfRunningActivity;

import org.webrtc.VideoFrame;

public abstract class ConfBaseFragment extends ReceiverFragment {
    protected ConfBaseActivity mUiInterface;
    /**
     * Starts at 2 until setTabIndex changes it.
     */
    private int tabIndex = 2;

    public void onAudioModeChanged(boolean enabled) {
    }

    public abstract void onConferenceEvent(int eventType, String eventData, ECAccountInfo... accountInfos);

    public void onDataChanged(MeetingLog meetingLog) {
    }

    public void onMemberChanged(NetMeetingMember netMeetingMember, boolean active) {
    }

    public void onMemberVideoChanged(NetMeetingMember netMeetingMember, boolean active) {
    }

    public void onRecordingChanged(boolean enabled) {
    }

    public void onRemoteVideoFrameEvent(String account, ECDeviceType deviceType, VideoFrame videoFrame) {
    }

    public void onScreenShareChanged(boolean enabled) {
    }

    public void onSelfVideoFrameEvent(String account, VideoFrame videoFrame) {
    }

    public abstract void onVideoModeChanged(boolean enabled);

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a ConfBaseActivity leaves mUiInterface as it was, which is null
        // unless it was set earlier.
        if (context instanceof ConfBaseActivity) {
            this.mUiInterface = (ConfBaseActivity) context;
        }
    }

    /** The pager stopped scrolling. */
    public void onPageScrollIdle() {
    }

    /** The pager selected this page (true) or another one (false). */
    public void onPageSelectedChanged(boolean selected) {
    }

    public void onConferenceEnded() {
    }

    public void onConferenceJoined() {
    }

    public void onConferenceStarted() {
    }

    public final int getTabIndex() {
        return this.tabIndex;
    }

    public final void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * Overwrites any host captured at attach; the last call wins.
     */
    public final void setUiInterface(ConfRunningActivity confRunningActivity) {
        this.mUiInterface = confRunningActivity;
    }

    /**
     * The Activity overload applies the same rule, so the host is captured whichever onAttach
     * variant the framework calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ConfBaseActivity) {
            this.mUiInterface = (ConfBaseActivity) activity;
        }
    }
}
