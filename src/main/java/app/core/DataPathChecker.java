/*
 * Emitter source that deletes the contents of the folder at ECWbss.getDataPath(), emits the
 * Boolean result of FileUtils2.deleteFolderContents, then completes.
 */
package app.core;

import com.yuntongxun.wbsssdk.ECWbss;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class DataPathChecker implements ObservableOnSubscribe<Boolean> {
    final WhiteboardSession owner;

    public DataPathChecker(WhiteboardSession whiteboardSession) {
        this.owner = whiteboardSession;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        emitter.onNext(Boolean.valueOf(FileUtils2.deleteFolderContents(ECWbss.getDataPath())));
        emitter.onComplete();
    }
}
