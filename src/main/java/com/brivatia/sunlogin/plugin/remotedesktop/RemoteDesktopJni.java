/*
 * Singleton bridge to a native remote desktop session: Java calls for screens, users, keys, mouse
 * and touch go straight to native methods, most passing an empty string and true as extra
 * arguments. The constructor also builds a Handler that turns message codes into calls on the
 * listeners2 list, walking it from last to first. Listeners are added and removed through
 * addDesktopListener and removeDesktopListener, separate from JavaPlugin's own list.
 */
package com.brivatia.sunlogin.plugin.remotedesktop;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.brivatia.sunlogin.plugin.JavaPlugin;

import java.util.ArrayList;

import app.core.CompositeHelper;
import app.core.LogSettings;
import app.core.RemoteDesktopListener;

public class RemoteDesktopJni extends JavaPlugin {
    /**
     * Set only by getInstance, which creates the object on first use.
     */
    public static volatile RemoteDesktopJni instance;
    /**
     * Created on first add; unlike JavaPlugin's list it may hold the same listener more than once.
     */
    public ArrayList<RemoteDesktopListener> listeners2;
    /**
     * Takes the messages for listeners2; runs them on the constructing thread's Looper.
     */
    public final Handler handler;

    private native int nativeCreateCxxObject();

    private native Bitmap nativeGetBitmap();

    private native int nativeGetScreenIndex();

    private native boolean nativeSwitchScreen(int screenIndex);

    private native boolean nativeSwitchUser(String str, int i);

    private native boolean nativeEnableControl(boolean enabled);

    private native UserItem[] nativeEnumUsers();

    private native int nativeGetDisplaySizeHeight();

    private native int nativeGetDisplaySizeWidth();

    private native int nativeGetScreenCount();

    private native boolean nativeRestartRemote();

    private native boolean nativeRotateClientScreen();

    private native boolean nativeSendHotKeyMessage(String key, String modifier);

    private native boolean nativeSendKeyDown(String str, int i);

    private native boolean nativeSendKeyUp(String str, int i);

    private native boolean nativeSendMouseHWheel(String str, int x, int y, int delta, boolean z);

    private native boolean nativeSendMouseHover(String str, int x, int y, boolean z);

    private native boolean nativeSendMouseLBDown(String str, int x, int y, boolean z);

    private native boolean nativeSendMouseLBUp(String str, int x, int y, boolean z);

    private native boolean nativeSendMouseMove(String str, int x, int y, boolean z);

    private native boolean nativeSendMouseRBDown(String str, int x, int y, boolean z);

    private native boolean nativeSendMouseRBUp(String str, int x, int y, boolean z);

    private native boolean nativeSendMouseWheel(String str, int x, int y, int delta, boolean z);

    private native boolean nativeSendSingleTouch(int x, int y, int down, int pointerId);

    private native boolean nativeSendStringMessage(String text, int length);

    private native boolean nativeSendWinL();

    private native boolean nativeShutdownRemote();

    static {
        // Runs after JavaPlugin's static block, since a superclass initializes first, so
        // plugin_interface is loaded before remote_desktop.
        System.loadLibrary("remote_desktop");
    }

