/*
 * Immutable value key made of a time zone, an instant and an integer offset. Equality and hashing
 * cover all three fields, and zone and instant may be null, so it can serve as a map or cache key.
 */
package app.core;

import org.joda.time.DateTimeZone;
import org.joda.time.Instant;

public final class DateTimeKey {

    public final DateTimeZone zone;
    public final Instant instant;
    public final int offset;

    public DateTimeKey(DateTimeZone zone2, Instant instant2, int offset2){
        this.zone = zone2;
        this.instant = instant2;
        this.offset = offset2;
    }
    /**
     * Compares instant, then offset, then zone. Two nulls count as equal, while null against a
     * non-null value does not.
     */
    public boolean equals(Object obj) {
        boolean result = true;

        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof DateTimeKey)) {
            return false;
        }
        DateTimeKey dateTimeKey = (DateTimeKey) obj;
        DateTimeZone zone2 = dateTimeKey.zone;
        Instant instant2 = dateTimeKey.instant;
        if (this.instant == null) {
            if (instant2 != null) {
                return false;
            }
        } else if (!this.instant.equals(instant2)) {
            return false;
        }
        if (this.offset != dateTimeKey.offset) {
            return false;
        }
        if (this.zone == null) {
            if (zone2 != null) {
                return false;
            }
        } else if (!this.zone.equals(zone2)) {
            return false;
        }
        return result;
    }

    public int hashCode() {
        // Uses the same three fields as equals, so equal keys always hash alike. Example: with a
        // null instant, offset 3 and a null zone, the result is ((0+31)*31+3)*31+0 = 29884.
        return (((((this.instant == null ? 0 : this.instant.hashCode()) + 31) * 31) + this.offset) * 31) + (this.zone == null ? 0 : this.zone.hashCode());
    }
}
