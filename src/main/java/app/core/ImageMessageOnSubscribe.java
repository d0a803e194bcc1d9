/*
 * Builds the picture message for forwarding a picture that was long-pressed (in a chat or a
 * moment): a web picture is first fetched to a local file through Glide's cache, then one image
 * message of that file is emitted (its recipient is chosen later in the forward picker).
 */
package app.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.yuntongxun.ecsdk.ECMessage;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ImageMessageOnSubscribe implements ObservableOnSubscribe<ECMessage> {
    final MessageForwarder forwarder;
    final Context context;
    final String imageUrl;

    public ImageMessageOnSubscribe(MessageForwarder forwarder, Context context, String imageUrl) {
        this.forwarder = forwarder;
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    public void subscribe(ObservableEmitter<ECMessage> emitter) throws Exception {
        String path = imageUrl;
        if (path == null || !new File(path).isFile()) {
            File file = Glide.with(context.getApplicationContext()).downloadOnly().load(imageUrl).submit().get();
            path = file.getAbsolutePath();
        }
        emitter.onNext(MessageForwarder.createImageMessage("", path));
        emitter.onComplete();
    }
}
