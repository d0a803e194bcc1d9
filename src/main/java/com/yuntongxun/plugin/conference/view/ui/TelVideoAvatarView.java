/*
 * Inflates the teleconference video avatar layout into this RelativeLayout and exposes its
 * user_avatar ImageView as a public field for callers to fill.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yuntongxun.plugin.R;

public class TelVideoAvatarView extends RelativeLayout {

    public ImageView mUserPhoto;

    public TelVideoAvatarView(Context context) {
        // Passes null attributes so both constructors inflate the same layout.
        this(context, null);
    }

    public TelVideoAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ld_teleconf_video_avatar_view, this, true);
        mUserPhoto = findViewById(R.id.user_avatar);
    }
}
