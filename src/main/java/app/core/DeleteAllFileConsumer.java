/*
 * Logs the Boolean outcome of deleting all whiteboard files under the session's tag, for example
 * "wbss delAllFile true", and takes no other action.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class DeleteAllFileConsumer implements Consumer<Boolean> {
   final WhiteboardSession whiteboardSession;

   public DeleteAllFileConsumer(WhiteboardSession whiteboardSession) {
      this.whiteboardSession = whiteboardSession;
   }

   @Override
   public final void accept(Boolean result) throws Exception {
      StringBuilder message = new StringBuilder("wbss delAllFile ");
      message.append(result);
      Logger3.logDebugTagged(WhiteboardSession.getTag(this.whiteboardSession), message.toString());
   }
}
