/*
 * Plays the big-gift animation of the live room (gift type 3) in a BSRGiftLayout: each play adds a
 * gift picture that flies on a curve from the bottom left over the middle of the screen to the top
 * right, growing as it goes, and the layout removes the picture once it has faded out past the
 * layout's fade threshold. Plays may overlap; each has its own view and animator.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

import com.yuntongxun.plugin.live.ui.gift.anim.BSRGiftLayout;
import com.yuntongxun.plugin.live.ui.gift.anim.BSRGiftView;

import java.util.ArrayList;
import java.util.List;

public class GiftAnimManager {
    /** Flight time in milliseconds. */
    static final long DURING = 2500L;
    /** Gift picture size in dp. */
    private static final int GIFT_SIZE_DP = 96;

    private final BSRGiftLayout giftLayout;
    private final Context context;

    public GiftAnimManager(BSRGiftLayout giftLayout, Context context) {
        this.giftLayout = giftLayout;
        this.context = context;
    }

    public void play() {
        BSRGiftView giftView = new BSRGiftView(context);
        GradientDrawable picture = new GradientDrawable();
        picture.setShape(GradientDrawable.OVAL);
        picture.setColor(Color.rgb(0xFF, 0x8A, 0x00));
        giftView.setImageDrawable(picture);
        int size = (int) (GIFT_SIZE_DP * context.getResources().getDisplayMetrics().density);
        giftLayout.addView(giftView, new FrameLayout.LayoutParams(size, size));

        BSRGiftAnimator animator = new BSRGiftAnimator();
        animator.setView(giftView);
        animator.setBsrGiftLayout(giftLayout);
        animator.setPositionInScreen(true);
        animator.setStartPoint(0.1f, 0.9f);
        animator.setOperationPoint(0.9f, 0.1f);
        List<PointF> path = new ArrayList<>();
        path.add(new PointF(0.1f, 0.9f));
        path.add(new PointF(0.5f, 0.3f));
        path.add(new PointF(0.9f, 0.1f));
        animator.setPathPoints(path);
        animator.setScale(0.5f, 1.5f);
        animator.setDuring(DURING);
        giftLayout.attachRemoveOnFade(animator);
    }
}
