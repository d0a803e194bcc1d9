/*
 * Demo control screen that connects to a remote desktop and tears down desktop and port-forward
 * sessions. onCreate binds the layout's inputs and buttons to fields and hands this activity to
 * click listeners, which call back into its public fields and methods. connectDesktop checks the
 * network and the inputs, registers listeners on the desktop plugin and starts the native
 * connection. disconnectDesktop and disconnectPortForward undo that and clear the plugin
 * references, and onDestroy calls both so nothing stays connected after the screen goes away.
 */
package com.brivatia.sunlogincontroldemo;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brivatia.sunlogin.bean.PluginParam;
import com.brivatia.sunlogin.plugin.JavaPlugin;
import com.brivatia.sunlogin.plugin.portforward.PortForwardJni;
import com.brivatia.sunlogin.plugin.remotedesktop.RemoteDesktopJni;

import app.core.ActivityClickListener;
import app.core.MainActivityClickListener;
import app.core.PortForwardClickListener;
import app.core.PortForwardClickListener2;
import app.core.ClearTextClickListener2;
import app.core.ClearInputClickListener2;
import app.core.PluginCallbackStub;
import app.core.RemoteConnectionListener;
import app.core.ClearAddressClickListener;
import app.core.ClearTextClickListener3;
import app.core.ClearInputClickListener3;
import app.core.DisconnectClickListener;
import app.core.ForwardConnectClickListener;
import app.core.ForwardDisconnectClickListener;
import app.core.PortForwardListener;

public class MainActivity extends Activity {

    /**
     * Passed to the desktop plugin as its connection listener; it is built in onCreate with a
     * reference back to this activity.
     */
    public RemoteConnectionListener connectionListener;
    public EditText forwardSessionInput;
    public EditText remotePortInput;
    public Button cleanAddressButton;
    public Button cleanDesktopSessionButton;
    public Button cleanSoundSessionButton;
    public EditText addressInput;
    public EditText desktopSessionInput;
    public Button loginButton;
    public Button loginAndroidButton;
    public Button disconnectButton;
    public PluginCallbackStub desktopListener;
    public TextView statusText;

    public ControlClientDemoApplication app;

