/*
 * Function and navigation keys: F1 to F12, Escape, Insert, the four arrows, Home, End, Page Up,
 * Page Down, Delete and Space. functionKeyLabels maps each layout id to a key name string
 * documented as the Windows mapping, and functionKeyIds lists the same 24 ids. Unlike the other
 * keyboards, initViews does nothing. initListeners attaches the listener as a touch listener, so
 * it receives raw press, move and release events rather than completed clicks.
 */
package com.brivatia.sunlogincontroldemo.xmlview;

import android.view.View;

import com.brivatia.sunlogincontroldemo.R;

import java.util.HashMap;
import java.util.Map;

import app.core.RemoteDesktopOptionListener;

/**
 * 描述：功能键盘视图
 */
public final class KeyboardFunView extends RemoteDesktopOptionListener {

    public KeyboardFunView(View baseView) {
        super(baseView);
    }

    /**
     * Windows系统映射
     */
    public static final Map<Integer, String> functionKeyLabels = new HashMap<Integer, String>() {

        private static final long serialVersionUID = 1L;

        {
            put(R.id.btn_id_f1, "F1");
            put(R.id.btn_id_f2, "F2");
            put(R.id.btn_id_f3, "F3");
            put(R.id.btn_id_f4, "F4");
            put(R.id.btn_id_f5, "F5");
            put(R.id.btn_id_f6, "F6");
            put(R.id.btn_id_f7, "F7");
            put(R.id.btn_id_f8, "F8");
            put(R.id.btn_id_f9, "F9");
            put(R.id.btn_id_f10, "F10");
            put(R.id.btn_id_f11, "F11");
            put(R.id.btn_id_f12, "F12");

            // The full names ESCAPE and INSERT are used rather than the button abbreviations.
            put(R.id.btn_id_esc, "ESCAPE");
            put(R.id.btn_id_ins, "INSERT");

            put(R.id.btn_id_left, "LEFT");
            // The top and bottom buttons map to UP and DOWN.
            put(R.id.btn_id_top, "UP");
            put(R.id.btn_id_right, "RIGHT");
            put(R.id.btn_id_home, "HOME");
            // Page Up and Page Down use the Windows virtual-key names PRIOR and NEXT.
            put(R.id.btn_id_pgup, "PRIOR");

            put(R.id.btn_id_bottom, "DOWN");
            put(R.id.btn_id_del, "DELETE");
            put(R.id.btn_id_end, "END");
            put(R.id.btn_id_pgdn, "NEXT");

            put(R.id.btn_id_space, "SPACE");
        }

    };
    /**
     * Order is only the registration order. Each id must exist in the layout given to
     * initListeners, or findViewById returns null and the call throws.
     */
    public static final int[] functionKeyIds = {
            R.id.btn_id_f1, R.id.btn_id_f2, R.id.btn_id_f3, R.id.btn_id_f4, R.id.btn_id_f5, R.id.btn_id_f6,
            R.id.btn_id_f7, R.id.btn_id_f8, R.id.btn_id_f9, R.id.btn_id_f10, R.id.btn_id_f11, R.id.btn_id_f12,

            R.id.btn_id_esc, R.id.btn_id_ins,

            R.id.btn_id_left, R.id.btn_id_top, R.id.btn_id_right, R.id.btn_id_home, R.id.btn_id_pgup,

            R.id.btn_id_bottom, R.id.btn_id_del, R.id.btn_id_end, R.id.btn_id_pgdn,

            R.id.btn_id_space
    };

    /**
     * Left empty because registration happens in initListeners.
     */
    @Override
    public final void initViews(View baseView, RemoteDesktopOptionListener onclickListener) {

    }

    @Override
    public final void initListeners(View baseView, RemoteDesktopOptionListener listener) {
        for (int i = 0; i < functionKeyIds.length; i++) {
            final int keyId = functionKeyIds[i];
            final View keyView = baseView.findViewById(keyId);
            // A touch listener, not a click listener, so the shared listener must handle the
            // MotionEvent for each key itself.
            keyView.setOnTouchListener(listener);
        }
    }

}
