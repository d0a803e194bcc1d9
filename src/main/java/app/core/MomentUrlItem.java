/*
 * Renders a moment of message type 5 as a link card showing the subject, an image and click and
 * long-click handlers on the card body. The card body is hidden when the moment carries no file
 * URLs. Shared binding is done first by the base class.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.dao.bean.Moment;

import java.util.ArrayList;

public final class MomentUrlItem extends MomentItemBase {
    @Override
    public final int getItemLayoutId() {
        return R.layout.layout_item_moment_url;
    }

    @Override
    public final boolean isForItem(Object obj) {
        Moment moment = (Moment) obj;
        // A null item is never matched, so it falls to other item types.
        return moment != null && moment.getMsgType() == 5;
    }

    @Override
    public final void convert(ViewHolder3 viewHolder, Moment moment, int i) {
        super.convert(viewHolder, moment, i);
        ImageView imageView = (ImageView) viewHolder.getView(R.id.urlImageIv);
        TextView textView = (TextView) viewHolder.getView(R.id.urlContentTv);
        View view = (LinearLayout) viewHolder.getView(R.id.urlBody);
        ArrayList fileUrlList = moment.getFileUrlList();
        // The image is reset before any branch, so it never keeps what an earlier convert call set
        // on the same holder.
        imageView.setImageResource(com.yuntongxun.plugin.common.R.color.darkGrey);
        if (fileUrlList.size() > 0) {
            view.setVisibility(View.VISIBLE);
            textView.setText(moment.getSubject());
            String firstUrl = (String) fileUrlList.get(0);
            // With a second URL that URL is loaded with the icon as placeholder; with only one URL
            // the icon itself is shown.
            if (fileUrlList.size() >= 2) {
                String secondUrl = (String) fileUrlList.get(1);
                // When context is null, -1 is passed as the resource id.
                GlideImageHelper.displayWithPlaceholder(this.context, secondUrl, imageView, this.context != null ? com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk : -1);
            } else {
                imageView.setImageResource(this.context != null ? com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk : -1);
            }
            view.setOnClickListener(new MomentClickListener2(this, moment));
            view.setOnLongClickListener(new MomentLongClickListener(this, moment));
            return;
        }
        // 8 is View.GONE, so an empty URL list removes the body from layout; the 0 above is
        // View.VISIBLE.
        view.setVisibility(View.GONE);
    }

    public MomentUrlItem(FragmentActivity fragmentActivity, MomentActionListener2 momentActionListener2) {
        super(fragmentActivity, momentActionListener2);
    }
}
