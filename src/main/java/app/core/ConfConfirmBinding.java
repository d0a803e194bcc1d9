/*
 * Holds direct references to the views of a conference-confirm layout: an image, a title and
 * subtitle text, and a join button, all under a LinearLayout root. The views are fixed at
 * construction, and only the root is reached through a getter.
 */
package app.core;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ConfConfirmBinding {
    private final LinearLayout rootView;
    public final ImageView yhcConfConfirmImage;
    public final TextView yhcConfConfirmStr;
    public final TextView yhcConfConfirmSubstr;
    public final Button ytxJoinConfEnter;

    public ConfConfirmBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2, Button button) {
        this.rootView = linearLayout;
        this.yhcConfConfirmImage = imageView;
        this.yhcConfConfirmStr = textView;
        this.yhcConfConfirmSubstr = textView2;
        this.ytxJoinConfEnter = button;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }
}
