/*
 * Keeps the views and the member bound to one item of MemberVideoAdapter. When the item's frame is
 * clicked, it hands all of them, plus the member reported by the click, to
 * MemberVideoAdapter.toggleStatusBar.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.view.ui.TeleSurfaceFrameLayout;

public final class MemberViewCallback implements TeleSurfaceFrameLayout.OnFrameClickListener {

    public final MemberVideoAdapter owner;
    public final LinearLayout container;
    public final BaseViewHolder2 holder;
    public final ImageView avatarView;
    public final NetMeetingMember member;
    public final ImageView micView;
    public final ImageView cameraView;

    public MemberViewCallback(MemberVideoAdapter owner, LinearLayout container, BaseViewHolder2 holder, ImageView avatarView, NetMeetingMember member, ImageView micView, ImageView cameraView) {
        this.owner = owner;
        this.container = container;
        this.holder = holder;
        this.avatarView = avatarView;
        this.member = member;
        this.micView = micView;
        this.cameraView = cameraView;
    }

    @Override
    public final void onFrameClick(View view, NetMeetingMember member) {
        ImageView micView = this.micView;
        ImageView cameraView = this.cameraView;
        // Two members are passed: the one captured when the item was bound, and then the one
        // delivered with the click event, in that order.
        MemberVideoAdapter.onFrameClick(owner, this.container, this.holder, this.avatarView, this.member, micView, cameraView, member);
    }
}
