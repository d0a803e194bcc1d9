/*
 * When an emoji view's animation ends, releases that view back into the emoji pool of
 * the EmojiRainFrameLayout this listener was built with. Start and repeat events are
 * ignored.
 */
package app.core;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.yuntongxun.plugin.im.ui.anim.EmojiRainFrameLayout;

public final class EmojiAnimationListener implements Animation.AnimationListener {
    /**
     * Both references are fixed per instance, so one listener serves exactly one animated view.
     */
    final ImageView val$emoji;
    final EmojiRainFrameLayout val$layout;

    public EmojiAnimationListener(EmojiRainFrameLayout emojiRainFrameLayout, ImageView imageView) {
        this.val$layout = emojiRainFrameLayout;
        this.val$emoji = imageView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        EmojiRainFrameLayout.getEmojiPool(this.val$layout).release(this.val$emoji);
    }
}
