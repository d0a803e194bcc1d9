/*
 * Rebuilds a seek bar's indeterminate and progress drawables from its style attributes so that
 * bitmap images are drawn as tiled rounded rectangles. applyStyle reads both drawables, passes
 * them through wrapDrawable and installs the results on the seek bar. wrapDrawable walks wrapper
 * and layer drawables recursively and turns each BitmapDrawable into a ShapeDrawable, clipping it
 * horizontally where it shows progress.
 */
package app.core;

import android.graphics.Bitmap;
import androidx.core.graphics.drawable.WrappedDrawable;
import androidx.appcompat.widget.TintTypedArray;
import android.graphics.BitmapShader;
import android.graphics.ColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsSeekBar;

public class SeekBarDrawableHelper {

    /**
     * Positions in drawableAttrs, so their order must match it: 0 is indeterminateDrawable and 1
     * is progressDrawable.
     */
    private static final int INDEX_INDETERMINATE_DRAWABLE 	= 0;
    private static final int INDEX_PROGRESS_DRAWABLE	 	= 1;
    public static final int[] drawableAttrs = {
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable,
    };

    public final AbsSeekBar seekBar;

    /**
     * Holds the first bitmap wrapDrawable meets; later bitmaps never replace it.
     */
    public Bitmap cachedBitmap;

    public SeekBarDrawableHelper(AbsSeekBar seekBar){
        this.seekBar = seekBar;
    }

    public void applyStyle(AttributeSet attrs, final int defStyleAttr){


        AbsSeekBar seekBar = this.seekBar;
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(seekBar.getContext(), attrs,
                drawableAttrs, defStyleAttr, 0);

        Drawable drawableIndeterminate = a.getDrawable( INDEX_INDETERMINATE_DRAWABLE );
        if (drawableIndeterminate != null) {
            // An animation is rebuilt frame by frame, with each frame wrapped with clipping on,
            // keeping the one-shot flag and each frame's duration.
            if (drawableIndeterminate instanceof AnimationDrawable) {
                // Re-create the animation with every frame wrapped
                final AnimationDrawable frames = (AnimationDrawable) drawableIndeterminate;
                final int n = frames.getNumberOfFrames();
                final AnimationDrawable newFrames = new AnimationDrawable();
                newFrames.setOneShot( frames.isOneShot() );
                for (int i = 0; i < n; ++i) {
                    final Drawable orig = frames.getFrame(i);
                    final Drawable d = wrapDrawable(orig,true);
                    // 10000 is the top of the drawable level range, so a clipped frame shows its
                    // full width instead of nothing at the default level 0.
                    d.setLevel(10000);
                    newFrames.addFrame(d, frames.getDuration(i));
                }
                newFrames.setLevel(10000);
                drawableIndeterminate = newFrames;
            }
            seekBar.setIndeterminateDrawable(drawableIndeterminate);
        }

        Drawable drawable = a.getDrawable( INDEX_PROGRESS_DRAWABLE );
        if(drawable != null){
            Drawable progressDrawable = wrapDrawable(drawable,false);
            seekBar.setProgressDrawable(progressDrawable);
        }
        a.recycle();
    }

    public final Drawable wrapDrawable(Drawable drawable,boolean isIntermediate){

        if(drawable instanceof WrappedDrawable){
            WrappedDrawable dwp = (WrappedDrawable) drawable;
            Drawable wrappedDrawable = dwp.getWrappedDrawable();
            if (wrappedDrawable != null) {
                Drawable wrappedDrawableChild = wrapDrawable(wrappedDrawable,isIntermediate);
                dwp.setWrappedDrawable(wrappedDrawableChild);
            }
        }else if(drawable instanceof LayerDrawable){
            LayerDrawable d = ((LayerDrawable) drawable);
            final int N = d.getNumberOfLayers();
            Drawable[] outD = new Drawable[N];
            boolean changeProgress;
            for (int i = 0; i < N; i++) {
                final int id = d.getId(i);

                // Only the progress and secondary progress layers get clipping, so the background
                // layer always draws in full.
                changeProgress = id == android.R.id.progress
                        || id == android.R.id.secondaryProgress;
                outD[i] = wrapDrawable(d.getDrawable(i), changeProgress);
            }
            // The converted layers are new objects, so a new LayerDrawable is built and each
            // layer's id, gravity, size and insets are copied over. The copied ids let the seek
            // bar still find its progress layers.
            LayerDrawable newLayerDrawable = new LayerDrawable(outD);
            for (int j = 0; j < N; j++) {
                newLayerDrawable.setId(j, d.getId(j));
                newLayerDrawable.setLayerGravity(j, d.getLayerGravity(j));
                newLayerDrawable.setLayerWidth(j, d.getLayerWidth(j));
                newLayerDrawable.setLayerHeight(j, d.getLayerHeight(j));
                newLayerDrawable.setLayerInsetLeft(j, d.getLayerInsetLeft(j));
                newLayerDrawable.setLayerInsetRight(j, d.getLayerInsetRight(j));
                newLayerDrawable.setLayerInsetTop(j, d.getLayerInsetTop(j));
                newLayerDrawable.setLayerInsetBottom(j, d.getLayerInsetBottom(j));
                newLayerDrawable.setLayerInsetStart(j, d.getLayerInsetStart(j));
                newLayerDrawable.setLayerInsetEnd(j, d.getLayerInsetEnd(j));
            }

            return newLayerDrawable;
        }else if(drawable instanceof BitmapDrawable){
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap orig = bitmapDrawable.getBitmap();
            if (cachedBitmap == null) {
                cachedBitmap = orig;
            }

            // Eight values give the x and y radii for four corners, 5 pixels each.
            float[] radius = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
            RoundRectShape roundRectShape = new RoundRectShape(radius,null,null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
            // The bitmap repeats across the track width and stretches its edge pixels vertically.
            // The old paint's color filter is kept so tinting still applies.
            BitmapShader bitmapShader = new BitmapShader(orig, Shader.TileMode.REPEAT , Shader.TileMode.CLAMP );
            shapeDrawable.getPaint().setShader(bitmapShader);
            ColorFilter colorFilter = bitmapDrawable.getPaint().getColorFilter();
            shapeDrawable.getPaint().setColorFilter(colorFilter);
            if(isIntermediate){
                // Shows the shape from the left edge up to the level's fraction, for example half
                // the width at level 5000.
                ClipDrawable clipDrawable = new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
                return clipDrawable;
            }

            return shapeDrawable;

        }

        return drawable;
    }
}
