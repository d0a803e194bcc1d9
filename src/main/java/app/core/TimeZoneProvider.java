/*
 * Supplies Joda-Time zones: the set of known zone ids, and the zone for a given id.
 */
package app.core;

import java.util.Set;

import org.joda.time.DateTimeZone;

public interface TimeZoneProvider {

    Set<String> zoneIds();

    DateTimeZone zoneFor(String id);
}