    /**
     * The superclass constructor has already created the native object; the no-argument Handler
     * binds to the calling thread's Looper, so this constructor throws on a thread without one.
     */
    public RemoteDesktopJni() {
        this.handler = new Handler() {
            // Dispatches on message.what; only codes 0 to 5 walk listeners2, and every other code
            // returns without a listener call.
            @Override // android.os.Handler
            public final void dispatchMessage(Message message) {
                int size;
                switch (message.what) {
                    case 0:
                        ArrayList arrayList = RemoteDesktopJni.this.listeners2;
                        // A null list counts as size 0, so the loop is skipped; walking from the
                        // highest index means the listener added last is told first.
                        size = arrayList != null ? arrayList.size() : 0;
                        int i = size - 1;
                        while (i >= 0) {
                            RemoteDesktopJni.this.listeners2.get(i).onConnected();
                            i--;
                        }
                        return;
                    case 1:
                        ArrayList arrayList2 = RemoteDesktopJni.this.listeners2;
                        size = arrayList2 != null ? arrayList2.size() : 0;
                        int i2 = size - 1;
                        while (i2 >= 0) {
                            RemoteDesktopJni.this.listeners2.get(i2).getClass();
                            i2--;
                        }
                        return;
                    case 2:
                        ArrayList arrayList3 = RemoteDesktopJni.this.listeners2;
                        size = arrayList3 != null ? arrayList3.size() : 0;
                        int i3 = size - 1;
                        while (i3 >= 0) {
                            RemoteDesktopJni.this.listeners2.get(i3).onDisconnected();
                            i3--;
                        }
                        return;
                    case 3:
                        // The first two values come from arg1 and arg2 and the third from obj,
                        // which must be a non-null Integer or the unboxing cast throws before any
                        // listener runs.
                        int i4 = message.arg1;
                        int i5 = message.arg2;
                        int intValue = (Integer) message.obj;
                        ArrayList arrayList4 = RemoteDesktopJni.this.listeners2;
                        size = arrayList4 != null ? arrayList4.size() : 0;
                        int i6 = size - 1;
                        while (i6 >= 0) {
                            RemoteDesktopJni.this.listeners2.get(i6).onEvent(i4, i5, intValue);
                            i6--;
                        }
                        return;
                    case 4:
                        ArrayList arrayList5 = RemoteDesktopJni.this.listeners2;
                        size = arrayList5 != null ? arrayList5.size() : 0;
                        int i7 = size - 1;
                        while (i7 >= 0) {
                            RemoteDesktopJni.this.listeners2.get(i7).getClass();
                            i7--;
                        }
                        return;
                    case 5:
                        ArrayList arrayList6 = RemoteDesktopJni.this.listeners2;
                        size = arrayList6 != null ? arrayList6.size() : 0;
                        int i8 = size - 1;
                        while (i8 >= 0) {
                            RemoteDesktopJni.this.listeners2.get(i8).getClass();
                            i8--;
                        }
                        return;
                    case 6: {
                        RemoteDesktopJni current = RemoteDesktopJni.instance;
                        return;
                    }
                    case 7: {
                        RemoteDesktopJni current = RemoteDesktopJni.instance;
                        return;
                    }
                    case 8: {
                        RemoteDesktopJni current = RemoteDesktopJni.instance;
                        return;
                    }
                    case 10: {
                        RemoteDesktopJni current = RemoteDesktopJni.instance;
                        return;
                    }
                    case 11: {
                        Payload payload = (Payload) message.obj;
                        RemoteDesktopJni current = RemoteDesktopJni.instance;
                        return;
                    }
                    case 12: {
                        RemoteDesktopJni current = RemoteDesktopJni.instance;
                        return;
                    }
                    case 15: {
                        RemoteDesktopJni current = RemoteDesktopJni.instance;
                        return;
                    }
                    // Codes not listed, such as 9, 13 and 14, are ignored.
                    default:
                        return;
                }
            }
        };
    }

    /**
     * The first check skips locking once the instance exists; the second, under the class lock,
     * stops two threads from both constructing it.
     */
    public static RemoteDesktopJni getInstance() {
        if (instance == null) {
            synchronized (RemoteDesktopJni.class) {
                if (instance == null) {
                    instance = new RemoteDesktopJni();
                }
            }
        }
        return instance;
    }

    /**
     * Called from JavaPlugin's constructor; the native int is widened to long.
     */
    @Override // com.brivatia.sunlogin.jni.JavaCxxObject
    public final long createCxxObject() {
        return nativeCreateCxxObject();
    }

    /**
     * Passes the index straight through; no range check against getScreenCount happens here.
     */
    public final void switchScreen(int screenIndex) {
        nativeSwitchScreen(screenIndex);
    }

    /**
     * Always passes an empty user string and 0.
     */
    public final void switchUser() {
        nativeSwitchUser("", 0);
    }

    public final Bitmap getBitmap() {
        return nativeGetBitmap();
    }

    public final int getScreenIndex() {
        return nativeGetScreenIndex();
    }

    /**
     * Null is ignored but duplicates are not checked, so a listener added twice is called twice
     * per message.
     */
    public final void addDesktopListener(RemoteDesktopListener remoteDesktopListener) {
        if (remoteDesktopListener == null) {
            return;
        }
        if (this.listeners2 == null) {
            this.listeners2 = new ArrayList<>();
        }
        this.listeners2.add(remoteDesktopListener);
    }

