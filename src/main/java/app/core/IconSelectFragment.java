/*
 * A fragment that shows one chosen icon: a tap on an icon (ClickActionListener, code 2) hands the
 * icon's path to setIvSelectIcon, which keeps it as the selection and shows it in the fragment's
 * select image view.
 */
package app.core;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public class IconSelectFragment extends Fragment {
    /** The image view that shows the selection; the fragment's layout sets it when it has one. */
    protected ImageView ivSelectIcon;
    private String selectedIcon;

    public String getSelectedIcon() {
        return selectedIcon;
    }

    /** Keeps the path as the selection; an empty path clears the image view. */
    public static void setIvSelectIcon(IconSelectFragment fragment, String iconPath) {
        if (fragment == null) {
            return;
        }
        fragment.selectedIcon = iconPath;
        ImageView view = fragment.ivSelectIcon;
        if (view == null || fragment.getContext() == null) {
            return;
        }
        if (TextUtils.isEmpty(iconPath)) {
            view.setImageDrawable(null);
        } else {
            Glide.with(fragment).load(iconPath).into(view);
        }
    }
}
