/*
 * Hosts a ripple text button and two text labels inflated from a layout. It connects the button's
 * motion and cancel live data to listeners that are given this view. Static getters return the
 * host context and the labels of a given instance.
 */
package com.yuntongxun.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.common.R;

import androidx.lifecycle.LifecycleOwner;
import app.core.VoiceChatTouchListener;
import app.core.VoiceChatCancelListener;

import skin.support.widget.SkinCompatFrameLayout;

public class VoiceChatView extends SkinCompatFrameLayout {

    private RippleTextView mRtv;
    private TextView mTvPu;
    private TextView mTvCancelEnter;
    private Context mContext;


    /**
     * This constructor only calls super, so nothing is inflated and every field stays null.
     */
    public VoiceChatView(Context context) {
        super(context);
    }

    public VoiceChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View.inflate(context, R.layout.view_voice_chat, this);
        mTvPu = findViewById(R.id.tv_pu);
        mTvCancelEnter = findViewById(R.id.tv_cancel_enter);
        mRtv = findViewById(R.id.rtv);
        // The context is cast to LifecycleOwner, so a context of any other type throws
        // ClassCastException here. Both listeners receive this view and are passed to e along with
        // that context.
        mRtv.getMotionEventLiveData()
                .observeValue((LifecycleOwner) mContext, new VoiceChatTouchListener(this));
        mRtv.getCancelEventLiveData().observeValue((LifecycleOwner) mContext, new VoiceChatCancelListener(this));
    }

    public static Context getHostContext(VoiceChatView view) {
        return view.mContext;
    }

    public static TextView getCancelEnterView(VoiceChatView view) {
        return view.mTvCancelEnter;
    }

    public static TextView getPuView(VoiceChatView view) {
        return view.mTvPu;
    }


    public RippleTextView getmRtv() {
        return mRtv;
    }
}
