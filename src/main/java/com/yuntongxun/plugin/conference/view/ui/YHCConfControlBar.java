/*
 * A conference control bar that inflates a row of text buttons (members, conference control, mute,
 * video, more, share) and sends their clicks to the registered callback. Every click is refused
 * with an error toast until setCanClick(true), and mute and video also refuse without a network.
 * The host drives labels and top icons through setMuteState, setVideoState and setShareState,
 * which share one pattern: set text, bound the drawable, set it as the top compound drawable,
 * relayout. updateMoreVisibility and hideShareButton control which buttons are shown.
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
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import java.util.List;

import app.core.ConfInfoClickListener;
import app.core.DensityUtils;
import app.core.ConferenceManager;
import app.core.MenuItemInfo2;
import app.core.NetworkUtils;
import app.core.ToastUtil;

public class YHCConfControlBar extends RelativeLayout implements View.OnClickListener {

  private LinearLayout controlBarRootView;
  private TextView member_tv;
  private TextView conf_control;
  private TextView mute_tv;
  private TextView video_tv;
  private TextView more_tv;
  private TextView share_tv;

  private ControlCallBack callBack;

  /**
   * Gate for all button clicks. It starts false, so each click shows the not-in-meeting toast
   * until the host enables it.
   */
  private boolean canClick = false;

  /**
   * Menu entries that the constructor turns into extra buttons; the constructor stops early when
   * this is null or empty.
   */
  private List<MenuItemInfo2> infos ;

  public void setCanClick(boolean canClick){
      this.canClick = canClick;
  }

  /**
   * Button handlers of the bar. The mute and camera handlers return the state the bar should show.
   */
  public interface ControlCallBack{
      void handleConfControlEvent();

      boolean handleMuteControlEvent();

      boolean handleCameraControlEvent();

      void handleMoreControlEvent();

      void handleScreenShareControlEvent();
  }

  public void setOnControlClickListener(ControlCallBack callBack) {
    this.callBack = callBack;
  }


  public YHCConfControlBar(Context context) {
    this(context, null);
  }

  public YHCConfControlBar(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public YHCConfControlBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Inflating into this view lets the findViewById calls below find the buttons; all six then
    // route their clicks to this class's onClick.
    View.inflate(context, R.layout.yhc_conf_control_bar, this);

    controlBarRootView = (LinearLayout) this.findViewById(R.id.yhc_conf_control_bar_root_view);
    member_tv = (TextView) this.findViewById(R.id.conf_control_member_tv);
    conf_control = (TextView) findViewById(R.id.conf_control);
    mute_tv = (TextView) findViewById(R.id.conf_control_mute_tv);
    video_tv = (TextView) findViewById(R.id.conf_control_video_tv);
    more_tv = (TextView) findViewById(R.id.conf_control_more_tv);
    share_tv = (TextView) findViewById(R.id.conf_control_share_tv);

    member_tv.setOnClickListener(this);
    conf_control.setOnClickListener(this);
    mute_tv.setOnClickListener(this);
    video_tv.setOnClickListener(this);
    more_tv.setOnClickListener(this);
    share_tv.setOnClickListener(this);

    ConferenceManager.getInstance();
    if(infos == null || infos.size() <= 0){
        return;
    }

    for(final MenuItemInfo2 menuItemInfo : infos){
        // Entries without an icon id (-1), and entries whose drawable resource is missing, are
        // skipped.
        if(menuItemInfo.getDrawableResId() == -1){
            continue;
        }

        TextView textView = new TextView(getContext());
        textView.setText(menuItemInfo.getName());

        Drawable drawable ;
        try {
            drawable = this.getResources().getDrawable(menuItemInfo.getDrawableResId());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            continue;
        }
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
        // explicitly from its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawablePadding(DensityUtils.dp2px(5));
        textView.setCompoundDrawables(null, drawable, null, null);

        // A TextView not yet attached usually has no params, so the else branch builds zero-width,
        // weight-1 params that share the row equally with the other buttons.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        if(params != null){
            params.width = 0;
            params.weight = 1;
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        }else{
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        }

        textView.setTextColor(this.getResources().getColor(R.color.yh_conf_control_bar_tv_color));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(params);
        controlBarRootView.addView(textView);
        textView.setOnClickListener(new ConfInfoClickListener(this, menuItemInfo));
    }

      controlBarRootView.invalidate();

  }

  @Override
  public void onClick(View v) {
      if(!canClick){
          ToastUtil.showError(this.getContext().getString(R.string.yhc_str_not_in_the_meeting), Toast.LENGTH_SHORT);
          return;
      }

    int id = v.getId();
    
    // Checked once per click, but only the mute and video branches act on it.
    boolean isNetAvail = NetworkUtils.isNetworkAvailable(getContext());

    if (id == R.id.conf_control) {
      if (callBack != null) {
        callBack.handleConfControlEvent();
      }
    }  else if (id == R.id.conf_control_mute_tv) {
        if(!isNetAvail){
            ToastUtil.showError(getContext().getString(R.string.yhc_conf_set_fail_check_net), Toast.LENGTH_SHORT);
            return;
        }
      if (callBack != null) {
          // The handler returns the new mute state, and the bar redraws from it at once so the
          // button shows what the handler decided.
          boolean result = callBack.handleMuteControlEvent();
          this.setMuteState(result);
      }
    } else if (id == R.id.conf_control_video_tv) {
        if(!isNetAvail){
            ToastUtil.showError(getContext().getString(R.string.yhc_conf_set_fail_check_net), Toast.LENGTH_SHORT);
            return;
        }
      if (callBack != null) {
        boolean result = callBack.handleCameraControlEvent();
        this.setVideoState(result);
      }
    } else if (id == R.id.conf_control_more_tv){
        callBack.handleMoreControlEvent();
      // Returns straight away, so nothing after this branch runs for the more button.
      return;
    } else if (id == R.id.conf_control_share_tv) {
        if (callBack != null) {
            callBack.handleScreenShareControlEvent();
        }
    }
  }
  
  /**
   * true shows yhc_conf_screen_sharing with share_on_icon; false shows
   * yhc_conf_close_screen_sharing with share_off_icon.
   */
  public void setShareState(boolean isOpen){
      if(null == share_tv){
          return;
      }
      
      if(isOpen){
          share_tv.setText(getContext().getString(R.string.yhc_conf_screen_sharing));

          Drawable drawable = this.getResources().getDrawable(R.drawable.share_on_icon);
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          share_tv.setCompoundDrawablePadding(DensityUtils.dp2px(5));
          share_tv.setCompoundDrawables(null, drawable, null, null);
          share_tv.requestLayout();
      } else {
          share_tv.setText(getContext().getString(R.string.yhc_conf_close_screen_sharing));
          Drawable drawable = this.getResources().getDrawable(R.drawable.share_off_icon);
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          share_tv.setCompoundDrawablePadding(DensityUtils.dp2px(5));
          share_tv.setCompoundDrawables(null, drawable, null, null);
          share_tv.requestLayout();
      }
  }

  /**
   * The test is inverted compared with the other setters: false shows yhc_not_mute_str with
   * mute_on_icon, and true shows yhc_mute_str with mute_off_icon.
   */
  public void setMuteState(boolean isOpen) {
      if(null == mute_tv){
          return;
      }

    if (!isOpen) {
        mute_tv.setText(getContext().getString(R.string.yhc_not_mute_str));

        Drawable drawable = this.getResources().getDrawable(R.drawable.mute_on_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mute_tv.setCompoundDrawablePadding(DensityUtils.dp2px(5));
        mute_tv.setCompoundDrawables(null, drawable, null, null);
        mute_tv.requestLayout();
    } else{
        mute_tv.setText(getContext().getString(R.string.yhc_mute_str));
        Drawable drawable = this.getResources().getDrawable(R.drawable.mute_off_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mute_tv.setCompoundDrawablePadding(DensityUtils.dp2px(5));
        mute_tv.setCompoundDrawables(null, drawable, null, null);
        mute_tv.requestLayout();
    }
  }
  
  /**
   * true shows yhc_close_camera_str with camera_on_icon; false shows yhc_open_camera_str with
   * camera_off_icon.
   */
  public void setVideoState(boolean isOpen) {
      if(null == video_tv){
          return ;
      }
      
      if(isOpen){
          video_tv.setText(getContext().getString(R.string.yhc_close_camera_str));
          Drawable drawable = this.getResources().getDrawable(R.drawable.camera_on_icon);
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          video_tv.setCompoundDrawablePadding(DensityUtils.dp2px(5));
          video_tv.setCompoundDrawables(null, drawable, null, null);
          video_tv.requestLayout();
      }else{
          video_tv.setText(getContext().getString(R.string.yhc_open_camera_str));
          Drawable drawable = this.getResources().getDrawable(R.drawable.camera_off_icon);
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          video_tv.setCompoundDrawablePadding(DensityUtils.dp2px(5));
          video_tv.setCompoundDrawables(null, drawable, null, null);
          video_tv.requestLayout();
      }
  }

  /**
   * Hides more_tv only when the host account id differs from AppMgr.getUserId() and ConferenceService
   * reports not in a conference; otherwise it is shown. Without host info the visibility is left
   * unchanged.
   */
  public final void updateMoreVisibility() {
      if(ConferenceService.getInstance().getConfHostInfo() != null){
          if(!ConferenceService.getInstance().getConfHostInfo().getAccountId().equals(AppMgr.getUserId()) && !ConferenceService.isInConference()){
              this.more_tv.setVisibility(View.GONE);
          }else{
              this.more_tv.setVisibility(View.VISIBLE);
          }
      }
  }

  /**
   * Safe to call before the layout is found: a null share_tv simply returns.
   */
  public final void hideShareButton() {
      if(null == share_tv){
          return ;
      }
      share_tv.setVisibility(View.GONE);
  }
}
