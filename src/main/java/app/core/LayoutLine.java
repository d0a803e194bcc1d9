/*
 * Holds one line of laid-out items: its cross and main sizes, item count, index ranges and the
 * items themselves, as public fields filled elsewhere.
 */
package app.core;

import java.util.ArrayList;

public final class LayoutLine {
    public LineContainer parent;
    public int crossSize;
    public int mainSize;
    public int itemCount;
    public int[] indices = null;
    public int itemStart, itemEnd;
    public boolean lastLine;
    public int firstIndex = 0;
    public int lastIndex = 0;

    public final ArrayList items = new ArrayList<>();
}
