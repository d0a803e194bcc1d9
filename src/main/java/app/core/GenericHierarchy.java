/*
 * Builds a fixed stack of drawable layers and switches which ones are visible as an image request
 * moves through its states. The constructor wraps each builder drawable, places it at a fixed slot
 * of a LayerFadeDrawable, optionally wraps the whole stack in a RoundedCornersDrawable, and hands
 * the result to the RootDrawableWrapper that callers draw. Slot 2 holds the forwarder, whose
 * delegate showDrawable swaps in and reset puts back to a transparent drawable. Every visibility
 * change raises layers.suspendCount first and ends with resumeInvalidation, so these calls must
 * stay paired.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.RoundedCornersDrawable;
import com.facebook.drawee.generic.RoundingParams;

import java.util.Arrays;
import java.util.Iterator;

public final class GenericHierarchy implements ProgressIndicator
{
    public final RootDrawableWrapper topLevelDrawable;
    /**
     * Sits in slot 2 so the shown image can be replaced without rebuilding the layer array; it
     * starts with, and reset returns it to, transparentDrawable.
     */
    public final DelegatingDrawable forwarder;
    public final Resources resources;
    public final RoundingParams roundingParams;
    public final LayerFadeDrawable layers;
    /**
     * Color 0 is fully transparent, so the image slot draws nothing before an image arrives or
     * after reset.
     */
    public final ColorDrawable transparentDrawable;

    public GenericHierarchy(final GenericHierarchyBuilder builder)
    {
        this.transparentDrawable = new ColorDrawable(0);
        Tracer.mark();
        this.resources = builder.resources;
        this.roundingParams = builder.roundingParams;
        this.forwarder = new DelegatingDrawable(this.transparentDrawable);
        // A null overlay list still reserves one slot, and an empty list is raised to one, so the
        // array always has at least seven entries.
        int overlayCount = (builder.overlays != null) ? builder.overlays.size() : 1;
        if (overlayCount == 0) {
            overlayCount = 1;
        }
        final int pressedCount = (builder.pressedStateOverlay != null) ? 1 : 0;
        // Slots 0 to 5 hold the background, placeholder, actual image, progress, alternate and
        // failure images; the show, hide and progress methods address them by these numbers.
        final int baseLayerCount = 6;
        final Drawable[] drawables = new Drawable[overlayCount + baseLayerCount + pressedCount];
        drawables[0] = this.wrapDrawable(builder.background, null);
        drawables[1] = this.wrapDrawable(builder.placeholderImage, builder.placeholderScaleType);
        this.forwarder.setColorFilter(null);
        // The actual image goes in through the forwarder rather than wrapDrawable, and is scaled
        // with actualImageScaleType.
        drawables[2] = com.facebook.drawee.generic.a.d(this.forwarder, builder.actualImageScaleType);
        drawables[3] = this.wrapDrawable(builder.progressImage, builder.progressScaleType);
        drawables[4] = this.wrapDrawable(builder.alternateImage, builder.alternateScaleType);
        drawables[5] = this.wrapDrawable(builder.failureImage, builder.failureScaleType);
        if (overlayCount + pressedCount > 0) {
            // overlays follow the six base layers, the pressed-state overlay comes last
            int index;
            if (builder.overlays != null) {
                index = 0;
                final Iterator<Drawable> iterator = builder.overlays.iterator();
                while (iterator.hasNext()) {
                    drawables[baseLayerCount + index++] = this.wrapDrawable(iterator.next(), null);
                }
            }
            else {
                // With no overlay list, the reserved slot 6 stays null and a pressed-state overlay
                // lands in slot 7; with an empty list, index stays 0 and it lands in slot 6.
                // Example: two overlays plus a pressed overlay give a nine-slot array, with the
                // overlays at 6 and 7 and the pressed overlay at 8.
                index = 1;
            }
            if (builder.pressedStateOverlay != null) {
                drawables[baseLayerCount + index] = this.wrapDrawable(builder.pressedStateOverlay, null);
            }
        }
        final LayerFadeDrawable layers = this.layers = new LayerFadeDrawable(drawables);
        layers.duration = builder.fadeDuration;
        if (layers.animationState == 1) {
            layers.animationState = 0;
        }
        final RoundingParams roundingParams = this.roundingParams;
        Drawable topLevelDrawable = this.layers;
        try {
            Tracer.mark();
            // Only OVERLAY_COLOR rounding wraps the whole stack; in every other case
            // roundingParams reaches the layers one by one through wrapDrawable.
            if (roundingParams != null && roundingParams.a == RoundingParams.RoundingMethod.OVERLAY_COLOR) {
                final RoundedCornersDrawable roundedCornersDrawable = new RoundedCornersDrawable(this.layers);
                com.facebook.drawee.generic.a.b(roundedCornersDrawable, roundingParams);
                roundedCornersDrawable.r = roundingParams.d;
                roundedCornersDrawable.invalidateSelf();
                topLevelDrawable = roundedCornersDrawable;
            }
        }
        finally {
            Tracer.mark();
        }
        (this.topLevelDrawable = new RootDrawableWrapper(topLevelDrawable)).callback = null;
        this.topLevelDrawable.mutate();
        // Runs after the top-level wrapper exists and leaves the background, placeholder and
        // overlays visible.
        this.initLayers();
        Tracer.mark();
    }

    @Override
    public final void setProgress(final float progress, final boolean immediate) {
        final LayerFadeDrawable layers = this.layers;
        // Without a progress layer the call does nothing, not even the suspend and resume pair.
        if (layers.getLayer(3) == null) {
            return;
        }
        layers.suspendCount++;
        this.updateProgressLayer(progress);
        // When immediate is set, layers.reset() runs before invalidation resumes; showDrawable
        // follows the same pattern.
        if (immediate) {
            layers.reset();
        }
        layers.resumeInvalidation();
    }

    @Override
    public final RootDrawableWrapper getTopLevelDrawable() {
        return this.topLevelDrawable;
    }

    @Override
    public final void showDrawable(final Drawable drawable, final float progress, final boolean immediate) {
        // The incoming drawable is prepared with the same roundingParams and resources as the
        // layers, and mutate() gives it its own state before it becomes the forwarder's delegate.
        final Drawable c = com.facebook.drawee.generic.a.c(drawable, this.roundingParams, this.resources);
        c.mutate();
        final DelegatingDrawable forwarder = this.forwarder;
        forwarder.setDelegate(c);
        final LayerFadeDrawable layers = this.layers;
        ++layers.suspendCount;
        // Hiding slots 1 to 5 and then showing slot 2 leaves the actual image over the background;
        // the progress slot is then shown or hidden according to progress.
        this.hideAllLayers();
        this.showLayer(2);
        this.updateProgressLayer(progress);
        if (immediate) {
            layers.reset();
        }
        layers.resumeInvalidation();
    }

    @Override
    public final void hide() {
        final LayerFadeDrawable layers = this.layers;
        ++layers.suspendCount;
        this.hideAllLayers();
        // A configured failure image takes precedence; otherwise the placeholder is shown again.
        if (layers.getLayer(5) != null) {
            this.showLayer(5);
        }
        else {
            this.showLayer(1);
        }
        layers.resumeInvalidation();
    }

    @Override
    public final void reset() {
        // Pointing the forwarder back at the transparent drawable drops the last shown image
        // before the layers return to their initial state.
        this.forwarder.setDelegate(this.transparentDrawable);
        this.initLayers();
    }

    @Override
    public final void setCallback(final HierarchyCallback callback) {
        final RootDrawableWrapper topLevelDrawable = this.topLevelDrawable;
        topLevelDrawable.callback = callback;
        topLevelDrawable.invalidateSelf();
    }

    /**
     * Every builder drawable except the actual image goes through here: first a.c with
     * roundingParams and resources, then a.d with the given scaling mode, which is null for the
     * background and the overlays.
     */
    public final Drawable wrapDrawable(Drawable drawable, final ScalingMode scalingMode) {
        drawable = com.facebook.drawee.generic.a.c(drawable, this.roundingParams, this.resources);
        return com.facebook.drawee.generic.a.d(drawable, scalingMode);
    }

    public final void showLayer(final int index) {
        // Negative indexes are ignored; otherwise the slot is marked to fade in and the stack
        // invalidates itself.
        if (index >= 0) {
            final LayerFadeDrawable layers = this.layers;
            layers.animationState = 0;
            layers.fadeIn[index] = true;
            layers.invalidateSelf();
        }
    }

    @Override
    public final Rect getBounds() {
        return this.topLevelDrawable.getBounds();
    }

    /**
     * Slot 0 and the overlay slots are never hidden here, so the background and the overlays stay
     * visible in every state.
     */
    public final void hideAllLayers() {
        this.hideLayer(1);
        this.hideLayer(2);
        this.hideLayer(3);
        this.hideLayer(4);
        this.hideLayer(5);
    }

    public final void hideLayer(final int index) {
        if (index >= 0) {
            final LayerFadeDrawable layers = this.layers;
            layers.animationState = 0;
            layers.fadeIn[index] = false;
            layers.invalidateSelf();
        }
    }

    /**
     * Returns the holder for slot 2 and creates an ArrayChildWrapper for it on first use. It looks
     * through one WrappingDrawable level and returns a ScaledDrawable directly when it finds one.
     * A stack of two or fewer slots throws IllegalArgumentException, which the constructor's
     * minimum of seven rules out.
     */
    public final DrawableHolder getParentWrapper() {
        final BaseDrawable layers = this.layers;
        int inRange;
        if (2 < layers.childHolders.length) {
            inRange = 1;
        }
        else {
            inRange = 0;
        }
        if (inRange == 0) {
            throw new IllegalArgumentException();
        }
        if (layers.childHolders[2] == null) {
            layers.childHolders[2] = new ArrayChildWrapper(layers);
        }
        DrawableHolder drawableHolder = layers.childHolders[2];
        if (drawableHolder.getDrawable() instanceof WrappingDrawable) {
            drawableHolder = (WrappingDrawable)drawableHolder.getDrawable();
        }
        if (drawableHolder.getDrawable() instanceof ScaledDrawable) {
            return (ScaledDrawable)drawableHolder.getDrawable();
        }
        return drawableHolder;
    }

    /**
     * When slot 2 has no ScaledDrawable yet, the drawable that setDrawable returns on receiving
     * a.a is wrapped by a.d with FIT_XY and put back. Later calls therefore find and return that
     * same ScaledDrawable.
     */
    public final ScaledDrawable getChildWrapper() {
        final DrawableHolder parentWrapper = this.getParentWrapper();
        if (parentWrapper instanceof ScaledDrawable) {
            return (ScaledDrawable)parentWrapper;
        }
        final FitScaleType fitXy = FitScaleType.FIT_XY;
        final Drawable wrapped = com.facebook.drawee.generic.a.d(parentWrapper.setDrawable(com.facebook.drawee.generic.a.a), fitXy);
        parentWrapper.setDrawable(wrapped);
        Preconditions2.checkNotNull(wrapped, "Parent has no child drawable!");
        return (ScaledDrawable)wrapped;
    }

    /**
     * Marks every slot to fade in, then hides slots 1 to 5 and shows the placeholder, so the
     * background, placeholder and overlays end up visible. reset runs while the suspend count is
     * still raised.
     */
    public final void initLayers() {
        final LayerFadeDrawable layers = this.layers;
        if (layers == null) {
            return;
        }
        ++layers.suspendCount;
        layers.animationState = 0;
        Arrays.fill(layers.fadeIn, true);
        layers.invalidateSelf();
        this.hideAllLayers();
        this.showLayer(1);
        this.layers.reset();
        this.layers.resumeInvalidation();
    }

    public final void updateProgressLayer(final float progress) {
        final Drawable drawable = this.layers.getLayer(3);
        if (drawable == null) {
            return;
        }
        // Progress of 0.999 or more counts as finished: an animatable progress drawable is stopped
        // and its slot hidden. Below that, it is started and shown.
        if (progress >= 0.999f) {
            if (drawable instanceof Animatable) {
                ((Animatable)drawable).stop();
            }
            this.hideLayer(3);
        }
        else {
            if (drawable instanceof Animatable) {
                ((Animatable)drawable).start();
            }
            this.showLayer(3);
        }
        // Drawable levels span 0 to 10000, so a progress of 0.25 gives 2500 and 1.0 gives 10000.
        drawable.setLevel(Math.round(progress * 10000.0f));
    }
}
