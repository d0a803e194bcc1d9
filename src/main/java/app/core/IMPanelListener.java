/*
 * Panel-click hooks: subclasses must handle single clicks; group clicks default to a no-op,
 * contact selection to false and the selection limit to -1.
 */
package app.core;

import android.content.Context;

public abstract class IMPanelListener {
    public abstract void onIMPanelClick(Context context, String... strArr);

    public void onGroupIMPanelClick(Context context, String str, String... strArr) {
    }

    public boolean onPanelSelectContacts(Context context) {
        return false;
    }

    public int onPanelSelectLimit() {
        return -1;
    }
}
