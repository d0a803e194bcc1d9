/*
 * Remote screen of a desktop host (the remote-desktop plugin connected from MainActivity without
 * the Android mode): shows the host's picture in a RemoteDesktopView driven by mouse gestures
 * (androidMode off) and follows the host's display size. When MainActivity passes a sound
 * address and session ("soundaddress", "soundsession"), the host's sound is captured through the
 * sound chat plugin while the screen is open. Leaving the screen ends both connections.
 */
package com.brivatia.sunlogincontroldemo;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.brivatia.sunlogin.plugin.JavaPlugin;
import com.brivatia.sunlogin.plugin.remotedesktop.RemoteDesktopJni;
import com.brivatia.sunlogin.plugin.remotesoundchat.RemoteSoundChatJni;
import com.brivatia.sunlogin.view.RemoteDesktopView;

import app.core.RemoteDesktopListener;

public class RemoteDesktopActivity extends AppCompatActivity implements RemoteDesktopListener {
    private static final String TAG = "RemoteDesktopUI";

    public RemoteDesktopJni desktopJni;
    public RemoteDesktopView desktopView;
    /** Connected only when a sound session was given. */
    public RemoteSoundChatJni soundJni;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_desktop);
        desktopJni = RemoteDesktopJni.getInstance();
        desktopJni.enableControl();
        desktopView = (RemoteDesktopView) findViewById(R.id.remote_desktop_view);
        desktopView.setAndroidMode(false);
        desktopView.touchEnabled = true;
        desktopView.setDesktopJni(desktopJni);
        desktopView.contentWidth = desktopJni.getDisplayWidth();
        desktopView.contentHeight = desktopJni.getDisplayHeight();
        desktopJni.addListener((JavaPlugin.PluginListener) this);

        String soundAddress = getIntent().getStringExtra("soundaddress");
        String soundSession = getIntent().getStringExtra("soundsession");
        if (!TextUtils.isEmpty(soundAddress) && !TextUtils.isEmpty(soundSession)) {
            soundJni = new RemoteSoundChatJni();
            if (soundJni.nativeConnectPlugin(soundAddress, soundSession, null, null, null) == 0) {
                soundJni.startCapture();
            } else {
                soundJni = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        desktopView.startRefresh();
        desktopView.requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (desktopView.refreshTimer != null) {
            desktopView.refreshTimer.cancel();
            desktopView.refreshTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (soundJni != null) {
            soundJni.stopCapture();
            soundJni.nativeDisconnectPlugin();
            soundJni = null;
        }
        desktopJni.removeListener((JavaPlugin.PluginListener) this);
        desktopJni.nativeDisconnectPlugin();
    }

    /**
     * A valid new size (all three values positive) replaces the content size and lays the
     * picture out again.
     */
    @Override
    public void onDisplayChanged(int width, int height, int bitsPerPixel) {
        Log.i(TAG, "onDisplayChanged " + width + "x" + height);
        if (width > 0 && height > 0 && bitsPerPixel > 0) {
            desktopView.contentWidth = width;
            desktopView.contentHeight = height;
            desktopView.requestLayout();
        }
    }

    @Override
    public void onLayoutRequested() {
        desktopView.invalidate();
    }

    @Override
    public void onPluginIdle() {
    }
}
