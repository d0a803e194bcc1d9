/*
 * On a click, calls y2() on the hosting ViewPictureActivity, but only when a.a1 returns false for
 * the fragment and the fragment's activity is of that type; otherwise the click does nothing.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.gallery.picture.ViewPictureActivity;
import com.yuntongxun.plugin.gallery.picture.a;

public final class ViewPictureClickListener2 implements View.OnClickListener {

    final a fragment;

    public ViewPictureClickListener2(a pictureFragment) {
        this.fragment = pictureFragment;
    }

    @Override
    public final void onClick(View view) {
        if (!a.a1(this.fragment) && this.fragment.getActivity() != null && (this.fragment.getActivity() instanceof ViewPictureActivity)) {
            ((ViewPictureActivity) this.fragment.getActivity()).y2();
        }
    }
}
