/*
 * Click handler for a quoted picture in a reply message. It opens the picture viewer on just the
 * quoted image and passes the holder's reference image view so the viewer can start from where
 * that image sits on screen.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.yuntongxun.plugin.gallery.picture.PictureInfo;
import com.yuntongxun.plugin.gallery.picture.ViewPictureActivity;

import java.util.ArrayList;

public final class PictureOpenClickListener implements View.OnClickListener {
    final ListPageHost val$context;
    final ChatMessage val$quoteDataBean;
    final ReferenceMessageViewHolder this$0;

    public PictureOpenClickListener(ReferenceMessageViewHolder holder, ListPageHost context, ChatMessage quoteDataBean) {
        this.this$0 = holder;
        this.val$context = context;
        this.val$quoteDataBean = quoteDataBean;
    }

    @Override
    public void onClick(View v) {
        Activity activity = this.val$context.getActivity2();
        ImageView imageView = ReferenceMessageViewHolder.getReferenceContentImage(this.this$0);

        String url = this.val$quoteDataBean.getUrl();
        // Only URLs ending in "_thum" go through trimEnd, whose count of 5 equals that suffix's
        // length; null or empty URLs are passed on unchanged.
        if (!StringUtils2.isEmpty(url) && url.endsWith("_thum")) {
            url = url.substring(0, url.length() - 5);
        }
        ArrayList<PictureInfo> picmessageItems = new ArrayList<>();
        // The viewer gets a one-item list with the same URL in both of the first two fields, and
        // position 0 selects that single item.
        picmessageItems.add(new PictureInfo(url, url, "", 0, ""));
        Intent intent = new Intent(activity, ViewPictureActivity.class);
        intent.putExtra("extra_type", 1);
        intent.putParcelableArrayListExtra("extra_selected_pictures", picmessageItems);
        intent.putExtra("extra_position", 0);
        ImageGalleryLauncher.launchWithLocation(activity, imageView, intent);
    }
}
