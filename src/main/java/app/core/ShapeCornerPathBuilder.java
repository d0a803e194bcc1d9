/*
 * Builds a closed outline path for a rectangle out of four corner treatments and four edge
 * treatments taken from a ShapeAppearanceModel. calculatePath makes two passes over the corners,
 * going clockwise from top-right. The first pass fills each corner's PathBuilder and works out a
 * corner matrix and an edge matrix. The second pass links the corners with lines, appends each
 * corner, then builds and places the edge leading to the next corner. Edges that overlap a corner
 * are gathered in a separate path and unioned in at the end. Every Path, Matrix and float[] field
 * is reused scratch state, so one instance must not serve two calls at once; InstanceHolder
 * supplies a shared instance.
 */
package app.core;

import android.graphics.Matrix;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.CornerTreatment;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapeCornerPathBuilder {
    /**
     * Indexed 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left, the same mapping every
     * switch in calculatePath uses.
     */
    public final PathBuilder[] cornerPaths;
    public final Matrix[] cornerTransforms;
    public final Matrix[] edgeTransforms;
    public final PointF pointF;
    public final Path overlappedEdgePath;
    public final Path boundsPath;
    public final PathBuilder edgePath;
    /**
     * Two-element x/y buffers that Matrix.mapPoints overwrites in place; their contents are valid
     * only until the next mapping.
     */
    public final float[] scratch;
    public final float[] nextScratch;
    public final Path edgeCheckPath;
    public final Path cornerCheckPath;
    public final boolean edgeIntersectionCheckEnabled;
    /**
     * Holder class, so INSTANCE is built when InstanceHolder is first initialised rather than when
     * ShapeCornerPathBuilder loads.
     */
    public static final class InstanceHolder {
        public static final ShapeCornerPathBuilder INSTANCE;
        static {
            INSTANCE = new ShapeCornerPathBuilder();
        }

    }
    public ShapeCornerPathBuilder() {
        this.cornerPaths = new PathBuilder[4];
        this.cornerTransforms = new Matrix[4];
        this.edgeTransforms = new Matrix[4];
        this.pointF = new PointF();
        this.overlappedEdgePath = new Path();
        this.boundsPath = new Path();
        this.edgePath = new PathBuilder();
        this.scratch = new float[2];
        this.nextScratch = new float[2];
        this.edgeCheckPath = new Path();
        this.cornerCheckPath = new Path();
        this.edgeIntersectionCheckEnabled = true;
        for(int index = 0; index < 4; ++index) {
            this.cornerPaths[index] = new PathBuilder();
            this.cornerTransforms[index] = new Matrix();
            this.edgeTransforms[index] = new Matrix();
        }
    }

    /**
     * Clears path and redraws the whole outline into it. listener may be null; when it is set,
     * each corner and edge also records a shadow operation on the listener's outer drawable.
     */
    public final void calculatePath(ShapeAppearanceModel model, float interpolation, RectF bounds, SheetSlideCallback$Callback listener, Path path) {
        boolean hasListener = listener != null;
        path.rewind();
        this.overlappedEdgePath.rewind();
        this.boundsPath.rewind();
        this.boundsPath.addRect(bounds, Path.Direction.CW);
        // First pass: builds each corner in local coordinates and sets the matrices that place it
        // and the edge after it.
        for(int index = 0; index < 4; ++index) {
            ShapeSideCalculator cornerSize;
            switch(index) {
                case 1: {
                    cornerSize = model.bottomRightCornerSize;
                    break;
                }
                case 2: {
                    cornerSize = model.bottomLeftCornerSize;
                    break;
                }
                case 3: {
                    cornerSize = model.topLeftCornerSize;
                    break;
                }
                default: {
                    cornerSize = model.topRightCornerSize;
                }
            }
            CornerTreatment cornerTreatment = index == 1 ? model.bottomRightCorner : (index == 2 ? model.bottomLeftCorner : (index == 3 ? model.topLeftCorner : model.topRightCorner));
            PathBuilder cornerPath = this.cornerPaths[index];
            cornerTreatment.getCornerPath(cornerPath, interpolation, cornerSize.getCornerSize(bounds));
            // Rotation per corner: index 0 gives 90, 1 gives 180, 2 gives 270 and 3 gives (4 % 4)
            // * 90 = 0 degrees.
            float angle = (((float)((index + 1) % 4))) * 90.0f;
            this.cornerTransforms[index].reset();
            PointF cornerPoint;
            switch(index) {
                case 1: {
                    cornerPoint = this.pointF;
                    cornerPoint.set(bounds.right, bounds.bottom);
                    break;
                }
                case 2: {
                    cornerPoint = this.pointF;
                    cornerPoint.set(bounds.left, bounds.bottom);
                    break;
                }
                case 3: {
                    cornerPoint = this.pointF;
                    cornerPoint.set(bounds.left, bounds.top);
                    break;
                }
                default: {
                    cornerPoint = this.pointF;
                    cornerPoint.set(bounds.right, bounds.top);
                }
            }
            // Translate followed by preRotate applies the rotation to local points first, so the
            // local origin lands exactly on the chosen bounds corner.
            this.cornerTransforms[index].setTranslate(cornerPoint.x, cornerPoint.y);
            this.cornerTransforms[index].preRotate(angle);
            float[] point = this.scratch;
            point[0] = this.cornerPaths[index].endX;
            point[1] = this.cornerPaths[index].endY;
            // The corner's end point, mapped into bounds space, becomes the edge origin, so each
            // edge starts where its corner ends and keeps the same rotation.
            this.cornerTransforms[index].mapPoints(point);
            this.edgeTransforms[index].reset();
            this.edgeTransforms[index].setTranslate(this.scratch[0], point[1]);
            this.edgeTransforms[index].preRotate(angle);
        }
        // Second pass: needs every corner matrix from the first pass, because each edge also maps
        // the start point of the next corner.
        for(int index = 0; index < 4; ++index) {
            float[] startPoint = this.scratch;
            startPoint[0] = this.cornerPaths[index].startX;
            startPoint[1] = this.cornerPaths[index].startY;
            this.cornerTransforms[index].mapPoints(startPoint);
            // Only the first corner opens the subpath; each later corner is reached by a straight
            // line from the end of the previous edge.
            if(index == 0) {
                path.moveTo(this.scratch[0], startPoint[1]);
            }
            else {
                path.lineTo(this.scratch[0], startPoint[1]);
            }
            this.cornerPaths[index].applyToPath(this.cornerTransforms[index], path);
            if(hasListener) {
                PathBuilder cornerPath = this.cornerPaths[index];
                Matrix matrix = this.cornerTransforms[index];
                SheetSlideCallback drawable = listener.this$0;
                BitSet shadowFlags = drawable.shadowFlags;
                shadowFlags.set(index, false);
                PathBuilder.ShadowOperation[] operations = drawable.cornerShadowOperations;
                cornerPath.addConnectingShadow(cornerPath.endShadowAngle);
                // The matrix and the operation list are copied because cornerPaths and
                // cornerTransforms are refilled on the next call, which would otherwise change the
                // stored shadow.
                Matrix matrixCopy = new Matrix(matrix);
                ArrayList list = new ArrayList<>(cornerPath.shadowOperations);
                operations[index] = new TransformedShadowOperation(list, matrixCopy);
            }
            float[] endPoint = this.scratch;
            endPoint[0] = this.cornerPaths[index].endX;
            endPoint[1] = this.cornerPaths[index].endY;
            this.cornerTransforms[index].mapPoints(endPoint);
            int nextIndex = (index + 1) % 4;
            float[] nextStartPoint = this.nextScratch;
            nextStartPoint[0] = this.cornerPaths[nextIndex].startX;
            nextStartPoint[1] = this.cornerPaths[nextIndex].startY;
            this.cornerTransforms[nextIndex].mapPoints(nextStartPoint);
            // Gap between this corner's end and the next corner's start, less 0.001 and never
            // below 0; end (100,10) with next start (100,90) gives 79.999.
            float edgeLength = Math.max(((float)Math.hypot(this.scratch[0] - this.nextScratch[0], endPoint[1] - nextStartPoint[1])) - 0.001f, 0.0f);
            float[] cornerEnd = this.scratch;
            cornerEnd[0] = this.cornerPaths[index].endX;
            cornerEnd[1] = this.cornerPaths[index].endY;
            this.cornerTransforms[index].mapPoints(cornerEnd);
            // Indices 1 and 3 are the bottom and top edges, so they measure the horizontal
            // distance to the bounds centre; 0 and 2 measure the vertical distance.
            float centerDistance = (index == 1 || index == 3 ? Math.abs(bounds.centerX() - this.scratch[0]) : Math.abs(bounds.centerY() - cornerEnd[1]));
            PathBuilder edge = this.edgePath;
            // The edge builder is reset to the origin with a start angle of 270 before the
            // treatment fills it.
            edge.reset(0.0f, 0.0f, 270.0f, 0.0f);
            EdgeTreatment edgeTreatment = (index == 1 ? model.bottomEdge : (index == 2 ? model.leftEdge : (index == 3 ? model.topEdge : model.rightEdge)));
            edgeTreatment.getEdgePath(edgeLength, centerDistance, interpolation, edge);
            this.edgeCheckPath.reset();
            edge.applyToPath(this.edgeTransforms[index], this.edgeCheckPath);
            // When a treatment forces intersection the corner checks are skipped. Otherwise the
            // edge is tested against both neighbouring corners, and an overlapping edge goes into
            // overlappedEdgePath as its own subpath instead of the outline.
            if(this.edgeIntersectionCheckEnabled && (edgeTreatment.forceIntersection() || (this.pathOverlapsCorner(this.edgeCheckPath, index) || this.pathOverlapsCorner(this.edgeCheckPath, nextIndex)))) {
                this.edgeCheckPath.op(this.edgeCheckPath, this.boundsPath, Path.Op.DIFFERENCE);
                float[] edgeStart = this.scratch;
                edgeStart[0] = edge.startX;
                edgeStart[1] = edge.startY;
                this.edgeTransforms[index].mapPoints(edgeStart);
                this.overlappedEdgePath.moveTo(this.scratch[0], edgeStart[1]);
                edge.applyToPath(this.edgeTransforms[index], this.overlappedEdgePath);
            }
            else {
                edge.applyToPath(this.edgeTransforms[index], path);
            }
            if(hasListener) {
                Matrix matrix = this.edgeTransforms[index];
                SheetSlideCallback drawable = listener.this$0;
                // Edge shadows use bits 4 to 7 of shadowFlags, after the four corner bits.
                drawable.shadowFlags.set(index + 4, false);
                PathBuilder.ShadowOperation[] operations = drawable.edgeShadowOperations;
                edge.addConnectingShadow(edge.endShadowAngle);
                Matrix matrixCopy = new Matrix(matrix);
                ArrayList list = new ArrayList<>(edge.shadowOperations);
                operations[index] = new TransformedShadowOperation(list, matrixCopy);
            }
        }
        path.close();
        this.overlappedEdgePath.close();
        // A union op runs only when some edge was diverted, so a plain outline skips the boolean
        // path operation.
        if(!this.overlappedEdgePath.isEmpty()) {
            path.op(this.overlappedEdgePath, Path.Op.UNION);
        }
    }

    /**
     * Places corner index into cornerCheckPath and replaces the given path with its intersection
     * with that corner, so the argument is changed in place. Returns true when the intersection's
     * bounds are not empty.
     */
    public final boolean pathOverlapsCorner(Path path, int index) {
        this.cornerCheckPath.reset();
        this.cornerPaths[index].applyToPath(this.cornerTransforms[index], this.cornerCheckPath);
        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);
        this.cornerCheckPath.computeBounds(pathBounds, true);
        path.op(this.cornerCheckPath, Path.Op.INTERSECT);
        path.computeBounds(pathBounds, true);
        return !pathBounds.isEmpty() || pathBounds.width() > 1.0f && pathBounds.height() > 1.0f;
    }
}
