/*
 * Dense matrix of doubles as the activity model's code uses it: d holds the values row by row, e
 * is the number of rows and f the number of columns. The matrix routines of CommonUtils3 check e
 * and f before they read or write d.
 */
package app.rtk;

public class a3 {
    public final double[][] d;
    public final int e;
    public final int f;

    public a3(int rows, int cols) {
        this.e = rows;
        this.f = cols;
        this.d = new double[rows][cols];
    }
}
