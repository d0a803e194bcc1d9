/*
 * Finds an activity's parent and builds an Intent to navigate up to it. The parent name comes from
 * the manifest's parentActivityName or, failing that, from the android.support.PARENT_ACTIVITY
 * meta-data, with a leading dot expanded against the package name. Both intent builders then look
 * up the parent's own parent: a parent with no parent of its own gets a main-activity intent, and
 * any other parent gets a plain component intent.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public final class NavUtils {

    public static Intent getParentActivityIntent (final AppCompatActivity sourceActivity) {
        // The platform's own lookup is tried first; the manifest lookup below runs only when it
        // returns null.
        final Intent result = sourceActivity.getParentActivityIntent();
        if (result != null) {
            return result;
        }

        String parentName = null;
        try {
            parentName = getParentActivityName(
                    sourceActivity, sourceActivity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            // A missing entry for the source activity itself is treated as a caller error and
            // thrown, whereas a bad parent name below is only logged and returns null.
            throw new IllegalArgumentException(e);
        }
        if (parentName == null) {
            return null;
        }
        final ComponentName target = new ComponentName(sourceActivity, parentName);
        try {
            // makeMainActivity builds a main-action, launcher-category intent for a parent with no
            // parent of its own; otherwise only the component is set.
            return getParentActivityName (sourceActivity, target) == null
                    ? Intent.makeMainActivity(target) : new Intent().setComponent(target);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentName +
                    "' in manifest");
            return null;
        }
    }

    public static Intent getParentActivityIntentFor (AppCompatActivity sourceActivity,
                                                     ComponentName targetComponent) throws PackageManager.NameNotFoundException {

        String parentName = getParentActivityName(sourceActivity, targetComponent);
        if (parentName == null) {
            return null;
        }

        // Unlike getParentActivityIntent, this places the parent in the target component's package
        // and lets a lookup failure propagate as NameNotFoundException.
        final ComponentName target = new ComponentName(targetComponent.getPackageName(),
                parentName);
        return getParentActivityName (sourceActivity, target) == null
                ? Intent.makeMainActivity(target) : new Intent().setComponent(target);
    }

    public static String getParentActivityName (final Context context,
                                                final ComponentName component) throws PackageManager.NameNotFoundException {

        final PackageManager pm = context.getPackageManager();
        // The flag set depends on whether the SDK level is at least 29. getActivityInfo throws
        // NameNotFoundException for an unknown component, and this method passes it on to its
        // callers.
        final int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? 269222528
                : 787072;
        final ActivityInfo info = pm.getActivityInfo(component, flags);
        String parentActivity = info.parentActivityName;
        if (parentActivity != null) {
            return parentActivity;
        }
        if (info.metaData == null) {
            return null;
        }
        parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentActivity == null) {
            return null;
        }
        // A relative name such as .Main is joined to the package name, so for package a.b it
        // becomes a.b.Main; an absolute name is returned as is.
        if (parentActivity.charAt(0) == '.') {
            return context.getPackageName() + parentActivity;
        }
        return parentActivity;

    }

}
