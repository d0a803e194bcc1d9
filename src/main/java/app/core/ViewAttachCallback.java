/*
 * Completes an attach request for its owner: on success it adds the owner's view to the owner's
 * container, and on failure it only reports back.
 */
package app.core;

public final class ViewAttachCallback implements WheelCallback {
   public ViewAttachCallback(ViewAttachOwner owner) {
      this.owner = owner;
   }

   final ViewAttachOwner owner;

   @Override
   public void onFailure() {
         if(ViewAttachOwner.getCallback(owner) != null) {
            ViewAttachOwner.getCallback(owner).onFailure();
         }
   }

   @Override
   public void onSuccess() {
      // The view is added before the owner's callback hears of success, so the callback already
      // finds it attached.
      ViewAttachOwner.getContainer(owner).addView(ViewAttachOwner.getView(owner), ViewAttachOwner.getLayoutParams(owner));
      if(ViewAttachOwner.getCallback(owner) != null) {
         ViewAttachOwner.getCallback(owner).onSuccess();
      }

   }
}
