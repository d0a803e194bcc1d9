/*
 * Hands a check change to the conference activity. (Type 0, a copy of Material's Chip group
 * bookkeeping, is left out: the app never builds it.) The target must be that activity.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.yuntongxun.plugin.conference.view.activity.YHCConfStartAndReserveActivity;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final KeyEvent.Callback target;
    public final int type;

    public ChipCheckListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            default:
                YHCConfStartAndReserveActivity.disableSafeIfLive((YHCConfStartAndReserveActivity) this.target);
                return;
        }
    }
}
