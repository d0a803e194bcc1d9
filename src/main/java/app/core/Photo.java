/*
 * Holds a photo's id, access_hash, user, date, caption, geo point and sizes; the nested subclass
 * adds a static constructor value.
 */
package app.core;

import java.util.ArrayList;

public class Photo extends SizeCalculatorHolder {
    public long id;
    public long access_hash;
    public int user_id;
    public int date;
    public String caption;
    public GeoPoint2 geo;
    public ArrayList<MediaMessage> sizes = new ArrayList<>();

    public static class PhotoTypeInfo extends Photo {
        public static int constructor = 590459437;
    }
}
