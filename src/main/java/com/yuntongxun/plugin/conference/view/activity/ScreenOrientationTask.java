/*
 * Run by ScreenOrientationTimer when its 500 ms wait ends, it logs the finish and sets
 * ConferenceService's orientation from its pageTagOrientation. A page orientation of 0 gives 90,
 * 90 gives 180, and 270 gives 0. Any other value, such as 180, leaves orientation as it was.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.ecsdk.video.ECTextureViewRenderer;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import app.core.Logger6;

public final class ScreenOrientationTask implements Runnable {
    final ScreenOrientationTimer timer;

    public ScreenOrientationTask(ScreenOrientationTimer orientationTimer) { timer = orientationTimer; }


    @Override
    public final void run() {
        String tag = ConfRunningActivity.getTag(timer.activity);
        Logger6.logDebugTagged(tag, "handScreenOrientation is finish");
        // pageTagOrientation is read once, so every branch compares the same value even if the
        // shared instance's field changes meanwhile.
        int pageTagOrientation = ConferenceService.getInstance().pageTagOrientation;
        // map the page orientation to the capture orientation
        if (pageTagOrientation == 0) {
            ConferenceService.getInstance().orientation = 90;
        } else if (pageTagOrientation == 90) {
            ConferenceService.getInstance().orientation = 180;
        } else if (pageTagOrientation == 270) {
            ConferenceService.getInstance().orientation = 0;
        }
        ECTextureViewRenderer captureView = timer.activity.mCaptureView;
    }
}
