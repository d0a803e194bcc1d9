/*
 * For a result whose code is 0x1007, posts an EmptyTask to the main handler. Any other code is
 * ignored, and the listener is never called.
 */
package app.core;

import android.content.Context;
import androidx.activity.result.ActivityResult;

public final class EventPostHandler implements ResultHandler {
    @Override
    public void handle(Context context, ActivityResult result, ResultListener listener) {
        if (result.getCode() == 0x1007) {
            CommandResult commandResult = (CommandResult) result;
            EmptyTask task = new EmptyTask();
            ThreadPools.mainHandler.post(task);
        }
    }
}
