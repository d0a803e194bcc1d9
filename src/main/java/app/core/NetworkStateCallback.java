/*
 * Watches connectivity on behalf of a LiveChatUI. Each network event is logged under LiveChatUI's
 * tag and then handed to a runnable posted with runOnUiThread, because these callbacks can arrive
 * off the main thread.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    final LiveChatUI liveChatUI;

    public NetworkStateCallback(LiveChatUI liveChatUI) {
        this.liveChatUI = liveChatUI;
    }

    @Override
    public final void onAvailable(Network network) {
        Logger6.logInfoTagged(LiveChatUI.getLogTag(), "Network available");
        this.liveChatUI.runOnUiThread(new SwitchRunnable3(this, 0));
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // Internet counts as present only when the network reports both NET_CAPABILITY_INTERNET
        // (12) and NET_CAPABILITY_VALIDATED (16), so a network that is connected but not validated
        // gives false.
        boolean hasInternet = networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16);
        Logger6.logInfoTagged(LiveChatUI.getLogTag(), "Network capabilities changed, has Internet: " + hasInternet);
        this.liveChatUI.runOnUiThread(new TaskRunnable2(this, 0, hasInternet));
    }

    @Override
    public final void onLost(Network network) {
        Logger6.logInfoTagged(LiveChatUI.getLogTag(), "Network lost");
        this.liveChatUI.runOnUiThread(new TaskRunnable2(this, 0, false));
    }
}
