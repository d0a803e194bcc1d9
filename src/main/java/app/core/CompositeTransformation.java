/*
 * Implements ResultTransformer in one of two modes fixed by the constructor. Mode 0 chains a
 * non-empty list of transformers, feeding each result into the next, recycling intermediates and
 * caching the joined ids. Mode 1 wraps a BitmapTransformer for zl1 resources and rebuilds a zl1
 * only when the transformed bitmap differs. The fields transformations and state hold different
 * types depending on the mode.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.List;

import app.core.aj;
import app.core.zl1;

public final class CompositeTransformation implements ResultTransformer {
    public final int mode;
    public final Object transformations;
    public Object state;

    public CompositeTransformation(ResultTransformer[] transformationArr) {
        this.mode = 0;
        if (transformationArr.length < 1) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformationArr);
    }

    public CompositeTransformation(aj bitmapPool, BitmapTransformer bitmapTransformer) {
        this.mode = 1;
        this.transformations = bitmapTransformer;
        this.state = bitmapPool;
    }

    @Override
    public final RecyclableResource transform(RecyclableResource<?> recyclableResource, int width, int height) {
        switch (this.mode) {
            case 0:
                // Apply each transformation in turn, recycling intermediate results
                RecyclableResource current = recyclableResource;
                for (ResultTransformer transformation : (List<ResultTransformer>) this.transformations) {
                    RecyclableResource<?> transformed = transformation.transform(current, width, height);
                    // An intermediate is recycled only if it is neither the caller's input nor the
                    // next result. Example with [A, B] on input r: A gives r1 and B gives r2, so r
                    // is kept, r1 is recycled after B and r2 is returned. If B returns r1
                    // unchanged, nothing is recycled.
                    if (current != null && !current.equals(recyclableResource) && !current.equals(transformed)) {
                        current.recycle();
                    }
                    current = transformed;
                }
                return current;
            default:
                zl1 drawable = (zl1) recyclableResource.get();
                Bitmap frame = ((zl1) recyclableResource.get()).f.i;
                // The bitmap read from get().f.i is wrapped with the aj object given at
                // construction, so the BitmapTransformer can work on it as a plain resource.
                BitmapResource2 bitmapResource = new BitmapResource2(frame, (aj) this.state);
                BitmapTransformer bitmapTransformer = (BitmapTransformer) this.transformations;
                Bitmap bitmap = (Bitmap) bitmapTransformer.transform(bitmapResource, width, height).get();
                // If the transformer hands back the very same bitmap, the input resource is
                // returned untouched. Otherwise, a new zl1 copies fields a to h of the old f but
                // swaps in this transformer and the new bitmap.
                if (!bitmap.equals(frame)) {
                    zl1.a gifState = drawable.f;
                    return new AnimatedResource(new zl1(new zl1.a(gifState.a, gifState.b, gifState.c, bitmapTransformer, gifState.e, gifState.f, gifState.g, gifState.h, bitmap)));
                }
                return recyclableResource;
        }
    }

    @Override
    public final String getId() {
        switch (this.mode) {
            case 0:
                // The id is built once from the transformers in list order and then cached in
                // state. For example, ids "a" and "b" give "ab".
                if (((String) this.state) == null) {
                    StringBuilder sb = new StringBuilder();
                    for (ResultTransformer resultTransformer : (List<ResultTransformer>) this.transformations) {
                        sb.append(resultTransformer.getId());
                    }
                    this.state = sb.toString();
                }
                return (String) this.state;
            default:
                return ((BitmapTransformer) this.transformations).getId();
        }
    }
}
