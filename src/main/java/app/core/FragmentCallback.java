package app.core;

import androidx.fragment.app.Fragment;

/**
 * Handles the result of the fragment's balance request. On success it asks the host listener to
 * refresh the subtitle if the listener is still set. On retry verification it restarts the
 * FixedSizePool task. On error it hides loading and shows an error view whose action goes back
 * through this callback. Attacher is the contract through which an implementer is handed a
 * Fragment to attach.
 */
public final class FragmentCallback implements SignInCallback {
   public final RedPacketChangeFragment fragment;

   public FragmentCallback(RedPacketChangeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onSuccess() {
      RedPacketChangeFragment.UpdateSubTitleListener listener = this.fragment.listener;
      if (listener != null) {
         listener.onUpdateSubTitle();
      }

   }

   @Override
   public final void onRetryVerification() {
       FixedSizePool pool;
       (pool = new FixedSizePool(this.fragment.context, this.fragment.currentFragment)).execute();
   }

   @Override
   public final void onError(String message) {
      this.fragment.showLoading(false);
      this.fragment.showErrorView(new ErrorViewAction(this));
   }

   /**
    * Contract through which an implementer is handed a Fragment to attach.
    */
   public interface Attacher {
       void attachFragment(Fragment fragment);
   }
}
