/*
 * Reads the app's own version name from the package manager, or an empty string if the lookup
 * fails.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {

	public static String getVersionName(Context ctx) {
		try {
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
