/*
 * Gives every screen that extends it a shared setup made in onCreate: the screen itself as
 * mContext, the MyGlobal application, and two image option sets with placeholder drawables.
 * Subclasses must call super.onCreate before they use these fields. They display pictures through
 * showImageByLoader, which passes the URL, view and options to the Universal Image Loader
 * singleton that MyGlobal initialises.
 */
package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base of the app's screens: each screen is the click listener of its own views.
 */
public abstract class MyBaseActivity extends Activity implements View.OnClickListener {

	protected Context mContext;
	protected MyGlobal myglobal;
	protected DisplayImageOptions optionsPortrait;
	protected DisplayImageOptions optionsBanner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		myglobal = (MyGlobal) getApplication();
		// The placeholder shows while loading, when the URL is empty and when loading fails.
		optionsPortrait = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_portrait)
				.showImageForEmptyUri(R.drawable.default_portrait)
				.showImageOnFail(R.drawable.default_portrait)
				.build();
		optionsBanner = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_banner)
				.showImageForEmptyUri(R.drawable.default_banner)
				.showImageOnFail(R.drawable.default_banner)
				.build();
	}

	public void showImageByLoader(String url, ImageView imageView, DisplayImageOptions options, int type) {
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}
}
