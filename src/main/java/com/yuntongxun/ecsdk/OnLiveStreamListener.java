/*
 * Hears the network state of the live streams of ECLiveStreamManager.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.core.IListener;

public interface OnLiveStreamListener extends IListener {

    void onLiveStreamNetWorkStatus(long liveStreamID, ECLiveStreamManager.ECLiveStreamStatusCode status);
}
