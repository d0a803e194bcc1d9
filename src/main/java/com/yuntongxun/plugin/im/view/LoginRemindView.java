/*
 * A banner that reports a login on another device. Each constructor inflates ytx_pc_remind and
 * caches multiLoginInfoLayout and remindTv, so the show, hide and text methods work right after
 * construction. Callers set the block's visibility and its message separately.
 */
package com.yuntongxun.plugin.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.im.R;

public class LoginRemindView extends LinearLayout {

    private View multiLoginInfoLayout;

    private TextView remindTv;

    public LoginRemindView(Context context) {
        // Chains to the two-argument constructor with null attributes; the three-argument
        // constructor repeats the same inflation itself instead of chaining.
        this(context, null);
    }

    public LoginRemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.ytx_pc_remind, this);
        multiLoginInfoLayout = findViewById(R.id.multiLoginInfoLayout);
        remindTv = findViewById(R.id.remindTv);
    }

    public LoginRemindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.ytx_pc_remind, this);
        multiLoginInfoLayout = findViewById(R.id.multiLoginInfoLayout);
        remindTv = findViewById(R.id.remindTv);
    }

    public final void hideMultiLoginInfo(){
        multiLoginInfoLayout.setVisibility(GONE);
    }

    public final void showRemindText(String win, boolean isWebLogin) {
        // Both format strings take win as their argument; isWebLogin only decides which string
        // resource is used.
        String txt = isWebLogin ? getContext().getString(R.string.ytx_multi_mute_login_info, win)
                : getContext().getString(R.string.ytx_multi_login_info, win);
        remindTv.setText(txt);
    }

    public final void showMultiLoginInfo(){
        multiLoginInfoLayout.setVisibility(VISIBLE);
    }
}
