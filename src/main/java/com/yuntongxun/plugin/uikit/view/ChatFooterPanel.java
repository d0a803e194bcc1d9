/*
 * Abstract base for a chat footer panel: subclasses supply showing, hiding and sizing, while the
 * base stores the emoji-item, voice long-press and emoji-cloud listeners they dispatch to. It also
 * keeps touch gestures from being taken by enclosing views. Callers register listeners through the
 * setters, and the final getters read the emoji and voice ones back.
 */
package com.yuntongxun.plugin.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.LinearLayout;

import app.core.OnEmojiCloudClickListener;

public abstract class ChatFooterPanel extends LinearLayout {

    public abstract void showPanel();

    public abstract void hidePanel();

    public abstract void setChatFooterPanelHeight(int height);

    protected EmojiGrid.OnEmojiItemClickListener mItemClickListener;
    /**
     * This field is public, so it can be assigned directly as well as through its setter; the
     * other two listeners are protected.
     */
    public VoicePanel.VoiceLongPressListener mItemVoiceLongPressListener;
    protected OnEmojiCloudClickListener mOnEmojiCloudClickListener;

    public ChatFooterPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Called on every event, before the panel's own dispatch, so an enclosing scrolling view
        // cannot take over in mid-gesture. The panel must be attached, because an unattached view
        // has a null parent.
        ViewParent parent = getParent();
        parent.requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    public final EmojiGrid.OnEmojiItemClickListener getOnEmojiItemClickListener() {
        return mItemClickListener;
    }

    public final VoicePanel.VoiceLongPressListener getOnVoiceLongPressClickListner() {
        return mItemVoiceLongPressListener;
    }

    public void setOnEmojiCloudClickListener(OnEmojiCloudClickListener listener) {
        this.mOnEmojiCloudClickListener = listener;
    }

    /**
     * Each setter replaces the listener stored before it, and passing null clears it.
     */
    public void setOnEmojiItemClickListener(EmojiGrid.OnEmojiItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnVoiceLongPressListener(VoicePanel.VoiceLongPressListener mItemVoiceLongPressListener) {
        this.mItemVoiceLongPressListener = mItemVoiceLongPressListener;
    }
}
