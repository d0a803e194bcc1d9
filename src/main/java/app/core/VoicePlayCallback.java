/*
 * End of playback of a voice favorite: the detail screen shows its static voice icon again in
 * place of the playing animation, and is told that the clip stopped.
 */
package app.core;

import android.view.View;

public final class VoicePlayCallback implements RecordingManager.OnPlayCompleteListener {
    final FavoriteVoiceDetailFragment fragment;

    public VoicePlayCallback(FavoriteVoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayComplete() {
        if (!fragment.isAdded()) {
            return;
        }
        FavoriteVoiceDetailFragment.getVoiceView(fragment).setVisibility(View.VISIBLE);
        FavoriteVoiceDetailFragment.getVoicePlayView(fragment).setVisibility(View.GONE);
        FavoriteVoiceDetailFragment.getVoicePlayView(fragment).stopVoiceAnimation();
        fragment.onVoiceStopped();
    }
}
