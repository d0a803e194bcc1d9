/*
 * Big gifts of the live room fly over a BSRGiftLayout: a BSRGiftAnimator moves the gift picture
 * along its path, fades it out past the layout's fade threshold, and the layout then removes it,
 * unless the layout has handed removal to the animation's controller.
 */
package com.yuntongxun.plugin.live.ui.gift.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.BSRGiftAnimator;
import app.core.GiftAnimManager;

@RunWith(RobolectricTestRunner.class)
public class GiftFlightTest {

    private BSRGiftLayout layout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BSRGiftLayout layout = new BSRGiftLayout(activity);
        activity.setContentView(layout, new FrameLayout.LayoutParams(1080, 1920));
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1920);
        return layout;
    }

    private BSRGiftAnimator flight(BSRGiftLayout layout, BSRGiftView view) {
        layout.addView(view, new FrameLayout.LayoutParams(100, 100));
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        BSRGiftAnimator animator = new BSRGiftAnimator();
        animator.setView(view);
        animator.setBsrGiftLayout(layout);
        animator.setPositionInScreen(true);
        animator.setStartPoint(0f, 1f);
        animator.setOperationPoint(1f, 0f);
        List<PointF> path = new ArrayList<>();
        path.add(new PointF(0f, 1f));
        path.add(new PointF(1f, 0f));
        animator.setPathPoints(path);
        animator.setDuring(1000L);
        return animator;
    }

    @Test
    public void giftFliesFadesAndIsRemoved() {
        BSRGiftLayout layout = layout();
        BSRGiftView view = new BSRGiftView(layout.getContext());
        BSRGiftAnimator animator = flight(layout, view);
        layout.setAlphaTrigger(0.5f);
        layout.attachRemoveOnFade(animator);
        assertEquals(1, layout.getChildCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // the picture's centre ends on the path's last point, the top right corner, faded out
        assertEquals(1080f - 50f, view.getX(), 0.5f);
        assertEquals(-50f, view.getY(), 0.5f);
        assertEquals(0f, view.getAlpha(), 0.001f);
        assertEquals(0, layout.getChildCount());
    }

    @Test
    public void layoutKeepsGiftWhenControllerRemovesIt() {
        BSRGiftLayout layout = layout();
        BSRGiftView view = new BSRGiftView(layout.getContext());
        layout.setGetControl(true);
        layout.attachRemoveOnFade(flight(layout, view));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, layout.getChildCount());
        assertEquals(0f, view.getAlpha(), 0.001f);
    }

    @Test
    public void eachBigGiftGetsItsOwnFlight() {
        BSRGiftLayout layout = layout();
        GiftAnimManager manager = new GiftAnimManager(layout, layout.getContext());
        manager.play();
        manager.play();
        assertEquals(2, layout.getChildCount());
        assertNotEquals(layout.getChildAt(0), layout.getChildAt(1));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(0, layout.getChildCount());
    }
}
