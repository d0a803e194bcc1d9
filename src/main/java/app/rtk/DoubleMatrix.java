/*
 * Dense matrix of doubles as the activity model's code uses it: values holds the values row by row,
 * rows is the number of rows and cols the number of columns. The matrix routines of CommonUtils3
 * check rows and cols before they read or write values.
 */
package app.rtk;

public class DoubleMatrix {
    public final double[][] values;
    public final int rows;
    public final int cols;

    public DoubleMatrix(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
        this.values = new double[rows][cols];
    }
}
