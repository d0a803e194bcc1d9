/*
 * Opens the current user's avatar in the picture viewer. The click reads the voipUserInfo that
 * UserInfoLoadCallback stores on the activity, builds a one-item picture list from its photo URL,
 * and launches ViewPictureActivity animated from the tapped view.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.gallery.picture.PictureInfo;
import com.yuntongxun.plugin.gallery.picture.ViewPictureActivity;

import java.util.ArrayList;

import app.core.ImageGalleryLauncher;
import app.core.MiscUtils;
import app.core.StringUtils2;

public final class AvatarClickListener implements View.OnClickListener {
    final SettingAccountInfoActivity owner;

    public AvatarClickListener(SettingAccountInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        final SettingAccountInfoActivity owner = this.owner;
        ArrayList<PictureInfo> pics = new ArrayList<PictureInfo>();
        // A click before the user info has loaded does nothing.
        if (owner.voipUserInfo != null) {
            String resource = owner.voipUserInfo.getPhotourl();
            // An empty or null URL skips the trimming but is still added to the list.
            if (!StringUtils2.isEmpty(resource)) {
                // Drops a trailing "_thum" suffix; the 5 passed in matches its length, so
                // "a/b_thum" becomes "a/b".
                resource = resource.endsWith("_thum")
                        ? MiscUtils.dropLast(5, 0, resource) : resource;
            }

            // The same trimmed string serves as both picture fields.
            pics.add(new PictureInfo(resource, resource,
                    AppMgr.getUserId(), 0, AppMgr.getUserName()));
            Intent intent = new Intent(owner, ViewPictureActivity.class);
            intent.putExtra("extra_type", 1);
            intent.putParcelableArrayListExtra("extra_selected_pictures", pics);
            ImageGalleryLauncher.launchWithLocation(owner, view, intent);
        }
    }
}
