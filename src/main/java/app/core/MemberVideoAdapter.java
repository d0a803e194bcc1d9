/*
 * Binds conference members to grid tiles, each holding a video surface and a hidden status bar
 * with mute, camera and full-screen buttons. Remote frames are routed to the tile whose member
 * matches by account and device type. Tapping a surface runs onFrameClick, which opens that tile's
 * bar, closes the others and records the tile in visiblePosition. convert uses visiblePosition to
 * reopen the bar after a rebind, and hideStatusBar uses it to close the bar.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.ui.TeleSurfaceFrameLayout;

import java.util.List;

import org.webrtc.VideoFrame;

/**
 * 成员
 */

public final class MemberVideoAdapter extends BaseQuickAdapter2 {
    /** Log tag of the list adapters (the adapter base class's simple name). */
    private static final String TAG = com.chad.library.adapter.base.BaseQuickAdapter.class.getSimpleName();
    /**
     * True once onFrameClick has opened a bar; a second tap or clearVisibleStatus sets it back to
     * false.
     */
    private boolean isVisibleStatus = false;
    private MemberListener listener;
    /**
     * Adapter position of the tile whose bar was last opened; -1 means no bar is remembered.
     */
    private int visiblePosition = -1;

    public void onRemoteVideoFrameEvent(String username, ECDeviceType deviceType, byte[] videoFrame, int width, int height, int index) {
        // Scans in data order and stops at the first member matching both e() and i(). If that
        // tile's view is not bound, the frame is dropped rather than searched for further down.
        for (int i = 0; i < getData().size(); i++) {
            NetMeetingMember member = (NetMeetingMember) getData().get(i);
            if (member != null && member.getAccount().equals(username) && member.getDeviceType() == deviceType) {
                TeleSurfaceFrameLayout frameLayout = (TeleSurfaceFrameLayout) getViewByPosition(i,
                        R.id.conf_runnning_member_win);
                if (frameLayout != null) {
                    frameLayout.renderRawFrame(videoFrame, width, height, index);
                    return;
                }
                return;
            }
        }
    }

