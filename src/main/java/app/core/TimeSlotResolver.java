/*
 * Contract that resolves an int array of slots for a local date-time and zone objects, and looks
 * up a ChronologyBase by zone id.
 */
package app.core;

import org.joda.time.LocalDateTime;

public interface TimeSlotResolver extends ClassProvider {

	int[] resolveSlots(LocalDateTime localDateTime,
			Object bridgeZone,
			ChronologyBase tzdbZone,
			ConverterContext converterContext);

	ChronologyBase lookup(Object zoneId);


}
