package org.selrivo;

import android.content.Context;

import java.util.Calendar;

public class MyUtil {

	public static boolean isValid(String str) {
		// A string of only spaces counts as not valid.
		return str != null && str.trim().length() > 0;
	}

	public static int convertDipToPixels(Context ctx, int dip) {
		// Adding 0.5 rounds to the nearest pixel: 3 dip at density 1.5 is 4.5, which gives 5.
		return (int) (dip * ctx.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The start of today in milliseconds, so that a timestamp taken from it stays the same all day. */
	public static long getTodayTimestamp() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}
}
