/*
 * Serves two kinds of favorite rows from one class, chosen by viewType: 0 gives file rows, and any
 * other value gives URL rows. isForViewType decides whether a Favorite belongs to this delegate.
 * getItemLayoutId picks the matching layout. convert routes to convertFavorite, which runs the
 * base binding first and then fills in the row-specific views. Item types and the JSON held in the
 * domain string drive every decision.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import org.json.JSONException;
import org.json.JSONObject;

public final class FavoriteItemDelegate extends BaseFavoriteAdapter {

    public final int viewType;

    public FavoriteItemDelegate(Context context, int viewType) {
        super(context);
        search = false;
        this.viewType = viewType;
    }

    @Override
    public final int getItemLayoutId() {
        // The default branch covers every viewType other than 0, not just 1.
        switch (viewType) {
            default:
                return com.yuntongxun.plugin.favorite.R.layout.layout_favorite_url_body;
            case 0:
                return com.yuntongxun.plugin.favorite.R.layout.layout_favorite_file_body;
        }
    }

    @Override
    public final void bindItem(ViewHolder3 holder, Object o, int position) {
        switch (viewType) {
            default:
                Favorite item = (Favorite) o;
                return;
            case 0:
                Favorite file = (Favorite) o;
        }
    }

    @Override
    public final boolean isForViewType(Object o) {
        switch (viewType) {
            default:
                Favorite item = (Favorite) o;
                // URL rows match only items whose type is the string "3"; a null item never
                // matches.
                return item != null && "3".equals(item.getType());
            case 0:
                Favorite file = (Favorite) o;
                // File rows need type "7" and a domain that does not contain "customtype=501";
                // otherwise the method returns false below.
                if (file != null && "7".equals(file.getType())
                        && !file.getDomain().contains("customtype=501")) {
                    UserData userData = UserData.getInstance();
                    // If the domain is not JSON or has no "userData" key, the exception is printed
                    // and the check goes on with this empty string.
                    String userDataStr = "";
                    try {
                        JSONObject jo = new JSONObject(file.getDomain());
                        userDataStr = jo.getString("userData");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Items whose user data MiscUtils finds carrying sMsgType "14" are
                    // rejected, so those never render as file rows.
                    return !MiscUtils.checkUserDataValue(userData, userDataStr, "sMsgType", "14");
                }
                return false;
        }
    }

    @Override
    public final void convert(ViewHolder3 holder, Object o, int position) {
        switch (viewType) {
            default:
                // Both branches make the same call; the viewType split is resolved inside
                // convertFavorite.
                convertFavorite(holder, (Favorite) o, position);
                return;
            case 0:
                convertFavorite(holder, (Favorite) o, position);
        }
    }

    @Override
    public final void convertFavorite(ViewHolder3 helper, Favorite favorite, int position) {
        switch (viewType) {
            default:
                super.convertFavorite(helper, favorite, position);
                ImageView img = (ImageView) helper.getView(com.yuntongxun.plugin.favorite.R.id.urlImageIv);
                TextView textView = (CCPTextView) helper.getView(com.yuntongxun.plugin.favorite.R.id.urlTitle);
                // With an empty domain, or one that fails to parse as JSON, this method sets
                // neither the title nor the image.
                if (!TextUtils.isEmpty(favorite.getDomain())) {
                    try {
                        JSONObject jo = new JSONObject(favorite.getDomain());
                        // sendState is compared as the string "0"; org.json returns a number for
                        // an unquoted 0, which fails this test and takes the else branch.
                        if (jo.has("sendState") && "0".equals(jo.get("sendState"))) {
                            textView.setText(favorite.getUrl());
                            // In this state the raw URL is shown as the title and the thumbnail is
                            // hidden.
                            img.setVisibility(View.GONE);
                        } else {
                            textView.setText(favorite.getUrlTitle());
                            // Without a thumbnail URL the link-failure icon is shown; otherwise
                            // the thumbnail is loaded into img through Glide, with the same icon
                            // passed into the request chain.
                            if (TextUtils.isEmpty(favorite.getUrlThum())) {
                                img.setImageResource(com.yuntongxun.plugin.common.R.drawable.icon_linkfailure);
                            } else {
                                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(AppContextHolder.getContext())
                                        .load(favorite.getUrlThum())
                                        .centerCrop()).error(com.yuntongxun.plugin.common.R.drawable.icon_linkfailure))
                                        .placeholder(com.yuntongxun.plugin.common.R.drawable.icon_linkfailure)).into(img);
                            }
                        }
                    } catch (JSONException e) {
                    }
                }
                return;
            case 0:
                super.convertFavorite(helper, favorite, position);
                TextView fileNameTv = (CCPTextView) helper.getView(com.yuntongxun.plugin.favorite.R.id.fileNameTv);
                ImageView fileIconIv = (ImageView) helper.getView(com.yuntongxun.plugin.favorite.R.id.fileIconIv);
                TextView fileLengthTv = (TextView) helper.getView(com.yuntongxun.plugin.favorite.R.id.fileLengthTv);
                fileNameTv.setText(favorite.getFileName());
                // The icon is chosen from the file name alone, through FileUtils2.
                fileIconIv.setImageResource(FileUtils2.getFileIconResId(favorite.getFileName()));
                // A null, zero or negative size hides the length text rather than showing 0.
                if (favorite.getFileSize() != null && favorite.getFileSize() > 0L) {
                    fileLengthTv.setVisibility(View.VISIBLE);
                    fileLengthTv.setText(FileUtils2.formatFileSize(favorite.getFileSize().longValue()));
                } else {
                    fileLengthTv.setVisibility(View.GONE);
                }
        }
    }
}
