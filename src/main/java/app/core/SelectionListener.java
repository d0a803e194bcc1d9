/*
 * Callback that receives the full and partial selection lists plus the select-all and manage-role
 * flags.
 */
package app.core;

import java.util.ArrayList;

public interface SelectionListener {
    void onSelectionChanged(ArrayList<GroupMember2> selected, ArrayList<String> partSelected,
                            boolean isSelectorAll, boolean isManageRole);

    /** The selection was emptied; screens that keep nothing for it need not override. */
    default void onSelectionCleared() {
    }
}
