/*
 * Renders one voice message in a list, with a play button, a seek bar and labels for the current
 * and total time. playerSoundState drives the UI: 0 is idle with progress reset, 1 is playing with
 * a looping animation, and 2 is stopped. updatePlayerView applies whichever value is current. A
 * tap on the play button toggles the state and reports it, together with the seek bar, time label
 * and audio URL, to the flush listener cast to OfficialAccountMsgAdapter.VoicePlayerFlushListener.
 * startPlaying and stopPlaying let that listener push a state back and swap in the controls it is
 * driving. setData binds the message and asks the listener, at most once per pending request, to
 * load a missing duration.
 */
package com.yuntongxun.plugin.officialaccount.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.plugin.officialaccount.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.core.AppContextHolder;
import app.core.OfficialAccountMsg;
import app.core.OfficialAccountMsgAdapter;
import app.core.ToastUtil2;
import app.core.VoiceMsgPlayerFlushListener;

public class OfficialAccountVoiceMsgItemView extends LinearLayout implements AdapterView.OnItemClickListener, View.OnClickListener, AdapterView.OnItemLongClickListener, View.OnLongClickListener {

    private Context mContext;
    private ImageView imagePlayer;
    private View firstOfficialAccountMsgLayout;
    private TextView titleUpTv;
    private TextView timeUp;

    /**
     * Public so the player side can update the elapsed time directly. startPlaying and stopPlaying
     * replace it with the label passed in.
     */
    public  TextView currentTimeText;  // 当前播放时间
    public  TextView durtionTimeText;  //时间

    private String pnName;
    private OnVoiceMsgItemClickListener onOfficialAccountMsgClickListener;
    private OfficialAccountMsg officialAccountMsg;
    private List<OfficialAccountMsg> datas;
    /**
     * Public for the same reason as currentTimeText, and replaced the same way by startPlaying and
     * stopPlaying.
     */
    public  SeekBar seekBarProgress;    //进度条
    /**
     * 0 is idle, 1 playing, 2 stopped, and the default is 0. setPlaySoundState can also set it,
     * but the view is not redrawn until updatePlayerView runs.
     */
    private int playerSoundState;  //状态
    /**
     * Must be set through setVoiceMsgPlayerFlushListener before the play button is tapped, or
     * before setData runs for a message with no duration. Both paths cast it and call it.
     */
    VoiceMsgPlayerFlushListener onVoiceMsgPlayerFlushListener;  //播放刷新监听

    /**
     * Kept from the last switch to state 1 so that states 0 and 2 can stop the same animation. It
     * is null until playback first starts.
     */
    private AnimationDrawable animationDrawable;

    public OfficialAccountVoiceMsgItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public OfficialAccountVoiceMsgItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public OfficialAccountVoiceMsgItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View rootView = inflater.inflate(R.layout._official_account_main_msg_voice_item, this, true);
        imagePlayer = (ImageView) rootView.findViewById(R.id.iv_player); //播放按钮
        titleUpTv = (TextView) rootView.findViewById(R.id.titleUp);
        timeUp = (TextView) rootView.findViewById(R.id.timeUp);  //时间
        seekBarProgress = (SeekBar)rootView.findViewById(R.id.seekBarProgress); //进度条
        currentTimeText = (TextView)rootView.findViewById(R.id.startText);  //当前播放时间
        durtionTimeText = (TextView)rootView.findViewById(R.id.endText);  //总的时间

        firstOfficialAccountMsgLayout = rootView.findViewById(R.id.firstOfficialAccountMsgLayout);

