/*
 * Builds the top bar of a running conference screen from a layout resource and routes taps on its
 * views to a TopBarCallback set by the owner. Most taps go through onClick, which first checks the
 * canClick flag, so setCanClick(true) must be called before minimize, nickname, net-speed, camera
 * or leave taps reach the callback. The hands-free icon and the log switch have their own
 * listeners and skip that check. The owner pushes state in through the setters (nickname, elapsed
 * time, in-meeting flag, hands-free icon), and the callback is queried to refresh the icons after
 * a tap.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.ecsdk.core.algorithm.CCPFileOperation;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;

import app.core.AppLog;
import app.core.Logger6;
import app.core.ToastUtil;

/**
 * 顶部按钮
 */

public class TeleInActionTopBar extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "\u7c7b TeleInActionTopBar \u65b9\u6cd5\uff1a";
    /**
     * Starts false, so until setCanClick(true) every tap routed through onClick shows the
     * not-in-meeting toast, except the view whose id is video_control_hangup_name.
     */
    private boolean canClick;
    private LinearLayout mHangupViewLayout;
    private ImageView mNetSpeedImg, handsFreeIv, camara;
    private TextView mNickView;
    private TextView mTimeView;
    private TextView mExitView;
    private TopBarCallback mCallback;
    /**
     * Set only through setInMeeting and passed unchanged to TopBarCallback.onLeave when the leave
     * text is tapped.
     */
    private boolean mInMeeting;
    private boolean mMute;
    private TextView debugTrace;
    /**
     * Tracks whether native tracing was switched on from the debug label; it decides both the
     * label text and the arguments given to setTraceFlag.
     */
    private boolean mTrace = false;

    /**
     * A true argument hides the camera icon and false shows it; does nothing if called before the
     * icon has been found.
     */
    public final void setCamaraVisible(boolean notInMeeting){
        if(camara == null){
            return;
        }
        if (notInMeeting) {
            camara.setVisibility(GONE);
        } else {
            camara.setVisibility(VISIBLE);
        }
    }

    public final void hideHandsFree(){
        if(handsFreeIv == null){
            return;
        }else{
            handsFreeIv.setVisibility(GONE);
        }
    }

    /**
     * 井号视频控制类回调
     */
    public interface TopBarCallback {
        /**
         * 离开会议
         */
        void onLeave(boolean isInMeeting);

        /**
         * 点击时间/主持人昵称
         */
        void onNickClick();

        /**
         * 最小化
         */
        void onMinimize();

        /**
         * 点击扬声器
         */
        boolean isHandsfreeOn();

        /**
         * 是否开启摄像头
         */
        boolean isCamaraOn();


        /**
         * 点击局域网下载速度
         */
        void onNetSpeedClick(View view);
    }

    public TeleInActionTopBar(Context context) {
        super(context);
        initView(context);
    }

    public TeleInActionTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TeleInActionTopBar(Context paramContext, AttributeSet attrs, int defStyleAttr) {
        super(paramContext, attrs, defStyleAttr);
        initView(paramContext);
    }

    /**
     * Every constructor calls this, so the layout is inflated once per instance and all the view
     * fields are filled before any setter can run.
     */
    public final void initView(Context context) {
        inflate(context, R.layout.ld_tele_conf_runing_top_bar, this);
        ImageView minimizeIv = (ImageView) findViewById(R.id.minimizeIv);
        TextView hangupIv = (TextView) findViewById(R.id.leaveTv); // exit
        mHangupViewLayout = (LinearLayout) findViewById(R.id.conf_time_nick_view);
        mNickView = (TextView) findViewById(R.id.conf_main_nick_show);
        mTimeView = (TextView) findViewById(R.id.conf_time_show);
        mExitView = (TextView) findViewById(R.id.video_control_hangup_name);
        mExitView.setOnClickListener(this);

        mNetSpeedImg = (ImageView) findViewById(R.id.conf_running_top_bar_net_speed_img);
        mNetSpeedImg.setOnClickListener(this);
        camara = (ImageView) findViewById(R.id.conf_running_top_bar_camara);
        handsFreeIv = (ImageView) findViewById(R.id.conf_running_top_bar_Handsfree);
        debugTrace = (TextView) findViewById(R.id.debug_trace);
        ImageView smallScreenIv = (ImageView) findViewById(R.id.conf_small_popup_id);
        camara.setOnClickListener(this);
        smallScreenIv.setOnClickListener(this);
        minimizeIv.setOnClickListener(this);
        hangupIv.setOnClickListener(this);
        mHangupViewLayout.setOnClickListener(this);
        // This listener replaces the shared onClick for the hands-free icon, so it works even
        // while canClick is false; the callback's answer picks the speaker or earphone icon.
        handsFreeIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    boolean isOpen = mCallback.isHandsfreeOn();
                    setHandsfreeState(isOpen);
                }
            }
        });
        // 输出日志开关
        if (mTrace) {
            // mTrace is still false at construction, so the label first shows the open-log text.
            debugTrace.setText(getResources().getString((R.string.yhc_close_log)));
        } else {
            debugTrace.setText(getResources().getString((R.string.yhc_open_log)));
        }
        debugTrace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips mTrace, then passes it to the native trace call with 99 when
                // turning on and 11 when turning off, and swaps the label so it names the opposite
                // action.
                mTrace = !mTrace;
                int singleFile = mTrace ? 99 : 11;
                NativeInterface.setTraceFlag(mTrace, CCPFileOperation.getLogPathName(), singleFile, ECSDKUtils.getLogFile(AppMgr.getUserId()), "", 0, 0);
                Logger6.logVerboseFormatted("JORSTIN-CHAN", "setTraceFlag LogPath %s , sdkPath %s ", CCPFileOperation.getLogPathName(), ECSDKUtils.getLogFile(AppMgr.getUserId()));
                if (mTrace) {
                    debugTrace.setText(getResources().getString((R.string.yhc_close_log)));
                } else {
                    debugTrace.setText(getResources().getString((R.string.yhc_open_log)));
                }
            }
        });
    }

    public void setCamaraState(boolean isOpen) {
        if (camara == null) {
            return;
        }
        if (isOpen) {
            camara.setImageResource(R.drawable.switch_camera_icon);
        } else {
            camara.setImageResource(R.drawable.switch_camera_icon);
        }

    }

    /**
     * Opens or closes the gate checked at the top of onClick; the hands-free and log listeners
     * ignore it.
     */
    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    /**
     * Turns off both enabled and clickable, so the icon ignores taps while false.
     */
    public void setHandsfreeClick(boolean enable) {
        if (handsFreeIv == null) {
            return;
        }
        handsFreeIv.setEnabled(enable);
        handsFreeIv.setClickable(enable);
    }

    /**
     * True shows the speaker drawable and false the earphone drawable; the hands-free listener
     * calls this with the callback's answer.
     */
    public void setHandsfreeState(boolean isOpen) {
        if (handsFreeIv == null) {
            return;
        }
        if (isOpen) {
            handsFreeIv.setImageResource(R.drawable.ic_speaker);
        } else {
            handsFreeIv.setImageResource(R.drawable.ic_ear_phone);
        }
    }

    /**
     * Stores the opposite of the argument, so passing false makes onLeave later receive true. A
     * null exit view blocks the update and leaves the old value.
     */
    public void setInMeeting(boolean isMute) {
        if (mExitView == null) {
            return;
        }
        mInMeeting = !isMute;
    }

    public void setMainNickName(String mainName) {
        if (mNickView != null) {
            mNickView.setText(mainName);
        }
    }

    public void setOnVidyoTopBarCallback(TopBarCallback callback) {
        mCallback = callback;
    }

    /**
     * Makes the time text visible on the first call, because it may start hidden, and then writes
     * the given string as is.
     */
    public void setVidyoTime(String time) {
        if (mTimeView.getVisibility() != VISIBLE) {
            mTimeView.setVisibility(VISIBLE);
        }
        mTimeView.setText(time);
    }

    /**
     * Shared listener for the exit text, net-speed icon, camera icon, small-screen icon, minimize
     * icon, hang-up text and the time/nick layout; each branch does nothing while no callback is
     * set.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        AppLog.log(TAG + "渣渣 canClick：" + canClick + " id != R.id.video_control_hangup_name:" + (id != R.id.video_control_hangup_name));
        // The id video_control_hangup_name is the only one that gets past this check when canClick
        // is false.
        if (canClick == false && id != R.id.video_control_hangup_name) {
            ToastUtil.showError(getResources().getString(R.string.yhc_str_not_in_the_meeting), 0);
            return;
        }
        // A camera tap only asks the callback for the camera state and updates the icon from the
        // answer.
        if (id == R.id.conf_running_top_bar_camara) {
            if (mCallback != null) {
                setCamaraState(mCallback.isCamaraOn());
            }
        } else if (id == R.id.conf_running_top_bar_net_speed_img) {
            if (mCallback != null) {
                mCallback.onNetSpeedClick(mNetSpeedImg);
            }
        } else if (id == R.id.minimizeIv) {
            if (mCallback != null) {
                mCallback.onMinimize();
            }
        } else if (id == R.id.conf_time_nick_view) {
            if (mCallback != null) {
                mCallback.onNickClick();
            }
        } else if (id == R.id.leaveTv || id == R.id.video_control_hangup_name) {
            if (mCallback != null) {
                AppLog.log(TAG + "离开会议  mInMeeting:" + mInMeeting);
                mCallback.onLeave(mInMeeting);
            }
        }
    }
}
