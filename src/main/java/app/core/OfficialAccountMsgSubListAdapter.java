/*
 * Rows of the further articles of a multi-article official account message (all but the first,
 * which OfficialAccountMsgItemView shows large): each row has the article's title and its cover
 * picture.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.officialaccount.R;

import java.util.List;

public final class OfficialAccountMsgSubListAdapter extends BaseListAdapter<OfficialAccountMsg> {

    public OfficialAccountMsgSubListAdapter(Context context, List<OfficialAccountMsg> data, int layoutId) {
        this.mContext = context;
        this.mData = data;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindItem(ViewHolder2 holder, int position) {
        OfficialAccountMsg msg = getItem(position);
        TextView title = holder.getView(R.id.official_msg_sub_title);
        ImageView cover = holder.getView(R.id.official_msg_sub_cover);
        title.setText(msg.getMsgTitle());
        GlideImageHelper.displayWithPlaceholder(mContext, msg.getCoverPhotoUrl(), cover, R.drawable.circle_image_load_fail);
    }
}
