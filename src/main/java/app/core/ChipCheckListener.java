/*
 * Serves two unrelated targets chosen by type. Type 0 treats the target as a Chip, keeps its
 * selection group in step and then forwards the event; any other value hands the event to the
 * conference activity. The target's real class must match the type, or the cast throws.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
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
            case 0:
                Chip chip = (Chip) this.target;
                if (chip.i != null) {
                    SourceWrapper sourceWrapper = (SourceWrapper) chip.i;
                    ChipSelectionManager chipSelectionManager = sourceWrapper.source;
                    // A check tries checkChip and an uncheck tries uncheckChip with the manager's
                    // selectionRequired setting; the manager notifies only when that call reports
                    // a change.
                    if (z ? chipSelectionManager.checkChip(chip) : chipSelectionManager.uncheckChip(chip, chipSelectionManager.selectionRequired)) {
                        chipSelectionManager.notifyCheckedChanged();
                    }
                }
                // The listener stored on the chip is called after the group handling for every
                // change, whether or not the group state moved.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.h;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
            default:
                YHCConfStartAndReserveActivity.disableSafeIfLive((YHCConfStartAndReserveActivity) this.target);
                return;
        }
    }
}
