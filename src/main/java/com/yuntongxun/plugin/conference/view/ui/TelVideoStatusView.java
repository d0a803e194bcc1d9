/*
 * Inflates the teleconference video status layout into this RelativeLayout and exposes its mute
 * and network ImageViews as public fields for callers to set.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yuntongxun.plugin.R;

public class TelVideoStatusView extends RelativeLayout {
    public ImageView mMuteIcon;
    public ImageView mNetIcon;
    public TelVideoStatusView(Context context) {
        // Passes null attributes so both constructors inflate the layout and look up both icons.
        this(context, null);
    }

    public TelVideoStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ld_teleconf_video_status_view, this, true);
        mMuteIcon = findViewById(R.id.status_mute_icon);
        mNetIcon = findViewById(R.id.status_net_icon);
    }


}
