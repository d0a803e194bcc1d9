/*
 * Loads contact avatars into an ImageView through GlideImageHelper. An account is first resolved
 * to an RXEmployee through ContactNameResolver. A found employee is copied into a PhotoEntry for
 * displayImage. A missing context or employee falls back to displayDefault, while a missing view
 * or account is only logged.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

public class AvatarUtils {

    private static final String TAG = "RongXin.RXPhotoGlideHelper";

    public static void displayEmployeePhoto(Context context, RXEmployee employee, ImageView imageView) {
        // Without a context the default image is still shown, keyed by the employee's n() and c0()
        // values when an employee exists.
        if (context == null) {
            Logger3.logDebugTagged(TAG, " display photo fail , context nil");
            GlideImageHelper.displayDefault(imageView, employee != null ? employee.getAccount() : null, employee != null ? employee.getUnm() : null);
            return;
        } else if (employee == null || imageView == null) {
            // A null employee shows the default with no key, even when imageView is also null. A
            // null view with an employee present is only logged.
            if (employee == null) {
                GlideImageHelper.displayDefault(imageView, null, null);
                return;
            } else {
                Logger3.logDebugTagged(TAG, " display photo fail , employee " + employee + " , imageView nil");
                return;
            }
        }
        GlideImageHelper.PhotoEntry photoEntry = new GlideImageHelper.PhotoEntry();
        photoEntry.url = employee.getUrl();
        photoEntry.md5 = employee.getMd5();
        photoEntry.sex = employee.getSex();
        photoEntry.account = employee.getAccount();
        photoEntry.name = employee.getUnm();
        photoEntry.userStatus = employee.getUserStatus();
        GlideImageHelper.displayImage(context, photoEntry, imageView);
    }

    public static void displayAccountPhoto(Context context, String account, ImageView imageView, boolean forceRefresh) {
        if (context == null) {
            Logger3.logDebugTagged(TAG, " display photo fail , context nil");
            GlideImageHelper.displayDefault(imageView, account, null);
        } else if (StringUtils2.isEmpty(account) || imageView == null) {
            Logger3.logDebugTagged(TAG, " display photo fail , account " + account + " , imageView " + imageView);
        } else {
            // forceRefresh is passed through to the lookup. A lookup miss shows the default image
            // keyed by the account.
            RXEmployee employee = ContactNameResolver.getInstance().findEmployee(account, forceRefresh);
            if (employee == null) {
                GlideImageHelper.displayDefault(imageView, account, null);
                return;
            }
            displayEmployeePhoto(context, employee, imageView);
        }
    }
}
