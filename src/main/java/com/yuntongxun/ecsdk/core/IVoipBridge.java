/*
 * What the call controller asks of the meeting side (MeetingController) during a three-party
 * call: show or stop the video of one member of the call's conference.
 */
package com.yuntongxun.ecsdk.core;

import android.view.SurfaceView;

import com.yuntongxun.ecsdk.ECVoIPCallManager;

public interface IVoipBridge {

    void requestCurrentThreePartMemberVideo(String meetingNo, String userName, String serverIP, int videoPort,
                                            String videoHeight, String videoWidth, SurfaceView displayView,
                                            ECVoIPCallManager.OnThirdMemberVideoListener callback);

    void cancelCurrentThreePartMemberVideo(String meetingNo, String curUsername, String releaseUsername, int prority,
                                           ECVoIPCallManager.OnThirdMemberVideoListener callback);
}
