/*
 * Loads a contact's avatar into an ImageView through one shared instance that is created on first
 * use. An empty account is logged and skipped. For a known employee, the photo url, md5, sex, name
 * and account are copied into a PhotoEntry for GlideImageHelper; an unknown account gets the
 * default image.
 */
package app.core;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

public class AvatarLoader implements VoipApi {
    private static final String TAG = "VoIPImpl";

    private static AvatarLoader instance;

    public static AvatarLoader getInstance() {
        if (instance == null) {
            instance = new AvatarLoader();
        }
        return instance;
    }

    public final void loadAvatar(FragmentActivity fragment, String account, ImageView imageView) {
        if (StringUtils2.isEmpty(account)) {
            Logger3.logDebugTagged("RongXin.RXPhotoGlideHelper", " display fail , account " + account);
            return;
        }

        final RXEmployee employee = ContactNameResolver.getInstance().findEmployee(account, false);
        if (null == employee) {
            // No employee record exists for the account, so the default image is shown instead of
            // a photo.
            GlideImageHelper.displayDefault(imageView, account, null);
        } else {
            GlideImageHelper.PhotoEntry entry = new GlideImageHelper.PhotoEntry();
            entry.url = employee.getUrl();
            entry.md5 = employee.getMd5();
            entry.sex = employee.getSex();
            entry.name = employee.getUnm();
            entry.account = employee.getAccount();
            GlideImageHelper.displayImage(fragment, entry, imageView);
        }
    }
}
