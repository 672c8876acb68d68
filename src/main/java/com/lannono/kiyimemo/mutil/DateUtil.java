/*
 * Time helpers reached through one shared instance. Epoch milliseconds become day indexes by
 * integer division by 86,400,000, with no time zone offset applied, so an index counts whole UTC
 * days since the epoch. These indexes drive the day differences, the Chinese relative labels such
 * as 今天 and the month-and-day text. Date-time strings come from one shared static formatter, while
 * the other methods build a fresh SimpleDateFormat on each call.
 */
package com.lannono.kiyimemo.mutil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	static DateUtil instance = new DateUtil();
	/**
	 * kk is the hour in the range 1 to 24, so midnight prints as 24.
	 */
	private static SimpleDateFormat timeFormat = new SimpleDateFormat(
			"yy-MM-dd kk:mm:ss");

	private DateUtil() {

	}

	public static DateUtil getInstance() {
		return instance;
	}

	public String formatDateTime(Date date) {

		return timeFormat.format(date);
	}
	
	public String formatDateTime(long time) {
		return formatDateTime(new Date(time));
	}

	public String formatYmd(Date date) {
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-M-d");

		return fmt.format(date);
	}

	/**
	 * Plain subtraction of two day indexes, positive when date1 is the later day.
	 */
	public int dayDifference(int date1, int date2) {
		return date1 - date2;
	}

	public int dayDifference(long t1, long t2) {
		int d1 = toDayIndex(t1);
		int d2 = toDayIndex(t2);
		return dayDifference(d1, d2);

	}

	public String formatMonthDay(Date date) {

		// Splits the yyyy-M-d form, so month and day have no leading zero: text ending in -3-5
		// gives 3月5日.
		String[] s = formatYmd(date).split("-");
		return s[1] + "月" + s[2] + "日";
	}

	public int getShortYear(Date date) {
		// %ty gives the two-digit year as text, which is parsed back to an int; getFullYear adds
		// 2000, so 99 becomes 2099.
		return Integer.valueOf(String.format("%ty", date));
	}

	public int getFullYear(Date date) {
		return getShortYear(date) + 2000;
	}

	/**
	 * day is an offset from today: -1, 0 and 1 get fixed words, and any other offset is added to
	 * today's index and turned back into milliseconds, so 5 gives the month and day five days
	 * ahead.
	 */
	public String relativeDayLabel(int day) {
		String label = null;
		switch (day) {
		case -1:
			label = "昨天";
			break;

		case 0:
			label = "今天";
			break;
		case 1:
			label = "明天";
			break;
		default:
			label = formatMonthDay((getTodayIndex() + day) * getMillisPerDay());
		}
		return label;
	}

	/**
	 * Beyond ±1 the difference is printed: 3 gives "3天后" and -3 gives "3天前".
	 */
	public String relativeDayText(int day1, int day2) {

		String tips = null;

		// A positive ddays means day1 falls after day2.
		int ddays = day1 - day2;
		if (ddays == 0)
			tips = "今日";
		else if (ddays == 1)
			tips = "明日";
		else if (ddays == -1)
			tips = "昨日";
		else if (ddays < 0)
			tips = -ddays + "天前";
		else
			tips = ddays + "天后";

		return tips;
	}

	public String relativeDayText(long t1, long t2) {

		return relativeDayText(toDayIndex(t1), toDayIndex(t2));
	}

	public boolean isToday(long time) {

		// Both sides are UTC day indexes, so a time counts as today when it lies in the current
		// UTC day.
		return getTodayIndex() == DateUtil.getInstance().toDayIndex(time);
	}

	public String relativeDayFromNow(long t) {
		// Measures t against the current time, so a time two days ahead gives 2天后.
		return relativeDayText(t, System.currentTimeMillis());
	}

	public String formatChineseDate(long dt) {
		return formatChineseDate(new Date(dt));
	}

	public String formatChineseDate(Date date) {

		String[] s = formatYmd(date).split("-");
		return s[0] + "年" + s[1] + "月" + s[2] + "日";
	}

	public String formatMonthDay(long dt) {
		return formatMonthDay(new Date(dt));
	}

	public int toDayIndex(Date date) {
		return toDayIndex(date.getTime());
	}

	public int getTodayIndex() {
		return toDayIndex(new Date());
	}

	public long getTodayEndMillis() {
		return getTodayIndex() * DateUtil.getInstance()
				.getMillisPerDay() - 1000;
	}

	public long getMillisPerDay() {

		// Computed in int arithmetic; 86,400,000 is below Integer.MAX_VALUE and is then widened to
		// long.
		return 1000 * 60 * 60 * 24;
	}

	public int toDayIndex(long mills) {

		// Integer division maps every time within one UTC day to the same index; times before the
		// epoch round toward zero, not down.
		return (int) (mills / getMillisPerDay());
	}

	public double millisToDays(long millis) {

		long millisPerDay = 24 * 60 * 60 * 1000;
		return millis * 1.0 / millisPerDay;
	}

    public double toDaysRounded(long millis)
    {

        // 129,600,000 ms is exactly 1.5 days and stays 1.5, while 100,000,000 ms is about 1.1574
        // days and rounds to 1.16.
        return roundDecimal(millisToDays(millis),2);

    }

    public static double roundDecimal(double val, int decimals)

    {

        // Dividing by 1 at the given scale applies HALF_UP rounding; new BigDecimal(double) uses
        // the exact binary value, so a decimal halfway case stored slightly low rounds down.
        BigDecimal bd = new BigDecimal(val);
        return bd.divide(new BigDecimal(1), decimals, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

	public String formatDurations(long[] durations) {

		StringBuilder sb = new StringBuilder();

		sb.append("[");

		// Each duration prints in days followed by a tab inside brackets, with a newline at the
		// end; {86400000} gives [1.0\t] and then a newline.
		for (long duration : durations) {
			sb.append(DateUtil.getInstance().toDaysRounded(duration)).append("\t");
		}
		sb.append("]");
		sb.append("\n");

		return sb.toString();

	}

}
