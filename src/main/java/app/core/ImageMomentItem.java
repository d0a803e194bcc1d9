/*
 * Row of the moments feed for moments of plain text and pictures (message type 0, and any type no
 * other row takes): the shared parts are bound by the base, then the picture grid shows the
 * moment's pictures (hidden when it has none). A tap on a picture opens the picture viewer at that
 * picture; a long press offers to favourite it.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.view.imageView.MultiImageView;

import java.util.ArrayList;

public final class ImageMomentItem extends MomentItemBase {

    public ImageMomentItem(FragmentActivity context, MomentActionListener2 actionListener) {
        super(context, actionListener);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_item_moment_picture;
    }

    @Override
    public boolean isForItem(Object item) {
        if (!(item instanceof Moment)) {
            return false;
        }
        int type = ((Moment) item).getMsgType();
        return type != 5 && type != 6;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void convert(ViewHolder3 holder, final Moment moment, int position) {
        super.convert(holder, moment, position);
        MultiImageView imageView = holder.getView(R.id.multiImageView);
        if (imageView == null) {
            return;
        }
        ArrayList<String> pictures = moment.getFileUrlList();
        if (pictures == null || pictures.isEmpty()) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        imageView.setList(pictures);
        imageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(int index, View view) {
                MomentNavigator.viewPictures(view, context, moment, index);
            }

            @Override
            public void onItemLongClick(int index) {
                if (iMomentView != null) {
                    iMomentView.onMomentUpdate(moment, index);
                }
            }
        });
    }
}
