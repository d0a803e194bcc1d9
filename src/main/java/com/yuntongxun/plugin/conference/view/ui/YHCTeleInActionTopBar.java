/*
 * A conference top bar that shows the main nickname and elapsed time and holds camera, hands-free,
 * small-popup and hang-up controls. initView inflates the layout, and then hang-up clicks come
 * straight to onClick while the other three controls go through ClickDispatcher. onClick blocks
 * every control except hang-up until setCanClick(true), and the allowed actions go to the
 * callback's onSwitchCamera, onSwitchHandsfree, onHangUp and onMinimize methods. The callback is
 * typed as TopBarCallback, an empty interface, but it is always cast to TopBarCallbackImpl.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.R;

import app.core.ClickDispatcher;
import app.core.ToastUtil;

public class YHCTeleInActionTopBar extends RelativeLayout implements View.OnClickListener {


    private LinearLayout mTimerLayout;
    private TextView mNickView;
    private TextView mTimeView;
    private TextView mExitView;
    private boolean mMute;
    private boolean mInMeeting;
    private ImageView camara;
    private ImageView handsfree;
    private View smallPopup;
    /**
     * Must be a TopBarCallbackImpl: onClick casts it, so any other implementation throws
     * ClassCastException on the first allowed click.
     */
    private TopBarCallback mCallback;
    /**
     * Starts false, so every control but hang-up shows an error toast until setCanClick(true) is
     * called.
     */
    private boolean canClick;
    private LinearLayout mHangupViewLayout;




    public YHCTeleInActionTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public YHCTeleInActionTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YHCTeleInActionTopBar(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Finds every child view once, right after inflation. The setters' null checks guard the case
     * where the layout lacks one of these ids.
     */
    public final void initView(Context context) {
        View.inflate(context, R.layout.yhc_ld_tele_conf_runing_top_bar, this);
        mTimerLayout = (LinearLayout) findViewById(R.id.conf_time_nick_view);
        mNickView = (TextView) findViewById(R.id.conf_main_nick_show);
        mTimeView = (TextView) findViewById(R.id.conf_time_show);
        mExitView = (TextView) findViewById(R.id.video_control_hangup_name);
        mExitView.setOnClickListener(this);
        camara = (ImageView) findViewById(R.id.conf_running_top_bar_camara);
        handsfree = (ImageView) findViewById(R.id.conf_running_top_bar_Handsfree);
        smallPopup = findViewById(R.id.conf_small_popup_id);
        camara.setOnClickListener(new ClickDispatcher(YHCTeleInActionTopBar.this, 0x19));
        smallPopup.setOnClickListener(new ClickDispatcher(YHCTeleInActionTopBar.this, 0x19));
        handsfree.setOnClickListener(new ClickDispatcher(YHCTeleInActionTopBar.this, 0x19));

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Hang-up is exempt so the user can always leave, even before joining completes.
        if ((!canClick )&& id != R.id.video_control_hangup_name) {
            ToastUtil.showError(getContext().getString(R.string.yhc_conf_no_join_meeting_wait), 0);
            return;
        }

        if ( id == R.id.conf_running_top_bar_Handsfree) {
            if (mCallback != null) {
                // The callback's onSwitchHandsfree() result becomes the new hands-free icon state: true shows
                // hands_free_on.
                boolean handsfree = mCallback.onSwitchHandsfree();
                setHandsfreeState(handsfree);
            }
        } else if (id == R.id.conf_running_top_bar_camara) {
            if (mCallback != null) {
                // The boolean from onSwitchCamera() is passed to setCamaraState.
                boolean bigCamara = mCallback.onSwitchCamera();
                setCamaraState(bigCamara);
            }
        } else if (id == R.id.video_control_hangup_name ) {
            if (mCallback != null) {
                mCallback.onHangUp();
            }
        } else if (id == R.id.conf_small_popup_id) {
            if (mCallback != null) {
                mCallback.onMinimize();
            }
        }
    }

    /**
     * The parameter hides the camera control when true (GONE, so it takes no space) and shows it
     * when false.
     */
    public final void setCamaraVisible(boolean hide) {
        if (camara == null) {
            return;
        }
        if (hide) {
            camara.setVisibility(View.GONE);
        } else {
            camara.setVisibility(View.VISIBLE);
        }
    }
    public void setCamaraState(boolean camaraCB) {
        if(camara == null ) {
            return;
        }
        if (camaraCB) {
            camara.setImageResource(R.drawable.switch_camera_icon);
        } else {
            camara.setImageResource(R.drawable.switch_camera_icon);
        }
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }
    /**
     * Sets both enabled and clickable, so a disabled control gets neither pressed visuals nor
     * clicks.
     */
    public void setHandsfreeClick(boolean canClick) {
        if(handsfree == null) {
            return;
        }
        handsfree.setEnabled(canClick);
        handsfree.setClickable(canClick);
    }
    public void setHandsfreeState(boolean handsfreeCB) {
        if(handsfree == null) {
            return;
        }
        if (handsfreeCB) {
            handsfree.setImageResource(R.drawable.hands_free_on);
        } else {
            handsfree.setImageResource(R.drawable.hands_free_off);
        }
    }

    public void setInMeeting(boolean inMeeting) {
        if(mExitView == null) {
            return;
        }
        // Stores the inverse of the argument.
        this.mInMeeting = !inMeeting;
        if (inMeeting) {
            getResources().getDrawable(R.drawable.yhc_dismiss_conf_icon);
        } else {
            getResources().getDrawable(R.drawable.yhc_dismiss_conf_icon);
        }
    }



    public void setMainNickName(String nickName) {
        if(mNickView != null) {
            mNickView.setText(nickName);
        }
    }

    /**
     * Unlike the other setters this one has no null check, so the time view must exist in the
     * inflated layout.
     */
    public void setVidyoTime(String timeString) {
        mTimeView.setText(timeString);
    }

    public void setOnVidyoTopBarCallback(TopBarCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Top bar actions: a() switches the camera and returns the camera state to show, b() switches
     * the speaker and returns the hands-free state to show, c() is the hang-up button and d() the
     * small-window button.
     */
    public interface TopBarCallback {
        boolean onSwitchCamera();

        boolean onSwitchHandsfree();

        void onHangUp();

        void onMinimize();
    }
}
