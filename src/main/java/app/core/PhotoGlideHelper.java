/*
 * Shows contacts' avatars: the employee's photo (address and checksum from the employee record)
 * with the shown name as the text placeholder, or, for a bare account, the photo of the employee
 * it names; an account that no employee has gets a text avatar of the account.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

public final class PhotoGlideHelper {

    private PhotoGlideHelper() {
    }

    public static void displayEmployeePhoto(Context context, RXEmployee employee, ImageView imageView) {
        if (employee == null || imageView == null) {
            return;
        }
        String name = NameFormatter.format(context, employee.getAccount(), employee.getUnm());
        GlideImageHelper.displayPhoto(context, employee.getUrl(), employee.getMd5(), name, employee.getAccount(), imageView);
    }

    public static void displayAvatar(Context context, RXEmployee employee, ImageView imageView) {
        displayEmployeePhoto(context, employee, imageView);
    }

    /**
     * The photo of the employee with this account. For an unknown account a text avatar of the
     * account is drawn when withDefault is set; otherwise the view keeps what it shows.
     */
    public static void displayAccountPhoto(Context context, String account, ImageView imageView, boolean withDefault) {
        if (imageView == null) {
            return;
        }
        RXEmployee employee = EmployeeManager.getInstance().getEmployee(account, false);
        if (employee != null) {
            displayEmployeePhoto(context, employee, imageView);
        } else if (withDefault) {
            GlideImageHelper.displayDefault(imageView, account, NameFormatter.format(context, account, account));
        }
    }

    public static void loadAvatar(Context context, String account, ImageView imageView, boolean withDefault) {
        displayAccountPhoto(context, account, imageView, withDefault);
    }
}
