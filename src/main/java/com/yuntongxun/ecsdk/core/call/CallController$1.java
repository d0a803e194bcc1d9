/*
 * Receives the VoIP service's binder callbacks and turns them into work on the owning
 * CallController: render bookkeeping, remote frame delivery, media-data hooks and app
 * notifications. Setup calls fill the controller's view and renderer maps, keyed by account
 * string, and onReDraw, onDrawBitmap, SetCoordinates and isUseOpenGL2 look renderers up in those
 * same maps. Most app notifications pass a null or type check here and are then posted to the UI
 * thread as small runnables. Audio, video and process-data hooks instead run on the calling thread
 * and may write results into InnerCallBytes.outBytes. The buffer, chunkIndex and length_rec fields
 * carry frame-assembly state from one onReDraw call to the next.
 */
package com.yuntongxun.ecsdk.core.call;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.VoipMediaChangedInfo;
import com.yuntongxun.ecsdk.core.IListener;
import com.yuntongxun.ecsdk.core.InnerCallBytes;
import com.yuntongxun.ecsdk.core.VoipUtils;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.model.CallBackMgr;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback;
import com.yuntongxun.ecsdk.core.setup.CallEvents;
import com.yuntongxun.ecsdk.core.video.IRender;
import com.yuntongxun.ecsdk.core.video.SurfaceRenderer;
import com.yuntongxun.ecsdk.pcloud.AudioDataProxy;
import com.yuntongxun.ecsdk.pcloud.VideoDataCB;
import com.yuntongxun.ecsdk.pcloud.VoiceDataCB;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.ecsdk.voip.video.ECOpenGlRender;
import com.yuntongxun.ecsdk.voip.video.ECOpenGlView;

