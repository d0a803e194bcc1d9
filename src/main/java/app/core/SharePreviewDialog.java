/*
 * Builds and immediately shows a link-share preview dialog. It inflates the preview layout, fills
 * in the title, description and image, and hands two button listeners this instance so they can
 * reach the stored ModifyOperateListener.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.linkshare.R;
import com.yuntongxun.plugin.linkshare.activity.ShareUrlActivity;

public final class SharePreviewDialog {
    private final Context mContext;
    private String title;
    private String desc;
    private String imagePath;
    private ImageView urlImg;
    private TextView urlTitle;
    private TextView urlDesc;
    private final ModifyOperateListener onModifyOperateListener;

    /**
     * Static accessor for the listener, which lets the separate button listener classes read this
     * private field.
     */
    public static ModifyOperateListener getOnModifyOperateListener(
            SharePreviewDialog paramShareRCClientDialog) {
        return paramShareRCClientDialog.onModifyOperateListener;
    }

    /**
     * Marker type with no methods; the constructor stores the share screen's ShareUrlCallback
     * here.
     */
    public interface ModifyOperateListener {}

    /**
     * The constructor does everything: once it returns, the dialog is already on screen, and no
     * show method is needed.
     */
    public SharePreviewDialog(ShareUrlActivity paramContext, String imagePath, String title, String description, ModifyOperateListener listener) {
        this.mContext = paramContext;
        this.title = title;
        this.desc = description;
        this.imagePath = imagePath;
        this.onModifyOperateListener = listener;
        final View dialogView = LayoutInflater.from(paramContext).inflate(R.layout.ytx_share_url_preview_dialog, null);
        urlImg = (ImageView) dialogView.findViewById(R.id.share_url_img);
        urlTitle = (TextView) dialogView.findViewById(R.id.share_url_title);
        urlDesc = (TextView) dialogView.findViewById(R.id.share_url_desc);
        urlTitle.setText(this.title);
        // An empty description falls back to the title, so the second line is never left blank
        // while a title exists.
        urlDesc.setText(StringUtils2.isEmpty(this.desc) ? this.title : this.desc);
        GlideImageHelper.displayWithPlaceholder(paramContext, this.imagePath, urlImg, 0);
        // Both button listeners receive this instance, not the context, which gives them access to
        // the stored listener.
        DialogHelper.showDialog(paramContext, dialogView, new ShareUrlClickListener(this), new SharePreviewNegativeListener(this));
    }
}
