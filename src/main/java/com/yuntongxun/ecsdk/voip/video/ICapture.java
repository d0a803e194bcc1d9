/*
 * A view that shows the own camera and drives the capture itself: the call controller hands it
 * the setup manager, through which it selects the camera once its surface is there.
 */
package com.yuntongxun.ecsdk.voip.video;

import com.yuntongxun.ecsdk.ECVoIPSetupManager;

public interface ICapture {

    void setCallSetupService(ECVoIPSetupManager setupManager);
}
