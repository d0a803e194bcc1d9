/*
 * Compresses an image file off the main thread and reports the outcome on the main thread.
 * compress runs a Compressor on the source path (with the library's default sizes and quality, as
 * PNG) inside an observable subscribed on SchedulerHolder.ioScheduler. The observer, switched to
 * the main thread, forwards the result to the optional CompressCallback.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import id.zelory.compressor.Compressor;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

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

        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                File thumbFile = new File(path);

                Compressor compressResultot = new Compressor(ctx);
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                compressResultot.setCompressFormat(format);

                File file = compressResultot.compressToFile(thumbFile);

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
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    // The disposable is not kept, so a started compression cannot be cancelled.
                    @Override
                    public void onSubscribe(Disposable d) {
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
