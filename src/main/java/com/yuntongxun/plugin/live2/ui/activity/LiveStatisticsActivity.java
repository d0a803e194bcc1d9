/*
 * Shows the statistics of a finished live broadcast: onCreate reads a Channel, a LiveFinishResult
 * and a liveRecord flag from the intent and fills the views bound in initView with the title, page
 * views, unique viewers and comment count. The time line is built by parsing the result's start
 * and end strings, formatting both as hours and minutes and rounding their difference up to whole
 * minutes. The close area only finishes the activity.
 */
package com.yuntongxun.plugin.live2.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.live2.core.model.Channel;
import com.yuntongxun.plugin.live2.core.model.LiveFinishResult;
import com.yuntongxun.plugin.live2.ui.base.BaseMvpActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.core.BasePresenter3;
import app.core.StatusBarUtils;

public class LiveStatisticsActivity extends BaseMvpActivity implements View.OnClickListener {

    public static final String TAG = LiveStatisticsActivity.class.getSimpleName();

    private TextView mLiverTv;
    private TextView mTimeTv;
    private TextView mWatchTimesTv;
    private TextView mWatchNumTv;
    private TextView mCommentNumTv;
    private Channel mChannel;
    private LiveFinishResult finishResult;
    private TextView mStaticInfoTv;
    /**
     * Read from the "liveRecord" extra with default false; when false the static info text is
     * hidden.
     */
    private boolean liveRecord;

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.live.R.layout.ytx_live_activity_live_statistics;
    }

    @Override
    public final void initView() {
        RelativeLayout closeRl = (RelativeLayout) findViewById(com.yuntongxun.plugin.live.R.id.ytx_live_statistics_close_rl);
        closeRl.setOnClickListener(this);

        mLiverTv = (TextView) findViewById(com.yuntongxun.plugin.live.R.id.ytx_live_statistics_liver_tv);
        mTimeTv = (TextView) findViewById(com.yuntongxun.plugin.live.R.id.ytx_live_statistics_live_time_tv);
        mWatchTimesTv = (TextView) findViewById(com.yuntongxun.plugin.live.R.id.ytx_live_statistics_watch_times_tv);
        mWatchNumTv = (TextView) findViewById(com.yuntongxun.plugin.live.R.id.ytx_live_statistics_watch_num_tv);
        mCommentNumTv = (TextView) findViewById(com.yuntongxun.plugin.live.R.id.ytx_live_statistics_comment_num_tv);
        mStaticInfoTv = (TextView)findViewById(com.yuntongxun.plugin.live.R.id.static_info_tv);
    }

    @Override
    public final BasePresenter3 createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == com.yuntongxun.plugin.live.R.id.ytx_live_statistics_close_rl) {
            finish();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(com.yuntongxun.plugin.common.R.color.c_121518));
        mChannel = (Channel) getIntent().getSerializableExtra("extra_channel");
        finishResult = (LiveFinishResult)getIntent().getSerializableExtra("finish_result");
        liveRecord = getIntent().getBooleanExtra("liveRecord",false);
        // Uses mStaticInfoTv, so the views must already be bound by initView at this point.
        if(!liveRecord){
            mStaticInfoTv.setVisibility(View.GONE);
        }
        // If either extra is missing, every statistic view keeps its layout text.
        if (mChannel != null && finishResult != null) {
            mLiverTv.setText(mChannel.getTitle());
            mWatchTimesTv.setText(String.valueOf(finishResult.getPv()));
            mWatchNumTv.setText(String.valueOf(finishResult.getUv()));
            mCommentNumTv.setText(String.valueOf(finishResult.getComment()));


            String startTime = finishResult.getStartTime();
            String endTime = finishResult.getEndTime();
            // Only logged; the minutes shown are derived from the parsed start and end times, not
            // from this value.
            int duration = finishResult.getDuration();
            Log.i(TAG, "startTime: " + startTime);
            Log.i(TAG, "endTime: " + endTime);
            Log.i(TAG, "duration: " + duration);
            // Both strings must match this pattern; otherwise parse throws and the time line is
            // left unset, while the statistics set above stay shown.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

            try {
                Date startDate = format.parse(startTime);
                Date endDate = format.parse(endTime);
                long startTimeMills = startDate.getTime();
                long endTimeMills = endDate.getTime();

                String startTimeStr = timeFormat.format(startTimeMills);
                String endTimeStr = timeFormat.format(endTimeMills);
                // The long division by 1000 drops leftover milliseconds before dividing by 60f;
                // for example start 10:00:00 and end 10:45:30 on the same day give 2730000 ms,
                // then 2730 s, then 45.5, and Math.ceil yields 46.
                float dt = (endTimeMills - startTimeMills)/1000/60f;
                int minutes=(int) Math.ceil(dt);
                // The resource string is filled with start time, end time and minutes in that
                // order, such as 10:00, 10:45 and 46.
                mTimeTv.setText(String.format(getResourceString(com.yuntongxun.plugin.live.R.string.ytx_live_statistics_time), startTimeStr, endTimeStr, minutes));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }


}
