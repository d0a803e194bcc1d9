/*
 * Tracks which chips in a group are checked by id and keeps that id set in step with each chip's
 * own checked state. checkChip and uncheckChip are the two ways the set changes: in
 * single-selection mode checkChip first unchecks the current chip, found through chipsById, before
 * adding the new id, and uncheckChip can refuse to clear the last checked chip.
 * getCheckedIdsInGroup reports the checked ids in a ChipGroup's child order.
 */
package app.core;

import android.view.View;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.chip.ChipGroup$a;
import com.google.android.material.chip.ChipGroup$b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class ChipSelectionManager<T extends CheckableItem<T>> {
    /**
     * Maps a boxed chip id to its chip. checkChip looks up the previously checked chip here, so a
     * chip must be registered for single selection to uncheck it.
     */
    public final HashMap chipsById = new HashMap();
    public final HashSet checkedIds;

    public boolean singleSelection = false;
    public boolean selectionRequired = false;
    public ChipGroup$a listener;

    public ChipSelectionManager() {
        super();
        HashSet hashSet = new HashSet();
        this.checkedIds = hashSet;
    }


    /**
     * Returns the one checked id only in single-selection mode; with multiple selection or an
     * empty set it returns -1, which checkChip then looks up in chipsById.
     */
    public final int getFirstCheckedId() {
        if (singleSelection) {
            if (!checkedIds.isEmpty()) {
                return (Integer) checkedIds.iterator().next();
            }
        }
        return -1;
    }

    public final boolean checkChip(CheckableItem<T> chip) {
        boolean result;

        int id = chip.getId();
        Integer key = Integer.valueOf(id);
        HashSet set = checkedIds;
        result = set.contains(key);
        if (!result) {
            // The earlier chip is unchecked with shouldUpdateChipState false, so the guard that
            // keeps the last chip checked cannot block the swap; for example, checking id 7 while
            // 3 is checked leaves the set holding only 7.
            Integer firstChecked = getFirstCheckedId();
            CheckableItem previousChip = (CheckableItem) chipsById.get(firstChecked);
            if (previousChip != null) {
                uncheckChip(previousChip, false);
            }

            key = Integer.valueOf(id);
            result = set.add(key);

            // The chip is told to check itself only if it is not already checked, which avoids a
            // redundant state change.
            if (!chip.isChecked()) {
                chip.setChecked(true);
            }

        } else {
            result = false;
        }

        return result;
    }


    public final ArrayList getCheckedIdsInGroup(ChipGroup group) {
        // Works on a snapshot of the set. The result follows the group's child order rather than
        // the set's order, and children that are not CheckableItem are skipped.
        HashSet checkedIdsCopy = new HashSet(checkedIds);

        ArrayList result = new ArrayList();

        boolean retcode = false;

        for (int i = 0; i < group.getChildCount(); i++) {

            View childAt = group.getChildAt(i);

            retcode = childAt instanceof CheckableItem;
            if (retcode) {

                int childId = childAt.getId();

                boolean contains = checkedIdsCopy.contains(childId);
                if (contains) {

                    int id = childAt.getId();
                    Integer val = Integer.valueOf(id);
                    result.add(val);
                }
            }
        }

        return result;
    }

    public final void notifyCheckedChanged() {
        ChipGroup$a listener = this.listener;
        if (listener != null) {
            new HashSet(checkedIds);

            ChipGroup owner = listener.this$0;

            ChipGroup.d onCheckedStateChangeListener = owner.m;
            if (onCheckedStateChangeListener != null) {

                owner.n.getCheckedIdsInGroup(owner);

                ChipGroup chipGroup = ((ChipGroup$b) onCheckedStateChangeListener).this$0;

                if (chipGroup.n.singleSelection) {
                    chipGroup.getCheckedChipId();
                    throw null;
                }
            }
        }
    }

    /**
     * Returns true only when the id was in the set and has been removed. For example, with
     * checkedIds {5}, uncheckChip(chip5, true) checks chip 5 again and returns false, while
     * uncheckChip(chip5, false) empties the set and returns true.
     */
    public final boolean uncheckChip(CheckableItem<T> chip, boolean shouldUpdateChipState) {
        int id = chip.getId();
        Integer key = Integer.valueOf(id);
        if (!checkedIds.contains(key)) {
            return false;
        }

        // The last checked chip stays checked when a selection is required.
        if (shouldUpdateChipState && checkedIds.size() == 1 && checkedIds.contains(id)) {
            chip.setChecked(true);
            return false;
        }

        boolean removed = checkedIds.remove(id);
        if (chip.isChecked()) {
            chip.setChecked(false);
        }
        return removed;
    }
}
