/*
 * Fills an action menu with readable application labels: for each package name in the held list,
 * in order, it looks up the installed app's label and adds it with the list index as the item id.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class AppLabelCallback implements ActionMenu.ActionMenuListener {

    /**
     * 持有 packages 对象
     */
    final List packages;

    /**
     * @param arrayList packages 对象
     */
    public AppLabelCallback(ArrayList arrayList) {
        this.packages = arrayList;
    }

    @Override
    public final void OnCreateActionMenu(ActionMenu actionMenu) {
        for (int i = 0; i < this.packages.size(); i++) {
            Context context = AppContextHolder.getContext();
            String str = (String) this.packages.get(i);
            PackageManager packageManager = context.getPackageManager();
            // When a package is not installed the lookup throws and the trace is printed, but the
            // entry is still added with a null label, so item ids stay aligned with list
            // positions.
            String str2 = null;
            try {
                str2 = packageManager.getApplicationLabel(packageManager.getApplicationInfo(str, 128)).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            actionMenu.add(i, str2);
        }
    }
}
