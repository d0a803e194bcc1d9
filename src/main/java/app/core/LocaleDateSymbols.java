/*
 * Builds and caches per-locale date names for formatting and parsing. The constructor copies
 * weekday and month names from DateFormatSymbols into 1-based arrays. It then fills
 * case-insensitive maps that take each name, and each number as text, to its index, and records
 * the longest name of each kind. getInstance keeps one instance per locale in a shared concurrent
 * map.
 */
package app.core;

import org.joda.time.DateTimeUtils;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class LocaleDateSymbols
{
  public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();
  public final String[] amPmStrings;
  public final String[] eras;
  public final TreeMap<String, Integer> erasParseMap;
  public final int maxAmPmLength;
  public final int maxEraLength;
  public final int maxMonthLength;
  public final int maxWeekdayLength;
  public final String[] months;
  public final String[] shortMonths;
  public final String[] shortWeekdays;
  public final String[] weekdays;
  public final TreeMap<String, Integer> weekdaysParseMap;
  public final TreeMap<String, Integer> monthsParseMap;
  
  public LocaleDateSymbols(Locale locale)
  {
    DateFormatSymbols symbols = DateTimeUtils.getDateFormatSymbols(locale);
    eras = symbols.getEras();
    String[] source = symbols.getWeekdays();
    String[] target = new String[8];
    int i = 1;
    int j = 1;
    int index;
    // Reorder so that index 1 is Monday and index 7 is Sunday
    while (j < 8)
    {
      if (j < 7) {
        index = j + 1;
      } else {
        index = 1;
      }
      // DateFormatSymbols indexes Sunday as 1 and Monday as 2, so j=1 takes source[2] (Monday) and
      // j=7 wraps to source[1] (Sunday); index 0 stays null.
      target[j] = source[index];
      j += 1;
    }
    weekdays = target;
    source = symbols.getShortWeekdays();
    target = new String[8];
    j = 1;
    while (j < 8)
    {
      if (j < 7) {
        index = j + 1;
      } else {
        index = 1;
      }
      target[j] = source[index];
      j += 1;
    }
    shortWeekdays = target;
    source = symbols.getMonths();
    target = new String[13];
    j = 1;
    while (j < 13)
    {
      // Months shift by one: source[0], January, lands in target[1], only twelve entries are
      // copied, and index 0 stays null.
      target[j] = source[(j - 1)];
      j += 1;
    }
    months = target;
    source = symbols.getShortMonths();
    target = new String[13];
    j = 1;
    while (j < 13)
    {
      target[j] = source[(j - 1)];
      j += 1;
    }
    shortMonths = target;
    String[] amPm = symbols.getAmPmStrings();
    // Shared boxed indexes 0 to 12, so every parse map value for index n is values[n].
    Integer[] values = new Integer[13];
    j = 0;
    while (j < 13)
    {
      values[j] = Integer.valueOf(j);
      j += 1;
    }
    j = i;
    erasParseMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    put_and_parse_keys(erasParseMap, eras, values);
    if ("en".equals(locale.getLanguage()))
    {
      // English also accepts BCE and CE, mapped to the same indexes as eras[0] and eras[1].
      erasParseMap.put("BCE", values[0]);
      erasParseMap.put("CE", values[1]);
    }
    weekdaysParseMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    put_and_parse_keys(weekdaysParseMap, weekdays, values);
    put_and_parse_keys(weekdaysParseMap, shortWeekdays, values);
    i = 1;
    while (i <= 7)
    {
      // Keys "1" to "7" parse to the same indexes as the weekday names, so "7" means Sunday.
      weekdaysParseMap.put(String.valueOf(i).intern(), values[i]);
      i += 1;
    }
    monthsParseMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    put_and_parse_keys(monthsParseMap, months, values);
    put_and_parse_keys(monthsParseMap, shortMonths, values);
    i = j;
    while (i <= 12)
    {
      monthsParseMap.put(String.valueOf(i).intern(), values[i]);
      i += 1;
    }
    maxEraLength = get_max_length(eras);
    maxWeekdayLength = get_max_length(weekdays);
    get_max_length(shortWeekdays);
    maxMonthLength = get_max_length(months);
    get_max_length(shortMonths);
    maxAmPmLength = get_max_length(amPm);
    amPmStrings = amPm;
  }
  
  public static LocaleDateSymbols getInstance(Locale locale)
  {
    Locale key = locale;
    if (locale == null) {
      key = Locale.getDefault();
    }
    ConcurrentHashMap cache = CACHE;
    LocaleDateSymbols symbols = (LocaleDateSymbols)cache.get(key);
    // Two threads may both build an instance; putIfAbsent keeps the first one stored and the other
    // caller returns it, so all callers share one instance per locale.
    if (symbols == null)
    {
      symbols = new LocaleDateSymbols(key);
      LocaleDateSymbols existing = (LocaleDateSymbols)cache.putIfAbsent(key, symbols);
      if (existing != null) {
        symbols = existing;
      }
    }
    return symbols;
  }
  
  /**
   * Maps each non-null name to the value at its index, walking from the end, so names equal
   * ignoring case keep the lowest index, which is put last.
   */
  public static void put_and_parse_keys(TreeMap<String, Integer> parseMap, String[] keyValues, Integer[] vals)
  {
    int i = keyValues.length;
    while (--i >= 0)
    {
      String str = keyValues[i];
      if (str != null) {
        parseMap.put(str, vals[i]);
      }
    }
  }
  
  /**
   * Returns 0 for an empty or all-null array; null entries are skipped.
   */
  public static int get_max_length(String[] keyValues)
  {
    int n = 0;
    int k = keyValues.length;
    while (--k >= 0)
    {
      String str = keyValues[k];
      if (str != null)
      {
        int m = str.length();
        int j = n;
        if (m > n) {
          j = m;
        }
        n = j;
      }
    }
    return n;
  }
}
