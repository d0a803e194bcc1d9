/*
 * A gift that a viewer sends in a live room: its id, name, picture and price, and its kind:
 * 0 a heart shown large in the middle, 3 an animation over the room, any other a gift counted
 * with the sender's other gifts.
 */
package app.core;

public class Gift {
    private final int id;
    private final String name;
    private final int iconRes;
    private final int price;
    private final int type;

    public Gift(int id, String name, int iconRes, int price, int type) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.price = price;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Gift && ((Gift) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
