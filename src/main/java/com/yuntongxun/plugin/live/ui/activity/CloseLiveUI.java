/*
 * Shows the end-of-live screen for the Channel passed in the launching intent, and finishes at
 * once if none was passed. On every resume it posts an asynchronous request with the channel id
 * and the current user id. The request carries a LiveCloseCallback that holds the shared
 * LiveUrlFetcher and this activity as its listener. updateTimeAndNumber then writes the duration
 * and the count into the two text views. The buttons close the screen, share the channel through
 * LiveRoomController, or open CreateLiveActivity and finish this one.
 */
package com.yuntongxun.plugin.live.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.model.Channel;

import app.core.ApiClient;
import app.core.ChannelInfo;
import app.core.LiveCloseCallback;
import app.core.LiveRoomController;
import app.core.LiveUrlFetcher;
import app.core.Logger6;
import app.core.TimeFormat;

public class CloseLiveUI extends AbsRongXinActivity implements LiveUrlFetcher.LiveStatusListener {
    private static final String TAG = "CloseLiveUI";

    private Channel mChannel;

    private TextView mTvTime;
    private TextView mTvNumber;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ytx_live_activity_close_ui);

        // The key must match the one the launching code uses; a missing extra yields null and ends
        // the screen just below.
        mChannel = getIntent().getParcelableExtra("extra_channel");

        if (mChannel == null) {
            Logger6.logDebugTagged(TAG, "current activity finish, because channel is null.");
            finish();
            return;
        }

        mTvTime = findViewById(R.id.tv_time);
        mTvNumber = findViewById(R.id.tv_number);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveRoomController.getInstance().shareLiveUrl(CloseLiveUI.this, mChannel);
            }
        });

        findViewById(R.id.btn_start_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CloseLiveUI.this, CreateLiveActivity.class);
                startActivity(intent);
                // Finishing after the launch means that going back from the new screen skips this
                // one.
                finish();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the screen fetches the figures again.
        if (mChannel != null) {
            LiveUrlFetcher fetcher = LiveUrlFetcher.getInstance();
            String channelId = mChannel.getChannelId();
            ChannelInfo request = new ChannelInfo();
            request.setChannelId(channelId);
            request.setUid(AppMgr.getUserId());
            LiveCloseCallback callback = new LiveCloseCallback(fetcher, this);
            ApiClient.getService().getJoinLiveChannel("v1", "YOUR_APP_ID", request).enqueue(callback);
        }
    }

    @Override
    public final void updateTimeAndNumber(float liveVideoTime, int number) {
        if (mTvTime != null) {
            // The float duration is truncated before it is formatted, not rounded: 125.9 becomes
            // 125. The null checks keep a callback that arrives without bound views from failing.
            mTvTime.setText(TimeFormat.formatTime((int) liveVideoTime));
        }
        if (mTvNumber != null) {
            mTvNumber.setText(String.valueOf(number));
        }

    }

}
