/*
 * Mutable holder for a location entry's title, room number, resource id and flag, read and written
 * through getters and setters.
 */
package app.core;

public class LocationItem {
    public static final int Flag_1 = 1;
    public static final int Flag_2 = 2;
    public static final int Flag_3 = 3;
    public static final int Flag_4 = 4;
    public static final int Flag_5 = 5;
    /**
     * The setter stores any int. Nothing ties this field to the Flag_ constants, which run from 1
     * to 5.
     */
    private int flag;
    private String locationRoomNoX;
    private int resId;
    private int serial;
    private String title;

    public final int getFlag() {
        return this.flag;
    }

    public final String getLocationRoomNoX() {
        return this.locationRoomNoX;
    }

    public final int getResId() {
        return this.resId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setFlag(int i) {
        this.flag = i;
    }

    public final void setLocationRoomNoX(String str) {
        this.locationRoomNoX = str;
    }

    public final void setResId(int i) {
        this.resId = i;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
