/*
 * Watches connectivity broadcasts and decides whether an ongoing conference should be ended after
 * the network drops. A loss of connection sets the disconnect mark, records the time and shows a
 * toast. A later reconnection, while a meeting number is set and the mark is on, acts only if at
 * least 60 seconds have passed since the drop. The mark and timestamp are kept between broadcasts,
 * so the result depends on the order they arrive.
 */
package com.yuntongxun.plugin.conference.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.core.EventDispatcher
import app.core.StatusFlag
import app.core.ToastUtil
import com.yuntongxun.plugin.common.R
import com.yuntongxun.plugin.conference.conf.ConferenceService

class NetworkChangedReceiver(private var disconnectMark: Boolean = false) : BroadcastReceiver() {

    /**
     * Time in milliseconds of the most recent loss; each further loss moves it forward.
     */
    private var lastOffsetTime:  Long = 0
    fun setDisconnectMark(disconnectMark: Boolean) {
        this.disconnectMark = disconnectMark
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        // A null active network counts as disconnected, the same as one that is not available.
        val isConnected = networkInfo != null && networkInfo.isAvailable

        if (!isConnected) {
            disconnectMark = true
            lastOffsetTime = System.currentTimeMillis()
            ToastUtil.showStringRes(R.string.voip_net_unavailable)
        } else {
            // Acts only inside a meeting after a marked drop; e.g. a drop at 0 s and a reconnect
            // at 45 s does nothing, while a reconnect at 75 s passes the 60-second check.
            if (ConferenceService.getInstance().mMeetingNo != null && disconnectMark) {
                //退出小窗
                if (System.currentTimeMillis() - lastOffsetTime >= 60 * 1000L) {
                    // The conference is quit only when a small window exists, but the status event
                    // below is posted either way.
                    if (ConferenceService.getInstance().mVoipSmallWindow != null) {
                        ConferenceService.getInstance().quitConference(ConferenceService.getInstance().mMeetingNo, null)
                    }
                    EventDispatcher.getDefault().post(StatusFlag(0))
                }
            }
        }
    }
}