    /**
     * Non-null only between a connectDesktop that reached the plugin and the next
     * disconnectDesktop; the disconnect code treats null as "not connected".
     */
    public RemoteDesktopJni desktopJni;
    public Button forwardConnectButton;
    public Button forwardDisconnectButton;
    public Button addChannelButton;
    public Button deleteChannelButton;
    public Button cleanForwardSessionButton;
    public Button cleanRemotePortButton;
    public PortForwardListener forwardListener;
    public TextView localAddressText;
    /**
     * Follows the same rule as desktopJni: disconnectPortForward clears it, so a second call does
     * nothing.
     */
    public PortForwardJni portForwardJni;
    public boolean enabled;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_main);
        // The cast only works if the manifest declares ControlClientDemoApplication as the
        // application class; otherwise it throws ClassCastException.
        app = (ControlClientDemoApplication) getApplication();
        cleanAddressButton = (Button) findViewById(R.id.btn_clean_address);
        cleanDesktopSessionButton = (Button) findViewById(R.id.btn_clean_dektop_session);
        cleanSoundSessionButton = (Button) findViewById(R.id.btn_clean_voice_session);
        loginButton = (Button) findViewById(R.id.button_login);
        disconnectButton = (Button) findViewById(R.id.button_disconnect);
        addressInput = (EditText) findViewById(R.id.edit_text_adress);
        desktopSessionInput = (EditText) findViewById(R.id.edit_text_seesion_desktop);
        soundSessionInput = (EditText) findViewById(R.id.edit_text_seesion_sound);
        statusText = (TextView) findViewById(R.id.tv_toast);
        loginAndroidButton = (Button) findViewById(R.id.button_login_android);
        cleanForwardSessionButton = (Button) findViewById(R.id.btn_clean_forward_session);
        cleanRemotePortButton = (Button) findViewById(R.id.btn_clean_remote_port);
        forwardConnectButton = (Button) findViewById(R.id.btn_forward_connect);
        forwardDisconnectButton = (Button) findViewById(R.id.btn_forward_disconnect);
        addChannelButton = (Button) findViewById(R.id.btn_addnew_channel);
        deleteChannelButton = (Button) findViewById(R.id.btn_delete_channel);
        forwardSessionInput = (EditText) findViewById(R.id.text_seesion_forward);
        remotePortInput = (EditText) findViewById(R.id.text_remote_port);
        localAddressText = (TextView) findViewById(R.id.tv_localaddress);

        // Both listeners are created here, before any button can be clicked, so connectDesktop
        // always finds them non-null.
        desktopListener = new PluginCallbackStub();
        connectionListener = new RemoteConnectionListener(this);
        cleanAddressButton.setOnClickListener(new ClearAddressClickListener(this));
        cleanDesktopSessionButton.setOnClickListener(new ClearTextClickListener3(this));
        cleanSoundSessionButton.setOnClickListener(new ClearInputClickListener3(this));
        loginButton.setOnClickListener(new ActivityClickListener(this));
        loginAndroidButton.setOnClickListener(new MainActivityClickListener(this));
        disconnectButton.setOnClickListener(new DisconnectClickListener(this));
        forwardConnectButton.setOnClickListener(new ForwardConnectClickListener(this));
        forwardDisconnectButton.setOnClickListener(new ForwardDisconnectClickListener(this));
        forwardListener = new PortForwardListener();
        addChannelButton.setOnClickListener(new PortForwardClickListener(this));
        deleteChannelButton.setOnClickListener(new PortForwardClickListener2(this));
        cleanForwardSessionButton.setOnClickListener(new ClearTextClickListener2(this));
        cleanRemotePortButton.setOnClickListener(new ClearInputClickListener2(this));

        super.onCreate(savedInstanceState);

        new Handler(Looper.getMainLooper());
    }

    /**
     * Static helper that takes the activity explicitly and reads the address and desktop session
     * fields at the moment it is called.
     */
    public static void connectDesktop(MainActivity instance) {
        String session = instance.desktopSessionInput.getText().toString();
        String address = instance.addressInput.getText().toString();
        // The ConnectivityManager is taken from the application context, not from the activity.
        ConnectivityManager connManager = (ConnectivityManager) instance.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connInfo = connManager.getActiveNetworkInfo();
        // True when there is no active network or the active one reports unavailable; a toast is
        // then shown and nothing connects.
        boolean netFree = connInfo != null ? !connInfo.isAvailable() : true;
        if (netFree) {
            Toast.makeText(instance, "\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u72b6\u51b5", Toast.LENGTH_SHORT).show();
        } else {
            // If either field is empty, the connection is blocked and a toast is shown instead.
            if (TextUtils.isEmpty(session) || TextUtils.isEmpty(address)) {
                Toast.makeText(instance, "\u767b\u5f55\u5730\u5740\u6216\u8005\u684c\u9762\u4f1a\u8bdd\u5730\u5740\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            } else {
                instance.desktopJni = RemoteDesktopJni.getInstance();
                // Listeners are registered before nativeConnectPlugin so that callbacks raised
                // during the connection reach them.
                instance.desktopJni.addListener(instance.desktopListener);
                instance.desktopJni.addConnectionListener(instance.connectionListener);
                PluginParam param = new PluginParam();
                param.address = address;
                param.session = session;
                JavaPlugin plugin = instance.desktopJni;
                // Only address and session are passed; the remaining three arguments are null.
                plugin.nativeConnectPlugin(param.address, param.session, null, null, null);
            }
        }
    }

    /**
     * Undoes connectDesktop in order: native disconnect first, then listener removal, then
     * dropping the reference and updating the status text.
     */
    public final void disconnectDesktop() {
        JavaPlugin plugin = desktopJni;
        if (plugin != null) {
            plugin.nativeDisconnectPlugin();
            desktopJni.removeListener(desktopListener);
            desktopJni.removeConnectionListener(connectionListener);
            // Clearing the field turns a second call, such as onDestroy after a manual disconnect,
            // into a no-op.
            desktopJni = null;
            statusText.setText("\u8fde\u63a5\u5df2\u7ecf\u65ad\u5f00");
        }
    }

    public final void disconnectPortForward() {
        if (portForwardJni != null) {
            // Channels are deleted while the plugin is still connected, before
            // nativeDisconnectPlugin runs.
            portForwardJni.deleteAllChannels();
            localAddressText.setText("\u8f6c\u53d1\u901a\u9053\u5df2\u7ecf\u5220\u9664");
            portForwardJni.nativeDisconnectPlugin();
            portForwardJni.removeListener(forwardListener);
            portForwardJni = null;
            statusText.setText("\u8fde\u63a5\u5df2\u7ecf\u65ad\u5f00");
        }
    }

    public static final int DEFAULT_VALUE = 0;
    public EditText soundSessionInput;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both disconnect methods check for null first, so calling them here does nothing when no
        // session was open.
        disconnectDesktop();
        disconnectPortForward();
    }
}
