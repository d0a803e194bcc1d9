/*
 * Compresses an image file off the main thread and reports the outcome on the main thread.
 * compress runs a CompressorBuilder on the source path inside an observable subscribed on
 * SchedulerHolder.ioScheduler. The observer, switched to UiSchedulers.mainThread, forwards the
 * result to the optional CompressCallback.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * 压缩工具
 */
public class ImageCompressor {

    /**
     * 压缩
     *
     * @param path              源文件
     */
    public static void compress(final Context ctx, final String path, final CompressCallback listener) {

        io.reactivex.Observable.create(new ListSubscriber<File>() {
            @Override
            public void subscribe(ValueEmitter<File> emitter) throws Exception {
                File thumbFile = new File(path);

                CompressorBuilder compressResultot = new CompressorBuilder(ctx);
                compressResultot.setMaxWidth();
                compressResultot.setMaxHeight();
                compressResultot.setQuality();
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                compressResultot.setCompressFormat();

                File file = compressResultot.build().compress(thumbFile);

                // A zero-length result, which File.length also reports for a missing file, becomes
                // an error instead of a success.
                if (file.length() > 0) {
                    emitter.onNext(file);
                } else {
                    // The error has no message; callers only learn of failure through the
                    // argument-less onFailure.
                    emitter.onError(new Throwable());
                }
            }
        }).subscribeOn(SchedulerHolder.ioScheduler)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new Observer3<File>() {
                    // The disposable is not kept, so a started compression cannot be cancelled.
                    @Override
                    public void onSubscribe(Disposable2 d) {
                    }

                    @Override
                    public void onNext(File o) {
                        // With a null listener compression still runs and its result is dropped.
                        if (listener != null) {
                            listener.onSuccess(o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface CompressCallback {
        void onSuccess(File img);

        void onFailure();
    }
}
