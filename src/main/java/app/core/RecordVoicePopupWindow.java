/*
 * The floating panel shown while a voice message is recorded from the chat input bar. States:
 * 1 the recorder is starting, 2 recording (slide up to cancel), 3 the finger is over the cancel
 * area (release cancels), 4 the recording was too short. While recording it shows the input level
 * and, in the last ten seconds, the seconds left.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuntongxun.plugin.im.R;

public class RecordVoicePopupWindow extends PopupWindow {
    private final Context mContext;
    private final ProgressBar mLevelBar;
    private final TextView mTipView;
    private int mState;

    public RecordVoicePopupWindow(Context context) {
        super(context);
        mContext = context;
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xB3000000);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        mLevelBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mLevelBar.setMax(100);
        root.addView(mLevelBar, new LinearLayout.LayoutParams(dp(120), ViewGroup.LayoutParams.WRAP_CONTENT));
        mTipView = new TextView(context);
        mTipView.setTextColor(Color.WHITE);
        mTipView.setGravity(Gravity.CENTER);
        mTipView.setPadding(0, pad / 2, 0, 0);
        root.addView(mTipView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setTouchable(false);
        setBackgroundDrawable(null);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    public void setState(int state) {
        mState = state;
        switch (state) {
            case 1:
                mLevelBar.setProgress(0);
                mTipView.setText(R.string.im_voice_record_preparing);
                break;
            case 2:
                mTipView.setText(R.string.im_voice_record_slide_cancel);
                mTipView.setTextColor(Color.WHITE);
                break;
            case 3:
                mTipView.setText(R.string.im_voice_record_release_cancel);
                mTipView.setTextColor(0xFFFF5A5A);
                break;
            case 4:
                mTipView.setText(R.string.im_voice_record_too_short);
                mTipView.setTextColor(Color.WHITE);
                break;
            default:
                break;
        }
    }

    public boolean isCancelled() {
        return mState == 3;
    }

    /** Input level of the recorder, 0 to 100. */
    public void setVolume(double volume) {
        mLevelBar.setProgress((int) Math.max(0, Math.min(100, volume)));
    }

    /** Seconds left of the one-minute limit; shown from ten seconds on, while recording. */
    public void updateCountdown(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        if (mState == 2 && seconds <= 10) {
            mTipView.setText(mContext.getString(R.string.im_voice_record_seconds_left, seconds));
        }
    }

    /** Shows the panel in the middle of the anchor's window. */
    public void showAt(View anchor) {
        if (!isShowing() && anchor.getWindowToken() != null) {
            showAtLocation(anchor.getRootView(), Gravity.CENTER, 0, 0);
        }
    }
}
