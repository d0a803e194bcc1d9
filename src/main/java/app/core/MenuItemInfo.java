/*
 * Menu entry data of icon, title and type. Title starts empty and type starts at -1; the icon has
 * no setter, so it stays 0.
 */
package app.core;

public final class MenuItemInfo {
  private int icon;
  private String title = "";
  private int type = -1;

  public final int getIcon() {
    return icon;
  }

  public final String getTitle() {
    return title;
  }

  public final int getType() {
    return type;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final void setType(int type) {
    this.type = type;
  }
}
