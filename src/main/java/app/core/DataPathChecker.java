/*
 * Emitter source that deletes the contents of the folder at ECWbss.getDataPath(), emits the
 * Boolean result of FileUtils2.deleteFolderContents, then completes.
 */
package app.core;

import com.yuntongxun.wbsssdk.ECWbss;

public final class DataPathChecker implements z83<Boolean> {
    final WhiteboardSession owner;

    public DataPathChecker(WhiteboardSession whiteboardSession) {
        this.owner = whiteboardSession;
    }

    @Override
    public final void b(t73<Boolean> emitter) throws Exception {
        emitter.onNext(Boolean.valueOf(FileUtils2.deleteFolderContents(ECWbss.getDataPath())));
        emitter.onComplete();
    }
}
