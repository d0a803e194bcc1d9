/*
 * The contact picker screen as its list adapters see it: the activity and list they draw in, and
 * the picker's answer, row by row, whether a contact is picked, is part of a picked department,
 * or is fixed (always picked, can't be taken out).
 */
package app.core;

import android.app.Activity;
import android.widget.ListView;

public interface AdapterHost {

    Activity getActivity();

    ListView getListView();

    boolean isAlreadySelect(SelectableItem item);

    boolean isAlreadyDepSelect(SelectableItem item);

    boolean isAlwaysSelect(SelectableItem item);
}
