/*
 * Returns a package's version name, or "" when there is no app context or the lookup fails. Every
 * failure, including Errors caught as Throwable, is logged under tag "h" and never thrown.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersionUtil {
    public static String getAppVersion(String pkgName) {
        String versionName = "";
        Context context = AppUtils2.appContext;
        if (context != null) {
            try {
                versionName = context.getPackageManager().getPackageInfo(pkgName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                CommonUtils.printError("h", "getVersion NameNotFoundException : " + e.getMessage());
            } catch (Exception e2) {
                CommonUtils.printError("h", "getVersion: " + e2.getMessage());
            } catch (Throwable unused) {
                CommonUtils.printError("h", "throwable");
            }
        }
        return versionName;
    }
}
