/*
 * Holds one process-wide long-press listener for picture views and forwards long-press events to
 * it. Callers register it with setCallBack, and the viewer then calls notifyPictureLongClick.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.rongxin.lite.impl.PictureImpl;

public class PictureCallbackHolder {
    /**
     * These are intent extra keys and type codes shared by picture screens; this class never reads
     * them itself.
     */
    public static final String EXTRA_POSITION = "extra_position";
    public static final String EXTRA_SELECTED_PICTURES = "extra_selected_pictures";
    public static final String EXTRA_TYPE = "extra_type";
    public static final int TYPE_AVATAR = 1;
    public static final int TYPE_FROM_CIRCLE = 3;
    public static final int TYPE_FROM_FAVORITE = 2;
    private static PictureCallbackHolder instance;
    private PictureLongClickListener3 callBack;

    public static PictureCallbackHolder getInstance() {
        if (instance == null) {
            synchronized (PictureCallbackHolder.class) {
                instance = new PictureCallbackHolder();
            }
        }
        return instance;
    }

    public final void setCallBack(PictureImpl pictureLongClickListener) {
        callBack = pictureLongClickListener;
    }

    public final void notifyPictureLongClick(FragmentActivity fragmentActivity, String path, int position, String isoPath, String url) {
        // The field is read once, so the null check and the call use the same listener; with none
        // registered the event is dropped. The argument order changes here, with position moving
        // ahead of path.
        PictureLongClickListener3 picture = callBack;
        if (picture != null) {
            picture.onPictureLongClick(fragmentActivity, position, path, isoPath, url);
        }
    }
}
