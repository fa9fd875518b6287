/*
 * Parses the user-info answer into an id and a name; only the id is required.
 */
package org.cocos2dx.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 360用户信息
 */
public class QihooUserInfo {

	private String id;
	private String name;

	/**
	 * Parses the user-info service's answer; null when it holds no user.
	 */
	public static QihooUserInfo parseJson(String jsonString) {
		try {
			JSONObject json = new JSONObject(jsonString);
			// No id means no user: null is returned, the same as for text that is not JSON.
			if (!json.has("id")) {
				return null;
			}
			QihooUserInfo userInfo = new QihooUserInfo();
			userInfo.id = json.getString("id");
			// optString gives an empty string when name is missing.
			userInfo.name = json.optString("name");
			return userInfo;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
