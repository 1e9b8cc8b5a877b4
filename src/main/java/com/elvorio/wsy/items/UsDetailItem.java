package com.elvorio.wsy.items;

import org.json.JSONObject;

/** One about-us entry: its title and the page it links to. */
public class UsDetailItem {

	public String title;
	public String toUrl;

	/**
	 * Missing keys give empty strings rather than null, as optString does.
	 */
	public void setPropertys(JSONObject jsonObj) {
		title = jsonObj.optString("title");
		toUrl = jsonObj.optString("toUrl");
	}
}
