package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the AutoLayout library (not served by any registry): autoSize takes a view's px
 * sizes as drawn for the design width (the manifest's "design_width" meta-data) and scales them
 * to this screen's width. A view whose sizes are wrap/match, or an app with no design width, stays as it is.
 */
public class AutoUtils {

	public static void autoSize(View view) {
		float scale = scale(view.getContext());
		// No design width leaves the view unscaled here; AutoLayout instead throws when
		// design_width is missing.
		if (scale <= 0) {
			return;
		}
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp != null) {
			if (lp.width > 0) lp.width = Math.round(lp.width * scale);
			if (lp.height > 0) lp.height = Math.round(lp.height * scale);
		}
		view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
				Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
		if (view instanceof TextView) {
			TextView tv = (TextView) view;
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
		}
	}

	private static float scale(Context ctx) {
		try {
			ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			int designWidth = info.metaData == null ? 0 : info.metaData.getInt("design_width");
			return designWidth == 0 ? 0 : ctx.getResources().getDisplayMetrics().widthPixels / (float) designWidth;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
