/*
 * Holds the signed-in user's id, name, weixin and weixinQR, filled from the server's JSON by
 * setPropertys. A missing key gives 0 or an empty string, the defaults of optLong and optString.
 */
package com.elvorio.wsy.items;

import org.json.JSONObject;

/** The signed-in user, as the server's user record gives it. */
public class UserItem {

	private long userIdx;
	private String userName = "";
	private String weixin = "";
	private String weixinQR = "";

	public void setPropertys(JSONObject jsonObj) {
		userIdx = jsonObj.optLong("userIdx");
		userName = jsonObj.optString("userName");
		weixin = jsonObj.optString("weixin");
		weixinQR = jsonObj.optString("weixinQR");
	}

	public long getUserIdx() {
		return userIdx;
	}

	public String getUserName() {
		return userName;
	}

	public String getWeixin() {
		return weixin;
	}

	public String getWeixinQR() {
		return weixinQR;
	}
}
