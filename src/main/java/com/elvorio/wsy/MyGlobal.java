/*
 * Holds state for the whole process: the screen width in pixels, read once at start, and the
 * signed-in user. On start it also initialises the image loader that the screens use, and the
 * storage folders.
 */
package com.elvorio.wsy;

import android.app.Application;

import com.elvorio.wsy.items.UserItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyGlobal extends Application {

	public int SCR_WIDTH;
	/** The signed-in user; empty until sign-in fills it. */
	public UserItem user = new UserItem();

	@Override
	public void onCreate() {
		super.onCreate();
		SCR_WIDTH = getResources().getDisplayMetrics().widthPixels;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		UtilsMe.initStorage();
	}
}
