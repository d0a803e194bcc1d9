/*
 * Menu entry holding a display name and a drawable resource id; the id reads -1 until something
 * assigns it.
 */
package app.core;

public class MenuItemInfo2 {
    public interface ItemListener {

    }

    private ItemListener listener;

    private int drawableResId = -1;

    private String name;

    public final int getDrawableResId() {
        return drawableResId;
    }

    public final String getName() {
        return name;
    }
}
