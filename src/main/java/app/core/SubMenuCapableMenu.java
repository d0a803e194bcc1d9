/*
 * MenuBuilder whose addSubMenu returns a ChildSubMenu. The item is added first, the submenu is
 * linked back to it through the item's u field, and the submenu takes the item's title as its
 * header.
 */
package app.core;

import android.content.Context;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public final class SubMenuCapableMenu extends MenuBuilder {
   @Override
   public final SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
      MenuItemImpl item = (MenuItemImpl)this.addInternal(group, id, categoryOrder, title);
      SubMenuBuilder subMenu = new ChildSubMenu(this.d, this, item);
      item.u = subMenu;
      subMenu.setHeaderTitle(item.h);
      return subMenu;
   }

   public SubMenuCapableMenu(Context context) {
      super(context);
   }
}