        //事件
        imagePlayer.setOnClickListener(this);
        firstOfficialAccountMsgLayout.setOnClickListener(this);
        firstOfficialAccountMsgLayout.setOnLongClickListener(this);

    }

    //开始播放
    public final void startPlaying(SeekBar seekBar, TextView currentText){
        // Sets state 1 and adopts the given seek bar and label, so later updates and
        // updatePlayerView act on those widgets.
        playerSoundState = 1;  //根据播放按钮状态改变播放图片
        seekBarProgress= seekBar;
        currentTimeText=currentText;
        updatePlayerView();
    }

    //停止播放
    public final void stopPlaying(SeekBar seekBar, TextView currentText){
        // Stopping keeps the current progress. Only state 0 rewinds the bar to zero.
        playerSoundState = 2;
        seekBarProgress= seekBar;
        currentTimeText=currentText;
        updatePlayerView();
    }

    //改变播放图片 (0:未播放并重置进度, 1:播放中, 2:已停止)
    public final void updatePlayerView(){
        // Any other state value matches no case and leaves the view unchanged.
        switch (playerSoundState){
           case 0:
                if(animationDrawable!=null){
                    animationDrawable.stop();
                }
                imagePlayer.setImageResource(R.drawable.bg_sound_p0);  //播放未播放
                //重置进度
                seekBarProgress.setProgress(0);
                seekBarProgress.setEnabled(false);
                seekBarProgress.setClickable(false);
                currentTimeText.setText("00:00");
                break;
           case 1:
                imagePlayer.setImageResource(R.drawable.anim_sound_player); //播放动画图片
                // The drawable is the one set by setImageResource just above, so the cast relies
                // on anim_sound_player being an animation-list resource.
                animationDrawable = (AnimationDrawable)imagePlayer.getDrawable();
                animationDrawable.setOneShot(false); //无限循环播放
                animationDrawable.start();
                // The bar becomes draggable only when playing. State 2 does not touch these flags,
                // so they stay enabled after a play.
                seekBarProgress.setEnabled(true);
                seekBarProgress.setClickable(true);
                break;
           case 2:
                 if(animationDrawable!=null)
                     animationDrawable.stop();
                imagePlayer.setImageResource(R.drawable.bg_sound_p0);  //播放未播放
                break;

        }
    }

    public int getPlayerSoundState(){
        return playerSoundState;
    }
    //播放按钮
    @Override
    public void onClick(View v) {

        // The header area also routes its clicks here, but only the play button id changes state.
        if(v.getId() == R.id.iv_player){
                switch (playerSoundState){
                    case 2:
                         // A total time of "00:00" counts as no usable duration. A failure toast
                         // is shown and the method returns before any state change or
                         // notification.
                         if(durtionTimeText.getText().toString().equals("00:00")){
                             ToastUtil2.showToastRes(R.string.ytx_play_failed, Toast.LENGTH_SHORT);
                             return;
                         }
                        // With a valid duration, a tap from stopped or idle moves to playing, and
                        // a tap while playing moves to stopped. For example, 0 -> 1 -> 2 -> 1.
                        playerSoundState=1;
                        break;
                    case 1:
                        playerSoundState=2;
                        break;
                    case 0:
                        if(durtionTimeText.getText().toString().equals("00:00")){
                            ToastUtil2.showToastRes(R.string.ytx_play_failed, Toast.LENGTH_SHORT);
                            return;
                        }
                        playerSoundState=1;
                        break;
                }
            // The UI is updated before the listener is told, and the listener receives the new
            // state value.
            updatePlayerView();
            //通知播放状态变化
            onVoiceMsgPlayerFlushListener.onVoiceControl(OfficialAccountVoiceMsgItemView.this, seekBarProgress,currentTimeText,officialAccountMsg.getAudioUrl(),playerSoundState);
         }
    }

    //item的点击事件
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    //item的长按事件
    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions beyond datas are ignored, and returning true consumes the long press.
        if (onOfficialAccountMsgClickListener != null && datas != null && position < datas.size()) {
            onOfficialAccountMsgClickListener.onMsgLongClick(datas.get(position));
        }
        return true;
    }

    //第一个Item的长按事件
    @Override
    public final boolean onLongClick(View v) {
        // Passes officialAccountMsg, which is null until setData binds data. The listener must be
        // an OfficialAccountMsgAdapter.VoiceItemClickListener.
        if (onOfficialAccountMsgClickListener != null) {
            onOfficialAccountMsgClickListener.onMsgLongClick(officialAccountMsg);
        }
        return true;
    }

    /**
     * Null or empty input keeps the earlier binding. The date is parsed from the push time of
     * the static OfficialAccountMsgAdapter.officialAccountMainMsg, not from data, and a
     * non-numeric time throws NumberFormatException.
     */
    public void setData(List<OfficialAccountMsg> data) {
        if(data == null || data.size() <= 0){
            return;
        }
        officialAccountMsg = data.get(0);
        Date date = new Date(Long.parseLong(OfficialAccountMsgAdapter.officialAccountMainMsg.getTime()));

        // 判断是否是一个条消息
        if (data != null) {

            if (data.size() == 1) {
                titleUpTv.setVisibility(View.VISIBLE);
                timeUp.setVisibility(View.VISIBLE);
                //时间逻辑 如果是今年显示 月日 ；否则显示 年月日
                Calendar calendar= Calendar.getInstance();
                calendar.setTime(date);
                int yearData=calendar.get(Calendar.YEAR);
                int yearCurrent= Calendar.getInstance().get(Calendar.YEAR);
                // A date in the current year uses the month-day pattern, and any other year uses
                // the year-month-day pattern.
                SimpleDateFormat dateFormat =yearCurrent==yearData? new SimpleDateFormat(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.comm_month_day)):
                        new SimpleDateFormat(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.comm_year_month_day));
                String sddv = dateFormat.format(date);
                timeUp.setText(sddv);
                titleUpTv.setText(officialAccountMsg.getMsgTitle());
                // A known duration is shown and tag_first is reset to empty. If the duration is
                // missing and tag_first is non-empty, a request is already pending and nothing is
                // sent. Otherwise loadDuration is called with the view's plain tag.
                if(!TextUtils.isEmpty(officialAccountMsg.getDuration())){   //时间只需要加载一次
                    durtionTimeText.setText(officialAccountMsg.getDuration());
                    setTag(R.id.tag_first,"");
                } else if((TextUtils.isEmpty(officialAccountMsg.getDuration()))
                        &&!TextUtils.isEmpty((String)getTag(R.id.tag_first)) ){
                    //已发送过请求，不再重复加载
                }else if((TextUtils.isEmpty(officialAccountMsg.getDuration()))){
                    onVoiceMsgPlayerFlushListener.loadDuration((String)getTag());
                    // Marks the view before any reply arrives, so repeated setData calls for this
                    // view do not send more duration requests.
                    setTag(R.id.tag_first,"sending");
                }


            } else {
                titleUpTv.setVisibility(View.GONE);
                timeUp.setVisibility(View.GONE);
                // For multi-message groups this only keeps the remaining messages as datas for
                // long presses, and hides the header title and time.
                datas = data.subList(1, data.size());

            }
        }
    }

    public void setOfficialAccountName(String name) {
        this.pnName = name;
    }

    public void setOnOfficialAccountMsgClickListener(OnVoiceMsgItemClickListener listener) {
        onOfficialAccountMsgClickListener = listener;
    }

    /**
     * Only stores the value. Call updatePlayerView to redraw.
     */
    public void setPlaySoundState(int stare){
        playerSoundState=stare;
    }

    /**
     * This listener receives onPlayStateChanged and loadDuration calls.
     */
    public void setVoiceMsgPlayerFlushListener(VoiceMsgPlayerFlushListener listener){
        this.onVoiceMsgPlayerFlushListener=listener;
    }

    public interface OnVoiceMsgItemClickListener{
        void onMsgClick(OfficialAccountMsg msg);

        /** A long press on a message; rows that offer nothing on it leave this as it is. */
        default void onMsgLongClick(OfficialAccountMsg msg) {
        }
    }
}
