/*
 * Resolves only the id "UTC", ignoring case, to Joda-Time's DateTimeZone.UTC and returns null for
 * any other id; zoneIds reports that single id as an immutable set.
 */
package app.core;

import java.util.Collections;
import java.util.Set;

import org.joda.time.DateTimeZone;

public final class UtcZoneProvider implements TimeZoneProvider {

    public static final Set<String> ZONE_IDS = Collections.singleton("UTC");

    @Override
    public DateTimeZone zoneFor(String id) {
        if ("UTC".equalsIgnoreCase(id)) {
            return DateTimeZone.UTC;
        }
        return null;
    }

    @Override
    public Set<String> zoneIds() {
        return ZONE_IDS;
    }

}
