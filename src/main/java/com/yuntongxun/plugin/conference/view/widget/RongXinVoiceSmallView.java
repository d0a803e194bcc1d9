/*
 * The floating mini window of a voice conference. Its constructor inflates conf_widget_voice_talking
 * into the view itself and keeps the call timer (mTimerView) and the tip text (tip_win) that
 * VoiceMiniManager swaps while the conference screen is being reopened. It shows no video, so a
 * supplied capture view is ignored, and the end of an animation triggers nothing.
 */
package com.yuntongxun.plugin.conference.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.view.BaseSmallView;

public class RongXinVoiceSmallView extends BaseSmallView {
    TextView mTimerView;
    TextView tip_win;

    public RongXinVoiceSmallView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.conf_widget_voice_talking, this);
        mTimerView = (TextView) findViewById(R.id.mini_window_timer);
        tip_win = (TextView) findViewById(R.id.tip_win);
    }

    @Override
    public final void onAnimationEnd() {
    }
}
