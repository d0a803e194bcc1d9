/*
 * Shows a text favorite (type "1", and any type without a detail screen of its own) in the
 * favorite detail screen: where it came from (the sender's name, else the account), when it was
 * saved, and its text; a favorite without text shows its url.
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

public class FavoriteTextDetailFragment extends ReceiverFragment {
    private Favorite favorite;

    @Override
    public final BasePresenter getPresenter() {
        return new FavoritePresenter(getActivity());
    }

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.favorite.R.layout.fragment_text_favorite_detail;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        favorite = (Favorite) getActivity().getIntent().getSerializableExtra("extra_favorite");
        if (favorite == null) {
            return;
        }
        CCPTextView nameTv = (CCPTextView) findViewById(com.yuntongxun.plugin.favorite.R.id.name);
        CCPTextView contentTv = (CCPTextView) findViewById(com.yuntongxun.plugin.favorite.R.id.content);
        TextView timeTv = (TextView) findViewById(com.yuntongxun.plugin.favorite.R.id.timeTv);
        nameTv.setText(getString(com.yuntongxun.plugin.common.R.string.comm_come_from)
                + (TextUtils.isEmpty(favorite.getFromAccountName()) ? favorite.getFromAccount() : favorite.getFromAccountName()));
        if (!TextUtils.isEmpty(favorite.getTime())) {
            timeTv.setText(TimeFormat.formatTime(Long.parseLong(favorite.getTime())));
        }
        contentTv.setText(TextUtils.isEmpty(favorite.getContent()) ? favorite.getUrl() : favorite.getContent());
    }
}
