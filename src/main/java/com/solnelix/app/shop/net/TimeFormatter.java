/*
 * Static helpers that turn millisecond times into strings. They use either the shared dateFormat
 * and dateTimeFormat, a pattern given per call, or a format the caller supplies. Formats built
 * from a pattern alone use the device's default locale and time zone.
 */
package com.solnelix.app.shop.net;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化. Times are in milliseconds; callers convert server seconds first.
 */
public final class TimeFormatter {

	public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";

	/**
	 * Also used directly outside this class, for example by Landlord.getFormattedTime.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(DATE_TIME_FORMAT);

	private TimeFormatter() {
	}

	/**
	 * The current time to the second, fit for a file name.
	 */
	public static String format() {
		// Hyphens and an underscore take the place of colons and spaces, so the result contains
		// neither.
		return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
	}

	public static String format(long time) {
		return dateTimeFormat.format(new Date(time));
	}

	public static String format(Date date) {
		return dateTimeFormat.format(date);
	}

	public static String format(long time, String pattern) {
		// A new SimpleDateFormat is built on every call, so any valid pattern works. An invalid
		// pattern throws IllegalArgumentException.
		return new SimpleDateFormat(pattern).format(new Date(time));
	}

	public static String format(long time, SimpleDateFormat format) {
		return format.format(new Date(time));
	}
}
