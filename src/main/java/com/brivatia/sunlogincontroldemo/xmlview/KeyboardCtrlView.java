/*
 * Modifier-key row. initViews registers a click listener on the six buttons in modifierIds, and
 * modifierLabels names the four of them that are modifiers. onClick flips the selected state of
 * shift, ctrl, alt, win and more_one before delegating to the base class, so the inherited handler
 * sees the new state. pack_up is registered but neither toggled nor labelled.
 */
package com.brivatia.sunlogincontroldemo.xmlview;

import android.view.View;

import com.brivatia.sunlogincontroldemo.R;

import java.util.HashMap;
import java.util.Map;

import app.core.RemoteDesktopOptionListener;

/**
 * 描述：功能控制键盘视图
 */
public final class KeyboardCtrlView extends RemoteDesktopOptionListener {

    public KeyboardCtrlView(View baseView) {
        super(baseView);
    }

    /**
     * Windows platform
     */
    public static final Map<Integer, String> modifierLabels = new HashMap<Integer, String>() {

        private static final long serialVersionUID = 1L;

        {
            put(R.id.btn_id_shift, "SHIFT");
            put(R.id.btn_id_ctrl, "CTRL");
            put(R.id.btn_id_alt, "ALT");
            // The Windows key is named LWIN, the left-hand variant.
            put(R.id.btn_id_win, "LWIN");
        }

    };
    /**
     * Includes pack_up and more_one, which have no entry in modifierLabels.
     */
    public static final int[] modifierIds = {
            R.id.btn_id_pack_up,
            R.id.btn_id_ctrl,
            R.id.btn_id_shift,
            R.id.btn_id_alt,
            R.id.btn_id_win,
            R.id.btn_id_more_one
    };

    @Override
    public final void initViews(View baseView, RemoteDesktopOptionListener onclickListener) {
        for (int i = 0; i < modifierIds.length; i++) {
            final int keyId = modifierIds[i];
            final View keyView = baseView.findViewById(keyId);
            keyView.setOnClickListener(onclickListener);
        }

    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.btn_id_shift
                || id == R.id.btn_id_ctrl
                || id == R.id.btn_id_alt
                || id == R.id.btn_id_win
                || id == R.id.btn_id_more_one) {
            // Each click flips the state, so a second click on a modifier clears it.
            v.setSelected(!v.isSelected());
        }
        // Runs after the toggle, so the inherited handling observes the updated selected state.
        super.onClick(v);
    }

}
