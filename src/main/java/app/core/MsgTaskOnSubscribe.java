/*
 * Prepares the forward of an official-account message on the io scheduler: fetches the message's
 * cover picture through Glide's download cache and emits the local file's path (an empty string
 * when the message has no cover or the download fails), which ForwardMsgConsumer passes on with
 * the message's fields.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class MsgTaskOnSubscribe implements ObservableOnSubscribe<String> {
    private static final String TAG = "RongXin.MsgTaskOnSubscribe";

    final Context context;
    final OfficialAccountManager2 manager;
    final OfficialAccountMsg msg;

    public MsgTaskOnSubscribe(Context context, OfficialAccountManager2 manager, OfficialAccountMsg msg) {
        this.context = context;
        this.manager = manager;
        this.msg = msg;
    }

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        String path = "";
        String cover = msg.getCoverPhotoUrl();
        if (!TextUtils.isEmpty(cover)) {
            try {
                File file = Glide.with(context.getApplicationContext()).downloadOnly().load(cover).submit().get();
                if (file != null) {
                    path = file.getAbsolutePath();
                }
            } catch (Exception e) {
                Logger6.logException(TAG, e, "cover download failed");
            }
        }
        emitter.onNext(path);
        emitter.onComplete();
    }
}
