/*
 * Exposes an ImageView's image matrix as an animatable Property.
 */
package app.core;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property<ImageView, Matrix> {
    public final Matrix tempMatrix;

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
        this.tempMatrix = new Matrix();
    }

    @Override // android.util.Property
    public final Matrix get(ImageView imageView) {
        // Every call returns the same tempMatrix, and the next get overwrites it, so a caller that
        // keeps the value must copy it.
        this.tempMatrix.set(imageView.getImageMatrix());
        return this.tempMatrix;
    }

    @Override // android.util.Property
    public final void set(ImageView imageView, Matrix matrix) {
        imageView.setImageMatrix(matrix);
    }
}
