/*
 * Holds the views of the join-conference screen, passed in already found, with the LinearLayout as
 * the root returned by getRootView. It does no lookup or logic itself; callers read the public
 * fields directly.
 */
package app.core;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.common.ui.widget.ConfEditText;

public final class JoinConfViewHolder {
    private final LinearLayout rootView;
    public final View bottomLineId;
    public final FrameLayout btnView;
    public final ImageView editInputConfid;
    public final ImageView joinConfBack;
    public final ConfEditText ytxJoinConf;
    public final Button ytxJoinConfEnter;

    /**
     * The two ImageView arguments go to editInputConfid and then joinConfBack, in that order.
     */
    public JoinConfViewHolder(LinearLayout linearLayout, View view, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ConfEditText confEditText, Button button) {
        this.rootView = linearLayout;
        this.bottomLineId = view;
        this.btnView = frameLayout;
        this.editInputConfid = imageView;
        this.joinConfBack = imageView2;
        this.ytxJoinConf = confEditText;
        this.ytxJoinConfEnter = button;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }
}
