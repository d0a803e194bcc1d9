/*
 * Bottom control bar of the meeting screen. It inflates a layout of member, mute, video, share,
 * more and window-layout buttons, routes their clicks to a ControlBarCallback, and redraws button
 * icons when the mute, video or share state changes. Until setCanClick(true) is called, a click
 * only shows a "not in the meeting" error. Mute and video clicks also need a network connection.
 * The owner registers the callback through setOnControlClickListener and pushes state back with
 * setMemberNumber, setMuteState, setVideoState and setShareState. Each state setter replaces the
 * text and top compound drawable of one button and then requests a layout.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import java.util.List;

import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.AppLog;
import app.core.ConferenceManager;
import app.core.DensityUtils;
import app.core.MeetingInfoClickListener;
import app.core.MenuItemInfo2;
import app.core.NetworkUtils;
import app.core.ToastUtil;

public class ConfControlBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Gate for every button handled in onClick. It starts false, so the owner must call
     * setCanClick(true) once the user is in the meeting.
     */
    public boolean canClick;
    private static final String TAG = "类 ConfControlBar 方法：";
    private TextView mute_tv;
    private TextView video_tv;
    private TextView share_tv;
    private ControlBarCallback callBack;
    private Context context;
    private TextView member_tv;
    /**
     * Extra menu items that the constructor turns into equal-width buttons.
     */
    private List<MenuItemInfo2> infos;
    private LinearLayout controlBarRootView;
    private TextView more_tv;
    private TextView layout_tv;

    public ConfControlBar(Context context) {
        this(context, null);
    }

    public ConfControlBar(Context context, AttributeSet attrs) {
        // Passes -1 as the style attribute to the three-argument constructor.
        this(context, attrs, -1);
    }

    public ConfControlBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.yh_conf_control_bar, this);
        controlBarRootView = findViewById(R.id.yh_conf_control_bar_root_view);
        member_tv = findViewById(R.id.conf_control_member_tv);
        mute_tv = findViewById(R.id.conf_control_mute_tv);
        video_tv = findViewById(R.id.conf_control_video_tv);
        more_tv = findViewById(R.id.conf_control_more_tv);
        share_tv = findViewById(R.id.conf_control_share_tv);
        // The share button starts hidden in the restricted build flavour. hideShareButton and
        // hideControls can also hide it later.
        share_tv.setVisibility(AppConfig.isRestrictedFlavor() ? GONE : VISIBLE);
        layout_tv = findViewById(R.id.conf_window_layout_tv);
        member_tv.setOnClickListener(this);
        mute_tv.setOnClickListener(this);
        video_tv.setOnClickListener(this);
        more_tv.setOnClickListener(this);
        share_tv.setOnClickListener(this);
        layout_tv.setOnClickListener(this);
        // The returned instance is discarded.
        ConferenceManager.getInstance();
        // Each extra item becomes a TextView with its icon above the text. Items whose drawable id
        // is -1, or whose drawable cannot be found, are skipped.
        if (infos != null && infos.size() > 0) {
            for (MenuItemInfo2 info : infos) {
                if (info.getDrawableResId() == -1) {
                    continue;
                }
                TextView tv = new TextView(getContext());
                tv.setText(info.getName());
                Drawable drawable = null;
                try {
                    drawable = getResources().getDrawable(info.getDrawableResId());
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    continue;
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv.setCompoundDrawablePadding(DensityUtils.dpToPx(5));
                tv.setCompoundDrawables(null, drawable, null, null);
                // A freshly created TextView has no layout params yet. The else branch therefore
                // builds zero-width, full-height, weight-1 params, so the button shares the row
                // equally with the others.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = 0;
                    layoutParams.weight = 1;
                    layoutParams.height = LayoutParams.MATCH_PARENT;
                } else {
                    layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                }
                tv.setTextColor(getResources().getColor(R.color.yh_conf_control_bar_tv_color));
                tv.setGravity(Gravity.CENTER);
                tv.setLayoutParams(layoutParams);
                controlBarRootView.addView(tv);
                // Clicks on an extra item go to a MeetingInfoClickListener for that item, not to
                // this bar's onClick.
                tv.setOnClickListener(new MeetingInfoClickListener(this, info));
            }
            controlBarRootView.invalidate();
        }
        // Stored after the views are built; setMemberNumber reads it to format the member count.
        this.context = context;
    }

    public final void hideShareButton() {
        if (null != share_tv) {
            share_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves only the mute and video buttons visible. Only member_tv is checked for null, because
     * the constructor looks up all the views together.
     */
    public final void hideControls() {
        if (null == member_tv) {
            return;
        }
        member_tv.setVisibility(View.GONE);
        more_tv.setVisibility(View.GONE);
        layout_tv.setVisibility(View.GONE);
        share_tv.setVisibility(View.GONE);
    }

    public TextView getMuteTv() {
        return mute_tv;
    }

    public TextView getVideoTv() {
        return video_tv;
    }

    /**
     * The canClick gate is checked before anything else. The network state is then read once for
     * every button, though only the mute and video buttons act on it. With no callback registered,
     * every button does nothing.
     */
    @Override
    public void onClick(View v) {
        AppLog.log("类 ConfControlBar 方法：触发底部控制栏点击");
        if (!canClick) {
            ToastUtil.showError(getResources().getString(R.string.yhc_str_not_in_the_meeting), Toast.LENGTH_SHORT);
            return;
        }
        int id = v.getId();
        boolean net = NetworkUtils.isNetworkAvailable(getContext());
        if (id == R.id.conf_control_member_tv) {
            if (callBack != null) {
                callBack.onMemberClick();
            }
        } else if (id == R.id.conf_control_mute_tv) {
            if (!net) {
                ToastUtil.showError(getContext().getString(R.string.yhc_conf_set_fail_check_net), Toast.LENGTH_SHORT);
                return;
            }
            // The mute button does not change the mute state itself. It asks the callback whether
            // the user is muted and redraws the button from that answer.
            if (callBack != null) {
                boolean mute = callBack.isMuted();
                setMuteState(mute);
            }
        } else if (id == R.id.conf_control_video_tv) {
            if (!net) {
                ToastUtil.showError(getContext().getString(R.string.yhc_conf_set_fail_check_net), Toast.LENGTH_SHORT);
                return;
            }
            // The boolean returned by onVideoClick is ignored, and the video button is not redrawn
            // here; setVideoState does that.
            if (callBack != null) {
                callBack.onVideoClick();
            }
        } else if (id == R.id.conf_control_more_tv) {
            if (callBack != null) {
                callBack.onMoreClick(v);
            }
        } else if (id == R.id.conf_control_share_tv) {
            if (callBack != null) {
                callBack.onShareClick();
            }
        } else if (id == R.id.conf_window_layout_tv) {
            if (callBack != null) {
                callBack.onLayoutClick();
            }
        }
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }


    /**
     * Formats the count into the conf_member_number string resource. member_tv and context are
     * used without null checks.
     */
    public void setMemberNumber(int memberNum) {
        member_tv.setText(context.getString(R.string.conf_member_number, memberNum));
    }

    /**
     * Reattaches this bar as the mute button's click listener on every call. In the hand-raise
     * mode the mute argument is ignored. Otherwise true shows mute_on_icon_new and false shows
     * mute_off_icon_new, with the same label either way.
     */
    public void setMuteState(boolean mute) {
        if (null == mute_tv) {
            return;
        }
        mute_tv.setOnClickListener(this);
        // In this mode the button raises or lowers the hand instead of muting
        if (ConferenceService.getSelfMember().getState() == 111) {
            // With the 131072 flag set on the self member, the hands-up icon is shown, otherwise
            // the raise-hands icon. The label is the same in both cases.
            if (ConferenceService.hasFlag(ConferenceService.getSelfMember().getStateFlags(), 131072)) {
                Drawable drawable = getResources().getDrawable(R.drawable.yh_conf_hands_up);// 取消举手
                mute_tv.setText(R.string.yhc_str_conf_raise_hands);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mute_tv.setCompoundDrawablePadding(DensityUtils.dpToPx(5));
                mute_tv.setCompoundDrawables(null, drawable, null, null);
                mute_tv.requestLayout();
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.yh_conf_raise_hands);//举手
                mute_tv.setText(R.string.yhc_str_conf_raise_hands);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mute_tv.setCompoundDrawablePadding(DensityUtils.dpToPx(5));
                mute_tv.setCompoundDrawables(null, drawable, null, null);
                mute_tv.requestLayout();
            }
            return;
        }
        if (!mute) {
            mute_tv.setText(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_conf_mute));
            Drawable drawable = getResources().getDrawable(R.drawable.mute_off_icon_new);
            // Bounds must be set to the drawable's minimum size, because setCompoundDrawables
            // draws nothing for a drawable without bounds, unlike the WithIntrinsicBounds variant.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mute_tv.setCompoundDrawablePadding(DensityUtils.dpToPx(5));
            mute_tv.setCompoundDrawables(null, drawable, null, null);
            mute_tv.requestLayout();
        } else {
            mute_tv.setText(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_conf_mute));
            Drawable drawable = getResources().getDrawable(R.drawable.mute_on_icon_new);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mute_tv.setCompoundDrawablePadding(DensityUtils.dpToPx(5));
            mute_tv.setCompoundDrawables(null, drawable, null, null);
            mute_tv.requestLayout();
        }
    }

    /**
     * Only one callback is held, and a later call replaces it. Passing null turns every button
     * into a no-op after the canClick check.
     */
    public void setOnControlClickListener(ControlBarCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * true shows the share_on icon with the share label, taken from the common module's resources.
     * false shows the share_off icon with the close-sharing label.
     */
    public void setShareState(boolean share) {
        if (null == share_tv) {
            return;
        }
        if (share) {
            share_tv.setText(com.yuntongxun.plugin.common.R.string.yhc_share);
            Drawable drawable = getResources().getDrawable(R.drawable.share_on_icon_new);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            share_tv.setCompoundDrawablePadding(DensityUtils.dpToPx(5));
            share_tv.setCompoundDrawables(null, drawable, null, null);
            share_tv.requestLayout();
        } else {
            share_tv.setText(R.string.yhc_str_close_sharing);
            Drawable drawable = getResources().getDrawable(R.drawable.share_off_icon_new);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            share_tv.setCompoundDrawablePadding(DensityUtils.dpToPx(5));
            share_tv.setCompoundDrawables(null, drawable, null, null);
            share_tv.requestLayout();
        }
    }

    /**
     * The label comes from AppContextHolder's localized context, while the icon comes from this
     * view's resources. Only the icon differs between on and off.
     */
    public void setVideoState(boolean video) {
        if (null == video_tv) {
            return;
        }
        if (video) {
            video_tv.setText(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_conf_camera));
            Drawable drawable = getResources().getDrawable(R.drawable.camera_on_icon_new);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            video_tv.setCompoundDrawablePadding(DensityUtils.dpToPx(5));
            video_tv.setCompoundDrawables(null, drawable, null, null);
            video_tv.requestLayout();
        } else {
            video_tv.setText(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_conf_camera));
            Drawable drawable = getResources().getDrawable(R.drawable.camera_off_icon_new);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            video_tv.setCompoundDrawablePadding(DensityUtils.dpToPx(5));
            video_tv.setCompoundDrawables(null, drawable, null, null);
            video_tv.requestLayout();
        }
    }


    /**
     * Implemented by the screen that hosts the bar. isMuted is the only query, and the mute button
     * redraws itself from its answer.
     */
    public interface ControlBarCallback {
        void onMemberClick();

        boolean isMuted();

        boolean onVideoClick();

        void onMoreClick(View v);

        void onShareClick();

        void onLayoutClick();

    }

}
