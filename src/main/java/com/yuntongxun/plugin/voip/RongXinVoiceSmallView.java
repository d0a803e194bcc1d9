/*
 * A small voice-call view built on BaseSmallView. Its constructor inflates
 * voip_widget_voice_talking into the view itself and keeps a reference to the mini_window_timer
 * text view. The animation-end, dismiss and capture-view callbacks do nothing.
 */
package com.yuntongxun.plugin.voip;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.yuntongxun.ecsdk.video.ECTextureViewRenderer;
import com.yuntongxun.plugin.common.view.BaseSmallView;

public class RongXinVoiceSmallView extends BaseSmallView {
    TextView mTimerView;

    public RongXinVoiceSmallView(Context context) {
        super(context, null);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.voip_widget_voice_talking, this);
        // This lookup must come after inflate, because findViewById searches the child views that
        // the inflate call has just added.
        mTimerView = (TextView) findViewById(R.id.mini_window_timer);
    }

    @Override
    public final void onAnimationEnd() {

    }

    @Override
    public final void onDismiss() {

    }

    @Override
    public void setCaptureView(ECTextureViewRenderer remoteSurfaceView) {

    }
}
