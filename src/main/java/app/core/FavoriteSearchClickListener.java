/*
 * Click handler that opens FavoriteSearchActivity with the fragment's current favorite type, extra
 * type, session id and file-transfer flag as extras (the full favorites list sends no type, so all
 * types are searched).
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.favorite.ui.FavoriteSearchActivity;

public final class FavoriteSearchClickListener implements View.OnClickListener {

    final FavoriteListFragment3 fragment;
    /** The full favorites list, which searches all types, when the listener serves that list. */
    final FavoriteListFragment listFragment;

    public FavoriteSearchClickListener(FavoriteListFragment3 fragment) {
        this.fragment = fragment;
        this.listFragment = null;
    }

    public FavoriteSearchClickListener(FavoriteListFragment listFragment) {
        this.fragment = null;
        this.listFragment = listFragment;
    }

    @Override
    public void onClick(View v) {
        if (listFragment != null) {
            Intent intent = new Intent(listFragment.getActivity(), FavoriteSearchActivity.class);
            intent.putExtra("extra_type", FavoriteListFragment.getType(listFragment));
            intent.putExtra("extra_session_id", FavoriteListFragment.getSessionId(listFragment));
            intent.putExtra("extra_is_file_transfer", FavoriteListFragment.isFileTransfer(listFragment));
            listFragment.startActivity(intent);
            listFragment.getActivity().overridePendingTransition(0, 0);
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), FavoriteSearchActivity.class);
        intent.putExtra("favoriteType", FavoriteListFragment3.getFavoriteType(fragment));
        intent.putExtra("extra_type", FavoriteListFragment3.getType(fragment));
        intent.putExtra("extra_session_id", FavoriteListFragment3.getSessionId(fragment));
        intent.putExtra("extra_is_file_transfer", FavoriteListFragment3.isFileTransfer(fragment));
        fragment.startActivity(intent);
        // Called after startActivity, passing 0 for both transition animations.
        fragment.getActivity().overridePendingTransition(0, 0);
    }
}
