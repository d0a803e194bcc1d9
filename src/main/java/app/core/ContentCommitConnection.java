/*
 * Wraps an IME input connection so committed content is offered to the target's view, cast to
 * AppCompatEditText, through ViewCompat.performReceiveContent. The wrapped connection handles
 * whatever the view leaves.
 */
package app.core;

import android.content.ClipData;
import androidx.core.view.ViewCompat;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.AppCompatEditText;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final ViewCallbackDispatcher target;

    public ContentCommitConnection(InputConnection inputConnection, ViewCallbackDispatcher target) {
        // Passing false as the mutable flag means the wrapped connection cannot be swapped later
        // with setTarget.
        super(inputConnection, false);
        this.target = target;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentHolder inputContent = inputContentInfo == null ? null : new InputContentHolder(new InputContentHolder.InputContentWrapper(inputContentInfo));
        AppCompatEditText view = (AppCompatEditText) this.target.target;
        Bundle extras;
        // INPUT_CONTENT_GRANT_READ_URI_PERMISSION
        if ((flags & 1) != 0) {
            // Permission is requested before the content is forwarded. If that throws, the plain
            // wrapped commitContent is used instead.
            try {
                inputContent.info.content.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(inputContentInfo, flags, opts);
            }
            if (opts == null) {
                extras = new Bundle();
            } else {
                // Copying opts leaves the caller's Bundle unchanged while the content info is
                // added as an extra.
                extras = new Bundle(opts);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContent.info.content);
        } else {
            extras = opts;
        }
        InputContentInfo content = inputContent.info.content;
        ClipData clipData = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        ContentInfoCompat.ContentInfoBuilder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentInfoCompat.Api31Builder(clipData, 2);
        } else {
            ContentInfoCompat.CompatInfoBuilder compatBuilder = new ContentInfoCompat.CompatInfoBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(extras);
        // performReceiveContent returns what the view did not consume. Null means all of it was
        // taken and the commit reports true; otherwise the wrapped connection handles the commit.
        return (ViewCompat.performReceiveContent(view, builder.build()) == null) || super.commitContent(inputContentInfo, flags, opts);
    }
}
