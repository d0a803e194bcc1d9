/*
 * Deletes a file passed through a function pipeline and returns 1 if it was removed or 0
 * otherwise, logging the outcome of each delete attempt.
 */
package app.core;

import io.reactivex.functions.Function;
import java.io.File;

public final class DeleteFileFunction implements Function {


    public final RXMessageManager messageManager;

    public DeleteFileFunction(RXMessageManager manager) {
        this.messageManager = manager;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        File file = (File) obj;
        if (file == null || !file.exists()) {
            // A null or missing file returns 0 without logging.
            return 0;
        }
        int deleted = file.getAbsoluteFile().delete() ? 1 : 0;
        LogUtil.logVerboseTagged(RXMessageManager.TAG, file.getAbsolutePath() + " file.delete() " + (deleted != 0));
        return deleted;
    }
}
