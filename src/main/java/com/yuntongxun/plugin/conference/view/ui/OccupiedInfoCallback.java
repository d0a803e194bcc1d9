/*
 * Confirm callback for the occupied-info dialog. The result must be a String or null, since
 * onConfirm casts it and anything else throws ClassCastException.
 */
package com.yuntongxun.plugin.conference.view.ui;

import app.core.ResultCallback6;

public final class OccupiedInfoCallback implements ResultCallback6 {
    public OccupiedInfoCallback(OccupiedInfoClickListener occupiedInfoClickListener) {
        listener = occupiedInfoClickListener;
    }

    final OccupiedInfoClickListener listener;

    @Override
    public final void accept(Object result) {
        String name = (String) result;
    }

}
