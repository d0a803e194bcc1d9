/*
 * One row of a PopupMenuBase menu: an id that onMenuClick switches on, an optional icon resource
 * (0 for none) and the title text shown.
 */
package app.core;

public class MenuItem2 {
    private final int id;
    private final int icon;
    private final String title;

    public MenuItem2(String title) {
        this(0, 0, title);
    }

    public MenuItem2(int id, String title) {
        this(id, 0, title);
    }

    public MenuItem2(int id, int icon, String title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
