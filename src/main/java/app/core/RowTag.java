/*
 * Tag that an organisation-chart row keeps on its view: the row type it was built for, so a
 * recycled view is reused only by a row of the same type. Row holders extend it.
 */
package app.core;

public class RowTag {
    public final int type;

    public RowTag(int type) {
        this.type = type;
    }
}
