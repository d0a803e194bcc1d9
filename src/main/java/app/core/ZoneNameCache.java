/*
 * Caches localized time-zone names for each locale and zone ID, built lazily from the zone-string
 * tables of DateTimeUtils. For a zone, the English row supplies the lookup keys and the
 * desired locale's row supplies the names, stored as a two-element array. Both lookup methods are
 * synchronized, so the shared nested maps are filled only under the instance lock. translate and
 * translateFallback each return one slot of the cached array.
 */
package app.core;

import org.joda.time.DateTimeUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ZoneNameCache implements TranslationSource {
    /**
     * Maps locale to zone ID to name key, and each key to a pair made of column 2 and column 1 of
     * the locale's row.
     */
    public final HashMap<Locale, Map<String, Map<String, Object>>> namesByLocale;
    /**
     * Same nesting as namesByLocale, but the innermost key is a Boolean instead of an English
     * name.
     */
    public final HashMap<Locale, Map<String, Map<Boolean, Object>>> dstNamesByLocale;

    public ZoneNameCache() {
        this.namesByLocale = newMap();
        this.dstNamesByLocale = newMap();
    }

    public static HashMap newMap() {
        // Raw map with an initial capacity of 7, used for every level of both caches.
        return new HashMap(7);
    }

    public synchronized String[] lookupNames(Locale desiredLocale, String olsonID, String daylightSavings) {
        if (desiredLocale != null) {
            if (olsonID != null) {
                Map<String, Map<String, Object>> map = this.namesByLocale.get(desiredLocale);
                if (map == null) {
                    map = newMap();
                    this.namesByLocale.put(desiredLocale, map);
                }
                Map<String, Object> zoneNames = map.get(olsonID);
                if (zoneNames == null) {
                    // An empty entry is stored before scanning, so a zone missing from either
                    // table stays cached as empty and later calls return null without scanning
                    // again.
                    zoneNames = newMap();
                    map.put(olsonID, zoneNames);
                    String[] defaultKey = null;
                    for (String[] stringArray : DateTimeUtils.getDateFormatSymbols(Locale.ENGLISH).getZoneStrings()) {
                        // Rows qualify only if they have at least five columns and the zone ID in
                        // column 0; the first match wins.
                        if (stringArray == null || stringArray.length < 5 || !olsonID.equals(stringArray[0])) continue;
                        defaultKey = stringArray;
                        break;
                    }
                    String[] localeString = null;
                    for (String[] stringArray3 : DateTimeUtils.getDateFormatSymbols(desiredLocale).getZoneStrings()) {
                        if (stringArray3 == null || stringArray3.length < 5 || !olsonID.equals(stringArray3[0])) continue;
                        localeString = stringArray3;
                        break;
                    }
                    if (defaultKey != null && localeString != null) {
                        zoneNames.put(defaultKey[2], new String[]{localeString[2], localeString[1]});
                        // When the English names in columns 2 and 4 are equal, the second pair is
                        // stored under that name plus "-Summer" so it does not overwrite the
                        // first, and callers must then ask for the suffixed key.
                        if (defaultKey[2].equals(defaultKey[4])) {
                            zoneNames.put(defaultKey[4] + "-Summer", new String[]{localeString[4], localeString[3]});
                        } else {
                            zoneNames.put(defaultKey[4], new String[]{localeString[4], localeString[3]});
                        }
                    }
                }
                // Returns null when no pair is cached under daylightSavings.
                return (String[]) zoneNames.get(daylightSavings);
            }
        }
        return null;
    }

    @Override
    public String translate(Locale desiredLocale, String olsonID, String daylightSavings) {
        String[] names = this.lookupNames(desiredLocale, olsonID, daylightSavings);
        // Slot 1 holds column 1 of the locale's row.
        return names == null ? null : names[1];
    }

    @Override
    public String translateFallback(Locale desiredLocale, String olsonID, String daylightSavings) {
        String[] names = this.lookupNames(desiredLocale, olsonID, daylightSavings);
        // Slot 0 holds column 2 of the locale's row.
        return names == null ? null : names[0];
    }

    public synchronized String[] lookupDstNames(Locale desiredLocale, String olsonID, String standardTime, boolean daylightTime) {
        String[] stringArray = null;
        if (desiredLocale == null) return stringArray;
        if (olsonID == null) return stringArray;
        // The "Etc/" prefix is removed before both the cache lookup and the table scans, so
        // "Etc/GMT" and "GMT" share one entry.
        if (olsonID.startsWith("Etc/")) {
            olsonID = olsonID.substring(4);
        }
        Map<String, Map<Boolean, Object>> map = this.dstNamesByLocale.get(desiredLocale);
        if (map == null) {
            map = newMap();
            this.dstNamesByLocale.put(desiredLocale, map);
        }
        Map<Boolean, Object> stdZoneStrings = map.get(olsonID);
        if (stdZoneStrings == null) {
            stdZoneStrings = newMap();
            map.put(olsonID, stdZoneStrings);
            String[] defaultKey = null;
            for (String[] stringArray3 : DateTimeUtils.getDateFormatSymbols(Locale.ENGLISH).getZoneStrings()) {
                if (stringArray3 == null || stringArray3.length < 5 || !olsonID.equals(stringArray3[0])) continue;
                defaultKey = stringArray3;
                break;
            }
            String[] localeString = null;
            for (String[] stringArray2 : DateTimeUtils.getDateFormatSymbols(desiredLocale).getZoneStrings()) {
                if (stringArray2 == null || stringArray2.length < 5 || !olsonID.equals(stringArray2[0])) continue;
                localeString = stringArray2;
                break;
            }
            if (defaultKey != null && localeString != null) {
                // TRUE maps to columns 2 and 1 and FALSE to columns 4 and 3; the English row only
                // has to exist for anything to be cached.
                stdZoneStrings.put(Boolean.TRUE, new String[]{localeString[2], localeString[1]});
                stdZoneStrings.put(Boolean.FALSE, new String[]{localeString[4], localeString[3]});
            }
        }
        // The boolean is autoboxed for the lookup, and the result is null when nothing was cached
        // for this zone.
        return (String[]) stdZoneStrings.get(daylightTime);
    }


}
