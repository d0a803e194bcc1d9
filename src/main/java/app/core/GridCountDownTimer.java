/*
 * One-shot timer that counts down three seconds with a tick every 300 ms. Ticks do nothing; when
 * it finishes, it calls resetVideoFrame for every index of the grid adapter's data list.
 */
package app.core;

import android.os.CountDownTimer;

import com.yuntongxun.plugin.conference.view.activity.GridConferenceActivity;

public final class GridCountDownTimer extends CountDownTimer{
    final GridConferenceActivity activity;

    public GridCountDownTimer(GridConferenceActivity activity){
        super(3 * 1000, 300);
        this.activity = activity;
    }
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // Without an adapter nothing is reset. The data size is read again on each pass of the
        // loop.
        if(GridConferenceActivity.getGridAdapter(activity) != null){
            for(int i = 0; i < GridConferenceActivity.getGridAdapter(activity).getData().size(); i++){
                GridConferenceActivity.resetVideoFrame(activity, i);
            }
        }
    }
}
