/*
 * Handles taps on the publish screen's picture list, where one cell past the selected pictures
 * acts as an add button. Tapping that cell opens the context menu unless nine pictures are already
 * chosen; tapping a picture opens either a full-screen video view or a gallery pager.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.yuntongxun.plugin.circle.MomentPictureGalleryPagerActivity;
import com.yuntongxun.plugin.circle.MomentPictureInfo;
import com.yuntongxun.plugin.circle.PublishMomentActivity;
import com.yuntongxun.plugin.circle.VideoShowFullActivity;

import java.util.ArrayList;

public final class PublishItemClickListener implements AdapterView.OnItemClickListener {
  final PublishMomentActivity activity;

  public PublishItemClickListener(PublishMomentActivity publishMomentActivity) {
    this.activity = publishMomentActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // A position equal to the list size is the extra cell after the last picture; when 9 or more
    // items are selected, the tap does nothing.
    if (position == PublishMomentActivity.getSelectedPictureList(activity).size()) {
      if (PublishMomentActivity.getSelectedPictureList(activity).size() >= 9) {
        return;
      }
      activity.openContextMenu(view);
      return;
    }
    // When type is 6, the first selected item's url is shown full-screen whatever position was
    // tapped.
    if (PublishMomentActivity.getType(activity) == 6) {
      PublishMomentActivity publishMomentActivity = activity;
      Intent intent = new Intent(activity, VideoShowFullActivity.class);
      intent.putExtra("url", ((MomentPictureInfo) PublishMomentActivity.getSelectedPictureList(activity).get(0)).getUrl());
      activity.startActivity(intent);
      return;
    }
    PublishMomentActivity publishMomentActivity2 = activity;
    ArrayList list = PublishMomentActivity.getSelectedPictureList(publishMomentActivity2);
    Intent galleryIntent = new Intent(activity, MomentPictureGalleryPagerActivity.class);
    galleryIntent.putParcelableArrayListExtra("extra_selected_pictures", list);
    galleryIntent.putExtra("extra_position", position);
    galleryIntent.putExtra("extra_type", 0);
    // The gallery gets the whole list plus the tapped position and is started with request code 2,
    // so its result comes back to this activity's onActivityResult.
    publishMomentActivity2.startActivityForResult(galleryIntent, 2);
  }
}
