/*
 * Remote screen of a desktop host (the remote-desktop plugin connected from MainActivity without
 * the Android mode): shows the host's picture in a RemoteDesktopView driven by mouse gestures
 * (androidMode off) and follows the host's display size. When MainActivity passes a sound
 * address and session ("soundaddress", "soundsession"), the host's sound is captured through the
 * sound chat plugin while the screen is open. Leaving the screen ends both connections.
 * The floating menu button (popViewGroup) opens the desktop menu: 键盘 shows the control-key row
 * with the letter keys (its 更多 key switches to the function keys), 更多 the more-options popup
 * (gesture guide, user switch, virtual mouse on/off, lock, show desktop, restart, shut down), 退出
 * leaves. Keys, options and the virtual mouse (Mouse) go to the remote-desktop engine. The popups'
 * and keyboards' option listeners reach this screen through clickListener.
 */
package com.brivatia.sunlogincontroldemo;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.brivatia.sunlogin.plugin.JavaPlugin;
import com.brivatia.sunlogin.plugin.remotedesktop.RemoteDesktopJni;
import com.brivatia.sunlogin.plugin.remotesoundchat.RemoteSoundChatJni;
import com.brivatia.sunlogin.view.RemoteDesktopView;
import com.brivatia.sunlogincontroldemo.remotedesktop.View.Mouse;
import com.brivatia.sunlogincontroldemo.xmlview.KeyboardBaseView;
import com.brivatia.sunlogincontroldemo.xmlview.KeyboardCtrlView;
import com.brivatia.sunlogincontroldemo.xmlview.KeyboardFunView;

import java.util.Map;

import app.core.BasePopupWindow;
import app.core.GestureGuidePopup;
import app.core.MouseSnapListener;
import app.core.OptionMenuTarget;
import app.core.RemoteAnimatorListener;
import app.core.RemoteDesktopActivityRef;
import app.core.RemoteDesktopListener;
import app.core.RemoteDesktopOptionListener;
import app.core.RemoteUserPickerDialog;
import app.core.TouchTarget;

public class RemoteDesktopActivity extends AppCompatActivity implements RemoteDesktopListener {
    private static final String TAG = "RemoteDesktopUI";

    public RemoteDesktopJni desktopJni;
    public RemoteDesktopView desktopView;
    /** Connected only when a sound session was given. */
    public RemoteSoundChatJni soundJni;

    /** The ids of the more-options popup's items. */
    private static final int[] OPTION_IDS = {R.id.remote_option_lockscreen, R.id.operation_gesture_guide,
            R.id.change_remote_conversation, R.id.close_remote_host, R.id.show_remote_desktop,
            R.id.remote_option_close_mouse, R.id.lock_remote_desktop, R.id.restart_remote_host};

    /** Hands the option listeners this screen; it also takes the desktop menu's taps. */
    public static class ActivityClickListener implements RemoteDesktopActivityRef, OptionMenuTarget, TouchTarget, View.OnClickListener {
        public final RemoteDesktopActivity activity;

        public ActivityClickListener(RemoteDesktopActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.remote_desktop_pop_viewgroup) {
                activity.popViewGroup.setVisibility(View.GONE);
                activity.desktopMenu.setVisibility(View.VISIBLE);
            } else if (id == R.id.desktop_menu_keyboard) {
                activity.ctrlKeyboard.applyVisibility(View.VISIBLE);
                activity.updateKeyboard(false);
            } else if (id == R.id.desktop_menu_more) {
                activity.morePopup.optionListener.applyVisibility(View.VISIBLE);
                activity.morePopup.showAtLocation(activity.desktopView, android.view.Gravity.TOP | android.view.Gravity.LEFT, 0, 0);
            } else if (id == R.id.desktop_menu_exit) {
                activity.finish();
            }
        }
    }

    public final RemoteDesktopActivity instance = this;
    /** 1: the host may be managed (show desktop, restart, shut down appear in the options). */
    public int mode;
    public final ActivityClickListener clickListener = new ActivityClickListener(this);
    public BasePopupWindow morePopup;
    public GestureGuidePopup optionPopup;
    public RemoteUserPickerDialog userPopup;
    public RemoteDesktopOptionListener ctrlKeyboard;
    public RemoteDesktopOptionListener baseKeyboard;
    public RemoteDesktopOptionListener funKeyboard;
    /** The last modifier key label sent. */
    public String pendingText;
    public View desktopMenu;
    public View popViewGroup;
    public Mouse mouse;
    /** Told when the mouse's snap animation ends (sets B). */
    public final RemoteAnimatorListener displayListener = new RemoteAnimatorListener(this);
    /** When set, the mouse's snap leaves the picture where it is. */
    public boolean active;
    /** Set when the mouse's last snap animation has ended. */
    public boolean B;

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

        popViewGroup = findViewById(R.id.remote_desktop_pop_viewgroup);
        popViewGroup.setOnClickListener(clickListener);
        desktopMenu = findViewById(R.id.desktop_menu);
        findViewById(R.id.desktop_menu_keyboard).setOnClickListener(clickListener);
        findViewById(R.id.desktop_menu_more).setOnClickListener(clickListener);
        findViewById(R.id.desktop_menu_exit).setOnClickListener(clickListener);
        ctrlKeyboard = new KeyboardCtrlView(findViewById(R.id.keyboard_ctrl));
        baseKeyboard = new KeyboardBaseView(findViewById(R.id.keyboard_base));
        funKeyboard = new KeyboardFunView(findViewById(R.id.keyboard_fun));
        for (RemoteDesktopOptionListener keyboard : new RemoteDesktopOptionListener[]{ctrlKeyboard, baseKeyboard, funKeyboard}) {
            keyboard.clickTarget = clickListener;
            keyboard.touchTarget = clickListener;
        }
        morePopup = new BasePopupWindow(this, R.layout.operation) {
            @Override
            public void bindViews(View view, RemoteDesktopOptionListener listener) {
                for (int id : OPTION_IDS) {
                    view.findViewById(id).setOnClickListener(listener);
                }
            }
        };
        morePopup.optionListener.clickTarget = clickListener;
        morePopup.optionListener.optionMenuTarget = clickListener;
        mouse = (Mouse) findViewById(R.id.remote_desktop_mouse);
        mouse.desktopJni = desktopJni;
        mouse.desktopView = desktopView;
        mouse.snapListener = new MouseSnapListener(this);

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

    /** Lets go of the held modifier keys (their keys go up on the host) and unselects them. */
    public void releaseModifierKeys() {
        for (Map.Entry<Integer, String> key : KeyboardCtrlView.modifierLabels.entrySet()) {
            View view = ctrlKeyboard.rootView.findViewById(key.getKey());
            if (view.isSelected()) {
                view.setSelected(false);
                desktopJni.sendKeyUp(key.getValue());
            }
        }
    }

    /**
     * Shows the keyboard page that the control row's 更多 key selects (function keys when
     * selected, else the letters) when the page may change; a key's tap keeps the page.
     */
    public void updateKeyboard(boolean samePage) {
        if (samePage) {
            return;
        }
        boolean fun = ctrlKeyboard.rootView.findViewById(R.id.btn_id_more_one).isSelected();
        baseKeyboard.applyVisibility(fun ? View.GONE : View.VISIBLE);
        funKeyboard.applyVisibility(fun ? View.VISIBLE : View.GONE);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(desktopView.getWindowToken(), 0);
    }

    public void hideBaseKeyboard() {
        baseKeyboard.applyVisibility(View.GONE);
    }

    public void hideFunKeyboard() {
        funKeyboard.applyVisibility(View.GONE);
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
