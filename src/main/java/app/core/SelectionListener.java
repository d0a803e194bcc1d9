/*
 * Callback that receives the full and partial selection lists plus the select-all and manage-role
 * flags.
 */
package app.core;

import java.util.ArrayList;

public interface SelectionListener {
    void onSelectionChanged(ArrayList selected, ArrayList partSelected,
                            boolean isSelectorAll, boolean isManageRole);
}
