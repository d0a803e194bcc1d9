/*
 * Turns a Boolean save result into a toast. On success it names the saved file type and a target
 * folder path, and on failure only the type.
 */
package app.core;

import android.content.Context;
import android.os.Environment;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.common.R;
import io.reactivex.functions.Consumer;

public final class SaveFileResultConsumer implements Consumer {
    public final Context context;
    public final String fileName;
    public final boolean isVideo;

    public SaveFileResultConsumer(Context context, String fileName, boolean isVideo) {
        this.context = context;
        this.fileName = fileName;
        this.isVideo = isVideo;
    }

    @Override
    public final void accept(Object result) {
        // The result must be a Boolean; a null result would throw when unboxed by the if below.
        Boolean saved = (Boolean) result;
        Context context = this.context;
        String typeName = DemoUtils.getSaveFileTypeName(context, fileName);
        String folder = isVideo ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        if (saved) {
            // The path is the chosen public folder, a slash and AppStorage.IMAGE_DIR, so a saved
            // video also reports IMAGE_DIR.
            String path = EntityUtils.newBuilderWith(folder, "/").append(AppStorage.IMAGE_DIR).toString();
            ToastUtil2.showToastMessage(context.getString(R.string.ytx_save_file_success, typeName, path), 0);
        } else {
            ToastUtil2.showToastMessage(context.getString(R.string.ytx_save_file_failed, typeName), 0);
        }
    }
}