class CallController$1
  extends IVoIPServiceCallback.Stub
{
  /**
   * Assembly buffer sized to the frame length last announced to onReDraw. A released-call event
   * sets it to null, so the next frame allocates a new one.
   */
  private byte[] buffer;
  final CallController this$0;
  /**
   * Number of non-final chunks already copied for the current frame. Chunk n lands at n times the
   * chunk stride. It returns to zero after the final chunk or after any rejected copy.
   */
  private int chunkIndex = 0;
  /**
   * Frame length the current buffer was allocated for. When onReDraw sees a different length, it
   * replaces the buffer.
   */
  private int length_rec = 0;

  public CallController$1(CallController paramCallController)
  {
    this.this$0 = paramCallController;
  }

  /** Lets the posted UI runnables reach the private null check. */
  public static boolean checkCallbackNil(CallController$1 paramCallback, ECVoIPCallManager.OnVoIPListener paramOnVoIPListener)
  {
    return paramCallback.isCallbackNil(paramOnVoIPListener);
  }

  /** The same test under the name the posted runnables use. */
  public static boolean isListenerNull(CallController$1 paramCallback, ECVoIPCallManager.OnVoIPListener paramOnVoIPListener)
  {
    return paramCallback.isCallbackNil(paramOnVoIPListener);
  }

  /**
   * Zeroes every byte of the given array in place. A null array throws on the length read.
   */
  private void flush(byte[] paramArrayOfByte)
  {
    int i = 0;
    while (i < paramArrayOfByte.length)
    {
      paramArrayOfByte[i] = 0;
      i += 1;
    }
  }

  /**
   * Copies one chunk into buffer at a byte offset. It rejects a null chunk, a missing buffer, a
   * negative offset, or a chunk whose end would pass buffer's length. The sum is formed as a long,
   * so offset plus length cannot wrap before the comparison. On rejection it logs and resets
   * chunkIndex, so the next frame starts again from its first chunk.
   */
  private boolean copyChunk(byte[] paramArrayOfByte, long paramLong)
  {
    if ((paramArrayOfByte == null) || (this.buffer == null) || (paramLong < 0L) || (paramLong + paramArrayOfByte.length > this.buffer.length))
    {
      ECLogger.e(CallController.getTag(), "onReDraw error , chunk out of frame range");
      this.chunkIndex = 0;
      return false;
    }
    // The int cast keeps every bit, because the check above bounds the offset by buffer.length,
    // which is itself an int.
    System.arraycopy(paramArrayOfByte, 0, this.buffer, (int)paramLong, paramArrayOfByte.length);
    return true;
  }

  /**
   * Shared null test for listeners. It logs the miss and returns true, and the posted runnables
   * reach it through checkCallbackNil.
   */
  private boolean isCallbackNil(ECVoIPCallManager.OnVoIPListener paramOnVoIPListener)
  {
    boolean bool = paramOnVoIPListener == null;
    if (bool) {
      ECLogger.e(CallController.getTag(), "notify ui fail , cb null");
    }
    return bool;
  }

  @Override
  public void SetCoordinates(String paramString, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
  {
    // The renderer comes from the map that initSurfaceRender fills. Only a SurfaceRenderer takes
    // coordinates; other renderer kinds ignore the call silently.
    IRender localIRender = CallController.getRenders(this.this$0).get(paramString);
    if (localIRender == null)
    {
      ECLogger.e(CallController.getTag(), "on SetCoordinates error , iRender null by %s", new Object[] { paramString });
      return;
    }
    if ((localIRender instanceof SurfaceRenderer)) {
      ((SurfaceRenderer)localIRender).SetCoordinates(paramFloat1, paramFloat2, paramFloat3, paramFloat4);
    }
  }

  @Override
  public void deleteAllCaptureRender()
  {
    // Empties the renderer map, the view map, the remote view and the capture surface.
    // clearCaptureSurface runs both before and after the view capture is detached, so the surface
    // is cleared when the method returns.
    CallController.clearCaptureRenders(this.this$0);
    CallController.clearCaptureViews(this.this$0);
    CallController.clearRemoteView(this.this$0);
    CallController.clearCaptureSurface(this.this$0);
    // The view capture may be absent; only an existing one is told to drop its surface.
    if (CallController.getViewCapture(this.this$0) != null) {
      CallController.getViewCapture(this.this$0).setCaptureSurface(null, null);
    }
    CallController.clearCaptureSurface(this.this$0);
  }

  @Override
  public void deleteRender(String paramString)
  {
    // Drops both the view and the renderer for one account. Later SetCoordinates calls for it log
    // a missing renderer, and onDrawBitmap calls return, as do onReDraw calls that reach the
    // renderer lookup.
    CallController.removeCaptureView(this.this$0, paramString);
    CallController.removeCaptureRender(this.this$0, paramString);
  }

  /**
   * Synchronized on this object, like onDrawBitmap, so the two cannot interleave over the renderer
   * map. Incoming-call accounts are first bound to the controller's remote view. The new
   * SurfaceRenderer then takes whatever view the map holds for the account, null if none was put,
   * and replaces any earlier renderer under the same key. The returned map size is only logged by
   * onInitSurfaceView.
   */
  public synchronized int initSurfaceRender(String paramString)
  {
    if (ECSDKUtils.isIncomingCall(paramString)) {
      CallController.getRenderViews(this.this$0).put(paramString, CallController.getRemoteView(this.this$0));
    }
    SurfaceRenderer localSurfaceRenderer = new SurfaceRenderer(paramString, this.this$0);
    localSurfaceRenderer.setSurfaceView(CallController.getRenderViews(this.this$0).get(paramString), this.this$0.mCallback);
    CallController.getRenders(this.this$0).put(paramString, localSurfaceRenderer);
    return CallController.getRenders(this.this$0).size();
  }

  @Override
  public boolean isUseOpenGL2(String paramString)
  {
    boolean bool = false;
    // Returns true only when the account has a registered view, ECOpenGlView accepts it for
    // OpenGL2, and its renderer is an ECOpenGlRender. A missing view, a rejected view or a missing
    // renderer each yields false with an error log.
    if ((CallController.getRenderViews(this.this$0).containsKey(paramString)) && (ECOpenGlView.UseOpenGL2(CallController.getRenderViews(this.this$0).get(paramString))))
    {
      IRender localIRender = CallController.getRenders(this.this$0).get(paramString);
      if (localIRender == null)
      {
        ECLogger.e(CallController.getTag(), "isUseOpenGL2 error ----- , iRender null by %s", new Object[] { paramString });
        return false;
      }
      bool = localIRender instanceof ECOpenGlRender;
    }
    else
    {
      ECLogger.e(CallController.getTag(), "isUseOpenGL2 ----- , %b by %s", new Object[] { Boolean.FALSE, paramString });
    }
    Log.d(CallController.getTag(), "isUseOpenGL2--" + bool);
    return bool;
  }

  @Override
  public void onAudioDataCb(String paramString, byte[] paramArrayOfByte)
  {
    // Delivers raw audio on the calling thread, not the UI thread. A missing media listener, an
    // empty descriptor string or null data drops the packet with a log. Otherwise VoipUtils turns
    // the descriptor into the VoiceDataCB passed along with the bytes.
    if (CallController.getCallBackListener(this.this$0) == null)
    {
      ECLogger.e(CallController.getTag(), "onAudioDataCb error cb is null");
      return;
    }
    if ((ECSDKUtils.isNullOrNil(paramString)) || (paramArrayOfByte == null))
    {
      ECLogger.e(CallController.getTag(), "onAudioDataCb error data is null");
      return;
    }
    VoiceDataCB localVoiceDataCB = VoipUtils.getVoiceData(paramString);
    CallController.getCallBackListener(this.this$0).onAudioCallBack(paramArrayOfByte, localVoiceDataCB);
  }

  @Override
  public void onCallEvents(CallEvents paramCallEvents)
  {
    if (CallController.getCallListener(this.this$0) == null)
    {
      ECLogger.e(CallController.getTag(), "notify ui error ,callback null");
      return;
    }
    // A released call drops the frame buffer, so the first frame of the next call reallocates it.
    // The listener check returns first, so with no call listener set the buffer is kept.
    if ((paramCallEvents != null) && (paramCallEvents.getCallState() == ECVoIPCallManager.ECCallState.ECCALL_RELEASED)) {
      this.buffer = null;
    }
    // The event, which may be null, is handed to the UI-thread runnable as received.
    ECHandlerHelper.postRunnOnUI(new CallController$1$2(this, paramCallEvents));
  }

  @Override
  public void onCallProcessData(boolean paramBoolean, InnerCallBytes paramInnerCallBytes)
  {
    // Lets the app rewrite call payload synchronously, storing its answer in outBytes of the
    // passed object. A transDirection of 1 is passed to the listener as true and any other value
    // as false.
    if (paramInnerCallBytes == null)
    {
      ECLogger.e(CallController.getTag(), "onCallProcessData ERROR : InnerCallBytes NULL");
      return;
    }
    if (CallController.getCallProcessDataListener(this.this$0) != null)
    {
      // Without the video flag, every process-data listener handles the bytes. With the flag, only
      // a multi-data listener is asked, and for any other listener outBytes is left untouched.
      if (!paramBoolean)
      {
        paramInnerCallBytes.outBytes = CallController.getCallProcessDataListener(this.this$0).onCallProcessData(paramInnerCallBytes.inBytes, paramInnerCallBytes.transDirection == 1);
        return;
      }
      if ((CallController.getCallProcessDataListener(this.this$0) instanceof ECVoIPCallManager.OnCallProcessMultiDataListener))
      {
        ECVoIPCallManager.OnCallProcessMultiDataListener localOnCallProcessMultiDataListener = (ECVoIPCallManager.OnCallProcessMultiDataListener)CallController.getCallProcessDataListener(this.this$0);
        paramInnerCallBytes.outBytes = localOnCallProcessMultiDataListener.onCallProcessVideoData(paramInnerCallBytes.inBytes, paramInnerCallBytes.transDirection == 1);
      }
    }
  }

  @Override
  public void onCmdSend(int paramInt1, int paramInt2)
  {
    // Here the second argument keys the CallBackMgr lookup, and both values go to the runnable. An
    // entry whose listener is not an OnSendCmdListener gets the same log as a missing entry.
    Object localObject = CallBackMgr.getServiceCallback(paramInt2);
    if (localObject != null)
    {
      localObject = ((CallBackMgr.ServiceCallbackEntry)localObject).listener;
      if ((localObject instanceof ECVoIPCallManager.OnSendCmdListener))
      {
        ECVoIPCallManager.OnSendCmdListener localOnSendCmdListener = (ECVoIPCallManager.OnSendCmdListener)localObject;
        ECHandlerHelper.postRunnOnUI(new CallController$1$6(this, localOnSendCmdListener, paramInt1, paramInt2));
        return;
      }
    }
    ECLogger.e(CallController.getTag(), "notify UI error callback null");
  }

  @Override
  public synchronized void onDrawBitmap(String paramString, Bitmap paramBitmap, Rect paramRect)
  {
    // Silently drops the bitmap when the account has no renderer, the renderer is not a
    // SurfaceRenderer, or the surface holder is not ready. CallController$2 keeps that readiness
    // flag. The actual drawing is posted to the UI thread.
    IRender localIRender = CallController.getRenders(this.this$0).get(paramString);
    if (localIRender == null) {
      return;
    }
    if ((localIRender instanceof SurfaceRenderer))
    {
      SurfaceRenderer localSurfaceRenderer = (SurfaceRenderer)localIRender;
      if (!CallController.isHolderReady(this.this$0)) {
        return;
      }
      ECHandlerHelper.postRunnOnUI(new CallController$1$17(this, localSurfaceRenderer, paramBitmap, paramRect));
    }
  }

  @Override
  public void onDtmfReceived(String paramString, char paramChar)
  {
    if (CallController.getCallListener(this.this$0) == null)
    {
      ECLogger.e(CallController.getTag(), "notify ui error ,callback null");
      return;
    }
    ECHandlerHelper.postRunnOnUI(new CallController$1$1(this, paramString, paramChar));
  }

  @Override
  public void onFloorEventNotify(String paramString, int paramInt1, int paramInt2)
  {
    // Floor notifications need a DefaultOnVoipListener. A plain OnVoIPListener gets an error log
    // and no delivery.
    if ((CallController.getCallListener(this.this$0) == null) || (!(CallController.getCallListener(this.this$0) instanceof ECVoIPCallManager.DefaultOnVoipListener)))
    {
      ECLogger.e(CallController.getTag(), "notify ui error ,callback do not instanceof DefaultOnVoipListener ");
      return;
    }
    ECHandlerHelper.postRunnOnUI(new CallController$1$4(this, paramString, paramInt1, paramInt2));
  }

  @Override
  public void onFloorStatusNotify(String paramString, int paramInt)
  {
    if ((CallController.getCallListener(this.this$0) == null) || (!(CallController.getCallListener(this.this$0) instanceof ECVoIPCallManager.DefaultOnVoipListener)))
    {
      ECLogger.e(CallController.getTag(), "notify ui error ,callback do not instanceof DefaultOnVoipListener ");
      return;
    }
    ECHandlerHelper.postRunnOnUI(new CallController$1$3(this, paramString, paramInt));
  }

  @Override
  public void onInitSurfaceView(String paramString)
  {
    int i = initSurfaceRender(paramString);
    ECLogger.d(CallController.getTag(), "onInitSurfaceView capture account %s , size %d", new Object[] { paramString, Integer.valueOf(i) });
  }

  @Override
  public void onInviteResult(int paramInt1, int paramInt2)
  {
    // As in onCmdSend, the second argument is the CallBackMgr key; the first is forwarded
    // alongside it.
    Object localObject = CallBackMgr.getServiceCallback(paramInt2);
    if (localObject != null)
    {
      localObject = ((CallBackMgr.ServiceCallbackEntry)localObject).listener;
      if ((localObject instanceof ECVoIPCallManager.OnThreeInviteListener))
      {
        ECVoIPCallManager.OnThreeInviteListener localOnThreeInviteListener = (ECVoIPCallManager.OnThreeInviteListener)localObject;
        ECHandlerHelper.postRunnOnUI(new CallController$1$5(this, localOnThreeInviteListener, paramInt1, paramInt2));
        return;
      }
    }
    ECLogger.e(CallController.getTag(), "notify UI error callback null");
  }

  @Override
  public void onMakeCallback(int paramInt1, int paramInt2)
  {
    // Unlike onCmdSend and onInviteResult, this lookup keys on the first argument. When the
    // entry's obj is present it is cast to CallBackEntity, and its caller and called are
    // forwarded. A null obj forwards both as null.
    CallBackMgr.ServiceCallbackEntry localServiceCallbackEntry = CallBackMgr.getServiceCallback(paramInt1);
    if (localServiceCallbackEntry != null)
    {
      IListener localIListener = localServiceCallbackEntry.listener;
      if ((localIListener instanceof ECVoIPCallManager.OnMakeCallBackListener))
      {
        ECVoIPCallManager.OnMakeCallBackListener localOnMakeCallBackListener = (ECVoIPCallManager.OnMakeCallBackListener)localIListener;
        ECVoIPCallManager.CallBackEntity localCallBackEntity = (ECVoIPCallManager.CallBackEntity)localServiceCallbackEntry.obj;
        String str1 = localCallBackEntity != null ? localCallBackEntity.caller : null;
        String str2 = localCallBackEntity != null ? localCallBackEntity.called : null;
        ECHandlerHelper.postRunnOnUI(new CallController$1$16(this, localOnMakeCallBackListener, paramInt2, str1, str2, paramInt1));
        return;
      }
    }
    ECLogger.e(CallController.getTag(), "notify UI error callback null");
  }

  @Override
  public void onMediaChanged(VoipMediaChangedInfo paramVoipMediaChangedInfo)
  {
    if (CallController.getCallListener(this.this$0) == null)
    {
      ECLogger.e(CallController.getTag(), "notify ui error ,callback null");
      return;
    }
    ECHandlerHelper.postRunnOnUI(new CallController$1$13(this, paramVoipMediaChangedInfo));
  }

  /**
   * Pause and resume replies carry their state as the last argument; it goes to the listener
   * that pauseCall or resumeCall stored.
   */
  @Override
  public void onPauseCall(String paramString, int paramInt1, int paramInt2) {
    CallController.notifyPauseResult(this.this$0, paramInt2);
  }

  @Override
  public void onProvideAudioData(InnerCallBytes paramInnerCallBytes)
  {
    if (paramInnerCallBytes == null)
    {
      ECLogger.e(CallController.getTag(), "onProvideAudioData error bytes is null");
      return;
    }
    // The proxy is read once into a local, so the null check and the call use the same instance.
    // With no proxy, outBytes keeps whatever it held.
    AudioDataProxy localAudioDataProxy = this.this$0.audioDataProxy;
    if (localAudioDataProxy != null) {
      paramInnerCallBytes.outBytes = localAudioDataProxy.provideAudioData();
    }
  }

  @Override
  public void onReDraw(String paramString, int paramInt1, int paramInt2, byte[] paramArrayOfByte, int paramInt3, boolean paramBoolean)
  {
    // Frames are discarded until the GL surface is ready. When remote display is off, only the
    // buffer bookkeeping below runs and nothing is delivered.
    if (!CallController.isGlSurfaceReady(this.this$0)) {
      return;
    }
    if (paramInt3 < 0)
    {
      ECLogger.e(CallController.getTag(), "onReDraw error , invalid frame length");
      return;
    }
    // Reallocates when the buffer was dropped or the announced length changed. This happens before
    // the remote-display check, and a length of zero gives an empty buffer.
    if ((this.buffer == null) || (this.length_rec != paramInt3))
    {
      this.length_rec = paramInt3;
      this.buffer = new byte[paramInt3];
    }
    if (CallController.isShowRemote(this.this$0)) {
      // Frames of at least this length take the chunked path through buffer. Shorter frames are
      // forwarded in the caller's array without copying.
      if (paramInt3 >= 2147483547)
      {
        // Oversized frames arrive in chunks; collect them in buffer until the last one comes in
        int i = paramInt3 / 1073741773;
        // The flag marks a non-final chunk. It is copied at chunkIndex times the stride,
        // chunkIndex advances, and nothing is delivered yet.
        if (paramBoolean)
        {
          if (!copyChunk(paramArrayOfByte, 1073741773L * this.chunkIndex)) {
            return;
          }
          this.chunkIndex += 1;
          return;
        }
        // The final chunk goes at i times the stride. For any length from 2147483547 to
        // Integer.MAX_VALUE, i is 2, so it starts at byte 2147483546. copyChunk then accepts it
        // only if its length is at most the frame length minus 2147483546.
        if (!copyChunk(paramArrayOfByte, (long)i * 1073741773L)) {
          return;
        }
        // Resetting here readies the next frame before the assembled buffer is delivered.
        this.chunkIndex = 0;
        // A single-frame listener takes priority. Next is a multi-frame listener, which also
        // receives the device type. Only when neither is set does the frame go to the account's
        // ECOpenGlRender; other renderer kinds receive nothing.
        if (CallController.getFrameChangeListener(this.this$0) != null)
        {
          CallController.getFrameChangeListener(this.this$0).onRemoteVideoFrameEvent(CallController.resolveAccount(this.this$0, paramString), this.buffer, paramInt1, paramInt2, paramInt3);
          return;
        }
        if (CallController.getMultiFrameChangeListener(this.this$0) != null)
        {
          CallController.getMultiFrameChangeListener(this.this$0).onRemoteVideoFrameEvent(CallController.resolveAccount(this.this$0, paramString), CallController.resolveDeviceType(this.this$0, paramString), this.buffer, paramInt1, paramInt2, paramInt3);
          return;
        }
        IRender localIRender = CallController.getRenders(this.this$0).get(paramString);
        if (localIRender == null)
        {
          ECLogger.e(CallController.getTag(), "onReDraw error , iRender null by %s", new Object[] { paramString });
          return;
        }
        if ((localIRender instanceof ECOpenGlRender))
        {
          ((ECOpenGlRender)localIRender).renderFrame(this.buffer, paramInt1, paramInt2, paramInt3);
          return;
        }
      }
      else
      {
        // Same delivery priority as the chunked path, but the caller's array is handed on
        // directly.
        if (CallController.getFrameChangeListener(this.this$0) != null)
        {
          CallController.getFrameChangeListener(this.this$0).onRemoteVideoFrameEvent(CallController.resolveAccount(this.this$0, paramString), paramArrayOfByte, paramInt1, paramInt2, paramInt3);
          return;
        }
        if (CallController.getMultiFrameChangeListener(this.this$0) != null)
        {
          CallController.getMultiFrameChangeListener(this.this$0).onRemoteVideoFrameEvent(CallController.resolveAccount(this.this$0, paramString), CallController.resolveDeviceType(this.this$0, paramString), paramArrayOfByte, paramInt1, paramInt2, paramInt3);
          return;
        }
        IRender localIRender = CallController.getRenders(this.this$0).get(paramString);
        if (localIRender == null)
        {
          ECLogger.e(CallController.getTag(), "onReDraw error , iRender null by %s", new Object[] { paramString });
          return;
        }
        if ((localIRender instanceof ECOpenGlRender)) {
          ((ECOpenGlRender)localIRender).renderFrame(paramArrayOfByte, paramInt1, paramInt2, paramInt3);
        }
      }
    }
  }

  @Override
  public void onRecordP2pDelete(int paramInt1, String paramString1, int paramInt2, String paramString2)
  {
    // Every record-P2P callback keys the lookup on its first argument. It posts the second int,
    // both strings and that key to the UI thread, and only a listener of the matching interface is
    // notified.
    Object localObject = CallBackMgr.getServiceCallback(paramInt1);
    if (localObject != null)
    {
      localObject = ((CallBackMgr.ServiceCallbackEntry)localObject).listener;
      if ((localObject instanceof ECVoIPCallManager.OnRecordP2pDeleteListener))
      {
        ECVoIPCallManager.OnRecordP2pDeleteListener localOnRecordP2pDeleteListener = (ECVoIPCallManager.OnRecordP2pDeleteListener)localObject;
        ECHandlerHelper.postRunnOnUI(new CallController$1$12(this, localOnRecordP2pDeleteListener, paramInt2, paramString1, paramString2, paramInt1));
        return;
      }
    }
    ECLogger.e(CallController.getTag(), "notify UI error callback null");
  }

  @Override
  public void onRecordP2pGetFileList(int paramInt1, String paramString1, int paramInt2, String paramString2)
  {
    // Same lookup and post as onRecordP2pDelete, here for file-list results.
    Object localObject = CallBackMgr.getServiceCallback(paramInt1);
    if (localObject != null)
    {
      localObject = ((CallBackMgr.ServiceCallbackEntry)localObject).listener;
      if ((localObject instanceof ECVoIPCallManager.OnRecordP2pGetFileListListener))
      {
        ECVoIPCallManager.OnRecordP2pGetFileListListener localOnRecordP2pGetFileListListener = (ECVoIPCallManager.OnRecordP2pGetFileListListener)localObject;
        ECHandlerHelper.postRunnOnUI(new CallController$1$11(this, localOnRecordP2pGetFileListListener, paramInt2, paramString1, paramString2, paramInt1));
        return;
      }
    }
    ECLogger.e(CallController.getTag(), "notify UI error callback null");
  }

  @Override
  public void onRecordP2pSwitchMember(int paramInt1, String paramString1, int paramInt2, String paramString2)
  {
    // A listener registered under this key for a different record-P2P operation is skipped with
    // the generic log.
    Object localObject = CallBackMgr.getServiceCallback(paramInt1);
    if (localObject != null)
    {
      localObject = ((CallBackMgr.ServiceCallbackEntry)localObject).listener;
      if ((localObject instanceof ECVoIPCallManager.OnRecordP2pSwitchMemberListener))
      {
        ECVoIPCallManager.OnRecordP2pSwitchMemberListener localOnRecordP2pSwitchMemberListener = (ECVoIPCallManager.OnRecordP2pSwitchMemberListener)localObject;
        ECHandlerHelper.postRunnOnUI(new CallController$1$10(this, localOnRecordP2pSwitchMemberListener, paramInt2, paramString1, paramString2, paramInt1));
        return;
      }
    }
    ECLogger.e(CallController.getTag(), "notify UI error callback null");
  }

  @Override
  public void onResumeCall(String paramString, int paramInt1, int paramInt2) {
    CallController.notifyResumeResult(this.this$0, paramInt2);
  }

  @Override
  public void onStartRecordP2P(int paramInt1, String paramString1, int paramInt2, String paramString2)
  {
    // Start results follow the same first-argument lookup; a missing entry and a mismatched
    // listener log alike.
    Object localObject = CallBackMgr.getServiceCallback(paramInt1);
    if (localObject != null)
    {
      localObject = ((CallBackMgr.ServiceCallbackEntry)localObject).listener;
      if ((localObject instanceof ECVoIPCallManager.OnStartRecordP2PListener))
      {
        ECVoIPCallManager.OnStartRecordP2PListener localOnStartRecordP2PListener = (ECVoIPCallManager.OnStartRecordP2PListener)localObject;
        ECHandlerHelper.postRunnOnUI(new CallController$1$8(this, localOnStartRecordP2PListener, paramInt2, paramString1, paramString2, paramInt1));
        return;
      }
    }
    ECLogger.e(CallController.getTag(), "notify UI error callback null");
  }

  @Override
  public void onStopRecordP2P(int paramInt1, String paramString1, int paramInt2, String paramString2)
  {
    // Stop results follow the same pattern, posting to an OnStopRecordP2PListener.
    Object localObject = CallBackMgr.getServiceCallback(paramInt1);
    if (localObject != null)
    {
      localObject = ((CallBackMgr.ServiceCallbackEntry)localObject).listener;
      if ((localObject instanceof ECVoIPCallManager.OnStopRecordP2PListener))
      {
        ECVoIPCallManager.OnStopRecordP2PListener localOnStopRecordP2PListener = (ECVoIPCallManager.OnStopRecordP2PListener)localObject;
        ECHandlerHelper.postRunnOnUI(new CallController$1$9(this, localOnStopRecordP2PListener, paramInt2, paramString1, paramString2, paramInt1));
        return;
      }
    }
    ECLogger.e(CallController.getTag(), "notify UI error callback null");
  }

  @Override
  public void onSwitchCallMediaTypeRequest(String paramString1, String paramString2)
  {
    if (CallController.getCallListener(this.this$0) == null)
    {
      ECLogger.e(CallController.getTag(), "notify ui error ,callback null");
      return;
    }
    // Media-type switch requests and responses only need a non-null call listener; both strings go
    // to the UI thread.
    ECHandlerHelper.postRunnOnUI(new CallController$1$14(this, paramString1, paramString2));
  }

  @Override
  public void onSwitchCallMediaTypeResponse(String paramString1, String paramString2)
  {
    if (CallController.getCallListener(this.this$0) == null)
    {
      ECLogger.e(CallController.getTag(), "notify ui error ,callback null");
      return;
    }
    ECHandlerHelper.postRunnOnUI(new CallController$1$15(this, paramString1, paramString2));
  }

  @Override
  public void onThirdIncomingCallReceived(String paramString1, int paramInt, String paramString2)
  {
    // Third-party incoming calls are only checked for a listener, which is logged when missing.
    // Nothing is delivered.
    if (CallController.getCallListener(this.this$0) == null) {
      ECLogger.e(CallController.getTag(), "notify ui error ,callback null");
    }
  }

  @Override
  public void onThirdReceMessage(String paramString, int paramInt)
  {
    // Message routing is left entirely to the controller, with no checks here.
    CallController.dispatchThirdMessage(this.this$0, paramString, paramInt);
  }

  @Override
  public void onVideoDataCb(String paramString, byte[] paramArrayOfByte)
  {
    // Same checks and calling-thread delivery as onAudioDataCb, with the descriptor turned into a
    // VideoDataCB.
    if (CallController.getCallBackListener(this.this$0) == null)
    {
      ECLogger.e(CallController.getTag(), "onVideoDataCb error cb is null");
      return;
    }
    if ((ECSDKUtils.isNullOrNil(paramString)) || (paramArrayOfByte == null))
    {
      ECLogger.e(CallController.getTag(), "onVideoDataCb error data is null");
      return;
    }
    VideoDataCB localVideoDataCB = VoipUtils.getVideoData(paramString);
    CallController.getCallBackListener(this.this$0).onVideoCallBack(paramArrayOfByte, localVideoDataCB);
  }

  @Override
  public void onVideoRatioChanged(VideoRatio paramVideoRatio)
  {
    if (CallController.getCallListener(this.this$0) == null)
    {
      ECLogger.e(CallController.getTag(), "notify ui error ,callback null");
      return;
    }
    // The ratio goes to the UI thread only when a call listener exists.
    ECHandlerHelper.postRunnOnUI(new CallController$1$7(this, paramVideoRatio));
  }
}