    /**
     * ArrayList.remove drops only the first match, so a listener added twice needs two calls to be
     * fully removed.
     */
    public final void removeDesktopListener(RemoteDesktopListener remoteDesktopListener) {
        if (remoteDesktopListener == null) {
            return;
        }
        ArrayList<RemoteDesktopListener> arrayList = this.listeners2;
        if (arrayList != null && arrayList.contains(remoteDesktopListener)) {
            this.listeners2.remove(remoteDesktopListener);
        }
    }

    /**
     * Always passes true.
     */
    public final void enableControl() {
        nativeEnableControl(true);
    }

    /**
     * Returns the native array as it comes, without copying or checking it.
     */
    public final UserItem[] enumUsers() {
        return nativeEnumUsers();
    }

    public final int getDisplayHeight() {
        return nativeGetDisplaySizeHeight();
    }

    public final int getDisplayWidth() {
        return nativeGetDisplaySizeWidth();
    }

    public final int getScreenCount() {
        return nativeGetScreenCount();
    }

    public final void rotateScreen() {
        nativeRotateClientScreen();
    }

    public final void restartRemote() {
        nativeRestartRemote();
    }

    public final void shutdownRemote() {
        nativeShutdownRemote();
    }

    /**
     * Logs the key, when LogSettings.level allows info, through CompositeHelper.concat, so a null key
     * logs as the text null, then sends it
     * with 0 as the second native argument.
     */
    public final void sendKeyDown(String key) {
        String message = CompositeHelper.concat(" SendKeyDown key:", key);
        int level = LogSettings.level;
        if (level <= Log.INFO) {
            Log.i("RemoteDesktopJni", message);
        }
        nativeSendKeyDown(key, 0);
    }

    /**
     * Mirrors sendKeyDown: logs, then sends the key up with 0.
     */
    public final void sendKeyUp(String key) {
        String message = CompositeHelper.concat(" SendKeyUp key:", key);
        int level = LogSettings.level;
        if (level <= Log.INFO) {
            Log.i("RemoteDesktopJni", message);
        }
        nativeSendKeyUp(key, 0);
    }

    public final void sendWinL() {
        nativeSendWinL();
    }

    /**
     * The int comes first here but second in the native call; String.concat throws
     * NullPointerException on a null message, so nothing is sent then.
     */
    public final void sendStringMessage(int length, String text) {
        String message = " SendStringMessage msg:".concat(text);
        int level = LogSettings.level;
        if (level <= Log.INFO) {
            Log.i("RemoteDesktopJni", message);
        }
        nativeSendStringMessage(text, length);
    }

    /**
     * Moves the string to the first native argument; the other mouse wrappers pass an empty string
     * there, all with true as the flag.
     */
    public final void sendMouseMove(int x, int y, String str) {
        nativeSendMouseMove(str, x, y, true);
    }

    public final void sendMouseLeftDown(int x, int y) {
        nativeSendMouseLBDown("", x, y, true);
    }

    public final void sendMouseLeftUp(int x, int y) {
        nativeSendMouseLBUp("", x, y, true);
    }

    public final void sendMouseRightDown(int x, int y) {
        nativeSendMouseRBDown("", x, y, true);
    }

    public final void sendMouseRightUp(int x, int y) {
        nativeSendMouseRBUp("", x, y, true);
    }

    public final void sendMouseHover(int x, int y) {
        nativeSendMouseHover("", x, y, true);
    }

    /**
     * Passes the three ints through in order; the horizontal wheel wrapper below does the same.
     */
    public final void sendMouseWheel(int x, int y, int delta) {
        nativeSendMouseWheel("", x, y, delta, true);
    }

    public final void sendMouseHWheel(int x, int y, int delta) {
        nativeSendMouseHWheel("", x, y, delta, true);
    }

    /**
     * Unlike the mouse wrappers, touch passes its four ints with no string or flag.
     */
    public final void sendSingleTouch(int x, int y, int down, int pointerId) {
        nativeSendSingleTouch(x, y, down, pointerId);
    }

    /**
     * Passes both strings through; the native boolean result is discarded, as in every void
     * wrapper here.
     */
    public final void sendHotKeyMessage(String key, String modifier) {
        nativeSendHotKeyMessage(key, modifier);
    }

    /**
     * Empty inner type; message code 11 casts its obj to it.
     */
    public final class Payload {
    }
}
