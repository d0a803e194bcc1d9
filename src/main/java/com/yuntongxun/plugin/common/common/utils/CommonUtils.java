/*
 * Static helpers that convert between millisecond timestamps, Date objects and formatted strings.
 * Strings of unknown layout go through detectDateStyle and parseDate, which try every DateStyle
 * pattern and hand the candidate timestamps to pickClosestTime to settle on one; toZoneTime and
 * getWeekDay build on that pair. Fixed-layout helpers use a single pattern and mostly return null,
 * zero or an empty string instead of throwing.
 */
package com.yuntongxun.plugin.common.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import app.core.ConfPasswordHelper;
import app.core.Logger6;
import app.core.MiscUtils;
import app.core.StringUtils2;

public class CommonUtils {
	private static final long ONEDAY = 24 * 60 * 60 * 1000;
	public static final TimeZone tz = TimeZone.getTimeZone("GMT+8:00");

	public static final int SHOW_TYPE_SIMPLE = 0x00;
	public static final int SHOW_TYPE_COMPLEX = 0x01;
	public static final int SHOW_TYPE_ALL = 0x02;
	public static final int SHOW_TYPE_CALL_LOG = 0x03;
	public static final int SHOW_TYPE_CALL_DETAIL = 0x04;

	
	public static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy-MM-dd");
	public static final SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm");

	public static final SimpleDateFormat zoneFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");

	public static String FORMAT_YMDHM = "yyyy-MM-dd HH:mm";

	public static String ZONE_FORMAT_YMDHM = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";

	public static final SimpleDateFormat sequenceFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static final SimpleDateFormat noSecondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm ");
	public static final SimpleDateFormat defaultFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	public static final SimpleDateFormat monthAndDayFormat = new SimpleDateFormat("MM/dd");

