/*
 * Bundles several draw operations under one Matrix so they render as a single operation. draw
 * passes the shadow renderer, elevation and canvas unchanged to each child, in list order.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransformedDrawGroup extends PathBuilder.DrawOperation {
    public TransformedDrawGroup(ArrayList<PathBuilder.DrawOperation> items, Matrix matrix) {
        super();
        this.items = items;
        this.matrix = matrix;
    }

    /**
     * The caller's list is stored as given, so later changes to that list change what this group
     * draws.
     */
    public final ArrayList items;
    public final Matrix matrix;


    @Override
    public final void draw(Matrix transform, ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas) {
        Iterator iterator = this.items.iterator();

        // Each child is drawn with this group's own matrix, not the one passed in
        while(iterator.hasNext()) {
            ((PathBuilder.DrawOperation)iterator.next()).draw(this.matrix, shadowRenderer, shadowElevation, canvas);
        }

    }
}
