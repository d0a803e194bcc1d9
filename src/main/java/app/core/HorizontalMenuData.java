/*
 * Abstract model behind a HorizontalScrollMenu: subclasses supply the item list, its ids and
 * titles, and react to selectItem by index, while the menu itself is attached through
 * setHorizontalScrollMenu.
 */
package app.core;

import com.yuntongxun.wbss.bottom.widget.horizontalscrollmenu.HorizontalScrollMenu;

import java.util.ArrayList;
import java.util.List;

public abstract class HorizontalMenuData {
    private HorizontalScrollMenu mHorizontalScrollMenu;

    public abstract ArrayList getItems();

    public abstract List<Integer> getItemIds();

    public abstract List<String> getItemTitles();

    public abstract void selectItem(int index);

    public final void setHorizontalScrollMenu(HorizontalScrollMenu horizontalScrollMenu) {
        this.mHorizontalScrollMenu = horizontalScrollMenu;
    }
}
