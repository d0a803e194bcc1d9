/*
 * Click handler for an enterprise contact's avatar. When the detail screen has an employee, it
 * opens a full-screen picture viewer on that employee's image, launched from the clicked view's
 * position. The clicked view must be an ImageView, because it is cast before use.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.yuntongxun.plugin.gallery.picture.PictureInfo;
import com.yuntongxun.plugin.gallery.picture.ViewPictureActivity;
import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;

import java.util.ArrayList;

public final class AvatarPreviewListener implements View.OnClickListener {
    final EnterpriseContactDetailUI contactDetailUI;

    public AvatarPreviewListener(EnterpriseContactDetailUI enterpriseContactDetailUI) {
        this.contactDetailUI = enterpriseContactDetailUI;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // With no employee loaded the click does nothing.
        if (EnterpriseContactDetailUI.getEmployee(this.contactDetailUI) == null) {
            return;
        }
        ImageView imageView = (ImageView) view;
        String avatarUrl = EnterpriseContactDetailUI.getEmployee(this.contactDetailUI).getUrl();
        // URLs ending in "_thum" pass through trimTail with 5, the length of that suffix, before
        // being shown.
        if (!StringUtils2.isEmpty(avatarUrl) && avatarUrl.endsWith("_thum")) {
            avatarUrl = MiscUtils.trimTail(5, 0, avatarUrl);
        }
        ArrayList arrayList = new ArrayList();
        // A one-item list: the same URL fills both picture fields, tagged with the account and a
        // display name built from the account and unm.
        arrayList.add(new PictureInfo(avatarUrl, avatarUrl, EnterpriseContactDetailUI.getEmployee(this.contactDetailUI).getAccount(), 0, NameFormatter.getDisplayName(this.contactDetailUI.getActivity(), EnterpriseContactDetailUI.getEmployee(this.contactDetailUI).getAccount(), EnterpriseContactDetailUI.getEmployee(this.contactDetailUI).getUnm())));
        Intent intent = new Intent(this.contactDetailUI, ViewPictureActivity.class);
        intent.putExtra("extra_type", 1);
        intent.putParcelableArrayListExtra("extra_selected_pictures", arrayList);
        // Position 0 selects the only entry in the list.
        intent.putExtra("extra_position", 0);
        ImageGalleryLauncher.launchWithLocation(this.contactDetailUI, view, intent);
    }
}
