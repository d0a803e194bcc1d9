/*
 * Builds a compact panel showing the conference's fullMember and a mute toggle for the local user.
 * If that member's video is on, it renders the video surface and reveals it when the first frame
 * arrives. Otherwise it shows an avatar placeholder built from the member's name and image URL.
 * Tapping the panel asks ConferenceService to flip the local mute state. The outcome returns
 * through the static updateMuteState, which updates the icon and tip text or shows an error.
 */
package com.yuntongxun.plugin.conference.threeTee.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.yuntongxun.ecsdk.core.gl.IVideoRenderer;
import com.yuntongxun.ecsdk.core.media.VideoScaleType;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.ui.YHCParticipantView;

import java.util.Objects;

import app.core.BackwardSupportUtil;
import app.core.CompositeHelper;
import app.core.ConferenceActionCallback;
import app.core.DensityUtils;
import app.core.GlideImageHelper;
import app.core.Logger6;
import app.core.SharedHelpers;
import app.core.ToastUtil;

public class SmallWindowView extends RelativeLayout implements View.OnClickListener, IVideoRenderer.Listener {

    private static final String TAG = "SmallWindowView";
    private Context context;
    private YHCParticipantView memberSurfaceView;
    private ImageView voiceIv;
    private TextView voiceTipsTv;


    public SmallWindowView(Context context) {
        super(context);
        initView(context);
    }

    public SmallWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    @SuppressLint("InflateParams")
    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the layout is inflated without a parent, and addView then attaches it
        // with this layout's default params.
        View view = Objects.requireNonNull(inflater).inflate(R.layout.view_small_window, null);
        this.addView(view);
        ImageView imgFace = view.findViewById(R.id.video_mode_member_iv);
        memberSurfaceView = view.findViewById(R.id.conf_member_surface);
        voiceIv = view.findViewById(R.id.conf_voice_icon);
        voiceTipsTv = view.findViewById(R.id.conf_voice_tips);
        CardView cardView = view.findViewById(R.id.conf_card_view);
        view.findViewById(R.id.self_parent).setOnClickListener(this);
        this.context = context;
        // With no fullMember, neither the video nor the avatar is set up. Only the mute state is
        // shown.
        if (ConferenceService.getInstance().fullMember != null) {
            if (ConferenceService.getInstance().fullMember.isVideoOn()) {
                memberSurfaceView.setEmployee(ConferenceService.getInstance().fullMember);
                memberSurfaceView.setVideoScalingType(VideoScaleType.ASPECT_BALANCED);
                memberSurfaceView.setOnFrameListener(this);
                // The surface becomes visible only in onFirstFrameRendered, so the listener is
                // registered before frames are requested.
                memberSurfaceView.requestFrame(false, false);
            } else {
                String name = ConferenceService.getInstance().fullMember.getNickName();
                String uri = ConferenceService.getInstance().fullMember.getHeadUrl();
                // Shows the placeholder avatar and hides the card that would otherwise hold the
                // video.
                imgFace.setImageDrawable(GlideImageHelper.createPlaceholder(BackwardSupportUtil.dipToPx(8, context), DensityUtils.dpToPx(44f), name, DensityUtils.dpToPx(44f), uri));
                imgFace.setVisibility(VISIBLE);
                cardView.setVisibility(GONE);
            }
        }
        // A muted state pairs ic_conf_member_voice_on with the mute text. updateMuteState uses the
        // same pairing after a change.
        if (!ConferenceService.getSelfMember().isAudioOpen()) {
            voiceIv.setImageResource(R.drawable.ic_conf_member_voice_on);
            voiceTipsTv.setText(context.getString(R.string.yhc_mute_str));
        } else {
            voiceIv.setImageResource(R.drawable.ic_conf_member_voice_off);
            voiceTipsTv.setText(context.getString(R.string.yhc_not_mute_str));
        }


    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.self_parent) {
            boolean isMuted = !ConferenceService.getSelfMember().isAudioOpen();
            // Requests the opposite of the current state and passes the prior state to the
            // callback. updateMuteState can then show the new state, so prior muted means now
            // unmuted.
            ConferenceService.setSelfMute(!isMuted, new ConferenceActionCallback(this,isMuted,1));
        }
    }

    /**
     * A result of 200 counts as success. Any other code shows the host-disallows-unmute error and
     * leaves the icon and text unchanged.
     */
    public static void updateMuteState(SmallWindowView view,boolean isMuted,int result) {
        if(result!=200){
            ToastUtil.showError(view.context.getString(R.string.yhc_the_host_does_not_allow_participants_to_unmute_themselves), Toast.LENGTH_SHORT);
            return;
        }
        if(isMuted){
            view.voiceIv.setImageResource(R.drawable.ic_conf_member_voice_off);
            view.voiceTipsTv.setText(view.context.getString(R.string.yhc_not_mute_str));
        }else {
            view.voiceIv.setImageResource(R.drawable.ic_conf_member_voice_on);
            view.voiceTipsTv.setText(view.context.getString(R.string.yhc_mute_str));
        }
    }

    @Override
    public final void onFirstFrameRendered() {
        Logger6.logVerboseTagged(TAG, "onFirstFrameRendered");
        memberSurfaceView.setVisibility(VISIBLE);
    }

    @Override
    public final void onFrameResolutionChanged(int width, int height, int rotation) {
        // Only logs the new width, height and rotation; the view's layout is not changed.
        SharedHelpers.logBuilder(rotation, "SmallWindowView", CompositeHelper.buildInterleaved(width, height, "onFrameResolutionChanged: ", ", ", ", "));
    }

}
