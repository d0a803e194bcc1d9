/*
 * Adapts a pcloud ILZYun media-data listener to the ECVoIPSetupManager listener interface. Each
 * audio and video callback is forwarded unchanged, bytes and descriptor together. The captured
 * listener is its only state, and calls run on whatever thread delivers them, with nothing posted
 * or copied.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.pcloud.ILZYun;
import com.yuntongxun.ecsdk.pcloud.VideoDataCB;
import com.yuntongxun.ecsdk.pcloud.VoiceDataCB;

class CallController$3
  implements ECVoIPSetupManager.OnMediaDataCallBackListener
{
  final CallController this$0;
  final ILZYun.OnMediaDataCallBackListener val$listener;

  public CallController$3(CallController paramCallController, ILZYun.OnMediaDataCallBackListener paramOnMediaDataCallBackListener)
  {
    this.this$0 = paramCallController;
    this.val$listener = paramOnMediaDataCallBackListener;
  }

  @Override
  public void onAudioCallBack(byte[] paramArrayOfByte, VoiceDataCB paramVoiceDataCB)
  {
    this.val$listener.onAudioCallBack(paramArrayOfByte, paramVoiceDataCB);
  }

  @Override
  public void onVideoCallBack(byte[] paramArrayOfByte, VideoDataCB paramVideoDataCB)
  {
    this.val$listener.onVideoCallBack(paramArrayOfByte, paramVideoDataCB);
  }

  @Override
  public void onCaptureDataCallback(byte[] data, int width, int height)
  {
    if (this.val$listener != null) {
      this.val$listener.onCaptureDataCallback(data, width, height);
    }
  }
}
