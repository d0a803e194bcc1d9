/*
 * Minute-difference helpers, plus a private constructor that computes two calendar boundaries into
 * weekTime and monthTime.
 */
package app.core;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeHelper {
	private static TimeHelper sInstance = null;
	public long weekTime;
	public long monthTime;
	private long curTime;

	/**
	 * Parses both strings as yyyy-MM-dd HH:mm:ss in the default time zone and returns whole
	 * minutes from time1 to time2, truncated toward zero. Returns -1 if either string fails to
	 * parse. The hour split cancels out: 5,430,000 ms gives hour1 1 and 90 - 60 = 30, so the
	 * result is 60 + 30 = 90.
	 */
	public static int diffMinutes(String time1, String time2) {

		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		int minites = 0;

		try {
			Date one = df.parse(time1);
			Date two = df.parse(time2);
			long time = two.getTime() - one.getTime();
			long hour1 = (time / 3600000);

			long mimite = ((time / 60000) - hour1 * 60);
			minites = (int) (hour1 * 60 + mimite);
		} catch (ParseException e) {
			e.printStackTrace();
			return -1;
		}
		return minites;
	}

	/**
	 * Same arithmetic on epoch milliseconds, and a negative difference stays negative: -90,000 ms
	 * gives -1.
	 */
	public static long diffMinutesMillis(long time1, long time2) {

		long minites = 0;

		try {
			Date one = new Date(time1);
			Date two = new Date(time2);
			long time = two.getTime() - one.getTime();
			long hour1 = (time / 3600000);

			long mimite = ((time / 60000) - hour1 * 60);
			minites = hour1 * 60 + mimite;
		} catch (Exception e) {
			e.printStackTrace();
			return -1L;
		}
		return minites;
	}

	/**
	 * Both calendars start from the current time. weekTime sets field 7 to 1, monthTime sets field
	 * 5 to 1, and each zeroes fields 11 to 14.
	 */
	private TimeHelper() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_WEEK, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		this.weekTime = cal.getTimeInMillis();

		Calendar monthCal = Calendar.getInstance();
		monthCal.set(Calendar.DAY_OF_MONTH, 1);
		monthCal.set(Calendar.HOUR_OF_DAY, 0);
		monthCal.set(Calendar.MINUTE, 0);
		monthCal.set(Calendar.SECOND, 0);
		monthCal.set(Calendar.MILLISECOND, 0);
		this.monthTime = monthCal.getTimeInMillis();

		this.curTime = Calendar.getInstance().getTimeInMillis();
	}
}