	/**
	 * Each thread gets its own yyyy-MM-dd formatter, created lazily on first get().
	 */
	private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd");
		}
	};

	/**
	 * 将时间戳装化成"yyyy-MM-dd'T'HH:mm:ssZZZZZ"型式的格式
	 */
	public static String formatZoneTime(long time) {
		return formatTime(time, zoneFormat);
	}

	/**
	 * Detects the layout, parses with it and re-renders the instant with zoneFormat; empty or null
	 * input gives an empty string.
	 */
	public static String toZoneTime(String time) {
		if (StringUtils2.isEmpty(time)) {
			return "";
		}
		Date date = parseDate(time, detectDateStyle(time));
		if (date == null) {
			return "";
		}
		String zoneTime = zoneFormat.format(date);
		Logger6.logDebugTagged("ZoneTime", "time is " + zoneTime);
		return zoneTime;
	}

	/**
	 * 判断时间格式 格式化时间
	 *
	 * @param strDate 时间字符串
	 * @param dateStyle 时间格式，为null时尝试所有格式
	 * @return 解析失败返回null
	 */
	public static Date parseDate(String strDate, DateStyle dateStyle) {
		Date date = null;
		// Every DateStyle pattern is tried and each successful parse adds a candidate; parse
		// failures are swallowed so one pattern never stops the search.
		if (dateStyle == null) {
			ArrayList<Long> timeList = new ArrayList<Long>();
			for (DateStyle style : DateStyle.values()) {
				date = null;
				String dfs = style.getValue();
				try {
					SimpleDateFormat sdf = new SimpleDateFormat(dfs);
					date = sdf.parse(strDate);
				} catch (Exception e) {
					date = null;
				}
				if (date != null) {
					timeList.add(date.getTime());
				}
			}
			Date pickClosestTime = pickClosestTime(timeList);
			return pickClosestTime;
		} else {
			String dfs = dateStyle.getValue();
			try {
				if (strDate != null) {
					SimpleDateFormat sdf = new SimpleDateFormat(dfs);
					date = sdf.parse(strDate);
				}
			} catch (Exception e) {
				date = null;
			}
		}
		return date;
	}

	/**
	 * 从多种格式解析出的时间戳中选出一个作为结果
	 *
	 * @param timeList 候选时间戳
	 * @return 没有结果时返回null
	 */
	public static Date pickClosestTime(ArrayList<Long> timeList) {
		long resultTime = 0;
		HashMap<Long, long[]> resultMap = new HashMap<Long, long[]>();
		ArrayList<Long> timeDifference = new ArrayList<Long>();
		// An empty list leaves resultTime at 0, which the last line turns into null.
		if (timeList.size() > 0) {
			if (timeList.size() > 1) {
				// Each unordered pair is compared once: candidates a, b, c give |a-b|, |a-c|,
				// |b-c|. Pairs with equal differences overwrite each other in resultMap.
				for (int i = 0; i < timeList.size(); i++) {
					int m = i + 1;
					for (int j = m; j < timeList.size(); j++) {
						long difference = Math.abs(timeList.get(i) - timeList.get(j));
						timeDifference.add(difference);
						long [] details = new long[]{timeList.get(i), timeList.get(j)};
						resultMap.put(difference, details);
					}
				}
				long minTimeDifference = -1;
				if (!timeDifference.isEmpty()) {
					minTimeDifference = timeDifference.get(0);
				}

				for (int i = 0; i < timeDifference.size(); i++) {
					int m = i + 1;
					for (int j = m; j < timeDifference.size(); j++) {
						minTimeDifference = Math.min(minTimeDifference,
								Math.min(timeDifference.get(i), timeDifference.get(j)));
					}
				}
				if (minTimeDifference != -1) {
					long[] jin = resultMap.get(minTimeDifference);
					// With three or more candidates, the later timestamp of the looked-up pair is
					// taken.
					if (timeDifference.size() > 1) {
						resultTime = Math.max(jin[0], jin[1]);
					} else if (timeDifference.size() == 1) {
						// Exactly two candidates: 100000000000 ms is about 1157 days; within that
						// gap the later one wins, otherwise the one nearer now.
						if (Math.abs(jin[0] - jin[1]) < 100000000000L) {
							resultTime = Math.max(jin[0], jin[1]);
						} else {
							// 两者相差过大时取离当前时间较近的一个
							long now = new Date().getTime();
							resultTime = (Math.abs(jin[0] - now) > Math.abs(jin[1] - now)) ? jin[1] : jin[0];
						}
					}
				}
			} else {
				resultTime = timeList.get(0);
			}
		}
		// A result of exactly 0 ms cannot be told apart from no result and also gives null.
		return resultTime == 0 ? null : new Date(resultTime);
	}

	/**
	 * 获取当前时间精确到分钟的时间戳
	 */
	public static long currentMinuteTime() {
		// Formatting now without seconds and parsing it back drops seconds and milliseconds, so
		// 10:42:37.512 becomes 10:42:00.000; 0 if the round trip fails.
		SimpleDateFormat noSecondFormat = CommonUtils.noSecondFormat;
		String format = noSecondFormat.format(new Date());
		Date parse = null;
		try {
			parse = noSecondFormat.parse(format);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return parse == null ? 0 : parse.getTime();
	}
	/**
	 * 将时间戳转化为指定格式的日期字符串
	 * @param time 时间戳
	 * @param tz 日期格式
	 * @return 时间字符串
	 */

	public static String formatTime(long time, SimpleDateFormat tz) {
		// The second parameter is a formatter, not a time zone, and hides the static tz field.
		return ConfPasswordHelper.formatDate(time, tz);
	}

	/**
	 * Repeats parseDate's trial parse but remembers which style produced each timestamp, returning
	 * the style behind pickClosestTime's choice, or null. When two styles yield the same
	 * timestamp, the later one in DateStyle.values() is kept.
	 */
	public static DateStyle detectDateStyle(String strDate) {
		DateStyle dateStyle = null;
		HashMap<Long, DateStyle> styleMap = new HashMap<Long, DateStyle>();
		ArrayList<Long> timeList = new ArrayList<Long>();
		Date date = null;
		for (DateStyle style : DateStyle.values()) {
			String dfs = style.getValue();
			try {
				date = null;
				if (strDate != null) {
					SimpleDateFormat sdf = new SimpleDateFormat(dfs);
					date = sdf.parse(strDate);
				}
			} catch (Exception e) {
				date = null;
			}
			if (date != null) {
				timeList.add(date.getTime());
				styleMap.put(date.getTime(), style);
			}
		}
		Date pickClosestTime = pickClosestTime(timeList);
		if (pickClosestTime == null) {
			return null;
		}
		dateStyle = styleMap.get(pickClosestTime.getTime());
		return dateStyle;
	}

	public static String getWeekDay(String dateTime) {
		DateStyle dateStyle = detectDateStyle(dateTime);
		Week nowWeek = null;
		if (dateStyle != null) {
			Date date = parseDate(dateTime, dateStyle);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// Maps the Calendar day-of-week onto the matching Week constant and returns its week
			// field.
			switch (calendar.get(Calendar.DAY_OF_WEEK)) {
				case Calendar.SUNDAY:
					nowWeek = Week.SUNDAY;
					break;
				case Calendar.MONDAY:
					nowWeek = Week.MONDAY;
					break;
				case Calendar.TUESDAY:
					nowWeek = Week.TUESDAY;
					break;
				case Calendar.WEDNESDAY:
					nowWeek = Week.WEDNESDAY;
					break;
				case Calendar.THURSDAY:
					nowWeek = Week.THURSDAY;
					break;
				case Calendar.FRIDAY:
					nowWeek = Week.FRIDAY;
					break;
				case Calendar.SATURDAY:
					nowWeek = Week.SATURDAY;
					break;
			}
			return nowWeek.week;
		}
		return null;
	}

	/**
	 * Both strings must match yyyy-MM-dd HH:mm:ss; a failed parse leaves that side at 0, silently.
	 */
	public static int minutesBetween(String start,String end){
		long time1=0;
		long time2=0;
		try {
			SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			time1=simpleDateFormat.parse(start).getTime();
			time2=simpleDateFormat.parse(end).getTime();
		}catch (Exception e){
		}
		// Integer division truncates: an end 90 minutes 59 seconds after start gives 90; an
		// earlier end gives a negative count.
		int difference = (int) ((time2 - time1) / (1000 * 60));
		return difference;
	}


	/**
	 * Uses the DateStyle.HH_MM pattern; returns null if formatting throws.
	 */
	public static String formatHourMinute(long time) {
		Date date = new Date(time);
		DateStyle dateStyle = DateStyle.HH_MM;
		String strDate = null;
		if (dateStyle != null) {
			String dfs = dateStyle.getValue();
			try {
				SimpleDateFormat custom = new SimpleDateFormat(dfs);
				strDate = custom.format(date);
			} catch (Exception e) {
			}
		}
		return strDate;
	}

	public static String getDateByOffset(int offset) {

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd ");
		Date date = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int day = calendar.get(Calendar.DATE);
		// Calendar is lenient by default, so day + offset rolls over month ends: day 30 plus 5 in
		// a 31-day month lands on the 4th of the next month.
		calendar.set(Calendar.DATE, day + offset);
		Date parse = null;
		try {
			parse = simpleDateFormat.parse(simpleDateFormat.format(calendar.getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The pattern already ends in a space, so this yields the offset day's midnight as
		// yyyy-MM-dd 00:00:00.
		return MiscUtils.concat(simpleDateFormat.format(parse), "00:00:00");
	}

	/**
	 * 判断是否是今天的日期
	 *
	 * @title isToday
	 * @return boolean 返回类型
	 */
	public static boolean isToday(String time) {
		// Parses through DateUtils2, not this class; empty or unparseable input gives false,
		// otherwise the yyyy-MM-dd strings of the parsed date and now are compared.
		boolean flag = false;
		if (!StringUtils2.isEmpty(time)) {
			Date date = DateUtils2.parseDate(time, DateUtils2.detectDateStyle(time));
			Date now = new Date();
			if (date != null) {
				if (dateFormater2.get().format(now)
						.equals(dateFormater2.get().format(date))) {
					flag = true;
				}
			}
		}
		return flag;
	}

	public static Date parseYmdhm(String timeStr) {
		String sourceFormat = FORMAT_YMDHM;

		// Empty input returns the current time, while a string that fails to parse returns null;
		// the sourceFormat check covers FORMAT_YMDHM, which is public and not final.
		if (StringUtils2.isEmpty(timeStr) || StringUtils2.isEmpty(sourceFormat)) {
			return new Date();
		}
		DateFormat df = new SimpleDateFormat(sourceFormat);
		Date date = null;
		try {
			date = df.parse(timeStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	public static Date parseZoneTime(String time) {
		if (StringUtils2.isEmpty(time)) {
			return null;
		}
		Date date = null;
		try {
			date = zoneFormat.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
}
