/*
 * The remote desktop's gesture guide (more-options menu → 操作手势): a full-screen popup that shows
 * the guide pictures (guideImages: the virtual mouse, then the touch gestures) one under the other;
 * its close button goes to the option listener, whose optionPopup branch dismisses it.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivatia.sunlogincontroldemo.R;

public final class GestureGuidePopup extends BasePopupWindow {
    /** The guide pictures; the first popup built in a Chinese locale sets the Chinese ones. */
    public static int[] guideImages = {R.drawable.virtual_mouse_cn, R.drawable.touch_motion_cn};

    private LinearLayout pictures;

    public GestureGuidePopup(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViews(View view, RemoteDesktopOptionListener listener) {
        view.findViewById(R.id.btnClose).setOnClickListener(listener);
        pictures = (LinearLayout) view.findViewById(R.id.guide_pictures);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        pictures.removeAllViews();
        for (int image : guideImages) {
            ImageView picture = new ImageView(context);
            picture.setImageResource(image);
            pictures.addView(picture);
        }
        super.showAtLocation(parent, gravity, x, y);
    }
}
