/*
 * Plays an on-demand media item from the launching intent in a LiveVideoView, with an intro popup,
 * a chat field and an input dialog. onCreate only sets the window flags and input mode, sets the
 * layout, reads the media, runs onConfigurationChanged once with the current configuration and
 * then gives the media's address to the video view and starts it.
 * All view lookups and player wiring happen in onConfigurationChanged,
 * which inflates the layout again on every rotation and moves the single retained video view into
 * the new player box. The back key, the fullscreen toggle and the soft input mode all branch on
 * whether the current configuration is portrait. Destroying the screen releases the video view's
 * player and playback through LiveRoomController.
 */
package com.yuntongxun.plugin.live.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.model.DemandMedia;
import com.yuntongxun.plugin.live.widget.LiveVideoController;
import com.yuntongxun.plugin.live.widget.LiveVideoView;

import app.core.ChatInputDialog;
import app.core.ContextColors;
import app.core.DemandPlayerDismissListener;
import app.core.InputCheckListener;
import app.core.LiveRoomController;
import app.core.Logger6;
import app.core.StatusBarCompat;
import app.core.StringBuilderHelper;
import app.core.ViewLayoutHelper;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class DemandPlayerUI extends AbsRongXinActivity implements LiveVideoController.ControllerClickListener, IMediaPlayer.OnCompletionListener {
    public static final int UNSET_VALUE = 0x0000;

    private static final String TAG = "DemandPlayerUI";

    public static String getTag() {
        return TAG;
    }
    /**
     * Cached orientation; each decision first refreshes it from the resources rather than trusting
     * the stored value.
     */
    private int mOrientation;
    private LiveVideoView mVideoView;
    private LiveVideoController mController;
    private RelativeLayout mPlayerBoxLayout;
    private TextView mTitleView;
    private LinearLayout mIntroLayout;
    private ImageView mIntroImage;

    private DemandMedia mDemandMedia;

    private EditText mChatEditText;

    private ViewLayoutHelper mDemandIntroPopup;

    private ChatInputDialog mInputFragmentDialog;

    /**
     * Closing the intro when the chat field gains focus keeps the popup and the keyboard from
     * showing together.
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                dismissIntroPopup();
            }
        }
    };

    /**
     * Works as a toggle: a tap while the popup is open only closes it. Otherwise the popup is
     * built once from the intro layout and then reused. Its title and description are refilled
     * from the current media on each show, and it drops below the intro divider. Focus then leaves
     * the chat field and the keyboard is hidden.
     */
    private View.OnClickListener mIntroClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger6.logVerboseTagged(TAG, "mIntroClickListener onClick.");

            boolean stateDismiss = dismissIntroPopup();
            if (stateDismiss) {
                return;
            }

            if (mDemandIntroPopup == null) {
                View intro = LayoutInflater.from(DemandPlayerUI.this).inflate(R.layout.ytx_live_fragment_info, null);
                mDemandIntroPopup = new ViewLayoutHelper(intro, -1, -2, false);
            }

            TextView liveTitleView = mDemandIntroPopup.getContentView().findViewById(R.id.ytx_tv_live_title);
            TextView liveDescView = mDemandIntroPopup.getContentView().findViewById(R.id.ytx_tv_live_desc);

            if (liveTitleView != null && mDemandMedia != null) {
                liveTitleView.setText(mDemandMedia.getTitle());
            }

            if (liveDescView != null && mDemandMedia != null) {
                liveDescView.setText(mDemandMedia.getDescription());
            }

            mIntroImage.setImageResource(R.drawable.ytx_live_icon_up);

            View lineView = findViewById(R.id.view_intro_line);
            mDemandIntroPopup.showAsDropDown(lineView);

            mChatEditText.clearFocus();

            hideSoftKeyboard();
        }
    };


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the player show over the lock screen, turn the display on and keep it on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        StatusBarCompat.setLightStatusBar(this, ContextColors.getColor(this, com.yuntongxun.plugin.common.R.color.black));


        // Set before the layout is applied, so that portrait starts in resize mode.
        applySoftInputMode(false);
        setContentView(R.layout.ytx_live_activity_demand_play);

        mDemandMedia = getIntent().getParcelableExtra("extra_demand_media");
        Logger6.logInfoTagged(TAG, "player url:" + mDemandMedia.getSourceVideoUrl());
        onConfigurationChanged(getResources().getConfiguration());
        mVideoView.setVideoPath(mDemandMedia.getSourceVideoUrl());
        mVideoView.start();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Logger6.logDebugTagged(TAG, "onConfigurationChanged mOrientation:" + mOrientation + " ,newConfig.orientation:"
                + newConfig.orientation + " ,newConfig:" + newConfig);

        // The whole layout is inflated again, so every view reference below must be looked up
        // afresh.
        setContentView(R.layout.ytx_live_activity_demand_play);

        // Detaches the retained video view from the old box, because a view that still has a
        // parent cannot be added to the new one. On the first call the field is null and nothing
        // is removed.
        if (mPlayerBoxLayout != null) {
            mPlayerBoxLayout.removeAllViews();
        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            applySoftInputMode(false);
        } else {
            applySoftInputMode(true);
        }

        mOrientation = getResources().getConfiguration().orientation;

        mPlayerBoxLayout = findViewById(R.id.ytx_rl_main_play);

        // The video view and its completion listener are created once, so the same player instance
        // moves from layout to layout.
        if (mVideoView == null) {
            mVideoView = new LiveVideoView(this);
            mVideoView.setOnCompletionListener(DemandPlayerUI.this);
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mPlayerBoxLayout.addView(mVideoView, lp);


        // A fresh controller is made for each layout and attached to the retained video view.
        mController = new LiveVideoController(this);
        mController.setOnControllerClickListener(this);
        mVideoView.setMediaController(mController);

        // Portrait starts with the controller hidden; landscape shows it, passing 3000.
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            mController.hide();
        } else {
            mController.show(3000);
        }

        mIntroLayout = findViewById(R.id.ll_intro);

        if (mIntroLayout != null) {
            mIntroLayout.setOnClickListener(mIntroClickListener);
        }

        mIntroImage = findViewById(R.id.iv_intro);


        mChatEditText = findViewById(R.id.ytx_live_chat_edit_text);
        if (mChatEditText != null) {
            mChatEditText.clearFocus();
            mChatEditText.setOnFocusChangeListener(mFocusChangeListener);
        }


        mTitleView = findViewById(R.id.tv_title);
        // The title line shows the media's uid; the media title appears only in the intro popup.
        mTitleView.setText(mDemandMedia.getUid());
    }


    @Override
    public final void onCompletion(IMediaPlayer iMediaPlayer) {
        Logger6.logInfoTagged(TAG, "onCompletion");
        // When playback ends the controller offers a replay. The null check covers a completion
        // that arrives before any layout rebuild.
        if (mController != null) {
            mController.showReplay();
        }
    }

    @Override
    public final void onDestroy() {
        // Playback is released before the base class runs its destroy.
        mVideoView.release();
        LiveRoomController.getInstance().releaseLive();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event counts, so holding the key does not repeat the action. In
        // landscape the key is consumed and portrait is requested instead of finishing; in
        // portrait the screen finishes.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mOrientation = getResources().getConfiguration().orientation;
            StringBuilder builder = new StringBuilder("keyDown back, mOrientation:");
            Logger6.logDebugTagged(TAG, builder.append(mOrientation).toString());
            if (mOrientation != Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Logger6.logVerboseTagged(TAG, "onTouchEvent event:" + event);

        // A touch is consumed only when a press actually closed the intro popup.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return dismissIntroPopup();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns true only if the popup was open and is now closed, with the down arrow restored.
     * Callers use this result to tell a closing tap from an opening one.
     */
    public final boolean dismissIntroPopup() {

        if (mDemandIntroPopup != null && mDemandIntroPopup.isShowing()) {
            mIntroImage.setImageResource(R.drawable.ytx_live_icon_down);
            mDemandIntroPopup.dismiss();
            return true;
        }

        return false;
    }

    @Override
    public final void handleBackPress() {
        // Same rule as the back key in onKeyDown: leave landscape first, and finish only from
        // portrait.
        mOrientation = getResources().getConfiguration().orientation;
        StringBuilder builder = new StringBuilder("keyDown back, mOrientation:");
        Logger6.logDebugTagged(TAG, builder.append(mOrientation).toString());
        if (mOrientation != Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);
            return;
        } else {
            finish();
            return;
        }
    }

    @Override
    public final void toggleFullScreen() {
        dismissIntroPopup();

        mOrientation = getResources().getConfiguration().orientation;
        Logger6.logInfoTagged(TAG, "OnFullScreenClickListener onClick mOrientation:" + mOrientation);
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // Sensor landscape allows either landscape direction. The rotation then arrives
            // through onConfigurationChanged, which rebuilds the views.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public final void showInputDialog() {

        // Works as a toggle: a dialog that is already added or visible is dismissed. Otherwise the
        // single instance is reused, its edit and dismiss listeners are set again, and it is shown
        // under a fixed tag.
        if (mInputFragmentDialog != null && (mInputFragmentDialog.isAdded() || mInputFragmentDialog.isVisible())) {
            mInputFragmentDialog.dismiss();
            return;
        }
        if (mInputFragmentDialog == null) {
            mInputFragmentDialog = new ChatInputDialog();
        }

        mInputFragmentDialog.setOnEditTextListener(new InputCheckListener(this));

        mInputFragmentDialog.setOnDismissListener(new DemandPlayerDismissListener(this));

        mInputFragmentDialog.show(getSupportFragmentManager(), "land_input_text_fragment_dialog");
    }


    /**
     * Resize lets the layout shrink above the keyboard in portrait, while adjust-nothing leaves
     * the landscape player where it is. The old mode is logged before it is replaced.
     */
    public final void applySoftInputMode(boolean adjustNothing) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        StringBuilder builder = StringBuilderHelper.create("switchSoftInputMode adjustNothing:", " softInputMode:", adjustNothing);
        Logger6.logDebugTagged(TAG, builder.append(lp.softInputMode).toString());

        if (adjustNothing) {
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        } else {
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        }

        getWindow().setAttributes(lp);
    }
}
