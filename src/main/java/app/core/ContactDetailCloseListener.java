/*
 * Click listener holding a FavoriteVideoDetailFragment. Its onClick body is empty, so a click
 * changes no state.
 */
package app.core;

import android.view.View;

public final class ContactDetailCloseListener implements View.OnClickListener {
    final FavoriteVideoDetailFragment fragment;

    public ContactDetailCloseListener(FavoriteVideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
