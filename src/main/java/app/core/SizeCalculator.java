/*
 * Size of one corner of a shape, worked out from the shape's bounds (a fixed radius, a share of
 * the shorter side, ...). It is Material's CornerSize, so the app's corner sizes also serve
 * Material shapes.
 */
package app.core;

import com.google.android.material.shape.CornerSize;

public interface SizeCalculator extends CornerSize {
}
