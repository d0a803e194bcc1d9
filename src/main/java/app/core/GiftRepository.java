/*
 * The gift catalogue of the live room's gift panel. The gifts are the app's own resources: four
 * parallel arrays (names, prices, kinds and pictures) in the live part's values, one entry per
 * gift in panel order. A gift's id is its position in the arrays plus one; the id travels in the
 * gift message, so entries are only appended, never reordered.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.yuntongxun.plugin.live.R;

import java.util.ArrayList;

public final class GiftRepository {

    private GiftRepository() {
    }

    /** Every gift of the catalogue, in panel order; a null context gives an empty list. */
    public static ArrayList<Gift> loadGifts(Context context) {
        ArrayList<Gift> gifts = new ArrayList<>();
        if (context == null) {
            return gifts;
        }
        Resources resources = context.getResources();
        String[] names = resources.getStringArray(R.array.ytx_live_gift_names);
        int[] prices = resources.getIntArray(R.array.ytx_live_gift_prices);
        int[] types = resources.getIntArray(R.array.ytx_live_gift_types);
        TypedArray icons = resources.obtainTypedArray(R.array.ytx_live_gift_icons);
        try {
            // The arrays are read up to the shortest one, so a gift missing from one array is left
            // out instead of being shown half described.
            int count = Math.min(Math.min(names.length, prices.length), Math.min(types.length, icons.length()));
            for (int i = 0; i < count; i++) {
                gifts.add(new Gift(i + 1, names[i], icons.getResourceId(i, 0), prices[i], types[i]));
            }
        } finally {
            icons.recycle();
        }
        return gifts;
    }
}
