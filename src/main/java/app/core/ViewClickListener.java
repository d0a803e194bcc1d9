/*
 * Click handler that starts voice playback on the favorite voice detail fragment it was created
 * with.
 */
package app.core;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
   final FavoriteVoiceDetailFragment fragment;

   public ViewClickListener(FavoriteVoiceDetailFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      FavoriteVoiceDetailFragment.playVoice(this.fragment);
   }
}