    public void onRemoteVideoFrameEvent(String username, ECDeviceType deviceType, VideoFrame videoFrame) {
        for (int i = 0; i < getData().size(); i++) {
            NetMeetingMember member = (NetMeetingMember) getData().get(i);
            if (member != null) {
                // Logs every member compared, so for each frame this logs up to one line per
                // listed member.
                Logger6.logVerboseFormatted(TAG, "onRemoteVideoFrameEvent Account [%s ---%s],\n deviceType [%s ---%s] ",
                        member.getAccount(), username, member.getDeviceType(), deviceType);
                if (member.getAccount().equals(username) && member.getDeviceType() == deviceType) {
                    TeleSurfaceFrameLayout frameLayout = (TeleSurfaceFrameLayout) getViewByPosition(i,
                            R.id.conf_runnning_member_win);
                    if (frameLayout != null) {
                        // Mirroring is switched off before every frame is handed to the surface.
                        frameLayout.setMirror(false);
                        frameLayout.renderFrame(videoFrame);
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Toggles a tile's status bar. When opening it, it also sets the mute and camera icons and
     * chooses which of the three buttons to show.
     */
    public static void onFrameClick(MemberVideoAdapter adapter,
                              LinearLayout linearLayout,
                              BaseViewHolder2 baseViewHolder,
                              ImageView imageView2, NetMeetingMember netMeetingMember,
                              ImageView imageView,
                              ImageView imageView3, NetMeetingMember netMeetingMember2) {
        MemberAdapterListener adapterListener;
        // Tapping an open bar only closes it and forgets visiblePosition.
        if (linearLayout.getVisibility() == View.VISIBLE) {
            linearLayout.setVisibility(View.GONE);
            adapter.isVisibleStatus = false;
            adapter.visiblePosition = -1;
            return;
        }
        // With no listener set, the permission check is skipped and the bar opens. With one set,
        // whether its fragment's video page is visible decides. The cast holds because setListener
        // accepts only MemberAdapterListener.
        MemberListener memberListener = adapter.listener;
        if (memberListener != null) {
            adapterListener = (MemberAdapterListener) adapter.listener;
            if (!ConfMemberFragment.isSelfVisible(adapterListener.fragment)) {
                Logger6.logDebugTagged(TAG, "listener is null,onFrameLongClick return");
                return;
            }
        }
        if (adapter.getRecyclerViewOrNull() == null) {
            Logger6.logDebugTagged(TAG, "getRecyclerView is null,onFrameLongClick return");
            return;
        }
        if (adapter.getRecyclerViewOrNull() == null) {
            return;
        }
        adapter.visiblePosition = baseViewHolder.getAdapterPosition();
        // Runs over the data size but looks up attached child views, showing the bar whose adapter
        // position equals the tapped position and hiding every other one.
        for (int i = 0; i < adapter.getData().size(); i++) {
            View childAt = adapter.getRecyclerView().getChildAt(i);
            if (childAt != null) {
                LinearLayout linearLayout2 = childAt.findViewById(R.id.conf_status_ll);
                if (linearLayout2 != null) {
                    if (adapter.getRecyclerView().getChildAdapterPosition(childAt) != baseViewHolder.getAdapterPosition()) {
                        linearLayout2.setVisibility(View.GONE);
                    } else {
                        linearLayout2.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        adapter.isVisibleStatus = true;
        // d() true gives mute_off_icon and false gives mute_on_icon, the same mapping convert
        // uses, so the icon agrees whether the bar was opened by a tap or restored on rebind.
        if (netMeetingMember.canSpeak()) {
            imageView2.setBackgroundResource(R.drawable.mute_off_icon);
        } else {
            imageView2.setBackgroundResource(R.drawable.mute_on_icon);
        }
        if (netMeetingMember.isVideoOpen() || netMeetingMember.isVideoOpen()) {
            imageView.setBackgroundResource(R.drawable.camera_on_icon);
        } else {
            imageView.setBackgroundResource(R.drawable.camera_off_icon);
        }
        // In a conference, all three buttons show, except that the camera button stays as it was
        // when isPhoneMember() is true. Outside one, the self member gets all three and anyone else gets only
        // full-screen.
        if (ConferenceService.isInConference()) {
            if (!netMeetingMember2.isPhoneMember()) {
                imageView.setVisibility(View.VISIBLE);
            }
            imageView2.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.VISIBLE);
        } else if (netMeetingMember.equals(ConferenceService.getSelfMember())) {
            imageView.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.VISIBLE);
        } else {
            imageView3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives other classes read access to the private listener.
     */
    public static MemberListener getListener(MemberVideoAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Lets other classes close the visible state without touching the views.
     */
    public static void clearVisibleStatus(MemberVideoAdapter adapter) {
        adapter.isVisibleStatus = false;
        adapter.visiblePosition = -1;
    }

    /**
     * Every row is inflated from item_conf_running_member.
     */
    public MemberVideoAdapter(List list) {
        super(R.layout.item_conf_running_member, list);
    }

    /**
     * Sizes each tile to half the default screen width and height. For example, 1080 by 1920 gives
     * 540 by 960 tiles, so four tiles fill the screen. It then sets the icons, restores an open
     * bar and wires the click listeners.
     */
    @Override
    public final void convert(BaseViewHolder2 baseViewHolder, Object obj) {
        NetMeetingMember netMeetingMember = (NetMeetingMember) obj;
        View view = baseViewHolder.getView(R.id.yhc_conf_running_item_root);
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = (ConferenceService.getInstance().defaultScreenHeight) / 2;
            layoutParams.width = (ConferenceService.getInstance().defaultScreenWidth) / 2;
            view.setLayoutParams(layoutParams);
        }
        TeleSurfaceFrameLayout teleSurfaceFrameLayout = (TeleSurfaceFrameLayout) baseViewHolder.getView(R.id.conf_runnning_member_win);
        LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.conf_status_ll);
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.conf_control_video);
        ImageView imageView2 = (ImageView) baseViewHolder.getView(R.id.conf_control_mute);
        ImageView imageView3 = (ImageView) baseViewHolder.getView(R.id.conf_control_full_screen);
        teleSurfaceFrameLayout.setEmployee(netMeetingMember);
        if (netMeetingMember.canSpeak()) {
            imageView2.setBackgroundResource(R.drawable.mute_off_icon);
        } else {
            imageView2.setBackgroundResource(R.drawable.mute_on_icon);
        }
        if (netMeetingMember.isVideoOpen() || netMeetingMember.isVideoOpen()) {
            imageView.setBackgroundResource(R.drawable.camera_on_icon);
        } else {
            imageView.setBackgroundResource(R.drawable.camera_off_icon);
        }
        // Shows the bar only on the remembered tile after a rebind, since recycled views would
        // otherwise come back with their bar in whatever state they last had.
        int position = visiblePosition;
        if (position != -1 && baseViewHolder.getAdapterPosition() == position) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        // Listeners are recreated on every bind so they hold this row's member and views, not
        // those of the row the holder showed before.
        teleSurfaceFrameLayout.setOnFrameClickListener(new MemberViewCallback(
                this, linearLayout, baseViewHolder, imageView2, netMeetingMember, imageView,
                imageView3));
        imageView2.setOnClickListener(new ConfStatusClickListener(this, netMeetingMember, linearLayout));
        imageView.setOnClickListener(new MemberClickListener3(this, netMeetingMember, linearLayout));
        imageView3.setOnClickListener(new ConfMemberClickListener(this, netMeetingMember, linearLayout));
    }

    public final boolean isVisibleStatus() {
        return this.isVisibleStatus;
    }

    /**
     * Stored as MemberListener; onFrameClick casts it back to MemberAdapterListener to reach its
     * outer fragment.
     */
    public final void setListener(MemberAdapterListener adapterListener) {
        this.listener = adapterListener;
    }

    /**
     * Closes only the bar at visiblePosition (0 is View.VISIBLE) and leaves both visiblePosition
     * and isVisibleStatus unchanged.
     */
    public final void hideStatusBar() {
        int position = visiblePosition;
        if (position != -1 && getRecyclerViewOrNull() != null) {
            View childAt = getRecyclerView().getLayoutManager().findViewByPosition(position);
            if (childAt != null) {
                LinearLayout linearLayout = childAt.findViewById(R.id.conf_status_ll);
                if (linearLayout != null && linearLayout.getVisibility() == View.VISIBLE) {
                    linearLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
