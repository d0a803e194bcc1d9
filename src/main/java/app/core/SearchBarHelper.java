/*
 * Sets only the left and right handwriting bounds offsets on a SearchBar; the top and bottom
 * offsets are zero.
 */
package app.core;

import com.google.android.material.search.SearchBar;

public final class SearchBarHelper {
    public static void setHandwritingOffsets(SearchBar bar, float left, float right) {
        bar.setHandwritingBoundsOffsets(left, 0f, right, 0f);
    }
}
