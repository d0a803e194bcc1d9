/*
 * Opens the fragment's favorite picture in the gallery viewer when a view is clicked. The handler
 * reads the url, sender account and type from the fragment's Favorite and wraps them in a single
 * PictureInfo. It then hands an Intent to ImageGalleryLauncher together with the clicked view, so
 * the viewer can start from that view's location.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.gallery.picture.PictureInfo;
import com.yuntongxun.plugin.gallery.picture.ViewPictureActivity;

import java.util.ArrayList;

public final class FavoritePictureClickListener implements View.OnClickListener {

    final FavoriteDetailFragment fragment;

    public FavoritePictureClickListener(FavoriteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        String url = FavoriteDetailFragment.getFavorite(fragment).getUrl();
        String fromAccount = FavoriteDetailFragment.getFavorite(fragment).getFromAccount();
        Favorite favorite = FavoriteDetailFragment.getFavorite(fragment);
        ArrayList<PictureInfo> arrayList = new ArrayList<>();
        // The url fills both of the first two PictureInfo fields and the sender account fills both
        // account fields; the viewer gets this one picture only.
        PictureInfo pictureInfo = new PictureInfo(url, url, fromAccount, 0, fromAccount);
        pictureInfo.setDisplay(favorite.getType());
        arrayList.add(pictureInfo);
        Intent intent = new Intent(activity, ViewPictureActivity.class);
        intent.putExtra("extra_type", 2);
        intent.putParcelableArrayListExtra("extra_selected_pictures", arrayList);
        // Position 0 points at the only entry in the list.
        intent.putExtra("extra_position", 0);
        ImageGalleryLauncher.launchWithLocation(activity, view, intent);
    }
}
