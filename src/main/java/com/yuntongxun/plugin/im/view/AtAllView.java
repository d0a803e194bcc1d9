/*
 * A list row that stands for "everyone" in @-mentions. Every constructor inflates the
 * at_someone_item layout into this LinearLayout and fills it with the group_head image and the
 * im_everyone label, so the row is ready to show without further calls.
 */
package com.yuntongxun.plugin.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.emoji.EmojiconTextView;
import com.yuntongxun.plugin.im.R;

import app.core.GroupAvatarUtils;

/**
 * 选择@所有人
 */
public class AtAllView extends LinearLayout{

    private ImageView mAvatar;
    private EmojiconTextView name_tv;

    public AtAllView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public AtAllView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AtAllView(Context context) {
        super(context);
        initView();
    }


    public final void initView() {
        View.inflate(getContext(), R.layout.at_someone_item, this);
        mAvatar = (ImageView)findViewById(R.id.content);
        name_tv = (EmojiconTextView)findViewById(R.id.at_someone_item_nick);
        mAvatar.setImageResource(R.drawable.group_head);
        name_tv.setText(R.string.im_everyone);
    }

    /**
     * Replaces the default group_head image with whatever GroupAvatarUtils.showGroupAvatar draws
     * for str into the same ImageView.
     */
    public void setAvatar(String str) {
        GroupAvatarUtils.showGroupAvatar(getContext(), mAvatar, str);
    }
}
