/*
 * Shows one saved favorite's details. On activity creation it reads the Favorite from the
 * activity's intent and updates one field from the manager's stored copy. It then fills the source
 * name, time and optional text, and strips a thumbnail suffix from the media URL. Finally it posts
 * image loading to the view and attaches a click listener. The static getters let the helper
 * objects built here, which receive this fragment, reach its private image view and favorite.
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

public class FavoriteDetailFragment extends ReceiverFragment {
    private Favorite favorite;
    private CCPTextView nameTv;
    private CCPTextView contentTv;
    private TextView timeTv;
    private ImageView imageView;

    public static ImageView getImageView(FavoriteDetailFragment favoriteDetailFragment) {
        return favoriteDetailFragment.imageView;
    }

    public static Favorite getFavorite(FavoriteDetailFragment favoriteDetailFragment) {
        return favoriteDetailFragment.favorite;
    }

    @Override
    public final BasePresenter getPresenter() {
        return new FavoritePresenter(getActivity());
    }

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.favorite.R.layout.fragment_image_favorite_detail;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The intent must carry "extra_favorite", or favorite is null and the next line throws.
        favorite = (Favorite) getActivity().getIntent().getSerializableExtra("extra_favorite");
        // A non-empty local path from the stored copy replaces the intent's value. Otherwise the
        // intent's value is kept.
        Favorite favoriteById = FavoriteManager.getInstance().getFavoriteById(favorite.getFavoriteId());
        if (favoriteById != null && !StringUtils2.isEmpty(favoriteById.getLocalPath())) {
            favorite.setLocalPath(favoriteById.getLocalPath());
        }
        nameTv = (CCPTextView) findViewById(com.yuntongxun.plugin.favorite.R.id.name);
        contentTv = (CCPTextView) findViewById(com.yuntongxun.plugin.favorite.R.id.content);
        timeTv = (TextView) findViewById(com.yuntongxun.plugin.favorite.R.id.timeTv);
        imageView = (ImageView) findViewById(com.yuntongxun.plugin.favorite.R.id.imageView);
        StringBuilder append = new StringBuilder().append(getString(com.yuntongxun.plugin.common.R.string.comm_come_from));
        // Shows the sender name after the prefix, falling back to the account when it is empty.
        append.append(TextUtils.isEmpty(this.favorite.getFromAccountName()) ? this.favorite.getFromAccount() : this.favorite.getFromAccountName());
        this.nameTv.setText(append.toString());
        getActivity();
        // The time must hold a numeric string, or parseLong throws NumberFormatException.
        this.timeTv.setText(TimeFormat.formatTime(Long.parseLong(this.favorite.getTime())));
        if (TextUtils.isEmpty(this.favorite.getContent())) {
            // 8 is View.GONE, so empty text takes no space. 0 in the other branch is View.VISIBLE.
            this.contentTv.setVisibility(View.GONE);
        } else {
            this.contentTv.setVisibility(View.VISIBLE);
            this.contentTv.setText(this.favorite.getContent());
        }
        String url = this.favorite.getUrl();
        // The URL must not be null. A URL ending in the five-character "_thum" is trimmed and stored
        // back, so loading uses the trimmed URL.
        if (url.endsWith("_thum")) {
            String trimmedUrl = MiscUtils.removeSuffix(5, 0, url);
            this.favorite.setUrl(trimmedUrl);
        }
        // Loading is posted to the view's queue, so it runs on the UI thread after this setup
        // returns.
        this.imageView.post(new ImageLoadTask(this));
        this.imageView.setOnClickListener(new FavoritePictureClickListener(this));
    }
}
