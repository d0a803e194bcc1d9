/*
 * Rows of the moments notification list (praises and comments on your moments): the sender's
 * avatar and name, the comment text (a praise shows the praise icon instead, a deleted comment
 * says so), the time, and on the right the moment it concerns: its first picture, or its text
 * when it has none. Rows are clickable; MomentMessageActivity opens the moment on a tap.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.circle.MomentMessageActivity;
import com.yuntongxun.plugin.circle.R;

import java.util.List;

public final class LoadMoreConfig extends CommonAdapter<CirclePushMessage> {
    /** Message type of a praise; comments carry 3. */
    private static final int TYPE_PRAISE = 1;

    public LoadMoreConfig(MomentMessageActivity activity, int layoutId, List<CirclePushMessage> messages) {
        super(activity, layoutId, messages, true);
    }

    @Override
    public void convert(ViewHolder3 holder, CirclePushMessage message, int position) {
        ImageView avatar = holder.getView(R.id.avatar);
        if (avatar != null) {
            GlideImageHelper.displayWithPlaceholder(mContext, message.getPhotoUrl(), avatar,
                    com.yuntongxun.plugin.common.R.drawable.ytx_personal_center_head_portrait);
        }
        TextView name = holder.getView(R.id.nameTv);
        if (name != null) {
            name.setText(TextUtils.isEmpty(message.getUserName()) ? message.getAccount() : message.getUserName());
        }
        TextView content = holder.getView(R.id.contentTv);
        ImageView praiseIcon = holder.getView(R.id.circlePraiseIcon);
        boolean praise = message.getType() == TYPE_PRAISE;
        if (praiseIcon != null) {
            praiseIcon.setVisibility(praise ? View.VISIBLE : View.GONE);
        }
        if (content != null) {
            content.setVisibility(praise ? View.GONE : View.VISIBLE);
            content.setText(message.getIsDelete() == 1 ? mContext.getString(R.string.the_comment_deleted) : message.getContent());
        }
        TextView time = holder.getView(R.id.timeTv);
        if (time != null && !TextUtils.isEmpty(message.getTime())) {
            try {
                time.setText(TimeFormat.formatTime(Long.parseLong(message.getTime())));
            } catch (NumberFormatException e) {
                time.setText(message.getTime());
            }
        }
        ImageView momentImage = holder.getView(R.id.circleNewsImage);
        TextView momentText = holder.getView(R.id.circleNewsContent);
        String firstPicture = firstUrl(message.getFileUrls());
        if (momentImage != null) {
            momentImage.setVisibility(firstPicture != null ? View.VISIBLE : View.GONE);
            if (firstPicture != null) {
                GlideImageHelper.displayWithPlaceholder(mContext, firstPicture, momentImage,
                        com.yuntongxun.plugin.common.R.color.darkGrey);
            }
        }
        if (momentText != null) {
            momentText.setVisibility(firstPicture == null ? View.VISIBLE : View.GONE);
            momentText.setText(message.getCircleNewsContent());
        }
    }

    /** The first address of the moment's file list (a JSON array or comma separated), or null. */
    private static String firstUrl(String fileUrls) {
        if (TextUtils.isEmpty(fileUrls)) {
            return null;
        }
        String text = fileUrls.trim();
        if (text.startsWith("[")) {
            try {
                com.alibaba.fastjson.JSONArray array = com.alibaba.fastjson.JSON.parseArray(text);
                return array.isEmpty() ? null : array.getString(0);
            } catch (RuntimeException e) {
                return null;
            }
        }
        String first = text.split(",")[0].trim();
        return first.isEmpty() ? null : first;
    }
}
