/*
 * On click, opens the employee's profile photo in the picture viewer as a one-item list starting
 * at position 0, launched from the clicked view.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.gallery.picture.PictureInfo;
import com.yuntongxun.plugin.gallery.picture.ViewPictureActivity;
import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactProfileDetailActivity;

import java.util.ArrayList;

public final class ContactProfilePictureClickListener implements View.OnClickListener {
    final EnterpriseContactProfileDetailActivity activity;

    public ContactProfilePictureClickListener(EnterpriseContactProfileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = EnterpriseContactProfileDetailActivity.getEmployee(this.activity).getUrl();
        // A URL ending in _thum is passed to stripSuffix with 5, the length of that suffix.
        if (!StringUtils2.isEmpty(url) && url.endsWith("_thum")) {
            url = MiscUtils.stripSuffix(5, 0, url);
        }

        ArrayList<PictureInfo> pictures = new ArrayList();
        // The same URL is given as both picture sources, together with the employee's name.
        pictures.add(new PictureInfo(url, url, EnterpriseContactProfileDetailActivity.getEmployee(this.activity).getName(), 0, EnterpriseContactProfileDetailActivity.getEmployee(this.activity).getName()));
        Intent intent = new Intent(this.activity, ViewPictureActivity.class);
        // The viewer reads the type, the picture list and the start position from these extras.
        intent.putExtra("extra_type", 1);
        intent.putParcelableArrayListExtra("extra_selected_pictures", pictures);
        intent.putExtra("extra_position", 0);
        ImageGalleryLauncher.launchWithLocation(this.activity, v, intent);
    }
}
