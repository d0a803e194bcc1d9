/*
 * A compact floating widget for a voice call that inflates the talking layout into itself and
 * keeps its timer TextView in mTimerView. It shows no video, so a supplied capture view is
 * ignored, and the end of an animation triggers nothing.
 */
package com.yuntongxun.plugin.phonemeeting.conf.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.yuntongxun.ecsdk.voip.video.ECCaptureView;
import com.yuntongxun.plugin.common.view.BaseSmallView;
import com.yuntongxun.plugin.phonemeeting.R;

public class RongXinVoiceSmallView extends BaseSmallView {
    TextView mTimerView;
    
    public RongXinVoiceSmallView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.ld_phonewidget_talking, this);
        mTimerView = (TextView) this.findViewById(R.id.mini_window_timer);
    }

    @Override
    public void setCaptureView(ECCaptureView captureView) {
        // nothing todo
    }
    
    @Override
    public final void onAnimationEnd() {
    }
}
