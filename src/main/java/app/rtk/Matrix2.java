/*
 * Fixed-size rectangular matrix of doubles that offers a bulk fill and an element-by-element deep
 * copy.
 */
package app.rtk;

import java.io.Serializable;
import java.util.Arrays;

public class Matrix2 implements Cloneable, Serializable {
    public final double[][] data;
    public final int rows;
    public final int cols;

    public Matrix2(int r, int c) {
        this.rows = r;
        this.cols = c;
        this.data = new double[r][c];
    }

    public final void fill(double value) {
        for (int i = 0; i < this.data.length; i++) {
            Arrays.fill(this.data[i], value);
        }
    }

    /**
     * Copies each value into a new Matrix2 of the same shape, so changing the copy never changes
     * this matrix.
     */
    @Override
    public final Object clone() {
        int r = this.rows;
        int c = this.cols;
        Matrix2 ret = new Matrix2(r, c);
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                ret.data[i][j] = this.data[i][j];
            }
        }
        return ret;
    }
}
