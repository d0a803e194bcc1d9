/*
 * Handles remote session callbacks for MainActivity, ignoring frame size and disconnect events. On
 * a new frame it shows a toast and puts the activity's RemoteDesktopJni into the app's object map
 * under "remoteDesktopJNI". It then opens either the Android or the desktop remote screen.
 */
package app.core;

import android.content.Intent;
import android.widget.Toast;

import com.brivatia.sunlogin.plugin.remotedesktop.RemoteDesktopJni;
import com.brivatia.sunlogincontroldemo.MainActivity;
import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;
import com.brivatia.sunlogincontroldemo.RemoteDesktopActivity;

import java.util.HashMap;

public final class RemoteConnectionListener implements RemoteSessionListener {

    public final MainActivity activity;

    public RemoteConnectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFrameSize(int i, int i2, int i3) {
    }

    @Override
    public final void onNewFrame() {
        MainActivity app = activity;
        Toast.makeText(app, "onNewFrame", Toast.LENGTH_SHORT).show();
        ObjectMap ml = app.app.getObjectMap();
        RemoteDesktopJni objs = app.desktopJni;
        // The map is created here if absent, so the put below never hits a null map.
        if (ml.objects == null) {
            ml.objects = new HashMap<>();
        }
        ml.objects.put("remoteDesktopJNI", objs);
        // When enabled is set, the Android screen opens with no extras; otherwise the desktop
        // screen also gets the sound address and session the user typed.
        if (app.enabled) {
            app.startActivity(new Intent(app, RemoteAndroidActivity.class));
            return;
        }
        Intent intent = new Intent(app, RemoteDesktopActivity.class);
        String addressInput = app.addressInput.getText().toString();
        String soundSessionInput = app.soundSessionInput.getText().toString();
        intent.putExtra("soundaddress", addressInput);
        intent.putExtra("soundsession", soundSessionInput);
        app.startActivity(intent);
    }

    @Override
    public final void onDisconnect() {
    }
}
