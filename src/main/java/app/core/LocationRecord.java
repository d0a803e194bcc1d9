/*
 * Carries a Location and reports the fixed value 10001 through getValue.
 */
package app.core;

import android.location.Location;

public final class LocationRecord extends ValueProvider {
    public Location location;

    @Override
    public final int getValue() {
        return 10001;
    }
}
