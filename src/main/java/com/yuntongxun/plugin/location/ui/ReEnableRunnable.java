/*
 * Re-enables the send control of the screen that owns the geocode listener; it is posted with a
 * delay after a reverse-geocode result.
 */
package com.yuntongxun.plugin.location.ui;

public final class ReEnableRunnable implements Runnable {

    @Override
    public final void run() {

        RongXinProxyUI.getLocationSend(listener.proxyUI).setEnabled(true);
    }

    final ReverseGeocodeListener listener;

    public ReEnableRunnable(ReverseGeocodeListener mReverseGeocodeListener) {
        listener = mReverseGeocodeListener;
    }
}
