/*
 * Tracks whether CallController has a drawing surface: a non-null holder sets the ready flag, and
 * null clears it. onDrawBitmap checks this flag before posting any bitmap.
 */
package com.yuntongxun.ecsdk.core.call;

import android.view.SurfaceHolder;

import com.yuntongxun.ecsdk.core.video.OnSurfaceHolderChangedCallback;

class CallController$2
  implements OnSurfaceHolderChangedCallback
{
  final CallController this$0;

  public CallController$2(CallController paramCallController)
  {
    this.this$0 = paramCallController;
  }

  @Override
  public void onSurfaceHolderChanged(SurfaceHolder paramSurfaceHolder)
  {
    boolean bool = paramSurfaceHolder != null;
    CallController.setHolderReady(this.this$0, bool);
  }
}
